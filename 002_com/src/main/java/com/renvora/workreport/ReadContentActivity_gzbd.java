/*
 * Opens a URL passed in the intent in a WebView, optionally forcing landscape, and drives a
 * progress bar from load progress through a Handler. The chrome client stores the latest
 * qualifying progress in nProgressPos and posts message 0. The handler then updates or hides the
 * bar on the main thread.
 */
package com.renvora.workreport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class ReadContentActivity_gzbd extends AbstractCwdtActivity {
	private ProgressBar myprogress;
	private Handler myHandler;
	private int nProgressPos = 0;
	private String nid = "";

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle myBundle) {

		super.onCreate(myBundle);
		// Window features have to be requested before setContentView, which is why these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		setContentView(R.layout.localnotifyreadcontent);
		PrepareComponents();
		SetAppTitle("内容");

		Intent myIntent = getIntent();
		String strUrl = myIntent.getExtras().getString("url");
		nid = myIntent.getExtras().getString("nid");//企业id
		if (myIntent != null) {
			// Only the exact string "landscape" switches orientation; a missing flag keeps the
			// default.
			String strFlag = myIntent.getExtras().getString("flag");
			if (strFlag != null && strFlag.equals("landscape"))
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		if (myIntent != null && strUrl != null) {
			myprogress = (ProgressBar) findViewById(R.id.webprogress2);
			WebView webview1 = (WebView) findViewById(R.id.webload2);
			webview1.getSettings().setJavaScriptEnabled(true);
			webview1.getSettings().setSupportZoom(true);
			webview1.getSettings().setBuiltInZoomControls(true);

			if (webview1 != null) {
				webview1.setWebChromeClient(new WebChromeClient() {


					@Override
					public void onProgressChanged(WebView view, int progress) {

						// Only values above 30 that are multiples of 10 are forwarded, that is 40,
						// 50 and so on up to 100. At 100 the handler hides the bar.
						if (progress > 30) {
							if (progress % 10 == 0) {
								nProgressPos = progress;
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

			// The handler is created after loadUrl, but progress callbacks run on the main thread,
			// which is still inside onCreate here. So myHandler is set before the first callback
			// arrives.
			myHandler = new Handler() {
				@SuppressWarnings("deprecation")
                @SuppressLint("HandlerLeak")
				@Override
				public void handleMessage(Message msg) {
					int id = msg.what;
					switch (id) {
					case 0:
						if (nProgressPos == 100)
							myprogress.setVisibility(View.GONE);
						else
							myprogress.setProgress(nProgressPos);
						break;
					case 1:

						break;
					}

				}
			};
		}
	}
}
