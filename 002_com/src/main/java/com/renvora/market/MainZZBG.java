/*
 * Lets the user finish the follow-up on one inspected unit: it opens the record, report and photo
 * screens and then either completes the task or moves it into a new enforcement task. Unit, item
 * and signature data come in through the launching intent and are passed on to the child screens.
 * Their results come back through onActivityResult, which stores recid and ads for request 1 and
 * sets iszhaopian for request 90. The shared-data flag "biluOk" must be something other than
 * "false" before the task can be completed or transferred. add_task sends its request on a worker
 * thread and posts the outcome to addtaskHandler, which broadcasts completion on success.
 */
package com.renvora.market;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.RiChangCheckDocsManage;
import com.renvora.jings.richangjianguan.RiChangDianTiRecordActivty;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainZZBG extends AbstractCwdtActivity {
	public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
	private TextView tvFirst, tvSecond,tvEight,tvThird, tvFourth,tvFitth,tvSixth, tvSeventh, TVshangchuan,TVtishi,zhizuojianchabaogao,zhizuojianchabiao;
	/**
	 * Holds only the last value read from shared data; both gated buttons read "biluOk" again on
	 * each click, so a value saved by another screen is seen.
	 */
	private String biluOk = "";
	private String recidok = "";
	/**
	 * Set true only when request 90 comes back with extras; decides whether completing asks for
	 * confirmation first.
	 */
	private boolean iszhaopian = false;
	/**
	 * Replaced in onCreate by the "company" extra, so that extra must be present before any button
	 * reads unit fields.
	 */
	private singleAddCheckUnits singleUnitInfo = new singleAddCheckUnits();
	public static boolean enablesubmit;
	boolean isweifa;
	public ProgressDialog progressDialog = null;
	private String itemid = "";
	private String submitID = "";
	private String classname = "";	
	private String zuyuanqianzi;
	private String zuzhangqianzi;
	/**
	 * Stays null until a request 1 result supplies "recid"; the report button refuses to open
	 * while it is null.
	 */
	public String recid = null;
	/**
	 * Taken from the "msgContent" extra of a request 1 result and passed on to the report screen.
	 */
	public String ads;
	
	/**
	 * Hands the upload to Tools.UpLoadRes and returns true every time, because bRet is never
	 * changed.
	 */
	public boolean SendItemInfo(String _t1_Name,String _t1_Ld,String _t1_Dr,String _t1_Time,String _t1_user_id,File file){
		boolean bRet = true ;
		Tools.UpLoadRes(_t1_Name, _t1_Ld, _t1_Dr, _t1_Time,_t1_user_id, file);
		return bRet;
	}


	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mainzzbg);
		enablesubmit = true;
		singleUnitInfo = (singleAddCheckUnits) this.getIntent().getSerializableExtra("company");

		// The evidence-photo area opens the image list with request code 90, which marks photos as
		// uploaded when it returns.
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent myIntent = new Intent(MainZZBG.this,
						richangzhengjuImageListActivity.class);
				myIntent
						.putExtra("unitname",singleUnitInfo.unit_name);
				myIntent.putExtra("type", "0");
				startActivityForResult(myIntent, 90);

			}
		});
		// getExtras() must be non-null. itemid must also be an integer string, because it is
		// compared with "9" and later parsed in add_task.
		itemid = this.getIntent().getExtras().getString("itemid");
		submitID = this.getIntent().getExtras().getString("submitID");
		zuyuanqianzi=this.getIntent().getExtras().getString("zuyuanqianzi");
		zuzhangqianzi = this.getIntent().getExtras().getString("zuzhangqianzi");
		classname = this.getIntent().getExtras().getString("classname");
		isweifa = this.getIntent().getExtras().getBoolean("isweifa");
		PrepareComponents();
		SetAppTitle("处理意见");
		btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.wancheng));
		btn_TopRightButton.setText("完成");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A "false" flag blocks completion and shows a red hint in TVtishi instead.
				biluOk=(String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
				if (biluOk.equals("false")){
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(0xFFFF0000);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				}else{
					// With photos uploaded the task completes at once; otherwise the same steps
					// run only after the user confirms finishing without photos.
					if (iszhaopian){
						Intent myIntent_ok = new Intent();
						// Completion is announced with RiChangCheckDocsManage's action, while the
						// transfer path in addtaskHandler uses CheckDocsManage's.
						myIntent_ok.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
						MainZZBG.this.sendBroadcast(myIntent_ok);
						Tools.ShowToast(getApplicationContext(), "任务完成");
						// Resets the flag so the next task again needs a record before it can be
						// completed.
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
						finish();
					}else{
						new AlertDialog.Builder(MainZZBG.this)
							.setTitle("提示")
							.setMessage(
								"任务完成前，确认不上传证据照片？")
							.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										Intent myIntent_ok = new Intent();
										myIntent_ok.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
										MainZZBG.this.sendBroadcast(myIntent_ok);
										Tools.ShowToast(getApplicationContext(), "任务完成");
										GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
										finish();
									}
								}).setNegativeButton("取消",new DialogInterface.OnClickListener(){
									@Override
									public void onClick(DialogInterface dialog,int which) {
										
									}
								}).show();
					}
				}
			}
		});	

		tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);		
		tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
		TVtishi = (TextView)findViewById(R.id.textViewunitlist1);
		zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
		zhizuojianchabaogao.setOnClickListener(new TextView.OnClickListener(){
					@Override
					public void onClick(View arg0) {
						// recid is non-null only after a record or report screen has returned one
						// through request 1.
						if(recid == null){
							Tools.ShowToast(getApplicationContext(),"请先完成检查报表！");
							
						}else{
							if(recid.equals(recid)){
						Intent myIntent = new Intent(MainZZBG.this,
								Zhizuojianchabaogao.class);
						myIntent.putExtra("unit_id", "0");
						myIntent.putExtra("itemid", itemid);
						myIntent.putExtra("classname", classname);
						myIntent.putExtra("cntitle", "检查记录");
						myIntent.putExtra("company", singleUnitInfo);
						myIntent.putExtra("isweifa", isweifa);
						
						// The report screen gets the saved recid and ads along with submitID and
						// both signature extras.
						myIntent.putExtra("recid", recid);
						myIntent.putExtra("submitID",submitID);
						myIntent.putExtra("zuzhangqianzi", zuzhangqianzi);
						myIntent.putExtra("zuyuanqianzi", zuyuanqianzi);
						myIntent.putExtra("ads", ads);

						// Request code 1 is shared with the record screens, so returning from the
						// report also overwrites recid and ads.
						startActivityForResult(myIntent, 1);
						}else{
							Tools.ShowToast(getApplicationContext(), "请先完成检查报表！！！");
						}
							}
						
							
					}	
					
				});	
				
		zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
		zhizuojianchabiao.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// itemid "9" opens RiChangDianTiRecordActivty with the basic extras. Any other
				// value opens Zhizuojianchabiao, which also receives submitID, recid and the
				// signatures.
				if(itemid.equals("9")){
					Intent myIntent = new Intent(MainZZBG.this,
							RiChangDianTiRecordActivty.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					startActivityForResult(myIntent, 1);
				}else{
					Intent myIntent = new Intent(MainZZBG.this,
							Zhizuojianchabiao.class);
					myIntent.putExtra("unit_id", "0");
					myIntent.putExtra("itemid", itemid);
					myIntent.putExtra("classname", classname);
					myIntent.putExtra("cntitle", "检查记录");
					myIntent.putExtra("company", singleUnitInfo);
					myIntent.putExtra("isweifa", isweifa);
					myIntent.putExtra("submitID",submitID);
					myIntent.putExtra("recid", recid);
					myIntent.putExtra("zuzhangqianzi", zuzhangqianzi);
					myIntent.putExtra("zuyuanqianzi", zuyuanqianzi);

					startActivityForResult(myIntent, 1);
				}
			
			}

		});

		tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
		TVshangchuan = (TextView) findViewById(R.id.shangchuan);

		// Same split on itemid "9" as the button above, but other values open
		// RichangCheckRecordActivity and no submitID, recid or signature extras are sent.
		tvFirst.setOnClickListener(new TextView.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
						
						if(itemid.equals("9")){
							Intent myIntent = new Intent(MainZZBG.this,
									RiChangDianTiRecordActivty.class);
							myIntent.putExtra("unit_id", "0");
							myIntent.putExtra("itemid", itemid);
							myIntent.putExtra("classname", classname);
							myIntent.putExtra("cntitle", "检查记录");
							myIntent.putExtra("company", singleUnitInfo);
							myIntent.putExtra("isweifa", isweifa);
							startActivityForResult(myIntent, 1);
						}
						else{
							Intent myIntent = new Intent(MainZZBG.this,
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

		// Gated by the same "biluOk" check. The dialog cannot be dismissed by back, so the user
		// must choose, and "是" starts add_task.
		tvSecond.setOnClickListener(new TextView.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				biluOk=(String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
				if (biluOk.equals("false")){
					Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
					TVtishi.setTextColor(0xFFFF0000);
					TVtishi.setText("☆ 请您先制作检查记录表 ☆");
				}else{
					new AlertDialog.Builder(MainZZBG.this)
							.setTitle("提醒")
							.setMessage("确定转入执法办案模块？")
							.setCancelable(false)
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int id) {
											add_task();
										}
									}).setNegativeButton("否", null).show();		
				}
			}
			});

		// Started without a request code, so returning from this screen changes no state here.
		tvSeventh.setOnClickListener(new TextView.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(MainZZBG.this,
						XianChangImageListActivity.class);
				myIntent.putExtra("type", "0");
				MainZZBG.this.startActivity(myIntent);
			}
			});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child that finishes without result data is ignored. resultCode is not checked, so any
		// result carrying data is handled.
		if (data != null) {
			switch (requestCode) {
			case 1:
				boolean biluok = data.getExtras().getBoolean("biluok");
				if (biluok) {
					TVtishi.setTextColor(0xFFFF0000);
					TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
				}
				// Both values are read unconditionally, so a result without "recid" sets recid
				// back to null and blocks the report button again.
				ads =data.getExtras().getString("msgContent");
				recid = data.getExtras().getString("recid");
				break;		
				
			case 90:
				if (data != null) {
					// Any non-null extras count as a successful upload; their contents are not
					// read.
					if (data.getExtras() != null) {
						Tools.ShowToast(getApplicationContext(), "照片上传成功！");
							TVshangchuan.setText("现场照片已上传");
							TVshangchuan.setTextColor(0xFF0000FF);
							iszhaopian = true;
					}
				}
				break;
			}
		}
	}

	/**
	 * Shows the progress dialog first. When Const.strUserID is "0", only a toast appears and no
	 * request is sent.
	 */
	private void add_task() {
		showProgressDialog();
		final String userId = Const.strUserID;
		Log.d(LogTag, "启动获取企业信息线程");
		if (userId.equals("0")) {
			Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG)
					.show();
		} else {
			// RunJsonData runs on this worker thread; the result goes back through addtaskHandler
			// so the dialog and UI work happen on the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
					getSelectChargeDetail.set_type = "0";
					getSelectChargeDetail.task_source_id = "1";
					getSelectChargeDetail.task_special = "1";
					getSelectChargeDetail.task_content = "";
					getSelectChargeDetail.task_createor_id = userId.toString();
					// Worked mapping: "3" gives "6", "7" gives "7", "8" gives "11", "9" gives "17"
					// and "10" gives "6". Any other number leaves class_sub_id unset, and a
					// non-numeric itemid throws NumberFormatException on this thread.
					int nClassId=Integer.parseInt(itemid);
					if(nClassId>=1
					&&nClassId<=5){
						getSelectChargeDetail.class_sub_id = "6";
					}
					else if(nClassId>=6
					&&nClassId<=7){
						getSelectChargeDetail.class_sub_id = "7";
					}
					else if(nClassId==8){
						getSelectChargeDetail.class_sub_id = "11";
					} 
					else if(nClassId==9){
						getSelectChargeDetail.class_sub_id = "17";
					} 
					// This is a separate if, but 10 matches none of the earlier branches, so the
					// outcome is the same as an else-if.
					if(nClassId==10){
					    getSelectChargeDetail.class_sub_id = "6";
					}
					JSONArray jsArray = new JSONArray();
					// The loop runs once, so str_units is a one-element JSON array of the unit's
					// fields. A JSONException leaves the array empty.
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
					// The flat unit fields are blanked, so unit data reaches the request only
					// through str_units.
					getSelectChargeDetail.unit_name = "";
					getSelectChargeDetail.unit_corperator = "";
					getSelectChargeDetail.unit_address = "";
					getSelectChargeDetail.moni_keshi_id = "";
					getSelectChargeDetail.unit_reg_code = "";
					getSelectChargeDetail.unit_company_code = "";
					getSelectChargeDetail.unit_phone_num = "";
					
					// A result with what 0 carries strRetTaskId in obj, and what 1 marks failure.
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
	 * Created during field initialisation with the no-argument constructor, so it runs on the
	 * thread that built the activity, the main thread.
	 */
	private Handler addtaskHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (progressDialog != null)
					progressDialog.dismiss();
				
				// Tells CheckDocsManage the item is finished. finish() waits until the user
				// acknowledges the dialog, which is shown only while the screen is still there.
				Intent myIntent_ok = new Intent();
				myIntent_ok.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
				MainZZBG.this.sendBroadcast(myIntent_ok);
				
				if (!isFinishing() && !isDestroyed())
				new AlertDialog.Builder(MainZZBG.this)
						.setTitle("提示")
						.setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										finish();
									}
								}).show();

				break;
			// On failure the dialog is dismissed with no message, and the screen stays open for
			// another attempt.
			case 1:
				if (progressDialog != null)
					progressDialog.dismiss();
				break;
			}
		}
	};

	/**
	 * Each call builds a new dialog and replaces the field. The "后台执行" button and back both cancel
	 * it while the worker thread keeps running, and the handler dismissing it later is harmless.
	 */
	private void showProgressDialog() {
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
}
