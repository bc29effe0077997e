/*
 * Wraps a replaceable WebViewClient so the SSO code hears about page loads and zoom changes while
 * the app's own client keeps working. Every callback overridden here is passed on to delegate,
 * which is a plain WebViewClient until setUserWebViewClient installs the app's client. Three of
 * them also report to the PageEventListener given at construction. onPageStarted and
 * onPageFinished notify the listener before the delegate runs, while onScaleChanged notifies it
 * afterwards, so the listener hears of a new scale only once the user client has handled it.
 */
package com.garsadex.sso.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsadex.bugreport.logger.Log;

/**
 * 使用代理模式对原始 WebViewClient 对象包装, 需要 hook 某方法时在这里进行重写
 */
class WebViewClientDelegate extends WebViewClient {
    /**
     * Must not be null: the notify methods call it without a check.
     */
    private PageEventListener listener;

    /**
     * Fallback target, kept so that a null client can reset delegation to it.
     */
    private WebViewClient defaultClient = new WebViewClient();
    /**
     * Current forwarding target; only the callbacks overridden below reach it, and any other
     * WebViewClient callback gets the base class behavior instead.
     */
    private WebViewClient delegate = defaultClient;

    WebViewClientDelegate(PageEventListener listener) {
        this.listener = listener;
    }

    void setUserWebViewClient(WebViewClient client) {
        // Null restores the default client rather than leaving delegate null, which would make
        // every forwarded callback throw.
        if (client == null) {
            Log.error("SSOWebViewClient", "updateUserWebViewClient:webViewClient is null, reset to default");
            client = defaultClient;
        }
        this.delegate = client;
    }

    private void notifyPageStarted(WebView view, String url) {
        Log.d("SSOWebViewClient", "notifyPageStarted ..." + url);
        listener.onPageStarted(view, url);
    }

    private void notifyPageFinished(WebView view, String url) {
        Log.d("SSOWebViewClient", "notifyPageFinished ..." + url);
        listener.onPageFinished(view, url);
    }

    private void notifyScaleChanged(WebView view, float oldScale, float newScale) {
        Log.d("SSOWebViewClient", "notifyScaleChanged...");
        listener.onScaleChanged(view, oldScale, newScale);
    }

    // interfaces for hook html elements or webview state realtime

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("SSOWebViewClient", "shouldOverrideUrlLoading:" + url);
        // The delegate alone decides whether the load is overridden; the wrapper adds only
        // logging.
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The listener is told before the user client, so an exception thrown by the listener
        // keeps the user client from getting the call.
        notifyPageStarted(view, url);
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Same order as page start: listener first, then the user client.
        notifyPageFinished(view, url);
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.d("SSOWebViewClient", "onLoadResource:" + url);
        delegate.onLoadResource(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.d("SSOWebViewClient", "shouldInterceptRequest:" + url);
        return delegate.shouldInterceptRequest(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Log.d("SSOWebViewClient", "shouldInterceptRequest:" + request);
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    @Deprecated
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors are left entirely to the delegate, so the default client's base handling
        // applies when no user client is set.
        delegate.onReceivedSslError(view, handler, error);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        delegate.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override
    @Deprecated
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        delegate.onUnhandledKeyEvent(view, event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onUnhandledInputEvent(WebView view, InputEvent event) {
        delegate.onUnhandledInputEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Delegate first, then listener: the reverse of the order used for page start and finish.
        delegate.onScaleChanged(view, oldScale, newScale);
        notifyScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        delegate.onReceivedLoginRequest(view, realm, account, args);
    }
}
