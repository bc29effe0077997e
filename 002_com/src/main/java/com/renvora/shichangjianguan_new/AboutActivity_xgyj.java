/*
 * Builds the About screen on top of the shared AboutActivity base: after setting its own layout,
 * it fills in the title, header icon, product name, version and credit lines, hides the banquan
 * view, and makes TextView01 a link.
 */
package com.renvora.shichangjianguan_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvora.jings.huping.banbenshuoming_activity;
import com.renvora.plat.activity.AboutActivity;

public class AboutActivity_xgyj extends AboutActivity {

	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);

		setContentView(R.layout.aboutactivity_dggl);

		PrepareComponents();
		SetAppTitle("关于");
		creatview();
		TextView01.setText("版本说明");
		topimg.setImageResource(R.drawable.new_icon);

		setContent("智慧监管绩效管理系统", "软件版本: V5.03","版权所有：示例单位", "版权所有：示例单位", "技术支持:示例开发团队");
		banquan.setVisibility(View.GONE);
		// Tapping the label opens banbenshuoming_activity on top of this screen.
		TextView01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent=new Intent(AboutActivity_xgyj.this, banbenshuoming_activity.class);
				startActivity(intent);
			}
		});
	}
}
