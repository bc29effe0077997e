/*
 * Single-method callback that receives one untyped event object.
 */
package com.garsadex.callback;

/*
 *模仿java的Listen模式，用于回调等等
 */

public interface Listener
{
    public void onEvent(Object obj);
}
