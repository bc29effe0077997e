/*
 * First level of a picker for single_fenliu_data entries under the parent id passed in the renwuid
 * extra. getColorIcon starts an asynchronous getfenliuinfos request, and its result reaches
 * dataHandler, which refills arrList and notifies the adapter. Picking an entry with a positive
 * subcount opens GenghuanFenliuActivity2 for the next level. Picking one with subcount "0" returns
 * its name and id to the caller with result code 2. The activity finishes after any pick.
 */
package com.renvora.tousuchuli_xiaji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class GenghuanFenliuActivity extends AbstractCwdtActivity{
	public ArrayList<single_fenliu_data> arrList;
	public String flowparentid;
	public ListView lv_fenliu;
	public String name1;
	

	public MyFenliuListadapter MyFenliuListadapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listviewfenliu);
		PrepareComponents();
		SetAppTitle("选择分流信息");
		
		// initListView must run before getColorIcon so that arrList and the adapter exist by the
		// time dataHandler delivers results.
		initListView();
		getColorIcon();
		// getColorIcon already read this extra to build the request, so this second read does not
		// change what was fetched.
		flowparentid = getIntent().getStringExtra("renwuid");
		
		btn_TopRightButton.setVisibility(View.GONE);
	}

	
	private void initListView() {
		
		lv_fenliu = (ListView) findViewById(com.renvora.yxplatform.R.id.listView);
		
		arrList = new ArrayList<single_fenliu_data>();

		MyFenliuListadapter = new MyFenliuListadapter(
				GenghuanFenliuActivity.this, arrList);

		lv_fenliu.setAdapter(MyFenliuListadapter);
		
		
		lv_fenliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					single_fenliu_data asdd = (single_fenliu_data) parent.getAdapter().getItem(position);
					
		    		  
	                // subcount must be a decimal integer string, or this throws
	                // NumberFormatException out of the click handler. A negative count matches
	                // neither branch, so the activity just finishes with no result set.
	                int cha = Integer.parseInt(asdd.subcount);
	                
	                if (cha >0) {
	            		Intent newin = new Intent(GenghuanFenliuActivity.this,GenghuanFenliuActivity2.class);
	            		newin.putExtra("id", asdd.id);
	            		newin.putExtra("secondname", asdd.name);
	            		GenghuanFenliuActivity.this.startActivity(newin);               
	                }
					else if(asdd.subcount.equals("0")){
						Intent intent = new Intent();
						intent.putExtra("name", asdd.name);
						intent.putExtra("id", asdd.id);
					    setResult(2, intent);
					}		        
					GenghuanFenliuActivity.this.finish();
		    }		
		});
		
		
	}
	
	
	
	Boolean isRefresh = true;// 当前获取的数据是否是刷新数据
	private void getColorIcon() {
		
		flowparentid = getIntent().getStringExtra("renwuid");

		getfenliuinfos gwa = new getfenliuinfos();
		gwa.dataHandler = dataHandler;
		gwa.currentPage = strCurrentPage;
		gwa.flowparentid = flowparentid;
		gwa.RunDataAsync();
	}
	
	
	private Handler dataHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<single_fenliu_data> tmpApplications = new ArrayList<single_fenliu_data>();
			if (msg.arg1 == 0) {// 成功获取到分流数据
				// isRefresh is never set false here, so every successful fetch replaces the list
				// rather than appending to it.
				if (isRefresh)// 如果是刷新操作则清空之前的数据
					arrList.clear();
				tmpApplications = (ArrayList<single_fenliu_data>) msg.obj;

				arrList.addAll(tmpApplications);
				MyFenliuListadapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast(GenghuanFenliuActivity.this, "获取失败！");
			}
			
			
		};
	};
}
