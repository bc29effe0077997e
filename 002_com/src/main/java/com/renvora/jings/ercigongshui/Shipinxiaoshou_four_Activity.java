/*
 * Drives the last step of an on-site inspection of one unit, which arrives as the "company" extra.
 * From here the user can attach evidence photos, open the record and result screens, move the unit
 * into the enforcement module as a new task, or complete the check. Completion goes through the
 * top-right button, which either submits through RichangJianChaZBTiJiao or first asks about the
 * KPI library; KPI choices come back through onActivityResult and are posted with
 * Post_JiXiao_CheckUnit. Both submission paths report to getidHandler, which closes the loading
 * dialog and finishes the screen on success. State is shared with other screens through the
 * GlobalData keys "submitID" and "biluOk", and submitid is re-read after every returned activity
 * result. The task transfer runs sgyAddTaskMon on a worker thread and hands its outcome to
 * addtaskHandler on the main thread.
 */
package com.renvora.jings.ercigongshui;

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
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class Shipinxiaoshou_four_Activity extends AbstractCwdtActivity {
    private TextView tvFirst, tvSecond;
    private TextView TVtishi;
    private TextView jieguojilubiao_text;
    /**
     * The unit under inspection, read from the "company" extra in onCreate. Every click path and
     * the result handler read its fields, so it must be present in the starting intent.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Standard progress dialog used only by the task-transfer path. showProgressDialog replaces it
     * on each call and addtaskHandler dismisses it.
     */
    public ProgressDialog progressDialog = null;
    private TextView tvSeventh;
    private TextView tvEight;
    /**
     * Custom loading dialog for the completion and KPI submissions. newshowProgressDialog creates
     * it and getidHandler closes it through closeProgressDialog.
     */
    private Dialog progressDialogs = null; //进度圈
    public String ads;
    /**
     * Category number taken from the starting intent. add_task parses it with Integer.parseInt, so
     * it must be a decimal integer string for the transfer to work.
     */
    private String itemid = "";
    private String classname = "";
    private TextView TVshangchuan;
    /**
     * Check id posted with each submission. It is loaded from the shared "submitID" key at the end
     * of onCreate and reloaded after each activity result.
     */
    private String submitid = "";
    boolean isweifa;

    private TextView zhizuojianchabiao;
    private TextView zhizuojianchabaogao;


    private TextView tvFourth;
    private TextView tvThird;
    private TextView tvFitth;
    private TextView tvSixth;

    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";

    /**
     * Gate for the enforcement transfer. tvSecond blocks only when this is exactly "false", so the
     * default "" or "true" lets the transfer dialog open. It starts from the "biluOk" extra when
     * present, becomes "true" when the result screen is opened, and is reloaded from shared data
     * on each completion click.
     */
    private String biluOk = "";
    /**
     * Set to true only when the photo screen (request 90) returns data with extras. It decides
     * whether the completion click asks for confirmation before continuing.
     */
    private boolean iszhaopian = false;

    /**
     * Passes every argument to Tools.UpLoadRes and returns true whatever that call does, because
     * bRet is never changed.
     */
    public boolean SendItemInfo(String serviceAddress, String unitAddress,
                                String keshiid, String managerId, String postid, File picfile) {
        boolean bRet = true;

        Tools.UpLoadRes(serviceAddress, unitAddress, keshiid, managerId, postid,
                picfile);
        return bRet;

    }


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);
        this.singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // This local shadows the field, and only a non-null extra replaces the field's default "".
        String biluOk = getIntent().getStringExtra("biluOk");
        if (biluOk != null) {
            this.biluOk = biluOk;
        }
        linearLayout.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 is matched by case 90 in onActivityResult, which marks the
                // photos as uploaded.
                startActivityForResult(myIntent, 90);
            }
        });
        itemid = this.getIntent().getExtras().getString("itemid");
        classname = this.getIntent().getExtras().getString("classname");
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");

        PrepareComponents();

        this.SetAppTitle("处理意见");

        this.btn_TopRightButton.setText("完成");
        this.btn_TopRightButton.setVisibility(View.VISIBLE);
        this.btn_TopRightButton.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // The gate value is re-read from shared data at click time, so whatever the intent
                // extra or the result screen set in memory is replaced here.
                Shipinxiaoshou_four_Activity.this.biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                // With photos the click goes straight on; without them a confirm dialog comes
                // first. Both paths then branch the same way: an empty or null genrenkpiid opens
                // the KPI question, and any other value submits directly. The "".equals(...) test
                // runs first, so a null genrenkpiid fails it without throwing and is then caught
                // by the null test.
                if (iszhaopian == true) {
                    if ("".equals(Shipinxiaoshou_four_Activity.this.singleUnitInfo.genrenkpiid) || Shipinxiaoshou_four_Activity.this.singleUnitInfo.genrenkpiid == null) {

                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    } else {
                        // Disabling the button stops a second submission while one is in flight.
                        // getidHandler re-enables it on every failure branch and finishes the
                        // screen on success.
                        Shipinxiaoshou_four_Activity.this.btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(Shipinxiaoshou_four_Activity.this.singleUnitInfo, submitid, getidHandler);
                    }

                } else {
                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this).setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This no-photo confirmation path disables the button and shows the
                            // loading dialog before submitting.
                            if ("".equals(Shipinxiaoshou_four_Activity.this.singleUnitInfo.genrenkpiid) || Shipinxiaoshou_four_Activity.this.singleUnitInfo.genrenkpiid == null) {

                                Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                            } else {
                                Shipinxiaoshou_four_Activity.this.btn_TopRightButton.setEnabled(false);
                                newshowProgressDialog("数据提交中请稍等");
                                RichangJianChaZBTiJiao.SubmitUpData(Shipinxiaoshou_four_Activity.this.singleUnitInfo, submitid, getidHandler);
                            }

                        }

                    })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling changes nothing: iszhaopian stays false, so the
                                    // next completion click asks again.
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        jieguojilubiao_text.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting the gate to "true" before the result screen opens unblocks the transfer
                // button even if that screen returns nothing, until the next completion click
                // reloads it. Request code 1 routes the result to case 1.
                Shipinxiaoshou_four_Activity.this.biluOk = "true";
                Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this, Shipinxiaoshou_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        this.TVshangchuan = (TextView) this.findViewById(R.id.shangchuan);
        tvFirst.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both branches start ShiPinXiaoShouRecordActivty with identical extras, so itemid
                // does not change which screen opens; it is only forwarded. The result comes back
                // under request code 1.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this, ShiPinXiaoShouRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this, ShiPinXiaoShouRecordActivty.class);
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
        tvSecond.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // TVtishi turns opaque red (ARGB 0xffff0000) and shows the hint; no dialog opens.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(0xffff0000);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // The dialog cannot be dismissed by back or an outside touch, so the user must
                    // pick a button. Only "是" calls add_task; "否" has no listener and just closes.
                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this).setTitle("提醒").setMessage("确定转入执法办案模块？").setCancelable(false).setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    add_task();
                                }

                            }).setNegativeButton("否", null).show();
                }
            }

        });
        tvSeventh.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Started without a request code, so this screen sends nothing back to
                // onActivityResult.
                Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }

        });
        submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // The "biluok" boolean from the record or result screen only changes the hint
                    // text. Case 1 then reloads submitid and returns without reaching the KPI
                    // handling below.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(0xffff0000);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
                    return;

                case 2:
                    // Request 2 is the KPI selection from postkpidata. It breaks out to the
                    // zhibiaodata handling below.
                    break;
                case 90:
                    // data is already non-null here, so only missing extras take this early
                    // return, and iszhaopian stays false.
                    if (data == null || data.getExtras() == null) {
                        submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
                        return;
                    } else {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    // After the photos are marked uploaded, control also reaches the zhibiaodata
                    // lookup; without that extra nothing is posted.
                    break;

                default:
                    submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
                    return;
            }
            // getSerializable returns null when the extra is absent, and that skips the post.
            singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
            if (zhibiaodata != null) {
                Shipinxiaoshou_four_Activity.this.btn_TopRightButton.setEnabled(false);
                newshowProgressDialog("数据提交中请稍等");
                // Copies the unit's identity fields, the current submitid as real_checkid and the
                // chosen gerenzbid into the request. RunDataAsync reports to getidHandler, the
                // same handler the direct submission uses, so success here also ends the screen.
                Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                neirongtijiao.unit_name = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_name;
                neirongtijiao.unit_corperator = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_corperator;
                neirongtijiao.unit_address = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_address;
                neirongtijiao.unit_may_code = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_may_code;
                neirongtijiao.unit_reg_code = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_reg_code;
                neirongtijiao.real_checkid = submitid;
                neirongtijiao.unit_company_code = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_company_code;
                neirongtijiao.unit_phone_num = Shipinxiaoshou_four_Activity.this.singleUnitInfo.unit_phone_num;
                neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
                neirongtijiao.dataHandler = getidHandler;
                neirongtijiao.RunDataAsync();


            }
        }
        // Reached after case 2, after case 90 with extras, and when data is null.
        submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
    }

    /**
     * Shows the standard progress dialog, then creates the task on a worker thread. The UI thread
     * learns the outcome only through addtaskHandler.
     */
    private void add_task() {

        this.showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user number of "0" aborts before the worker starts. The progress dialog shown above is
        // dismissed on this path.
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
                    // Re-read on the worker thread; the value checked above is not passed in.
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();

                    // itemid maps to class_sub_id as follows: 1–5 gives "6", 6–7 gives "7", 8
                    // gives "11", 9 gives "17" and 10 gives "6". For itemid "4" the task is sent
                    // with class_sub_id "6". Any other number leaves the field at whatever
                    // sgyAddTaskMon already holds.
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
                    // Runs exactly once and produces a one-element JSON array holding the current
                    // unit. If a put throws, that object is dropped and str_units becomes "[]".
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

                    // The unit details travel only inside str_units; the flat per-unit fields are
                    // sent as empty strings.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    // Blocking network call on the worker thread. Its boolean result picks the
                    // message code below.
                    boolean bRet = getSelectChargeDetail.RunJsonData();

                    // addtaskHandler was created together with the activity on the main thread, so
                    // its handleMessage runs there and may touch views.
                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet) {
                        msg.what = 0;
                        // Code 0 carries the new task id in obj, but addtaskHandler does not read
                        // it.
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
     * Code 0 means the task was created and code 1 means RunJsonData returned false. Both dismiss
     * the standard progress dialog if one exists.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Intent myIntent1 = new Intent();
                    // This broadcast uses the action from CheckDocsManage, not the one from
                    // RiChangCheckDocsManage that the completion paths use.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);

                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The screen closes only after the user acknowledges the dialog. On
                            // code 1 it stays open for another attempt.
                            Shipinxiaoshou_four_Activity.this.finish();
                        }

                    })
                            .show();
                    break;
                case 1:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Tools.ShowToast("转入执法模块失败！");
                    break;
            }
        }
    };

    /**
     * Reached when the unit has no genrenkpiid. The left callback opens KPI selection (request 2),
     * the right callback skips it and asks for final confirmation, and the close callback only
     * dismisses.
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
     * The left callback completes the check locally: it broadcasts the action from
     * RiChangCheckDocsManage, resets shared "biluOk" to "false" and finishes, with no submission
     * call on this path. The right and close callbacks just dismiss.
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
                        myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                        sendBroadcast(myIntent1);
                        Tools.ShowToast(getApplicationContext(), "任务完成");
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                        Shipinxiaoshou_four_Activity.this.finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {

                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * The result returns under request code 2 and, if it carries "zhibiaodata", is posted in
     * onActivityResult.
     */
    public void postkpidata() {
        Intent intent = new Intent(Shipinxiaoshou_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * Each call builds a new dialog and overwrites the field. Cancelling by back or by its button
     * only hides it; the worker thread in add_task keeps running and addtaskHandler still reports.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);

        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();

    }

    /**
     * Runs on the main thread for both SubmitUpData and Post_JiXiao_CheckUnit results, and it
     * always closes the loading dialog first. When arg1 is 0, obj must be non-null, because equals
     * is called on it.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            Shipinxiaoshou_four_Activity.this.closeProgressDialog();
            if (msg.arg1 == 0) {
                // The screen finishes only when arg1 is 0 and the returned id is not "0". If arg1
                // is 0 and the id is "0", the button is re-enabled and a failure message is shown.
                // Any nonzero arg1 is treated as a failure and re-enables the
                // button.
                if (!msg.obj.equals("0")) {
                    // Success resets shared "biluOk" to "false", and the next completion click
                    // reads that value back. The broadcast of the action from
                    // RiChangCheckDocsManage goes out before the screen finishes.
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    Shipinxiaoshou_four_Activity.this.finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    /**
     * Three-button alternative to the MyDialog pair. "完成" completes locally exactly like the left
     * callback of Mydialog_isFinshi, "加入" opens KPI selection, and "取消" just closes.
     */
    private void tanchuang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                Shipinxiaoshou_four_Activity.this.finish();
                arg0.dismiss();
            }
        });
        builder.setNeutralButton("加入",new DialogInterface.OnClickListener() {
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
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Replaces progressDialogs with a fresh loading dialog built by createLoadingDialog.
     * closeProgressDialog dismisses only the most recent one.
     */
    public void newshowProgressDialog(String message) {
        this.progressDialogs = Shipinxiaoshou_four_Activity.createLoadingDialog(this, message);
        progressDialogs.show();
    }


    @Override
    public void setProgressMessage(String msg) {
        // Does nothing when no loading dialog exists or it is hidden. The text view is looked up
        // by the name "tipTextView" through ResourceUtils.getId.
        if (progressDialogs != null) {
            if (progressDialogs.isShowing()) {
                TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
                tvmsg.setText(msg);
            }
        }
    }

    /**
     * 关闭进度圈
     */
    @Override
    public void closeProgressDialog() {
        // Touches only the custom loading dialog; addtaskHandler dismisses the standard
        // ProgressDialog from add_task separately.
        if (progressDialogs != null) {
            progressDialogs.dismiss();
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        //加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // Outside touches are ignored, but back still cancels the dialog because it stays
        // cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));// 设置布局
        return loadingDialog;

    }
}
