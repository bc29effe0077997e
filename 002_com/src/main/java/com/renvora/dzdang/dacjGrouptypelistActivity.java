/*
 * Shows the archive-collection group types as a column of buttons built at runtime. onCreate
 * starts getCjGroupData, whose async loader reports back to groupdataHandler. On arg1 0 the
 * handler drops the first group named 局内任务 and rebuilds the buttons; on 1 it shows an error toast.
 * A fixed first button and each group button open dzdGroupManagerActivity1 with the same title and
 * view status. Group buttons also add their group as the extData extra.
 */
package com.renvora.dzdang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvora.dzdangdata.getCjGroupData;
import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

//档案采集--分组类别列表
public class dacjGrouptypelistActivity extends AbstractCwdtActivity {
	private Handler groupdataHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			closeProgressDialog();
			// The dialog is closed for every reply; arg1 0 carries the group list in obj, and 1
			// means the load failed.
			switch(msg.arg1)
			{
			case 0:
				
				ArrayList<singleCjGroup> retRows = (ArrayList<singleCjGroup>)msg.obj;
				//删除不用的项目
				for(int i=0;i<retRows.size();i++)
				{
					// Only the first matching group is removed; the break also stops the loop from
					// running on shifted indexes.
					if(retRows.get(i).name.equals("局内任务"))
					{
						retRows.remove(i);
						break;
					}
				}				
				InitCjGroupList(retRows);
				break;
			case 1:
				Tools.ShowToast(dacjGrouptypelistActivity.this, "数据获取错误，请重试！");
				break;
			}
		}
	};
	//控件
	private LinearLayout lay_group;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_grouptypelist);
		PrepareComponents();
			
		btn_TopRightButton.setVisibility(View.GONE);
		// The title comes from the inherited baseBundle under APP_TITLE.
		SetAppTitle(baseBundle.getString(APP_TITLE));
		
		getCjGroupData();
	}
	
	protected void InitCjGroupList(ArrayList<singleCjGroup> retRows)
	{
		lay_group = (LinearLayout)this.findViewById(com.renvora.yxplatform.R.id.lay_group);
		// Old buttons are cleared so a repeat load does not duplicate them.
		lay_group.removeAllViewsInLayout();
		
		//新增固定的第一个按钮
		Button btn_dzdacj = new Button(this);		
		btn_dzdacj.setTextSize(20);
		btn_dzdacj.setText(R.string.str_dzdacj);
		btn_dzdacj.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) {
				
				Intent yblsqIntent = new Intent(dacjGrouptypelistActivity.this, dzdGroupManagerActivity1.class);
				yblsqIntent.putExtra("cntitle","选择纳税人");
				yblsqIntent.putExtra("viewstatus", 1);
				
				startActivity(yblsqIntent);
			}
			
		});
		lay_group.addView(btn_dzdacj);
		
		for(singleCjGroup scjg:retRows)
		{
			Button btnButton = new Button(this);
			btnButton.setText(scjg.name);
			// The tag carries the group, so the click handler reads it back from the clicked view.
			btnButton.setTag(scjg);
			btnButton.setTextSize(20);
			btnButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v) {
					singleCjGroup groupinfo = (singleCjGroup)v.getTag();
					//进入下一步
					Intent yblsqIntent = new Intent(dacjGrouptypelistActivity.this, dzdGroupManagerActivity1.class);
					yblsqIntent.putExtra("cntitle","选择纳税人");
					yblsqIntent.putExtra("viewstatus", 1);
					
					Bundle bundle = new Bundle();
					bundle.putSerializable("extData", groupinfo);
					yblsqIntent.putExtras(bundle);
					
					startActivity(yblsqIntent);
				}
				
			});
			
			lay_group.addView(btnButton);
		}

	}
	
	//获取分组列表数据
	protected void getCjGroupData()
	{
		// The handler closes this dialog on both success and failure.
		showProgressDialog("", "数据获取中，请稍候...");
		getCjGroupData gjgd = new getCjGroupData();
		gjgd.dataHandler = groupdataHandler;
		gjgd.RunDataAsync();
	}
}
