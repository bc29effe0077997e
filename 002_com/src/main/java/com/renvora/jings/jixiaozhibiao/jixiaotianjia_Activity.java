/*
 * Lets the user enter values for up to four data items of one indicator, pick image attachments
 * and submit them. The item list arrives as the serialized "zbsjdata" extra; iniView shows one
 * labelled input row per item and records the count in biaoshi. The submit button checks the shown
 * fields in order, joins them with commas into datas and calls set_parkunit_preitems, which posts
 * them with zb_id. On a reply other than "0", a worker thread uploads each image in
 * ImageListActivity.AllarrList against the returned id, then shows a toast and finishes.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jngs.data.Const;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class jixiaotianjia_Activity extends AbstractCwdtActivity {
	private TextView data1;
	private TextView data2;
	private TextView data3;
	private TextView data4;
	private LinearLayout data_1;
	private LinearLayout data_2;
	private LinearLayout data_3;
	private LinearLayout data_4;
	private EditText ed_data1;
	private EditText ed_data2;
	private EditText ed_data3;
	private EditText ed_data4;
	private String[] filenames;
	private ProgressDialog progressDialog;
	
	
	private TextView tijiao_btn;
		private singlezitijiaodata zitijiaodata = new singlezitijiaodata();

		
	/**
	 * Filled from the picker result (request 90) and passed to the preview screen; null until a
	 * selection returns.
	 */
	public ArrayList<HashMap<String, String>> fujianarrList = null; // 附件ArrayList
	private int fujiancount = 0;
		
	private  String noticeid;
		private Button butaddfujian;
		private TextView txt_fujian;
		private String zb_id="";
		/**
		 * "data1" to "data4" for one to four items. It stays empty for zero or more than four
		 * items, and then the submit button does nothing.
		 */
		private  String biaoshi="";
		/**
		 * The input values joined with "," in item order; for inputs "5" and "8" it becomes "5,8".
		 */
		private String datas="";
		private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiaotianjia_activity);
		this.PrepareComponents();
		
		Intent intent = this.getIntent();
		Bundle myBundel = this.getIntent().getExtras();
		// When the extra is absent the empty list is kept, so no input row is shown.
		if ((ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata") != null) {
			zbsjdata = (ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata");
		} 
		
		String gerenzbid  = intent.getStringExtra("zb_id");
		if(gerenzbid !=null)
			zb_id = gerenzbid;
				
		iniView();	
		this.SetAppTitle("绩效添加");

	}
	public void iniView(){
		// Binds the attachment button and label before the data rows.
		addfujian();
		tijiao_btn=(TextView) findViewById(R.id.tijiao_btn);
		data1=(TextView) findViewById(R.id.data1);
		data_1=(LinearLayout) findViewById(R.id.data_1);
		ed_data1=(EditText) findViewById(R.id.ed_data1);
		
		data2=(TextView) findViewById(R.id.data2);
		data_2=(LinearLayout) findViewById(R.id.data_2);
		ed_data2=(EditText) findViewById(R.id.ed_data2);
		
		data3=(TextView) findViewById(R.id.data3);
		data_3=(LinearLayout) findViewById(R.id.data_3);
		ed_data3=(EditText) findViewById(R.id.ed_data3);
		
		data4=(TextView) findViewById(R.id.data4);
		data_4=(LinearLayout) findViewById(R.id.data_4);
		ed_data4=(EditText) findViewById(R.id.ed_data4);
		// Each case makes the first n rows visible and labels them with the item names in list
		// order; sizes above four fall to default.
		if(zbsjdata.size()>0){
			switch (zbsjdata.size()) {
			case 1:
				biaoshi="data1";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				break;
			case 2:
				biaoshi="data2";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				data_2.setVisibility(View.VISIBLE);
				data2.setText(zbsjdata.get(1).name);
				break;
			case 3:
				biaoshi="data3";
				data_1.setVisibility(View.VISIBLE);
		    	data1.setText(zbsjdata.get(0).name);
		    	data_2.setVisibility(View.VISIBLE);
		    	data2.setText(zbsjdata.get(1).name);
		    	data_3.setVisibility(View.VISIBLE);
		    	data3.setText(zbsjdata.get(2).name);
				break;
			case 4:
				biaoshi="data4";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
		    	data_2.setVisibility(View.VISIBLE);
		    	data2.setText(zbsjdata.get(1).name);
		    	data_3.setVisibility(View.VISIBLE);
		    	data3.setText(zbsjdata.get(2).name);
		    	data_4.setVisibility(View.VISIBLE);
		    	data4.setText(zbsjdata.get(3).name);
				break;
			default:
				break;
			}
		}
		tijiao_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only one of these blocks matches biaoshi. Each checks fields from first to last
				// and stops at the first empty one with a toast naming that item. For example,
				// with three items and the second field empty, the toast names
				// zbsjdata.get(1).name and nothing is sent.
				if("data1".equals(biaoshi)){
					if(ed_data1.length()==0){
            			Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(0).name+"数据",Toast.LENGTH_LONG).show();
					}else{
						datas= ed_data1.getText().toString();						
					   	set_parkunit_preitems();

					}
				}
				if("data2".equals(biaoshi)){
					if(ed_data1.length()==0){
					    Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(0).name+"数据",Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
            			Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(1).name+"数据",Toast.LENGTH_LONG).show();
			
						}else{
							datas= ed_data1.getText().toString()+","+ed_data2.getText().toString();
											   	set_parkunit_preitems();

			
						}
					}
				}
				if("data3".equals(biaoshi)){
					if(ed_data1.length()==0){
						Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(0).name+"数据",Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
							Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(1).name+"数据",Toast.LENGTH_LONG).show();
						}else{
							if(ed_data3.length()==0){
		            			Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(2).name+"数据",Toast.LENGTH_LONG).show();
							}else{
								datas= ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString();
								
						   	set_parkunit_preitems();

							}
						}
					}
				}
				if("data4".equals(biaoshi)){
					if(ed_data1.length()==0){
						Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(0).name+"数据",Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
							Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(1).name+"数据",Toast.LENGTH_LONG).show();
						}else{
							if(ed_data3.length()==0){
		            			Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(2).name+"数据",Toast.LENGTH_LONG).show();
							}else{
								if(ed_data4.length()==0){
			            			Toast.makeText(jixiaotianjia_Activity.this, "请填写"+zbsjdata.get(3).name+"数据",Toast.LENGTH_LONG).show();

								}else{
									datas= ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString()+","+ed_data4.getText().toString();

									
							   	set_parkunit_preitems();

								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * 提交指标数据
	 */
	protected void set_parkunit_preitems(){
		// Checks the shared static list in ImageListActivity, not fujianarrList. For example, four
		// selected images give a toast and no request is made.
		if (ImageListActivity.AllarrList != null && ImageListActivity.AllarrList.size() > 3) {
			Tools.ShowToast("附件不得多于3个");
			return;
		}
		Post_ZiTi_Data neirongtijiao = new Post_ZiTi_Data();
		neirongtijiao.zibiaoid = this.zb_id;
		neirongtijiao.datas=datas;
		// The server's reply is delivered to postdataHandler.
		neirongtijiao.dataHandler = postdataHandler;
		neirongtijiao.RunDataAsync();
	}
	private  Handler postdataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				// A reply other than "0" is kept as noticeid and links each uploaded file to the
				// submitted record; "0" counts as failure.
				if (!msg.obj.equals("0")) {
					noticeid = (String) msg.obj;
					// Uploads do network I/O, which Android forbids on the main thread, so they
					// run on a worker thread. The toast and finish go back through runOnUiThread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							boolean bAllSent = true;
							// No attachments counts as fully sent.
							if (ImageListActivity.AllarrList == null	|| ImageListActivity.AllarrList.size() == 0){
							} else {
								for (int j = 0; j < ImageListActivity.AllarrList.size(); j++) {
									HashMap<String, String> hashmapdata = ImageListActivity.AllarrList.get(j);
									
									File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
									// Each file is sent with its "title" entry as the resource
									// name. A failed file clears bAllSent, but the loop still
									// sends the rest.
									if (!SendItemInfo("http://" + Const.host("203.0.113.1") + ":9000/interface/postnotifyfile.aspx",noticeid, hashmapdata.get("title"), "",null, imagefile)) {
										bAllSent = false;
									}
								}
							}
							// A final copy is needed because the inner Runnable cannot capture the
							// reassigned bAllSent.
							final boolean bSent = bAllSent;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
									// Finishes in both cases; the entered data was already posted
									// even when an upload failed.
									finish();
								}
							});
						}	public boolean SendItemInfo(String url,String noticeid,	String noticeresname,String mailaddress, String mailcontent,	File bitmap) {
							return Tools.UpLoadNotifyRes(url, noticeid, noticeresname, mailaddress,	mailcontent, bitmap) != null;
						}
					}).start();

		    	} else {
					Tools.ShowToast("提交失败！");
				}
			}else{
				Tools.ShowToast("提交失败！");
			}
			
		}
	};

	/**
	 * 进入附件选择界面。
	 */
	public void addfujian() {
		butaddfujian = (Button) this.findViewById(R.id.notifyaddfujian);
		txt_fujian = (TextView) this.findViewById(R.id.txt_fujian);

		// Tapping the label opens the preview with the current selection. Request code 91 has no
		// case in onActivityResult, so returning from it changes nothing here.
		txt_fujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(jixiaotianjia_Activity.this,	fujianyulan_Activity.class);
				myIntent.putExtra("fujianarrList", fujianarrList);
				startActivityForResult(myIntent, 91);
			}
		});
		butaddfujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(jixiaotianjia_Activity.this,ImageListActivity.class);
				// Request code 90 is handled in onActivityResult.
				startActivityForResult(myIntent, 90);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 90:
			// Only a result with data updates the selection; returning without data leaves the
			// previous one.
			if (data != null) {
				fujianarrList = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("AllarrList");
				HashMap<String, String> hashmapdata = new HashMap<String, String>();
				fujiancount = fujianarrList.size();
				this.txt_fujian.setTextColor(Color.BLACK);
				// Shows the count out of three, e.g. two images give "2/3". Over three turns the
				// label red and zero turns it blue.
				this.txt_fujian.setText("已选 " + fujiancount + "/3 个附件");
				// This is only a warning; the submit itself is blocked in set_parkunit_preitems.
				if (fujiancount > 3) {
					Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
					this.txt_fujian.setText("附件不得多于3个");
					this.txt_fujian.setTextColor(Color.RED);
				} else if (fujiancount == 0) {
					Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
					this.txt_fujian.setText("未选中任何附件");
					this.txt_fujian.setTextColor(Color.BLUE);
				}
			}
			break;
		default:
			break;
		}
	}
}
