/*
 * Shows the work statistics report in a WebView with a top progress bar and back navigation
 * through page history. onCreate wires the layout, takes the title from the intent, then always
 * loads Const.BASE_URL plus the fixed KeshiAnalysisTotal.aspx path; the URL extra is read but
 * overwritten. The chrome client steps the shared static bar up to each reported progress value
 * and hides it at 100. Both the top-left button and the hardware back key go back in the WebView
 * before leaving the activity.
 */
package com.renvora.workflow;

import com.renvora.jngs.data.Const;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 工作报表统计
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class workTongJiActivity extends AbstractCwdtActivity {
    /**
     * Serves both as the extra's key name and, after onCreate, as the URL actually loaded; being
     * static, it is shared by all instances.
     */
    public static String URL = "URL";
    public static String TITLE = "TITLE";
    private WebView web_detail;
    /**
     * Static so the anonymous client can reach it; onDestroy clears it while it holds this
     * activity's view.
     */
    public static ProgressBar bar;
    /**
     * Last progress value drawn on the bar, so the next callback can fill in the steps between.
     */
    int y = 0;

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publicactivity_web);
        PrepareComponents();
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        // btn_TopRightButton is only assigned inside PrepareComponents, so that call must come
        // before this line.
        btn_TopRightButton.setVisibility(View.GONE);

        Intent intent = getIntent();
        if(intent.getStringExtra("cntitle")!=null) {
            SetAppTitle(intent.getStringExtra("cntitle"));
        }
        // getExtras must not be null here or onCreate throws, and the value read is replaced on
        // the next line.
        URL = intent.getExtras().getString("URL");
        URL = Const.BASE_URL + "/report/KeshiAnalysisTotal.aspx";
        String content = URL;
        web_detail = (WebView) findViewById(R.id.web_detail);
        web_detail.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        web_detail.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = web_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小按钮
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生地放大缩小控件
        webSettings.setAllowFileAccess(true);
        web_detail.loadUrl(content);
        web_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // Example: with y at 20 and progress 50, the loop sets 21 through 50 one by one.
                // If a new load reports 10 while y is still higher, the bar is set to 10 directly
                // and the loop does nothing.
                if (progress != 100) {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    if (progress < y) {
                        bar.setProgress(progress);
                    }
                    for (int i = y; i < progress; i++) {
                        bar.setProgress(i + 1);
                    }
                    y = progress;
                } else {
                    // y is reset, so a second page load steps from 0.
                    bar.setVisibility(View.GONE);
                    y = 0;
                }
                super.onProgressChanged(view, progress);
            }
        });
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the clicked link in this WebView, so it enters the history that the back
                // handlers walk.
                view.loadUrl(url);// 支持点WebView中的链接

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void PrepareComponents() {


        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().
                getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads web_detail at click time, so it works even though
                // PrepareComponents runs before web_detail is assigned.
                if (web_detail.canGoBack()) {
                    web_detail.goBack();
                } else {
                    finish();
                }
            }
        });

        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        if(baseBundle.containsKey(APP_TITLE)) {
            SetAppTitle(baseBundle.getString(APP_TITLE));
        }
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is only consumed while the WebView has history; otherwise the base class decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_detail.canGoBack()) {
            handled = true;
            web_detail.goBack();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Detaching the chrome client stops further progress callbacks from touching bar after
        // teardown.
        web_detail.setWebChromeClient(null);
        // bar is only cleared when it still holds this activity's view, so a newer instance that
        // has already replaced the static keeps its own bar.
        if (bar == findViewById(R.id.myProgressBar)) {
            bar = null;
        }
        super.onDestroy();
    }

}
