/*
 * Exposes one JavaScript-callable method, xuexitihui, which starts GZRZMainActivity from the
 * Context given at construction, so a web page can open that screen.
 */
package com.renvora.xuexiyuandi;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.renvora.jngs.gongzuorizhi.GZRZMainActivity;

public class Js_dangjianyinling
{
	private Context mContext;
	
	public Js_dangjianyinling(Context c)
	{
		mContext = c;
	}
	
	@JavascriptInterface
	public void xuexitihui(String json)
	{
		Intent intent1 = new Intent(mContext, GZRZMainActivity.class);
		mContext.startActivity(intent1);
	}
	
}
