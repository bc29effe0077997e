/*
 * Runs an attendance screen that shows today's date and then asks the server two questions in
 * order: whether sign-on is still open, then whether sign-off is. It enables each button only when
 * the answer allows it. A confirmed sign-on or sign-off builds a fresh singleSignInfo stamped with
 * the client time and posts it asynchronously, and signedHandler then updates the matching button
 * from the server's reply. A location broadcast receiver, registered in onCreate and unregistered
 * in onDestroy, copies coordinates into the shared ssInfo and then either opens the leave form or
 * posts the record. strSignFlag and ssInfo are shared by all these paths.
 */
package com.renvora.jngs.kaoqinguanli;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.renvora.jngs.activity.ShowInWebActivity;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleAskLeaveInfo;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.dataopt.sgyGetIsAlarmData;
import com.renvora.plat.dataopt.sgyPostSignInfo;
import com.renvora.plat.service.Weizhiservice;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class Kaoqin_guanli_Activity extends AbstractCwdtActivity {

	private Button btn_askforleave;
	private Button btn_signhistory;
	private Button btn_signon;// 签到
	private Button btn_signoff;// 签退
	private Button btgongwuwaipai;// 公务外派
	private Button btlinshigognwuwaichu;// 临时工作外出
	/**
	 * Set true when a post starts in postSignedInfo and back to false when signedHandler receives
	 * its result.
	 */
	private boolean isInPosting = false;
	/**
	 * Record being submitted; prepareSignedInfo replaces it on each confirmed sign-on or sign-off,
	 * and its signedtype later tells signedHandler which button to update.
	 */
	private singleSignInfo ssInfo;
	/**
	 * "0" for sign-on, "1" for sign-off, "3" after the leave button; read by prepareSignedInfo and
	 * by the location receiver to choose its branch.
	 */
	private String strSignFlag;

	/**
	 * Handles the BROADCAST_LOC_OK broadcast registered in RegisterRev; a broadcast without extras
	 * is ignored.
	 */
	private BroadcastReceiver getcomlocReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// 获取到位置信息，然后做相应的判断
				Double lng = bundle.getDouble("lng");
				Double lat = bundle.getDouble("lat");
				// 此处将坐标传到服务器进行判断
				ssInfo.sgy_lat = Double.toString(lat);
				ssInfo.sgy_lng = Double.toString(lng);
				// 跳转到报告
				if (strSignFlag.equals("3")) {
					Intent intent_ask = new Intent(Kaoqin_guanli_Activity.this,
							AskLeaveInfoActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("ssInfo", ssInfo);
					bundle1.putSerializable("cntitle", "请假销假");
					intent_ask.putExtras(bundle1);
					startActivity(intent_ask);
				} else {
					postSignedInfo();
				}
			}
		}
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 is acted on; any other code just reaches the superclass.
		if (20 == resultCode) {
			String result = data.getExtras().getString("type");
			// A "type" of "queding" submits the current ssInfo; any other value only shows a
			// cancel toast.
			if (result.equals("queding")) {
				postSignedInfo();
			} else {
				Toast.makeText(getApplicationContext(), "取消签到/退", Toast.LENGTH_SHORT).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private TextView newtime;
	private int newmonth;
	private int year;
	private int month;
	private int day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaoqin_guanli);

		// Initializes the Baidu map SDK with the application context.
		SDKInitializer.initialize(getApplication());
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);

		// Calendar.MONTH is zero-based, so a month value of 2 is shown as 3.
		newmonth = month + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		newtime = (TextView) findViewById(R.id.newtime);
		newtime.setText(year + "年" + newmonth + "月" + day + "日");

		PrepareComponents();
		SetAppTitle("考勤管理");

		initGui();
		// The receiver is registered here, so location broadcasts reach it from this point until
		// onDestroy.
		RegisterRev();
		// Starts the status chain: the sign-on query runs first, and its handler starts the
		// sign-off query.
		getRunAlarm("0");
	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	private void initGui() {

		btn_signon = (Button) this.findViewById(R.id.btn_signon);
		btn_signoff = (Button) this.findViewById(R.id.btn_signoff);
		btn_signhistory = (Button) this.findViewById(R.id.btn_signhistory);
		btn_askforleave = (Button) this.findViewById(R.id.btn_askforleave);
		btgongwuwaipai = (Button) this.findViewById(R.id.btn_gongwuwaipai);
		btlinshigognwuwaichu = (Button) this.findViewById(R.id.btn_lingongwuwaipai);

		// 初始情况下签到签退按钮不可用
		btn_signon.setEnabled(false);
		btn_signoff.setEnabled(false);
		btn_TopRightButton.setVisibility(View.GONE);
		// The report button appears only when the user's viewkqreport flag is "1"; it opens the
		// report URL in a web view.
		if (Const.curUserInfo.viewkqreport.equals("1")) {
			btn_TopRightButton.setVisibility(View.VISIBLE);
			btn_TopRightButton.setText("报表");
			btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_normal));
			btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Kaoqin_guanli_Activity.this, ShowInWebActivity.class);
					intent.putExtra(ShowInWebActivity.EXT_URL, com.renvora.jngs.data.Const.KAOQIN_REPORT_URL);
					intent.putExtra(APP_TITLE, "考勤报表");
					startActivity(intent);
				}
			});
		}
		btn_askforleave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A UserId of "0" blocks the action with a restart prompt, the same check used for
				// sign-on and sign-off.
				if (!Const.curUserInfo.UserId.equals("0")) {
					// Setting flag "3" makes a later location broadcast open the leave form
					// instead of posting a sign record.
					strSignFlag = "3";
					Intent intent = new Intent(Kaoqin_guanli_Activity.this, AskLeaveListActivity.class);
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("ssInfo", ssInfo);
					bundle1.putSerializable("cntitle", "请假销假");
					intent.putExtras(bundle1);
					startActivity(intent);

				} else {
					Toast.makeText(Kaoqin_guanli_Activity.this, "考勤失败，请退出程序重新运行！", Toast.LENGTH_LONG).show();
				}
			}
		});
		btn_signon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Const.curUserInfo.UserId.equals("0")) {
					Toast.makeText(Kaoqin_guanli_Activity.this, "考勤失败，请退出程序重新运行！", Toast.LENGTH_LONG).show();
				} else {

					new AlertDialog.Builder(Kaoqin_guanli_Activity.this).setTitle("提示")
							.setMessage("确定进行签到？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

									// Disabling the button before posting stops a second tap while
									// the request runs; signedHandler re-labels it but does not
									// re-enable it on failure.
									btn_signon.setEnabled(false);
									// The flag must be set before prepareSignedInfo, which copies
									// it into ssInfo.signedtype; signedHandler later uses that
									// field to pick the button.
									strSignFlag = "0";
									prepareSignedInfo();
									postSignedInfo();
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				}

			}
		});

		btn_signoff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Const.curUserInfo.UserId.equals("0")) {
					Toast.makeText(Kaoqin_guanli_Activity.this, "考勤失败，请退出程序重新运行！", Toast.LENGTH_LONG).show();
				} else {

					new AlertDialog.Builder(Kaoqin_guanli_Activity.this).setTitle("提示")
							.setMessage("确定进行签退？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();

									btn_signoff.setEnabled(false);
									strSignFlag = "1";
									prepareSignedInfo();
									postSignedInfo();
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				}

			}
		});

		btn_signhistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Kaoqin_guanli_Activity.this, SignedonListActivity.class);
				startActivity(intent);
			}
		});
		// 公务外派
		btgongwuwaipai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both outing buttons launch AskLeaveInfoActivity with the same extras: a new
				// record with coordinates "1", biaoji_type "0" and person_type "0".
				singleAskLeaveInfo sali = new singleAskLeaveInfo();
				Intent intent = new Intent(Kaoqin_guanli_Activity.this, AskLeaveInfoActivity.class);
				sali.sgy_lat = "1";
				sali.sgy_lng = "1";
				intent.putExtra("askleaveinfo", sali);
				intent.putExtra("biaoji_type", "0");
				intent.putExtra(APP_TITLE, "请假详情");
				intent.putExtra("person_type", "0");
				startActivity(intent);
			}
		});
		// 临时工作外出
		btlinshigognwuwaichu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				singleAskLeaveInfo sali = new singleAskLeaveInfo();
				Intent intent = new Intent(Kaoqin_guanli_Activity.this, AskLeaveInfoActivity.class);
				sali.sgy_lat = "1";
				sali.sgy_lng = "1";
				intent.putExtra("askleaveinfo", sali);
				intent.putExtra("biaoji_type", "0");
				intent.putExtra(APP_TITLE, "请假详情");
				intent.putExtra("person_type", "0");
				startActivity(intent);
			}
		});
	}

	/**
	 * Runs the status query off the main thread and reports the outcome to signinoninfoHandler;
	 * strFlag "0" asks about sign-on and any other value asks about sign-off.
	 */
	private void getRunAlarm(final String strFlag) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyGetIsAlarmData sgc = new sgyGetIsAlarmData();
				sgc.strDataType = strFlag;
				Boolean bRet = false;

				// 最多重试5次
				int loopCNT = 0;
				try {
					// RunData is called until it succeeds or has run 5 times, whichever comes
					// first, with no delay between tries. An exception is reported to the
					// handler as a failed query, so the buttons stay disabled.
					while (true) {
						bRet = sgc.RunData();
						loopCNT++;
						if (bRet == true || loopCNT >= 5)
							break;
					}

					Message msg = signinoninfoHandler.obtainMessage();
					// what is 0 for the sign-on query and 1 otherwise; arg1 is 1 on failure; arg2
					// and obj are filled only on success.
					msg.what = (strFlag.equals("0")) ? 0 : 1;
					msg.arg1 = (bRet == false) ? 1 : 0;
					if (bRet) {
						msg.arg2 = sgc.bIsAlarmRet;
						msg.obj = sgc.strDataType;
					}
					msg.sendToTarget();
				} catch (Exception e) {
					Message msg = signinoninfoHandler.obtainMessage();
					msg.what = (strFlag.equals("0")) ? 0 : 1;
					msg.arg1 = 1;
					msg.sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Runs on the thread that created the activity, so the button updates happen on the UI thread.
	 */
	private Handler signinoninfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			closeProgressDialog();

			// A failed query shows an error and stops the chain, so after a failed sign-on query
			// sign-off is never queried and both buttons stay disabled.
			if (msg.arg1 == 1) {
				// 获取签到、签退信息本身是失败了
				Tools.showAlertDialog(Kaoqin_guanli_Activity.this, "获取数据错误", "获取考勤信息错误，请重试！");
			} else {
				switch (msg.what) {
				case 0:
					// With arg2 set to 1 the button is enabled as "签到"; with 0 it is only
					// re-labelled as already signed and stays disabled.
					if (msg.arg2 > 0) {
						// 未签过，允许签到
						btn_signon.setText("签到");
						btn_signon.setEnabled(true);
					} else {
						// 已签，禁用签到
						btn_signon.setText("签到(已签)");
					}

					// The sign-off query is chained here, so it runs only after a successful
					// sign-on query.
					getRunAlarm("1");
					break;
				case 1:
					if (msg.arg2 > 0) {
						// 未签过，允许签退
						btn_signoff.setText("签退");
						btn_signoff.setEnabled(true);
					} else {
						// 已签，禁用签退
						btn_signoff.setText("签退(已签)");
					}
					break;
				}
			}
		}
	};

	private void RegisterRev() {
		IntentFilter gclFilter = new IntentFilter("BROADCAST_LOC_OK");
		// From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, which keeps
		// broadcasts from other apps from reaching it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(getcomlocReceiver, gclFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(getcomlocReceiver, gclFilter);
		}
	}

	private void UnRegisterRev() {
		if (getcomlocReceiver != null)
			unregisterReceiver(getcomlocReceiver);
	}

	/**
	 * Asks Weizhiservice for a location using the ACTION_GET_LOCATION action.
	 */
	private void getCurrentLoc() {
		Intent intent1 = new Intent(this, Weizhiservice.class);
		intent1.setAction("ACTION_GET_LOCATION");
		startService(intent1);
	}

	/**
	 * Shows a progress dialog and posts ssInfo asynchronously; sgyPostSignInfo reports back
	 * through signedHandler, which closes the dialog.
	 */
	private void postSignedInfo() {
		showProgressDialog("", "数据上传中，请稍候。。。");
		isInPosting = true;
		sgyPostSignInfo postSignInfo = new sgyPostSignInfo();
		postSignInfo.ssInfo = ssInfo;
		postSignInfo.dataHandler = signedHandler;
		postSignInfo.RunDataAsync();
	}

	private Handler signedHandler = new Handler() {
		public void handleMessage(Message msg) {
			closeProgressDialog();
			isInPosting = false;
			if (msg.arg1 == 0) {
				Log.d(LogTag, "提交签到、签退数据项成功");
			} else {
				Log.d(LogTag, "提交签到、签退数据项失败");
			}

			int iRet = msg.arg1;
			String strContent = "";
			Button btnTemp = null;
			// A signedtype of "0" updates the sign-on button; any other value updates the sign-off
			// button.
			if (ssInfo.signedtype.equals("0")) {
				strContent = "签到";
				btnTemp = btn_signon;
			} else {
				strContent = "签退";
				btnTemp = btn_signoff;
			}
			btnTemp.setText(strContent);
			if (iRet == 0) {
				// On success msg.obj holds the server's JSON reply; optString returns an empty
				// string if "state" is absent, so the toast then ends with no state.
				JSONObject jsonObj = (JSONObject) msg.obj;
				String state = jsonObj.optString("state");
				Tools.ShowToast(Kaoqin_guanli_Activity.this, strContent + "成功，考勤状态为：" + state);
				btnTemp.setText(strContent + "(已签)");
				btnTemp.setEnabled(false);
			} else {
				// On failure only the label is restored; the button keeps the disabled state set
				// by the confirm dialog.
				Tools.ShowToast(Kaoqin_guanli_Activity.this, strContent + "失败！");
			}
		}
	};

	/**
	 * Builds a new record from the current strSignFlag and user ID with the client time in 24-hour
	 * "yyyy-MM-dd HH:mm:ss" form; coordinates are filled in later by the location receiver.
	 */
	private void prepareSignedInfo() {

		ssInfo = new singleSignInfo();
		ssInfo.sgy_id = Const.strUserID;
		ssInfo.signedtype = strSignFlag;
		// 客户端时间
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = sdf.format(now);
		ssInfo.sgy_clienttime = strDate;

	}
}
