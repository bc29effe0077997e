/*
 * Shows one entry in a WebView by loading the address passed as the detail extra, with the title
 * taken from cntitle. BSZNListActivity and BSZNListActivity_sousuo start it with a row's
 * contenturl and title.
 */
package com.renvora.jngs.banshizhinan;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class BSZNActivity extends AbstractCwdtActivity {
	private WebView web_detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.nj_policydetail_main);

		PrepareComponents();
		
		Intent intent=getIntent();
		String title = intent.getStringExtra("cntitle");
		String content = intent.getStringExtra("detail");
		SetAppTitle(title);
		
		web_detail = (WebView)findViewById(R.id.web_detail);
		
		web_detail.loadUrl(content);
	}

}
