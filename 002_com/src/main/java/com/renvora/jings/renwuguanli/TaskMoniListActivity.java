/*
 * Shows a paged, pull-to-refresh list of tasks that sgyGetTaskMonList fetches in the background,
 * using the list type, the current page and the filter ids held in this activity's fields.
 * tasklistHandler gets each result on the UI thread and either replaces the list or appends to it,
 * depending on isRefresh. Filters are picked through a dialog that either opens picker screens,
 * whose results onActivityResult reads, or asks for a task state. Long-pressing a task in certain
 * states can delete it on a worker thread. A successful delete sends COMPLETE_REFRESH_TASK_LIST,
 * and this activity's own receiver, registered in onCreate and unregistered in onDestroy, then
 * reloads page 1.
 */
package com.renvora.jings.renwuguanli;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.adapter.TaskListAdapter;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.market.UnitsListActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.Onlykeshi;
import com.renvora.xml.sgyDeleteTask;
import com.renvora.xml.sgyGetTaskMonList;
import com.renvora.xml.singleTaskInfo;

import java.util.ArrayList;

public class TaskMoniListActivity extends AbstractCwdtActivity {
	private static String LogTag = "TaskRegistrationActivity";
	public static String COMPLETE_REFRESH_TASK_LIST = "COMPLETE_REFRESH_TASK_LIST";
	private Button buttonselect, buttongerenyewu;
	private PullToRefreshListView lvListTashkList;
	private TaskListAdapter tasklistadapter;
	private Button buttonshaixuan;
	private String[] jieshou;
	/**
	 * When true, the next result replaces arrrightContent; when false it is appended. Only the
	 * next-page callback sets it to false.
	 */
	private boolean isRefresh;
	private String taskstate = "";// 任务状态
	private String jieshouren = "";// 任务接收人姓名
	private String jieshoukeshi = "";// 任务接收科室名称
	private String jieshoukeshiid = "";// 任务接收科室ID
	private String jieshourenid = "";// 任务接收人ID
	private String dengjirenid = "";// 任务登记人ID
	private String dengjiren = "";// 任务登记人姓名
	private String gerenrenwu = "";
	/**
	 * This list backs the adapter and is changed in place. List positions run one ahead of its
	 * indices, so the handlers below read arg2 - 1.
	 */
	private ArrayList<singleTaskInfo> arrrightContent = new ArrayList<singleTaskInfo>();
	public String settasktype = "";// 列表类型
	public String click_type = "1";// 1表示点击（事件），2表示长按事件
	/**
	 * Set to 1 only when the list type is "yibanli".
	 */
	public int nDisplayLocalUnitList = 0;

	/**
	 * Overwrites settasktype, so later page loads and item taps also use "personsearch".
	 */
	public class gerenyewuButtonListener implements View.OnClickListener {// 查个人任务
		@Override
		public void onClick(View v) {
			isRefresh = true;
			settasktype = "personsearch";
			strCurrentPage = "1";
			getTaskMonList();

		}
	}

	public class selectListener implements View.OnClickListener {// 筛选任务
		/**
		 * The item order fixes the index that the dialog handler below switches on (0 to 3).
		 */
		String[] provinces = new String[] { "按照科室", "按照登记人", "按照接收人",
				"按照任务状态" };

		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					TaskMoniListActivity.this);
			builder.setTitle("请选择筛选的条件");// 设置对话框的标题
			builder.setItems(provinces, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Each choice first clears the other filters, so one filter kind is active at
					// a time. Picking does not reload the list; the new filter applies on the next
					// load, for example from the search button.
					switch (which) {
					case 0:
						Intent myIntent = new Intent(
								TaskMoniListActivity.this, Onlykeshi.class);// 只选择科室
						myIntent.putExtra("display", "multiple");
						qingkong1();
						startActivityForResult(myIntent, 1);
						break;
					case 1:
						Intent intent2 = new Intent(
								TaskMoniListActivity.this,
								MainActivity.class);
						intent2.putExtra("display", "multiple");
						qingkong2();
						startActivityForResult(intent2, 2);
						break;
					case 2:
						Intent intent3 = new Intent(
								TaskMoniListActivity.this,
								MainActivity.class);
						intent3.putExtra("display", "multiple");
						qingkong3();
						startActivityForResult(intent3, 3);
						break;
					case 3:
						qingkong4();
						break;
					}
				}
			});
			AlertDialog alertDialog = builder.create();
			// The dialog is fully opaque and blurs the screen behind it.
			Window window = alertDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = 1f;
			window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
					WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			window.setAttributes(lp);
			alertDialog.show();
		}
	}

	/**
	 * Reloads page 1 as "keshisearch", sending whichever department, registrant, receiver or state
	 * filter is currently set.
	 */
	public class shaixuanButtonListener implements View.OnClickListener {// 按照科室筛选
		@Override
		public void onClick(View v) {
			settasktype = "keshisearch";
			strCurrentPage = "1";
			isRefresh = true;
			getTaskMonList();
		}
	}

	/**
	 * Request code 100 falls into the default branch of onActivityResult, so returning from
	 * registration reloads page 1.
	 */
	public class TopRightButtonListener implements View.OnClickListener {// 添加注册任务
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TaskMoniListActivity.this,
					TaskRegistrationActivity.class);
			intent.putExtra("activity_mark", 0);
			intent.putExtra("type", "0");
			startActivityForResult(intent, 100);
		}
	}

	/**
	 * Empties the visible list at once, then reloads page 1.
	 */
	private BroadcastReceiver CompleteRefreshActivity = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent arg1) {
			strCurrentPage = "1";
			arrrightContent.clear();
			tasklistadapter.notifyDataSetChanged();
			isRefresh = true;
			getTaskMonList();
		}
	};
	private tasklistHandler tasklistHandler;
	private deletetaskHandler deletetaskHandler;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_task_list);
		PrepareComponents();
		deletetaskHandler = new deletetaskHandler();
		tasklistHandler = new tasklistHandler();
		Intent intent = getIntent();
		buttonselect = (Button) findViewById(R.id.buttonselect);
		buttonshaixuan = (Button) findViewById(R.id.button1);
		buttongerenyewu = (Button) findViewById(R.id.button2);
		buttonshaixuan.setOnClickListener(new shaixuanButtonListener());
		buttongerenyewu.setOnClickListener(new gerenyewuButtonListener());
		buttonselect.setOnClickListener(new selectListener());
		if (intent.getStringExtra("settasktype") != null) {
			settasktype = intent.getStringExtra("settasktype");
		}
		// The filter bar R.id.asd is shown only when the user style is "2" and the intent carries
		// a "shaixuan" extra.
		Const.strStyle = Const.curUserInfo.style;
		if (Const.strStyle.equals("2")) {
			if(getIntent().getStringExtra("shaixuan") != null)
			{
			LinearLayout ASD = (LinearLayout) findViewById(R.id.asd);
			ASD.setVisibility(View.VISIBLE);
			}
		}
		if (settasktype.equals("regtask")) {
			btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.tianjia));
			btn_TopRightButton.setText("添加");

			btn_TopRightButton.setVisibility(View.VISIBLE);
			btn_TopRightButton
					.setOnClickListener(new TopRightButtonListener());
		} else if (settasktype.equals("accept")) {
		} else {
		}
		if (settasktype != null) {
			if (settasktype.equals("yibanli")) { // 已办理的任务
				nDisplayLocalUnitList = 1;
			}
		}
		// DisplayLefMenu must run before prepareListView, because it looks up the list view and
		// creates the adapter that the listeners use.
		DisplayLefMenu();
		if (baseBundle.containsKey("cntitle"))
			SetAppTitle(baseBundle.getString("cntitle"));
		prepareListView();
		getTaskMonList();
		regReceiver();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 to 3 come from the filter pickers. Any other code (0 from the task screens, 100
		// from the add screen) reloads page 1. If the picker returns no data, the previous filter
		// stays.
		switch (requestCode) {
		case 1:
			if (data != null) {
				jieshoukeshiid = (String) data.getExtras().get("data1");
				jieshoukeshi = (String) data.getExtras().get("data2");
				// Names arrive joined by newlines, so "A\nB" counts as 2. An empty id shows 0
				// explicitly, because splitting "" still yields one element.
				jieshou = jieshoukeshi.split("\\\n");
				if (jieshoukeshiid.equals("")) {
					buttonselect.setText("已选中" + 0 + "个科室");
				} else {
					buttonselect.setText("已选中" + jieshou.length + "个科室");
				}
			}
			break;
		case 2:
			if (data != null) {
				dengjirenid = (String) data.getExtras().get("data1");
				dengjiren = (String) data.getExtras().get("data2");
				jieshou = dengjiren.split("\\\n");
				if (dengjirenid.equals("")) {
					buttonselect.setText("已选中" + 0 + "名科员");
				} else {
					buttonselect.setText("已选中" + jieshou.length + "名科员");
				}
			}
			break;
		case 3:
			if (data != null) {
				jieshourenid = (String) data.getExtras().get("data1");
				jieshouren = (String) data.getExtras().get("data2");
				jieshou = jieshouren.split("\\\n");
				if (jieshourenid.equals("")) {
					buttonselect.setText("已选中" + 0 + "名科员");
				} else {
					buttonselect.setText("已选中" + jieshou.length + "名科员");
				}
			}
			break;
		default:
			isRefresh = true;
			strCurrentPage = "1";
			getTaskMonList();
			break;
		}
	}

	/**
	 * @discription 初始化任务列表
	 */
	public void DisplayLefMenu() {
		lvListTashkList = (PullToRefreshListView) findViewById(R.id.task_list); // 任务列表显示
		tasklistadapter = new TaskListAdapter(this, arrrightContent);
		lvListTashkList.setAdapter(tasklistadapter);
	}

	private void prepareListView() {
		/* 设置显示Adapter */
		lvListTashkList.setAdapter(tasklistadapter);
		/* 设置继续获取内容的事件 */
		lvListTashkList.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// Paging appends: isRefresh is false, and the requested page becomes
				// strCurrentPage. Returning false leaves further handling to the list view.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getTaskMonList();
				return false;
			}
		});
		/* 设置刷新当前页的事件，被触发时，strCurrentPage被设置为1，并重新载入数据 */
		lvListTashkList
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						isRefresh = true;
						strCurrentPage = "1";
						getTaskMonList();
					}
				});
		lvListTashkList
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View arg1, final int arg2, long arg3) {
						// Set before the header check, so the item click that follows a long press
						// is skipped even on a header.
						click_type = "2";
						// 长按事件
						if (lvListTashkList.isHeaderOrFooter(arg1))
							return false;

						// A delete dialog appears only for status 1, 3, 4 or 6; other rows do
						// nothing. The method returns false either way.
						if (arrrightContent.get(arg2 - 1).task_status
								.equals("1")
								|| arrrightContent.get(arg2 - 1).task_status
										.equals("4")
								|| arrrightContent.get(arg2 - 1).task_status
										.equals("6")
								|| arrrightContent.get(arg2 - 1).task_status
										.equals("3")) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									TaskMoniListActivity.this);
							builder.setMessage("确认删除？")
									.setCancelable(false)
									.setPositiveButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// Only the task's creator may delete it. The id goes
													// into delete_task_id, which the worker thread
													// reads.
													String aa = Const.strUserID;
													if (aa.equals(arrrightContent
															.get(arg2 - 1).create_id)) {// 如果是创建任务的人
														Intent intent = new Intent();
														delete_task_id = arrrightContent
																.get(arg2 - 1).taskid;
														delete_tesk();
													} else {
														Toast.makeText(
																		getApplicationContext(),
																		"必须本人创建任务才可删除",
																		Toast.LENGTH_SHORT)
																.show();
													}
												}
											})
									.setNegativeButton(
											"取消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													Intent intent = new Intent();
												}
											});
							builder.create().show();
						}
						return false;
					}
				});
		lvListTashkList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Consumes the click that follows a long press and resets the flag, so the
						// next tap opens the task normally.
						if (click_type.equals("2")) {// 如果是长按事件
							click_type = "1";
						} else {
							if (lvListTashkList.isHeaderOrFooter(arg1))
								return;

							// Finished lists open the checked-units screen. The selected task is
							// also handed over through the static UnitsListActivity.g_Task_Info.
							if (settasktype.equals("yibanli")
									|| settasktype.equals("banjie")) { // 已办理的任务
								Intent myIntent = new Intent(
										TaskMoniListActivity.this,
										UnitsListActivity.class);
								myIntent.putExtra("cntitle", "被检查对象");
								myIntent.putExtra("taskid",
										arrrightContent.get(arg2 - 1).taskid
												.toString());
								myIntent.putExtra("settasktype", "yibanli");
								myIntent.putExtra("tasknumber",
										arrrightContent.get(arg2 - 1).tasknumber
												.toString());
								UnitsListActivity.g_Task_Info = arrrightContent
										.get(arg2 - 1);

								startActivityForResult(myIntent, 0);
							} else {
								Intent yblsqIntent = new Intent(
										TaskMoniListActivity.this,
										TaskRegistrationActivity.class);
								yblsqIntent.putExtra("cntitle", "任务处理");
								yblsqIntent.putExtra("settasktype", settasktype);
								yblsqIntent.putExtra("taskid",
										arrrightContent.get(arg2 - 1).taskid
												.toString());
								Const.strStyle = Const.curUserInfo.style;
								// The user style must be numeric, or parseInt throws. For "accept"
								// lists, activity_mark is forced to 7 instead.
								int aa = Integer.parseInt(Const.strStyle);
								if (settasktype.equals("accept")) {
									yblsqIntent.putExtra("activity_mark", 7);
								} else {
									yblsqIntent.putExtra("activity_mark", aa);
								}
								// Maps the task status to a screen mode: 9 gives keshi, 2 gives
								// unable, 5 gives yishouli, and any other status gives keyuan.
								if (arrrightContent.get(arg2 - 1).task_status
										.toString().equals("9")) {
									yblsqIntent.putExtra("activity_type",
											"keshi");
								} else if (arrrightContent.get(arg2 - 1).task_status
										.toString().equals("2")) {
									yblsqIntent.putExtra("activity_type",
											"unable");
								} else if (arrrightContent.get(arg2 - 1).task_status
										.toString().equals("5")) {
									yblsqIntent.putExtra("activity_type",
											"yishouli");
								} else {
									yblsqIntent.putExtra("activity_type",
											"keyuan");
								}

								yblsqIntent.putExtra("enablefenjie",
										arrrightContent.get(arg2 - 1).task_status);
								yblsqIntent
										.putExtra(
												"tasknumber",
												arrrightContent.get(arg2 - 1).tasknumber
														.toString());
								startActivityForResult(yblsqIntent, 0);
							}

						}
					}
				});
	}

	/**
	 * @discription 获取任务列表表单
	 */
	private void getTaskMonList() {
		// Copies the current page and filters into a new request, so a filter changed later does
		// not affect a request already running.
		showProgressDialog();
		sgyGetTaskMonList addd = new sgyGetTaskMonList();
		addd.strCurrentPage = strCurrentPage;
		addd.settasktype = settasktype;
		addd.keshiid = jieshoukeshiid;
		addd.receiverid = jieshourenid;
		addd.registerid = dengjirenid;
		addd.taskstate = taskstate;
		addd.dataHandler = tasklistHandler;
		addd.RunDataAsync();
	}

	/**
	 * Keeps the department filter. The display-name fields are not cleared, only the ids and the
	 * state.
	 */
	private void qingkong1() {// 清空接受人、登记人、任务状态
		jieshourenid = "";
		dengjirenid = "";
		taskstate = "";
	}

	private void qingkong2() {
		jieshourenid = "";
		jieshoukeshiid = "";
		taskstate = "";
	}

	private void qingkong3() {
		dengjirenid = "";
		jieshoukeshiid = "";
		taskstate = "";
	}

	/**
	 * Clears every id filter, then the dialog sets taskstate: item 0 gives "1", item 1 gives "2",
	 * item 2 gives "9". Cancelling the dialog keeps the previous taskstate.
	 */
	private void qingkong4() {
		dengjirenid = "";
		jieshoukeshiid = "";
		jieshourenid = "";
		String state[] = { "已登记", "已派发个人", "已派发监管所" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择任务状态：");
		builder.setItems(state, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					// 已登记
					taskstate = "1";
					break;
				case 1:
					// 已派发个人
					taskstate = "2";
					break;
				case 2:
					// 已派发监管所
					taskstate = "9";
					break;
				}
			}
		});
		builder.setCancelable(true);
		builder.create().show();
	}

	/**
	 * @discription 显示加载对话框
	 */
	private void showProgressDialog() {
		// Dismisses any earlier dialog before a new one replaces it, so overlapping loads do not
		// leave a dialog on screen.
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "....");
				progressDialog.setTitle("加载");
				progressDialog.setCancelable(true);
				progressDialog.show();
	}

	/**
	 * @discription 注册广播事件
	 */
	private void regReceiver() {
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(COMPLETE_REFRESH_TASK_LIST);
		registerReceiver(CompleteRefreshActivity, filter1);
	}

	/**
	 * @discription 反注册广播事件
	 */
	private void UnRegisterRev() {
		// Pairs with regReceiver in onCreate; onDestroy calls it before super.onDestroy.
		if (CompleteRefreshActivity != null) {
			unregisterReceiver(CompleteRefreshActivity);
		}
	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	/**
	 * 任务列表返回数据
	 */
	public class tasklistHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// An arg1 of 0 means success, and msg.obj then holds the page's rows.
			if (msg.arg1 == 0) {
				Log.d(LogTag, "企业数据下载完成");
				ArrayList<singleTaskInfo> tmpArrayList = (ArrayList<singleTaskInfo>) msg.obj;
				if (isRefresh) // 清除数据集
					arrrightContent.clear();
				arrrightContent.addAll(tmpArrayList);
				// Reports how many rows arrived, so the list view can update its paging state.
				lvListTashkList.dataComplate(tmpArrayList.size(), 0);
				tasklistadapter.notifyDataSetChanged();
			} else {
				// Even on failure the list is told that loading finished, so its loading state
				// ends.
				lvListTashkList.dataComplate(0, 0);
				tasklistadapter.notifyDataSetChanged();
				Tools.ShowToast(TaskMoniListActivity.this, "任务数据下载失败...");
			}
		}
	}

	public String delete_task_id = "0";

	/**
	 * @discription 启动删除任务线程
	 */
	private void delete_tesk() {
		Log.d(LogTag, "启动获取企业信息线程");
		// The delete request runs off the UI thread. Its outcome goes to deletetaskHandler as what
		// 0 (success) or 1 (failure).
		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyDeleteTask getSelectChargeDetail = new sgyDeleteTask();
				getSelectChargeDetail.taskid = delete_task_id;
				boolean bRet = getSelectChargeDetail.RunJsonData();
				Message msg = deletetaskHandler.obtainMessage();
				if (bRet) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 删除任务返回
	 */
	public class deletetaskHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Log.d(LogTag, "企业数据下载完成");
				Intent myIntent = new Intent();
				// This activity's own receiver catches the broadcast and reloads page 1, which
				// removes the deleted row.
				myIntent.setAction(COMPLETE_REFRESH_TASK_LIST);
				sendBroadcast(myIntent);
				Tools.ShowToast(TaskMoniListActivity.this, "任务删除成功");
				break;
			case 1:
				tasklistadapter.notifyDataSetChanged();
				Tools.ShowToast(TaskMoniListActivity.this, "任务删除失败...");
				break;
			}

		}
	}

}
