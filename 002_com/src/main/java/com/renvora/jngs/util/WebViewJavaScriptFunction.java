/*
 * Callback type that reports a JavaScript call by a string tag.
 */
package com.renvora.jngs.util;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);

}
