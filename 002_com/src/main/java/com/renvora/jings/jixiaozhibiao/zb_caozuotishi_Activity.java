/*
 * Shows a title-less action panel for one recorded entry, with buttons to edit it, view its
 * attachments or delete it, plus a close icon. onCreate copies the attachment string, the record
 * data and the record id from the Intent extras into fields, and the click handlers read those
 * fields later. Edit and attachment view each start another screen and close this one. Delete
 * first asks for confirmation through MyDialog, then sends a del request through alter_ziti_Data,
 * and the panel closes only when postdataHandler sees a success reply.
 */
package com.renvora.jings.jixiaozhibiao;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

@SuppressLint("SimpleDateFormat")
public class zb_caozuotishi_Activity extends WorkFlowFormActivity
{
	private Button starttimeButton; //修改按钮
	private Button endtimeButton; //查看附件按钮。
	private Button shanchuButton; //删除按钮。
	private ImageView  guanbi ;//关闭		
	private String fujian="";
	private String jilu_id="";
	private String jilu_data="";
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);
		// requestWindowFeature must be called before setContentView, or Android throws once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zb_caozuotishi_activity);
		
		initview();	
		
		Intent intent = getIntent();
		// getExtras returns null when no extras were put, so the launcher must pass at least one;
		// any missing key leaves its field empty.
		String fujians=intent.getExtras().getString("fujian");
		if(null != fujians)
		{
			fujian = fujians;
		}
		String jiludata=intent.getExtras().getString("jiludata");
		if(null != jiludata)
		{
			jilu_data = jiludata;
		}
		String jiluid=intent.getExtras().getString("jiluid");
		if(null != jiluid)
		{
			jilu_id = jiluid;
		}
	}
	
	
	
	@SuppressLint("SimpleDateFormat")
	private void initview() {
		// The pickdate ids are reused here for the edit, attachment and delete buttons.
		starttimeButton=(Button)findViewById(R.id.pickdate1);
		endtimeButton = (Button) findViewById(R.id.pickdate2);
		shanchuButton = (Button) findViewById(R.id.pickdate3);
		guanbi=(ImageView)findViewById(R.id.guanbi);
		//关闭界面；
		guanbi.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				zb_caozuotishi_Activity.this.finish(); 
			}
		});
		//修改操作
		starttimeButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(zb_caozuotishi_Activity.this, zb_xiugai_Activity.class);
				intent.putExtra("jiludata", jilu_data);
				intent.putExtra("jiluid", jilu_id);
				zb_caozuotishi_Activity.this.startActivity(intent);
				zb_caozuotishi_Activity.this.finish(); 
			}
		});
		//查看附件操作
		endtimeButton.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				
				// An empty string means no attachments were passed, so a toast is shown and this
				// screen stays open.
				if("".equals(fujian))
				{
					Tools.ShowToast("暂无附件");
				}
				else
				{
					Intent intent = new Intent(zb_caozuotishi_Activity.this, zhibiao_fujian_Activity.class);
					intent.putExtra("fujian", fujian);
					zb_caozuotishi_Activity.this.startActivity(intent);
					zb_caozuotishi_Activity.this.finish(); 
				}
			}
		});
		//删除事件操作
		shanchuButton.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View arg0) {	
				Mydialog_touxiang("是否确定删除数据？","是","否");
			}
		});
	}

	private Handler postdataHandler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		        // A reply whose obj is 0 does nothing and leaves the panel open, any other obj
		        // counts as deleted and closes it, and a non-zero arg1 shows a failure toast.
		        if (msg.arg1 == 0) {
		            if (msg.obj.equals("0")){}
		            else{
			            Tools.ShowToast("删除成功！");
			            zb_caozuotishi_Activity.this.finish();
		            }
		        }
		        else {Tools.ShowToast("删除失败！"); }
		    }
	    };
	 /**
	  * The three strings are the prompt, the left-button label and the right-button label; the
	  * left button confirms the delete.
	  */
	 private void Mydialog_touxiang(String zhibiao,String queding, String quxiao ){
		   //自定义的提示框，确认是否删除
		  new MyDialog(zb_caozuotishi_Activity.this, R.style.MyDialog, zhibiao, queding, quxiao,
				   new MyDialog.DialogClickListener() {
					          @Override
					          public void onRightBtnClick(Dialog dialog) {
						 dialog.dismiss();
					}
					          //点击确定按钮，删除该记录
					          @Override
					          public void onLeftBtnClick(Dialog dialog) {
						 	
						// The delete request carries only the type and jilu_id; an empty id is
						// still sent when none was passed.
						alter_ziti_Data neirongtijiao = new alter_ziti_Data();

						neirongtijiao.type = "del";
						neirongtijiao.id = jilu_id;
						neirongtijiao.dataHandler = postdataHandler;
						neirongtijiao.RunDataAsync();
						
						// The dialog closes at once while the request runs, and the result arrives
						// later on postdataHandler.
						dialog.dismiss();
					          }
							
					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
				   }).show();
	   }
			

}
