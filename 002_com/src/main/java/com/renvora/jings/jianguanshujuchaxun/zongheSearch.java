/*
 * Shows a web page whose URL comes from the EXT_URL entry of the base bundle, with its title from
 * APP_TITLE. JavaScript and zoom are enabled. Link navigations that the web view reports are
 * diverted into a new zongheSearchDetailActivity that carries the target URL, so this screen keeps
 * showing its first page.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class zongheSearch extends AbstractCwdtActivity {
	public static String EXT_URL = "EXT_URL";
	private WebView webview;
	private String currentUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call has to come before setContentView, because Android requires window features to
		// be requested first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_show_in_web);
		this.PrepareComponents();
		this.btn_TopRightButton.setVisibility(View.GONE);
		
		currentUrl = baseBundle.getString(EXT_URL);
		this.SetAppTitle(baseBundle.getString(APP_TITLE));
		// Without a URL the web view is never set up, and nothing is loaded.
		if(currentUrl!=null){
			InitWebView();
			webview.loadUrl(currentUrl);
		}
		
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void InitWebView() {
		webview = (WebView) this.findViewById(R.id.webview);

		webview.getSettings().setJavaScriptEnabled(true);
		//支持缩放
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//重写webviewclient
		webview.setWebViewClient(new WebViewClient() {
			
	
	      //重写shouldOverrideUrlLoading方法，点击链接后在详情页中打开。
	       @Override
	       public boolean shouldOverrideUrlLoading(WebView view, String url) {                        	                                                                   
				Intent yblsqIntent = new Intent(zongheSearch.this,
						zongheSearchDetailActivity.class);
				yblsqIntent.putExtra("EXT_URL",
						url);
				yblsqIntent.putExtra("cntitle", "详情");
				startActivity(yblsqIntent);
	           // Returning true stops the web view from loading the link itself.
	           return true;
	       }
		});
}
}
