/*
 * Shows the performance indicators for the current quarter in a pull-to-refresh list. On creation
 * it first requests the current quarter; only when jiduHandler reports success does it request the
 * indicator list, filtering by Const.nowjidu_id. PolicyTypeDataHandler then adds the results to
 * arrPolicy, the same list object the adapter holds. Tapping a row either returns the indicator to
 * the caller, when the activity was started with a "getzhibiaoflag" extra, or opens a detail
 * screen chosen by zblx and then sjly.
 */
package com.renvora.jings.jixiaozhibiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jings.renwuguanli.getzhibiaofenleiData;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jings.renwuguanli.zhibiaoqiye_list_activity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class jixiaozhibiao_main_Activity extends AbstractCwdtActivity {

	private PullToRefreshListView Policylist;
	private ArrayList<singlezhibiaoqiyexuanzedata> arrPolicy;
	private jixiaozhibiao_Adapter PolicyAdapter;
	/**
	 * Set to true by pull-to-refresh; while it is true, a successful load clears arrPolicy before
	 * adding the new rows.
	 */
	private boolean isRefresh;
	@SuppressWarnings("unused")
	private String policy_type = ""; // 分类
	/**
	 * The page number sent with both requests; a refresh resets it to "1".
	 */
	public String strCurrentPage = "1";
	private String leibie_data;

	private TextView chakan_btn;
	private  String sta = "";
	/**
	 * Set to "1" in onCreate to put the activity in pick mode, where a tap returns the item
	 * instead of opening a screen.
	 */
	private String strGetZhiBiaoFlag = "0";
	/**
	 * The layout is set and the components are prepared before the list view is looked up. The
	 * quarter request is started here, but the list itself is loaded only from jiduHandler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhibiaoxuanze_activity);
		PrepareComponents();
		String	tempstr = this.getIntent().getStringExtra("getzhibiaoflag");
		// Any non-null extra, even an empty string, turns on pick mode; its value is not read.
		if (tempstr != null) strGetZhiBiaoFlag = "1";
		nowjidu();

		this.SetAppTitle("绩效指标");
		PreparePullListView();
		chakan_btn=(TextView)findViewById(R.id.chakan_btn);
		chakan_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(jixiaozhibiao_main_Activity.this,zb_jixiaofenxi_Activity.class);
				startActivity(intent);
			}
		});

	}
	/**
	 * An arg1 of 0 means the quarter request succeeded, and only then is the indicator list
	 * fetched; any other value shows a network toast.
	 */
	private  Handler jiduHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				gethangyeleixingData();
			} else
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
		}
	};

	/**
	 * tmpdataArrayList starts out empty, so on failure the list view is told that 0 rows arrived
	 * and arrPolicy is left unchanged.
	 */
	@SuppressLint("HandlerLeak")
	private	Handler PolicyTypeDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singlezhibiaoqiyexuanzedata> tmpdataArrayList = new ArrayList<singlezhibiaoqiyexuanzedata>();
			if (msg.arg1 == 0) {
				// Clearing happens only on success, so a failed refresh keeps the rows that were
				// already shown.
				if (isRefresh) {
					arrPolicy.clear();
				}
				Bundle data = new Bundle();
				data = (Bundle)msg.obj;
				// The result bundle carries the rows under "basezbdata" and the category under
				// "leibie".
				tmpdataArrayList = (ArrayList<singlezhibiaoqiyexuanzedata>)data.get("basezbdata");
				leibie_data = (String)data.get("leibie");
				arrPolicy.addAll(tmpdataArrayList);
			} else
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			Policylist.dataComplate(tmpdataArrayList.size(),
					0);
			// arrPolicy is changed in place, so the adapter, which holds the same object, only
			// needs to be notified.
			PolicyAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * 准备上拉刷新控件
	 */
	private void PreparePullListView() {
		// This list instance is shared with the adapter; the handler must add to it rather than
		// replace it, or the adapter would keep showing the old object.
		arrPolicy = new ArrayList<singlezhibiaoqiyexuanzedata>();
		Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);

		PolicyAdapter = new jixiaozhibiao_Adapter(this,
				arrPolicy);

		Policylist.setAdapter(PolicyAdapter);
		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// A pull restarts from page 1 and marks the next successful result to replace the
				// current rows.
				isRefresh = true;
				strCurrentPage = "1";
				gethangyeleixingData();
			}
		});
		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				singlezhibiaoqiyexuanzedata zhibiaodata = new singlezhibiaoqiyexuanzedata();
				// The tag set in the adapter's getView holds the tapped row's item.
				zhibiaodata = (singlezhibiaoqiyexuanzedata) arg1.getTag();
				ArrayList<singlezhibiaojsondata> zbsjdata=new ArrayList<>();
				String nsreportbase = "";
				try {
					// The target value is the first zbsj entry's value, or "" when it can't be
					// read; it is sent on as wanchengliang.
					nsreportbase = (getjsondata(zhibiaodata.zbsj).get(0).value);
				} catch (Exception err) {
				}
				try {
					// Header and footer rows are ignored.
					if(Policylist.isHeaderOrFooter(arg1)){
					}else{
						// In pick mode the item is returned under "zhibiaodata" with RESULT_OK,
						// and the activity closes.
						if(strGetZhiBiaoFlag.equals("1"))
						{
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putSerializable("zhibiaodata",zhibiaodata);
							intent.putExtras(bundle);
							jixiaozhibiao_main_Activity.this.setResult(Activity.RESULT_OK,intent);
							jixiaozhibiao_main_Activity.this.finish();
						}
						else{
							// A zblx of "2" always opens zhibiao_zhikan_Activity. Otherwise the
							// screen depends on sjly: 自填报 and 自提交 open their own lists, 执法任务 and
							// 日常检查 open zhibiaoqiye_list_activity with "sta" set to "3" or "4",
							// and any other sjly does nothing.
							if("2".equals(zhibiaodata.zblx)){
								// zbsj is parsed only when it is non-empty; otherwise an empty
								// zbsjdata list is sent.
								if(!"".equals(zhibiaodata.zbsj)){
									zbsjdata=getjsondata(zhibiaodata.zbsj);
								}
								zhibiaodata.wanchengliang = nsreportbase;
								Bundle bundle = new Bundle();
								bundle.putSerializable("zhibiaodata",zhibiaodata);
								bundle.putSerializable("zbsjdata",zbsjdata);
								Intent intent = new Intent(jixiaozhibiao_main_Activity.this, zhibiao_zhikan_Activity.class);
								intent.putExtras(bundle);
								if (!"2".equals(zhibiaodata.leibie)){
									intent.putExtra("zbmc",zhibiaodata.kpimingcheng);
								}else{
									intent.putExtra("zbmc",zhibiaodata.zbmc);
								}
								intent.putExtra("zb_id",zhibiaodata.gerenzbid);
								startActivity(intent);

							}else{
								if("自填报".equals(zhibiaodata.sjly)){
									if(!"".equals(zhibiaodata.zbsj)){
										zbsjdata=getjsondata(zhibiaodata.zbsj);
									}
									zhibiaodata.wanchengliang = nsreportbase;
									Bundle bundle = new Bundle();
									bundle.putSerializable("zhibiaodata",zhibiaodata);
									bundle.putSerializable("zbsjdata",zbsjdata);
									Intent intent = new Intent(jixiaozhibiao_main_Activity.this, zitianbao_list_Activity.class);
									intent.putExtras(bundle);
									if (!"2".equals(zhibiaodata.leibie)){
										intent.putExtra("zbmc",zhibiaodata.kpimingcheng);
									}else{
										intent.putExtra("zbmc",zhibiaodata.zbmc);
									}
									intent.putExtra("zb_id",zhibiaodata.gerenzbid);
									startActivity(intent);
								}
								if("自提交".equals(zhibiaodata.sjly)){
									if(!"".equals(zhibiaodata.zbsj)){
										zbsjdata=getjsondata(zhibiaodata.zbsj);
									}
									zhibiaodata.wanchengliang = nsreportbase;
									Bundle bundle = new Bundle();
									bundle.putSerializable("zhibiaodata",zhibiaodata);
									bundle.putSerializable("zbsjdata",zbsjdata);
									Intent  intent = new Intent(jixiaozhibiao_main_Activity.this, zitijiao_list_Activity.class);
									intent.putExtras(bundle);
									if (!"2".equals(zhibiaodata.leibie)){
										intent.putExtra("zbmc",zhibiaodata.kpimingcheng);
									}else{
										intent.putExtra("zbmc",zhibiaodata.zbmc);
									}
									intent.putExtra("zb_id",zhibiaodata.gerenzbid);
									startActivity(intent);
								}
								// This branch and the 日常检查 branch do not parse zbsj, so the
								// zbsjdata they send is still the empty list created above.
								if("执法任务".equals(zhibiaodata.sjly)){
									zhibiaodata.wanchengliang = nsreportbase;
									Bundle bundle = new Bundle();
									bundle.putSerializable("zhibiaodata",zhibiaodata);
									bundle.putSerializable("zbsjdata", zbsjdata);
									Intent intent =new Intent(jixiaozhibiao_main_Activity.this, zhibiaoqiye_list_activity.class);
									intent.putExtra("sta", "3");
									intent.putExtra("zb_id",zhibiaodata.gerenzbid);
									intent.putExtras(bundle);
									startActivity(intent);
								}
								if("日常检查".equals(zhibiaodata.sjly)){
									zhibiaodata.wanchengliang = nsreportbase;
									Bundle bundle = new Bundle();
									bundle.putSerializable("zhibiaodata",zhibiaodata);
									bundle.putSerializable("zbsjdata", zbsjdata);
									Intent intent =new Intent(jixiaozhibiao_main_Activity.this, zhibiaoqiye_list_activity.class);
									intent.putExtra("sta", "4");
									intent.putExtras(bundle);
									intent.putExtra("zb_id",zhibiaodata.gerenzbid);
									startActivity(intent);
								}
							}
						}
					}
				}
				catch (Exception e) {
				}
			}
		});

	}
	/**
	 * Same parsing as the adapter's getjsondata: on a parse error it returns the objects read
	 * before the error, and never returns null.
	 */
	public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata){
		ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(jsondata);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				singlezhibiaojsondata datas=new singlezhibiaojsondata();
				datas.fromJson(jsonObject);
				zhibiaojsondata.add(datas);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhibiaojsondata;
	}
	/**
	 * 数据获取异步数据
	 */
	public void gethangyeleixingData() {
		// Requests one page of indicators with guolv "0", filtered by Const.nowjidu_id; the rows
		// come back to PolicyTypeDataHandler.
		getzhibiaofenleiData getselldata = new getzhibiaofenleiData();
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.guolv="0";
		//限制为当前季度
		getselldata.jidu=Const.nowjidu_id;
		getselldata.RunDataAsync();
	}

	/**
	 * 数据获取异步数据
	 */
	public void nowjidu() {
		// isnow "1" asks for the current quarter only; the result goes to jiduHandler, which
		// starts the indicator load.
		getjiduxuanzeData getselldata = new getjiduxuanzeData();
		getselldata.dataHandler=jiduHandler;
		//限制为当前季度
		getselldata.isnow="1";
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();
	}
}
