/*
 * Shows a paged, pull-to-refresh list of tasks fetched by sgyGetTaskMonList, narrowed by a list
 * mode (settasktype) and by one of department, registrant, receiver or task status. Each fetch
 * runs on a worker thread and posts its rows to tasklistHandler on the main thread, which either
 * replaces or adds to arrrightContent, the list the adapter shows. Filter pickers return through
 * onActivityResult with request codes 1 to 3, and any other returning screen triggers a reload of
 * page 1. Deleting a task runs sgyDeleteTask on a worker thread. On success it broadcasts
 * COMPLETE_REFRESH_TASK_LIST, and the receiver registered in onCreate turns that into a full
 * reload.
 */
package com.renvora.jings.xianchangjiancha;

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
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.renwuguanli.TaskRegistrationActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.adapter.TaskListAdapter;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.market.TaskSelectCompanyList;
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
	/**
	 * Broadcast action that makes this activity reload its list. deletetaskHandler sends it after
	 * a successful delete, and any sender of this action triggers the same reset.
	 */
	public  static String COMPLETE_REFRESH_TASK_LIST="COMPLETE_REFRESH_TASK_LIST";
	
	private Button buttonshaixuan;
	private Button buttongerenyewu;
	private TaskListAdapter tasklistadapter;
	private tasklistHandler tasklistHandler;    
	private deletetaskHandler deletetaskHandler;
	private PullToRefreshListView lvListTashkList;
	
	/**
	 * Task status filter sent as taskstate. Only the status dialog in qingkong4 sets it, to "1",
	 * "2" or "9", and the other filter choices clear it.
	 */
	private String taskstate="";
	private String jieshouren="";
	private String jieshoukeshi = "";
	/**
	 * Department ids from the picker with request code 1, sent as keshiid. jieshoukeshi holds the
	 * matching newline-separated names, which are used only to count the selection.
	 */
	private String jieshoukeshiid = "";
	/**
	 * Receiver ids from the picker with request code 3, sent as receiverid.
	 */
	private String jieshourenid = "";
	/**
	 * Registrant ids from the picker with request code 2, sent as registerid.
	 */
	private String dengjirenid = "";
	private String dengjiren = "";
	private String gerenrenwu = "";
	private Button buttonselect;//筛选
	/**
	 * True when the next fetch result should replace the list, false when it should be added after
	 * the rows already shown.
	 */
	private boolean isRefresh;
	/**
	 * Holds the last split of the selected names. Its length is the count shown on buttonselect.
	 */
	private String[] jieshou;
	/**
	 * Backing list shared with tasklistadapter. List view positions map to it offset by one
	 * because of the pull-to-refresh header, so position 1 reads element 0.
	 */
	private ArrayList<singleTaskInfo> arrrightContent = new ArrayList<singleTaskInfo>();
	/**
	 * List mode sent with every fetch. It also decides which screen an item click opens, and it
	 * defaults to "yibanli" when the intent gives none.
	 */
	public String settasktype ="";
	/**
	 * A long press sets this to "2", so the item click that follows is ignored once and the value
	 * goes back to "1".
	 */
	public String click_type ="1";
	public int nDisplayLocalUnitList=0;
	/**
	 * Id of the task awaiting deletion. It is set just before delete_tesk reads it on its worker
	 * thread.
	 */
	public String delete_task_id="0";
	public TextView  lishi;
	public TextView  zhibiaoku;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		this.setContentView(R.layout.mactivity_task_list);
		PrepareComponents();
		
		// Both handlers are created here on the main thread, before getTaskMonList starts its
		// first worker. That worker posts to tasklistHandler, so the handler must already exist.
		deletetaskHandler = new deletetaskHandler();
		tasklistHandler = new tasklistHandler();
		
		Intent intent = getIntent();
		buttonselect= (Button) findViewById(R.id.buttonselect);
		buttonshaixuan= (Button) findViewById(R.id.button1);
		buttongerenyewu= (Button) findViewById(R.id.button2);
		
		buttonshaixuan.setOnClickListener(new shaixuanButtonListener());
		buttongerenyewu.setOnClickListener(new gerenyewuButtonListener());
		buttonselect.setOnClickListener(new selectListener());
		settasktype = intent.getStringExtra("settasktype");
		// The filter bar stays hidden unless the user style is "2" and the caller passed a
		// "shaixuan" extra.
		if(Const.strStyle.equals("2")==true){
			if(getIntent().getStringExtra("shaixuan")!=null){
				LinearLayout ASD =(LinearLayout) findViewById(R.id.asd);
				ASD.setVisibility(View.VISIBLE);
			}
		}
        // A missing mode falls back to "yibanli", which also sets nDisplayLocalUnitList to 1
        // below.
        if(settasktype == null){
        	settasktype ="yibanli";
        }
        if(settasktype!=null){
        	// Only the "regtask" mode shows the top-right add button, which opens the registration
        	// screen with request code 100.
        	if(settasktype.equals("regtask")){
            	btn_TopRightButton.setText("添加");
            	btn_TopRightButton.setVisibility(View.VISIBLE);
            	btn_TopRightButton.setOnClickListener(new TopRightButtonListener());
        	} else if(settasktype.equals("accept")){
        	}
        }
		
		if(settasktype!=null){
		    if(settasktype.equals("yibanli")){
		    	nDisplayLocalUnitList=1;
		    }
		}
		
		// DisplayLefMenu assigns lvListTashkList, so it must run before prepareListView attaches
		// its listeners to that view.
		this.DisplayLefMenu();
		if (baseBundle.containsKey("cntitle")){
			this.SetAppTitle(baseBundle.getString("cntitle"));
		}
		
		prepareListView();
		getTaskMonList();
		// Registered here and unregistered in onDestroy.
		regReceiver();
		lishi=(TextView) findViewById(R.id.lishi);
		lishi.setVisibility(View.VISIBLE);
		lishi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(TaskMoniListActivity.this,lishichakanactivity.class);
				startActivity(intent);
				
			}
		});
		zhibiaoku=(TextView) findViewById(R.id.zhibiaoku);
		zhibiaoku.setVisibility(View.VISIBLE);
		zhibiaoku.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opened with startActivity rather than for a result, so returning from it does
				// not reload this list.
				Intent intent = new Intent(TaskMoniListActivity.this,
						TaskSelectCompanyList.class);

				intent.putExtra("singleselect", "1");
				intent.putExtra("set_type", "0");
				intent.putExtra("task_source_id", "1");
				intent.putExtra("task_special", "2");
				intent.putExtra("task_content", "");
				intent.putExtra("class_sub_id", "12,8,5,6,7,9,10,11,14,15,16,17,18,19,20,21,22,25,23,24");
				intent.putExtra("register_type", "1");
				TaskMoniListActivity.this.startActivity(intent);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		  //这里的requestCode必须和startActivityForResult方法中的requestCode一致
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 to 3 come from the filter pickers in selectListener and only store the
		// selection; nothing is fetched until a search button is pressed. Any other code, such as
		// 0 from an item click or 100 from the add button, reloads page 1.
		switch(requestCode){
		case 1:
				 if(data!=null){
					 jieshoukeshiid = (String) data.getExtras().get("data1");
					 jieshoukeshi = (String) data.getExtras().get("data2");
					 // Names arrive one per line, and the count of lines is shown. For "A\nB" the
					 // split gives two entries and the button reads 已选中2个科室. An empty id string
					 // shows 0, because splitting an empty name string would still give one entry.
					 jieshou= jieshoukeshi.split("\\\n");

					 if(jieshoukeshiid.equals("")){
						 buttonselect.setText("已选中0个科室");
					 }else{
						 buttonselect.setText("已选中"+jieshou.length+"个科室");
					 }
				 }
				 break;
		case 2:
				 if(data!=null){
					 dengjirenid = (String) data.getExtras().get("data1");
					 dengjiren = (String) data.getExtras().get("data2");
					 // Same counting as case 1, but for registrants.
					 jieshou= dengjiren.split("\\\n");
					 if(dengjirenid.equals("")){
						 buttonselect.setText("已选中0名科员");
					 }else{
						 buttonselect.setText("已选中"+jieshou.length+"名科员");
					 }
				 }
				 break;
		case 3:
				 if(data!=null){
					 jieshourenid = (String) data.getExtras().get("data1");
					 jieshouren = (String) data.getExtras().get("data2");
					 jieshou= jieshouren.split("\\\n");
					 if(jieshourenid.equals("")){
						 buttonselect.setText("已选中0名科员");
					 }else{
						 buttonselect.setText("已选中"+jieshou.length+"名科员");
					 }
				 }
				 break;
		 default:
			 // A task screen may have changed tasks, so page 1 is fetched again and replaces the
			 // list.
			 isRefresh = true;
			 strCurrentPage = "1";
			 getTaskMonList();
			 break;
		}
	}

	/**
	 * The adapter and the list view share the single ArrayList arrrightContent, so later changes
	 * only need notifyDataSetChanged.
	 */
	public void DisplayLefMenu() {
		
		lvListTashkList = (PullToRefreshListView) findViewById(R.id.task_list);
		tasklistadapter = new TaskListAdapter(this,arrrightContent);
		lvListTashkList.setAdapter(tasklistadapter);
	}

	private void prepareListView() {
		
		lvListTashkList.setAdapter(tasklistadapter);
		
		// A next-page request sets isRefresh to false, so tasklistHandler adds the new rows after
		// the existing ones.
		lvListTashkList.setOnGetNextPage(new OnGetNextPage() {
			
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage,
					int totalCount) {
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getTaskMonList();
				return false;
			}
		});
		
		// Pulling down resets to page 1 and replaces the whole list.
		lvListTashkList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getTaskMonList();
			}
		});
		
		lvListTashkList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				// 刷新头和加载尾不对应列表数据
				if(lvListTashkList.isHeaderOrFooter(arg1)){
					return false;
				}
				// The flag is set before the status check, so a long press on a row that cannot be
				// deleted still makes the next click be ignored.
				click_type ="2";

				// Only tasks with status 1, 3, 4 or 6 offer deletion; a long press on any other
				// status does nothing else.
				if((arrrightContent.get(arg2-1).task_status).equals("1")==true || 
					(arrrightContent.get(arg2-1).task_status).equals("4")==true||
					(arrrightContent.get(arg2-1).task_status).equals("6")==true||
					(arrrightContent.get(arg2-1).task_status).equals("3")==true){
					AlertDialog.Builder builder = new AlertDialog.Builder(TaskMoniListActivity.this);
			        builder.setMessage("确认删除？")
			               .setCancelable(false)
			               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                	   String aa =Const.strUserID;
			                	   // Deletion goes ahead only when the current user id equals the
			                	   // task's create_id. Otherwise a toast is shown and nothing is
			                	   // sent.
			                	   if(aa.equals(arrrightContent.get(arg2-1).create_id)==true){
			                	       	Intent myIntent = new Intent();
			                			// arg2-1 turns the list view position into an index in
			                			// arrrightContent by skipping the header row.
			                			delete_task_id = arrrightContent.get(arg2-1).taskid;
			                			delete_tesk();
			                	   }else{
			                		   Toast.makeText(getApplicationContext(), "必须本人创建任务才可删除", Toast.LENGTH_SHORT).show();
			                	   }
			                   }
			               })
			               .setNegativeButton("取消", new DialogInterface.OnClickListener() {
			                   public void onClick(DialogInterface dialog, int id) {
			                        Intent myIntent = new Intent();
			                	   
			                          
			                   }
			               });
			        AlertDialog alert = builder.create();
			        alert.show();
				}
				return false;
			}
		});
		
		lvListTashkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				if(click_type.equals("2")==true){
					click_type="1";
				}else {
					if(lvListTashkList.isHeaderOrFooter(arg1)){
						return;
					}else{
						 // The "yibanli" and "banjie" modes open the unit list, passing the task
						 // both by id and through the static UnitsListActivity.g_Task_Info. Every
						 // other mode opens the registration screen.
						 if(settasktype.equals("yibanli")==true || settasktype.equals("banjie")==true){
							 Intent myIntent = new Intent(TaskMoniListActivity.this,UnitsListActivity.class);
							 myIntent.putExtra("cntitle", "被检查对象");
							 myIntent.putExtra("taskid", arrrightContent.get(arg2-1).taskid.toString());
							 myIntent.putExtra("settasktype", "yibanli");
							 myIntent.putExtra("tasknumber", arrrightContent.get(arg2-1).tasknumber.toString());
							 UnitsListActivity.g_Task_Info = arrrightContent.get(arg2-1);
							 TaskMoniListActivity.this.startActivityForResult(myIntent, 0);
						 	} else { 
						 	Intent blslIntent = new Intent(TaskMoniListActivity.this,TaskRegistrationActivity.class);
							blslIntent.putExtra("cntitle", "任务处理");
		            		blslIntent.putExtra("settasktype", settasktype);
		            		blslIntent.putExtra("taskid", arrrightContent.get(arg2-1).taskid.toString());
		                    // Reloads the user style from shared data. It must be an integer
		                    // string, because Integer.parseInt throws otherwise.
		                    Const.strStyle = (String) GlobalData.getSharedData(TaskMoniListActivity.this, "userstyle");
		                    int aa = Integer.parseInt(Const.strStyle);
		                    // The "accept" mode always passes activity_mark 7; other modes pass
		                    // the parsed user style.
		                    if (settasktype.equals("accept")==true){
		                    blslIntent.putExtra("activity_mark", 7);
		                    }else{
		                    	blslIntent.putExtra("activity_mark", aa);
		                    }
		                    
							
		                    // Maps task status to the screen mode: 9 gives keshi, 2 gives unable,
		                    // 5 gives yishouli, and any other status gives keyuan.
		                    if ((arrrightContent.get(arg2-1).task_status.toString()).equals("9")==true){
		                    	blslIntent.putExtra("activity_type", "keshi");
							}else {
								if ((arrrightContent.get(arg2-1).task_status.toString()).equals("2")==true){
									blslIntent.putExtra("activity_type", "unable");
							}else{
								if ((arrrightContent.get(arg2-1).task_status.toString()).equals("5")==true){
									blslIntent.putExtra("activity_type", "yishouli");
								}else blslIntent.putExtra("activity_type", "keyuan");
							}
						}
                    // The raw status is also passed as enablefenjie.
                    blslIntent.putExtra("enablefenjie", arrrightContent.get(arg2-1).task_status);
					blslIntent.putExtra("tasknumber", arrrightContent.get(arg2-1).tasknumber.toString());
					// Request code 0 falls to the default branch of onActivityResult, so returning
					// from this screen reloads page 1.
					TaskMoniListActivity.this.startActivityForResult(blslIntent, 0);
					}
							
					}
					
				
				}				
				
			}
		});
	}

	public class TopRightButtonListener implements View.OnClickListener {

        public void onClick(View v) {
            Intent intent = new Intent(TaskMoniListActivity.this, TaskRegistrationActivity.class);
            intent.putExtra("activity_mark", 0);
            intent.putExtra("type","0");
            // Code 100 reaches the default branch of onActivityResult, so page 1 is reloaded after
            // the add screen returns.
            startActivityForResult(intent, 100);
        }

    }


	/**
	 * Shows the loading dialog, then copies the page number, the mode and all four filter fields
	 * into one sgyGetTaskMonList request on a worker thread. The result comes back to
	 * tasklistHandler as a Message: what 0 with retRows in obj on success, or what 1 on failure.
	 */
	private void getTaskMonList() {
		showProgressDialog();
		Log.d(LogTag, "启动获取企业信息线程");
		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyGetTaskMonList getSelectChargeDetail = new sgyGetTaskMonList();
				getSelectChargeDetail.strCurrentPage = strCurrentPage;
				getSelectChargeDetail.settasktype=settasktype;
				getSelectChargeDetail.keshiid = jieshoukeshiid;
				getSelectChargeDetail.receiverid = jieshourenid;
				getSelectChargeDetail.registerid = dengjirenid;
				getSelectChargeDetail.taskstate = taskstate;
				boolean bRet = getSelectChargeDetail.RunData();
				Message msg = new Message();
				if (bRet) {
					msg.what = 0;
					msg.obj = getSelectChargeDetail.retRows;
				} else {
					msg.what = 1;
				}
				tasklistHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Each qingkong method clears every filter except the one about to be chosen, so only one
	 * criterion is sent at a time. This one keeps jieshoukeshiid.
	 */
	private void qingkong1() {
		jieshourenid = "";
		dengjirenid = "";
		taskstate = "";
	}
	/**
	 * Keeps dengjirenid for the registrant picker.
	 */
	private void qingkong2() {
		
		jieshourenid = "";
		jieshoukeshiid = "";
		taskstate = "";
	}
	/**
	 * Keeps jieshourenid for the receiver picker.
	 */
	private void qingkong3() {
		
		dengjirenid = "";
		jieshoukeshiid = "";
		taskstate = "";
	}
	/**
	 * Keeps taskstate and sets it from a dialog: item 0 gives "1", item 1 gives "2" and item 2
	 * gives "9". The choice only updates the field, and the list changes at the next fetch.
	 */
	private void qingkong4() {
		dengjirenid = "";
		jieshoukeshiid = "";
		jieshourenid = "";
		String[] state = { "已登记", "已派发个人","已派发监管所"};
		AlertDialog.Builder builder = new AlertDialog.Builder(TaskMoniListActivity.this);
		builder.setTitle("请选择任务状态：");
		builder.setItems(state, new DialogInterface.OnClickListener() {		// 设置列表显示，注意设置了列表显示就不要设置builder.setMessage()了，否则列表不便显示出来
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					taskstate = "1";
					break;
				case 1:
					taskstate = "2";
					break;	
				case 2:
					taskstate = "9";
					break;	
					
				}
			}
		});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * Creates a new progressDialog on each call. Both handlers dismiss whichever instance the
	 * field holds at that moment.
	 */
	private void showProgressDialog() {
		progressDialog = Tools.createLoadingDialog(TaskMoniListActivity.this, "....");
		progressDialog.setTitle("加载");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * Runs on the main thread, where it may change the list and the adapter. It dismisses the
	 * loading dialog before handling the result.
	 */
	public class tasklistHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				Log.d(LogTag, "企业数据下载完成");
				ArrayList<singleTaskInfo> tmpArrayList = (ArrayList<singleTaskInfo>) msg.obj;
				// On a refresh the old rows are dropped; for a further page the new rows are
				// added. For example, with 20 rows shown and 20 more received for page 2, the list
				// holds 40.
				if(isRefresh){
					arrrightContent.clear();
				}
				arrrightContent.addAll(tmpArrayList);
				
				// Passes the number of rows received to the list view for its paging state. The
				// failure branch passes 0.
				lvListTashkList.dataComplate(tmpArrayList.size(),0);
				tasklistadapter.notifyDataSetChanged();
				break;
			case 1:
				lvListTashkList.dataComplate(0, 0);
				tasklistadapter.notifyDataSetChanged();
				Tools.ShowToast(TaskMoniListActivity.this, "任务数据下载失败...");
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Catches COMPLETE_REFRESH_TASK_LIST broadcasts, including the one this activity sends after a
	 * delete.
	 */
	private void regReceiver(){
		
		IntentFilter filter1 = new IntentFilter();
        filter1.addAction(COMPLETE_REFRESH_TASK_LIST);
        
    	registerReceiver(CompleteRefreshActivity, filter1);
	}
	
	/**
	 * On a completed change, resets paging to page 1, empties the local list, notifies the adapter
	 * and reloads page 1.
	 */
	private BroadcastReceiver CompleteRefreshActivity = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {	
        	strCurrentPage = "1";
        	arrrightContent.clear();
        	tasklistadapter.notifyDataSetChanged();
        	isRefresh = true;
        	getTaskMonList();
        }
		
	};
	
	private void UnRegisterRev(){
		if(CompleteRefreshActivity != null){
			unregisterReceiver(CompleteRefreshActivity);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with regReceiver, which is called in onCreate.
		UnRegisterRev();
		super.onDestroy();
	}
	
	/**
	 * Runs on the main thread. Success does not edit the list directly: it broadcasts
	 * COMPLETE_REFRESH_TASK_LIST, and the receiver then reloads page 1 from the server.
	 */
	public class deletetaskHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
			case 0:
				Log.d(LogTag, "企业数据下载完成");
				Intent myIntent = new Intent();
    			myIntent.setAction(COMPLETE_REFRESH_TASK_LIST);
    			sendBroadcast(myIntent);
    			Tools.ShowToast(TaskMoniListActivity.this, "任务删除成功");
				break;
			case 1:
				tasklistadapter.notifyDataSetChanged();
				Tools.ShowToast(TaskMoniListActivity.this, "任务删除失败...");
				break;

			default:
				break;
			}
		}
	}
    /**
     * Sends sgyDeleteTask for delete_task_id on a worker thread. It reports what 0 for success or
     * what 1 for failure through a message obtained from deletetaskHandler.
     */
    private void delete_tesk() {
		Log.d(LogTag, "启动获取企业信息线程");
		new Thread(new Runnable() {		
			@Override		
			public void run() {
				sgyDeleteTask getSelectChargeDetail = new sgyDeleteTask();
				getSelectChargeDetail.taskid = delete_task_id;
				boolean bRet = getSelectChargeDetail.RunJsonData();
				Message msg =  deletetaskHandler.obtainMessage();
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
     * Picks which filter to set: department with code 1, registrant with code 2, receiver with
     * code 3, or status through qingkong4. Each choice first clears the other filters.
     */
    public  class  selectListener implements View.OnClickListener{
    	String[] provinces = { "按照科室","按照登记人", "按照接收人"	, "按照任务状态"			
				};
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(TaskMoniListActivity.this);
			builder.setTitle("请选择筛选的条件");
			builder.setItems(provinces, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						Intent myIntent = new Intent(TaskMoniListActivity.this,Onlykeshi.class);
						myIntent.putExtra("display","multiple");
						qingkong1();
						TaskMoniListActivity.this.startActivityForResult(myIntent, 1);
						break;
					case 1:
						// Both person pickers use MainActivity in multiple-select mode, so only
						// the request code tells their results apart.
						Intent intent2 = new Intent(TaskMoniListActivity.this,
								MainActivity.class);
						intent2.putExtra("display", "multiple");
						qingkong2();
						TaskMoniListActivity.this.startActivityForResult(intent2, 2);
						break;					
					case 2:
						Intent intent3 = new Intent(TaskMoniListActivity.this,
								MainActivity.class);
						intent3.putExtra("display", "multiple");
						qingkong3();
						TaskMoniListActivity.this.startActivityForResult(intent3, 3);
						break;					
                    case 3:
                    	qingkong4();
						break;					
					
					}
				}
			});
			// The window attributes are set after create and before show, giving full opacity and
			// a dimmed background.
			AlertDialog alertDialog=builder.create();//获取dialog
	            Window window=alertDialog.getWindow();//获取window对象
	            android.view.WindowManager.LayoutParams lp=window.getAttributes();//获取对话框当前的参数值
	            lp.alpha = 1f;//透明度
	           
	            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
	                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);//窗口外变暗
	            window.setAttributes(lp);//设置生效
	            alertDialog.show();//显示对话框
		}

    }
public class  shaixuanButtonListener implements View.OnClickListener{
    	
    	
    	
		@Override
		public void onClick(View v) {
			// Switches the list type to "keshisearch" and reloads page 1 with the current filter fields.
			settasktype ="keshisearch";
			// Setting isRefresh to true makes tasklistHandler replace the earlier mode's rows
			// instead of adding to them.
			isRefresh = true;
			strCurrentPage = "1";
			getTaskMonList();	
		}

    }







/**
 * Searches the user's personal tasks. The filter fields are not cleared here, so any filter still
 * selected is also sent.
 */
public class  gerenyewuButtonListener implements View.OnClickListener{
	
	
	
	@Override
	public void onClick(View v) {
		isRefresh = true;
		// Switches the list type to "personsearch" and reloads page 1.
		strCurrentPage = "1";
		settasktype ="personsearch";
		getTaskMonList();
	}

}
}
