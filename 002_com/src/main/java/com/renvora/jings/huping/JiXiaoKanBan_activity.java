/*
 * Shows a performance-analysis web page for the current user in an embedded WebView, with native
 * close, share and home controls around it. onCreate builds the page address from URL plus
 * Const.curUserInfo.UserId and wires the buttons. A WebChromeClient animates the static progress
 * bar. On destroy the activity detaches that client and releases the bar reference. It then
 * deletes the WebView cache databases and cache directories from app storage.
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

public class JiXiaoKanBan_activity extends AbstractCwdtActivity {
	/**
	 * Base query address. The current user's id is appended directly after "uid=", both on first
	 * load and from the home button.
	 */
	public static String URL = Const.BASE_URL + "/Statisticsshow/PhoneKpiData_index.aspx?uid=";
	/**
	 * Overwritten in onCreate with the launching Intent's "TITLE" extra, or with "" when that
	 * extra is absent.
	 */
	public static String TITLE = "TITLE";
	private TextView guanbi_btn;
	private com.renvora.plat.view.MyWebView web_detail;
	private TextView shouye;
	private LinearLayout btn_l;
	/**
	 * Last progress value drawn on the bar, so the next callback can fill onward from it. It is
	 * reset to 0 when a load completes.
	 */
	int y=0;
	/**
	 * Static, so it outlives the activity. onDestroy clears it only while it still points at this
	 * activity's own bar.
	 */
	public static ProgressBar bar;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiaokanbanactivity_web);
		PrepareComponents();
		bar = (ProgressBar) findViewById(R.id.myProgressBar);
		// PrepareComponents made this button visible and gave it the WebView back logic. Hiding it
		// here leaves the close button as the way out.
		btn_TopLeftButton.setVisibility(View.GONE);
		guanbi_btn = (TextView) findViewById(R.id.guanbi_btn);
		btn_l = (LinearLayout) findViewById(R.id.btn_l);
		btn_l.setVisibility(View.VISIBLE);
		shouye = (TextView) findViewById(R.id.shouye);
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setText("分享");
		Intent int_t = this.getIntent();
		TITLE = int_t.getExtras().getString("TITLE");
		if (TITLE==null) {
			TITLE="";
		}
		SetAppTitle("绩效分析");
		guanbi_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		web_detail = (MyWebView) findViewById(R.id.web_detail);
		web_detail.setHorizontalScrollBarEnabled(false);
		web_detail.setVerticalScrollBarEnabled(false);
		WebSettings webSettings = web_detail.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setAllowFileAccess(true);
		web_detail.loadUrl(URL+Const.curUserInfo.UserId);
		web_detail.setWebChromeClient(new WebChromeClient() {
			
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Example: with y at 30 and newProgress 50, the loop sets 31 through 50 one step
				// at a time. If a later report of 10 follows 50, the bar drops straight to 10 and
				// y becomes 10. At 100 the bar is hidden instead.
				if (newProgress != 100) {
					if(View.GONE == bar.getVisibility()){
						bar.setVisibility(View.VISIBLE);
					}
					if (newProgress < y) {
						bar.setProgress(newProgress);
					}
					for (int i = y; i < newProgress; i++) {
						bar.setProgress(i+1);
					}
					y = newProgress;
				}else{
					bar.setVisibility(View.GONE);
					y = 0;
				}
				super.onProgressChanged(view, newProgress);
			}

		});
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent share_intent = new Intent(); 
			    share_intent.setAction(Intent.ACTION_SEND); 
			    share_intent.setType("text/plain"); 
			    share_intent.putExtra(Intent.EXTRA_SUBJECT, "绩效分析分享"); 
			    // Shares the WebView's current address, which can differ from the start page after
			    // in-page navigation.
			    share_intent.putExtra(Intent.EXTRA_TEXT, "示例单位绩效分析:"+web_detail.getUrl()); 
			    share_intent = Intent.createChooser(share_intent, "分享"); 
			    startActivity(share_intent); 
				
			}
		});
		shouye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clearing history first means back navigation cannot return to pages visited
				// before going home.
				web_detail.clearHistory();
				web_detail.loadUrl(URL+Const.curUserInfo.UserId);
			}
		});

	}

	private static final String APP_CACAHE_DIRNAME = "/webcache";  
	
	/**
	 * A failing database delete is only logged, and the directory cleanup below still runs.
	 */
	public void clearWebViewCache(){  
	     //清理Webview缓存数据库  
	    try {  
	        deleteDatabase("webview.db");  
	        deleteDatabase("webviewCache.db");  
	        } catch (Exception e) {
	       e.printStackTrace();  
	       }  
	     //WebView 缓存文件  
	     File appCacheDir = new File(getFilesDir().getAbsolutePath()+APP_CACAHE_DIRNAME);  
	    
	    File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");  
	    
	     //删除webview 缓存目录  
	    if(webviewCacheDir.exists()){  
	        deleteFile(webviewCacheDir);  
	        }  
	    //删除webview 缓存 缓存目录  
	     if(appCacheDir.exists()){  
	         deleteFile(appCacheDir);  
	         }  
	     }  
	     //递归删除 文件/文件夹  
	    public void deleteFile(File file) {  
	    if (file.exists()) {  
	          if (file.isFile()) {  
	             file.delete();   
	         }  else if (file.isDirectory()) {  
	             File files[] = file.listFiles();  
	            for (int i = 0; i < files.length; i++) {  
	                  deleteFile(files[i]);   
	                 }  
	             }  
	         file.delete();   
	     }  
	    
	     }

	@Override
	public void PrepareComponents() {
		btn_TopLeftButton = (Button)findViewById(ResourceUtils.getId(this, "quxiaobutton"));
		btn_TopLeftButton.setVisibility(View.VISIBLE);
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps back in WebView history, except when the current page is the bundled error
				// page. In that case, and when there is no history, the activity closes.
				if(web_detail.canGoBack()){
					if (!web_detail.getUrl().equals("file:///android_asset/erro.html")) {
						web_detail.goBack();
					}else{
						
					JiXiaoKanBan_activity.this.finish();
					}
				}else{
					JiXiaoKanBan_activity.this.finish();
				}
				
				
			}
		});
		btn_TopRightButton = (Button)findViewById(R.id.editbutton);
		// A title given in the base bundle is applied here, but onCreate later replaces it with a
		// fixed title.
		if (baseBundle.containsKey(APP_TITLE))
		SetAppTitle(baseBundle.getString(APP_TITLE));
	}


	@Override
	protected void onDestroy() {
		web_detail.setWebChromeClient(null);
		// A newer instance may have replaced the static bar by now. Comparing against this
		// layout's own view avoids nulling that one.
		if (bar == findViewById(R.id.myProgressBar)) {
			bar = null;
		}
		clearWebViewCache();
		super.onDestroy();
	}

}
