/*
 * Fragment with two grids: custom modules that open a web page, and guide categories that open a
 * list or a search screen. onActivityCreated builds both grids around empty lists, sets isRefresh,
 * then starts two asynchronous fetches whose replies are expected at two handlers. Each handler
 * refills the list its adapter shares and calls notifyDataSetChanged; isRefresh is never reset, so
 * every reply replaces its list rather than adding to it.
 */
package com.renvora.jngs.zidingyimokuai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.banshizhinan.BSZNListActivity;
import com.renvora.jngs.banshizhinan.BSZNListActivity_sousuo;
import com.renvora.jngs.banshizhinan.getBSZNlistItems;
import com.renvora.jngs.banshizhinan.single_BSZN_data;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZidingyiMainActivity extends Fragment {
	public static int MODULE_TYPE = 103;

	private BSZNgridviewAdapter bsznAdapter;
	private ZidingyiviewAdapter PolicyAdapter;
	private ArrayList<single_BSZN_data> arrPolicy_bszn;
	private ArrayList<singlezidingyidata> arrPolicy;

	private ZidingyiGridView Policyview;
	private ZidingyiGridView Policyview_bszn;

	private boolean isRefresh;
	public String strCurrentPage = "1";

	private String policy_type = "";

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zidingyi_main, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Views are found through getActivity().findViewById, so this fragment's layout must
		// already be attached to the activity's view tree.
		super.onActivityCreated(savedInstanceState);
		
		// Both grids and their lists are created before either fetch starts, because the handlers
		// write into those lists.
		PreparePullListView();
		Banshizhinanview();
		
		isRefresh = true;
		getbanshizhinanData();
		getCooperationData();
	}

	// 自定义模块网格，点击后打开对应网页
	private void PreparePullListView() {

		arrPolicy = new ArrayList<singlezidingyidata>();

		Policyview = (ZidingyiGridView) getActivity().findViewById(
				R.id.zidingyiview);
		PolicyAdapter = new ZidingyiviewAdapter(getActivity(), arrPolicy);
		Policyview.setAdapter(PolicyAdapter);

		Policyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes arrPolicy directly, since the adapter shows the whole list.
				singlezidingyidata szd = arrPolicy.get(position);
				Intent intent = new Intent(getActivity(),
						Web_public_Activity.class);
				intent.putExtra("URL", szd.contenturl);
				intent.putExtra("TITLE", szd.title);
				startActivity(intent);

			}

		});

	}

	// 办事指南网格，"搜索"项打开搜索页，其余打开分类列表
	private void Banshizhinanview() {

		arrPolicy_bszn = new ArrayList<single_BSZN_data>();
		
		Policyview_bszn = (ZidingyiGridView) getActivity().findViewById(R.id.banshizhinan_gridview);
		bsznAdapter = new BSZNgridviewAdapter(getActivity(), arrPolicy_bszn);
		Policyview_bszn.setAdapter(bsznAdapter);
		
		Policyview_bszn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				single_BSZN_data sbd=arrPolicy_bszn.get(position);
				
				// An entry titled "搜索" opens the guide search screen with no extras; any other
				// entry passes its id as "aid" and its title as "apptitle".
				if (sbd.title.equals("搜索")) {
					Intent myIntent = new Intent(getActivity(),BSZNListActivity_sousuo.class);
					startActivity(myIntent);
				} else{
					Intent myIntent = new Intent(getActivity(),BSZNListActivity.class);
					myIntent.putExtra("aid", sbd.id);
					myIntent.putExtra("apptitle", sbd.title);
					startActivity(myIntent);
				}
			}

		});

	}

	private void getbanshizhinanData() {
		getBSZNlistItems gwifin = new getBSZNlistItems();
		gwifin.currentPage = strCurrentPage;
		gwifin.dataHandler = banshizhinantHandler;
		gwifin.aid = "0";
		gwifin.RunDataAsync();

	}

	/**
	 * Built with the no-argument Handler constructor, so it handles messages on the looper of the
	 * thread that creates this fragment.
	 */
	private Handler banshizhinantHandler = new Handler() {

		public void handleMessage(Message msg) {

			// The clear runs before the message type is checked, so with isRefresh set any message
			// first empties the list.
			if (isRefresh) {
				arrPolicy_bszn.clear();
			}
			switch (msg.what) {
			// Only what 0 is handled; a failed cast or a null list throws inside the try and ends
			// in the error toast.
			case 0:
				try {
					@SuppressWarnings("unchecked")
					ArrayList<single_BSZN_data> tmpArrayList = (ArrayList<single_BSZN_data>) msg.obj;

					arrPolicy_bszn.addAll(tmpArrayList);

					bsznAdapter.notifyDataSetChanged();

				} catch (Exception e) {
					Toast.makeText(getActivity(), "数据获取出错！",
							Toast.LENGTH_SHORT).show();
					bsznAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	private void getCooperationData() {

		getZidingyiData getselldata = new getZidingyiData();
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();

	}

	private Handler PolicyTypeDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<singlezidingyidata> tmpdata = new ArrayList<singlezidingyidata>();
			// arg1 0 carries the rows in obj; any other value leaves arrPolicy unchanged and shows
			// a network toast.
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
