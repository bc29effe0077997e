/*
 * Shows the attendance log inspection list for the current user's department. Loading happens in a
 * fixed order. nowjidu first requests the current quarter, and only if that succeeds does
 * jiduHandler call gethangyeleixingData to fetch the list. PolicyTypeDataHandler then merges each
 * list result into arrPolicy, which backs the adapter. Pull-to-refresh reloads page one, and
 * tapping a row opens XuanZhe_KeShi_RenYuanActitity with that row's item.
 */
package com.renvora.jings.extducha;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BanGongShiKaoZhiDuChaActivity extends AbstractCwdtActivity {

	private jianfenAdapter PolicyAdapter;
	private ArrayList<singlejianfendata> arrPolicy;
	private PullToRefreshListView Policylist;
	private boolean isRefresh;

	private String leibie_data;
	private String policy_type = "";
	public String strCurrentPage = "1";
	private TextView chakan_btn;
	private String sta = "";

	private String strGetZhiBiaoFlag = "0";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhibiaoxuanze_activity);
		PrepareComponents();
		
		String tempstr = this.getIntent().getStringExtra("getzhibiaoflag");
		// Only the presence of the "getzhibiaoflag" extra matters. Any non-null value turns the
		// flag from "0" into "1".
		if (tempstr != null){
			strGetZhiBiaoFlag = "1";
		}
		
		// Starting with the quarter lookup means the list is not fetched at startup unless that
		// lookup succeeds.
		nowjidu();
		this.SetAppTitle("考勤日志督查");

		PreparePullListView();
		chakan_btn = (TextView) findViewById(R.id.chakan_btn);
		chakan_btn.setVisibility(View.GONE);
	
	}

	// Once the current quarter has been fetched, load the inspection list
	private Handler jiduHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			ArrayList<jidufendata> tmpdataArrayList = new ArrayList<jidufendata>();
			// If the quarter request fails, only a toast is shown, and the list stays empty until
			// the user pulls to refresh.
			if (msg.arg1 == 0) {

				gethangyeleixingData();
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}

		}
	};
	private Handler PolicyTypeDataHandler = new Handler() {

		public void handleMessage(Message msg) {
			ArrayList<singlejianfendata> tmpdataArrayList = new ArrayList<singlejianfendata>();

			if (msg.arg1 == 0) {
				// A refresh drops the old rows before appending. Otherwise new results are added
				// after the rows already shown.
				if (isRefresh) {
					arrPolicy.clear();
				}
				Bundle bundle = new Bundle();
				bundle = (Bundle) (msg.obj);
				tmpdataArrayList = (ArrayList<singlejianfendata>) bundle.get("basezbdata");
				leibie_data = (String) bundle.get("leibie");
				arrPolicy.addAll(tmpdataArrayList);
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}

			// If the request failed, tmpdataArrayList is still the empty list created above, so
			// the list view is told that zero rows arrived.
			Policylist.dataComplate(tmpdataArrayList.size(), 0);

			PolicyAdapter.notifyDataSetChanged();
		}
	};;

	private void PreparePullListView() {
		arrPolicy = new ArrayList<singlejianfendata>();
		Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new jianfenAdapter(this, arrPolicy);
		Policylist.setAdapter(PolicyAdapter);

		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				// A refresh always restarts paging at page one before refetching.
				strCurrentPage = "1";
				gethangyeleixingData();
			}
		});

		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				singlejianfendata zhibiaodata = new singlejianfendata();
				// The clicked item is read from the tapped row view's tag, not looked up in
				// arrPolicy by position.
				zhibiaodata = (singlejianfendata) arg1.getTag();
				ArrayList<singlejianfendata> arrSingleDepartPolicyData = new ArrayList<singlejianfendata>();

				Intent intent = new Intent(BanGongShiKaoZhiDuChaActivity.this, XuanZhe_KeShi_RenYuanActitity.class);
				intent.putExtra("jianfenitem", zhibiaodata);
				startActivity(intent);

			}
		});
	}

	public ArrayList<singlejianfendata> getjsondata(String jsondata) {
		ArrayList<singlejianfendata> zhibiaojsondata = new ArrayList<singlejianfendata>();
		try {
			// If the JSON is malformed, the exception is only printed. Items parsed before the
			// error are still returned, so the result is never null and may be empty.
			JSONArray jsonArray = new JSONArray(jsondata);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				singlejianfendata datas = new singlejianfendata();
				datas.fromJson(jsonObject);
				zhibiaojsondata.add(datas);
			}
			return zhibiaojsondata;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhibiaojsondata;
	}

	public void gethangyeleixingData() {
		getKaoZhiDuChaData getselldata = new getKaoZhiDuChaData();
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = strCurrentPage;
		// The department comes from the global Const.curUserInfo, which must be filled in before
		// this runs.
		getselldata.keshiid = Const.curUserInfo.department_id;
		getselldata.RunDataAsync();
	}
	
	 public void nowjidu(){  
	    	getjiduxuanzeData getselldata = new getjiduxuanzeData();
			getselldata.dataHandler = jiduHandler;
			// Setting isnow to "1" asks for the current quarter. It reuses strCurrentPage, the
			// same page value the list request uses.
			getselldata.isnow = "1";
			getselldata.currentPage = strCurrentPage;
			getselldata.RunDataAsync();
	    }

}
