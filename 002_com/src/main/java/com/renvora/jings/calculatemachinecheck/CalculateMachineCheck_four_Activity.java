/*
 * Drives the final handling screen for a market-supervision check of one company, which arrives as
 * the "company" extra. From here the user opens the record, table and report screens, uploads
 * evidence photos, and then either finishes the task or transfers it to law enforcement. Finishing
 * is gated by two things: the shared "biluOk" value, which must not be "false", and the iszhaopian
 * flag, which is set when the evidence screen returns. Finishing may pass through a KPI indicator
 * picker, whose choice is submitted through RichangJianChaZBTiJiao and reported back to
 * getidHandler. The transfer builds a task on a worker thread and posts the outcome to
 * addtaskHandler, and each handler closes the screen on success.
 */
package com.renvora.jings.calculatemachinecheck;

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

/*市场监管四级详细*/

public class CalculateMachineCheck_four_Activity extends AbstractCwdtActivity {
    /**
     * Action string offered to other code; the completion broadcasts sent in this class use the
     * constants of RiChangCheckDocsManage and CheckDocsManage, not this one.
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Local copy of the shared "biluOk" value, reread on every tap of the finish or transfer
     * button; the value "false" blocks both, and each finish path writes "false" back when the
     * task completes.
     */
    private String biluOk = "";
    private TextView jieguojilubiao_text;
    private TextView zhizuojianchabiao;
    private TextView zhizuojianchabaogao;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvSixth;
    private TextView tvEight;
    private TextView tvSeventh;
    private TextView tvFitth;
    private TextView TVshangchuan;
    private TextView TVtishi;
    /**
     * Text returned as "msgContent" by a screen started with request code 1; it is null until such
     * a result arrives and is then forwarded only to the report screen.
     */
    public String ads;
    /**
     * Taken from the "isweifa" extra and forwarded unchanged to every record, table and report
     * screen.
     */
    boolean isweifa;
    /**
     * Becomes true only when the evidence screen started with request code 90 returns with extras;
     * while it is false, finishing first asks the user to confirm going on without photos.
     */
    private boolean iszhaopian = false;
    /**
     * Company under check, read from the "company" extra; its genrenkpiid decides whether the KPI
     * prompt appears, and the picker's choice is written into it before submission.
     */
    private singleAddCheckUnits singleUnitInfo = null;

    /**
     * Holds the most recent dialog built by showProgressDialog; add_task and both handlers dismiss
     * through this field, so they always close the latest one.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Module id from the "itemid" extra; "9" routes the record, table and report buttons to the
     * elevator record screen, and add_task parses it as an integer to choose class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Read from the "submitID" shared data at the end of onCreate and passed unchanged to every
     * KPI submission.
     */
    private String submitid = "";

    /**
     * Hands the file and texts to Tools.UpLoadRes; bRet is never reassigned, so the method returns
     * true whatever the upload does.
     */
    public boolean SendItemInfo(String Url, String retAction_m, String itemName, String msgContent,
                                String mday_time, File BitItem) {
        boolean bRet = true;
        Tools.UpLoadRes(Url, retAction_m, itemName, msgContent, mday_time, BitItem);
        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.calculatemachinecheck_four);
        // Must be set before any click can arrive, because the evidence, finish, transfer and KPI
        // paths all read fields of this object.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // Opens the evidence image list with request code 90; a result carrying extras for that
        // code marks photos as uploaded.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                        richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });

        // 获取相应二级模块
        itemid = this.getIntent().getExtras().getString("itemid");
        classname = this.getIntent().getExtras().getString("classname");
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");

        // PrepareComponents comes from the base activity and has to run before btn_TopRightButton
        // is configured just below.
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // Finish button, checked in order: a "false" record flag stops here with a red hint.
        // Otherwise, photos lead straight on, while no photos first require the confirm dialog.
        // After that, an empty or null genrenkpiid opens the KPI prompt and any other value is
        // submitted directly.
        btn_TopRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The value is reread on each tap because screens started from here may have
                // changed the shared flag in the meantime.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else if (iszhaopian) {
                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    } else {
                        // Disabling the button stops a second tap from sending a duplicate
                        // submission before getidHandler answers.
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                } else {
                    new AlertDialog.Builder(CalculateMachineCheck_four_Activity.this).setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                    } else {
                                        // Like the photo path, this path disables the button
                                        // and shows the progress dialog while submitting.
                                        btn_TopRightButton.setEnabled(false);
                                        showProgressDialog();
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancelling changes nothing, so the user can still upload photos and tap
                        // finish again.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            }
        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // All record, table and report screens use request code 1, so their results share one
        // branch in onActivityResult.
        jieguojilubiao_text.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                        CalculateMachineCheck_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Example: itemid "9" opens RiChangDianTiRecordActivty; any other value, such as
                // "3", opens Zhizuojianchabaogao, the only target that also receives the ads text.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);

                } else {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                            Zhizuojianchabaogao.class);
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
        zhizuojianchabiao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same routing rule as the report button; the non-"9" branch opens the check table
                // screen without the ads extra.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                            Zhizuojianchabiao.class);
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
        tvFirst.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same routing rule once more; the non-"9" branch opens the daily check record
                // screen.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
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

        // Transfer button: blocked by the same "false" record flag as the finish button, then a
        // non-cancelable confirmation before add_task runs.
        tvSecond.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    new AlertDialog.Builder(CalculateMachineCheck_four_Activity.this).setTitle("提醒")
                            .setMessage("确定转入执法办案模块？").setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            add_task();
                        }
                    }).setNegativeButton("否", null).show();

                }

            }
        });
        // Opened with startActivity, so nothing comes back to onActivityResult and iszhaopian
        // stays as it was.
        tvSeventh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CalculateMachineCheck_four_Activity.this,
                        XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read after every listener is attached but still inside onCreate, so the value is in
        // place before any click is delivered.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

    }

    // 处理加入指标库的提交结果
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed before the result is examined, so no outcome leaves the spinner
            // on screen.
            if (progressDialog != null)
                progressDialog.dismiss();
            // An arg1 other than 0 counts as failure whatever obj holds.
            if (msg.arg1 == 0) {
                // The result from the KPI submission handler has to be something other than the
                // string "0" before the task is treated as complete. If it is "0", the progress
                // dialog closes, the screen stays open and the button is re-enabled for a retry.
                if (!msg.obj.equals("0")) {
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent = new Intent();
                    // Listeners of RiChangCheckDocsManage's action are told the item is complete
                    // before this screen closes.
                    myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    // Resetting the shared flag to "false" makes the next check require a record
                    // table again.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();

                } else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            } else {
                // The button is re-enabled on failure, so a failed submission can be retried.
                // The success path finishes the activity instead.
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a plain back press, are ignored for every request code.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // getBoolean yields false when "biluok" is absent, so only an explicit true
                    // changes the hint.
                    Boolean isflag = data.getExtras().getBoolean("biluok");
                    if (isflag) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    // Overwritten on every request-code-1 result; getString gives null when
                    // "msgContent" is missing, so a later screen without it clears ads.
                    ads = data.getExtras().getString("msgContent");
                    break;
                case 2://加入指标库
                    // Request code 2 comes from postkpidata; a null selection leaves the button
                    // enabled and no dialog shown, so finish can be tapped again.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras()
                            .getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        // Writing the chosen id into the company means a later tap on finish skips
                        // the KPI prompt and submits directly.
                        singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;

                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                    break;
                case 90:
                    if (data != null && data.getExtras() != null) {
                        // A request-90 result is counted as a successful upload only when it
                        // carries extras.
                        Tools.ShowToast(this.getApplicationContext(), "照片上传成功！");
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

    //添加任务
    private void add_task() {
        // The dialog is shown before the user-id check, so both branches below must see it closed
        // eventually.
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user id of "0" is rejected before any thread starts. The progress dialog opened above
        // is dismissed in that case.
        if (aa.equals("0")) {
            if (progressDialog != null)
                progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            // The task request runs off the main thread; its outcome reaches the UI only through
            // addtaskHandler.
            new Thread((new Runnable() {
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.strUserID;
                    getSelectChargeDetail.task_createor_id = aa.toString();

                    // Mapping: 1 to 5 and 10 give "6", 6 and 7 give "7", 8 gives "11", 9 gives
                    // "17"; any other number leaves class_sub_id as sgyAddTaskMon set it. Example:
                    // itemid "7" fails the first test, passes 6 to 7, and yields "7".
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

                    // nRecord is 1, so the array normally holds one object for the current
                    // company; a JSONException skips that object and leaves the array empty.
                    int nRecord = 1;
                    JSONArray jsArray = new JSONArray();

                    for (int i = 0; i < nRecord; i++) {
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

                    // Company details travel only inside str_units as a JSON array text, while the
                    // matching single-company fields are sent as empty strings.
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";
                    // RunJsonData runs synchronously on this worker thread; its boolean chooses
                    // what 0 with the new task id in obj, or what 1.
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
            })).start();
        }
    }

    /**
     * Created as a field when the activity is constructed, so its messages are handled on the main
     * thread where views may be touched.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // On what 0 the broadcast goes out at once, but the screen closes only after the user
            // acknowledges the dialog; on what 1 the screen stays open for another transfer
            // attempt.
            switch (msg.what) {
                case 0://执法办案
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Intent myIntent = new Intent();
                    myIntent.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    new AlertDialog.Builder(CalculateMachineCheck_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();// 结束本Activity
                                }
                            }).show();
                    break;
                case 1:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "转入执法办案失败，请重试", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    //显示等待框
    private void showProgressDialog() {// 等待框
        // A new dialog is built on every call and replaces the field, so an older one is no longer
        // reachable through it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("...");
        // The back key and the "后台执行" button only cancel the dialog; the submission or thread
        // keeps running and its handler still acts on the result.
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();

            }
        });
        progressDialog.show();
    }

    //自定义弹窗
    private void Mydialog_isKPI(String title, String queding, String quxiao) {
        // The left-button callback opens the KPI picker, the right-button callback opens the
        // finish confirmation, and the close callback only dismisses, leaving the task open.
        MyDialog mydialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    public void onRightBtnClick(Dialog dialog) {
                        // The next dialog is built before this one is dismissed, so the user
                        // passes straight from one question to the next.
                        Mydialog_isFinshi("是否确定完成", "确定", "取消");
                        dialog.dismiss();

                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        CalculateMachineCheck_four_Activity.this.postkpidata();
                        dialog.dismiss();
                    }


                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();

                    }
                });

        mydialog.show();
    }

    //自定义弹窗
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {
        // The left-button callback completes the task without any KPI submission: broadcast,
        // toast, reset of the record flag, then finish; the other two callbacks only dismiss.
        MyDialog mydialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        Intent myIntent1 = new Intent();
                        myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                        sendBroadcast(myIntent1);
                        Tools.ShowToast(CalculateMachineCheck_four_Activity.this.getApplicationContext(), "任务完成");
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
     * Request code 2 ties the picker's answer to the submission branch in onActivityResult; the
     * "getzhibiaoflag" extra is passed as "1".
     */
    public void postkpidata() {
        Intent intent = new Intent(CalculateMachineCheck_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);

    }

    /**
     * Three-button form of the KPI question: "完成" completes the task without a KPI just as
     * Mydialog_isFinshi does, "加入" opens the picker, and "取消" only dismisses.
     */
    private void tanchuang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CalculateMachineCheck_four_Activity.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(CalculateMachineCheck_four_Activity.this.getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                arg0.dismiss();

            }
        });
        builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                CalculateMachineCheck_four_Activity.this.postkpidata();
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
}
