/*
 * Shows one announcement by loading the "detail" extra as a URL into a WebView and using the
 * "cntitle" extra as the screen title.
 */
package com.renvora.jngs.gongshigonggao;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class GSGGDetailActivity extends AbstractCwdtActivity {
	private WebView web_detail;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policydetail_main);
		PrepareComponents();
		Intent intent = getIntent();
		String title = intent.getStringExtra("cntitle");
		String content = intent.getStringExtra("detail");
		
		SetAppTitle(title);
		web_detail = (WebView) findViewById(R.id.web_detail);
		// The extra is treated as a URL to load, not as HTML text to render.
		web_detail.loadUrl(content);
	}

}
