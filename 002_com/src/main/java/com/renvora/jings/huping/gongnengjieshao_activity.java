package com.renvora.jings.huping;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.MyWebView;

/**
 * 功能介绍：显示传入的帮助页面（URL，标题 TITLE）
 */
public class gongnengjieshao_activity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText(baseBundle.getString("TITLE", "功能介绍"));
		root.addView(tv_apptitle);
		MyWebView web = new MyWebView(this);
		root.addView(web);
		setContentView(root);
		if (baseBundle.getString("URL") != null) {
			web.loadUrl(baseBundle.getString("URL"));
		}
	}
}
