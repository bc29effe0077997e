/*
 * Shows the notification read-status page given by the "url" extra in a WebView with enlarged
 * text, under a custom title bar whose back button closes the screen. Load progress goes from the
 * WebChromeClient into nProgressPos and is drawn by myHandler on the main thread, and the bar is
 * hidden once progress reaches 100.
 */
package com.renvora.jngs.tongzhi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

public class ReadResultActity extends Activity {

	private int nProgressPos = 0;
	private Handler myHandler;
	private ProgressBar myprogress;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);

		// 取消掉应用程序的标题栏。
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent myIntent = this.getIntent();
		if (myIntent != null) {
			// 如果包含Flag 参数，并且值为 landscape ，则显示为横屏。
			String strFlag = myIntent.getExtras().getString("flag");
			if (strFlag != null && strFlag.equals("landscape")) {
				// 设置为横屏。
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		if (myIntent != null) {
			// 获取传递过来的URL。
			String strUrl = myIntent.getExtras().getString("url"); 
			if (strUrl != null) {
				// 显示加载进度。
				getWindow().requestFeature(Window.FEATURE_PROGRESS);
				// FEATURE_NO_TITLE and FEATURE_PROGRESS are both requested before this call,
				// because window features cannot be requested after content is set.
				this.setContentView(R.layout.readnotifycontent);

				TextView appTitle = (TextView) this.findViewById(R.id.apptitle);
				appTitle.setText("通知阅读情况");
				Button retButton = (Button) this.findViewById(R.id.quxiaobutton);
				// The back icon comes from the com.renvora.yxplatform resource class, not this
				// module's R.
				retButton.setBackgroundResource(com.renvora.yxplatform.R.drawable.fanhui);
				retButton.setVisibility(View.VISIBLE);

				retButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ReadResultActity.this.finish();
					}
				});

				myprogress = (ProgressBar) this
						.findViewById(R.id.webprogress2);

				// The WebView is local to onCreate, and nothing else in the class refers to it.
				WebView webview1 = (WebView) this.findViewById(R.id.webload2);

				webview1.getSettings().setJavaScriptEnabled(true);
				webview1.getSettings().setTextSize(
						android.webkit.WebSettings.TextSize.LARGER);
				webview1.getSettings().setSupportZoom(true);
				webview1.getSettings().setBuiltInZoomControls(true);
				if (webview1 != null) {
					webview1.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onProgressChanged(WebView view,
								int progress)
						{

							// Forwards only 40, 50 … 100; values such as 25 or 35 are dropped and
							// the bar keeps its last value.
							if (progress > 30 && progress % 10 == 0) {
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
					@Override
					public void handleMessage(Message msg) {
						// Only message 0 updates the bar: at 100 it is hidden, otherwise it is set
						// to the forwarded value; message 1 reaches default and does nothing.
						switch (msg.what) {
						case 0: {
							if (nProgressPos == 100) {
								myprogress.setVisibility(View.GONE);
							} else {
								myprogress.setProgress(nProgressPos);
							}
						}
						default:
							break;
						}
					}
				};

			}

		}
	}
}
