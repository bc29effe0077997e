/*
 * Shows the companies attached to one task and lets the user split the task by handing the checked
 * companies to one chosen person. onCreate reads the task fields from the Intent, builds the list
 * and calls getUnitsList. The worker thread in getUnitsList posts the server result to
 * unitlistHandler, which fills arrrightContent, the list it shares with CompanyListAdapter.
 * Ticking a row's checkbox adds that company to TaskManagerUnits, and the 分解 button opens a person
 * picker. The picker's result in onActivityResult drops the ticked companies from the list and
 * sends an sgyAddTaskMon request from another thread, whose reply addtaskHandler handles on the
 * main thread.
 */
package com.renvora.jings.richangjianguan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.data2.Const;
import com.renvora.jings.renwuguanli.TaskMoniListActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.sgyGetUnitsByTask;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

/**
 * 任务分解公司列表
 */
public class DivideUnitsByTaskActivity extends AbstractCwdtActivity {
	/**
	 * Only the value "1" lets the 分解 button show; it comes from the enablefenjie Intent extra.
	 */
	public String enablefenjie = "";
	/**
	 * 标识当前的下拉,如果是下拉的话则释放原先的数据
	 */
	private boolean isRefresh;

	private addtaskHandler addtaskHandler;

	private TextView tv_jieshou;
	private NotifyReceivers notifyReceivers = new NotifyReceivers();
	/**
	 * 接收人
	 */
	private String jieshouren;
	/**
	 * 接收人的ID
	 */
	private String jieshourenid = "";

	/**
	 * 公司列表内容
	 */
	private CompanyListAdapter companylistadapter;
	/**
	 * Companies whose checkbox is ticked, filled by the adapter's listener; onActivityResult
	 * removes them from the list and joins their codes, and addtaskHandler clears it after a
	 * successful split.
	 */
	private ArrayList<singleUnitsByTask> TaskManagerUnits = new ArrayList<singleUnitsByTask>();
	/**
	 * Backing list handed to CompanyListAdapter by reference in DisplayLefMenu, so clearing or
	 * filling it here changes what the list shows once the adapter is notified.
	 */
	private ArrayList<singleUnitsByTask> arrrightContent = new ArrayList<singleUnitsByTask>();
	private PullToRefreshListView lvListTashkList;

	public String task_id;
	public String set_type;
	public String task_status;
	public String task_reject_remark;
	public String task_creator_sleader;
	public String task_creator_leader;
	public String task_finalreciever;
	public String task_reback_remark;
	public String task_complete_date;
	private String[] jieshou;
	public String settasktype = "";
	public String isfinal = "";
	public String unit_reg_code = "";
	public String tasknumber = "";

	/**
	 * Set when the bundle's runtype is "outdate"; unitlistHandler then keeps only companies whose
	 * IsHasOutDate is "2".
	 */
	public boolean bDisplayFlag = false;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_units_list);
		PrepareComponents();
		Intent intent = getIntent();
		task_id = intent.getStringExtra("taskid");
		SetAppTitle(intent.getStringExtra("cntitle"));
		set_type = intent.getStringExtra("set_type");
		task_status = intent.getStringExtra("task_status");
		settasktype = intent.getStringExtra("settasktype");
		task_creator_sleader = intent.getStringExtra("task_creator_sleader");
		task_creator_leader = intent.getStringExtra("task_creator_leader");
		task_complete_date = intent.getStringExtra("task_complete_date");
		tasknumber = intent.getStringExtra("tasknumber");
		enablefenjie = intent.getStringExtra("enablefenjie");
		addtaskHandler = new addtaskHandler();
		btn_TopRightButton
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.fenjie));
		btn_TopRightButton.setText("分解");

		// The button is shown only for styles 3 and 4 with a taskdistribute task whose number has
		// no "_" and whose enablefenjie is "1". For styles 3 or 4 that fail those tests its
		// visibility is left as the layout sets it, and for any other style it is hidden.
		if (Const.strStyle.equals("3") || Const.strStyle.equals("4")) {
			if ("taskdistribute".equals(settasktype) && tasknumber != null
					&& !tasknumber.contains("_") && "1".equals(enablefenjie)) {
				btn_TopRightButton.setVisibility(View.VISIBLE);
			}
		} else {
			btn_TopRightButton.setVisibility(View.GONE);
		}

		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(DivideUnitsByTaskActivity.this,
						MainActivity.class);
				myIntent.putExtra("receivers", notifyReceivers);
				myIntent.putExtra("viewstatus",0);
				myIntent.putExtra("cntitle", "选择人员");
				myIntent.putExtra("display","singleone");
				// Request code 11 is the one onActivityResult handles; the picker's result carries
				// the person's id in data1 and name in data2.
				startActivityForResult(myIntent, 11);
			}
		});
		// DisplayLefMenu must run before prepareListView, since it looks up lvListTashkList and
		// creates the adapter that prepareListView then uses.
		DisplayLefMenu();
		if (baseBundle.containsKey("cntitle"))
			// 修改title数据
			SetAppTitle(baseBundle.getString("cntitle"));
		prepareListView();

		// The handler must exist before getUnitsList starts, because its worker thread calls
		// unitlistHandler.obtainMessage.
		unitlistHandler = new unitlistHandler();
		if (baseBundle.containsKey("runtype")) {
			if (baseBundle.getString("runtype").equals("outdate")) {
				bDisplayFlag = true;
			}
		}

		getUnitsList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 11:
			// A null result, such as backing out of the picker, leaves the list and the selection
			// unchanged and sends nothing.
			if (data != null) {
				jieshourenid = (String) data.getExtras().get("data1");
				jieshouren = (String) data.getExtras().get("data2");
				task_finalreciever = jieshourenid;

				Tools.ShowToast(getApplicationContext(), "已派发至  " + jieshouren);
				// Drops each ticked company from the displayed list by matching id, so the
				// companies not yet handed out stay visible.
				for (int i = 0; i < TaskManagerUnits.size(); i++) {
					singleUnitsByTask singleData = TaskManagerUnits.get(i);
					for (int j = 0; j < arrrightContent.size(); j++) {
						singleUnitsByTask siData = arrrightContent.get(j);

						if (singleData.id.equals(siData.id)) {
							arrrightContent.remove(siData);
						}

					}

				}
				lvListTashkList.dataComplate(arrrightContent.size(), 0);
				companylistadapter.setList(arrrightContent);

				showProgressDialog();
				
                  	// isfinal tells the server whether this split used up the listed companies:
                  	// with three listed and all three ticked the list is empty and isfinal is "1";
                  	// with one left it is "0".
                  	if(arrrightContent.size()==0){
                  		isfinal = "1";
                  	}else{
                  		isfinal = "0";
                  	}
    			// 拼接每个公司注册代码
    			for(int i = 0;i<TaskManagerUnits.size();i++){
    				if(i == 0){
    					unit_reg_code = unit_reg_code+TaskManagerUnits.get(i).unit_reg_code;
    				}else{
    					unit_reg_code = unit_reg_code+","+TaskManagerUnits.get(i).unit_reg_code;
    				}
    			}
				  // The network call runs off the main thread; the result comes back through
				  // addtaskHandler as what 3 with the returned rows, or what 1 on failure.
				  new Thread(new Runnable() {
                  @Override
                  public void run() {
                  	sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                      getSelectChargeDetail.task_reback_remark = task_reback_remark;
                      getSelectChargeDetail.taskid = task_id;
                      getSelectChargeDetail.set_type = set_type;
                      getSelectChargeDetail.task_status = task_status;
                      getSelectChargeDetail.task_reject_remark = task_reject_remark;
                      getSelectChargeDetail.task_creator_sleader = task_creator_sleader;
                      getSelectChargeDetail.task_finalreciever = task_finalreciever;
                      getSelectChargeDetail.isfenjie = "1";
                      getSelectChargeDetail.isfinal = isfinal;
                      getSelectChargeDetail.unit_reg_code = unit_reg_code;
                      getSelectChargeDetail.task_creator_leader = task_creator_leader;
                      getSelectChargeDetail.task_complete_date = task_complete_date;
                      
                      
                      boolean bRet = getSelectChargeDetail.RunJsonData();
                      
                      
                      Message msg = addtaskHandler.obtainMessage();
                      if (bRet) {
                          msg.what = 3;
                          msg.obj = getSelectChargeDetail.retRows;
                      } else {
                          msg.what = 1;
                      }
                      msg.sendToTarget();
                  }
              }).start();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 显示左侧工具栏
	 */
	public void DisplayLefMenu() {

		lvListTashkList = (PullToRefreshListView) findViewById(R.id.company_list);

		companylistadapter = new CompanyListAdapter(this, arrrightContent);
		lvListTashkList.setAdapter(companylistadapter);

	}

	/**
	 * 标准的使用下拉刷新需要的代码。
	 */
	private void prepareListView() {

		lvListTashkList.setAdapter(companylistadapter);

		lvListTashkList.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// A page request marks the load as not a refresh and records the next page number
				// before reloading.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getUnitsList();
				return false;// 返回false会自动隐藏底部控件；返回true，则底部控件停留显示，直到您手动调用dataComplate方法
			}
		});
		lvListTashkList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 在这里可以实现异步从服务器获取分页数据
				isRefresh = true;
				// 重置当前页序号到首页
				strCurrentPage = "1";
				// 请求数据
				getUnitsList();
			}
		});
		lvListTashkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// 需要判断是否点击在listview中你需要放到的位置，默认添加后会占用一个index的位置
				if (lvListTashkList.isHeaderOrFooter(arg1))
					return;

			}

		});
	}

	/** 下载数据接口 **/
	private void getUnitsList() {
		new Thread(new Runnable() {
			@Override
			public void run() {

				sgyGetUnitsByTask getSelectChargeDetail = new sgyGetUnitsByTask();

				// 找公司的接口
				getSelectChargeDetail.unit_select_type = "3";
				// task_id comes from the taskid extra and must not be null here, or the worker
				// thread throws.
				getSelectChargeDetail.taskid = task_id.toString();
				boolean bRet = getSelectChargeDetail.RunJsonData();

				// Results go back through unitlistHandler: what 0 with the returned rows, or what
				// 1 when RunJsonData fails.
				Message msg = unitlistHandler.obtainMessage();
				if (bRet) {
					msg.what = 0;
					msg.obj = getSelectChargeDetail.retRows;
				} else {
					msg.what = 1;
				}
				msg.sendToTarget();
			}
		}).start();
	}

	private unitlistHandler unitlistHandler;

	@SuppressLint("HandlerLeak")
	public class unitlistHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				ArrayList<singleUnitsByTask> tmpArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
				// 对下拉列表是否要求刷新的处理过程
				if (isRefresh) {
					arrrightContent.clear();
				}

				// The list is cleared on every successful load, whatever isRefresh holds, so each
				// result replaces the rows rather than adding to them.
				arrrightContent.clear();
				if (bDisplayFlag) {
					ArrayList<singleUnitsByTask> subtmpArrayList = new ArrayList<singleUnitsByTask>();

					for (int i = 0; i < tmpArrayList.size(); i++) {
						singleUnitsByTask oneData = tmpArrayList.get(i);
						if (oneData.IsHasOutDate.equals("2")) {
							subtmpArrayList.add(oneData);
						}
					}

					tmpArrayList = subtmpArrayList;
				}
				arrrightContent.addAll(tmpArrayList);
				// The count given to dataComplate is the count after the outdate filter, not the
				// server's row count.
				lvListTashkList.dataComplate(tmpArrayList.size(), 0);
				companylistadapter.setList(arrrightContent);
			}
				break;

			case 1: {
				// 下载失败
				lvListTashkList.dataComplate(0, 0);
				companylistadapter.notifyDataSetChanged();
				Tools.ShowToast(DivideUnitsByTaskActivity.this, "任务数据下载失败...");
			}
				break;
			}
		}
	};

	@SuppressWarnings("unused")
	private void showProgressDialog() {
		// Fills the progressDialog field that addtaskHandler dismisses when the split request
		// replies; it is cancelable so the user can close it while waiting.
		progressDialog = Tools.createLoadingDialog(this, "....");
		progressDialog.setTitle("加载");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/** 企业列表适配器 */
	public class CompanyListAdapter extends CustomListViewAdatpter {
		private ArrayList<singleUnitsByTask> list;

		public ArrayList<singleUnitsByTask> getList() {
			return list;
		}

		/**
		 * Clearing the cached row views is needed because getView builds each position only once;
		 * without it the rows would keep showing the old items.
		 */
		public void setList(ArrayList<singleUnitsByTask> list) {
			this.list = list;
			clearCacheViews();
			notifyDataSetChanged();
		}

		public CompanyListAdapter(Context context,
				ArrayList<singleUnitsByTask> datas) {
			super(context);
			list = datas;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Rows are built once per position and cached in viewItemList under the position as a
			// string. A cached row is returned unchanged, so its texts and checkbox listener still
			// refer to the item it was built for.
			View vi = getCacheView(position);
			if (vi == null) {
				final singleUnitsByTask itemData = list.get(position);
				vi = inflater
						.inflate(R.layout.mactivity_units_list_item1, null);
				TextView tvUnitName = (TextView) vi
						.findViewById(R.id.uint_item_name);
				TextView tvLawer = (TextView) vi
						.findViewById(R.id.task_lawer_unitinfo);
				TextView tvContact = (TextView) vi
						.findViewById(R.id.task_contact_unitinfo);
				TextView tvAddress = (TextView) vi
						.findViewById(R.id.unitlist_address);
				TextView tvStatus = (TextView) vi
						.findViewById(R.id.unit_has_checkstatus);
				final CheckBox select = (CheckBox) vi
						.findViewById(R.id.selectcheckbox);
				// The status appears only for completed checks; a completed company that is also
				// outdated ("2") shows 整改到期 instead of 已完成.
				if (itemData.strCheckedComplete.equals("1")) {
					tvStatus.setVisibility(View.VISIBLE);
					tvStatus.setText("已完成");

					if (itemData.IsHasOutDate.equals("2")) {
						tvStatus.setVisibility(View.VISIBLE);
						tvStatus.setText("整改到期");
					}

				}
				select.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						if (select.isChecked()) {
						}

					}
				});
				// Ticking adds the item to TaskManagerUnits and unticking removes it, with select
				// set to 1 or 0 to match; this list is what the 分解 flow hands out.
				select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							itemData.select = 1;
							TaskManagerUnits.add(itemData);
						} else {
							itemData.select = 0;
							TaskManagerUnits.remove(itemData);
						}
					}
				});

				tvUnitName.setText("单位名称:" + itemData.unit_name);
				tvLawer.setText("法人(负责人):" + itemData.unit_corperator);
				tvContact.setText("电话:" + itemData.unit_phone_num);
				tvAddress.setText("地址:" + itemData.unit_address);

				viewItemList.put(String.valueOf(position), vi);
			}

			return vi;
		}
	}

	public class addtaskHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The dialog opened before the split request is closed for every reply, including
			// failures.
			if (progressDialog != null)
				progressDialog.dismiss();

			switch (msg.what) {
			case 0: {
				Log.d(LogTag, "企业数据下载完成");

				Tools.ShowToast(DivideUnitsByTaskActivity.this, "任务添加成功");

			}
				break;

			case 1: {
				 AlertDialog.Builder builder = new
				 AlertDialog.Builder(DivideUnitsByTaskActivity.this);
				 builder.setMessage("任务处理失败，请尝试重新处理").setCancelable(false)
				 .setPositiveButton("确定", new
				 DialogInterface.OnClickListener() {
				 @SuppressWarnings("deprecation")
				public void onClick(final DialogInterface dialog, final int id) {
				// 关闭当前
					  Intent myIntent = new Intent();
             		 // On failure the user can only confirm, which asks the task list to refresh
             		 // through a broadcast and then closes this screen.
             		 myIntent.setAction(TaskMoniListActivity.COMPLETE_REFRESH_TASK_LIST);
             		  sendBroadcast(myIntent);
				DivideUnitsByTaskActivity.this.finish();

				 }
				 });
				 AlertDialog alert = builder.create();
				 alert.show();

			}
				break;
			case 3: {

				// Clearing the selection and unit_reg_code after success keeps the next split from
				// resending these companies or appending to the old code string.
				TaskManagerUnits.clear();
				unit_reg_code = "";

				Toast.makeText(DivideUnitsByTaskActivity.this, "任务分解成功", Toast.LENGTH_LONG).show();;
			}

				break;
			}
		}
	}
}
