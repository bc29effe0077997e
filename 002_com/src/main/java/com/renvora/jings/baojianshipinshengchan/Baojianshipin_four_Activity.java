/*
 * Closes out an inspection of the company passed in as the "company" extra. It opens the
 * record-sheet, evidence-photo and on-site-photo screens and handles what they return in
 * onActivityResult. The top-right button finishes the check in one of two ways. If the company
 * already has a genrenkpiid, it submits at once through RichangJianChaZBTiJiao; otherwise it asks
 * about KPI indicators, which can lead to the indicator picker and a Post_JiXiao_CheckUnit
 * submission. Both submissions answer to getidHandler, which broadcasts completion, resets the
 * shared "biluOk" value to "false" and closes the screen. A second button turns the check into an
 * enforcement task on a worker thread that reports to addtaskHandler, and the values stored under
 * "biluOk" and "submitID" in GlobalData are re-read at several points.
 */
package com.renvora.jings.baojianshipinshengchan;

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
import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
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

public class Baojianshipin_four_Activity extends AbstractCwdtActivity {
    /**
     * Public action string for a completion broadcast; the broadcasts in this class use the
     * RiChangCheckDocsManage and CheckDocsManage actions instead.
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Record-sheet state where only the exact value "false" blocks the enforcement transfer. It
     * starts empty, can be replaced by the "biluOk" intent extra, and is reloaded from shared data
     * each time the top-right button is pressed.
     */
    private String biluOk = "";
    private TextView TVtishi;
    private TextView jieguojilubiao_text;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvEight;
    private TextView tvSeventh;
    private TextView tvSixth;
    private TextView tvFourth;
    private TextView TVshangchuan;
    private TextView tvThird;
    private TextView zhizuojianchabaogao;
    private TextView zhizuojianchabiao;
    private TextView tvFitth;
    /**
     * Becomes true only when the evidence-photo screen (request 90) returns data. It decides
     * whether finishing first asks the user to confirm going on without photos.
     */
    private boolean iszhaopian = false;
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Replaced by every showProgressDialog call, so the handlers dismiss only the most recently
     * shown dialog.
     */
    public ProgressDialog progressDialog = null;
    private String itemid="";
    private String classname ="";
    //违法选项
    boolean isweifa;
    /**
     * Check id read from the "submitID" shared value in onCreate and again after activity results.
     * It is sent with both completion submissions.
     */
    private String submitid="";
    /**
     * Holds the "msgContent" extra returned by the record screen under request 1.
     */
    public String ads;
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        this.setContentView(R.layout.baojianshipin_four);
        // Every later step depends on this object: its fields are copied into both submissions and
        // into the task JSON built by add_task.
        singleUnitInfo = (singleAddCheckUnits)getIntent().getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan) ;
        // Only a non-null extra replaces the empty default.
        String value =  getIntent().getStringExtra("biluOk");
        if(value !=null){
            biluOk = value;
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Baojianshipin_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request 90 is handled in onActivityResult, where any returned extras mark the
                // photos as uploaded.
                Baojianshipin_four_Activity.this.startActivityForResult(myIntent, 90);
            }
        });

        // itemid is compared with "9" when opening the record screen and parsed as an integer in
        // add_task, so it is expected to hold a number as text.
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
                // Re-reading here means a value stored in shared data after onCreate takes the
                // place of the intent extra.
                biluOk = (String)GlobalData.getSharedData(getApplicationContext(),"biluOk");
                if (iszhaopian) {

                    // An empty or null genrenkpiid sends the user through the KPI choice;
                    // otherwise the check is submitted at once with the current submitid, and the
                    // reply arrives in getidHandler. The button is disabled first so a second tap
                    // cannot submit again while the request runs; getidHandler re-enables it on
                    // failure.
                    if("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                        Mydialog_isKPI("是否加入KPI指标库","是","否");
                    }else {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                } else {
                        // Without uploaded photos the user must confirm before finishing; this
                        // path also disables the button and shows progress while it submits.
                        new AlertDialog.Builder(Baojianshipin_four_Activity.this).setTitle("提示")//设置对话框标题
                                .setMessage("任务完成前，确认不上传证据照片？")//设置显示的内容
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        if("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null){
                                            Mydialog_isKPI("是否加入KPI指标库","是","否");
                                        }else{
                                            btn_TopRightButton.setEnabled(false);
                                            showProgressDialog();
                                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                        }

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                dialog.dismiss();
                            }
                        }).show();//在按键响应事件中显示此对话框

                }

            }

        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1) ;
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);
        tvFirst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Either value of itemid opens the record screen with the same extras under
                // request code 1. unit_id is fixed at "0", and the company object and isweifa flag
                // are passed through.
                if (itemid.equals("9")){
                    Intent myIntent = new Intent(Baojianshipin_four_Activity.this, BaojianshipinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company",singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    Baojianshipin_four_Activity.this.startActivityForResult(myIntent, 1);
                }else {
                    Intent myIntent = new Intent(Baojianshipin_four_Activity.this, BaojianshipinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company",singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    Baojianshipin_four_Activity.this.startActivityForResult(myIntent, 1);
                }
            }
        });


        tvSecond.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only the exact string "false" blocks. The initial empty value, or any other
                // value, goes on to the confirmation dialog, whose "是" button calls add_task.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }else{
                    new AlertDialog.Builder(Baojianshipin_four_Activity.this).setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            add_task();
                                        }
                                    })
                            .setNegativeButton("否",
                                    null).show();
                }
            }
        });

        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the on-site photo list without asking for a result, so nothing on this
                // path changes iszhaopian.
                Intent myIntent = new Intent(Baojianshipin_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });

        // Read last in onCreate; onActivityResult reads it again after every returned result.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");

    }
    /**
     * Hands the upload to Tools.UpLoadRes and returns true whatever happens, since bRet is never
     * reassigned.
     */
    public boolean SendItemInfo(String url, String param1, String param2, String param3, String param4, File bitmap) {
        boolean bRet = true;
        Tools.UpLoadRes(url, param1, param2, param3, param4, bitmap);
        return bRet;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data comes back, the switch is skipped and only the final re-read of submitid
        // runs.
        if (data != null) {
            switch (requestCode) {
                //检查记录表 的
                case 1:
                    // Request 1 comes from the record screen, and a true "biluok" extra shows the
                    // finish hint. The method returns here, so the indicator submission below is
                    // never reached for this request.
                    if (data.getExtras().getBoolean("biluok") == true) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads =  data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");

                    return;
                //指标的
                case 2:
                    // The indicator-picker result (request 2) breaks out to the zhibiaodata
                    // handling below.
                    break;
                case 90:
                    // Any returned extras count as a successful upload, whatever resultCode is.
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    // Like request 2, this breaks rather than returns, so it also reaches the
                    // zhibiaodata check below.
                    break;
                default:
                    // Any other request code only refreshes submitid.
                    submitid =  (String) GlobalData.getSharedData(getApplicationContext(),"submitID");
                    return;
            }
            // Reached only for requests 2 and 90. A returned indicator set submits the company
            // with gerenzbid as genrenzhibiao, and the reply goes to getidHandler like the direct
            // submission. real_checkid takes submitid as it stood before this call's final
            // re-read.
            singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getSerializableExtra("zhibiaodata");
            if (zhibiaodata != null) {
                btn_TopRightButton.setEnabled(false);
                showProgressDialog();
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
        }
        // Also runs when data is null and after the break cases, keeping submitid current for the
        // next submission.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");
    }

    //单位上传的handler
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Serves both the direct RichangJianChaZBTiJiao submission and Post_JiXiao_CheckUnit.
            // The Handler is created with the activity, so its messages run on the main thread.
            // The progress dialog is closed first, whatever the result.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // arg1 0 means the request ran; obj "0" is then treated as no result, the screen
            // stays open and the button is re-enabled.
            if (msg.arg1 == 0) {
                // Success broadcasts the RiChangCheckDocsManage completion action, stores "false"
                // under "biluOk" and finishes the screen.
                if (!msg.obj.equals("0")) {
                    Tools.SendBroadCast
                            (getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    Baojianshipin_four_Activity.this.finish();

                } else {
                    // On both failure branches the button disabled before submitting is
                    // re-enabled, so the user can try again.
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
     * Receives the result of the worker thread started by add_task. It is created with the
     * activity, so it handles messages on the main thread and can show dialogs and touch views.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries the new task id in obj (unused here); what 1 closes the progress
            // dialog and tells the user the transfer failed.
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    // This path broadcasts the CheckDocsManage action rather than the
                    // RiChangCheckDocsManage one used when a check completes. The screen stays
                    // open until the user confirms the dialog.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    Baojianshipin_four_Activity.this.sendBroadcast(myIntent1);
                    new AlertDialog.Builder(Baojianshipin_four_Activity.this).setTitle("提示")//设置对话框标题
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")//设置显示的内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    Baojianshipin_four_Activity.this.finish();
                                }
                            }).show();//在按键响应事件中显示此对话框
                    break;
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The top-right button is never disabled on the task path, so only the
                    // progress dialog needs closing.
                    Tools.ShowToast(getApplicationContext(), "转入执法模块失败！");
                    break;
            }

        }

    };
    /**
     * Sends the enforcement-task request off the main thread; in this class it is called only from
     * the tvSecond confirmation.
     */
    private void add_task() {
        showProgressDialog();
        String aa =  Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // UserNo "0" means no logged-in user; the progress dialog shown above is closed on this
        // path.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),
                    "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The task carries fixed type, source and special values and an empty content.
                    // The creator id is read again inside the thread.
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa =  Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // Maps the item number to class_sub_id: 1 to 5 and 10 give "6", 6 and 7 give
                    // "7", 8 gives "11", and 9 gives "17". For example, itemid "3" becomes 3 and
                    // sets "6". Any other number leaves class_sub_id untouched, and a non-numeric
                    // itemid makes parseInt throw NumberFormatException.
                    int nClassId = Integer.parseInt(itemid);
                    if (nClassId>=1 && nClassId<=5)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    else if (nClassId>=6 && nClassId<=7)
                    {
                        getSelectChargeDetail.class_sub_id = "7";
                    }
                    else if (nClassId==8)
                    {
                        getSelectChargeDetail.class_sub_id = "11";
                    }
                    else if(nClassId==9){
                        getSelectChargeDetail.class_sub_id = "17";
                    }
                    if (nClassId==10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    JSONArray jsArray = new JSONArray();
                    // The loop runs exactly once, giving a one-element array for this company. A
                    // JSONException is only printed, which leaves the array empty.
                    for (int i = 0; i < 1; i++) {

                        try {
                            JSONObject js = new JSONObject();
                            js.put("unit_name",singleUnitInfo.unit_name);
                                js.put("unit_corperator", singleUnitInfo.unit_corperator);
                                js.put("unit_address", singleUnitInfo.unit_address);
                                js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
                                js.put("unit_reg_code",singleUnitInfo.unit_reg_code);
                                js.put("unit_company_code", singleUnitInfo.unit_company_code);
                                js.put("unit_may_code",  singleUnitInfo.unit_may_code);
                                js.put("unit_phone_num", singleUnitInfo.unit_phone_num);
                                jsArray.put(js);
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        String str_units = jsArray.toString();
                        getSelectChargeDetail.str_units = str_units;
                        // The single-unit fields are blanked because the company travels in
                        // str_units instead.
                        getSelectChargeDetail.unit_name = "";
                        getSelectChargeDetail.unit_corperator = "";
                        getSelectChargeDetail.unit_address = "";
                        getSelectChargeDetail.moni_keshi_id = "";
                        getSelectChargeDetail.unit_reg_code = "";
                        getSelectChargeDetail.unit_company_code = "";
                        getSelectChargeDetail.unit_phone_num = "";
                        // RunJsonData runs on this worker thread. Its boolean picks message 0,
                        // carrying strRetTaskId, or message 1 for addtaskHandler.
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
     * Asks the KPI question in the custom MyDialog. The left callback opens the indicator picker,
     * whose result returns as request 2; the right callback moves on to the finish confirmation;
     * the close callback only dismisses.
     */
    private void Mydialog_isKPI(String msg, final String queding, String quxiao){

        new MyDialog(Baojianshipin_four_Activity.this, R.style.MyDialog, msg, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onguanbiBtnClick(Dialog dlg) {
                        dlg.dismiss();
                    }

                    @Override
                    public void onRightBtnClick(Dialog dlg) {
                        Mydialog_isFinshi("是否确定完成", "确定","取消");
                        dlg.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dlg) {
                        postkpidata();
                        dlg.dismiss();
                    }
                }).show();
    }
    /**
     * Confirmation reached when the KPI question is answered through the right callback; only the
     * left callback completes the check.
     */
    private void Mydialog_isFinshi(String msg,String queding,String quxiao){
        new MyDialog(Baojianshipin_four_Activity.this, R.style.MyDialog, msg, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onguanbiBtnClick(Dialog dlg) {
                        dlg.dismiss();
                    }
                    @Override
                    public void onRightBtnClick(Dialog dlg) {
                        dlg.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dlg) {
                        // Finishing without indicators sends no submission. It only broadcasts
                        // completion, resets "biluOk" to "false" and closes the screen.
                        Intent myIntent1 = new Intent();
                        myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                        Baojianshipin_four_Activity.this.sendBroadcast(myIntent1);
                        Tools.ShowToast(getApplicationContext(), "任务完成");
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                        Baojianshipin_four_Activity.this.finish();
                        dlg.dismiss();
                    }
                }).show();
    }
    /**
     * Opens the multi-select indicator list with getzhibiaoflag "1"; onActivityResult request 2
     * then submits whatever zhibiaodata it returns.
     */
    public void postkpidata() {
        Intent intent = new Intent(Baojianshipin_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        Baojianshipin_four_Activity.this.startActivityForResult(intent, 2);
    }
    private void showProgressDialog(){
        // A new dialog is built on every call and stored in progressDialog, replacing the
        // reference to any earlier one.
        progressDialog = new ProgressDialog(Baojianshipin_four_Activity.this);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // This button only cancels the dialog; the request already running keeps going, and its
        // handler still calls dismiss when it answers.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }
    /**
     * Three-button AlertDialog version of the KPI choice. The positive button completes the check
     * like the finish confirmation, the neutral one opens the indicator picker, and the negative
     * one only dismisses.
     */
    private void tanchuang(){
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Baojianshipin_four_Activity.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                Baojianshipin_four_Activity.this.sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                Baojianshipin_four_Activity.this.finish();

                arg0.dismiss();
            }
        });

        builder.setNeutralButton("加入", new android.content.DialogInterface.OnClickListener() {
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

}
