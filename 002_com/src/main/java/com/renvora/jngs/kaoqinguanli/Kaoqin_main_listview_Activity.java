/*
 * Runs the attendance screen. It lists today's date, the sign types and the user's existing sign
 * records fetched from the server, and three fixed entries: attendance records, leave, and
 * official assignment. Confirming a sign type builds a pending record in ssInfo and starts the
 * location service. The "BROADCAST_LOC_OK" receiver then adds the coordinates and posts the
 * record, and signedHandler shows the result and reloads the list. isInPosting blocks a second
 * post while one is running. nums carries the leave count from the last leave query into the badge
 * on the leave entry.
 */
package com.renvora.jngs.kaoqinguanli;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.renvora.jngs.activity.ShowInWebActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.qingjia.get_qingjia_infos;
import com.renvora.jngs.qingjia.new_qingjiamain_Activity;
import com.renvora.jngs.qingjia.single_qingjia_info;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.dataopt.sgyPostSignInfo;
import com.renvora.plat.service.Weizhiservice;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

//考勤列表
public class Kaoqin_main_listview_Activity extends AbstractCwdtActivity {
	private TextView dingshi;
	/**
	 * month is zero-based as Calendar returns it, so newmonth (month + 1) is the value shown in
	 * the date label.
	 */
	private int year, month, newmonth, day;
	private TextView newtime;
	private ListView lv_kaoqin_types;
	private SignTypelistAdapter infoListAdapter;
	private ArrayList<singleSignTypeInfo> signTypeInfos;
	/**
	 * Set true in postSignedInfo and false in signedHandler, so a location broadcast that arrives
	 * during an upload does not send the record again.
	 */
	private boolean isInPosting = false;
	private String strSignFlag;
	private ArrayList<singleSignInfo> selfSignInfos;
	/**
	 * Pending sign record: created by prepareSignedInfo when the dialog is confirmed, then filled
	 * with coordinates by getcomlocReceiver before it is posted.
	 */
	private singleSignInfo ssInfo;
	/**
	 * Size of the last successful leave query result; makeCustomItem copies it into the leave
	 * entry, so the badge only updates on the next list rebuild.
	 */
	private int nums = 0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 posts the pending ssInfo when the returned "type" extra is "queding"; any
		// other type only shows a cancel toast.
		if (20 == resultCode) {
			Bundle extras = data.getExtras();
			if (extras.getString("type").equals("queding")) {
				postSignedInfo();
			}else {
				Toast.makeText(getApplicationContext(), "取消签到/退", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Appends the three fixed entries with ids "-1", "-2" and "-3". The click listener and the
	 * adapter match these ids instead of treating them as server sign types. It runs after each
	 * rebuild, so the fixed entries always come after the server items.
	 */
	private void makeCustomItem()
	{
		singleSignTypeInfo kqglInfo = new singleSignTypeInfo();
		kqglInfo.id = "-1";
		kqglInfo.name="考勤记录";
		signTypeInfos.add(kqglInfo);
		singleSignTypeInfo qjxj = new singleSignTypeInfo();
		qjxj.id = "-2";
		qjxj.name="请假销假";
		qjxj.num=nums;
		signTypeInfos.add(qjxj);
		singleSignTypeInfo qjxjg = new singleSignTypeInfo();
		qjxjg.id = "-3";
		qjxjg.name="公务外派";
		signTypeInfos.add(qjxjg);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaoqin_main_listview);
		SDKInitializer.initialize(getApplication());
		PrepareComponents();
		Intent intent = getIntent();
		if (intent.getStringExtra("cntitle") != null)
			SetAppTitle(intent.getStringExtra("cntitle"));
		// Hidden by default; initGui shows it again as the report button only when the user's
		// viewkqreport is "1".
		btn_TopRightButton.setVisibility(View.GONE);
		// getleavemain is also called from initGui, RegisterRev and getSignedTypes; each call is a
		// separate async request, and whichever answers last sets nums.
		getleavemain();
		initGui();
		RegisterRev();
		getSignedTypes();
	}

	/**
	 * Refreshes the leave count, then asks for the sign types and the user's sign records;
	 * signinoninfoHandler rebuilds both lists from the answer.
	 */
	private void getSignedTypes() {
		getleavemain();
		getSignTypeInfos gstis = new getSignTypeInfos();
		gstis.dataHandler = signinoninfoHandler;
		gstis.RunDataAsync();
	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	/**
	 * Creates the two lists the adapter holds by reference. Later refreshes clear and refill these
	 * same instances rather than replacing them, so the adapter keeps seeing current data.
	 */
	private void initGui() {
		getleavemain();
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		newmonth = month + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		newtime = (TextView) findViewById(R.id.newtime);
		newtime.setText(year + "年" + newmonth + "月" + day + "日");
		lv_kaoqin_types = (ListView) findViewById(R.id.lv_kaoqin_types);
		signTypeInfos = new ArrayList<singleSignTypeInfo>();
		selfSignInfos = new ArrayList<singleSignInfo>();
		infoListAdapter = new SignTypelistAdapter(Kaoqin_main_listview_Activity.this, signTypeInfos, selfSignInfos);
		lv_kaoqin_types.setAdapter(infoListAdapter);
		lv_kaoqin_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The adapter tags every row view with its singleSignTypeInfo, so the tag, not
				// position, identifies the item.
				singleSignTypeInfo ssti = (singleSignTypeInfo) view.getTag();
				// A UserId of "0" blocks every entry, including the fixed ones.
				if(Const.curUserInfo.UserId.equals("0")){
					Toast.makeText(Kaoqin_main_listview_Activity.this, "考勤失败，请退出程序重新运行！", Toast.LENGTH_LONG).show();
				}else if (ssti.id.equals("-1")) {
					openSignedonHistory();
				} else if (ssti.id.equals("-2")) {
					openAskForLeave();
				} else if(ssti.id.equals("-3")){
					Intent intent = new Intent(Kaoqin_main_listview_Activity.this,new_qingjiamain_Activity.class);
					intent.putExtra(AbstractCwdtActivity.APP_TITLE, "公务外派");
					intent.putExtra("gongwutype", "1");
					startActivity(intent);
				}else {
					// A type counts as already signed when any record's signedid equals the type's
					// id; it cannot be signed twice.
					singleSignInfo ssi = getSignedInfoBySignedType(ssti);
					if (ssi != null) {
						Tools.ShowToast("您已经进行过" + ssti.name);
					} else {
						new AlertDialog.Builder(Kaoqin_main_listview_Activity.this).setTitle("提示")
								.setMessage("确定进行" + ssti.name + "?")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
										// ssInfo must exist before the location request starts,
										// because getcomlocReceiver writes the coordinates into
										// it.
										prepareSignedInfo(ssti);
										getCurrentLoc();
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								}).show();
					}
				}
			}
		});
		// Until the server answers, the list shows only the three fixed entries.
		makeCustomItem();
		infoListAdapter.notifyDataSetChanged();
		if(Const.curUserInfo.viewkqreport.equals("1")){
			btn_TopRightButton.setVisibility(View.VISIBLE);
			btn_TopRightButton.setText("报表");
			btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_normal));
			btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Kaoqin_main_listview_Activity.this, ShowInWebActivity.class);
					intent.putExtra(ShowInWebActivity.EXT_URL, Const.KAOQIN_REPORT_URL);
					intent.putExtra(AbstractCwdtActivity.APP_TITLE, "考勤报表");
					startActivity(intent);
				}
			});
		}
	}

	private void RegisterRev() {
		// Registered in onCreate and unregistered in onDestroy, so location results are received
		// only while this activity exists.
		IntentFilter gclFilter = new IntentFilter("BROADCAST_LOC_OK");
		registerReceiver(getcomlocReceiver, gclFilter);
		getleavemain();
	}

	private void UnRegisterRev() {
		if (getcomlocReceiver != null) {
			unregisterReceiver(getcomlocReceiver);
		}
	}

	private BroadcastReceiver getcomlocReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Coordinates are stored as strings in the pending record.
				Double lng = bundle.getDouble("lng");
				Double lat = bundle.getDouble("lat");
				ssInfo.sgy_lat = Double.toString(lat);
				ssInfo.sgy_lng = Double.toString(lng);
				// 直接读取的坐标直接提交
				if (isInPosting == false) {
					// Closes the progress dialog opened by getCurrentLoc; postSignedInfo
					// immediately opens its own.
					closeProgressDialog();
					postSignedInfo();
				}
			}
		}
	};
	/**
	 * Requests page strCurrentPage of leave entries with gettype "2"; only the count of the result
	 * is used, through getleavedataHandler.
	 */
	private void getleavemain() {
		get_qingjia_infos gwa = new get_qingjia_infos();
		gwa.dataHandler = getleavedataHandler;
		gwa.currentPage = strCurrentPage;
		gwa.gettype = "2";
		gwa.RunDataAsync();
	}

	private Handler getleavedataHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			if (msg.arg1 == 0) {
				ArrayList<single_qingjia_info> tmpApplications = (ArrayList<single_qingjia_info>) msg.obj;
				// For example, three returned entries set nums to 3, and the leave row shows "3"
				// after the next makeCustomItem.
				nums = tmpApplications.size();
			}
		}
	};
	/**
	 * The progress dialog stays open until the location broadcast arrives and the receiver closes
	 * it.
	 */
	private void getCurrentLoc() {
		showProgressDialog("", "数据上传中，请稍候。。。");
		Intent intent1 = new Intent(this, Weizhiservice.class);
		intent1.setAction("ACTION_GET_LOCATION");
		startService(intent1);
	}

	private void postSignedInfo() {
		showProgressDialog("", "数据上传中，请稍候。。。");
		isInPosting = true;
		sgyPostSignInfo postSignInfo = new sgyPostSignInfo();
		postSignInfo.strUserId = Const.curUserInfo.UserId;
		postSignInfo.ssInfo = ssInfo;
		postSignInfo.dataHandler = signedHandler;
		postSignInfo.RunDataAsync();
	}
	/**
	 * arg1 0 is success. arg2 > 0 means obj is a JSONObject whose statusNameAll is shown;
	 * otherwise obj's text is shown if it is not empty. In every case the list is then reloaded,
	 * so a signed type switches to "已签".
	 */
	private Handler signedHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			closeProgressDialog();
			isInPosting = false;
			
			if (msg.arg1 == 0) {
				Log.d(LogTag, "提交签到、签退数据项成功");
			} else {
				Log.d(LogTag, "提交签到、签退数据项失败");
			}

			String strContent = "考勤";
			if (msg.arg1 == 0) {
				if (msg.arg2 > 0) {
					JSONObject jobObject = (JSONObject) msg.obj;
					String strState = jobObject.optString("statusNameAll");
					Tools.ShowToast(Kaoqin_main_listview_Activity.this, strContent + "成功，考勤状态为：" + strState);
				} else {
					String strState = msg.obj.toString();
					if (!strState.equals("")) {Tools.ShowToast(Kaoqin_main_listview_Activity.this, strState);}
				}
			} else {
				Tools.ShowToast(Kaoqin_main_listview_Activity.this, strContent + "失败！");
			}
			getSignedTypes();
		}
	};

	private Handler signinoninfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();
			// arg1 1 is a failure. Otherwise the bundle must carry "signinfo" (the user's records)
			// and "signtype" (the server types).
			if (msg.arg1 == 1) {
				Tools.showAlertDialog(Kaoqin_main_listview_Activity.this, "获取数据错误","获取考勤信息错误，请重试！");
			} else {
				Bundle bundle = msg.getData();
				if (bundle != null) {
					ArrayList<singleSignInfo> tmpsigninfos = (ArrayList<singleSignInfo>) bundle.get("signinfo");
					ArrayList<singleSignTypeInfo> tmpsigntypeinfos = (ArrayList<singleSignTypeInfo>) bundle.get("signtype");
					selfSignInfos.clear();
					selfSignInfos.addAll(tmpsigninfos);
					signTypeInfos.clear();
					signTypeInfos.addAll(tmpsigntypeinfos);
					// The rebuilt list must get the fixed entries again because signTypeInfos was
					// just cleared.
					makeCustomItem(); // 插入自定义签到类型
					infoListAdapter.notifyDataSetChanged();
				} else {
					Tools.showAlertDialog(Kaoqin_main_listview_Activity.this, "获取数据错误", "获取考勤信息错误，请重试！");
				}
			}
		}
	};

	/**
	 * Uses the platform Const's strUserID, not the app Const used elsewhere. The client time is
	 * formatted as "yyyy-MM-dd HH:mm:ss". The formatted date is also stored in shared data under
	 * "signtype" + id, for example "signtype5" for type id "5".
	 */
	private void prepareSignedInfo(singleSignTypeInfo sstInfo) {
		ssInfo = new singleSignInfo();
		ssInfo.sgy_id = com.renvora.plat.data.Const.strUserID;
		ssInfo.signedtype = sstInfo.signtype;
		ssInfo.signedid = sstInfo.id;
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = sdf.format(now);
		ssInfo.sgy_clienttime = strDate;
		GlobalData.SetSharedData("signtype" + sstInfo.id, TimeUtils.formatDate(now));
	}

	public void openAskForLeave(){
		// Leave is refused for UserId "0", the same guard the list click applies.
		if (Const.curUserInfo.UserId.equals("0")) {
			Toast.makeText(this, "请登录后使用", Toast.LENGTH_LONG).show();
		} else {
			strSignFlag = "3";
			Intent intent = new Intent(this, QingjiaMainListActivity.class);
			intent.putExtra("cntitle", "请假销假");
			startActivity(intent);
		}
	}
	
	public void openSignedonHistory(){
		Intent intent = new Intent(this, SignedonListActivity.class);
		startActivity(intent);
	}
	/**
	 * Linear search that returns the first record whose signedid equals the type id, or null when
	 * none matches or the list is empty.
	 */
	private singleSignInfo getSignedInfoBySignedType(singleSignTypeInfo ssi) {
		singleSignInfo sinfo = null;
		for (int i = 0; i < selfSignInfos.size(); i++) {
			singleSignInfo tmpInfo = selfSignInfos.get(i);
			if (tmpInfo.signedid.equals(ssi.id)) {
				sinfo = tmpInfo;
				break;
			}
		}
		return sinfo;
	}

}
