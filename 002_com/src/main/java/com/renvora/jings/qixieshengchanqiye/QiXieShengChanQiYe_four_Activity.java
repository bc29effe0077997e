/*
 * Screen that closes out one inspection of the unit passed in the launching Intent. It opens
 * sub-screens for records, reports and evidence photos, and those screens report back through
 * onActivityResult with request codes 1, 90 and 2. The task ends in one of three ways: a direct
 * SubmitUpData call, an indicator chosen and posted first, or a conversion to a task that add_task
 * runs on a worker thread. The shared "biluOk" value gates both completion and the move to a task,
 * and iszhaopian records whether photos came back. Background results return to the UI thread
 * through getidHandler and addtaskHandler.
 */
package com.renvora.jings.qixieshengchanqiye;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.renvora.jings.richangjianguan.RiChangDianTiRecordActivty;
import com.renvora.jings.richangjianguan.RichangJianChaZBTiJiao;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.market.RichangCheckRecordActivity;
import com.renvora.market.Zhizuojianchabaogao;
import com.renvora.market.Zhizuojianchabiao;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.activity.MyDialog.DialogClickListener;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QiXieShengChanQiYe_four_Activity extends AbstractCwdtActivity {

	public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
	private TextView tvFirst, tvSecond, jieguojilubiao_text, tvSeventh, zhizuojianchabaogao, zhizuojianchabiao;
	/**
	 * Holds the last value read from shared data under "biluOk". It is re-read on every gated
	 * click before it is compared, so this copy is never relied on between clicks.
	 */
	private String biluOk = "";
	private TextView TVtishi, TVshangchuan;
	/**
	 * Becomes true only when request 90 returns with extras. It decides whether completion first
	 * asks the user to confirm finishing without evidence photos.
	 */
	private boolean iszhaopian = false;
	/**
	 * The unit from the "company" extra. It is forwarded to every child screen and copied into
	 * each submission, and its genrenkpiid decides whether the indicator dialog appears on
	 * completion.
	 */
	private singleAddCheckUnits singleUnitInfo = null;
	private String scoreString;
	/**
	 * Overwritten in onCreate by the "checkitems" extra and passed on as is to the result screen.
	 */
	private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
	public ProgressDialog progressDialog = null;
	/**
	 * itemid drives routing: "9" sends all three record buttons to RiChangDianTiRecordActivty, and
	 * add_task parses it as a number to pick class_sub_id.
	 */
	private String itemid = "", classname = "";
	boolean isweifa;
	/**
	 * Taken from the "submitID" extra and only forwarded to the result screen. Submissions use
	 * submitid, which is read from shared data instead.
	 */
	private String submitID;
	/**
	 * Filled from "msgContent" each time request 1 returns, and passed to Zhizuojianchabaogao. It
	 * stays null until such a result arrives.
	 */
	public String ads;

	@SuppressWarnings("unused")
	private TextView tvSixth,
    tvFitth,
    tvThird,
		tvEight, tvFourth;
	private String submitid = "";

	/**
	 * Passes every argument straight to Tools.UpLoadRes and returns true no matter what happens,
	 * so the boolean carries no upload outcome.
	 */
	public boolean SendItemInfo(String url, String appType, String typesel, String realTrueName, String realFilePath, File bitmap) {
		boolean bRet = true;
		Tools.UpLoadRes(url, appType, typesel, realTrueName, realFilePath, bitmap);
		return bRet;
	}

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.qixieshengchanqiye_four);
		// Both extras are cast without a check. singleUnitInfo must be non-null, because every
		// click handler and submission dereferences it.
		singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
		arrrightContent = (ArrayList<singleCheckItemJson>) getIntent().getSerializableExtra("checkitems");

		// Opens the evidence photo list with request code 90. The matching case in
		// onActivityResult is what marks photos as uploaded.
		LinearLayout layText = (LinearLayout) findViewById(R.id.zhengjushangchuan);
		layText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, richangzhengjuImageListActivity.class);
				myIntent.putExtra("unitname", singleUnitInfo.unit_name);
				myIntent.putExtra("type", "0");
				startActivityForResult(myIntent, 90);
			}
		});

		// getExtras() must be non-null here. itemid must also be present, because the click
		// handlers and add_task call methods on it.
		itemid = getIntent().getExtras().getString("itemid");
		classname = getIntent().getExtras().getString("classname");
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		scoreString = getIntent().getExtras().getString("scoreString");
		submitID = getIntent().getExtras().getString("submitID");

		PrepareComponents();
		SetAppTitle("处理意见");
		btn_TopRightButton.setText("完成");
		btn_TopRightButton.setVisibility(View.VISIBLE);

		// Completion first checks the biluOk gate, then asks for confirmation if no photos came
		// back, then branches on genrenkpiid. For example, with photos uploaded and genrenkpiid
		// "12", it goes straight to SubmitUpData without any dialog.
		btn_TopRightButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Any stored value other than "false" lets completion go ahead. The value is
				// fetched on each click, so the latest stored value counts.
				biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				}

				else {

					if (iszhaopian) {
						// A null genrenkpiid also reaches the dialog. "".equals(null) is false, so
						// the null test that follows decides the case.
						if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
							Mydialog_isKPI("是否加入KPI指标库", "是", "否");
						} else {

							// The button is disabled so a second tap cannot start another
							// submission. getidHandler enables it again on failure or on a "0"
							// result.
							btn_TopRightButton.setEnabled(false);
							showProgressDialog();
							RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
						}
					} else {
						// Confirming runs the same indicator-or-submit branch as the photo case.
						// Cancelling only dismisses, so iszhaopian and the other state stay as
						// they were.
						new AlertDialog.Builder(QiXieShengChanQiYe_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
									Mydialog_isKPI("是否加入KPI指标库", "是", "否");
								} else {
									btn_TopRightButton.setEnabled(false);
									showProgressDialog();
									RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
								}

							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
					}

				}

			}

		});

		jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
		tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
		tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
		TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
		// Opens the result screen with the score, the check items and submitID under request code
		// 1. Its return updates the hint and ads.
		jieguojilubiao_text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, QiXieShengChanQiYe_jianchajieguo_Activity.class);
				myIntent.putExtra("itemid", itemid);
				myIntent.putExtra("classname", classname);
				myIntent.putExtra("cntitle", "检查记录");
				myIntent.putExtra("company", singleUnitInfo);
				myIntent.putExtra("scoreString", scoreString);
				myIntent.putExtra("checkitems", arrrightContent);
				myIntent.putExtra("submitID", submitID);
				startActivityForResult(myIntent, 1);
			}
		});

		zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
		zhizuojianchabaogao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The same itemid "9" routing appears in three handlers. Only this report branch
				// forwards ads, so a report opened before any request-1 result gets null.
				if (itemid.equals("9")) {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);

					startActivityForResult(myIntent, 1);
				} else {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, Zhizuojianchabaogao.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					myIntent.putExtra("ads", ads);
					startActivityForResult(myIntent, 1);
				}
			}
		});

		zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
		// Follows the same routing as the report button but sends no ads.
		zhizuojianchabiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (itemid.equals("9")) {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);

					startActivityForResult(myIntent, 1);
				} else {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, Zhizuojianchabiao.class);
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

		tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
		TVshangchuan = (TextView) findViewById(R.id.shangchuan);
		// For any itemid other than "9", this opens RichangCheckRecordActivity; the extras are the
		// same as the other record buttons.
		tvFirst.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (itemid.equals("9")) {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				} else {
					Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, RichangCheckRecordActivity.class);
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
		// The move to a task uses the same biluOk gate. Its confirmation dialog cannot be
		// cancelled by back, and only "yes" runs add_task.
		tvSecond.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				} else {
					new AlertDialog.Builder(QiXieShengChanQiYe_four_Activity.this).setTitle("提醒").setMessage("确定转入执法办案模块？").setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							add_task();
						}
					}).setNegativeButton("否", null).show();

				}
			}
		});

		tvSeventh.setOnClickListener(new OnClickListener() {//查看照片

					@Override
					public void onClick(View arg0) {
						// Started without a request code, so viewing photos never sets iszhaopian.
						Intent myIntent = new Intent(QiXieShengChanQiYe_four_Activity.this, XianChangImageListActivity.class);
						myIntent.putExtra("type", "0");
						startActivity(myIntent);
					}
				});

		// submitid is read once here. A later change to the stored value is not seen by this
		// screen.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data Intent is ignored for every request code. For code 1, getExtras()
		// must then be non-null.
		if (data != null) {
			switch (requestCode) {
			case 1:
				// A true "biluok" only updates the hint. ads is overwritten on every request-1
				// return, and becomes null when "msgContent" is absent.
				if (data.getExtras().getBoolean("biluok")) {
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
				}

				ads = data.getExtras().getString("msgContent");

				break;
			case 90:
				// Any non-null extras count as a successful upload; their content is not
				// inspected.
				if (data != null && data.getExtras() != null) {

					Tools.ShowToast(getApplicationContext(), "照片上传成功！");
					TVshangchuan.setText("现场照片已上传");
					TVshangchuan.setTextColor(Color.BLUE);
					iszhaopian = true;

				}
				break;
			case 2:

				// Request 2 comes from postkpidata. If no indicator comes back, nothing is sent
				// and the button stays enabled.
				singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
				if (zhibiaodata != null) {

					btn_TopRightButton.setEnabled(false);
					showProgressDialog();

					// genrenkpiid is set before the post so that a later SubmitUpData sends the
					// chosen indicator with the unit.
					singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
					Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();

					neirongtijiao.unit_name = singleUnitInfo.unit_name;
					neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
					neirongtijiao.unit_address = singleUnitInfo.unit_address;
					neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
					neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
					neirongtijiao.real_checkid = submitid;
					neirongtijiao.unit_company_code = singleUnitInfo.unit_company_code;
					neirongtijiao.unit_phone_num = singleUnitInfo.unit_phone_num;
					neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;

					// This post is the one submission of the chosen indicator (SubmitUpData would
					// send the same fields again), so getidHandler runs once.
					neirongtijiao.dataHandler = getidHandler;
					neirongtijiao.RunDataAsync();
				}
				break;
			}
		}
	}

	/**
	 * Created while the activity is built on the main thread, so handleMessage runs on the UI
	 * thread. Code 0 broadcasts and shows a dialog whose OK finishes the screen. Code 1 only
	 * dismisses the progress dialog and shows no message.
	 */
	private Handler addtaskHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Intent myIntent1 = new Intent();
				myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);
				new AlertDialog.Builder(QiXieShengChanQiYe_four_Activity.this).setTitle("提示").setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						finish();
					}
				}).show();

				break;
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Shows progress before the user-id check, which is why the "0" branch has to dismiss it
	 * again. Otherwise a worker thread builds the request and reports 0 or 1 to addtaskHandler.
	 */
	private void add_task() {
		showProgressDialog();

		String aa = Const.strUserID;
		Log.d(LogTag, "启动获取企业信息线程");
		if (aa.equals("0")) {
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
		} else {
			new Thread(new Runnable() {
				public void run() {

					sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
					getSelectChargeDetail.set_type = "0";
					getSelectChargeDetail.task_source_id = "1";
					getSelectChargeDetail.task_special = "1";
					getSelectChargeDetail.task_content = "";
					String aa = Const.strUserID;
					getSelectChargeDetail.task_createor_id = aa.toString();
					// 将检查项目转换为后台的任务类别
					int nClassId = Integer.parseInt(itemid);
					// For example, itemid "3" gives class_sub_id "6", "7" gives "7", "8" gives
					// "11", "9" gives "17" and "10" gives "6". Other numbers leave class_sub_id
					// unset, and a non-numeric itemid makes parseInt throw on the worker thread.
					if (nClassId >= 1 && nClassId <= 5) {
						getSelectChargeDetail.class_sub_id = "6";
					} else if (nClassId >= 6 && nClassId <= 7) {
						getSelectChargeDetail.class_sub_id = "7";
					} else if (nClassId == 8) {
						getSelectChargeDetail.class_sub_id = "11";
					} else if (nClassId == 9) {
						getSelectChargeDetail.class_sub_id = "17";
					}
					if (nClassId == 10)
						getSelectChargeDetail.class_sub_id = "6";

					// 企业基本信息
					JSONArray jsArray = new JSONArray();
					// Runs once, so str_units is a one-element array holding this unit. A
					// JSONException leaves the array empty.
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
					getSelectChargeDetail.str_units = str_units;// 任务企业信息
					// The per-field unit values are blanked, so the unit reaches the request only
					// through str_units.
					getSelectChargeDetail.unit_name = "";
					getSelectChargeDetail.unit_corperator = "";
					getSelectChargeDetail.unit_address = "";
					getSelectChargeDetail.moni_keshi_id = "";
					getSelectChargeDetail.unit_reg_code = "";
					getSelectChargeDetail.unit_company_code = "";
					getSelectChargeDetail.unit_phone_num = "";

					// RunJsonData blocks this worker thread. Only the boolean and the returned
					// task id are passed back through the message.
					boolean bRet = getSelectChargeDetail.RunJsonData();

					Message msg = addtaskHandler.obtainMessage();
					if (bRet) {
						msg.what = 0;
						msg.obj = getSelectChargeDetail.strRetTaskId;
					} else {

						msg.what = 1;
					}

					msg.sendToTarget();
				}
			}).start();
		}
	}

	/**
	 * Each call builds a new dialog and replaces the field, so the handlers dismiss only the most
	 * recent one. The button cancels the dialog while the work keeps running.
	 */
	private void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载");
		progressDialog.setMessage("...");
		progressDialog.setCancelable(true);
		progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				progressDialog.cancel();
			}
		});
		progressDialog.show();
	}

	/** 处理加入指标库的提交结果 */
	private Handler getidHandler = new Handler() {

		// Receives the result of SubmitUpData and of the Post_JiXiao_CheckUnit post from request
		// 2, so both completion paths end here.
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// arg1 0 is taken as success. Only a result text other than "0" then closes the
			// screen, and a "0" result enables the button again. msg.obj must be non-null here.
			if (msg.arg1 == 0) {

				if (!msg.obj.equals("0")) {
					Tools.ShowToast("成功加入指标库！");
					Intent myIntent1 = new Intent();
					myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
					sendBroadcast(myIntent1);
					Tools.ShowToast(getApplicationContext(), "任务完成");
					// Resetting the stored flag to "false" means the record-table gate applies
					// again the next time.
					GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
					finish();
				} else {
					btn_TopRightButton.setEnabled(true);
				}
			}

			else {
				btn_TopRightButton.setEnabled(true);
				Tools.ShowToast("加入指标库失败！");
			}
		}
	};

	/**
	 * The left button goes to indicator selection through postkpidata. The right button opens a
	 * second dialog to finish without an indicator, and close only dismisses.
	 */
	private void Mydialog_isKPI(String title, String queding, String quxiao) {
		new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new DialogClickListener() {

			@Override
			public void onRightBtnClick(Dialog dialog) {
				// The follow-up dialog is shown before this one is dismissed.
				Mydialog_isFinshi("是否确定完成", "确定", "取消");
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onLeftBtnClick(Dialog dialog) {
				postkpidata();

				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Confirming finishes locally with no submission: it broadcasts, shows a toast, resets biluOk
	 * to "false" and closes the screen. Both other buttons only dismiss.
	 */
	private void Mydialog_isFinshi(String title, String queding, String quxiao) {
		new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new DialogClickListener() {

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onLeftBtnClick(Dialog dialog) {
				Intent myIntent1 = new Intent();
				myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);
				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
				finish();
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Opens the multi-select indicator list with flag "1" under request code 2. onActivityResult
	 * then posts the chosen indicator.
	 */
	public void postkpidata() {

		Intent intent = new Intent(QiXieShengChanQiYe_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
		intent.putExtra("getzhibiaoflag", "1");
		startActivityForResult(intent, 2);
	}

	/**
	 * An AlertDialog with three choices: the positive button finishes without submitting, the
	 * neutral button opens indicator selection, and the negative button dismisses.
	 */
	private void tanchuang() {
		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(QiXieShengChanQiYe_four_Activity.this);

		builder.setTitle("提示");
		builder.setMessage("是否加入KPI指标库?");
		builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				Intent myIntent1 = new Intent();
				myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);
				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
				finish();
				arg0.dismiss();
			}
		});
		builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				postkpidata();

				arg0.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				arg0.dismiss();
			}
		});

		builder.create().show();
	}
}
