/*
 * Lists the units attached to one task, loading them page by page from the server on background
 * threads. Each request thread posts its result to unitlistHandler, which runs on the UI thread
 * and either replaces the list (refresh) or appends to it (next page). A
 * CheckDocsManage.SEND_COMPLETE_SELECT_SS broadcast triggers a reload from page 1. For tasks
 * opened with settasktype "yibanli", a completion button posts PostTaskComplete. On success the
 * screen broadcasts COMPLETE_REFRESH_TASK_LIST and finishes. The task id lives in the static
 * gAll_Task_id, which both requests read.
 */
package com.renvora.market;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.adapters.CompanyListAdapter;
import com.renvora.jings.renwuguanli.TaskMoniListActivity;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.mjson.PostTaskComplete;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetUnitsByTask;
import com.renvora.xml.singleTaskInfo;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class UnitsListActivity extends AbstractCwdtActivity{

	private ProgressDialog progressdialog;
	private PullToRefreshListView lvListTashkList;
	private CompanyListAdapter companylistadapter;
	private ArrayList<singleUnitsByTask> arrrightContent = new ArrayList<singleUnitsByTask>();
	private unitlistHandler unitlistHandler;
	private boolean isRefresh;

	/**
	 * These are static, so they are shared by all instances. gAll_Task_id starts as "1" until a
	 * "taskid" extra overwrites it.
	 */
	public static singleTaskInfo g_Task_Info = null;
	public static String gAll_Task_id = "1";

	private Button btTaskComplete;

	/**
	 * Another screen signals completion through this receiver, and the list then reloads from page
	 * 1 in replace mode.
	 */
	private BroadcastReceiver CompleteActivity = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			isRefresh = true;
			strCurrentPage = "1";
			getUnitsList();
		}
	};

	/**
	 * Registered in onCreate and unregistered in onDestroy. Unregistering a receiver that was
	 * never registered would throw IllegalArgumentException, so the two calls must stay paired.
	 */
	private void regReceiver() {
		// 注册receiver
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
		registerReceiver(CompleteActivity, filter1);
	}

	// 注销receiver
	private void UnRegisterRev() {
		if (CompleteActivity != null) {
			unregisterReceiver(CompleteActivity);
		}
	}


	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	public void onCreate(Bundle myBundle) {
	
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_units_list);
		PrepareComponents();
		
		TextView tvTiShi = (TextView)findViewById(R.id.textViewunitlist1);
		tvTiShi.setVisibility(View.VISIBLE);
		
		btTaskComplete = (Button)findViewById( R.id.bttaskcomplete );
		btTaskComplete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				new AlertDialog.Builder( UnitsListActivity.this )
                .setTitle( "提示" ) // 设置对话框标题 
                .setMessage( "您确定完成任务吗？" )
                  
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {   
                    @Override   
                    public void onClick(DialogInterface dialog, int which) { 
                    	SubmitCheckedComplete();
                    }   
                })
                .setNegativeButton( "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog,
                                                 int which ) {
                            	return;
                            }
                        } ).show();
			}
		});
		
		btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.tianjia));
		btn_TopRightButton.setText("添加");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		
		// Must run before prepareListView, which uses the list view and adapter created here.
		DisplayLefMenu();
		if (baseBundle.containsKey("cntitle")) {
			SetAppTitle(baseBundle.getString("cntitle"));
		}
	
		if (baseBundle.containsKey("taskid")) {
			gAll_Task_id = baseBundle.getString("taskid");	
		}
		
		if (baseBundle.containsKey("settasktype")) {
			// The completion button is made visible only for "yibanli"; otherwise it keeps the
			// visibility the layout gives it.
			if (baseBundle.getString( "settasktype" ).equals( "yibanli" )){
				btTaskComplete.setVisibility(View.VISIBLE);
			}
		}

		btn_TopRightButton.setOnClickListener(new View.OnClickListener()
        {
        	@Override
			public void onClick( View v )
			{
				Intent myIntent = new Intent(UnitsListActivity.this, CheckUnitInfoActivity.class);
				startActivity(myIntent);
			}
		});

		// Created before prepareListView, because prepareListView starts the first load and that
		// thread posts to unitlistHandler.
		unitlistHandler = new unitlistHandler();
		prepareListView();
		
		regReceiver();
	}
	
	public void DisplayLefMenu() {

		lvListTashkList = (PullToRefreshListView) this
				.findViewById(R.id.company_list);
		companylistadapter = new CompanyListAdapter(this, arrrightContent);
		lvListTashkList.setAdapter(companylistadapter);
	}
	
	private void prepareListView() {
		lvListTashkList.setAdapter(companylistadapter);

		// 设置分页监听
		lvListTashkList.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int totalPage,
					int pageCount, int loadType) {
				isRefresh = false;
				strCurrentPage = String.valueOf(totalPage);

				getUnitsList();
				return false;
			}
		});

		// 设置下拉刷新监听
		lvListTashkList
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						isRefresh = true;
						strCurrentPage = "1";

						getUnitsList();
					}
				});

		// 设置OnItemClick监听
		lvListTashkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (lvListTashkList.isHeaderOrFooter(view))
					return;

				// The pull-to-refresh header takes position 0, so rows are shifted by one. Tapping
				// the first unit gives position 1, which maps to index 0.
				singleUnitsByTask unitInfo = arrrightContent.get(position-1);

				Intent myIntent = new Intent( UnitsListActivity.this, CheckUnitInfoActivity.class );
				myIntent.putExtra( "unitinfo", unitInfo );
				startActivity(myIntent);
			}
		});

		getUnitsList();
	}
	
	/**
	 * Shows a progress dialog only if none is open, then sends the completion request off the UI
	 * thread. The handler receives what 4 on success and 5 on failure, and either case dismisses
	 * the dialog.
	 */
	public void SubmitCheckedComplete() {
		if (null == progressdialog) {
			progressdialog = progressdialog.show(this, "提示",
					"正在处理数据，请稍等.....");
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				PostTaskComplete posttaskcomplete = new PostTaskComplete();
				posttaskcomplete.taskid = gAll_Task_id;
				boolean bRet = posttaskcomplete.RunData();
				if(bRet){
					Message msg = new Message();
					msg.what = 4;
					unitlistHandler.sendMessage(msg);
				}else{
					Message msg = new Message();
					msg.what = 5;
					unitlistHandler.sendMessage(msg);
				}
				
			}
		}).start();
	}
	
	/**
	 * Each call starts its own thread. strCurrentPage is read when that thread runs, so the value
	 * set by the calling listener must already be in place. Success posts what 0 with the rows,
	 * and failure posts what 1.
	 */
	private void getUnitsList() {
		new Thread(new Runnable() {
			@Override
			public void run() {

			    sgyGetUnitsByTask getSelectChargeDetail = new sgyGetUnitsByTask();
			    getSelectChargeDetail.unit_select_type = "5";

				getSelectChargeDetail.taskid = gAll_Task_id;
				getSelectChargeDetail.currentPage = strCurrentPage;
				
				boolean bRet = getSelectChargeDetail.RunJsonData();
				Message msg = unitlistHandler.obtainMessage();
				if (bRet){
					msg.what = 0;
					msg.obj = getSelectChargeDetail.retRows;	
				}
				else {
					msg.what = 1;
				}
				msg.sendToTarget();
			}
		}).start();

	}
	
	/**
	 * Created on the UI thread in onCreate, so handleMessage runs there and may update the list
	 * view and show toasts.
	 */
	public class unitlistHandler extends Handler {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0: {
				
				ArrayList<singleUnitsByTask> subtmpArrayList = (ArrayList<singleUnitsByTask>)msg.obj;

				ArrayList<singleUnitsByTask> tmpArrayList = new ArrayList<singleUnitsByTask>();               //用于显示的列表

				for(int i = 0; i < subtmpArrayList.size(); i++ ){
					singleUnitsByTask subone = subtmpArrayList.get(i);
					if(subone.strCheckedComplete.equals("0")){
												
					}
					tmpArrayList.add(subone);
				}
				
				// A refresh replaces the rows and a next-page load appends them. For example, a
				// refresh of 10 rows leaves 10, and the next page with 10 more gives 20.
				if(isRefresh){
					arrrightContent.clear();
				}
				
				arrrightContent.addAll(tmpArrayList);
				// Reports the size of the page just received, not the running total.
				lvListTashkList.dataComplate(tmpArrayList.size(), 0);
				companylistadapter.setList(arrrightContent);

			}
				break;
			
			case 1:{
				lvListTashkList.dataComplate(0, 0);
				companylistadapter.notifyDataSetChanged();
						
				Tools.ShowToast(UnitsListActivity.this, "任务数据下载失败...");
			}
				break;
				
			// The task was marked complete: the task list is told to refresh and this screen
			// closes.
			case 4:{
				if (progressdialog != null) {
					progressdialog.dismiss();
					progressdialog = null;
				}	
				//刷新列表
				Intent myIntent = new Intent();
				myIntent.setAction(TaskMoniListActivity.COMPLETE_REFRESH_TASK_LIST);
				UnitsListActivity.this.sendBroadcast(myIntent);
				UnitsListActivity.this.finish();
			}
				break;
			
			case 5:{
				if (progressdialog != null) {
					progressdialog.dismiss();
					progressdialog = null;
				}	

				// On failure the screen stays open so the user can try again.
				Tools.ShowToast(UnitsListActivity.this, "任务结束状态提交失败...");
				return;
			}
			}
			
		}
	}

}
