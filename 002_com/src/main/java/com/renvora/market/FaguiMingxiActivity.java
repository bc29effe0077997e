package com.renvora.market;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.MyWebView;

/**
 * 法规明细：显示传入的法规内容（faguimingxi，HTML）
 */
public class FaguiMingxiActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText(baseBundle.getString("title") != null ? baseBundle.getString("title") : "法规明细");
		root.addView(tv_apptitle);
		MyWebView web = new MyWebView(this);
		String content = baseBundle.getString("faguimingxi");
		web.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
		root.addView(web);
		setContentView(root);
	}
}
