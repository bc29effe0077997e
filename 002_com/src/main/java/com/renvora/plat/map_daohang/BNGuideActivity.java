// Plain stand-in: the guidance screen hosts the Baidu navigation engine, which is not rebuilt here
// (the Baidu navigation SDK is itself a stand-in); it only shows that guidance would start.
package com.renvora.plat.map_daohang;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;

/**
 * 驾车导航界面。MapActivity_main 按类名查 activityList，导航页打开时不再重复打开
 */
public class BNGuideActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MapActivity_main.activityList.add(this);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("导航引擎未接入");
		setContentView(tv);
	}

	@Override
	protected void onDestroy() {
		MapActivity_main.activityList.remove(this);
		super.onDestroy();
	}
}
