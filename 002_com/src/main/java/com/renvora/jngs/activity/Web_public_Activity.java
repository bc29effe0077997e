/*
 * Shows one web page in a WebView whose URL and title come from the launching intent's extras,
 * with a progress bar driven by the page load and a share button shown only on request. onCreate
 * reads the extras and sets up JavaScript, zoom and no-cache loading. It exposes a
 * Js_dangjianyinling object to page scripts under the name Android, then loads the URL. The left
 * button walks the WebView history before closing the activity. onDestroy detaches the chrome
 * client, releases the static progress bar, wipes the WebView cache databases and folders, and
 * then destroys the view.
 */
package com.renvora.jngs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.MyWebView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xuexiyuandi.Js_dangjianyinling;

import java.io.File;

public class Web_public_Activity extends AbstractCwdtActivity{
	/**
	 * Static, so each new instance overwrites both in onCreate with its own extras; before that
	 * they hold the extra key names.
	 */
	public static  String URL="URL";
	public static  String TITLE="TITLE";
	private MyWebView web_detail;
	/**
	 * Static and shared across instances; onDestroy clears it only while it still points at this
	 * activity's own bar.
	 */
	public static ProgressBar bar;
    private static final String APP_CACAHE_DIRNAME = "/webcache";
	/**
	 * Highest progress shown so far in the current load; reset to 0 when a load reaches 100.
	 */
	int lastProgress = 0;
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiaokanbanactivity_web);
		PrepareComponents();
		bar = (ProgressBar) findViewById(R.id.myProgressBar);
		
		btn_TopRightButton.setVisibility(View.GONE); //右上按钮默认不显示
		
		 Intent intent = getIntent();
		 
		 // The launching intent must carry extras, or this call fails; a missing TITLE becomes an
		 // empty title.
		 TITLE=intent.getExtras().getString("TITLE");
		 if(TITLE==null)
			 TITLE="";
		 
		 URL=intent.getExtras().getString("URL");
		 
		 SetAppTitle(TITLE);
		 String url=URL;
		 
		 // Only an isno extra equal to "1" reveals the share button, which starts hidden.
		 String isno=intent.getExtras().getString("isno");
		 if(isno!=null){
			 if("1".equals(isno)){
					btn_TopRightButton.setVisibility(View.VISIBLE); //显示分享按钮
			 }
		 }
		 btn_TopRightButton.setText("分享");
		 
		 web_detail=(MyWebView) findViewById(R.id.web_detail);
		 web_detail.setHorizontalScrollBarEnabled(false);//水平不显示
		 web_detail.setVerticalScrollBarEnabled(false); //垂直不显示
		 WebSettings webSettings = web_detail.getSettings();
		 webSettings.setJavaScriptEnabled(true);
		 webSettings.setBuiltInZoomControls(true);//设置支持缩放
		 web_detail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
		 webSettings.setSupportZoom(true);//可以缩放
		 webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
		 
		 // Page scripts can call the Js_dangjianyinling methods through the global Android object.
		 web_detail.addJavascriptInterface(new Js_dangjianyinling(this), "Android");
		 webSettings.setAllowFileAccess(true);
		 web_detail.loadUrl(url);
		 
		 web_detail.setWebChromeClient(new WebChromeClient(){
        	@Override
        	public void onProgressChanged(WebView view, int newProgress) {
        		// Moves the bar one step at a time from lastProgress up to newProgress: for
        		// example, 30 then 35 sets 31 through 35. A lower value is set directly. Value 8
        		// is View.GONE, so a hidden bar is shown again. At 100 the bar hides and
        		// lastProgress resets to 0.
        		if (newProgress != 100) {
        			if(8==bar.getVisibility()){
        				bar.setVisibility(View.VISIBLE);
        			}
        			if (newProgress < lastProgress) {
        				bar.setProgress(newProgress);
        			}
        			for (int i = lastProgress; i < newProgress; i++) {
        				bar.setProgress(i+1);
					}
        			lastProgress = newProgress;
				}else{
					bar.setVisibility(View.GONE);
					lastProgress = 0;
				}
        		super.onProgressChanged(view, newProgress);
        	}
        
         });
		
		 btn_TopRightButton.setOnClickListener(new Button.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Shares the WebView's current URL rather than the one passed in, so after
					// navigation the shared link is the page on screen.
					Intent share_intent = new Intent();
					share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
					share_intent.setType("text/plain");//设置分享内容的类型
					share_intent.putExtra(Intent.EXTRA_SUBJECT, "绩效分析分享");//添加分享内容标题
					share_intent.putExtra(Intent.EXTRA_TEXT, "济南高新区市场监管绩效分析:"+web_detail.getUrl());//添加分享内容
					//创建分享的Dialog
					share_intent = Intent.createChooser(share_intent, "分享");
					startActivity(share_intent);
				}
		    });
		
	};
	
	@Override
    protected void onDestroy() {
        web_detail.setWebChromeClient(null);
        // Another instance may since have replaced the static bar, so it is cleared only when it
        // is still this activity's view.
        if (bar == findViewById(R.id.myProgressBar)) {
            bar = null;
        }
        // The cache is wiped before destroy(), which comes last because the WebView cannot be used
        // after it.
        clearWebViewCache();
        web_detail.destroy();
        super.onDestroy();
    }
    
    /**
     * Deletes the two WebView cache databases, then, where they exist, the webcache folder under
     * the files directory and the webviewCache folder under the cache directory.
     */
    public void clearWebViewCache(){

        //清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //删除webview缓存目录
        File WebViewCacheDir = new File(getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME);
        File WebViewCacheDir2 = new File(getCacheDir().getAbsolutePath()
                + "/webviewCache");
        
        if(WebViewCacheDir2.exists()){
            deleteFile(WebViewCacheDir2);
        }
        
        if(WebViewCacheDir.exists()){
            deleteFile(WebViewCacheDir);
        }
    }

    /**
     * 递归删除文件或目录（包括目录下的所有文件）
     * @param file
     */
    public void deleteFile(File file) {
        if(file.exists()){
            if(file.isFile()){
                file.delete();
            }else if(file.isDirectory()){
                // Children are removed first because File.delete does not remove a non-empty
                // directory; the delete below then removes the emptied directory.
                File files[] = file.listFiles();
                for(int i=0;i<files.length;i++){
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

	@Override
	public void PrepareComponents(){
		// Replaces the base setup: the left button is looked up by resource name and turned into a
		// back button.
		btn_TopLeftButton=(Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
		
		btn_TopLeftButton.setVisibility(View.VISIBLE);// 左侧返回按钮显示

		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
				ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
		
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes back in page history unless there is none or the current page is the
				// bundled erro.html page; otherwise it closes the activity. web_detail is assigned
				// later in onCreate, which works because this only runs on a click.
				if (web_detail.canGoBack() && !web_detail.getUrl().equals("file:///android_asset/erro.html")) {
					web_detail.goBack();
				}else{
					finish();
				}
			}
		});
		
		
		// The right button is bound here so onCreate can hide, label and wire it afterwards.
		btn_TopRightButton = (Button) findViewById(R.id.editbutton);
		
		if(baseBundle.containsKey(APP_TITLE))
			SetAppTitle(baseBundle.getString(APP_TITLE));
	}
}
