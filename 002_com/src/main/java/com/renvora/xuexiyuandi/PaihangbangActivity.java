/*
 * Shows a ranking web page for the current user in a WebView, loaded from URL with
 * Const.curUserInfo.UserId appended, and a progress bar that follows page loading. onCreate sets
 * the layout, title and buttons, enables JavaScript and zoom, and attaches a WebChromeClient that
 * drives the static bar. The top-left button wired in PrepareComponents and the hardware back key
 * both step back through page history before closing the screen. onDestroy detaches the client,
 * releases the static bar and deletes the WebView cache databases and directories.
 */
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

@SuppressLint("NewApi")
public class PaihangbangActivity extends AbstractCwdtActivity {
	public static String URL = "http://" + Const.host("203.0.113.10") + ":9008/WeChart/scoreactive/paiming.aspx";
	public static String TITLE = "TITLE";
	private MyWebView web_detail;
	private TextView guanbi_btn;
	private LinearLayout btn_l;
	private TextView shouye;
	private static final String APP_CACAHE_DIRNAME = "/webcache";
	/**
	 * Static, so it is shared by every instance of this activity; onDestroy clears it only while
	 * it still refers to this instance's view.
	 */
	public static ProgressBar bar;
	/**
	 * Last progress value drawn by the stepping loop; it goes back to 0 when a load reaches 100.
	 */
	int y = 0;

	@Override
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publicactivity_web);

		PrepareComponents();
		bar = (ProgressBar) findViewById(R.id.myProgressBar);
		// PrepareComponents made this button visible; here it is hidden again, and guanbi_btn
		// closes the screen instead.
		btn_TopLeftButton.setVisibility(View.GONE);
		guanbi_btn = (TextView) findViewById(R.id.guanbi_btn);
		btn_l = (LinearLayout) findViewById(R.id.btn_l);
		btn_l.setVisibility(View.VISIBLE);
		shouye = (TextView) findViewById(R.id.shouye);
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setText("分享");
		btn_TopRightButton.setVisibility(View.GONE);
		shouye.setVisibility(View.GONE);
		Intent intent = getIntent();
		// TITLE falls back to an empty string, but the bar title below is fixed and does not use
		// it.
		TITLE = intent.getExtras().getString("TITLE");
		if (TITLE == null) {
			TITLE = "";
		}
		SetAppTitle("排行榜");
		guanbi_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PaihangbangActivity.this.finish();
			}
		});
		web_detail = (MyWebView) findViewById(R.id.web_detail);
		web_detail.setHorizontalScrollBarEnabled(false);
		web_detail.setVerticalScrollBarEnabled(false);
		WebSettings webSettings = web_detail.getSettings();
		webSettings.setJavaScriptEnabled(true); // 设置支持js
		webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);
		web_detail.loadUrl(URL + Const.curUserInfo.UserId);
		web_detail.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				if (progress == 100) {

					bar.setVisibility(View.GONE);
					y = 0;

				} else {
					// The bar becomes visible again on the first progress value below 100 after a
					// finished load hid it.
					if (View.GONE == bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					// Steps the bar up one unit at a time from the last value to the new one, e.g.
					// 30 then 45 sets 31 through 45. If progress drops below y, the bar is set to
					// the lower value directly and y takes it.
					if (progress < y) {
						bar.setProgress(progress);
					}
					for (int i = y; i < progress; i++) {
						bar.setProgress(i + 1);
					}
					// y is reset when a page finishes, so each load steps from 0.
					y = progress;
				}

				super.onProgressChanged(view, progress);

			}
		});
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent share_intent = new Intent();
				share_intent.setAction(Intent.ACTION_SEND);
				share_intent.setType("text/plain");
				share_intent.putExtra(Intent.EXTRA_SUBJECT, "绩效分析分享");
				String a="样例机构";
				// The shared text is a fixed label followed by whatever page the WebView shows at
				// that moment.
				share_intent.putExtra(Intent.EXTRA_TEXT, a + "绩效分析:" + web_detail.getUrl());
				share_intent = Intent.createChooser(share_intent, "分享");
				startActivity(share_intent);

			}
		});
		shouye.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// History is cleared before the start page reloads, so back navigation begins
				// again from that page.
				web_detail.clearHistory();
				web_detail.loadUrl(URL + Const.curUserInfo.UserId);

			}
		});

	}

	@Override
	protected void onDestroy() {
		// Detached first so that no late progress callback reaches the bar after it is set to
		// null.
		web_detail.setWebChromeClient(null);
		if (bar == findViewById(R.id.myProgressBar)) {
			bar = null;
		}
		clearWebViewCache();
		super.onDestroy();
	}

	public void clearWebViewCache() {
		// 清理Webview缓存数据库
		try {
			// Any exception from either database deletion is printed, and the directory cleanup
			// below still runs.
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// WebView 缓存文件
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
	 * Overloads Context.deleteFile(String) with a File version: it deletes children depth-first,
	 * then the directory itself, because File.delete fails on a directory that is not empty.
	 */
	public void deleteFile(File file) {

		if (file.exists()) { // 判断文件是否存在
			if (file.isFile()) { // 判断是否是文件
				file.delete(); // 删除文件
			} else if (file.isDirectory()) { // 否则如果它是一个目录
				File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
				for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
					this.deleteFile(files[i]); // 把每个文件用这个方法进行迭代
				}
			}
			file.delete(); // 删除文件夹
		}
	}

	@Override
	public void PrepareComponents() {
		btn_TopLeftButton = (Button) this.findViewById(ResourceUtils.getId(
				this, "quxiaobutton"));
		btn_TopLeftButton.setVisibility(View.VISIBLE);
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
				ResourceUtils.getDrawableId(this,
						"top_left_btn_drawable")));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				if(!web_detail.canGoBack()){
					finish();
				}else {
					// On the bundled error page the screen closes instead of going back, so the
					// user does not return to the page that failed.
					if(!web_detail.getUrl().equals("file:///android_asset/erro.html")){
						web_detail.goBack();
					}else {
						finish();
					}
				}
				
			}
		});

		btn_TopRightButton = (Button) this.findViewById(R.id.editbutton);
		if (baseBundle.containsKey(AbstractCwdtActivity.APP_TITLE))
			SetAppTitle(baseBundle.getString(AbstractCwdtActivity.APP_TITLE));
	}


	/**
	 * 当跳转详情页面，按返回键，返回webview上一级页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (web_detail != null && web_detail.canGoBack()) {
				web_detail.goBack();
				// Build.VERSION.SDK is a string and is parsed here; from level 16 on the event is
				// consumed after goBack, and below that it also reaches the super call.
				if (Integer.parseInt(Build.VERSION.SDK) >= 16)
					 return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}

		return super.onKeyDown(keyCode, event);

	}
}
