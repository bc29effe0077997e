/*
 * Shows a title-less chooser that opens the indicator analysis screen for either departments or
 * personnel and then closes itself. Both buttons start zhibiao_fenxi_activity and differ only in
 * the zb extra, 0 for departments and 1 for personnel.
 */
package com.renvora.jings.jixiaozhibiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

@SuppressLint("SimpleDateFormat")
public class zb_jixiaofenxi_Activity extends WorkFlowFormActivity
{
	private Button starttimeButton; //部门按钮
	private Button endtimeButton; //人员按钮。
	private Button shaixuanButton; //筛选按钮。
	private ImageView  guanbi ;//关闭
	
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zb_jixiaofenxi);
		
		initview();	
	}
	
	@SuppressLint("SimpleDateFormat")
	private void initview() {
		// Only these two buttons and the close icon are looked up and wired in this screen.
		starttimeButton=(Button)findViewById(R.id.pickdate1);
		endtimeButton = (Button) findViewById(R.id.pickdate2);
		guanbi=(ImageView)findViewById(R.id.guanbi);
		//关闭界面；
		guanbi.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				zb_jixiaofenxi_Activity.this.finish(); 
				
			}
		});
		//查看部门指标按钮
		starttimeButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				// Finishing right after starting means Back from the analysis screen skips this
				// chooser.
				Intent intent = new Intent(zb_jixiaofenxi_Activity.this, zhibiao_fenxi_activity.class);
				intent.putExtra("zb","0");
				zb_jixiaofenxi_Activity.this.startActivity(intent);
				zb_jixiaofenxi_Activity.this.finish();
			}
		});
		//查看人员指标
		endtimeButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(zb_jixiaofenxi_Activity.this, zhibiao_fenxi_activity.class);
				intent.putExtra("zb", "1");
				zb_jixiaofenxi_Activity.this.startActivity(intent);
				zb_jixiaofenxi_Activity.this.finish();
			}
		});
	}
}
