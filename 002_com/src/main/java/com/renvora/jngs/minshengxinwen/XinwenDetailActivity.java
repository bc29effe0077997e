/*
 * Shows one news item: the intent's cntitle extra becomes the screen title, and its detail extra
 * is loaded as a URL into a WebView with JavaScript enabled and the page fitted to the screen
 * width. The lifecycle overrides forward resume to the WebView and reload the page on pause.
 */
package com.renvora.jngs.minshengxinwen;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.lang.reflect.InvocationTargetException;

public class XinwenDetailActivity extends AbstractCwdtActivity
{

	private ImageView topimg;
	private WebView web_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policydetail_main);
		PrepareComponents();
		
		Intent intent = getIntent();
		String title = intent.getStringExtra("cntitle");
		String content = intent.getStringExtra("detail");
		String picurl = intent.getStringExtra("picurl");
		SetAppTitle(title);
		
		
		topimg = (ImageView) findViewById(R.id.topimg);		
		web_detail = (WebView) findViewById(R.id.web_detail);
		web_detail.getSettings().setJavaScriptEnabled(true);
		web_detail.getSettings().setPluginState(WebSettings.PluginState.ON);
		web_detail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    web_detail.getSettings().setAllowFileAccess(false);
		web_detail.getSettings().setDefaultTextEncodingName("UTF-8");	
		// Overview mode with a wide viewport zooms out so the page width fits the view.
		web_detail.getSettings().setLoadWithOverviewMode(true);		
		web_detail.getSettings().setUseWideViewPort(true);
		web_detail.setWebChromeClient(new WebChromeClient());		
		web_detail.loadUrl(content);
	}

	@Override
	protected void onResume()
	{
		try
		{
			// Calls WebView.onResume by reflection; if the lookup or the call fails, the error is
			// printed and the activity still resumes.
			web_detail.getClass().getMethod("onResume").invoke(web_detail,(Object[])null);
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (InvocationTargetException e)
		{
			e.printStackTrace();
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		web_detail.reload();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	
	
}
