/*
 * Shows the current user's check history in a pull-to-refresh list and opens details for a tapped
 * record. Every load goes through getlishijilu(), which sends a request with the inherited
 * strCurrentPage and the comname filter; lishihandle then appends the rows to datalist, the list
 * the adapter also holds, clearing it first when isRefresh is set. Pulling down reloads page 1,
 * scrolling asks for the next page, and both a company chosen in shaixuangongsi and an OK result
 * from lishixiangqing reload from page 1.
 */
package com.renvora.jings.xianchangjiancha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class lishichakanactivity extends AbstractCwdtActivity {
	private PullToRefreshListView mylist1;
	private lishichakanadapter flaAdapter;
	private ArrayList<getlishichakandata> datalist = new ArrayList<getlishichakandata>();
	private Button editbutton;
	private  String comname="";
	private  String company;
	/**
	 * True makes the next successful reply replace datalist; false makes it append, as for a
	 * further page.
	 */
	private boolean isRefresh;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.companylist);
		TextView tvtitle = (TextView) findViewById(R.id.apptitle);
		PrepareComponents();
		tvtitle.setText("历史记录");
		editbutton = (Button) findViewById(R.id.editbutton);
		editbutton.setText("筛选");
		editbutton.setTextSize(17);
		editbutton.setVisibility(View.VISIBLE);
		// The unit_name extra is optional: a missing extras bundle throws inside the try and is
		// ignored, leaving comname empty.
		try{
			if(getIntent().getExtras().getString("unit_name")!= null){
				comname	= getIntent().getExtras().getString("unit_name");
			}
		}catch (Exception e){

		}
		// lishihandle uses mylist1 and flaAdapter, so both must be assigned before the first reply
		// is handled.
		getlishijilu();
		flaAdapter= new lishichakanadapter(this,datalist);
		mylist1 =  (PullToRefreshListView) findViewById(R.id.companylist);
		mylist1.setAdapter(flaAdapter);
		listviewinfo();
		editbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent b = new Intent(lishichakanactivity.this,shaixuangongsi.class);
				startActivityForResult(b, 5);
			}
		});

	}
	private void listviewinfo() {
		mylist1.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
										 int itemsPerPage, int totalCount) {
				isRefresh=false;
				// nextPage comes from the list view, and the reply is appended because isRefresh
				// was just cleared.
				strCurrentPage = String.valueOf(nextPage);
				getlishijilu();
				return false;
			}
		});
		mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				isRefresh=true;
				strCurrentPage="1";
				getlishijilu();
			}

		});

		mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings({ "unchecked" })
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

	            /*列表带有下拉刷新头部，position减1才是数据下标；点到头部或尾部时直接返回*/
				int w=position-1;
				// Example with 10 records: position 0 is the header (w = -1), positions 1 to 10
				// map to indexes 0 to 9, and position 11 gives w = 10, the footer.
				if(datalist.size()==0 || w < 0 || w == datalist.size()){
					return;
				}
				getlishichakandata abc=datalist.get(w);
				Intent myIntent = new Intent(lishichakanactivity.this, lishixiangqing.class);
				myIntent.putExtra("unitinfo", abc);
				startActivityForResult(myIntent, 1);
			}

		});

	}
	private void getshaixuan() {
		getshaixuan jilu=new getshaixuan();
		jilu.company=company;
		jilu.dataHandler=shaixuanhandle;
		jilu.RunDataAsync();
		
	}
	
	private Handler shaixuanhandle = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {

			ArrayList<getlishichakandata> tmpdataArrayList = new ArrayList<getlishichakandata>();
			if (msg.arg1 == 0) {
				if (isRefresh) {
					datalist.clear();
				}
				tmpdataArrayList = (ArrayList<getlishichakandata>) msg.obj;
				datalist.addAll(tmpdataArrayList);
			} else {
				Tools.ShowToast(lishichakanactivity.this, "数据获取不成功，请确认网络是否已经连接");
			}
			//通知listView刷新数据完毕；
			mylist1.dataComplate(tmpdataArrayList.size(), 0);
			//更新数据
			flaAdapter.notifyDataSetChanged();
		}

	};
	private void getlishijilu() {
		getlishijilu jilu = new getlishijilu();
		jilu.check_mainperson=Const.curUserInfo.UserNo;
		jilu.dataHandler = lishihandle;
		jilu.comname=comname;
		jilu.strCurrentPage=this.strCurrentPage;
		jilu.RunDataAsync();
		
	}
	private Handler lishihandle = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {

			// On failure tmpdataArrayList stays empty, so dataComplate is told that 0 rows
			// arrived.
			ArrayList<getlishichakandata> tmpdataArrayList = new ArrayList<getlishichakandata>();
			if (msg.arg1 == 0) {
				if (isRefresh) {
					datalist.clear();
				}
				tmpdataArrayList = (ArrayList<getlishichakandata>) msg.obj;
				datalist.addAll(tmpdataArrayList);
			} else {
				Tools.ShowToast(lishichakanactivity.this, "数据获取不成功，请确认网络是否已经连接");
			}
			//通知listView刷新数据完毕；
			mylist1.dataComplate(tmpdataArrayList.size(), 0);
			//更新数据
			flaAdapter.notifyDataSetChanged();
		}

	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {	
			// No break here: after a request 1 result the code falls into case 5, where RESULT_OK
			// (-1) never equals 6, so only one reload happens.
			case 1:
				if (resultCode == RESULT_OK) {
					isRefresh = true;
					strCurrentPage = "1";
					getlishijilu();
				}
			case 5:
				if (resultCode == 6) {			
					// Result code 6 is taken as a chosen company; data must then be non-null and
					// hold the name under the key name.
					comname =(String) data.getExtras().getSerializable(
							"name");
					isRefresh = true;
					strCurrentPage = "1";
					getlishijilu();
				}
				break;
			default:
				break;
		}

	}
}
