/*
 * Convenience-lookup screen: one grid of singlezidingyidata entries, each opening its contenturl
 * in a web page screen. onCreate builds the grid around an empty list, then starts a single fetch
 * of page 1 whose reply is expected at PolicyTypeDataHandler, which refills that shared list and
 * notifies the adapter.
 */
package com.renvora.jngs.zidingyimokuai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

//便民查询
public class bianminchaxunActivity extends AbstractCwdtActivity{
	public static int MODULE_TYPE = 103;

	private ZidingyiviewAdapter PolicyAdapter;
	private ArrayList<singlezidingyidata> arrPolicy;

	
	private ZidingyiGridView Policyview;
	

	private boolean isRefresh;
	public String strCurrentPage = "1";

	

	private String policy_type = "";

protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bianminchaxun_main);	
		PrepareComponents();
		Intent intent=this.getIntent();
		// The title is changed only when the launcher passed "cntitle".
		if(intent.getStringExtra("cntitle")!=null){
			SetAppTitle(intent.getStringExtra("cntitle"));
		}
		// The adapter and its list must exist before the fetch starts, since the handler writes to
		// them.
		PreparePullListView();
		
		isRefresh = true;
		getCooperationData();
	}


	// 便民查询
	private void PreparePullListView() {

		arrPolicy = new ArrayList<singlezidingyidata>();

		Policyview = (ZidingyiGridView)findViewById(R.id.zidingyiview);
		PolicyAdapter = new ZidingyiviewAdapter(this, arrPolicy);
		Policyview.setAdapter(PolicyAdapter);

		Policyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				singlezidingyidata szd = arrPolicy.get(position);
				Intent intent = new Intent(bianminchaxunActivity.this,
						Web_public_Activity.class);
				intent.putExtra("URL", szd.contenturl);
				intent.putExtra("TITLE", szd.title);
				startActivity(intent);

			}

		});

	}

	private void getCooperationData() {

		getZidingyiData getselldata = new getZidingyiData();
		getselldata.dataHandler = PolicyTypeDataHandler;
		// The page is fixed at "1" here rather than taken from strCurrentPage.
		getselldata.currentPage = "1";
		getselldata.RunDataAsync();

	}

	private Handler PolicyTypeDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<singlezidingyidata> tmpdata = new ArrayList<singlezidingyidata>();
			// On arg1 0 the list in obj replaces the current rows, because isRefresh was set in
			// onCreate; otherwise a network toast shows and the rows stay.
			if (msg.arg1 == 0) {

				if (isRefresh) {
					arrPolicy.clear();
				}
				tmpdata = (ArrayList<singlezidingyidata>) (msg.obj);
				arrPolicy.addAll(tmpdata);
				

			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			PolicyAdapter.notifyDataSetChanged();

		}
	};

}
