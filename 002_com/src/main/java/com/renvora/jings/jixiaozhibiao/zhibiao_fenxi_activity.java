/*
 * Shows one of two server indicator pages in a WebView, with a progress bar and back and close
 * buttons. onCreate picks the page from the "zb" extra, builds the URL from Const.BASE_URL and
 * loads it with JavaScript and zoom enabled, and the Chrome client drives the bar as loading
 * advances. The left button walks back through WebView history and the right one closes the
 * screen. onDestroy detaches the client, releases the bar and deletes WebView cache databases and
 * folders. TITLE, URL and bar are static, so every instance shares them.
 */
package com.renvora.jings.jixiaozhibiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.MyWebView;
import com.renvora.shichangjianguan_new.R;

import java.io.File;

public class zhibiao_fenxi_activity extends AbstractCwdtActivity {
    public static String TITLE = "TITLE";
    /**
     * URL keeps its value between launches; when "zb" is missing, onCreate loads whatever an
     * earlier launch stored, or the empty string on the first launch.
     */
    public static String URL = "";
    private final static String APP_CACAHE_DIRNAME = "/webcache";
    private MyWebView web_detail;
    public static ProgressBar bar;
    /**
     * Last progress value passed to the bar, used to replay progress step by step; it is 0 between
     * pages.
     */
    int y = 0;

    @SuppressWarnings("deprecation")
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibiaofenxi_web);
        // PrepareComponents must run first because it assigns btn_TopRightButton, which the next
        // lines use.
        PrepareComponents();
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setText("关闭");
        Intent intent_start = getIntent();
        TITLE = intent_start.getExtras().getString("TITLE");
        if (TITLE == null) {
            TITLE = "";
        }
        String zb = intent_start.getExtras().getString("zb");
        if (zb != null) {
            // "0" selects the first page with no parameters; any other non-null value selects the
            // second page with the current user's UserId appended as uid.
            if ("0".equals(zb)) {
                SetAppTitle("局指标");
                URL = Const.BASE_URL + "/Statisticsshow/PhoneKpiData_jidu.aspx";
            } else {
                SetAppTitle("单位指标");
                URL = Const.BASE_URL + "/Statisticsshow/Phone_kpi_keshi.aspx?uid="
                        + Const.curUserInfo.UserId;
            }
        }
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        web_detail = (MyWebView) findViewById(R.id.web_detail);
        web_detail.setHorizontalScrollBarEnabled(false);
        web_detail.setVerticalScrollBarEnabled(false);
        @SuppressWarnings("deprecation")
        WebSettings webSettings = web_detail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setDisplayZoomControls(false);// 隐藏webview缩放按钮
        webSettings.setAllowFileAccess(true); // 允许访问文件
        web_detail.loadUrl(URL);
        web_detail.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
                // Progress is replayed one step at a time from the last seen value y up to
                // newProgress, e.g. y=30 and newProgress=45 sets 31 through 45. A lower value than
                // y is set directly and lowers y.
                if (newProgress != 100) {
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
                    // At 100 the bar is hidden and y reset, so a later page steps from 0.
                    bar.setVisibility(View.GONE);
                    y = 0;
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * If deleting the two databases fails, the exception is only printed and the folder removal
     * below still runs; each folder is removed only if it exists.
     */
    public void clearWebViewCache() {

        // 清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // WebView 缓存文件
        File appCacheDir = new File(this.getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME);
        File webviewCacheDir = new File(this.getCacheDir().getAbsolutePath()
                + "/webviewCache");

        // 删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        // 删除webview 缓存 缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteFile(File file) {

        // Directories are emptied by recursion first, because File.delete only removes an empty
        // directory. The final delete then removes the emptied directory, or makes a second
        // attempt on a file.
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
        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this,
                "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the WebView has history and the current page is not the bundled error page,
                // the button goes back one page; otherwise it closes the screen.
                if (web_detail.canGoBack()
                        && !web_detail.getUrl().equals(
                        "file:///android_asset/erro.html")) {
                    web_detail.goBack();
                } else {
                    finish();
                }

            }
        });
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);

    }

    @Override
    protected void onDestroy() {
        web_detail.setWebChromeClient(null);
        // bar is static, so it is cleared only if it still points to this activity's view; a newer
        // instance may already have stored its own.
        if (bar == findViewById(R.id.myProgressBar)) {
            bar = null;
        }
        clearWebViewCache();
        super.onDestroy();
    }

}
