/*
 * Activity that loads the people of one organization id, groups them by department name into the
 * groups of an expandable list, then fetches per-user data for the current date and keys it by
 * user id for the list adapter. Selection state (selected people, selected groups, expanded
 * groups) comes in through intent extras. The activity and the adapter share the same map
 * instances. The state goes back through setResult when the user leaves by the back key or the
 * top-left button. Loading runs once on start and again on pull-to-refresh, always people first
 * and then per-user data. Tapping a person opens Rili_qitarenrizhiMainActivity for that person.
 */
package com.renvora.jngs.gongzuorizhi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.getrizhizuzhijiegouData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.jngs.tongxunlu_qitadanwei.Qitadanwei_activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * 选择联系人（树状结构）
 *
 */
@SuppressLint("DefaultLocale")
public class rizhi_main_zuzhijigou_xuanze extends AbstractCwdtActivity
{
	private SwipeRefreshLayout swipeRefreshLayout_zuzhijiegou;//下拉刷新
	private ExpandableListView lianxirenlist_zuzhijiegou;//展开列表ListView
	/**
	 * Distinct department names in first-seen order; this order sets the group order of the list.
	 */
	private ArrayList<String> keshi;
	private ArrayList<singlelianxirenData> lianxirenDatas;//存放联系人
	/**
	 * Department name to the people loaded for it, rebuilt on every load.
	 */
	private HashMap<String,ArrayList<singlelianxirenData>> zonghas;
	/**
	 * Group list handed to the adapter; the same instance is cleared and refilled so the adapter
	 * sees each new load.
	 */
	private ArrayList<singlezongzuData> zongzu;
	/**
	 * Defaults to the current user's organization id and may be replaced by the "officeid" extra;
	 * it is also the key used in both group maps.
	 */
	private String officeid =Const.curUserInfo.OrganizationId;
	private RelativeLayout quanxuan_relative,queding_relative;
	private LinearLayout quanxuan_l;
	private TextView quxnxuan_text;
	private ImageView quanxuan_img;//全选图标

	//选中人id
	public HashMap<String,String> yixuanren_xuanze = new HashMap<>();
	//选中的组织
	public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze =new HashMap<>();
	//展开的组织
	public HashMap<String,ArrayList<String>> group_zhankai_xuanze =new HashMap<>();

	/**
	 * Per-user data keyed by UserId, shared with the adapter and cleared before each response is
	 * stored.
	 */
	private HashMap<String,singlerenyuangongzuoliangdata> hashgzl = new HashMap<> ();
	//展开层次的适配器
	private rizhi_zuzhijigoulistAdapter_xuanze zuzhijigoulistAdapter_xuanze;
	/**
	 * Set only when the "person" extra equals "one"; the confirm handler then rejects more than
	 * one selected person.
	 */
	public boolean isone = false;//是否只能选择一个人
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongxunlu_zuzhijiegou_xuanze);


		PrepareComponents();
		SetAppTitle("组织机构");

		// Any failing cast of an extra is swallowed, leaving the default empty maps in place.
		try
		{
			@SuppressWarnings("unchecked")
			HashMap<String,String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
			@SuppressWarnings("unchecked")
			HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
			@SuppressWarnings("unchecked")
			HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
			String person = getIntent().getStringExtra("person");
			if (person!=null) {
				if(person.equals("one")){
					isone =true;
				}
			}
			// Each map from the extras replaces the default instance, so this must happen before
			// the adapter is given the maps below.
			if (yixuanren!=null) {
				yixuanren_xuanze = yixuanren;
			}

			if (xuanzhonggroup!=null) {
				group_xuanzhong_xuanze = xuanzhonggroup;
			}

			if (zhankai!=null) {
				group_zhankai_xuanze = zhankai;
			}
		}catch (Exception e){}
		// Read after the maps, so the group maps must already be keyed by this id for their
		// entries to be found.
		if (getIntent().getStringExtra("officeid")!=null) {
			officeid = getIntent().getStringExtra("officeid");
		}
		if (getIntent().getStringExtra("title")!=null) {
			SetAppTitle(getIntent().getStringExtra("title"));
		}

		lianxirenDatas = new ArrayList<>();
		zonghas = new HashMap<>();
		zongzu = new ArrayList<>();
		keshi = new ArrayList<>();

		queding_relative = (RelativeLayout) findViewById(R.id.queding_relative);
		queding_relative.setVisibility(View.GONE);
		
		//确定
		queding_relative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With one-person mode and two or more selections, a toast is shown and nothing is
				// opened.
				if (isone) {
					if (yixuanren_xuanze.size()>1) {
						Tools.ShowToast("只可选择一人");
						return;
					}
				}
				String jieshourenid = null;
				String jieshouren = null;
				String departid = null;
				// Each pass overwrites the id and name, so the last key in HashMap iteration order
				// wins; with nothing selected both stay null.
				Iterator<String> ite = yixuanren_xuanze.keySet().iterator();
				while (ite.hasNext())
				{
					String key = ite.next();
					jieshourenid = key;
					jieshouren= yixuanren_xuanze.get(key);
				}
				// The department id comes from the loaded list; if the id is not found it stays
				// null, and with duplicates the last match is kept.
				for(int i=0;i<lianxirenDatas.size();i++){
					singlelianxirenData oneData = lianxirenDatas.get(i);
					if (oneData.id.equals(jieshourenid)) {
						departid = oneData.keshi_id;
					}
				}
				singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
				jieshourendata.UserId = jieshourenid;
				jieshourendata.UserName = jieshouren;
				jieshourendata.department_id = departid;

				Intent intent = new Intent(rizhi_main_zuzhijigou_xuanze.this,
						Rili_qitarenrizhiMainActivity.class);
				intent.putExtra("renyuan", jieshourendata);
				startActivity(intent);
			}
		});
		lianxirenlist_zuzhijiegou = (ExpandableListView) findViewById(R.id.diqulist);
		lianxirenlist_zuzhijiegou.setGroupIndicator(null);//去掉自带的方向向下的箭头

		// The adapter gets the group list and the per-user map by reference, so later changes show
		// after notifyDataSetChanged.
		zuzhijigoulistAdapter_xuanze = new rizhi_zuzhijigoulistAdapter_xuanze(this, zongzu,hashgzl);
		// The adapter reads and writes the same selection maps that are later returned to the
		// caller.
		zuzhijigoulistAdapter_xuanze.yixuanren = yixuanren_xuanze;
		zuzhijigoulistAdapter_xuanze.group_xuanzhong = group_xuanzhong_xuanze;
		zuzhijigoulistAdapter_xuanze.group_zhankai = group_zhankai_xuanze;
		
		lianxirenlist_zuzhijiegou.setAdapter(zuzhijigoulistAdapter_xuanze);//绑定适配器
		
		//展开事件
		lianxirenlist_zuzhijiegou.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

		    @Override
		    public boolean onGroupClick(ExpandableListView parent, View v,
		        int groupPosition, long id) {
		        // Expansion is toggled by hand, and returning true consumes the click so the list
		        // does not toggle the group a second time.
		        if (lianxirenlist_zuzhijiegou.isGroupExpanded(groupPosition)) {
		        	lianxirenlist_zuzhijiegou.collapseGroup(groupPosition);
		        } else {
		        	lianxirenlist_zuzhijiegou.expandGroup(groupPosition);
		        }


		        return true;
		    }
		});
		//点击人员查看其日志
		lianxirenlist_zuzhijiegou.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {

				// Relies on each person row carrying its singlelianxirenData in the view tag; any
				// other tag makes this cast fail.
				singlelianxirenData lianxirendata = (singlelianxirenData) v
						.getTag();

				singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
				jieshourendata.UserId = lianxirendata.id;
				jieshourendata.UserName = lianxirendata.name;
				jieshourendata.department_id = lianxirendata.keshi_id;

				Intent intent = new Intent(rizhi_main_zuzhijigou_xuanze.this,
						Rili_qitarenrizhiMainActivity.class);
				intent.putExtra("renyuan", jieshourendata);
				startActivity(intent);
				// Returning false leaves the click unmarked as handled.
				return false;
			}
		});

		//全选
		quanxuan_l = (LinearLayout) findViewById(R.id.quanxuan_l);
		//隐藏全选
		quanxuan_l.setVisibility(View.GONE);
		quanxuan_relative = (RelativeLayout) findViewById(R.id.quanxuan_relative);
		quanxuan_img = (ImageView) findViewById(R.id.quanxuan_img);
		quxnxuan_text = (TextView) findViewById(R.id.quanxuan_text);

		//全选复选事件
		quanxuan_relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try
				{
					// The current state is read from the label text, which switches between the
					// two labels.
					if (quxnxuan_text.getText().toString()
							.equals("全选"))
					{
						// 全选
						quxnxuan_text.setText("取消全选");
						quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
						ArrayList<String> all = new ArrayList<>();
						for (int i = 0; i < lianxirenDatas.size(); i++)
						{
							// Every loaded person is added to the selection, keyed by id.
							yixuanren_xuanze.put(lianxirenDatas.get(i).id,lianxirenDatas.get(i).name);

						}
						// Group positions are stored as strings under officeid; for example, 3
						// groups give ["0","1","2"].
						for (int i = 0; i < zuzhijigoulistAdapter_xuanze
								.getGroupCount(); i++)
						{
							all.add(String.valueOf(i));
						}
						group_xuanzhong_xuanze.put(officeid, all);

					} else if (quxnxuan_text.getText().toString()
							.equals("取消全选"))
					{
						quxnxuan_text.setText("全选");
						quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
						ArrayList<String> all = new ArrayList<>();
						for (int i = 0; i < lianxirenDatas.size(); i++)
						{
							// Only the loaded people are removed; selected ids from other lists
							// stay, while the group list for officeid becomes empty.
							yixuanren_xuanze.remove(lianxirenDatas.get(i).id);
						}
						group_xuanzhong_xuanze.put(officeid, all);
						
					}
					zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
				} catch (Exception e)
				{

				}

			}
		});
		swipeRefreshLayout_zuzhijiegou = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_zuzhijiegou);
		swipeRefreshLayout_zuzhijiegou.setColorSchemeResources(R.color.blueStatus);

		// 刷新监听。
		swipeRefreshLayout_zuzhijiegou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
				// 数据获取
				getquyuData();
			}
		});
		// Posting defers the first load until the layout is attached, so the refresh spinner shows
		// during it.
		swipeRefreshLayout_zuzhijiegou.post(new Runnable()
		{
			@Override
			public void run()
			{
				swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
				getquyuData();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 获取组织数据
	private void getquyuData()
	{
		// The result is delivered to quyuhuoquhandler.
		getrizhizuzhijiegouData getquyudata = new getrizhizuzhijiegouData();
		getquyudata.dataHandler = quyuhuoquhandler;
		getquyudata.officeid  = officeid;
		getquyudata.RunDataAsync();
	}

	@SuppressLint("HandlerLeak")
	private Handler quyuhuoquhandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// arg1 of 0 marks success; any other value only shows a toast.
			if (msg.arg1 == 0)
			{
				// Everything is cleared first so a refresh does not duplicate people or groups.
				expandableListView_clear();
				new ArrayList<>();
                @SuppressWarnings({ "unchecked"})
				ArrayList<singlelianxirenData> tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
				lianxirenDatas.addAll(tmpdataArrayList);

				getlianxiren_toWeb();
			} else
			{
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			// The spinner stops on both success and failure.
			swipeRefreshLayout_zuzhijiegou.setRefreshing(false);
		}
	};
	private void getlianxiren_toWeb()
	{

		//将联系人还是同往常一样，先提取出科室，到提取出联系人的操作。放入科室数组与联系人的组织
		for (int i = 0; i < lianxirenDatas.size(); i++)
		{
			singlelianxirenData singlexiaozu_has = new singlelianxirenData();
			singlexiaozu_has.name = lianxirenDatas.get(i).name;
			singlexiaozu_has.id = lianxirenDatas.get(i).id;
			// Each copy gets a random color, so colors can change on every load.
			singlexiaozu_has.leftviewcolor = suijicolor();
			singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
			singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
			singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
			singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
			// The list and the map are filled together, so every name in keshi has a non-empty
			// list in zonghas.
			if (!keshi.contains(singlexiaozu_has.keshiname))
			{
				keshi.add(singlexiaozu_has.keshiname);
			}
			if (!zonghas.containsKey(singlexiaozu_has.keshiname))
			{
				ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<>();
				lianxiren_has.add(singlexiaozu_has);
				zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
			} else
			{
				zonghas.get(singlexiaozu_has.keshiname).add(singlexiaozu_has);
			}
		}
		for (String name : keshi)
		{
			singlezongzuData szongzu = new singlezongzuData();
			// The group id is taken from the first person of that department.
			szongzu.zuid = zonghas.get(name).get(0).keshi_id;
			szongzu.zuname = name;
			szongzu.zuData = zonghas.get(name);
			zongzu.add(szongzu);
		}
		// The adapter is refreshed before expanding, so the recorded group positions exist.
		zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
		try
		{
			// 展开已记录的组
			for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++)
			{
				int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
				lianxirenlist_zuzhijiegou.expandGroup(y);
			}
		} catch (Exception e)
		{

		}
		try
		{
			//全选按钮检查
			if (group_xuanzhong_xuanze.get(officeid)!=null)
			{
				// The label reflects whether every group is selected; for example, 4 recorded
				// groups out of 4 show the cancel label.
				if (group_xuanzhong_xuanze.get(officeid).size() == zuzhijigoulistAdapter_xuanze
						.getGroupCount())
				{
					quxnxuan_text.setText("取消全选");
					quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
				} else
				{
					quxnxuan_text.setText("全选");
					quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
				}
			}
		} catch (Exception e)
		{

		}
		// The per-user request is chained here, so it always follows a successful people load.
		getpgongzuoliangdata();
	}
	//获取人员工作量
	private void getpgongzuoliangdata(){
		get_gongzuoliangdata getgongzuoliang = new get_gongzuoliangdata();
		getgongzuoliang.dataHandler = gzlHandler;
		// The request is made for the current date string.
		getgongzuoliang.time = Tools.getCurrDateStr();
		getgongzuoliang.RunDataAsync();

	}
	@SuppressLint("HandlerLeak")
	private Handler gzlHandler =new Handler(){

		@SuppressWarnings("unchecked")
		@Override
			public void handleMessage(Message msg)
		{
			new ArrayList<>();
			// The map is cleared before the result is checked, so a failed request leaves it
			// empty.
			hashgzl.clear();
				if (msg.arg1 == 0) {
				ArrayList<singlerenyuangongzuoliangdata> fanhuidata = (ArrayList<singlerenyuangongzuoliangdata>) msg.obj;
				if (fanhuidata.size()>0) {
					for (int i = 0; i < fanhuidata.size(); i++) {
						// Keyed by UserId; if the same user appears twice, the later entry wins.
						hashgzl.put(fanhuidata.get(i).UserId, (fanhuidata.get(i)));
					}

				}
			}else {
				Tools.ShowToast("数据获取出错，请检查网络后重试！");
			}
			// After the adapter refresh, the recorded groups are expanded again in the same way as
			// after the people load.
			zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
			try
			{
				// 展开已记录的组
				for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++)
				{
					int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
					lianxirenlist_zuzhijiegou.expandGroup(y);
				}
			} catch (Exception e)
			{

			}
		}
	};
	// 展开列表清空
	private void  expandableListView_clear()
	{
		// Clears groups, names, map and loaded people together, then refreshes the adapter so the
		// list shows empty.
		zongzu.clear();
		keshi.clear();
		zonghas.clear();
		lianxirenDatas.clear();
		zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
	}

	// 随机生成颜色代码
	private String suijicolor()
	{
		// Five colors; nextInt(5) yields 0 to 4, so every index is valid.
		String[] arr =
		{ "#9bcc5c", "#6c9ce0", "#f78c65", "#f5a953", "#6dc750" };
		Random rad = new Random();
		return arr[rad.nextInt(arr.length)];//随机
	}
	private void Mydialog_xiexin(String title,String queding,String quxiao)
	{
		// Both buttons and the close action only dismiss the dialog.
		MyDialog dialog = new MyDialog(this,R.style.MyDialog, title,queding,quxiao, new MyDialog.DialogClickListener()
		{

			@Override
			public void onLeftBtnClick(Dialog dialog)
			{
				dialog.dismiss();
			}

			@Override
			public void onRightBtnClick(Dialog dialog)
			{
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key down returns the selection state to the caller, and returning true stops the
		// default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			Intent intent =new Intent();
			intent.setClass(this, Qitadanwei_activity.class);
			intent.putExtra("yixuanren", yixuanren_xuanze);
			intent.putExtra("xuanzhong_group",group_xuanzhong_xuanze);
			intent.putExtra("zhankai",group_zhankai_xuanze);
			// The three maps go back under the same keys they were read from, so the caller can
			// reopen this screen with the same state.
			setResult(RESULT_OK, intent);
			finish();
            return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void PrepareComponents() {
		// The top-left button is looked up by resource name and does the same as the back key.
		btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
		btn_TopLeftButton.setVisibility(View.VISIBLE);
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent =new Intent();
				intent.setClass(rizhi_main_zuzhijigou_xuanze.this, Qitadanwei_activity.class);
				intent.putExtra("yixuanren", yixuanren_xuanze);
				intent.putExtra("xuanzhong_group",group_xuanzhong_xuanze);
				intent.putExtra("zhankai",group_zhankai_xuanze);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		btn_TopRightButton = (Button) findViewById(R.id.editbutton);
		// onCreate then sets its own title right after this call, and the "title" extra overrides
		// both.
		if(baseBundle.containsKey(APP_TITLE))
		{
			this.SetAppTitle(baseBundle.getString(APP_TITLE));
		}
	}
}
