/*
 * Loads the web page given by the "url" extra into a WebView, with a progress bar fed from the
 * page's load progress. When a "jctype" extra is present it also shows share and print controls
 * that use the inspection record passed as "singleUnitInfo". Share sends the record's unit name
 * plus the page's current address as plain text, and print passes the record's document URLs to a
 * print screen. Progress reaches the UI through the field nProgressPos, which the WebChromeClient
 * writes and myHandler reads on the main thread.
 */
package com.renvora.jngs.tongzhi;

import com.renvora.jngs.data.Const;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.LiShiJiLu_dayin_activity;
import com.renvora.jings.xianchangjiancha.getlishichakandata;
import com.renvora.jngs.activity.ShowInWebActivity;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 分享文档的HTML内容。
 *
 */
public class ReadContentActivity extends AbstractCwdtActivity {
	private WebView webview1;
 	private int nProgressPos = 0;
	private Handler myHandler;
 	private ProgressBar myprogress;
 	private String nid = "";
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);

		Intent myIntent = this.getIntent();

		String strUrl = myIntent.getExtras().getString("url");
		nid = myIntent.getExtras().getString("nid");

		if (myIntent != null) {
			// 如果包含Flag 参数，并且值为 landscape ，则显示为横屏。
			String strFlag = myIntent.getExtras().getString("flag");
			if (strFlag != null && strFlag.equals("landscape")) {
				// 设置为横屏。
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		// 查询是否有传递URL进来。
		if (myIntent != null) {
			// Without a "url" extra this method sets no layout and wires none of the controls
			// below.
			if (strUrl != null) {
				// 显示加载进度。
				getWindow().requestFeature(Window.FEATURE_PROGRESS);
				// The progress feature is requested before setContentView because window features
				// cannot be requested once content has been added.
				this.setContentView(R.layout.localnotifyreadcontent);
				PrepareComponents();
				this.SetAppTitle("内容");
				Intent intent = getIntent();
			    Bundle myBundel = intent.getExtras();
				dayin=(TextView) findViewById(R.id.dayin_btn); 
				fenxiang=(TextView) findViewById(R.id.fenxiang_btn);
				// The share and print controls become visible only when a "jctype" extra exists;
				// its value chooses the share wording, and without it type stays empty.
				if (this.getIntent().getExtras().getString("jctype") != null) {
					type = this.getIntent().getExtras().getString("jctype");
					dayin.setVisibility(View.VISIBLE);
					fenxiang.setVisibility(View.VISIBLE);
					// If the bundle carries no "singleUnitInfo", the default instance created with
					// the field stays in place.
					if((getlishichakandata) myBundel.getSerializable("singleUnitInfo") != null){
			    		singleUnitInfo =(getlishichakandata) myBundel.getSerializable("singleUnitInfo");
			    	}
				}
				fenxiang.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent share_intent = new Intent();  
						share_intent.setAction(Intent.ACTION_SEND);//设置分享行为 
						share_intent.setType("text/plain");//设置分享内容的类型  
						// Type "1" produces the on-site inspection wording; any other value,
						// including the empty default, produces the daily inspection wording.
						if ("1".equals(type)) {
							share_intent.putExtra(Intent.EXTRA_SUBJECT, "现场检查记录表分享");//添加分享内容标题
							// getUrl() is read at tap time, so after in-page navigation the shared
							// address is the page now shown, not the original "url" extra.
							share_intent.putExtra(Intent.EXTRA_TEXT, "现场检查记录表分享\n"+singleUnitInfo.unit_name+"\n记录表地址:"+webview1.getUrl());//添加分享内容
						}else{
							share_intent.putExtra(Intent.EXTRA_SUBJECT, "日常检查记录表分享");//添加分享内容标题  
							share_intent.putExtra(Intent.EXTRA_TEXT, "日常检查记录表分享\n"+singleUnitInfo.unit_name+"\n记录表地址:"+webview1.getUrl());//添加分享内容
						}
						share_intent = Intent.createChooser(share_intent, "分享");  
						startActivity(share_intent);
					}
				});
				dayin.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(ReadContentActivity.this,
								LiShiJiLu_dayin_activity.class);
						// The print screen receives the record's docurls, not the address shown in
						// this WebView.
						intent.putExtra("docurl", singleUnitInfo.docurls);
						startActivity(intent);
					}
				});
				myprogress = (ProgressBar) this
						.findViewById(R.id.webprogress2);

				Button okButton = (Button) this.findViewById(R.id.editbutton);
				okButton.setBackgroundDrawable(null);
				okButton.setText("详情");
				okButton.setTextColor(Color.parseColor("#ffffff"));
				okButton.setTextSize(18);
				okButton.setVisibility(View.VISIBLE);
				okButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Builds the read-result page for the "nid" extra; for example, nid "25"
						// gives BASE_URL + "/interface/readnotifyresult.aspx?id=25".
						String url = Const.BASE_URL + "/interface/readnotifyresult.aspx?id="
								+ nid;

						Intent intent = new Intent(ReadContentActivity.this,
								ShowInWebActivity.class);
						intent.putExtra(ShowInWebActivity.EXT_URL, url);
						intent.putExtra(AbstractCwdtActivity.APP_TITLE, "通知详情");
						startActivity(intent);

					}
				});
				okButton.setVisibility(View.GONE); 

				webview1 = (WebView) this.findViewById(R.id.webload2);

				webview1.getSettings().setJavaScriptEnabled(true);
				// 不使用缓存
				webview1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				webview1.getSettings().setSupportZoom(true);
				webview1.getSettings().setBuiltInZoomControls(true);
				if (webview1 != null) {
					webview1.setWebChromeClient(new WebChromeClient() {
						@Override
						public void onProgressChanged(WebView view,
								int progress)
						{

							// Only values above 30 that are multiples of 10 are forwarded: 40, 50
							// … 100 each post message 0, while 20, 35 or 95 are dropped, so the
							// bar moves in steps of ten.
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
						// Message 0 is the only case acted on; message 1 falls into default and
						// does nothing.
						switch (msg.what) {
						case 0: {
							// At 100 the bar is hidden rather than filled; any other forwarded
							// value, 40 to 90, is drawn directly.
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
	private TextView dayin, fenxiang; 
	private String type = "";
	/**
	 * Default instance, so share and print read fields of an object rather than a null reference
	 * when no record was passed.
	 */
	private getlishichakandata singleUnitInfo = new getlishichakandata();

}
