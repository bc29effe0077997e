package com.garsadex.sso.web;

import android.webkit.WebView;

/**
 * Page events of a WebView, passed on by WebViewClientDelegate.
 */
public interface PageEventListener {
    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onScaleChanged(WebView view, float oldScale, float newScale);
}
