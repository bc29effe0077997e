package com.renvora.xuexiyuandi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.MyWebView;
import com.renvora.shichangjianguan_new.R;

import java.io.File;

/**
 * Shows a web page for the current user in a MyWebView and lets the user close, share and step
 * back through its history. onCreate sets up the buttons and loads URL with the user id appended.
 * mChromeClient drives a progress bar that is kept in a static field. The top-left button and the
 * back key step back through the web history before leaving. onDestroy detaches the client,
 * releases the bar and deletes the WebView databases and cache folders.
 */
public class ZaiXianCeShiActivity extends AbstractCwdtActivity {

    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private MyWebView web_detail;
    private TextView guanbi_btn;
    private LinearLayout btn_l;
    private TextView shouye;
    /**
     * The user id is appended at each load, both here and from the home link.
     */
    public static String URL = "http://" + Const.host("203.0.113.20") + ":9000/Statisticsshow/PhoneKpiData_index.aspx?uid=";
    /**
     * Static, so it is overwritten by each new instance with the intent's TITLE extra.
     */
    public static String TITLE = "TITLE";

    /**
     * Static and shared by all instances, which is why onDestroy checks that it belongs to this
     * screen before clearing it.
     */
    public static ProgressBar bar;

    /**
     * Last progress value shown, so the bar can be stepped up from it; reset to 0 when a load
     * completes.
     */
    int y = 0;

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publicactivity_web);

        PrepareComponents();
        bar = (ProgressBar) this.findViewById(R.id.myProgressBar);
        btn_TopLeftButton.setVisibility(View.GONE);
        guanbi_btn = (TextView) this.findViewById(R.id.guanbi_btn);
        btn_l = (LinearLayout) this.findViewById(R.id.btn_l);
        btn_l.setVisibility(View.VISIBLE);

        shouye = (TextView) this.findViewById(R.id.shouye);
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // The last call wins, so the share button starts hidden although its listener is still
        // attached.
        btn_TopRightButton.setVisibility(View.GONE);
        shouye.setVisibility(View.GONE);
        btn_TopRightButton.setText("分享");
        Intent i = this.getIntent();
        TITLE = i.getExtras().getString("TITLE");
        // A missing TITLE extra comes back as null and is stored as an empty string.
        if (TITLE == null) {
            TITLE = "";
        }
        this.SetAppTitle("在线测试");
        guanbi_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }


        });

        web_detail = (MyWebView) this.findViewById(R.id.web_detail);
        web_detail.setHorizontalScrollBarEnabled(false);//水平不显示滚动滚动条
        web_detail.setVerticalScrollBarEnabled(false);//垂直不显示滚动滚动条


        WebSettings webSettings = web_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setDisplayZoomControls(false);//设置隐藏缩放按钮

        webSettings.setAllowFileAccess(true);//设置允许访问文件数据

        web_detail.loadUrl(URL+Const.curUserInfo.UserId);
        web_detail.setWebChromeClient(mChromeClient);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "绩效分析分享");
                // Shares whatever page the view is showing now, not just the start address.
                share_intent.putExtra(Intent.EXTRA_TEXT, "示例单位绩效分析:" + web_detail.getUrl());
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
            }
        });

        shouye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing the history first keeps back navigation from returning to pages seen
                // before going home.
                web_detail.clearHistory();
                web_detail.loadUrl(URL+Const.curUserInfo.UserId);
            }
        });

    }

    final WebChromeClient mChromeClient = new WebChromeClient() {

        @Override
        //进度变化
        public void onProgressChanged(WebView view, int newProgress) {

            // Climbs one step at a time from y. With y = 20 and 50 reported, the loop sets 21
            // through 50. A lower value, as when a new page starts, is set at once and the loop
            // does not run.
            if ((newProgress) != 100) {
                if (View.GONE == bar.getVisibility()) {
                    bar.setVisibility(View.VISIBLE);
                }
                if (newProgress < y) {
                    bar.setProgress(newProgress);
                }
                for (int i = y; i < newProgress; i++) {
                    bar.setProgress(i + 1);
                }
                y = newProgress;


            } else {
                // At 100 the bar hides and y resets, so the next load counts up from 0.
                bar.setVisibility(View.GONE);
                y = 0;
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    //清除缓存
    public void clearWebViewCache() {
        // Removes the two WebView database files; an exception is printed and the folder cleanup
        // still runs.
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * Deletes depth first: a folder's contents go before the folder itself, since a non-empty
     * folder cannot be deleted.
     */
    public void deleteFile(File file) {

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }

    }

    @Override
    public void PrepareComponents() {

        // Button id and background are looked up by resource name through ResourceUtils.
        btn_TopLeftButton = (Button) this.findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (web_detail.canGoBack()) {// 表示按返回键时的操作
                    // On the bundled error page the button closes the screen instead of going back
                    // to the page that failed.
                    if (web_detail.getUrl().equals("file:///android_asset/erro.html")) {//如果是错误界面 就不是goback
                        finish();
                    } else {
                        web_detail.goBack();// 后退
                    }
                } else {
                    finish();
                }
            }
        });


        btn_TopRightButton = (Button) this.findViewById(R.id.editbutton);//分享按钮

        if (this.baseBundle.containsKey(APP_TITLE)) {
            this.SetAppTitle(this.baseBundle.getString(APP_TITLE));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (web_detail != null && web_detail.canGoBack()) {// 表示按返回键时的操作
                web_detail.goBack();// 后退
                // from API 16 on the back press is consumed here
                if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Detaching the client stops progress callbacks from reaching the bar after this screen is
        // gone.
        web_detail.setWebChromeClient(null);
        // Clears the static bar only if it is still this screen's own view, so a newer screen
        // keeps its bar.
        if (bar == findViewById(R.id.myProgressBar)) {
            bar = null;
        }
        // Cache files are deleted each time this screen is destroyed.
        clearWebViewCache();
        super.onDestroy();
    }
}
