/*
 * Shows salary months as an expandable list whose child rows load on demand. onCreate starts the
 * month request, binds the adapter to groupData and childData, and installs the click listeners.
 * dataHandler appends the months that come back. A click on a month with no cached rows starts
 * getgongziShuju. Its reply on childdatahandler stores the rows under that month, passes both
 * collections to the adapter and expands the group at the position carried in arg2.
 */
package com.renvora.jngs.dangfei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 党费界面activity
 * 
 */

public class dangfei_activity extends AbstractCwdtActivity {
	private ExpandableListView gongziguanli;
	private Context mContext;
	private HashMap<String, ArrayList<singlegongzi_data>> childData = new HashMap<String, ArrayList<singlegongzi_data>>();
	private ArrayList<singleriqi_data> groupData = new ArrayList<singleriqi_data>();
	private MyBaseExpandableListAdapter myAdapter = null;
	Boolean isRefresh = true;

	// 覆写handlemsg
	private Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singleriqi_data> tmpApplications = new ArrayList<singleriqi_data>();
			// On a failed reply nothing changes and no message is shown.
			if (msg.arg1 == 0) {
				tmpApplications = (ArrayList<singleriqi_data>) msg.obj;
				// Months are appended rather than replaced, so a second month request would list
				// them again.
				groupData.addAll(tmpApplications);
				myAdapter.notifyDataSetChanged();
			}
		}
	};
	// 覆写handlemsg
	private Handler childdatahandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				Bundle bundle = new Bundle();
				bundle = (Bundle) msg.obj;
				String months = bundle.getString("months");

				ArrayList<singlegongzi_data> datas = (ArrayList<singlegongzi_data>) bundle
						.get("datas");
				// Rows are keyed by the month string, so groups with the same months value share
				// one child list.
				childData.put(months, datas);
				myAdapter.setchilddata(childData, groupData);
				// Expansion happens only here, after the data has arrived, because onGroupClick
				// consumed the click that started the fetch.
				gongziguanli.expandGroup(msg.arg2);

			} else {
				// Any non-zero arg1, including a parse failure, is shown as an empty month.
				Tools.ShowToast(mContext, "当前月份为空！");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongziguanli);
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		SetAppTitle("党费");
		// myAdapter is assigned further down in this method, so the reply must not be handled
		// before onCreate returns.
		GetGongziguanli();
		mContext = this;

		gongziguanli = (ExpandableListView) findViewById(R.id.gongziguanli);
		myAdapter = new MyBaseExpandableListAdapter(mContext, groupData,
				childData);
		gongziguanli.setAdapter(myAdapter);

		// 设置二级元素点击事件
		gongziguanli.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			// Returning true consumes every child click, so tapping a child row does nothing.
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// 返回 false 表示不拦截事件， 打开二级元素。 返回 true 表示拦截事件， 二级元素无法打开。

				return true;
			}
		});
		// 设置一级元素点击事件
		gongziguanli.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// A fetch starts only when the month has no list or an empty one. In that case
				// true blocks the normal toggle; otherwise false lets the list expand or collapse
				// itself.
				boolean isGetActive = false;
				if (childData.get(groupData.get(groupPosition).months) == null
						|| childData.get(groupData.get(groupPosition).months)
								.size() == 0) {

					Getchilddata(groupData.get(groupPosition).months,
							groupPosition);
					isGetActive = true;
				}
				return isGetActive;
			}
		});

	}

	/**
	 * 获取月份列表
	 */
	private void GetGongziguanli() {
		getgongziinfos gwa = new getgongziinfos();
		gwa.dataHandler = dataHandler;
		gwa.RunDataAsync();
	}

	/**
	 * 获取某个月的数据信息
	 * 
	 * @param months
	 * @param position
	 */
	private void Getchilddata(String months, int position) {
		getgongziShuju gwa = new getgongziShuju();
		gwa.dataHandler = childdatahandler;
		gwa.months = months;
		gwa.position = position;
		gwa.RunDataAsync();

	}

}
