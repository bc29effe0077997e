/*
 * Shows the compulsory measuring-instrument inspection form without a window title and writes its
 * name into the apptitle view.
 */
package com.renvora.jings.richangjianguan;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 强检计量器具检查
 */
public class QiangjianjiliangqijujianchaActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is why the title is set afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qiangjianjiliangqijujianchabiao);

		TextView tvtitle = (TextView) findViewById(R.id.apptitle);
		tvtitle.setText("强检计量器具检查表");
	}
}
