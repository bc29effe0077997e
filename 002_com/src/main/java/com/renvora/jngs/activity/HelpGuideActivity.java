/*
 * Shows a help page in a WebView, taking the address from the "url" extra and the orientation from
 * an optional "flag" extra. Back presses and the title bar's left button step back through the
 * page history first and close the screen only when no history is left. A progress bar is driven
 * through myHandler, which receives progress values that the WebChromeClient stores in
 * nProgressPos.
 */
package com.renvora.jngs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class HelpGuideActivity extends AbstractCwdtActivity {

	private String nid = "";

	private int nProgressPos = 0;
	private ProgressBar myprogress;
	private Handler myHandler;

	@SuppressLint("NewApi")
	public void onCreate(Bundle myBundle) {

		super.onCreate(myBundle);
		Intent myIntent = getIntent();

		String strUrl = myIntent.getExtras().getString("url");
		nid = myIntent.getExtras().getString("nid");

		// The landscape orientation is requested only when "flag" is exactly "landscape"; any
		// other value or no flag keeps the default.
		if (myIntent != null) {
			String strFlag = myIntent.getExtras().getString("flag");// 是否横屏
			if (strFlag != null) {
				if (strFlag.equals("landscape")) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
			}
		}

		if (myIntent != null) {
			// Without a "url" extra no layout is set, so nothing is shown.
			if (strUrl != null) {
				// The progress feature has to be requested before setContentView, or Android
				// throws.
				getWindow().requestFeature(Window.FEATURE_PROGRESS);
				setContentView(R.layout.localnotifyreadcontent);
				PrepareComponents();

				SetAppTitle("帮助指南");
				myprogress = (ProgressBar) findViewById(R.id.webprogress2);
				final WebView webview1 = (WebView) findViewById(R.id.webload2);

				webview1.getSettings().setJavaScriptEnabled(true);
				webview1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webview1.getSettings().setSupportZoom(true);
				// Pages that declare no charset are decoded as GBK.
				webview1.getSettings().setDefaultTextEncodingName("gbk");
				webview1.getSettings().setBuiltInZoomControls(true);

				webview1.setWebViewClient(new WebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// Returning false keeps link navigation inside this WebView rather than
						// handing it to another app.
						return false;
					}

				});

				// 捕捉back键
				webview1.setOnKeyListener(new View.OnKeyListener() {

					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						// The back key is consumed only when the WebView had history to go back
						// to; otherwise it falls through and the activity handles back as usual.
						boolean backHandled = false;
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							if (keyCode == KeyEvent.KEYCODE_BACK && webview1.canGoBack()) {
								webview1.goBack(); // goBack()表示返回webView的上一页面
								backHandled = true;
							}
						}
						return backHandled;
					}
				});

				btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 返回
						if (webview1.canGoBack())
							webview1.goBack();
						else
							finish();
					}
				});

				if (webview1 != null) {
					webview1.setWebChromeClient(new WebChromeClient() {
						public void onProgressChanged(WebView view, int progress) {

							// Updates are throttled to multiples of 10 above 30, so 40, 50, …, 100
							// are posted while values such as 35 or 30 are ignored.
							if (progress > 30 && (progress % 10 == 0)) {
								nProgressPos = progress;
								myHandler.sendEmptyMessage(0);
							}
						}

						public void onPageFinished(WebView view, String url) {
							myHandler.sendEmptyMessage(1);
						}
					});
				}

				webview1.loadUrl(strUrl);

				myHandler = new Handler() {
					public void handleMessage(Message msg) {

						switch (msg.what) {
						case 0:
							// At 100 the bar is hidden, and nothing here makes it visible again.
							if (nProgressPos == 100) {
								myprogress.setVisibility(View.GONE);
							} else {
								myprogress.setProgress(nProgressPos);
							}
							break;
						}
					}
				};

			}
		}
	}
}
