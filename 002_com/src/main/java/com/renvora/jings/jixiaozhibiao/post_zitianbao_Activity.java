/*
 * A form that submits up to four indicator values together with image attachments. The parent
 * screen passes a serialized list, zbsjdata, and its size from 1 to 4 decides how many labelled
 * input rows are shown and sets biaoshi. The submit button uses biaoshi to check each shown field
 * in order and to join the values with commas into datas. set_parkunit_preitems refuses to submit
 * when more than three attachments are selected, and otherwise posts zb_id and datas
 * asynchronously. postdataHandler takes the returned id and, on a worker thread, uploads each
 * entry of ImageListActivity.AllarrList against that id, then shows a toast and closes the screen.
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

public class post_zitianbao_Activity extends AbstractCwdtActivity  {

	private Button butaddfujian;//-------------添加附件
	private TextView data1;
	private LinearLayout data_1;
	private EditText ed_data1;
	private TextView data2;
	private LinearLayout data_2;
	private EditText ed_data2;
	private TextView data3;
	private LinearLayout data_3;
	private EditText ed_data3;
	private TextView data4;
	private LinearLayout data_4;
	private EditText ed_data4;
	private TextView txt_fujian;//-------------附件
	private ProgressDialog progressDialog;
	private String[] filenames;
	private String noticeid;
	private TextView tijiao_btn;
	private singlezitijiaodata zitijiaodata=new singlezitijiaodata();
	/**
	 * The list returned by the picker. It is passed to the preview screen and stays null until the
	 * picker returns data.
	 */
	public ArrayList<HashMap<String,String>> fujianarrList = null;
	/**
	 * Size of the most recent picker result; set_parkunit_preitems refuses to submit while it is
	 * above 3.
	 */
	private int fujiancount = 0;
	private String zb_id="";
	/**
	 * Holds "data1" to "data4" to match the number of rows shown. It stays empty when zbsjdata is
	 * empty or has more than four entries, and then the submit button does nothing.
	 */
	private String biaoshi="";
	/**
	 * The field values joined with commas. For example, two fields holding "12" and "3.5" give
	 * "12,3.5".
	 */
	private String datas = "";
	private ArrayList<singlezhibiaojsondata> zbsjdata=new ArrayList<singlezhibiaojsondata>();//--------存储上级传过来的数据
	private String strDataType="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiaotianjia_activity);
		PrepareComponents();

		Intent intent=getIntent();
		Bundle myBundel = this.getIntent().getExtras();
		// If the extra is absent, the empty list assigned at the field declaration stays, so no
		// input rows are shown.
		if(((ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata"))!=null){
			zbsjdata = (ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata");
		}
		String gerenzbid=intent.getStringExtra("zb_id");
		// Can be null. It is passed unchanged as the strItemID argument of every attachment
		// upload.
		strDataType=intent.getStringExtra("datatype");
		if(gerenzbid!=null)
		{
			zb_id=gerenzbid;
		}	
		
		// Must run after zbsjdata is read, because iniView sizes the form from it.
		iniView();
		SetAppTitle("绩效添加");
	}
	public void iniView(){
		addfujian();
		tijiao_btn=(TextView)findViewById(R.id.tijiao_btn);
		data1=(TextView)findViewById(R.id.data1);
		data_1=(LinearLayout)findViewById(R.id.data_1);
		ed_data1=(EditText)findViewById(R.id.ed_data1);
		
		data2=(TextView)findViewById(R.id.data2);
		data_2=(LinearLayout)findViewById(R.id.data_2);
		ed_data2=(EditText)findViewById(R.id.ed_data2);		
		
		data3=(TextView)findViewById(R.id.data3);
		data_3=(LinearLayout)findViewById(R.id.data_3);
		ed_data3=(EditText)findViewById(R.id.ed_data3);
		
		data4=(TextView)findViewById(R.id.data4);
		data_4=(LinearLayout)findViewById(R.id.data_4);
		ed_data4=(EditText)findViewById(R.id.ed_data4);
		// Each case makes rows visible only up to the list size; rows beyond it keep whatever
		// visibility the layout gives them.
		if(zbsjdata.size()>0){
			switch(zbsjdata.size()) {  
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
			}
		}
			
		tijiao_btn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Fields are checked in order and checking stops at the first empty one, whose
				// label appears in the toast. For example, with biaoshi "data3" and fields "5", ""
				// and "7", the toast names zbsjdata.get(1).name and nothing is sent.
				if("data1".equals(biaoshi)){
					
					if(ed_data1.length()==0){
						
						Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
					}else{
						datas=ed_data1.getText().toString();
						set_parkunit_preitems();
					}
							 
					}
				if("data2".equals(biaoshi)){
					
					if(ed_data1.length()==0){
						Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
							Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
						}else{
							datas=ed_data1.getText().toString()+","+ed_data2.getText().toString();
							set_parkunit_preitems();
						}
					}
				}	
				if("data3".equals(biaoshi)){
					
					if(ed_data1.length()==0){
						Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
							Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
						}else{
							if(ed_data3.length()==0){
								Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
							}else{
								datas=ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString();
								set_parkunit_preitems();
							}
						}
					}
				}
				if("data4".equals(biaoshi)){
					
					if(ed_data1.length()==0){
						Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
					}else{
						if(ed_data2.length()==0){
							Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
						}else{
							if(ed_data3.length()==0){
								Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
							}else{
								if(ed_data4.length()==0){
									Toast.makeText(post_zitianbao_Activity.this, "请填写"+zbsjdata.get(3).name+"数据", Toast.LENGTH_LONG).show();
								}else{
									datas=ed_data1.getText().toString()+","+ed_data2.getText().toString()
											+","+ed_data3.getText().toString()+","+ed_data4.getText().toString();
									set_parkunit_preitems();
								}
							}
						}
					}
				}
			}
		});

	}

	protected void set_parkunit_preitems() {
		// This runs after the fields pass validation. The typed values stay in place, so the user
		// can change the attachments and press submit again.
		if (fujiancount > 3) {
			Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
			return;
		}
		Post_ZiTi_Data neirongtijiao = new  Post_ZiTi_Data();
		neirongtijiao.zibiaoid = zb_id;
		neirongtijiao.datas=datas;
		neirongtijiao.dataHandler =postdataHandler;
		// The reply is delivered to postdataHandler.
		neirongtijiao.RunDataAsync();
	}
	private Handler postdataHandler =new Handler() {
		public void handleMessage(Message msg)  {
		    // A non-zero arg1 means the post failed; the screen stays open so the user can retry.
		    if (msg.arg1 != 0) {
				Tools.ShowToast("提交失败！");
				
		    } else
		    {	    	
		    	// A server result of "0" is treated as no id: nothing is uploaded, a failure is
		    	// shown and the screen stays open.
		    	if(msg.obj.equals("0"))
		    	{
		    	Tools.ShowToast("提交失败！");
		    	return;	
		    	}
		        // The id returned by the server; every attachment below is uploaded against it.
		        noticeid = (String) msg.obj;//保存服务器返回数据
		    	// Uploads run on a background thread; the result toast and finish() follow once
		    	// every attachment has been sent.
		    	new Thread(new Runnable() {
					@Override
					public void run() {
						   boolean bAllSent = true;
						   // Attachments are read from the static ImageListActivity.AllarrList,
						   // not from fujianarrList. When that list is null, nothing is uploaded
						   // and success is reported.
						   if(ImageListActivity.AllarrList!=null)
						   {
						   
				    			for(int j=0;j<ImageListActivity.AllarrList.size();j++){
				    				HashMap<String,String> hashmapdata = ImageListActivity.AllarrList.get(j);
									// The entry's "filename" is turned into the File to send, and
									// its "title" is sent as the file name.
									File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
									// A failed upload does not stop the loop. Every entry is still
									// tried, and a single failure changes the final toast.
									if(!SendItemInfo(Const.urlJiXiaoKaoheAttach_Url,
											noticeid, hashmapdata.get("title"), strDataType, null,  imagefile)){
										bAllSent = false;
									}
				    			}
						   }
						   final boolean bSent = bAllSent;
						   // The toast and finish() must run on the UI thread, because this code
						   // is running on the worker thread.
						   post_zitianbao_Activity.this.runOnUiThread(new Runnable() {
							   @Override
							   public void run() {
								   Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
								   post_zitianbao_Activity.this.finish();
							   }
						   });
					}
		    	}).start();
		    }    
		}
		// Returns the result of UpLoadJiXiaoDocRes.
		public  boolean SendItemInfo(String url, String nid, String filename, String strItemID, String strItemType, File file)
		{
			boolean bRet = true;        	
        	
			// Returns true exactly when the upload call returns a non-null value; the earlier
			// value of true is always overwritten.
			bRet = Tools.UpLoadJiXiaoDocRes(url, nid, filename, strItemID, strItemType, file) != null;
			return bRet;
		}
	};
	
	public void addfujian(){
		butaddfujian = (Button) findViewById(R.id.notifyaddfujian);
		txt_fujian = (TextView) findViewById(R.id.txt_fujian);
		// Tapping the count label opens the preview screen with the current list under request
		// code 91; onActivityResult does not handle that code.
		txt_fujian.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(post_zitianbao_Activity.this, fujianyulan_Activity.class);
				myIntent.putExtra("fujianarrList",fujianarrList);
				startActivityForResult(myIntent, 91);
				
			}

		});
		butaddfujian.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The result arrives in onActivityResult under request code 90.
				Intent myIntent = new Intent(post_zitianbao_Activity.this, ImageListActivity.class);		
				startActivityForResult(myIntent, 90);
			}

		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 90:
            	// When the picker returns no Intent, the previous list and count are kept.
            	if(data!=null){
            	fujianarrList = (ArrayList<HashMap<String,String>>)data.getSerializableExtra("AllarrList");            	
            	HashMap<String,String> hashmapdata = new HashMap<String, String>();            	
            	// For example, with 4 attachments the label briefly reads "已选 4/3 个附件" and is then
            	// replaced by the red warning. Submitting stays blocked until the user picks 3 or
            	// fewer.
            	fujiancount = fujianarrList.size();
                txt_fujian.setTextColor(Color.BLACK);
        		// The count is shown first and then replaced by a warning when it is over 3 or
        		// exactly 0. Submitting is refused while the count is over 3.
        		txt_fujian.setText("已选 "+ fujiancount + "/3 个附件");
        		if(fujiancount > 3){
        			Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
        			txt_fujian.setText("附件不得多于3个");
        			txt_fujian.setTextColor(Color.RED);
        		}
        		else if(fujiancount == 0){
        			Tools.ShowToast(getApplicationContext(), "未选中任何附件！");	
        			txt_fujian.setText("未选中任何附件");
        			txt_fujian.setTextColor(Color.BLUE);
        		}
            	}
            	break;
            default:
            	break;              
        }
		
		
	}

}
