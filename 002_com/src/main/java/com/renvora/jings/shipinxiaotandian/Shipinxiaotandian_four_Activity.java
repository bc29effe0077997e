/*
 * Shows the handling-opinion step of a check on the company passed in as the "company" extra, and
 * lets the user open the record, result and photo screens, transfer the case into a task, or
 * finish the check. Finishing runs through the top-right button: it asks for confirmation when no
 * photo upload has been reported, then either submits with the existing genrenkpiid or offers a
 * KPI indicator picker whose result is submitted from onActivityResult. Both submissions report to
 * getidHandler, which closes this screen on success. The transfer builds a task on a worker thread
 * and reports to addtaskHandler. The fields biluOk, iszhaopian and submitid carry state between
 * these callbacks, and submitid and biluOk are also read from and written to GlobalData shared
 * data.
 */
package com.renvora.jings.shipinxiaotandian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.XianChangImageListActivity;
import com.renvora.attach.richangzhengjuImageListActivity;
import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.RiChangCheckDocsManage;
import com.renvora.jings.richangjianguan.RichangJianChaZBTiJiao;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//处理意见
public class Shipinxiaotandian_four_Activity extends AbstractCwdtActivity {
	public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
	private TextView TVshangchuan;
	private TextView TVtishi;
	private TextView tvFirst, tvSecond,tvThird ,tvFourth,tvFitth,tvSixth,tvSeventh,tvEight;
	private TextView jieguojilubiao_text;
	private TextView zhizuojianchabiao, zhizuojianchabaogao;
	/**
	 * Only the exact value "false" blocks the transfer in tvSecond's handler, so the initial empty
	 * string lets it through. It is set to "true" when the result screen opens, and it is reloaded
	 * from shared data on each completion tap.
	 */
	private String biluOk = "";
	/**
	 * Becomes true only when request 90 returns extras; it decides whether the completion button
	 * first asks the user to confirm finishing without photos.
	 */
	private boolean iszhaopian = false;
	public String ads;
	boolean isweifa;
	private singleAddCheckUnits singleUnitInfo = null; // 通过传参进行的企业传递
	/**
	 * Spinner for the task-transfer path (showProgressDialog and addtaskHandler). The loading
	 * dialog below is a separate one, used by submissions and closed in getidHandler.
	 */
	public ProgressDialog progressDialog = null;
	private Dialog progressDialogs = null;
	private String itemid = "";
	private String classname = "";
	/**
	 * The shared "submitID" value. It is reloaded at the end of onCreate and after every activity
	 * result, and it is sent with both submission paths.
	 */
	private String submitid = "";

	// 获取所需添加的任务id
	private Handler addtaskHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					if (progressDialog != null)
						progressDialog.dismiss();
					// Success notifies the CheckDocsManage receivers, then keeps the screen open
					// until the user accepts the dialog, whose button finishes the activity.
					Intent myIntent = new Intent();
					myIntent.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
					sendBroadcast(myIntent);
					new AlertDialog.Builder(Shipinxiaotandian_four_Activity.this)
							.setTitle("提示")
							.setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									finish();
								}
							}).show();
					break;
				}
				case 1:
					if (progressDialog != null)
						progressDialog.dismiss();
					break;

				default:
					break;
			}
		}
	};
	// 企业任务指标id添加
	private Handler getidHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every outcome closes the loading dialog first, so a failed submission never leaves
			// the spinner up.
			Shipinxiaotandian_four_Activity.this.closeProgressDialog();
			if (msg.arg1 == 0) {
				// On success the worker may return "0" in obj; that value leaves the screen open
				// and re-enables the button.
				if (!msg.obj.equals("0")) {
					Tools.SendBroadCast(getApplicationContext(),
							RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
					// Resets the shared flag so the next completion tap that reloads biluOk sees
					// "false".
					GlobalData.SetSharedData(getApplicationContext(),"biluOk","false");
					Tools.ShowToast(getApplicationContext(), "检查完成");
					finish();
				} else {
					// The button was disabled before the submit started; re-enabling lets the user
					// try again.
					btn_TopRightButton.setEnabled(true);
				}
			} else {
				btn_TopRightButton.setEnabled(true);
				Tools.ShowToast("加入指标库失败！");
			}
		}
	};

	/**
	 * 上传文件函数
	 * @param url 上传地址
	 * @param bitmap 上传的文件
	 * @return
	 */
	public boolean SendItemInfo(String url, String param1, String param2, String param3, String param4, File bitmap) {
		// The result is always true; it does not reflect what Tools.UpLoadRes did.
		boolean bRet = true;
		Tools.UpLoadRes(url, param1, param2, param3, param4, bitmap);
		return bRet;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.shipinxiaoshou_four);
		// Later handlers read fields such as unit_name and genrenkpiid from this object, so the
		// launching intent must carry "company".
		singleUnitInfo = (singleAddCheckUnits) getIntent()
				.getSerializableExtra("company");
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
		// The extra is optional; without it biluOk keeps its empty initial value.
		String value = getIntent().getStringExtra("biluOk");
		if (value != null) {
			biluOk = value;
		}
		// The photo screen is started with request code 90; its result marks photos as uploaded in
		// onActivityResult.
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(Shipinxiaotandian_four_Activity.this, richangzhengjuImageListActivity.class);
				myIntent.putExtra("unitname", singleUnitInfo.unit_name);
				myIntent.putExtra("type", "0");
				startActivityForResult(myIntent, 90);
			}
		});
		// These reads assume the intent has extras. itemid must also be a numeric string, because
		// add_task parses it with Integer.parseInt.
		itemid = getIntent().getExtras().getString("itemid");
		classname = getIntent().getExtras().getString("classname");
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		PrepareComponents();
		SetAppTitle("处理意见");
		btn_TopRightButton.setText("完成");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The empty check runs before the null check, which still works: "".equals(null)
				// is false, so a null genrenkpiid falls through to the null test. A null or empty
				// value leads to the KPI dialog; any other value is submitted directly with the
				// current submitid.
				biluOk = (String) GlobalData.getSharedData(getApplicationContext(),"biluOk");
				if(iszhaopian) {
					if("".equals(singleUnitInfo.genrenkpiid)||singleUnitInfo.genrenkpiid == null){
						Mydialog_isKPI("是否加入KPI指标库","是","否");
					}else {
						// Disabled until getidHandler re-enables it or the screen finishes, which
						// prevents a double submission.
						btn_TopRightButton.setEnabled(false);
						newshowProgressDialog("数据提交中请稍等");
						RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
					}
				}else {
					new AlertDialog.Builder(Shipinxiaotandian_four_Activity.this)
							.setTitle("提示")
							.setMessage("任务完成前，确认不上传证据照片？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if("".equals(singleUnitInfo.genrenkpiid)||singleUnitInfo.genrenkpiid == null){
										Mydialog_isKPI("是否加入KPI指标库","是","否");
									}else {
										// Like the photo branch, this path disables the button and
										// shows the progress dialog before submitting.
										btn_TopRightButton.setEnabled(false);
										newshowProgressDialog("数据提交中请稍等");
										RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
									}
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();  //对话框消失
								}
							}).show();
				}
			}
		});

		jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
		tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
		tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
		TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

		jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before the result screen returns, so the transfer is unlocked even if the
				// user backs out without saving.
				biluOk = "true";
				Intent myIntent = new Intent(Shipinxiaotandian_four_Activity.this, Shipinxiaotandian_jianchajieguo_Activity.class);
				startActivityForResult(myIntent, 1);
			}
		});

		tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
		TVshangchuan = (TextView) findViewById(R.id.shangchuan);

		tvFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both branches build the same intent with request code 1, so either result lands
				// in case 1 of onActivityResult.
				if (itemid.equals("9")) {
					Intent myIntent = new Intent(
							Shipinxiaotandian_four_Activity.this,
							ShipinxiaotandianRecordActivty.class);// 检查记录
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				} else {
					// 制作相关类型的检查记录
					Intent myIntent = new Intent(Shipinxiaotandian_four_Activity.this, ShipinxiaotandianRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				}

			}
		});

		tvSecond.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Gate for the transfer: it shows a toast and a red hint instead of the
				// confirmation while the record flag is "false".
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG)
							.show();
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");

				} else {
					new AlertDialog.Builder(Shipinxiaotandian_four_Activity.this)
							.setTitle("提醒")
							.setMessage("确定转入执法办案模块？")
							.setCancelable(false)
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int id) {
											// Runs only after the user confirms the non-cancelable
											// dialog.
											add_task();
										}
									}).setNegativeButton("否", null).show();

				}
			}
		});

		tvSeventh.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Started without a result code, so returning from the photo list does not change
				// iszhaopian.
				Intent myIntent = new Intent(Shipinxiaotandian_four_Activity.this, XianChangImageListActivity.class);
				myIntent.putExtra("type", "0");
				startActivity(myIntent);
			}
		});

		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Case 1 and the default case return early. Case 2 (indicator picker) and case 90 (photos)
		// fall through to the indicator check below. Null data skips everything except the final
		// submitid reload.
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
				case 1:
					// Case 1 assumes the returned intent has extras. A true "biluok" only changes
					// the hint text; the returned "msgContent" is kept in ads.
					if (data.getExtras()
							.getBoolean("biluok")) {
						TVtishi.setTextColor(Color.RED);
						TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
					}
					ads = data.getExtras().getString("msgContent");

					submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
					return;
				case 2:
					// 指标选择页返回
					break;
				case 90:
					if (data != null && data.getExtras() != null) {
						Tools.ShowToast(getApplicationContext(), "照片上传成功！");
						TVshangchuan.setText("现场照片已上传");
						TVshangchuan.setTextColor(Color.BLUE);
						iszhaopian = true;
					}
					break;
				default:
					submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
					return;
			}
			// Only a "zhibiaodata" extra starts a submission. For example, a picker result
			// carrying gerenzbid is copied into genrenzhibiao, while a photo result without it
			// just updates the label.
			singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
			if(zhibiaodata != null){
				btn_TopRightButton.setEnabled(false);
				newshowProgressDialog("数据提交中请稍等");
				Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
				neirongtijiao.unit_name = singleUnitInfo.unit_name;
				neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
				neirongtijiao.unit_address = singleUnitInfo.unit_address;
				neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
				neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
				// Uses the submitid from the last reload; the refresh below happens only after
				// this request is built.
				neirongtijiao.real_checkid =submitid;
				neirongtijiao.unit_company_code = singleUnitInfo.unit_company_code;
				neirongtijiao.unit_phone_num = singleUnitInfo.unit_phone_num;
				neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
				// Shares getidHandler with the direct submission, so success broadcasts, resets
				// the flag and finishes in the same way.
				neirongtijiao.dataHandler = getidHandler;
				neirongtijiao.RunDataAsync();
			}
		}
		// Runs after every result, including null data, so the next submission uses the latest
		// shared ID.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
	}

	// 操作际添加计划菜单任务
	private void add_task() {
		// The spinner is shown before the user check, so the "0" branch must dismiss it itself.
		showProgressDialog();
		String aa = Const.curUserInfo.UserNo;
		Log.d(LogTag, "启动获取企业信息线程");
		// A UserNo of "0" blocks the submission with a toast, and the progress dialog opened above
		// is closed in that branch.
		if (aa.equals("0")) {
			if (progressDialog != null)
				progressDialog.dismiss();
			Toast.makeText(getApplicationContext(),"请重新运行程序后再提交" ,Toast.LENGTH_LONG).show();
		} else {
			// The network call in RunJsonData runs off the main thread; its outcome returns
			// through addtaskHandler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
					getSelectChargeDetail.set_type = "0";
					getSelectChargeDetail.task_source_id = "1";
					getSelectChargeDetail.task_special = "1";
					getSelectChargeDetail.task_content = "";
					String aa = Const.curUserInfo.UserNo;
					getSelectChargeDetail.task_createor_id = (aa).toString();
					// 按检查类别确定任务子类
					int nClassId = Integer.parseInt(itemid);
					if (nClassId >= 1 && nClassId <= 5) {
						getSelectChargeDetail.class_sub_id = "6";
					} else if (nClassId >= 6 && nClassId <= 7) {
						getSelectChargeDetail.class_sub_id = "7";
					} else if (nClassId == 8) {
						getSelectChargeDetail.class_sub_id = "11";
					} else if (nClassId == 9) {
						getSelectChargeDetail.class_sub_id = "17";
					}
					if (nClassId == 10) {
						getSelectChargeDetail.class_sub_id = "6";
					}
					JSONArray jsArray = new JSONArray();
					// The loop runs once and sends the company as a one-element JSON array.
					for (int i = 0; i < 1; i++) {
						try {
							JSONObject js = new JSONObject();
							js.put("unit_name", singleUnitInfo.unit_name);
							js.put("unit_corperator", singleUnitInfo.unit_corperator);
							js.put("unit_address", singleUnitInfo.unit_address);
							js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
							js.put("unit_reg_code", singleUnitInfo.unit_reg_code);
							js.put("unit_company_code", singleUnitInfo.unit_company_code);
							js.put("unit_may_code", singleUnitInfo.unit_may_code);
							js.put("unit_phone_num", singleUnitInfo.unit_phone_num);
							jsArray.put(js);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String str_units = jsArray.toString();
					getSelectChargeDetail.str_units = str_units;
					// The single-unit fields are sent empty because the company data already
					// travels in str_units.
					getSelectChargeDetail.unit_name = "";
					getSelectChargeDetail.unit_corperator = "";
					getSelectChargeDetail.unit_address = "";
					getSelectChargeDetail.moni_keshi_id = "";
					getSelectChargeDetail.unit_reg_code = "";
					getSelectChargeDetail.unit_company_code = "";
					getSelectChargeDetail.unit_phone_num = "";
					boolean bRet = getSelectChargeDetail.RunJsonData();
					// obtainMessage binds the message to addtaskHandler, so sendToTarget delivers
					// it on the main thread.
					Message msg = addtaskHandler.obtainMessage();
					if (bRet) {
						msg.what = 0;
						msg.obj = getSelectChargeDetail.strRetTaskId;
					} else
						msg.what = 1;
					msg.sendToTarget();
				}
			}).start();
		}
	}

	private void Mydialog_isKPI(String title,String queding,String quxiao) {
		// The left button opens the indicator picker, which leads to a submission through request
		// 2. The right button asks whether to finish without indicators. Close only dismisses.
		new MyDialog(this, R.style.MyDialog,title,queding,quxiao,new MyDialog.DialogClickListener() {
			@Override
			public void onLeftBtnClick(Dialog dialog) {
				postkpidata();
				dialog.dismiss();
			}

			@Override
			public void onRightBtnClick(Dialog dialog) {
				Mydialog_isFinshi("是否确定完成","确定","取消");
				dialog.dismiss();
			}
			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	private void Mydialog_isFinshi(String title,String queding,String quxiao) {
		// Confirming finishes the check locally: it broadcasts, shows a toast, resets the shared
		// flag and closes the screen, with no submission to the server.
		new MyDialog(this, R.style.MyDialog,title,queding,quxiao,new MyDialog.DialogClickListener() {
			@Override
			public void onLeftBtnClick(Dialog dialog) {
				Intent myIntent1 = new Intent();
				myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);
				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(),"biluOk","false");
				finish();
				dialog.dismiss();
			}

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	public void postkpidata(){
		// Request code 2 routes the picker's result into the indicator submission in
		// onActivityResult.
		Intent intent = new Intent(this,DuoXuanZhiBiao_list_Activity.class);
		intent.putExtra("getzhibiaoflag","1");
		startActivityForResult(intent,2);
	}

	private void showProgressDialog() {
		// A new dialog replaces the field each time. The background button only cancels the
		// spinner; the worker keeps running, and addtaskHandler still reports its result.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载");
		progressDialog.setMessage("...");
		progressDialog.setCancelable(true);
		progressDialog.setButton("后台执行",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						progressDialog.cancel();
					}

				});
		progressDialog.show();
	}

	private void tanchuang() {
		// Offers the same choices in one dialog: complete finishes like Mydialog_isFinshi, add
		// opens the picker, and cancel only dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否加入KPI指标库?");
		builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Intent myIntent = new Intent();
				myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent);
				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(),"biluOk","false");
				finish();
				arg0.dismiss();
			}
		});
		builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				postkpidata();
				arg0.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});
		builder.create().show();
	}

	public void newshowProgressDialog(String message) {
		// The loading dialog can be cancelled with back, but not by touching outside it; it is
		// dismissed through closeProgressDialog.
		progressDialogs = createLoadingDialog(this,message);
		progressDialogs.show();
	}

	@Override
	public void setProgressMessage(String msg) {
		// Updates the text only while the dialog is showing; the view is found by its resource
		// name through ResourceUtils.
		if (progressDialogs != null && progressDialogs.isShowing()) {
			TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
			tvmsg.setText(msg);
		}
	}

	@Override
	public void closeProgressDialog() {
		// Does nothing if no loading dialog has been created yet.
		if (progressDialogs != null) {
			progressDialogs.dismiss();
		}
	}

	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// The content view is the dialog_view layout from the inflated tree, with the animated
		// image and the message already set, stretched to match its parent.
		View v = inflater.inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		return loadingDialog;

	}
}
