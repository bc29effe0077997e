/*
 * Shows the notices the current user has sent, in a pull-to-refresh list that loads one page at a
 * time and lets the user open or delete a notice. getLocalNotifys fetches the page named by the
 * inherited strCurrentPage on a worker thread. It saves rows not yet stored in LocalNotifyDao and
 * reports the result through serviceHandler, which rebroadcasts it. getLocalNotifyhandler, handed
 * to the fetcher, puts rows into arrLocalNotifyInfos, and isRefresh decides whether they replace
 * or extend the list. A long press asks for confirmation, deletes on a worker thread, and on
 * success reloads page one.
 */
package com.renvora.jngs.tongzhi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 类描述：已发送通知列表
 */

public class LocalNotifySend extends AbstractCwdtActivity {
	public static final  String BROADCAST_GET_LOCAL_NOTIFY2 = "BROADCAST_GET_LOCAL_NOTIFY2";
	public static final String EXTDTA_SERIALIZABLE = "EXTDTA_SERIALIZABLE";
	public static final int WHAT_GET_LOCAL_NOTIFY2 = 101;
	
	public static String BROADCAST_LOCALNOTIFY_READED = "BROADCAST_LOCALNOTIFY_READED";
	private ArrayList<singleLocalNotifyInfo> arrLocalNotifyInfos; //本地通知记录
	private PullToRefreshListView lv_localnotify;  //ListView
	private LocalNotifyDao dataDao;  //本地通知数据Dao
	private LocalNotifyListViewAdapterSend lnViewAdapter;	//本地通知Adapter
    public boolean isRefresh = false; //是否刷新
	private String shanchuid;
	private String shanchutitle;
	/**
	 * Must exist before any delete runs, because the worker thread in deletelist posts its result
	 * through it; onCreate creates it before the list is set up.
	 */
	public getDeletelistByCXHandler getDeletelistByCXHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localnotify_list2); 
		PrepareComponents();
		getDeletelistByCXHandler = new getDeletelistByCXHandler();
		TextView tianjia = (TextView) findViewById(R.id.tianjia);		
		btn_TopRightButton.setVisibility(View.GONE);
		tianjia.setVisibility(View.GONE);
		Const.strStyle = (String) GlobalData.getSharedData(getApplicationContext(), "strStyle");
		// "strStyle" is stored in shared data at login (LoginActivity, splashactivity).
		if (Const.strStyle.equals("1")) {
			tianjia.setVisibility(View.VISIBLE);
		} else {
			tianjia.setVisibility(View.GONE);
		}
		// Whatever the style check above chose, the add button ends up visible here, and it opens
		// NewNotifyActivity with request code 1.
		tianjia.setVisibility(View.VISIBLE);
		tianjia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LocalNotifySend.this, NewNotifyActivity.class);
				startActivityForResult(intent, 1);

			}
		});
		SetAppTitle("已发送列表");
		dataDao = new LocalNotifyDao();
		// The list must be set up before the first load, because getLocalNotifyhandler writes into
		// the array and adapter that initListView creates.
		RegisterRev();
		initListView();
		getLocalNotifys();
	}
	private void initListView() {
		lv_localnotify = (PullToRefreshListView)findViewById(R.id.lv_localnotify);
		arrLocalNotifyInfos = new ArrayList<singleLocalNotifyInfo>();
		lv_localnotify.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				if (lv_localnotify.isHeaderOrFooter(view)) {
					return false;
				}
				// The long-press position counts the list's header row, so the data index is
				// position minus one; for example, the first notice at position 1 maps to index 0.
				shanchuid = arrLocalNotifyInfos.get(position-1).id;
				shanchutitle=arrLocalNotifyInfos.get(position-1).navtitle;
				shanchu();
				return true;
			}
		});
		
		lv_localnotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3) {
                if(!lv_localnotify.isHeaderOrFooter(arg1))
                {
                    // Unlike the long-press handler, this reads the row through the list's own
                    // getItemAtPosition, so no minus-one offset is applied here.
                    singleLocalNotifyInfo slniInfo = (singleLocalNotifyInfo)arg0.getItemAtPosition(arg2);

                    Tools.SendBroadCast(LocalNotifySend.this,BROADCAST_LOCALNOTIFY_READED);

                    // The read URL carries both the notice id and the current user's number; it is
                    // passed on with the title, date and sender name, and "from" set to "send".
                    String url = Const.BASE_URL + "/interface/readlocalnotify" +
                            ".aspx?id="+slniInfo.id+"&uid="+com.renvora.plat.data.Const.curUserInfo.UserNo;

                    Intent subIntent = new Intent(LocalNotifySend.this, TongzhiReadContentActivity.class);
                    subIntent.putExtra("url",url);
                    subIntent.putExtra("nid",slniInfo.id);
                    subIntent.putExtra("title",slniInfo.navtitle);
                    subIntent.putExtra("time",slniInfo.postdate);
                    subIntent.putExtra("name",slniInfo.name);
					subIntent.putExtra("from", "send");
                    startActivity(subIntent);



                }

            }
        });
		//上下拉刷新动作处理
        lv_localnotify.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                // A next-page load leaves isRefresh false, so getLocalNotifyhandler appends the
                // new rows instead of clearing the list.
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getLocalNotifys();
                return false;
            }
        });
        lv_localnotify.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down resets to page 1 and sets isRefresh, so the handler clears the old
                // rows before adding the fresh ones.
                isRefresh = true;
                strCurrentPage = "1";
                getLocalNotifys();
            }
        });
		lnViewAdapter = new LocalNotifyListViewAdapterSend(this,arrLocalNotifyInfos);
		lv_localnotify.setAdapter(lnViewAdapter);
		 
	}
 
	 
	//长按事件
	protected void shanchu() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
				.setTitle("确认删除该选中项？")
				.setCancelable(true)
				.setMessage("通知标题："+shanchutitle)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The confirmed delete is sent with the fixed selection type "list1" and
						// the id captured by the last long press.
						deletelist("list1", shanchuid);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}
	/**
	 * Runs the delete request off the main thread and posts what 0 on success or 1 on failure to
	 * getDeletelistByCXHandler, which handles it on the main thread.
	 */
	public void deletelist(final String sel_type, final String id) {
		new Thread(new Runnable() {
			public void run() {
				sgyDeleteList shanchu = new sgyDeleteList();
				shanchu.unit_select_type = sel_type;
				shanchu.real_id = id;
				boolean bRet = shanchu.RunJsonData();
				Message msg = getDeletelistByCXHandler.obtainMessage();
				if (bRet) {
					msg.what = 0;
				} else {
					msg.what = 1;
				}

				msg.sendToTarget();
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}
	private void UnRegisterRev() {
 
	}
	private void RegisterRev() {
 
	}
	@SuppressLint("HandlerLeak")
	Handler serviceHandler = new Handler() {
		// Runs on the main thread and closes the progress dialog. On success it puts the row list
		// into the bundle under EXTDTA_SERIALIZABLE; on failure it still broadcasts, but with an
		// empty bundle.
		public void handleMessage(Message msg) {
			Bundle extBundle = new Bundle();
			closeProgressDialog();
			switch (msg.what) {
			case WHAT_GET_LOCAL_NOTIFY2:
				if (msg.arg1 == 0) {
					extBundle.putSerializable(EXTDTA_SERIALIZABLE, (Serializable) (msg.obj));

					Log.d(LogTag, "获取通知数据项成功");
				} else {

					Log.d(LogTag, "获取通知数据项失败");
				}
				Tools.SendBroadCast(LocalNotifySend.this,
						BROADCAST_GET_LOCAL_NOTIFY2, extBundle);
				break;
			}

		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) { 
		// 当选择为1时即为返回时
		case 1:
			// Passes the result from the new-notice screen on to this activity's caller, then
			// reloads page 1 so a newly sent notice appears.
			setResult(1, data);
			isRefresh = true;
			strCurrentPage = "1";
			getLocalNotifys();
			break;
		 
		default:
			break;
		} 
	}
	/****
	 * 获取数据记录
	 */
	private void getLocalNotifys() {
		// Both handlers close this dialog, so whichever one handles the result dismisses it.
		showProgressDialog("下载", "数据加载中，请稍候...");

		
		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyGetSelfSendNotify sgc= 
	                  new sgyGetSelfSendNotify();
				// strCurrentPage is read when the worker thread runs, so it must be set before
				// getLocalNotifys is called, as every caller does.
				sgc.currentPage = strCurrentPage;
				sgc.dataHandler = getLocalNotifyhandler;
		        Boolean bRet = sgc.RunData();
		        try{
					Message msg = serviceHandler.obtainMessage();
					msg.what = WHAT_GET_LOCAL_NOTIFY2;
					msg.arg1 = bRet ? 0 : 1;
					
					if (bRet)
					{
						LocalNotifyDao lnd = new LocalNotifyDao();
						// Each fetched row is inserted into local storage only if its id is not
						// stored yet, so reloading a page does not store duplicates.
						for(singleLocalNotifyInfo slni:sgc.retRows)
						{
							if(!lnd.LocalNotifyItemExists(slni.id))
								lnd.InsertLocalNotifyItem(slni);
						}

						msg.obj = sgc.retRows;
					}
					msg.sendToTarget();	
		        }
		        catch(Exception exp)
		        {
		        	Log.e(LogTag, "获取通知数据项失败", exp);
		        	// Any exception while storing or posting is reported as a failure with arg1
		        	// set to 1 and no row list, so listeners still receive a result.
		        	Message failMsg = serviceHandler.obtainMessage();
		        	failMsg.what = WHAT_GET_LOCAL_NOTIFY2;
		        	failMsg.arg1 = 1;
		        	failMsg.sendToTarget();
		        }
			}
		}).start();
		

	}
	/**
	 * 获取本地通知信息的handler
	 */
	private Handler getLocalNotifyhandler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			closeProgressDialog();
			// arg1 of 0 means success. If there are no rows, the empty list added below still
			// reaches dataComplate with a count of zero.
			if (msg.arg1 == 0) {

				ArrayList<singleLocalNotifyInfo> tmparrInfos = new ArrayList<singleLocalNotifyInfo>();
				tmparrInfos = (ArrayList<singleLocalNotifyInfo>)msg.obj;
				
				//刷新时清空原有列表数据
				if(isRefresh){
					arrLocalNotifyInfos.clear();
				}
				if (tmparrInfos == null) {
					tmparrInfos = new ArrayList<singleLocalNotifyInfo>();
				}
				// For example, a refresh that returns 10 rows replaces the list with those 10; a
				// following next-page load of 10 grows it to 20, and dataComplate is told 10.
				arrLocalNotifyInfos.addAll(tmparrInfos);
				lv_localnotify.dataComplate(tmparrInfos.size(), 0);
				lnViewAdapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast(LocalNotifySend.this, "获取局内通知信息失败");
			}
		}
	};

	@SuppressLint("HandlerLeak")
	public class getDeletelistByCXHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Tools.ShowToast(LocalNotifySend.this, "数据删除成功...");
				// After a successful delete the list is reloaded from page 1 with isRefresh set,
				// so the deleted notice leaves the list once the reload is handled.
				isRefresh = true;
				strCurrentPage = "1";
				getLocalNotifys();
				lnViewAdapter.notifyDataSetChanged();
				break;
			case 1:
				Tools.ShowToast(LocalNotifySend.this, "数据删除失败...");
				break;
			}
		}
	}
}
