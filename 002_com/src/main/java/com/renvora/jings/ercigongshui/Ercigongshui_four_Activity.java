/*
 * Drives the closing step of an inspection of one company, passed in under the "company" extra.
 * From here the user opens the check record, uploads evidence photos, prints a custom document,
 * moves the case into the enforcement module as a new task, or finishes with an optional KPI
 * indicator submission. Server work runs on background threads or async helpers, and each result
 * comes back through one of three Handlers that close the progress dialog and either finish the
 * screen or re-enable the finish button. The fields biluOk, iszhaopian and submitid carry state
 * between clicks, activity results and the shared data store.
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

/**
 * Screen whose title-bar button completes the inspection. Sub-screens started for a result report
 * back through onActivityResult using request codes 1 (check record), 90 (evidence photos) and 2
 * (indicator list).
 */
public class Ercigongshui_four_Activity extends AbstractCwdtActivity {

    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView tvFirst, tvSecond, tvThird, tvFourth, tvFitth, tvSixth, tvSeventh, tvEight;
    private LinearLayout wenshutype;
    /**
     * Text returned under "msgContent" by a request-1 result; it is only stored here.
     */
    public String ads;
    private TextView jieguojilubiao_text;
    private TextView TVtishi;
    /**
     * Gate for the transfer button: only the exact value "false" blocks it. It starts as "", takes
     * the "biluOk" extra when one is present, becomes "true" when the result table is opened, and
     * is reloaded from shared data on every finish click.
     */
    private String biluOk = "";
    /**
     * Becomes true only after the photo list returns a result with extras; it decides whether the
     * finish click first asks the user to confirm going on without photos.
     */
    private boolean iszhaopian = false;
    /**
     * Read from the same "company" extra as singleUnitInfo; this copy is passed only to the print
     * screen.
     */
    private singleAddCheckUnits company;
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Used only by the transfer path (add_task); the submission paths use progressDialogs instead,
     * and closeProgressDialog closes only that one.
     */
    public ProgressDialog progressDialog = null;
    private Dialog progressDialogs = null;
    /**
     * Used as a decimal integer in add_task and as the document-type group in getdayinwenshu_type.
     */
    private String itemid = "";
    private String task_id = "";
    private String classname = "";
    private TextView TVshangchuan, zhizuojianchabiao, zhizuojianchabaogao;
    /**
     * Check id taken from the shared "submitID" value; it is reloaded at the end of onCreate and
     * after every activity result, so a sub-screen that stores a new id is seen before the next
     * submission.
     */
    private String submitid = "";
    /**
     * Taken from the "isweifa" extra and passed on unchanged to the check-record screen.
     */
    boolean isweifa;

    /**
     * Receives the reply to getdayinwenshu_type. When arg1 is 0 it opens the print screen with
     * msg.obj as "ID", together with itemid, task_id and company; any other arg1 does nothing, so
     * the user gets no feedback on failure.
     */
    private Handler wenshutypeHandler = new Handler() {
        public void handleMessage(Message msg) {
            int flag = msg.arg1;
            if (flag == 0) {
                String ID = (String) msg.obj;
                Intent intent = new Intent(Ercigongshui_four_Activity.this, WorkReportDayinMainActivity.class);
                intent.putExtra("ID", ID);
                intent.putExtra("itemid", itemid);
                intent.putExtra("task_id", task_id);
                intent.putExtra("company", company);
                startActivity(intent);
            }
        }
    };
    /**
     * Runs on the main thread with the result posted by the add_task worker: what 0 means the task
     * was created, what 1 means it failed.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The CheckDocsManage action is broadcast before the dialog appears, so any
                    // receiver can refresh while the user is still reading it; the screen closes
                    // only once "确定" is tapped.
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    new AlertDialog.Builder(Ercigongshui_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                    break;
                // On failure the dialog is closed, the user is told, and stays on this screen.
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Tools.ShowToast("转入执法模块失败！");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Shared by both completion paths, RichangJianChaZBTiJiao.SubmitUpData and
     * Post_JiXiao_CheckUnit. Success needs arg1 == 0 and an obj other than the string "0"; any
     * other reply counts as failure.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The loading dialog is closed first, whatever the outcome.
            closeProgressDialog();

            if (msg.arg1 == 0) {
                if (!msg.obj.equals("0")) {
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // Resets the shared flag so the next inspection starts with the transfer
                    // button locked again.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    Ercigongshui_four_Activity.this.finish();
                } else {
                    // Both submission paths disable the finish button before they start; without
                    // this the user could not retry after a failure.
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
     * Passes the arguments straight to Tools.UpLoadRes. bRet is set to true and never changed, so
     * the result is true in every case and says nothing about how the upload went.
     */
    public boolean SendItemInfo(String ServiceUrl, String ssid, String typename, String keshi_id, String keshi_name, File sendfile) {
        boolean bRet = true;
        Tools.UpLoadRes(ServiceUrl, ssid, typename, keshi_id, keshi_name, sendfile);
        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {

        super.onCreate(myBundle);

        this.setContentView(R.layout.ercigongshui_four);

        // Read outside the try below. The click handlers dereference this object, so the screen
        // expects a non-null "company" extra.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);

        Intent intent = getIntent();
        String value = intent.getStringExtra("biluOk");

        // Any exception while reading these extras is swallowed, and the fields keep their "" or
        // null starting values.
        try {
            itemid = intent.getStringExtra("itemid");
            company = (singleAddCheckUnits) intent.getSerializableExtra("company");
            task_id = intent.getStringExtra("task_id");
        } catch (Exception e) {

        }

        // Without a "biluOk" extra, biluOk stays "", which the transfer gate lets through.
        if (value != null) {
            biluOk = value;
        }

        // Opens the evidence-photo list with request code 90. Its result is handled in
        // onActivityResult, which sets iszhaopian.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Ercigongshui_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });

        // Reads the extras again and overwrites itemid. getExtras() returns null when the intent
        // has no extras, so the screen must be started with some.
        itemid = this.getIntent().getExtras().getString("itemid");
        classname = this.getIntent().getExtras().getString("classname");
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");

        // A single entry, so the loop below adds one row. Each row's tag is its type name, which
        // the shared click listener checks.
        String[] wenshuTypes = {"自定义文书"};

        wenshutype = (LinearLayout) findViewById(R.id.wenshutype);

        View wenshu;
        for (int i = 0; i < wenshuTypes.length; i++) {
            wenshu = getLayoutInflater().inflate(R.layout.wenshutypezidingyi, null);

            // Each type shares the row with weight 1.
            wenshu.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            wenshu.setTag(wenshuTypes[i]);

            wenshutype.addView(wenshu);
            wenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Object tag = arg0.getTag();

                    // Only the custom-document type starts the fetch of document types; any other
                    // tag shows only a short toast.
                    if ("自定义文书".equals(tag)) {
                        getdayinwenshu_type();
                    } else {
                        Toast.makeText(Ercigongshui_four_Activity.this, "文书名", 2).show();
                    }
                }
            });
        }

        // The "完成" button that ends the inspection; both of its branches lead into the same
        // completion logic.
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Reloads the flag from shared data. The in-memory value set earlier in this class
                // is replaced here.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                // Without uploaded photos the user must confirm first; with photos the same logic
                // runs at once.
                if (!iszhaopian) {
                    new AlertDialog.Builder(Ercigongshui_four_Activity.this).setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // A non-empty, non-null genrenkpiid means an indicator is
                                    // already linked, so the data is submitted directly. Otherwise
                                    // the user is asked whether to add the check to the KPI
                                    // indicator library.
                                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                        // Disabled until getidHandler either finishes the screen
                                        // or re-enables it, so the same data cannot be sent twice
                                        // while the request is running.
                                        btn_TopRightButton.setEnabled(false);
                                        newshowProgressDialog("数据提交中请稍等");
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                    } else {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                    }
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (iszhaopian) {
                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    } else {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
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

                // Set before the result table opens, so the transfer button unlocks from this
                // click on, even before the table returns.
                biluOk = "true";

                Intent myIntent = new Intent(Ercigongshui_four_Activity.this, Ercigongshui_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });

        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);

        // Opens the check-record editor with request code 1. Both branches send identical extras,
        // and itemid must be non-null for the equals call.
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(Ercigongshui_four_Activity.this, ErcigongshuiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(Ercigongshui_four_Activity.this, ErcigongshuiRecordActivty.class);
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
                // Blocks the transfer until a record exists and shows a red hint in the same text
                // view that request code 1 later updates.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                    return;
                } else {
                    new AlertDialog.Builder(Ercigongshui_four_Activity.this).setTitle("提醒")
                            .setMessage("确定转入执法办案模块？").setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                // Creates the enforcement task only after the user confirms; the
                                // dialog cannot be dismissed by tapping outside it.
                                public void onClick(final DialogInterface dialog, int id) {
                                    add_task();
                                }
                            }).setNegativeButton("否", null).show();
                }

            }
        });

        // Started without a result request, so viewing the photo list here never sets iszhaopian.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(Ercigongshui_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);

            }
        });

        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Assumes the returned intent has extras; a true "biluok" switches the hint to
                    // tell the user to press the finish button.
                    if (data.getExtras().getBoolean("biluok") == true) {

                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    break;

                case 90:
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(this.getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        // Only a photo result that carries extras marks the photos as uploaded.
                        iszhaopian = true;
                    }
                    // falls through: the indicator data is checked here as well

                case 2:
                    // Reached from the indicator list (request 2) and from the photo fall-through.
                    // When the intent has no "zhibiaodata" extra, nothing else happens.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getSerializableExtra("zhibiaodata");
                    if (zhibiaodata != null) {
                        // Builds the KPI submission from the company fields, the current submitid
                        // as real_checkid and the chosen indicator id. Its reply goes to
                        // getidHandler, the same handler used by the direct submission.
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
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
                        neirongtijiao.dataHandler = getidHandler;
                        neirongtijiao.RunDataAsync();
                    }
                    break;
            }
        }
        // Runs for every result, including those with null data.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }


    /**
     * Creates an enforcement task for the current company. The progress dialog is shown first; a
     * user number of "0" stops here and asks the user to restart, and otherwise the request runs
     * on a new thread and its outcome is posted to addtaskHandler.
     */
    private void add_task() {
        showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // RunJsonData blocks this worker thread, so the network call stays off the
                    // main thread.
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // Maps the item id to a sub-class: 1–5 and 10 give "6", 6–7 give "7", 8 gives
                    // "11", 9 gives "17". For example itemid "7" gives "7". Any other number
                    // leaves class_sub_id unassigned here, and a non-numeric itemid throws on this
                    // worker thread.
                    int nClassId = Integer.parseInt(itemid);

                    if (nClassId >= 1 && nClassId <= 5)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    } else if (nClassId >= 6 && nClassId <= 7)
                    {
                        getSelectChargeDetail.class_sub_id = "7";
                    } else if (nClassId == 8)
                    {
                        getSelectChargeDetail.class_sub_id = "11";
                    } else if (nClassId == 9)
                    {
                        getSelectChargeDetail.class_sub_id = "17";
                    }

                    if (nClassId == 10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    // The loop runs exactly once, so the array holds a single unit object. If
                    // building it throws a JSONException, the array stays empty and "[]" is sent.
                    JSONArray jsArray = new JSONArray();
                    for (int i = 0; i < 1; i++)
                    {
                        JSONObject js;
                        try {
                            js = new JSONObject();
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

                    // The single-unit fields are sent blank; the unit data travels only in
                    // str_units.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";


                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // obtainMessage ties the message to addtaskHandler, so sendToTarget delivers
                    // it on the main thread, where the dialog and the finish call can run.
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
     * KPI prompt shown when no indicator is linked. The left-button callback opens the indicator
     * picker, whose result comes back as request code 2; the right-button callback moves to the
     * finish confirmation without adding an indicator.
     */
    private void Mydialog_isKPI(String title, String string, String string2) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, string, string2, new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog mdialog) {

                Mydialog_isFinshi("是否确定完成", "确定", "取消");
                mdialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog mdialog) {
                postkpidata();
                mdialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog mdialog) {
                mdialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirms finishing without a server submission. The left-button callback broadcasts the
     * RiChangCheckDocsManage action, resets the shared "biluOk" flag to "false" and closes the
     * screen; the other buttons only close the dialog.
     */
    private void Mydialog_isFinshi(String title, String string, String string2) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, string, string2, new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog mdialog) {

                mdialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog mdialog) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                mdialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog mdialog) {
                mdialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the indicator list with the flag "1". The chosen indicator is submitted in
     * onActivityResult under request code 2.
     */
    public void postkpidata() {
        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * Fetches the custom document types for the current item group asynchronously; the reply
     * arrives in wenshutypeHandler.
     */
    public void getdayinwenshu_type() {
        getZidingyiWenshu_type wenshutype = new getZidingyiWenshu_type();
        wenshutype.tcap_group = itemid;
        wenshutype.dataHandler = wenshutypeHandler;
        wenshutype.RunDataAsync();
    }

    /**
     * Each call builds a new dialog and stores it in the field. Tapping the "后台执行" button or
     * pressing back only hides the dialog; the worker thread keeps running, and addtaskHandler
     * still calls dismiss on it later.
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
     * Three-button form of the KPI question: "完成" finishes like Mydialog_isFinshi, "加入" opens the
     * indicator picker, and "取消" only closes the dialog.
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
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Stores the new loading dialog in progressDialogs, which is the dialog that
     * closeProgressDialog and setProgressMessage act on.
     */
    public void newshowProgressDialog(String t) {
        progressDialogs = createLoadingDialog(this, t);
        progressDialogs.show();
    }

    /**
     * Changes the text only while the loading dialog is visible; the text view is found by its
     * resource name through ResourceUtils.
     */
    @Override
    public void setProgressMessage(String tipinfo) {
        if (progressDialogs != null && progressDialogs.isShowing()) {
            TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
            tvmsg.setText(tipinfo);
        }
    }

    /**
     * Closes only the loading dialog. The transfer path's progressDialog is closed by
     * addtaskHandler itself.
     */
    @Override
    public void closeProgressDialog() {

        if (progressDialogs != null) {
            progressDialogs.dismiss();
        }
    }

    /**
     * Builds the spinning loading dialog from the loading_dialog layout and starts its animation
     * at once. The dialog can be closed with back but not by tapping outside it. The caller must
     * show it, as newshowProgressDialog does.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog,
                null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);

        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;

    }
}
