/*
 * Loads the page named by the "url" extra into a WebView. The screen is locked to landscape when
 * "flag" is "landscape". Page progress from the WebChromeClient is relayed through myHandler to
 * update the progress bar on the main thread. Downloads are handed to whatever app handles
 * ACTION_VIEW for the link. When no url is given, the layout is never set and nothing is loaded.
 */
package com.renvora.jings.xianchangjiancha;

import com.renvora.jngs.data.Const;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.renvora.jngs.activity.ShowInWebActivity;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class openjianchajilubiao extends AbstractCwdtActivity {
    private ProgressBar myprogress;
    private WebSettings webSettings;
    private int nProgressPos = 0;
    private Handler myHandler;
    private String nid = "";

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle myBundle) {

        super.onCreate(myBundle);

        Intent myIntent = getIntent();
        String strUrl = myIntent.getExtras().getString("url");
        // nid is kept for the details button, which builds its read-result URL from it.
        nid = myIntent.getExtras().getString("nid");

        if (myIntent != null) {
            String strFlag = myIntent.getExtras().getString("flag");

            if (strFlag != null) {
                if (strFlag.equals("landscape")) {
                    //横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        }
        // requestFeature must run before setContentView, so it comes first inside this branch.
        if (myIntent != null && strUrl != null) {
            getWindow().requestFeature(Window.FEATURE_PROGRESS);

            setContentView(R.layout.localnotifyreadcontent);
            PrepareComponents();
            SetAppTitle("内容");
            myprogress = (ProgressBar) findViewById(R.id.webprogress2);
            Button okButton = (Button) findViewById(R.id.editbutton);
            okButton.setBackgroundDrawable(null);
            okButton.setText("详情");
            okButton.setTextColor(Color.parseColor("#ffffff"));
            okButton.setTextSize(18);
            okButton.setVisibility(View.VISIBLE);
            // The details button opens the read-result page for nid in ShowInWebActivity. It is
            // hidden again just below, so it starts out not shown.
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    String url = Const.BASE_URL + "/interface/readnotifyresult.aspx?id=" + nid;
                    Intent intent = new Intent(openjianchajilubiao.this, ShowInWebActivity.class);
                    intent.putExtra(ShowInWebActivity.EXT_URL, url);
                    intent.putExtra(APP_TITLE, "通知详情");
                    startActivity(intent);
                }
            });
            okButton.setVisibility(View.GONE);

            WebView webview1 = (WebView) findViewById(R.id.webload2);

            webview1.setHorizontalScrollBarEnabled(false);
            webview1.setVerticalScrollBarEnabled(false);
            // A link the WebView would download is passed to another app with ACTION_VIEW instead
            // of being saved here.
            webview1.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            webview1.getSettings().setJavaScriptEnabled(true);


            // LOAD_NO_CACHE makes every load fetch the page from the network rather than the
            // WebView cache.
            webview1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webview1.getSettings().setSupportZoom(true);
            webview1.getSettings().setBuiltInZoomControls(true);
            if (webview1 != null) {
                webview1.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Only progress above 30 that is a multiple of ten is relayed. For
                        // example, 35 is dropped, 40 moves the bar to 40, and 100 hides the bar.
                        if (newProgress > 30) {
                            if (newProgress % 10 == 0) {
                                nProgressPos = newProgress;
                                myHandler.sendEmptyMessage(0);
                            }
                        }
                    }

                    public void onPageFinished(WebView view, String url) {
                        myHandler.sendEmptyMessage(1);
                    }
                });
            }
            webview1.loadUrl(strUrl);

            // Runs on the main thread, so the progress bar is only touched here and not in the
            // WebView callback.
            myHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    int id = msg.what;
                    switch (id) {
                        case 0:
                            // At 100 the bar is hidden instead of being filled.
                            if (nProgressPos == 100) {
                                myprogress.setVisibility(View.GONE);
                            } else {
                                myprogress.setProgress(nProgressPos);
                            }
                            break;
                        case 1:
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }
}
