/*
 * Drives the final step of checking one company, which arrives as the serialized "company" extra.
 * The screen first sends the user to record, result and photo screens; requests 11 and 90 report
 * back through onActivityResult. The top-right button is blocked until the shared "biluOk" value
 * is no longer "false". It then either asks about KPI indicators (MyDialog, then indicator
 * selection as request 2) or calls RichangJianChaZBTiJiao.SubmitUpData, whose answer comes to
 * getidHandler. A separate path, add_task, builds an enforcement task on a worker thread and
 * reports to addtaskHandler. Both paths share progressDialog, singleUnitInfo and submitid.
 */
package com.renvora.jings.companyproduct;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.XianChangImageListActivity;
import com.renvora.attach.richangzhengjuImageListActivity;
import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.RiChangCheckDocsManage;
import com.renvora.jings.richangjianguan.RichangJianChaZBTiJiao;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * btn_TopRightButton, SetAppTitle, PrepareComponents and LogTag are not declared here and come
 * from the inherited activity classes.
 */
public class CompanyProduct_four_Activity extends AbstractCwdtActivity {
	public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";

	/**
	 * Holds the "msgContent" extra returned by the result screen (request 11); it is only stored
	 * here.
	 */
	public String ads;
	/**
	 * Reloaded from shared data on every click of the finish or transfer button, because another
	 * screen can change the stored value while this one is open.
	 */
	private String biluOk = "false";
	/**
	 * Set to true only when request 90 comes back with extras. While it is false, the finish
	 * button asks for confirmation before submitting.
	 */
	private boolean iszhaopian = false;

	/**
	 * Filled from the "company" extra in onCreate. It is passed on to the record screen, copied
	 * into JSON by add_task, and its genrenkpiid is set from the indicator picked in request 2.
	 */
	private singleAddCheckUnits singleUnitInfo = null;

	private TextView jieguojilubiao_text;
	private TextView tvFirst;
	private TextView tvSecond;
	private TextView tvSeventh;

	/**
	 * Replaced by each showProgressDialog call. Both handlers dismiss whichever instance is
	 * current.
	 */
	public ProgressDialog progressDialog = null;

	/**
	 * Must hold an integer string: add_task parses it to choose class_sub_id.
	 */
	private String itemid = "";
	boolean isweifa;

	private TextView TVtishi;
	private String classname = "";
	/**
	 * Read from the shared "submitID" value at the end of onCreate and sent with every
	 * SubmitUpData call.
	 */
	private String submitid = "";

	/**
	 * The result is always true; it does not depend on what Tools.UpLoadRes does.
	 */
	public boolean SendItemInfo(String url, String submittype, String file_id,
			String Mac, String carid, File bitmap) {
		boolean bRet = true;
		Tools.UpLoadRes(url, submittype, file_id, Mac, carid, bitmap);
		return bRet;
	}

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		this.setContentView(R.layout.companyproduct_four);
		// 接受上个页面传递过来的企业对象
		singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra(
				"company");
		// The evidence-photo area opens the image list with type "0" as request 90. Its result
		// sets iszhaopian.
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(CompanyProduct_four_Activity.this,richangzhengjuImageListActivity.class);
				myIntent.putExtra("unitname", singleUnitInfo.unit_name);
				myIntent.putExtra("type", "0");
				startActivityForResult(myIntent, 90);
			}
		});
		// getExtras() must be non-null here, so the starting intent has to carry at least these
		// extras.
		itemid = this.getIntent().getExtras().getString("itemid"); // 任务id
		classname = this.getIntent().getExtras().getString("classname");// 检测内容
		isweifa = this.getIntent().getExtras().getBoolean("isweifa");
		PrepareComponents();
		SetAppTitle("处理意见");
		this.btn_TopRightButton.setText("完成");
		this.btn_TopRightButton.setVisibility(View.VISIBLE);
		this.btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						biluOk = (String) GlobalData.getSharedData(
								getApplicationContext(), "biluOk");
						if (biluOk.equals("false")) {
							Toast.makeText(getApplicationContext(),
									"请您先制作检查记录表！", Toast.LENGTH_LONG).show();
							TVtishi.setTextColor(Color.RED);
							TVtishi.setText("☆ 请您先制作检查记录表 ☆");
						} else {
							if (iszhaopian) {
								// An empty or null genrenkpiid means no KPI indicator is attached
								// yet, so the user is asked first instead of submitting.
								if ("".equals(singleUnitInfo.genrenkpiid)
										|| singleUnitInfo.genrenkpiid == null) {
									Mydialog_isKPI("是否加入KPI指标库", "是", "否");
								} else {
									// 上报指标 开启网络请求加载框
									btn_TopRightButton.setEnabled(false);
									showProgressDialog();
									RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,
											submitid, getidHandler);
								}
							} else {
								// Without uploaded photos, the same KPI-or-submit choice runs only
								// after the user confirms.
								new AlertDialog.Builder(CompanyProduct_four_Activity.this)
										.setTitle("提示")
										.setMessage("任务完成前，确认不上传证据照片？")
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {

													@Override
													public void onClick(DialogInterface dialog, int which) {
														if ("".equals(singleUnitInfo.genrenkpiid)
																|| singleUnitInfo.genrenkpiid == null) {
															Mydialog_isKPI("是否加入KPI指标库","是", "否");
														}else{
				
															// As in the path above, this submit disables the
															// button and shows the progress dialog.
															btn_TopRightButton.setEnabled(false);
															showProgressDialog();
															RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,submitid, getidHandler);
														}
													}
												})
										.setNegativeButton("取消",new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog,int which) {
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
		jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(CompanyProduct_four_Activity.this,
						CompanyProduct_jianchajieguo_Activity.class);
				// Request 11: the result screen may return "biluok" and "msgContent", handled in
				// onActivityResult.
				startActivityForResult(myIntent, 11);
			}
		});
		tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
		TVshangchuan = (TextView) findViewById(R.id.shangchuan);

		tvFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both branches build the same intent, so an itemid of "9" currently changes
				// nothing. Request 1 has no case in onActivityResult.
				if (itemid.equals("9")) {
					Intent myIntent = new Intent(CompanyProduct_four_Activity.this,CompanyProductRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				} else {
					Intent myIntent = new Intent(CompanyProduct_four_Activity.this,
							CompanyProductRecordActivty.class);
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
				// Uses the same gate as the finish button: no transfer until the record table
				// exists.
				biluOk = (String) GlobalData.getSharedData(
						getApplicationContext(), "biluOk");
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
							Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				} else {
					new AlertDialog.Builder(CompanyProduct_four_Activity.this)
							.setTitle("提醒")
							.setMessage("确定转入执法办案模块？")
							.setCancelable(false)
							.setPositiveButton(
									"是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Runs only after the user accepts the confirmation.
											// The negative button passes a null listener, which
											// simply closes the dialog.
											add_task();
										}
									})
							.setNegativeButton("否", null).show();
				}
			}
		});

		tvSeventh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Started without a result code, so this photo list never changes iszhaopian or
				// TVshangchuan.
				Intent myIntent = new Intent(CompanyProduct_four_Activity.this,
						XianChangImageListActivity.class);
				myIntent.putExtra("type", "0");
				startActivity(myIntent);
			}
		});
		// Read after the listeners are set up. That works because the listeners read submitid only
		// when clicked.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(),
				"submitID");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes are 11 (result screen), 2 (indicator selection) and 90 (photo upload).
		// Any other code, including 1, does nothing here.
		switch (requestCode) {
		case 11:
			if (data != null) {
				Bundle bs = data.getExtras();
				// The key here is the lowercase "biluok" extra. The shared "biluOk" value that
				// gates the buttons is not changed by this branch.
				if (bs.getBoolean("biluok")) {
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
				}
				ads = bs.getString("msgContent");
			}
			break;
		case 2:
			if (data != null) {
				Bundle bundleobj = data.getExtras();
				singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) bundleobj
						.getSerializable("zhibiaodata");
				// A null selection leaves everything as it was. Otherwise the chosen gerenzbid
				// becomes genrenkpiid and the submit starts right away, so selecting an indicator
				// also finishes the task.
				if (zhibiaodata != null) {
					btn_TopRightButton.setEnabled(false);//防止二次请求
					showProgressDialog();
					singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
					RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,submitid, getidHandler);
				}
			}
			break;
		case 90:
			// The upload counts as done only when the returned intent carries extras. A cancelled
			// screen returns null data and changes nothing.
			if (data != null && data.getExtras() != null) {
				Tools.ShowToast(getApplicationContext(), "照片上传成功！");
				TVshangchuan.setText("现场照片已上传");
				TVshangchuan.setTextColor(Color.BLUE);
				iszhaopian = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the progress dialog first, so every exit path below must dismiss it: directly here, or
	 * through addtaskHandler.
	 */
	private void add_task() {
		showProgressDialog();
		String aa = Const.curUserInfo.UserNo;
		Log.d(LogTag, "启动获取企业信息线程");
		// A UserNo of "0" blocks submission and closes the progress dialog opened above.
		if (aa.equals("0")) {
			if (progressDialog != null)
				progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "请重新运行程序后再提交",
					Toast.LENGTH_LONG).show();
		} else {
			// The task request runs off the UI thread and returns its outcome as a Message,
			// because only the UI thread may touch the dialog and views.
			new Thread(new Runnable() {
				public void run() {
					sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
					getSelectChargeDetail.set_type = "0";
					getSelectChargeDetail.task_source_id = "1";
					getSelectChargeDetail.task_special = "1";
					getSelectChargeDetail.task_content = "";
					String aa = Const.curUserInfo.UserNo;
					getSelectChargeDetail.task_createor_id = aa.toString();
					// itemid maps to class_sub_id as follows: "3" gives "6", "7" gives "7", "8"
					// gives "11", "9" gives "17" and "10" gives "6". Values outside 1 to 10 leave
					// the field as sgyAddTaskMon set it.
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
					if (nClassId == 10)
						getSelectChargeDetail.class_sub_id = "6";

					// The loop runs exactly once, so str_units is a one-element array describing
					// the current company.
					JSONArray jsArray = new JSONArray();
					for (int i = 0; i < 1; i++) {

						JSONObject js = null;
						try {
							js = new JSONObject();
							js.put("unit_name", singleUnitInfo.unit_name);
							js.put("unit_corperator",
									singleUnitInfo.unit_corperator);
							js.put("unit_address", singleUnitInfo.unit_address);
							js.put("moni_keshi_id",
									singleUnitInfo.moni_keshi_id);
							js.put("unit_reg_code",
									singleUnitInfo.unit_reg_code);
							js.put("unit_company_code",
									singleUnitInfo.unit_company_code);
							js.put("unit_may_code",
									singleUnitInfo.unit_may_code);
							js.put("unit_phone_num",
									singleUnitInfo.unit_phone_num);
							jsArray.put(js);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String str_units = jsArray.toString();
					getSelectChargeDetail.str_units = str_units;
					// The single-unit fields are blanked, so the company data travels only inside
					// str_units.
					getSelectChargeDetail.unit_name = "";
					getSelectChargeDetail.unit_corperator = "";
					getSelectChargeDetail.unit_address = "";
					getSelectChargeDetail.moni_keshi_id = "";
					getSelectChargeDetail.unit_reg_code = "";
					getSelectChargeDetail.unit_company_code = "";
					getSelectChargeDetail.unit_phone_num = "";

					boolean bRet = getSelectChargeDetail.RunJsonData();
					// what 0 carries the new task id in obj and what 1 marks failure.
					// addtaskHandler branches only on what.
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

	/**
	 * Created during field initialisation on the UI thread, so it handles messages there, where
	 * dialogs and toasts are allowed.
	 */
	private Handler addtaskHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (progressDialog != null)
					progressDialog.dismiss();

				Intent myIntent1 = new Intent();
				// Sends CheckDocsManage's action, not the RiChangCheckDocsManage one used by the
				// finish paths. The activity closes only when the user confirms the dialog.
				myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1); // 发送广播

				new AlertDialog.Builder(CompanyProduct_four_Activity.this)
						.setTitle("提示")
						.setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										CompanyProduct_four_Activity.this
												.finish();
									}
								}).show();

				break;
			case 1:
				if (progressDialog != null)
					progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), "转入执法办案模块失败",
						Toast.LENGTH_LONG).show();
				break;
			}

		}
	};

	/**
	 * 显示进度
	 */
	private void showProgressDialog() {
		// A new dialog is created on every call, and the field keeps only the latest one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("请稍等");
		progressDialog.setMessage("...");
		progressDialog.setCancelable(true);
		// This button closes only the dialog. The background work continues, and its handler still
		// runs and may finish the activity.
		progressDialog.setButton("后台执行",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						progressDialog.cancel();
					}
				});
		progressDialog.show();
	}

	/**
	 * Receives SubmitUpData's outcome: arg1 0 means the network call succeeded, and obj then
	 * carries the server answer as a string.
	 */
	private Handler getidHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// arg1 0 means the request went through; an obj of "0" then re-enables the top-right
			// button and reports the failure, as the failure branch does.
			if (msg.arg1 == 0) {// 网络成功
				// Any answer other than "0" completes the task. It broadcasts, resets "biluOk" to
				// "false" so the next check needs a new record table, and closes the screen.
				if (!msg.obj.equals("0")) {
					Tools.ShowToast("成功加入指标库！");
					Intent myIntent1 = new Intent();
					myIntent1
							.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
					sendBroadcast(myIntent1); // 发送广播
					Tools.ShowToast(getApplicationContext(),
							"任务完成");
					GlobalData.SetSharedData(getApplicationContext(),
							"biluOk", "false");
					finish();
				} else {
					btn_TopRightButton.setEnabled(true);
					Tools.ShowToast("加入指标库失败！");
				}
			} else {// 网络失败
				btn_TopRightButton.setEnabled(true);
				Tools.ShowToast("加入指标库失败！");
			}
		};
	};

	private TextView zhizuojianchabiao;
	private TextView zhizuojianchabaogao;
	private TextView TVshangchuan;
	private TextView tvThird;
	private TextView tvFourth;
	private TextView tvFitth;
	private TextView tvSixth;
	private TextView tvEight;

	/**
	 * A left click goes to indicator selection (request 2). A right click opens the finish
	 * confirmation without an indicator. The close button only dismisses the dialog.
	 */
	private void Mydialog_isKPI(String title, String queding, String quxiao) {
		new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
				new MyDialog.DialogClickListener() {

					@Override
					public void onRightBtnClick(Dialog dialog) {
						Mydialog_isFinshi("是否确定完成", "确定", "取消");
						dialog.dismiss();
					}

					@Override
					public void onLeftBtnClick(Dialog dialog) {
						 postkpidata();
						dialog.dismiss();
					}

					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * A left click completes the task without calling SubmitUpData: it broadcasts, resets "biluOk"
	 * and finishes. Any other click just closes the dialog.
	 */
	private void Mydialog_isFinshi(String title, String queding, String quxiao) {
		new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
				new MyDialog.DialogClickListener() {

					@Override
					public void onRightBtnClick(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onLeftBtnClick(Dialog dialog) {
						Intent myIntent1 = new Intent();
						myIntent1
								.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
						sendBroadcast(myIntent1); // 发送广播
						Tools.ShowToast(getApplicationContext(),
								"任务完成");
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "false");
						finish();
						dialog.dismiss();
					}

					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * The "getzhibiaoflag" value "1" is passed to the indicator list. Its result returns as
	 * request 2 and triggers the submit in onActivityResult.
	 */
	public void postkpidata() {
		Intent intent = new Intent(CompanyProduct_four_Activity.this,DuoXuanZhiBiao_list_Activity.class);
		intent.putExtra("getzhibiaoflag", "1");
		startActivityForResult(intent, 2);
	}

	/**
	 * Offers the same three choices with a standard AlertDialog: the positive button completes the
	 * task as Mydialog_isFinshi does, the neutral button opens indicator selection, and the
	 * negative button dismisses the dialog.
	 */
	private void tanchuang() {

		AlertDialog.Builder builder = new AlertDialog.Builder(CompanyProduct_four_Activity.this);
		builder.setTitle("提示");
		builder.setMessage("是否加入KPI指标库?");
		builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				Intent myIntent1 = new Intent();
				myIntent1
						.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1); // 发送广播
				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(), "biluOk",
						"false");
				finish();
				arg0.dismiss();
			}
		});
		builder.setNeutralButton("加入",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						postkpidata();
						arg0.dismiss();
					}
		});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.dismiss();
					}
				});
		builder.create().show();
	}
}
