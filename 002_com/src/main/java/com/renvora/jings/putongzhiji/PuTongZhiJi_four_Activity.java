/*
 * Runs the last step of an inspection, where the user makes the check record, uploads evidence
 * photos, and then either finishes the task (optionally attaching KPI indicators) or transfers the
 * unit into an enforcement task. Both the Finish button and the transfer button are blocked while
 * the shared GlobalData value "biluOk" is "false". Results from child screens come back through
 * onActivityResult: request 1 updates the hint and ads, request 2 submits the chosen indicator,
 * and request 90 records that photos were uploaded. Background work reports to addtaskHandler or
 * getidHandler, which dismiss the current progressDialog and either finish the activity or
 * re-enable the Finish button.
 */
package com.renvora.jings.putongzhiji;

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
import com.renvora.jings.richangjianguan.RiChangDianTiRecordActivty;
import com.renvora.jings.richangjianguan.RichangJianChaZBTiJiao;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.market.RichangCheckRecordActivity;
import com.renvora.market.Zhizuojianchabaogao;
import com.renvora.market.Zhizuojianchabiao;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PuTongZhiJi_four_Activity extends AbstractCwdtActivity {
	public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
	/**
	 * Filled from the "msgContent" extra of a request-1 result and forwarded only to
	 * Zhizuojianchabaogao; it stays null until such a result arrives.
	 */
	public  String ads ;
	private String submitID;
	private TextView zhizuojianchabiao;
	private TextView zhizuojianchabaogao;
	private TextView tvFirst;
	private TextView tvSecond;
	private TextView tvThird;
	private TextView tvFourth;
	private TextView TVshangchuan;
	private TextView tvFitth;
	private TextView tvSixth;
	private TextView tvSeventh;
	private TextView tvEight;
	private TextView jieguojilubiao_text;
	private TextView TVtishi;

	/**
	 * Read from the launching intent and passed unchanged to every check record screen.
	 */
	boolean isweifa;
	/**
	 * Reloaded from GlobalData on each Finish or transfer click, so the initial "" is never
	 * checked.
	 */
	private String biluOk = "";
	/**
	 * Set to true only by a request-90 result; when it is false, Finish first asks the user to
	 * confirm finishing without photos.
	 */
	private boolean iszhaopian = false;

	private singleAddCheckUnits singleUnitInfo = null;
	private String departname;
	/**
	 * Replaced by each showProgressDialog call, so the handlers dismiss whichever instance was
	 * shown last.
	 */
	public ProgressDialog progressDialog = null;

	private String itemid = ""; // 生产许可证类别
	private String classname = ""; // 类名
	private String submitid = ""; // id
	private String scoreString;
	// 生成任务ID
	private Handler addtaskHandler = new Handler() {

		// Receives the outcome of add_task's worker thread on the main thread: what 0 means the
		// task was created and what 1 means it failed.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0: {
				if (progressDialog != null)
					progressDialog.dismiss();

				// This path broadcasts the CheckDocsManage action, while the finish paths
				// broadcast the RiChangCheckDocsManage action.
				Intent myIntent1 = new Intent();
				myIntent1
						.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);
				// The activity closes only when the user presses OK; otherwise the dialog stays on
				// top of the screen.
				new AlertDialog.Builder(PuTongZhiJi_four_Activity.this)
						.setTitle("提示")
						.setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).show();
			}
				break;
			// Failure only closes the progress dialog, with no message, so the user can press
			// transfer again.
			case 1:
				if (progressDialog != null)
					progressDialog.dismiss();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Handles the result of every RichangJianChaZBTiJiao.SubmitUpData call started from Finish or
	 * from the indicator picker result.
	 */
	private Handler getidHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (progressDialog != null)
				progressDialog.dismiss();
			// arg1 0 means the KPI submit returned; obj "0" is treated as no result and leaves the
			// screen open with the button enabled again.
			if (msg.arg1 == 0) {
				if (!msg.obj.equals("0")) {
					Tools.ShowToast("成功加入指标库！");

					Intent myIntent1 = new Intent();
					myIntent1
							.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
					sendBroadcast(myIntent1);

					Tools.ShowToast(getApplicationContext(), "任务完成");
					// Resetting the flag to "false" blocks Finish and transfer again until a new
					// record table is made.
					GlobalData.SetSharedData(getApplicationContext(), "biluOk",
							"false");
					finish();

				} else {
					btn_TopRightButton.setEnabled(true);
				}
			} else {
				// Any arg1 other than 0 counts as failure, and the button is re-enabled so the
				// user can retry.
				btn_TopRightButton.setEnabled(true);
				Tools.ShowToast("加入指标库失败！");
			}
		}
	};
	/**
	 * Passes its arguments to Tools.UpLoadRes and returns true; the upload's own outcome is not
	 * consulted.
	 */
	public boolean SendItemInfo(String url, String strUserID, String strBByID,
			String strKeyName, String strKeyValue, File bitmap) {
		boolean bRet = true;
		Tools.UpLoadRes(url, strUserID, strBByID, strKeyName,
				strKeyValue, bitmap);

		return bRet;
	}

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);

	
		this.setContentView(R.layout.richangjiandu_four);
		// This unit object is passed to every child screen and is read field by field into the
		// task JSON in add_task.
		singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra(
				"company");
		// getExtras() is called directly, so the launching intent must carry extras.
		departname = getIntent().getExtras().getString("departname");
		LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.zhengjushangchuan);
		// Opens photo upload with request code 90; the result marks iszhaopian and changes the
		// upload label.
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(PuTongZhiJi_four_Activity.this,
						richangzhengjuImageListActivity.class);
				myIntent.putExtra("unitname", singleUnitInfo.unit_name);
				myIntent.putExtra("type", "0");
				startActivityForResult(myIntent, 90);
			}
		});

		itemid = getIntent().getExtras().getString("itemid");
		classname = getIntent().getExtras().getString("classname");
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		//申报编号
		submitID = getIntent().getExtras().getString("submitID");
		PrepareComponents();
		SetAppTitle("处理意见");

		
		btn_TopRightButton.setText("完成");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		// Finish is gated on the shared flag first. After that, a unit that already has
		// genrenkpiid is submitted directly; a unit without one gets the KPI question, and without
		// photos a confirmation comes first.
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 任务完成

				biluOk = (String) GlobalData.getSharedData(
						getApplicationContext(), "biluOk");
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
							Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				} else {

					// 上传照片之后，弹出是否加入KPI指标库的弹框
					if (iszhaopian) {
						// The empty-string test comes first and "".equals(null) is false, so a
						// null id reaches the second test without throwing.
						if ("".equals(singleUnitInfo.genrenkpiid)
								|| singleUnitInfo.genrenkpiid == null) {
							// On this dialog the left button "是" opens the indicator picker, and
							// the right button "否" moves on to the finish confirmation.
							Mydialog_isKPI("是否加入KPI指标库", "是", "否");
						} else {
							// Like the no-photo path, this submit disables the button and shows
							// the progress dialog that getidHandler dismisses.
							btn_TopRightButton.setEnabled(false);
							showProgressDialog();
							RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid,
									getidHandler);
						}
					} else {

						// Shown only when no photo result has arrived; cancelling leaves the
						// screen unchanged.
						new AlertDialog.Builder(
								PuTongZhiJi_four_Activity.this)
								.setTitle("提示")
								.setMessage("任务完成前，确认不上传证据照片？")
								.setPositiveButton(
										"确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												if ("".equals(singleUnitInfo.genrenkpiid)
														|| singleUnitInfo.genrenkpiid == null) {
													Mydialog_isKPI(
															"是否加入KPI指标库",
															"是", "否");
												} else {
													btn_TopRightButton
															.setEnabled(false);
													showProgressDialog();

													RichangJianChaZBTiJiao.SubmitUpData(
															singleUnitInfo,
															submitid,
															getidHandler);
												}
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
					}
				}
			}
		});

		jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
		tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);// 检查表
		tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);// 案件移交
		TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

		// Opens the result record screen with request code 1, so its result updates the hint and
		// ads just like the record table screens do.
		jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {// 检查结果记录
					@Override
					public void onClick(View v) {
						Intent myIntent = new Intent(PuTongZhiJi_four_Activity.this,
								PuTongZhiJi_jianchajieguo_Activity.class);
						myIntent.putExtra("itemid", itemid);
						myIntent.putExtra("classname", classname);
						myIntent.putExtra("cntitle", "检查记录");
						myIntent.putExtra("company", singleUnitInfo);
						myIntent.putExtra("submitID", submitID);
						myIntent.putExtra("departname", departname);
						startActivityForResult(myIntent, 1);
					}
				});
		zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
		zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// An itemid of "9" opens RiChangDianTiRecordActivty from all three record buttons;
				// add_task maps the same id to class_sub_id "17".
				if(itemid.equals("9")){
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this,
							RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				}else{
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this, Zhizuojianchabaogao.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					// Only this launch carries ads, which is still null if no request-1 result has
					// come back yet.
					myIntent.putExtra("ads", ads);
					startActivityForResult(myIntent, 1);
				}
			}
		});
		zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);//制作检查表
		zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Same routing as the report button; the two differ only in the non-"9" target and
				// in the ads extra.
				if(itemid.equals("9")){
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this,
							RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				}else{
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this,Zhizuojianchabiao.class);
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

		tvFirst.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This third record entry also uses request code 1, so all record screens share
				// one result branch.
				if(itemid.equals("9")){
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this,
							RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				}else{
					Intent myIntent = new Intent(
							PuTongZhiJi_four_Activity.this,
							RichangCheckRecordActivity.class);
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

		
		// Transfer to enforcement uses the same shared-flag gate as Finish, then asks for
		// confirmation in a dialog that cannot be cancelled before calling add_task.
		tvSecond.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 生成生产监管的任务

				biluOk = (String) GlobalData.getSharedData(
						getApplicationContext(), "biluOk");
				if (biluOk.equals("false")) {
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
							Toast.LENGTH_LONG).show();

					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				} else {

					new AlertDialog.Builder(PuTongZhiJi_four_Activity.this)
							.setTitle("提醒")
							.setMessage("确定转入执法办案模块？")
							.setCancelable(false)

							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int id) {

													add_task();
												}
											})

							.setNegativeButton("否", null).show();
				}
			}
		});

		// Launched without a request code, so viewing these photos never sets iszhaopian.
		tvSeventh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent myIntent = new Intent(PuTongZhiJi_four_Activity.this,
						XianChangImageListActivity.class);
				myIntent.putExtra("type", "0");
				startActivity(myIntent);
			}
		});

		// Read at the end of onCreate; the listeners use submitid only when clicked, so they
		// always see this value.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(),
				"submitID");

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A child that returns without a data intent is ignored entirely, including cancelled
		// photo uploads.
		if (data != null) {
			switch (requestCode) {
			case 1:
				// 检查表完成，修改提示
				if (data.getExtras().getBoolean("biluok") == true) {
					TVtishi.setTextColor(Color.RED);
					TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
				}
				// Overwritten on every request-1 result, including with null when the extra is
				// missing.
				ads = data.getExtras().getString("msgContent");
				break;
			case 2:
				// Result of the indicator picker opened by postkpidata.
				singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data
						.getExtras().getSerializable("zhibiaodata");
				if (zhibiaodata != null) {

					btn_TopRightButton.setEnabled(false);
					showProgressDialog();

					// Storing the chosen id on the unit means a later Finish click takes the
					// direct-submit branch and skips the KPI question.
					singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
					RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid,
							getidHandler);

				}
				break;
			case 90:
				// Any returned extras are treated as a successful upload; their content is not
				// inspected.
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
	}

	/**
	 * Creates an enforcement task for the current unit on a worker thread and reports to
	 * addtaskHandler, which dismisses the dialog shown here.
	 */
	private void add_task() {
		// The dialog is shown before the user id check and is closed again on the early return
		// below.
		showProgressDialog();
		String aa = Const.strUserID;
		Log.d(LogTag, "启动获取企业信息线程");
		// A user id of "0" blocks task creation and dismisses the progress dialog shown above.
		if (aa.equals("0")) {
			progressDialog.dismiss();
			Toast.makeText(getApplicationContext(), "请重新运行程序后再提交",
					Toast.LENGTH_LONG).show();
		} else {
			new Thread(new Runnable() {
				public void run() {

					// The task type, source and special values are fixed; only the creator,
					// sub-class and unit data vary.
					sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
					getSelectChargeDetail.set_type = "0";// 生产任务
					getSelectChargeDetail.task_source_id = "1";
					getSelectChargeDetail.task_special = "1";
					getSelectChargeDetail.task_content = "";

					String aa = Const.strUserID;
					getSelectChargeDetail.task_createor_id = aa.toString();
					// Maps itemid to class_sub_id; for example "3" gives "6", "7" gives "7", "8"
					// gives "11" and "10" gives "6". Other numbers leave the field as
					// sgyAddTaskMon set it, and a non-numeric itemid makes parseInt throw on this
					// thread.
					int nClassId = Integer.parseInt(itemid);
					if (nClassId >= 1 && nClassId <= 5) {
						getSelectChargeDetail.class_sub_id = "6";
					} else if (nClassId >= 6 && nClassId <= 7) {
						getSelectChargeDetail.class_sub_id = "7";
					} else if (nClassId == 8) {
						getSelectChargeDetail.class_sub_id = "11";
					} else if (nClassId == 9) {
						getSelectChargeDetail.class_sub_id = "17"; // 17电梯
					}
					// A separate if is enough here because 10 matches none of the ranges above.
					if (nClassId == 10) {
						getSelectChargeDetail.class_sub_id = "6";

					}

					// 创建json对象数组
					JSONArray jsArray = new JSONArray();
					// Runs exactly once, so str_units holds a one-element array describing this
					// unit.
					for (int i = 0; i < 1; i++) {
						try {
							JSONObject js = new JSONObject();
							js.put("unit_name", singleUnitInfo.unit_name);
							js.put("unit_corperator",
									singleUnitInfo.unit_corperator);
							js.put("unit_address", singleUnitInfo.unit_address);
							js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
							js.put("unit_reg_code", singleUnitInfo.unit_reg_code);
							js.put("unit_company_code",
									singleUnitInfo.unit_company_code);
							js.put("unit_may_code", singleUnitInfo.unit_may_code);
							js.put("unit_phone_num", singleUnitInfo.unit_phone_num);
							jsArray.put(js);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String str_units = jsArray.toString();
					getSelectChargeDetail.str_units = str_units;
					// The flat unit fields are blanked, so the unit is described only through
					// str_units.
					getSelectChargeDetail.unit_name = "";
					getSelectChargeDetail.unit_corperator = "";
					getSelectChargeDetail.unit_address = "";
					getSelectChargeDetail.moni_keshi_id = "";
					getSelectChargeDetail.unit_reg_code = "";
					getSelectChargeDetail.unit_company_code = "";
					getSelectChargeDetail.unit_phone_num = "";

					// RunJsonData blocks until it finishes, which is why the request runs off the
					// main thread and the result is posted back through the handler.
					boolean bRet = getSelectChargeDetail.RunJsonData();
					Message msg = addtaskHandler.obtainMessage();
					if (bRet) {
						msg.what = 0;
						// The returned task id travels in msg.obj, but addtaskHandler does not
						// read it.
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
	 * 显示进度条
	 * */
	private void showProgressDialog() {
		// A new dialog is built on every call and stored in the shared field that both handlers
		// dismiss.
		progressDialog = new ProgressDialog(PuTongZhiJi_four_Activity.this);
		progressDialog.setTitle("请稍后"); // 标题
		progressDialog.setMessage("..."); // 提示消息
		progressDialog.setCancelable(true); // 该进度条是否可以按退回键取消
		// The "后台执行" button and the back key only close the dialog; the pending work still
		// finishes and its handler still runs.
		progressDialog.setButton("后台执行",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						progressDialog.cancel();
					}
				});
		progressDialog.show();
	}
	/*
	 * 是否添加指标
	 */
	private void Mydialog_isKPI(String title, String queding, String quxiao) {
		// MyDialog's left button carries the first label ("是") and its right button the second
		// ("否"); the close button only dismisses.
		final MyDialog mydialog = new MyDialog(this, R.style.MyDialog, title,
				queding, quxiao, new MyDialog.DialogClickListener() {
					
					@Override
					public void onRightBtnClick(Dialog dialog) {
						// Declining the KPI step still requires an explicit confirmation before
						// the task is closed.
						Mydialog_isFinshi("是否确定完成", "确定","取消");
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
				});

		mydialog.show();
	}
	
	/**
	 * Completes the task without a server submit, using the same broadcast, toast and flag reset
	 * as getidHandler's success path.
	 */
	private void Mydialog_isFinshi(String title, String queding, String quxiao) {
		final MyDialog mydialog = new MyDialog(this, R.style.MyDialog, title,
				queding, quxiao, new MyDialog.DialogClickListener() {
					
					@Override
					public void onRightBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
					
					@Override
					public void onLeftBtnClick(Dialog dialog) {
						Intent myIntent1 = new Intent();
						// The broadcast is sent before finish() so listening screens learn the
						// task is complete.
						myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
						sendBroadcast(myIntent1);
		
						Tools.ShowToast(getApplicationContext(), "任务完成");
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
						finish();
						dialog.dismiss();
					}

					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}
				});

		mydialog.show();
	}

	/**
	 * Opens the multi-select indicator list; its selection returns as request code 2 and is
	 * submitted in onActivityResult.
	 */
	public void postkpidata() {
		Intent intent = new Intent(PuTongZhiJi_four_Activity.this,
				DuoXuanZhiBiao_list_Activity.class);
		// The "getzhibiaoflag" value "1" is what the list screen receives; its meaning is decided
		// there.
		intent.putExtra("getzhibiaoflag", "1");
		startActivityForResult(intent, 2);
	}
	/**
	 * A three-button version of the KPI choice: "完成" closes the task the way Mydialog_isFinshi
	 * does, "加入" opens the indicator picker, and "取消" only dismisses.
	 */
	private void tanchuang(){
		AlertDialog.Builder builder  = new AlertDialog.Builder(PuTongZhiJi_four_Activity.this);
        builder.setTitle("提示" ) ;
        builder.setMessage("是否加入KPI指标库?" ) ;
        builder.setPositiveButton("完成" , new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface arg0, int arg1) {
            	Intent myIntent1 = new Intent();
				myIntent1
						.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
				sendBroadcast(myIntent1);

				Tools.ShowToast(getApplicationContext(), "任务完成");
				GlobalData.SetSharedData(getApplicationContext(), "biluOk",
						"false");
				// finish() runs before the dialog is dismissed, just as in Mydialog_isFinshi.
				finish();
                   arg0.dismiss();
               }
        });
        builder.setNeutralButton("加入" , new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface arg0, int arg1) {
            	   postkpidata();
                   arg0.dismiss();
               }
        });
        builder.setNegativeButton("取消" , new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
               }
        });
        builder.create().show();
	}
	
	
}
