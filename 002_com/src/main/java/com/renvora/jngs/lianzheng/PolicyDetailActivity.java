/*
 * Shows one policy item: the "cntitle" extra becomes the screen title and the "detail" extra is
 * rendered as UTF-8 HTML in a WebView, loaded with no base URL.
 */
package com.renvora.jngs.lianzheng;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class PolicyDetailActivity extends AbstractCwdtActivity {
	 private WebView web_detail;
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policydetail_main);
		PrepareComponents();
		Intent intent = getIntent();
		String title= intent.getStringExtra("cntitle");
		String detail= intent.getStringExtra("detail");
		SetAppTitle(title);
		web_detail = (WebView) findViewById(R.id.web_detail);
		web_detail.loadDataWithBaseURL(null, detail, "text/html", "UTF-8", null);
	}
}
