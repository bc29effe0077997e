/*
 * Shows the supervision check result screen, reusing the shiqingkuangjiandujianchabiao layout with
 * its apptitle text set to a fixed label.
 */
package com.renvora.jings.richangjianguan;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 备案企业和产品抽检或监督检查结果活动类
 * 
 */
public class BeianqiyeChanpinjanduActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.shiqingkuangjiandujianchabiao);
		
		TextView appTitleTextView = (TextView) this
				.findViewById(R.id.apptitle);
		appTitleTextView.setText("监督检查结果");
	}

}
