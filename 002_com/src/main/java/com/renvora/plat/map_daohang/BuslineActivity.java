// Plain stand-in: the transit route search runs in the Baidu search SDK, which is not rebuilt
// here; the screen shows the start address and destination it was given.
package com.renvora.plat.map_daohang;

import android.os.Bundle;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;

/**
 * 公交路线：起点地址（start_gongjiao）到目的地坐标（lat_daohang、lng_daohang）
 */
public class BuslineActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setText("起点：" + baseBundle.getString("start_gongjiao", "") + "\n终点："
				+ baseBundle.get("lat_daohang") + "," + baseBundle.get("lng_daohang") + "\n公交路线查询未接入");
		setContentView(tv);
	}
}
