package com.renvora.jings.huping;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;

/**
 * 版本说明：显示当前的版本号
 */
public class banbenshuoming_activity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tv_apptitle = new TextView(this);
		tv_apptitle.setTextSize(18);
		tv_apptitle.setText("版本说明");
		root.addView(tv_apptitle);
		TextView version = new TextView(this);
		version.setText("当前版本：V" + Const.version);
		root.addView(version);
		setContentView(root);
	}
}
