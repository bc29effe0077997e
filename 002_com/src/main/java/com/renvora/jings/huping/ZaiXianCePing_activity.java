/*
 * Shows a web page for the logged-in user in a MyWebView, with a progress bar driven by the page's
 * load progress, a close button, a home button that reloads the start page, and a back button that
 * steps through web history. onCreate must call PrepareComponents before it hides or relabels the
 * top buttons, because that method is what assigns them. The static bar field is shared by every
 * instance of this activity, and onDestroy clears it only if it still points at this instance's
 * own bar. onDestroy also deletes the WebView cache databases and folders.
 */
package com.renvora.jings.huping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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

public class ZaiXianCePing_activity extends AbstractCwdtActivity {
    /**
     * Base address of the page. The current user's id is appended to it both at first load and
     * when the home button is pressed.
     */
    public static String URL = "http://" + Const.host("203.0.113.10") + ":9008/WeChart/scoreactive/dati_index.aspx?userid=";
    /**
     * Overwritten in onCreate from the "TITLE" intent extra, with null turned into an empty
     * string. The title actually shown is set separately to a fixed text.
     */
    public static String TITLE = "TITLE";
    /**
     * 进度条
     */
    public static ProgressBar bar;
    private MyWebView web_detail;
    private LinearLayout btn_l;
    private TextView guanbi_btn;//关闭按钮
    private TextView shouye;//首页按钮


    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jixiaokanbanactivity_web);
        // Must run before the top buttons are used below, because it assigns btn_TopLeftButton and
        // btn_TopRightButton.
        PrepareComponents();
        bar = (ProgressBar) findViewById(R.id.myProgressBar);


        // PrepareComponents made the left button visible, and it is hidden again here. Closing and
        // returning home go through the guanbi_btn and shouye buttons in btn_l instead.
        btn_TopLeftButton.setVisibility(View.GONE);
        guanbi_btn = (TextView) findViewById(R.id.guanbi_btn);
        btn_l = (LinearLayout) findViewById(R.id.btn_l);
        btn_l.setVisibility(View.VISIBLE);
        shouye = (TextView) findViewById(R.id.shouye);
        // The share button keeps its label and click handler but stays hidden, so its share action
        // cannot be reached from this screen.
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setText("分享");


        Intent intent = getIntent();
        TITLE = intent.getExtras().getString("TITLE");
        if (TITLE == null) {
            TITLE = "";
        }


        SetAppTitle("在线测试");


        guanbi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZaiXianCePing_activity.this.finish();
            }
        });

        web_detail = (MyWebView) findViewById(R.id.web_detail);
        // 隐藏滚动条
        web_detail.setHorizontalScrollBarEnabled(false);
        web_detail.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = web_detail.getSettings();
// 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);

        // Loads the start page for the current user. Const.curUserInfo must already be filled when
        // this activity starts.
        web_detail.loadUrl(URL + Const.curUserInfo.UserId);


        web_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and y resets to 0, so the next page load steps its progress
                // from zero again.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                    y = 0;
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    // If progress drops, which happens when a new load starts, the bar is set
                    // directly, because the loop below only counts upward.
                    if (newProgress < y) {
                        bar.setProgress(newProgress);
                    }
                    // Advances the bar one unit at a time from the last drawn value to the new
                    // one. For example, y=30 and newProgress=45 give setProgress calls for 31
                    // through 45.
                    for (int i = y; i < newProgress; i++) {
                        bar.setProgress(i + 1);
                    }
                    y = newProgress;
                }
                super.onProgressChanged(view, newProgress);
            }

        });


        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "绩效分析分享");//添加分享内容标题
                // The shared text carries whatever URL the WebView currently shows, not the start
                // URL.
                share_intent.putExtra(Intent.EXTRA_TEXT, "示例机构绩效分析:" + web_detail.getUrl());//添加分享内容
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享");
                startActivity(share_intent);
            }
        });

        shouye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The back list is cleared before the start page is reloaded, so the back button
                // does not walk back into pages visited earlier.
                web_detail.clearHistory();
                web_detail.loadUrl(URL + Const.curUserInfo.UserId);

            }
        });
    }

    /**
     * Last progress value drawn on the bar, kept between onProgressChanged calls and reset to 0
     * once a load completes.
     */
    int y = 0;
    private static final String APP_CACAHE_DIRNAME = "/webcache";


    /**
     * Deletes the two WebView database files first. It then deletes the webviewCache folder under
     * the cache directory and the webcache folder under the files directory, each only if it
     * exists. A failure while deleting the databases is printed and does not stop the folder
     * removal.
     */
    public void clearWebViewCache() {
        try {
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File appCacheDir = new File(getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");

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
     * Deletes a file directly. For a folder, it recursively deletes the contents first, because a
     * folder must be empty before delete succeeds. The boolean results of delete are ignored.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }


    //初始化控件
    @Override
    public void PrepareComponents() {

        // Looks up the left button by resource name through ResourceUtils. Pressing it goes back
        // in web history when possible and otherwise closes the activity.
        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the bundled error page is showing, the button closes the activity instead
                // of stepping back.
                if (web_detail.canGoBack() && !web_detail.getUrl().equals("file:///android_asset/erro.html")) {
                    web_detail.goBack();
                } else {
                    finish();
                }
            }
        });

        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        //如果传递过来了标题，在初始化图标后设置标题
        if (baseBundle.containsKey(APP_TITLE))
            SetAppTitle(baseBundle.getString(APP_TITLE));
    }


    @Override
    protected void onDestroy() {
        // Detaching the chrome client stops further progress callbacks from reaching the bar after
        // it may have been set to null.
        web_detail.setWebChromeClient(null);
        // bar is static, so it is nulled only when it still refers to this activity's view. A
        // newer instance may already have replaced it with its own.
        if (bar == findViewById(R.id.myProgressBar)) {
            bar = null;
        }
        clearWebViewCache();
        super.onDestroy();
    }
}
