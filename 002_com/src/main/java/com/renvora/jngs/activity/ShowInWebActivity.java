/*
 * Opens a URL from the launching bundle in a WebView that runs JavaScript and keeps every followed
 * link inside itself. The bundle also supplies the title, whether zoom is supported and an
 * optional initial scale. The back key steps back through page history before it leaves the
 * screen.
 */
package com.renvora.jngs.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class ShowInWebActivity extends AbstractCwdtActivity {
    public static String EXT_URL = "EXT_URL";
    public static String EXT_INIT_SCALE="EXT_INIT_SCALE";
    public static String EXT_SUPPORT_ZOOM="EXT_SUPPORT_ZOOM";

    private String currentUrl;

    private WebView webview;
    private ProgressDialog pdialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_in_web);

        this.PrepareComponents();
        currentUrl = baseBundle.getString(EXT_URL);
        SetAppTitle(baseBundle.getString(APP_TITLE));
        btn_TopRightButton.setVisibility(View.GONE);

        // With no URL the WebView is never set up, which is why onKeyDown checks webview for null
        // before using it.
        if (currentUrl != null) {
            this.InitWebView();
            webview.loadUrl(currentUrl);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void InitWebView() {
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // Missing extras read as false and 0, so without them zoom is off and no initial scale is
        // applied.
        boolean isSupportZoom=baseBundle.getBoolean(EXT_SUPPORT_ZOOM);
        int iScale=baseBundle.getInt(EXT_INIT_SCALE);
        webview.getSettings().setSupportZoom(isSupportZoom);
        // Built-in zoom controls are always turned on; whether they have any effect depends on
        // setSupportZoom above.
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if(iScale>0)
        {
            webview.setInitialScale(iScale);
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
