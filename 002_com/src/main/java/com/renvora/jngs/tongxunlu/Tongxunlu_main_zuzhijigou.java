/*
 * Shows the contacts of one office grouped by department in an expandable list, loading them from
 * the local SQLite cache when it already has rows for the office and otherwise from the server.
 * quyuhuoquhandler routes every load: a success message with arg2 equal to 3 rebuilds the groups
 * from the DAO on the UI thread, while any other success replaces the contact list, deletes the
 * office's cached rows and starts a worker thread that groups the contacts and writes them back to
 * the database. The worker hands its finished groups to the UI thread through zhuangtaiHandler,
 * which then refreshes the adapter and stops the spinner. The fields zongzu, keshi and zonghas are
 * emptied by expandableListView_clear before each load, and zongzu is changed only on the UI
 * thread because the adapter reads it.
 */
package com.renvora.jngs.tongxunlu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.sortlistview.TestPinYin4j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Contacts grouped by organization department
 */
@SuppressLint("DefaultLocale")
public class Tongxunlu_main_zuzhijigou extends AbstractCwdtActivity {

	// Pull-to-refresh view
	private SwipeRefreshLayout swipeRefreshLayout_zuzhijiegou;
	// Contact list data
	private volatile ArrayList<singlelianxirenData> lianxirenDatas;
	/**
	 * Maps a department name to its contacts while groups are being built.
	 */
	private HashMap<String, ArrayList<singlelianxirenData>> zonghas;
	/**
	 * The same list instance is given to the adapter, so it is cleared and filled in place and
	 * never replaced.
	 */
	private ArrayList<singlezongzuData> zongzu;
	/**
	 * Department names in order of first appearance, which fixes the order of the groups on
	 * screen.
	 */
	private ArrayList<String> keshi;
	private TestPinYin4j testPinYin4j;
	private ExpandableListView lianxirenlist_zuzhijiegou;
	private zuzhijigoulistAdapter zuzhijigoulistAdapter;
	private TongxunluinfoDao tDao = new TongxunluinfoDao();
	// Office id whose contacts are shown
	private String officeid = Const.curUserInfo.OrganizationId;

	// Receives contact data; arg2 == 3 means load from the local database
	@SuppressLint("HandlerLeak")
	private Handler quyuhuoquhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// arg1 of 0 means the data arrived; any other value shows a toast and stops the
			// refresh spinner.
			if (msg.arg1 == 0) {
				expandableListView_clear();
				// arg2 of 3 is sent only by the startup check in onCreate, when the cache already
				// holds rows for this office.
				if (msg.arg2 == 3) {
					getlianxiren_toDao();
				} else {
					ArrayList<singlelianxirenData> tmpdataArrayList = new ArrayList<singlelianxirenData>();
					tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
					// The list must be set after the clear above, since
					// expandableListView_clear replaces lianxirenDatas as well.
					lianxirenDatas = new ArrayList<singlelianxirenData>(tmpdataArrayList);
					// Rows for this office are deleted only once new data has arrived, so the
					// server result is written back fresh instead of being skipped by the exists check.
					tDao.ClearTongxunluContacts_office(officeid);
					// Grouping and the database inserts run off the UI thread; their result comes
					// back through zhuangtaiHandler.
					new Thread(new Runnable() {

						@Override
						public void run() {
							getlianxiren_toWeb();
						}
					}).start();
				}

			} else {
				Tools.ShowToast("\u6570\u636e\u83b7\u53d6\u4e0d\u6210\u529f\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u662f\u5426\u5df2\u7ecf\u8fde\u63a5");
				swipeRefreshLayout_zuzhijiegou.setRefreshing(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before setContentView adds the content, or
		// Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongxunlu_zuzhijiegou);

		PrepareComponents();
		SetAppTitle("\u7ec4\u7ec7\u673a\u6784");

		// An officeid extra replaces the current user's organization id, and it is read before the
		// startup load is posted.
		if (getIntent().getStringExtra("officeid") != null)
			officeid = getIntent().getStringExtra("officeid");

		if (getIntent().getStringExtra("title") != null)
			SetAppTitle(getIntent().getStringExtra("title"));

		testPinYin4j = TestPinYin4j.getInstance();// pinyin converter

		lianxirenDatas = new ArrayList<singlelianxirenData>();
		zonghas = new HashMap<String, ArrayList<singlelianxirenData>>();
		zongzu = new ArrayList<singlezongzuData>();
		keshi = new ArrayList<String>();

		lianxirenlist_zuzhijiegou = (ExpandableListView) findViewById(R.id.diqulist);
		lianxirenlist_zuzhijiegou.setGroupIndicator(null);// hide the default group indicator

		// The adapter keeps a reference to zongzu, which is why that list is only ever mutated in
		// place.
		zuzhijigoulistAdapter = new zuzhijigoulistAdapter(
				Tongxunlu_main_zuzhijigou.this, zongzu);
		lianxirenlist_zuzhijiegou.setAdapter(zuzhijigoulistAdapter);

		lianxirenlist_zuzhijiegou
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						singlelianxirenData slxrdData = new singlelianxirenData();
						// The clicked row's contact is read from the view tag and passed on as a
						// Serializable under the key "data".
						slxrdData = (singlelianxirenData) v.getTag();
						Intent intent = new Intent(
								Tongxunlu_main_zuzhijigou.this,
								LianxirenxiangqingActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", slxrdData);
						intent.putExtras(bundle);
						startActivity(intent);
						return true;
					}
				});
		lianxirenlist_zuzhijiegou
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Expanding and collapsing here and returning true replaces the list's
						// default group-click handling.
						if (lianxirenlist_zuzhijiegou
								.isGroupExpanded(groupPosition))
							lianxirenlist_zuzhijiegou.collapseGroup(groupPosition);
						else
							lianxirenlist_zuzhijiegou.expandGroup(groupPosition);
						return true;
					}
				});

		// Pull to refresh
		swipeRefreshLayout_zuzhijiegou = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_zuzhijiegou);
		swipeRefreshLayout_zuzhijiegou.setColorSchemeResources(R.color.blueStatus);
		swipeRefreshLayout_zuzhijiegou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
				// The cached rows for this office are kept until the fetch succeeds; the success
				// branch of quyuhuoquhandler replaces them.
				getquyuData();
			}
		});
		// The startup check is posted, so it runs on the UI thread after onCreate has returned.
		swipeRefreshLayout_zuzhijiegou.post(new Runnable() {
			@Override
			public void run() {

				// With no cached rows for the office, the server is asked; otherwise a success
				// message with arg2 3 routes to the local load.
				if (0 == tDao.selectTongxunluContacts(officeid)) {
					swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
					getquyuData();
				} else {
					Message msg = new Message();
					msg.arg1 = 0;
					msg.arg2 = 3;
					quyuhuoquhandler.sendMessage(msg);
				}
			}
		});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	// Fetch contacts from the server
	private void getquyuData() {
		// The fetched result is delivered to quyuhuoquhandler, with arg1 as the status and obj
		// holding the contact list.
		gettongxunluData getquyudata = new gettongxunluData();
		getquyudata.dataHandler = quyuhuoquhandler;
		getquyudata.officeid=officeid;
		getquyudata.RunDataAsync();

	}

	/**
	 * Any message refreshes the list and stops the spinner; the message content is ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler zhuangtaiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			zuzhijigoulistAdapter.notifyDataSetChanged();
			swipeRefreshLayout_zuzhijiegou.setRefreshing(false);// stop pull-to-refresh
		}
	};

	/**
	 * Copies each cached row into a new object, keeping the stored colour and pinyin initial, and
	 * groups the copies by department name before appending the groups to zongzu.
	 */
	private void getlianxiren_toDao() {
		// This second clear also replaces lianxirenDatas, so the addAll below starts from an empty
		// list.
		expandableListView_clear();

		ArrayList<singlelianxirenData> tmpdataArrayList_dao = new ArrayList<singlelianxirenData>();
		tmpdataArrayList_dao = tDao.gettongxunluinfo(officeid);
		lianxirenDatas.addAll(tmpdataArrayList_dao);
		for (int i = 0; i < lianxirenDatas.size(); i++) {

			singlelianxirenData singlexiaozu_has = new singlelianxirenData();
			singlexiaozu_has.name = lianxirenDatas.get(i).name;
			singlexiaozu_has.id = lianxirenDatas.get(i).id;
			singlexiaozu_has.leftviewcolor = lianxirenDatas.get(i).leftviewcolor;
			singlexiaozu_has.name_pinyin = lianxirenDatas.get(i).name_pinyin;
			singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
			singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
			singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
			singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
			singlexiaozu_has.phone1 = lianxirenDatas.get(i).phone1;
			singlexiaozu_has.phone2 = lianxirenDatas.get(i).phone2;
			singlexiaozu_has.phone3 = lianxirenDatas.get(i).phone3;

			// The names are kept in a list because HashMap iteration order is unspecified, and
			// groups must follow the order of first appearance.
			if (keshi.contains(singlexiaozu_has.keshiname)) {

			} else {
				keshi.add(singlexiaozu_has.keshiname);
			}
			if (!zonghas.containsKey(singlexiaozu_has.keshiname)) {
				ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
				lianxiren_has.add(singlexiaozu_has);
				zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
			} else {
				ArrayList<singlelianxirenData> singlexiaozu_has1 = new ArrayList<singlelianxirenData>();
				singlexiaozu_has1 = zonghas.get(singlexiaozu_has.keshiname);
				singlexiaozu_has1.add(singlexiaozu_has);
			}

		}

		// Every name in keshi has a non-empty list in zonghas, since both are filled in the same
		// step. For rows in departments A, B, A this gives group A with two contacts, then group B
		// with one.
		Iterator<String> it = keshi.iterator();
		while (it.hasNext()) {
			String name = it.next();
			singlezongzuData szongzu = new singlezongzuData();
			szongzu.zuid = zonghas.get(name).get(0).keshi_id;
			szongzu.zuname = name;
			szongzu.zuData = zonghas.get(name);
			zongzu.add(szongzu);

		}
		zuzhijigoulistAdapter.notifyDataSetChanged();

	}

	/**
	 * Runs on a worker thread and builds the groups in lists of its own; they are added to zongzu,
	 * which the adapter reads, on the UI thread through zhuangtaiHandler, unless a newer load has
	 * replaced lianxirenDatas meanwhile.
	 */
	private void getlianxiren_toWeb() {
		// From here on the unqualified names keshi, zonghas, zongzu and lianxirenDatas refer to
		// these locals, not to the fields.
		final ArrayList<singlelianxirenData> lianxirenDatas = this.lianxirenDatas;
		ArrayList<String> keshi = new ArrayList<String>();
		HashMap<String, ArrayList<singlelianxirenData>> zonghas = new HashMap<String, ArrayList<singlelianxirenData>>();
		final ArrayList<singlezongzuData> zongzu = new ArrayList<singlezongzuData>();

		for (int i = 0; i < lianxirenDatas.size(); i++) {

			// Only the first letter of the uppercased pinyin is stored as name_pinyin. For
			// example, "zhang" gives "Z". An empty pinyin string gives an empty initial.
			String singlezimu = testPinYin4j.getPinYin(lianxirenDatas.get(i).name).toUpperCase();
			singlezimu = singlezimu.substring(0, Math.min(1, singlezimu.length()));
			singlelianxirenData singlexiaozu_has = new singlelianxirenData();
			singlexiaozu_has.name = lianxirenDatas.get(i).name;
			singlexiaozu_has.id = lianxirenDatas.get(i).id;
			// A new random colour is picked on each server load and stored, so later cache loads
			// show the same colour.
			singlexiaozu_has.leftviewcolor = suijicolor();
			singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
			singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
			singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
			singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
			singlexiaozu_has.phone1 = lianxirenDatas.get(i).phone1;
			singlexiaozu_has.phone2 = lianxirenDatas.get(i).phone2;
			singlexiaozu_has.phone3 = lianxirenDatas.get(i).phone3;

			singlexiaozu_has.name_pinyin = singlezimu;
			
			// Write the contact to the local database
			if (tDao.TongxunluItemExists(singlexiaozu_has.id) == false) {
				if (tDao.InsertLocalNotifyItem(singlexiaozu_has) == false) {
					Log.e("", "\u672c\u5730\u6570\u636e\u5e93\u63d2\u5165\u8054\u7cfb\u4eba\u51fa\u9519");
				}

			} else {
				Log.e("", "\u8054\u7cfb\u4eba\u5df2\u5b58\u5728");
			}

			if (keshi.contains(singlexiaozu_has.keshiname)) {

			} else {
				keshi.add(singlexiaozu_has.keshiname);
			}
			if (!zonghas.containsKey(singlexiaozu_has.keshiname)) {
				ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
				lianxiren_has.add(singlexiaozu_has);
				zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
			} else {
				ArrayList<singlelianxirenData> singlexiaozu_has1 = new ArrayList<singlelianxirenData>();
				singlexiaozu_has1 = zonghas.get(singlexiaozu_has.keshiname);
				singlexiaozu_has1.add(singlexiaozu_has);
			}

		}

		Iterator<String> it = keshi.iterator();
		while (it.hasNext()) {
			String name = it.next();
			singlezongzuData szongzu = new singlezongzuData();
			// The group id is taken from the first contact of the department.
			szongzu.zuid = zonghas.get(name).get(0).keshi_id;
			szongzu.zuname = name;
			szongzu.zuData = zonghas.get(name);
			zongzu.add(szongzu);

		}

		// This post is queued before the empty message below on the same handler, so the groups
		// are added before notifyDataSetChanged runs.
		zhuangtaiHandler.post(new Runnable() {
			@Override
			public void run() {
				// The identity check compares list instances: a newer load replaces the field with
				// a new list, and these groups are then dropped.
				if (lianxirenDatas == Tongxunlu_main_zuzhijigou.this.lianxirenDatas) {
					Tongxunlu_main_zuzhijigou.this.zongzu.addAll(zongzu);
				}
			}
		});
		Message msg = new Message();
		zhuangtaiHandler.sendMessage(msg);

	}


	/**
	 * zongzu, keshi and zonghas are cleared in place, but lianxirenDatas gets a new instance,
	 * which is what lets a running worker see that a newer load has started.
	 */
	private void expandableListView_clear() {

		zongzu.clear();
		keshi.clear();
		zonghas.clear();
		lianxirenDatas = new ArrayList<singlelianxirenData>();
		zuzhijigoulistAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns one of five fixed colours, chosen uniformly with a new Random on each call.
	 */
	private String suijicolor() {
		String[] arr = { "#9bcc5c", "#6c9ce0", "#f78c65", "#f5a953", "#6dc750" };
		Random rad = new Random();
		return arr[rad.nextInt(arr.length)];

	}

}
