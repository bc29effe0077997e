/*
 * Builds the daily supervision menu screen: four fixed grids of inspection categories defined in
 * code, plus any number of server-driven grids, one per group, added below them. Each tile tap
 * starts a category-specific activity (or one resolved by class name) and passes the tile's title,
 * classname and itemid as extras, usually with the selected company under "company". onCreate must
 * run prepareGridView before prepareToolsDatas, because the lists and adapters that
 * prepareToolsDatas fills are created there, and pullListView must bind gridview_l before the
 * async fetch answers into PolicyTypeDataHandler. The click handlers read the qiyedata field when
 * the tap happens, so the company that onCreate swaps in afterwards still reaches every screen
 * opened later.
 */
package com.renvora.jings.richangjianguan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvora.jings.baojianshipinshengchan.Baojianshipin_one_Activity;
import com.renvora.jings.calculatemachinecheck.CalculateMachineCheck_one_Activity;
import com.renvora.jings.canyinfuwu.CanYinFuWu_one_Activity;
import com.renvora.jings.companyproduct.CompanyProduct_one_Activity;
import com.renvora.jings.ercigongshui.Ercigongshui_one_Activity;
import com.renvora.jings.ercigongshui.WorkReportDayinMainActivity;
import com.renvora.jings.gongyechanpin.GongYeChanPin_one_Activity;
import com.renvora.jings.huazhuangpin.Huazhuangpin_one_Activity;
import com.renvora.jings.jianyanjiance.JianYanJianCe_one_Activity;
import com.renvora.jings.jizhongshigongshui.Jizhongshigongshui_one_Activity;
import com.renvora.jings.putongzhiji.PuTongZhiJi_one_Activity;
import com.renvora.jings.qixieshengchanqiye.QiXieShengChanQiYe_one_Activity;
import com.renvora.jings.richangjiandumedical.RiChangJianDuMedical_one_Activity;
import com.renvora.jings.shipinshengchan.ShiPinShengChan_one_Activity;
import com.renvora.jings.shipinxiaoshou.Shipinxiaoshou_one_Activity;
import com.renvora.jings.shipinxiaotandian.Shipinxiaotandian_one_Activity;
import com.renvora.jings.shipinxiaozuofang.Shipinxiaozuofang_one_Activity;
import com.renvora.jings.xiaocanyin.Xiaocanyin_one_Activity;
import com.renvora.jings.xuexiaoweisheng.Xuexiaoweisheng_one_Activity;
import com.renvora.jings.youeryuanweisheng.Youeryuanweisheng_one_Activity;
import com.renvora.jings.zhongyaoyinpian.Zhongyaoyinpian_one_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.lianzheng.HomePageGridViewAdapter;
import com.renvora.jngs.zidingyimokuai.ZidingyiGridView;
import com.renvora.market.MainZZZT;
import com.renvora.market.RichangRenyuanChaxunList;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RichangjianchaActivity extends AbstractCwdtActivity {

	private GridView myGridView1;
	private GridView myGridView2;
	private GridView myGridView3;
	private GridView myGridView4;
	/**
	 * One adapter per fixed grid, each built over the matching ToolsItems list so that adding maps
	 * to the list and calling notifyDataSetChanged updates the grid.
	 */
	private HomePageGridViewAdapter saItem1;
	private HomePageGridViewAdapter saItem2;
	private HomePageGridViewAdapter saItem3;
	private HomePageGridViewAdapter saItem4;
	/**
	 * Tile rows for the four fixed grids; a grid's click position indexes straight into its list,
	 * so the list order is the on-screen order.
	 */
	private ArrayList<HashMap<String, Object>> ToolsItems1;
	private ArrayList<HashMap<String, Object>> ToolsItems2;
	private ArrayList<HashMap<String, Object>> ToolsItems3;
	private ArrayList<HashMap<String, Object>> ToolsItems4;
	private TextView tv_apptitle;
	/**
	 * Container that receives one inflated view per server-side group; views are appended in the
	 * order PreparePullListView is called.
	 */
	private LinearLayout gridview_l;
	private PopupWindow popuWindow1;
	private View contentView1;
	private boolean isRefresh;

	/**
	 * Company carried into every inspection screen; starts as an empty instance and is replaced in
	 * onCreate when the launching intent supplies one.
	 */
	private singleAddCheckUnits qiyedata = new singleAddCheckUnits();


	/**
	 * Distinct group ids from the last result, sorted; index j here matches index j of zdatalist.
	 */
	ArrayList<String> msgtypeArrayList = new ArrayList<String>();
	/**
	 * Items bucketed by group, in the same order as msgtypeArrayList.
	 */
	List<ArrayList<singzidingyigridviewdata>> zdatalist = new ArrayList<ArrayList<singzidingyigridviewdata>>();
	/**
	 * Receives the custom-grid result on the main thread as an ArrayList in msg.obj, groups it by
	 * fenzuid, sorts the groups and inflates one grid per group into gridview_l.
	 */
	private Handler PolicyTypeDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<String> msgtypeList = new ArrayList<String>();
			// arg1 of 0 marks a fresh result, so both accumulated lists are emptied before the new
			// data is grouped; any other value keeps the ids and groups already held.
			if (msg.arg1 == 0) { // 处理最初的数据
				msgtypeArrayList.clear();
				zdatalist.clear();
			}
			// The cast assumes the sender always puts an ArrayList of singzidingyigridviewdata in
			// obj.
			ArrayList<singzidingyigridviewdata> tmpdataArrayList = (ArrayList<singzidingyigridviewdata>) msg.obj;

			if (tmpdataArrayList.size() > 0) {
				for (int i = 0; i < tmpdataArrayList.size(); i++) {
					// Items whose group id is the empty string or "0" are skipped here, so they
					// never get a group id and are never shown in any custom grid.
					if (!"".equals(tmpdataArrayList.get(i).fenzuid) && !"0".equals(tmpdataArrayList.get(i).fenzuid)) {
						msgtypeList.add(tmpdataArrayList.get(i).fenzuid);
					}
				}
			}
			// The HashSet drops repeated ids while the list keeps the first-seen order, e.g.
			// "3","1","3" becomes "3","1" before sorting.
			Set set = new HashSet();
			for (String cd : msgtypeList) {
				if (set.add(cd))
					msgtypeArrayList.add(cd);
			}

			// 返回的数据按 分组ID 排序
			if (msgtypeArrayList.size() > 0) {
				// Orders ids by length first and only then by string comparison, so numeric ids
				// without leading zeros sort by value: "10","2","9" becomes "2","9","10", where a
				// plain string sort would give "10","2","9".
				Collections.sort(msgtypeArrayList, new Comparator<String>() {
					@Override
					public int compare(String s1, String s2) {
						// A null on either side yields -1, placing the first argument ahead; ids
						// reaching this point came from items that passed the non-empty filter.
						int result = -1;
						if (s1 == null || s2 == null)
							return result;
						int l1 = s1.length();
						int l2 = s2.length();
						if (l1 > l2) {
							return 1;
						} else if (l1 < l2) {
							return -1;
						} else if (s1.compareTo(s2) > 0) {
							return 1;
						} else if (s1.compareTo(s2) < 0) {
							return -1;
						} else if (s1.compareTo(s2) == 0) {
							return 0;
						}
						return 0;
					}
				});
				// For each sorted id, collects every item with that fenzuid in its original order;
				// every bucket holds at least one item because each id came from some item.
				for (int j = 0; j < msgtypeArrayList.size(); j++) {
					ArrayList<singzidingyigridviewdata> tmpList = new ArrayList<singzidingyigridviewdata>();
					for (int k = 0; k < tmpdataArrayList.size(); k++) {
						// An exception while comparing one item is swallowed, so that item is
						// simply left out of the group and the loop goes on.
						try {
						if (msgtypeArrayList.get(j).equals(tmpdataArrayList.get(k).fenzuid)) {
							tmpList.add(tmpdataArrayList.get(k));
						}
					}catch (Exception e){
						
					}
					}
					// Added after its inner loop ends, so zdatalist's positions line up with
					// msgtypeArrayList's.
					zdatalist.add(tmpList);
				}

				// Inflates the groups in sorted id order, so the lowest id ends up nearest the
				// fixed grids.
				if (zdatalist.size() > 0) {
					for (int p = 0; p < zdatalist.size(); p++) {
						PreparePullListView(zdatalist.get(p), p);
					}
				}
			}
		}
	};

	/**
	 * Inflates one titled grid for a group of items and appends it to gridview_l; tapping a tile
	 * opens the activity named by its classname, or Ercigongshui_one_Activity when classname is
	 * empty.
	 */
	private void PreparePullListView(final ArrayList<singzidingyigridviewdata> arrPolicy, int p) {

		// Inflated with no parent, so the view only joins the hierarchy when addView is called at
		// the end.
		View convertView = LayoutInflater.from(getApplication()).inflate(R.layout.fenzutianjiagridview_fragment, null);// 读取grid页面数据
		TextView leibie = (TextView) convertView.findViewById(R.id.type);

		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.typr_l);
		// The header comes from the first item's fenzuname; on an empty list get(0) throws, the
		// catch swallows it and the title keeps whatever the layout defines.
		try {
			leibie.setText(arrPolicy.get(0).fenzuname);
		} catch (Exception e) {

		}

		ZidingyiGridView Policyview = (ZidingyiGridView) convertView.findViewById(R.id.zidingyiview);
		// The adapter is built over arrPolicy, and the click listener indexes that same list, so
		// position maps directly to the tapped item.
		ZidingyiGridViewAdapter PolicyAdapter = new ZidingyiGridViewAdapter(this, arrPolicy);
		Policyview.setAdapter(PolicyAdapter);
		Policyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
				// Const.wenshudata is shared static state, so it is cleared first to keep a
				// previous tile's documents from reaching the next screen; if the class lookup
				// below fails it is left empty.
				Const.wenshudata.clear();
				singzidingyigridviewdata szd = arrPolicy.get(position);
				Intent intentshipei = null;
				// A non-empty classname is taken as a fully qualified activity class and resolved
				// by reflection, e.g. a value naming one of the *_one_Activity classes opens that
				// screen directly.
				if (!"".equals(szd.classname))// 走文书内容设置界面
				{
					try {
						// If the class cannot be found, nothing is opened.
						intentshipei = new Intent(RichangjianchaActivity.this, Class.forName(szd.classname));
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
						return;
					}
					// Same extras as the fixed grids: title, classname and itemid, read by the
					// opened screen.
					intentshipei.putExtra("cntitle", szd.itemText);
					intentshipei.putExtra("classname", szd.classname);
					intentshipei.putExtra("itemid", szd.itemid);
					// The tapped item's own documents are copied into the shared list just before
					// startActivity, so the opened screen finds them in Const.wenshudata.
					Const.wenshudata.addAll(szd.wenshudata);
					Bundle bundle = new Bundle();
					// The company travels as a Serializable in a separate Bundle merged into the
					// intent's extras.
					bundle.putSerializable("company", qiyedata);
					intentshipei.putExtras(bundle);
					startActivity(intentshipei);
				} else {
					// With no class name the tile falls back to Ercigongshui_one_Activity, still
					// passing the empty classname so the target can see which case applied.
					Intent intent = new Intent(RichangjianchaActivity.this, Ercigongshui_one_Activity.class);
					intent.putExtra("cntitle", szd.itemText);
					intent.putExtra("classname", szd.classname);
					intent.putExtra("itemid", szd.itemid);
					Const.wenshudata.addAll(szd.wenshudata);
					Bundle bundle = new Bundle();
					bundle.putSerializable("company", qiyedata);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}

		});
		// The adapter already wraps the full list; this refresh makes sure the grid draws its
		// current contents.
		PolicyAdapter.notifyDataSetChanged();
		// The group's items are stored as the view's tag, so code holding the view can reach its
		// data.
		convertView.setTag(arrPolicy);
		// Views are stacked in call order, which the handler drives in sorted group order.
		gridview_l.addView(convertView);

	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	/**
	 * Listens only for CheckDocsManage.SEND_COMPLETE_SELECT_SS; must be paired with UnRegisterRev,
	 * since the platform reports a leaked receiver when an activity is destroyed while still
	 * registered.
	 */
	private void regReceiver() {

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
        registerReceiver(CompleteActivity, filter2);

    }

	/**
	 * The field is assigned at construction, so the null check passes and unregisterReceiver runs;
	 * unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	private void UnRegisterRev() {
        if (CompleteActivity != null) {
            unregisterReceiver(CompleteActivity);
        }

    }

	/**
	 * Registered for the completion action; onReceive takes no action when the broadcast arrives.
	 */
	private BroadcastReceiver CompleteActivity = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richang);
		// Layout views are looked up here, so setContentView must run first or every findViewById
		// returns null.
		PrepareComponents();
		// Creates ToolsItems1-4 and saItem1-4; prepareToolsDatas on the next line adds to those
		// lists and would fail on null if this order were reversed.
		prepareGridView();
		prepareToolsDatas();
		regReceiver();
		TextView lishi_tv = (TextView) findViewById(R.id.lishi_tv);
		lishi_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RichangjianchaActivity.this, RichangRenyuanChaxunList.class);
				RichangjianchaActivity.this.startActivity(intent);
			}
		});
		// gridview_l must be bound before getGridView starts the fetch, because the handler adds
		// views into it when the result arrives.
		pullListView();
		getGridView();
		// When Const.iNotifyStatus is positive, announces that the app has opened through a
		// broadcast with a fixed action string.
		if (Const.iNotifyStatus > 0) {
			Intent i = new Intent("com.renvora.marketjgl.BROADCAST_APPLICATION_OPENED");
			this.sendBroadcast(i);
		}

		// Expects the launching intent to carry an extras Bundle; when it has no "company" entry
		// the default empty qiyedata is kept rather than being replaced with null.
		singleAddCheckUnits yixuanqiyedata = (singleAddCheckUnits) getIntent().getExtras().getSerializable("company");
		if (yixuanqiyedata != null) {
			qiyedata = yixuanqiyedata;
		}
		// Stores an empty itemid in shared data each time this screen is created.
		GlobalData.SetSharedData(getApplicationContext(), "itemid", "");
	}

	/**
	 * Requests the first page of custom grid data; results come back through
	 * PolicyTypeDataHandler, whose arg1 0 path resets the grouped state.
	 */
	private void getGridView() {
		getZidingyigridview getZidingyigridview1 = new getZidingyigridview();
		getZidingyigridview1.currentPage = "1";
		getZidingyigridview1.dataHandler = PolicyTypeDataHandler;
		getZidingyigridview1.RunDataAsync();
	}

	/**
	 * Only binds the container; the custom grids are added later by PreparePullListView.
	 */
	private void pullListView() {
		gridview_l = (LinearLayout) findViewById(R.id.gridview_l);
	}

	/**
	 * Sets the title and fills the four fixed tile lists, then refreshes their adapters. In each
	 * map itemImage and itemText are drawn by the adapter, while classname and itemid are handed
	 * to the listeners, where itemid picks the switch case.
	 */
	public void prepareToolsDatas() {
		this.tv_apptitle = (TextView) findViewById(R.id.apptitle);
		this.tv_apptitle.setText("日常监管");
		HashMap<String, Object> mapItem1, mapItem2, mapItem3, mapItem4, mapItem5, mapItem6, mapItem7, mapItem10, mapItem11,
				mapItem12, mapItem13, mapItem14, mapItem15, mapItem16, mapItem17, mapItem18, mapItem19, mapItem20, mapItem21,
				mapItem22, mapItem23, mapItem24, mapItem25, mapItem26, mapItem27, mapItem28, mapItem29, mapItem30, mapItem31,
				mapItem32, mapItem33, mapItem34,mapItem35,mapItem36,mapItem37,mapItem38,mapItem100,mapItem110;
		// 小食品店
		mapItem1 = new HashMap<String, Object>();
		// Every tile is a map with the same five keys; the listeners call toString on "itemid" and
		// "classname", so a tile placed in a grid must define both.
		mapItem1.put("itemImage", R.drawable.shipin1);
		mapItem1.put("itemText", "小食品店");
		mapItem1.put("classname", "食品经营");
		mapItem1.put("itemid", "1");
		mapItem1.put("classid", "1");
		// 中等以上商超
		mapItem2 = new HashMap<String, Object>();
		mapItem2.put("itemImage", R.drawable.shipin2);
		mapItem2.put("itemText", "中等以上商超");
		mapItem2.put("classname", "食品经营");
		mapItem2.put("itemid", "2");
		mapItem2.put("classid", "1");
		// 小餐饮店
		mapItem3 = new HashMap<String, Object>();
		mapItem3.put("itemImage", R.drawable.shipin3);
		mapItem3.put("itemText", "小餐饮店");
		mapItem3.put("classname", "食品经营");
		mapItem3.put("itemid", "3");
		mapItem3.put("classid", "1");
		// 中等以上餐馆
		mapItem4 = new HashMap<String, Object>();
		mapItem4.put("itemImage", R.drawable.shipin4);
		mapItem4.put("itemText", "中等以上餐馆");
		mapItem4.put("classname", "食品经营");
		mapItem4.put("itemid", "4");
		mapItem4.put("classid", "1");
		// 学校食堂
		mapItem5 = new HashMap<String, Object>();
		mapItem5.put("itemImage", R.drawable.shipin5);
		mapItem5.put("classname", "食品经营");
		mapItem5.put("itemText", "学校食堂");
		mapItem5.put("itemid", "5");
		mapItem5.put("classid", "1");
		// 药品批发
		mapItem6 = new HashMap<String, Object>();
		mapItem6.put("itemImage", R.drawable.rc_yaopin);
		mapItem6.put("itemText", "药品批发");
		mapItem6.put("classname", "药械经营");
		mapItem6.put("itemid", "6");
		mapItem6.put("classid", "2");
		// 药品零售
		mapItem7 = new HashMap<String, Object>();
		mapItem7.put("itemImage", R.drawable.rc_yiliaojingying);
		mapItem7.put("itemText", "药品零售");
		mapItem7.put("classname", "药械经营");
		mapItem7.put("itemid", "7");
		mapItem7.put("classid", "2");
		// 校外托管
		mapItem10 = new HashMap<String, Object>();
		mapItem10.put("itemImage", R.drawable.rc_xiaowai);
		mapItem10.put("itemText", "校外托管");
		mapItem10.put("classname", "食品经营");
		mapItem10.put("itemid", "10");
		mapItem10.put("classid", "1");
		// 医疗器械
		mapItem11 = new HashMap<String, Object>();
		mapItem11.put("itemImage", R.drawable.yiliao3);
		// This tile's itemid is "8", not 11; the grid 2 listener switches on that value and opens
		// the unit info screen with case 8.
		mapItem11.put("itemText", "医疗器械\n经营");
		mapItem11.put("classname", "药械经营");
		mapItem11.put("itemid", "8");
		mapItem11.put("classid", "2");

		// 食品销售
		mapItem12 = new HashMap<String, Object>();
		mapItem12.put("itemImage", R.drawable.rc_shipinxiaoshou);
		mapItem12.put("itemText", "食品销售");
		mapItem12.put("classname", "食品销售");
		mapItem12.put("itemid", "12");
		mapItem12.put("classid", "2");
		// 餐饮服务
		mapItem13 = new HashMap<String, Object>();
		mapItem13.put("itemImage", R.drawable.rc_canyin);
		mapItem13.put("itemText", "餐饮服务");
		mapItem13.put("classname", "餐饮服务");
		mapItem13.put("itemid", "13");
		mapItem13.put("classid", "2");
		// 食品生产经营
		mapItem14 = new HashMap<String, Object>();
		mapItem14.put("itemImage", R.drawable.rc_shipinshengchan);
		mapItem14.put("itemText", "食品生产\n经营");
		mapItem14.put("classname", "食品生产");
		mapItem14.put("itemid", "14");
		mapItem14.put("classid", "2");

		//保健食品生产
		mapItem100 = new HashMap<String, Object>();
		mapItem100.put("itemImage", R.drawable.rc_shipinshengchan);
		mapItem100.put("itemText", "保健食品\n生产");
		mapItem100.put("classname", "保健食品\n生产");
		// itemid "31" also belongs to the 二次供水 tile, but the two sit in different grids with
		// separate listeners: here it opens Baojianshipin_one_Activity, in grid 4
		// Ercigongshui_one_Activity.
		mapItem100.put("itemid", "31");
		mapItem100.put("classid", "2");

		//化妆品生产
		mapItem110 = new HashMap<String, Object>();
		mapItem110.put("itemImage", R.drawable.rc_shipinshengchan);
		mapItem110.put("itemText", "化妆品生\n产");
		mapItem110.put("classname", "化妆品生\n产");
		mapItem110.put("itemid", "32");
		mapItem110.put("classid", "2");
		//电梯使用单位
		mapItem15 = new HashMap<String, Object>();
		mapItem15.put("itemImage", R.drawable.rc_dianti);
		// This tile's itemid is "9", which the grid 3 listener handles as case 9.
		mapItem15.put("itemText", "电梯使用\n单位");
		mapItem15.put("classname", "特种设备");
		mapItem15.put("itemid", "9");
		mapItem15.put("classid", "3");

		//特种设备生产单位
		mapItem16 = new HashMap<String, Object>();
		mapItem16.put("itemImage", R.drawable.rc_shengchandanwei);
		mapItem16.put("itemText", "特种设备\n生产单位");
		mapItem16.put("classname", "特种设备");
		mapItem16.put("itemid", "16");
		mapItem16.put("classid", "3");
		//压力容器
		mapItem17 = new HashMap<String, Object>();
		mapItem17.put("itemImage", R.drawable.rc_yalirongqi);
		mapItem17.put("itemText", "压力容器");
		mapItem17.put("classname", "特种设备");
		mapItem17.put("itemid", "17");
		mapItem17.put("classid", "3");
		//压力管道
		mapItem18 = new HashMap<String, Object>();
		mapItem18.put("itemImage", R.drawable.rc_yaliguandao);
		mapItem18.put("itemText", "压力管道");
		mapItem18.put("classname", "特种设备");
		mapItem18.put("itemid", "18");
		mapItem18.put("classid", "3");
		//气瓶
		mapItem19 = new HashMap<String, Object>();
		mapItem19.put("itemImage", R.drawable.rc_qiping);
		mapItem19.put("itemText", "气瓶");
		mapItem19.put("classname", "特种设备");
		mapItem19.put("itemid", "19");
		mapItem19.put("classid", "3");
		//起重机械
		mapItem20 = new HashMap<String, Object>();
		mapItem20.put("itemImage", R.drawable.rc_qizhongjiqi);
		mapItem20.put("itemText", "起重机械");
		mapItem20.put("classname", "特种设备");
		mapItem20.put("itemid", "20");
		mapItem20.put("classid", "3");
		//锅炉
		mapItem21 = new HashMap<String, Object>();
		mapItem21.put("itemImage", R.drawable.rc_guolu);
		mapItem21.put("itemText", "锅炉");
		mapItem21.put("classname", "特种设备");
		mapItem21.put("itemid", "21");
		mapItem21.put("classid", "3");
		//场内车辆
		mapItem22 = new HashMap<String, Object>();
		mapItem22.put("itemImage", R.drawable.rc_zhuanyongcheliang);
		mapItem22.put("itemText", "场(厂)内\n专用车辆");
		mapItem22.put("classname", "特种设备");
		mapItem22.put("itemid", "22");
		mapItem22.put("classid", "3");

		// 普通制剂企业
		mapItem23 = new HashMap<String, Object>();
		mapItem23.put("itemImage", R.drawable.rc_putongzhiji);
		mapItem23.put("itemText", "药品生产\n普通制剂");
		mapItem23.put("classname", "药械经营");
		mapItem23.put("itemid", "23");
		mapItem23.put("classid", "3");
		// 中药饮片
		mapItem24 = new HashMap<String, Object>();
		mapItem24.put("itemImage", R.drawable.rc_zhongyao);
		mapItem24.put("itemText", "药品生产\n中药饮片");
		mapItem24.put("classname", "药械经营");
		mapItem24.put("itemid", "24");
		mapItem24.put("classid", "3");
		// 医疗机构
		mapItem25 = new HashMap<String, Object>();
		mapItem25.put("itemImage", R.drawable.rc_yiliaojigou);
		mapItem25.put("itemText", "医疗机构\n日常监督");
		mapItem25.put("classname", "药械经营");
		mapItem25.put("itemid", "25");
		mapItem25.put("classid", "3");
		// 医疗器械生产企业
		mapItem26 = new HashMap<String, Object>();
		mapItem26.put("itemImage", R.drawable.rc_yiliaoqixie);
		mapItem26.put("itemText", "医疗器械\n生产企业");
		mapItem26.put("classname", "药械经营");
		mapItem26.put("itemid", "26");
		mapItem26.put("classid", "3");
		// 备案企业产品
		mapItem27 = new HashMap<String, Object>();
		mapItem27.put("itemImage", R.drawable.rc_beianshengchan);
		mapItem27.put("itemText", "备案企业\n标准监督");
		mapItem27.put("classname", "特种设备");
		mapItem27.put("itemid", "27");
		mapItem27.put("classid", "3");
		// 资质认定
		mapItem28 = new HashMap<String, Object>();
		mapItem28.put("itemImage", R.drawable.rc_jiancejigou);
		mapItem28.put("itemText", "资质认定\n检验检测");
		mapItem28.put("classname", "特种设备");
		mapItem28.put("itemid", "28");
		mapItem28.put("classid", "3");
		// 工业产品检查
		mapItem29 = new HashMap<String, Object>();
		mapItem29.put("itemImage", R.drawable.rc_gongyechanpin);
		mapItem29.put("itemText", "工业产品\n检查");
		mapItem29.put("classname", "特种设备");
		mapItem29.put("itemid", "29");
		mapItem29.put("classid", "3");
		// 强检计量器具
		mapItem30 = new HashMap<String, Object>();
		mapItem30.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem30.put("itemText", "强检计量\n器具检查");
		mapItem30.put("classname", "特种设备");
		mapItem30.put("itemid", "30");
		mapItem30.put("classid", "3");
		//二次供水
		mapItem31 = new HashMap<String, Object>();
		mapItem31.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem31.put("itemText", "二次供水");
		mapItem31.put("classname", "二次供水");
		mapItem31.put("itemid", "31");
		mapItem31.put("classid", "4");
		//自定义表单
		mapItem32 = new HashMap<String, Object>();
		mapItem32.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem32.put("itemText", "自定义表单");
		mapItem32.put("classname", "公共场所\n消毒产品经营");
		mapItem32.put("itemid", "32");
		mapItem32.put("classid", "4");
		//集中式供水
		mapItem33 = new HashMap<String, Object>();
		mapItem33.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem33.put("itemText", "集中式供\n水");
		mapItem33.put("classname", "集中式供\n水");
		mapItem33.put("itemid", "33");
		mapItem33.put("classid", "4");

		//学校卫生
		mapItem34 = new HashMap<String, Object>();
		mapItem34.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem34.put("itemText", "学校卫生\n监督");
		mapItem34.put("classname", "学校卫生\n监督");
		mapItem34.put("itemid", "34");
		mapItem34.put("classid", "4");

		//幼儿园卫生
		mapItem35 = new HashMap<String, Object>();
		mapItem35.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem35.put("itemText", "幼儿园卫\n生监督");
		mapItem35.put("classname", "幼儿园卫\n生监督");
		mapItem35.put("itemid", "35");
		mapItem35.put("classid", "4");

		//食品小摊点
		mapItem36 = new HashMap<String, Object>();
		mapItem36.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem36.put("itemText", "食品小摊\n点");
		mapItem36.put("classname", "食品小摊\n点");
		// The three maps from here on use itemids 38, 39 and 40, and each map is added to both
		// grid 1 and grid 4.
		mapItem36.put("itemid", "38");
		mapItem36.put("classid", "4");

		//食品小作坊
		mapItem37 = new HashMap<String, Object>();
		mapItem37.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem37.put("itemText", "食品小作\n坊");
		mapItem37.put("classname", "食品小作\n坊");
		mapItem37.put("itemid", "39");
		mapItem37.put("classid", "4");

		//小餐饮
		mapItem38 = new HashMap<String, Object>();
		mapItem38.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
		mapItem38.put("itemText", "小餐饮");
		mapItem38.put("classname", "小餐饮");
		mapItem38.put("itemid", "40");
		mapItem38.put("classid", "4");


		// Grid 1 order: food sales, catering, food production, off-campus care, then the three
		// small food categories; position 0 is the itemid 12 tile.
		ToolsItems1.add(mapItem12);
		ToolsItems1.add(mapItem13);
		ToolsItems1.add(mapItem14);
		ToolsItems1.add(mapItem10);
		// The same map objects go into ToolsItems1 and ToolsItems4, so changing one of them alters
		// both grids; a tap in grid 1 opens Ercigongshui_one_Activity, while the same tile in grid
		// 4 opens its dedicated screen.
		ToolsItems1.add(mapItem36);
		ToolsItems1.add(mapItem37);
		ToolsItems1.add(mapItem38);


		// Grid 2 gets the drug and device tiles plus the health food and cosmetics tiles, whose
		// itemids are 31 and 32.
		ToolsItems2.add(mapItem6);
		ToolsItems2.add(mapItem7);
		ToolsItems2.add(mapItem11);
		ToolsItems2.add(mapItem23);
		ToolsItems2.add(mapItem24);
		ToolsItems2.add(mapItem25);
		ToolsItems2.add(mapItem26);
		ToolsItems2.add(mapItem100);
		ToolsItems2.add(mapItem110);


		// Grid 3 holds twelve tiles, every one matched by a case in the grid 3 listener.
		ToolsItems3.add(mapItem15);
		ToolsItems3.add(mapItem16);
		ToolsItems3.add(mapItem17);
		ToolsItems3.add(mapItem18);
		ToolsItems3.add(mapItem19);
		ToolsItems3.add(mapItem20);
		ToolsItems3.add(mapItem21);
		ToolsItems3.add(mapItem22);
		ToolsItems3.add(mapItem27);
		ToolsItems3.add(mapItem28);
		ToolsItems3.add(mapItem29);
		ToolsItems3.add(mapItem30);

		// List 4 feeds myGridView4, whose listener switches on case values 31 to 35 and 38 to 40.
		ToolsItems4.add(mapItem31);
		ToolsItems4.add(mapItem32);
		ToolsItems4.add(mapItem33);
		ToolsItems4.add(mapItem34);
		ToolsItems4.add(mapItem35);
		ToolsItems4.add(mapItem36);
		ToolsItems4.add(mapItem37);
		ToolsItems4.add(mapItem38);

		// The adapters were created over these lists while they were still empty, so each must be
		// told the data changed before the grids show the added tiles.
		saItem1.notifyDataSetChanged();
		saItem2.notifyDataSetChanged();
		saItem3.notifyDataSetChanged();
		saItem4.notifyDataSetChanged();
	}


	/**
	 * Binds the four fixed GridViews, creates their lists and adapters, and attaches one click
	 * listener per grid that maps the tapped tile's itemid to a target activity.
	 */
	private void prepareGridView() {
		this.myGridView1 = (GridView) this
				.findViewById(R.id.gridView_taskmoni);
		this.myGridView2 = (GridView) this
				.findViewById(R.id.gridView_yiliao);
		this.myGridView3 = (GridView) this
				.findViewById(R.id.gridView_dianti);
		this.myGridView4 = (GridView) this
				.findViewById(R.id.gridView_jianchayetai);
		// Lists are created before the adapters because each adapter keeps a reference to its
		// list.
		ToolsItems1 = new ArrayList<HashMap<String, Object>>();
		ToolsItems2 = new ArrayList<HashMap<String, Object>>();
		ToolsItems3 = new ArrayList<HashMap<String, Object>>();
		ToolsItems4 = new ArrayList<HashMap<String, Object>>();
		// Maps "itemImage" to Tools_Item_Image and "itemText" to Tools_Item_Text in
		// richangpage_grid_item; the other keys are never drawn.
		saItem1 = new HomePageGridViewAdapter(this,
				ToolsItems1, R.layout.richangpage_grid_item, new String[] { "itemImage",
				"itemText" }, new int[] { R.id.Tools_Item_Image,
				R.id.Tools_Item_Text });
		saItem2 = new HomePageGridViewAdapter(this,
				ToolsItems2, R.layout.richangpage_grid_item, new String[] { "itemImage",
				"itemText" }, new int[] { R.id.Tools_Item_Image,
				R.id.Tools_Item_Text });
		saItem3 = new HomePageGridViewAdapter(this,
				ToolsItems3, R.layout.richangpage_grid_item, new String[] { "itemImage",
				"itemText" }, new int[] { R.id.Tools_Item_Image,
				R.id.Tools_Item_Text });
		saItem4 = new HomePageGridViewAdapter(this,
				ToolsItems4, R.layout.richangpage_grid_item, new String[] { "itemImage",
				"itemText" }, new int[] { R.id.Tools_Item_Image,
				R.id.Tools_Item_Text });
		// Grid 1 handler: looks up the tapped map by position, parses its itemid and starts the
		// matching screen with title, classname, itemid and the company bundle.
		AdapterView.OnItemClickListener gridlistener1 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				final HashMap<String, Object> itemHashMap = ToolsItems1
						.get(arg2);
				// Integer.valueOf throws NumberFormatException on a non-numeric itemid, so each
				// tile's itemid must be a numeric string.
				Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
				Intent yblsqIntent;
				// An itemid with no matching case starts nothing, because the switch has no
				// default.
				switch (id) {
					case 10: // 校外托管
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "校外托管");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						// Cases 10 to 14 also pass an empty "checktype" extra; the small food
						// cases below do not.
						yblsqIntent.putExtra("checktype", "");
						Bundle bundle2 = new Bundle();
						bundle2.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle2);
						startActivity(yblsqIntent);

						break;
					case 12://食品销售
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Shipinxiaoshou_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "食品销售");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						yblsqIntent.putExtra("checktype", "");
						Bundle bundle = new Bundle();
						bundle.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle);
						startActivity(yblsqIntent);
						break;
					case 13://餐饮服务
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								CanYinFuWu_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "餐饮服务");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						yblsqIntent.putExtra("checktype", "");

						Bundle bundle1 = new Bundle();
						bundle1.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle1);
						startActivity(yblsqIntent);
						break;
					case 14://食品生产
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								ShiPinShengChan_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "食品生产");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						yblsqIntent.putExtra("checktype", "");
						Bundle bundle3 = new Bundle();
						bundle3.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle3);
						startActivity(yblsqIntent);
						break;
					// In grid 1, itemids 38, 39 and 40 all open Ercigongshui_one_Activity and
					// differ only in their title and classname extras.
					case 38://食品小摊点
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Ercigongshui_one_Activity.class);
						yblsqIntent.putExtra("cntitle","食品小摊点");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());

						Bundle bundle5 = new Bundle();
						bundle5.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle5);
						startActivity(yblsqIntent);
						break;

					case 39://食品小作坊
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Ercigongshui_one_Activity.class);
						yblsqIntent.putExtra("cntitle","食品小作坊");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());

						Bundle bundle6 = new Bundle();
						bundle6.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle6);
						startActivity(yblsqIntent);
						break;
					case 40://小餐饮
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Ercigongshui_one_Activity.class);
						yblsqIntent.putExtra("cntitle","小餐饮");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());

						Bundle bundle7 = new Bundle();
						bundle7.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle7);
						startActivity(yblsqIntent);
						break;
				}
			}

		};
		//药
		AdapterView.OnItemClickListener gridlistener2 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				final HashMap<String, Object> itemHashMap = ToolsItems2
						.get(arg2);
				// Same lookup as grid 1, but against ToolsItems2; the index comes from this grid's
				// own adapter.
				Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
				Intent yblsqIntent;
				switch (id) {
					case 6://药品批发
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "药品批发");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle = new Bundle();
						bundle.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle);
						startActivity(yblsqIntent);
						break;
					case 7://药品零售
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "药品零售");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle1 = new Bundle();
						bundle1.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle1);
						startActivity(yblsqIntent);
						break;
					case 8://医疗器械经营
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "医疗器械经营");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle3 = new Bundle();
						bundle3.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle3);
						startActivity(yblsqIntent);
						break;
					case 11://医疗器械经营质量
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								MainZZZT.class);
						yblsqIntent.putExtra("cntitle", "医疗器械经营质量检查");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle2 = new Bundle();
						bundle2.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle2);
						startActivity(yblsqIntent);
						break;

					case 23://普通制剂
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								PuTongZhiJi_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "普通制剂");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle5 = new Bundle();
						bundle5.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle5);
						startActivity(yblsqIntent);
						break;
					case 24://中药饮片
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Zhongyaoyinpian_one_Activity.class);
						yblsqIntent.putExtra("cntitle","中药饮片");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle7 = new Bundle();
						bundle7.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle7);
						startActivity(yblsqIntent);
						break;

					case 25://医疗机构日常监督
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RiChangJianDuMedical_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "医疗机构\n日常监督");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle6 = new Bundle();
						bundle6.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle6);
						startActivity(yblsqIntent);
						break;
					case 26://医疗器械生产企业
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								QiXieShengChanQiYe_one_Activity.class);
						yblsqIntent.putExtra("cntitle","医疗器械\n生产企业");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle8 = new Bundle();
						bundle8.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle8);
						startActivity(yblsqIntent);
						break;

					// Reached by the 保健食品 tile (mapItem100), whose itemid is 31.
					case 31://保健食品生产
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Baojianshipin_one_Activity.class);
						yblsqIntent.putExtra("cntitle","保健食品");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle9 = new Bundle();
						bundle9.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle9);
						startActivity(yblsqIntent);
						break;

					case 32://化妆品生产
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								Huazhuangpin_one_Activity.class);
						yblsqIntent.putExtra("cntitle","化妆品");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						Bundle bundle10 = new Bundle();
						bundle10.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle10);
						startActivity(yblsqIntent);
						break;

				}
			}
		};
		//特种设备经营
		AdapterView.OnItemClickListener gridlistener3 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				final HashMap<String, Object> itemHashMap = ToolsItems3
						.get(arg2);
				// Same position-to-itemid lookup, against ToolsItems3.
				Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
				Intent yblsqIntent;
				switch (id) {
					case 9: //电梯使用单位
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "电梯使用单位");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle4);
						startActivity(yblsqIntent);
						break;
					case 16://特种设备生产单位
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "特种设备\n生产单位");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle5 = new Bundle();
						bundle5.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle5);
						startActivity(yblsqIntent);
						break;
					case 17://压力容器
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "压力容器");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle6 = new Bundle();
						bundle6.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle6);
						startActivity(yblsqIntent);
						break;
					case 18://压力管道
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "压力管道");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle7 = new Bundle();
						bundle7.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle7);
						startActivity(yblsqIntent);
						break;
					case 19://气瓶
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "气瓶");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle8 = new Bundle();
						bundle8.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle8);
						startActivity(yblsqIntent);
						break;
					case 20://起重机械
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "起重机械");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle9 = new Bundle();
						bundle9.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle9);
						startActivity(yblsqIntent);
						break;
					case 21://锅炉
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "锅炉");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle10 = new Bundle();
						bundle10.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle10);
						startActivity(yblsqIntent);
						break;
					case 22://专用车辆
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								RichangjianchaUnitInfoActivity.class);
						yblsqIntent.putExtra("cntitle", "专用机动车辆");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle11 = new Bundle();
						bundle11.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle11);

						startActivity(yblsqIntent);
						break;
					case 27://备案企业产品
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								CompanyProduct_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "备案企业\n产品监督");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle12 = new Bundle();
						bundle12.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle12);
						startActivity(yblsqIntent);
						break;
					// The tile's itemid string is sent as both "classname" and "itemid", and no
					// company bundle is attached.
					case 28://检验检测
						yblsqIntent = new Intent(RichangjianchaActivity.this, JianYanJianCe_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "资质认定\n检验检测");
						yblsqIntent.putExtra("classname",
								itemHashMap.get("itemid").toString());
						yblsqIntent.putExtra("itemid",
								itemHashMap.get("itemid").toString());
						startActivity(yblsqIntent);
						break;
					// Passes the tile's own classname and itemid with no company bundle.
					case 29://工业产品检查
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								GongYeChanPin_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "工业产品\n检查");
						yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
						startActivity(yblsqIntent);
						break;
					case 30://强检器具
						yblsqIntent = new Intent(RichangjianchaActivity.this,
								CalculateMachineCheck_one_Activity.class);
						yblsqIntent.putExtra("cntitle", "强检计量器具检查");
						yblsqIntent.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent.putExtra("itemid", itemHashMap.get("itemid")
								.toString());
						Bundle bundle13 = new Bundle();
						bundle13.putSerializable("company", qiyedata);
						yblsqIntent.putExtras(bundle13);
						startActivity(yblsqIntent);
						break;
				}
			}
		};
		// Grid 4 handler: each case sends a fixed itemid of "12" whatever the tile's own itemid,
		// and uses the tile's itemid only to pick the target screen.
		AdapterView.OnItemClickListener gridlistener4 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				final HashMap<String, Object> itemHashMap = ToolsItems4
						.get(arg2);
				int id = Integer.valueOf(itemHashMap.get("itemid").toString());
				Intent yblsqIntent4;
				Bundle bundle4;
				switch (id) {
					case 31://二次供水
						yblsqIntent4 = new Intent(RichangjianchaActivity.this,
								Ercigongshui_one_Activity.class);
						yblsqIntent4.putExtra("cntitle", "二次供水");
						yblsqIntent4.putExtra("classname", itemHashMap
								.get("classname").toString());
						// The extra is the constant "12" rather than the tile's "31"; only the
						// switch uses the real value.
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;

					case 32://消毒产品公共场所
						yblsqIntent4 = new Intent(RichangjianchaActivity.this,
								WorkReportDayinMainActivity.class);
						yblsqIntent4.putExtra("cntitle", "公共场所消毒产品经营");
						yblsqIntent4.putExtra("classname", itemHashMap
								.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						// Adds fixed "task_id" and "ID" string extras to the usual set before
						// opening WorkReportDayinMainActivity.
						yblsqIntent4.putExtra("task_id", "6804");
						yblsqIntent4.putExtra("ID", "485");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;

					case 33://集中式供水
						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Jizhongshigongshui_one_Activity.class);
						yblsqIntent4.putExtra("cntitle", "集中式供水");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;
					case 34://学校卫生

						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Xuexiaoweisheng_one_Activity.class);
						yblsqIntent4.putExtra("cntitle", "学校卫生监督");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;

					case 35://幼儿园卫生
						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Youeryuanweisheng_one_Activity.class);
						yblsqIntent4.putExtra("cntitle", "幼儿园卫生监督");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);

						break;

					case 38://食品小摊点
						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Shipinxiaotandian_one_Activity.class);
						yblsqIntent4.putExtra("cntitle", "食品小摊点");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;

					case 39://食品小作坊
						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Shipinxiaozuofang_one_Activity.class);
						yblsqIntent4.putExtra("cntitle","食品小作坊");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;
					case 40://小餐饮
						yblsqIntent4 = new Intent(RichangjianchaActivity.this, Xiaocanyin_one_Activity.class);
						yblsqIntent4.putExtra("cntitle",	"小餐饮");
						yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
						yblsqIntent4.putExtra("itemid", "12");
						bundle4 = new Bundle();
						bundle4.putSerializable("company", qiyedata);
						yblsqIntent4.putExtras(bundle4);
						startActivity(yblsqIntent4);
						break;
				}
			}
		};
		// Each grid gets the listener built for its own list; swapping them would index the wrong
		// ToolsItems list and could go out of bounds.
		myGridView1.setOnItemClickListener(gridlistener1);
		myGridView2.setOnItemClickListener(gridlistener2);
		myGridView3.setOnItemClickListener(gridlistener3);
		myGridView4.setOnItemClickListener(gridlistener4);
	}


	@Override
	protected void onResume() {
		Const.qiyedatas = null;
		super.onResume();
	}

	private void initPopuWindow1(View parent) {
	}

	private void initPopuWindow_diantiselect(View parent) {
	}
}
