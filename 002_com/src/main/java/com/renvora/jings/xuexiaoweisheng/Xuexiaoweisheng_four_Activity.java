/*
 * An Android screen for finishing one inspection. It opens the record, result-sheet,
 * evidence-photo and KPI-indicator screens with startActivityForResult, and onActivityResult turns
 * their answers into screen state. The finish button then submits through
 * RichangJianChaZBTiJiao.SubmitUpData, or asks whether to add KPI indicators and posts a
 * Post_JiXiao_CheckUnit. The transfer button instead builds an sgyAddTaskMon task on a worker
 * thread and reports to addtaskHandler. All paths share singleUnitInfo from the "company" extra,
 * submitid from GlobalData "submitID", and the biluOk and iszhaopian flags. Both submit paths
 * report to getidHandler, which closes the loading dialog and finishes the screen on success.
 */
package com.renvora.jings.xuexiaoweisheng;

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
 * btn_TopRightButton, SetAppTitle, PrepareComponents and LogTag are used here without being
 * declared in this class, so they come from AbstractCwdtActivity.
 */
public class Xuexiaoweisheng_four_Activity  extends AbstractCwdtActivity {
    private  TextView zhizuojianchabaogao;
    private  TextView zhizuojianchabiao;
    private  TextView tvFirst;
    private  TextView tvSecond;
    private  TextView tvThird;
    private  TextView TVtishi;
    private  TextView tvFourth;
    private  TextView tvFitth;
    private  TextView tvSixth;
    private  TextView tvSeventh;
    private  TextView tvEight;
    private TextView jieguojilubiao_text;

    /**
     * The record-sheet flag is kept as text. tvSecond blocks the transfer only when it equals
     * "false". It is seeded from the "biluOk" extra, reloaded from GlobalData on each finish
     * click, and set to "true" when the result sheet is opened. Example: with no extra and no
     * other write it stays "", which is not "false", so the transfer dialog is offered.
     */
    private String biluOk="";


    /**
     * This is set true only when request 90 returns extras. It decides whether the finish click
     * submits at once or first asks to confirm finishing without evidence photos.
     */
    private boolean iszhaopian = false;
    public String ads;
    /**
     * Read with Bundle.getBoolean, so it is false when the extra is absent; it is only forwarded
     * to the record screen.
     */
    boolean isweifa  ;
    private  TextView TVshangchuan;
    /**
     * The company record from the "company" serializable extra. It supplies every unit field sent
     * by the submit, KPI and transfer paths. Its genrenkpiid decides whether finishing submits
     * directly or asks about the KPI library first.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Two separate loading dialogs exist. progressDialog belongs to add_task and is closed by
     * addtaskHandler, while progressDialogs belongs to newshowProgressDialog and is closed by
     * closeProgressDialog from getidHandler.
     */
    public ProgressDialog progressDialog = null;
    private  Dialog progressDialogs = null;
    private  String itemid = "";
    private  String classname = "";
    /**
     * The check id passed to both submits. It is read from GlobalData "submitID" at the end of
     * onCreate and again after every returned result.
     */
    private String submitid ="";
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Passes the file and ids straight to Tools.UpLoadRes. The returned value is the local bRet,
     * fixed at true, so it carries no upload outcome.
     */
    public boolean SendItemInfo(String sURL, String strItemID, String module_id,
                                String pre_id, String type, File bitmap)
    {
        boolean bRet = true;
        Tools.UpLoadRes(sURL, strItemID ,module_id, pre_id, type, bitmap);

        return bRet;
    }
    @Override
    public void onCreate(Bundle myBundle)
    {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);
        // singleUnitInfo must be read before any listener runs, because the evidence click and all
        // submit paths dereference it.
        singleUnitInfo = (singleAddCheckUnits)this.getIntent().getSerializableExtra("company");

        LinearLayout shangchuanzhengjuListview = (LinearLayout)findViewById(R.id.zhengjushangchuan);
        // biluOk is replaced only when the extra exists; otherwise it keeps its initial "".
        String jieguo = getIntent().getStringExtra("biluOk");
        if(jieguo!=null){
            biluOk= jieguo;
        }

        // The evidence list uses request code 90. Any result with extras marks the photos as
        // uploaded in onActivityResult.
        shangchuanzhengjuListview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(Xuexiaoweisheng_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname",singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);

            }
        });

        // itemid is later compared with "9" and parsed with Integer.parseInt in add_task, so it
        // must be numeric text.
        Bundle bdl=  this.getIntent().getExtras();
        itemid = bdl.getString("itemid");
        classname = bdl.getString("classname");
        isweifa =bdl.getBoolean("isweifa");
        PrepareComponents();

        SetAppTitle("处理意见");
        // The top-right button is configured only after PrepareComponents has run.
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Each click reloads the flag from shared data, so a value saved by another screen
                // overrides the intent extra and the result-sheet click.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");

                if(iszhaopian)
                {
                    // A non-empty genrenkpiid submits immediately. The button stays disabled until
                    // getidHandler either finishes the screen or re-enables it, which blocks a
                    // second submit while one is pending.
                    if(!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid !=null){
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }else {
                        // With no genrenkpiid the user is asked about the KPI library first. One
                        // choice leads to postkpidata and the other to the finish confirmation.
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }
                }
                else
                {
                    // Without uploaded photos a confirmation appears first. Confirming takes the
                    // same genrenkpiid branch as the photo path.
                    new AlertDialog.Builder(Xuexiaoweisheng_four_Activity.this)
                            .setTitle("提示").setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int which) {

                                    // In this no-photo path the submit also shows the loading
                                    // dialog and disables the button.
                                    if(!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid !=null){
                                        btn_TopRightButton.setEnabled(false);
                                        newshowProgressDialog("数据提交中请稍等");
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                    }else {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling only closes the confirmation; nothing is submitted and
                            // iszhaopian is unchanged.
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView)findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView)findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView)findViewById(R.id.textViewunitlist1);

         jieguojilubiao_text.setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View v)
             {

                 // The flag is set to "true" before the result sheet opens, so the transfer check
                 // passes afterwards, until the next finish click reloads it from GlobalData.
                 biluOk = "true";
                 Intent myIntent = new Intent(Xuexiaoweisheng_four_Activity.this, Xuexiaoweisheng_jianchajieguo_Activity.class);
                 startActivityForResult(myIntent, 1);

             }
         });

        tvSeventh = (TextView)findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView)findViewById(R.id.shangchuan);

        //现场记录
        tvFirst.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // Either branch launches XuexiaoweishengRecordActivty with request code 1 and the
                // same extras: unit_id "0", itemid, classname, the title, company and isweifa.
                if(itemid.equals("9")){
                    Intent myIntent = new Intent(Xuexiaoweisheng_four_Activity.this, XuexiaoweishengRecordActivty.class);
                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid",itemid);
                    myIntent.putExtra("classname",classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }else{
                    Intent myIntent = new Intent(Xuexiaoweisheng_four_Activity.this, XuexiaoweishengRecordActivty.class);
                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid",itemid);
                    myIntent.putExtra("classname",classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }
            }
        });
        //转入执法办案
        tvSecond.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // Only the exact text "false" blocks. The hint line turns red and the method
                // returns without any dialog.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                    return;
                }else{
                    // The dialog cannot be dismissed by back or outside touch. Only "是" starts
                    // add_task; "否" just closes it.
                    new AlertDialog.Builder(Xuexiaoweisheng_four_Activity.this)
                            .setTitle("提醒").setMessage("确定转入执法办案模块？").setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            add_task();
                        }
                    }

                    ).setNegativeButton("否", null).show();
                }
            }
        });

        //现场照片
        tvSeventh.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View arg0)
            {
                // The photo list is opened with startActivity, not for a result, so returning from
                // it never sets iszhaopian.
                Intent myIntent = new Intent(Xuexiaoweisheng_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);

            }
        });

        // This gives the first submitid value; onActivityResult refreshes it after each returned
        // result.
        submitid = (String)GlobalData.getSharedData(getApplicationContext(), "submitID");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When data is null the switch is skipped and only the final submitid refresh runs.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    Bundle bd = data.getExtras();
                    // getBoolean yields false when "biluok" is missing, so the completion hint
                    // appears only on an explicit true.
                    boolean bl = bd.getBoolean("biluok");
                    if(bl)
                    {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }

                    // Case 1 stores msgContent, refreshes submitid and returns early, so a result
                    // with request code 1 never reaches the KPI post below.
                    ads = bd.getString("msgContent");
                    submitid = (String)GlobalData.getSharedData(getApplicationContext(), "submitID");
                    return;
                case 2:
                    break;
                case 90:
                    // Any non-null extras count as a successful upload; no field inside them is
                    // checked.
                    if(data.getExtras() != null) {
                        Tools.ShowToast(this.getApplicationContext(),"照片上传成功！");

                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    break;

                // Unknown request codes only refresh submitid and return, skipping the KPI post.
                default:
                    submitid = (String)GlobalData.getSharedData(getApplicationContext(), "submitID");
                    return;
            }

            Bundle bds = data.getExtras();
            // Only cases 2 and 90 reach this point. A result carrying a "zhibiaodata" object, as
            // the KPI list opened by postkpidata can return, starts the indicator post.
            singlezhibiaoqiyexuanzedata zhibiao = bds == null ? null : (singlezhibiaoqiyexuanzedata)bds.getSerializable("zhibiaodata");
            if(zhibiao!=null){
                btn_TopRightButton.setEnabled(false);
                newshowProgressDialog("数据提交中请稍等");

                Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                neirongtijiao.unit_name = singleUnitInfo.unit_name;
                neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
                neirongtijiao.unit_address = singleUnitInfo.unit_address;
                neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
                neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
                // submitid here is the value from onCreate or an earlier result; the refresh at
                // the end of this method runs only after the post has started.
                neirongtijiao.real_checkid = submitid;
                neirongtijiao.unit_company_code = singleUnitInfo.unit_company_code;
                neirongtijiao.unit_phone_num = singleUnitInfo.unit_phone_num;
                neirongtijiao.genrenzhibiao = zhibiao.gerenzbid;
                // The async post reports to getidHandler, the same handler as SubmitUpData, so
                // success or failure is handled identically for both paths.
                neirongtijiao.dataHandler = getidHandler;
                neirongtijiao.RunDataAsync();
            }
        }
        submitid = (String)GlobalData.getSharedData(getApplicationContext(), "submitID");

    }


    /**
     * what 0 means the task was created. The dialog is closed, the CheckDocsManage action is
     * broadcast, and the screen finishes once the message is confirmed. what 1 only closes the
     * dialog and leaves the screen open. msg.obj, the returned task id, is not read here.
     */
    private Handler addtaskHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case 0:
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);

                    new AlertDialog.Builder(Xuexiaoweisheng_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    finish();
                                }
                            }).show();

                    break;
                case 1:
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }

                    break;
                default:
                    break;
            }
        }
    };



    private void add_task()
    {

        // The progress dialog is shown before the user check, so when UserNo is "0" it is closed
        // again before the toast.
        showProgressDialog();
        String aa= Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // A UserNo of "0" stops before the worker thread starts, so no task is created.
        if(aa.equals("0")){
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        }else{
            new Thread(new Runnable() {

                @Override
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new  sgyAddTaskMon();

                    // The task's set_type, task_source_id and task_special are fixed values here,
                    // and task_content is always empty.
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";

                    String aa= Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();

                    // Maps itemid to class_sub_id: 1–5 → "6", 6–7 → "7", 8 → "11", 9 → "17", 10 →
                    // "6". Any other number leaves the field as sgyAddTaskMon set it. Example:
                    // itemid "7" fails the first range and gives "7".
                    if(Integer.parseInt(itemid) >= 1 && Integer.parseInt(itemid) <= 5)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    else if( Integer.parseInt(itemid) >= 6 && Integer.parseInt(itemid) <=7)
                    {
                        getSelectChargeDetail.class_sub_id = "7";
                    }
                    else if( Integer.parseInt(itemid) ==8)
                    {
                        getSelectChargeDetail.class_sub_id = "11";
                    }
                    else if(Integer.parseInt(itemid) ==9)
                    {
                        getSelectChargeDetail.class_sub_id = "17";
                    }

                    if (Integer.parseInt(itemid) == 10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }

                    //复制数据
                    JSONArray jsArray = new JSONArray();
                    // The loop runs once, so the array holds just this unit. If a put throws
                    // JSONException the object is never added and str_units becomes "[]".
                    for(int i=0;i<1;i++)
                    {
                        try {
                            JSONObject  js= new  JSONObject();
                            js.put("unit_name", singleUnitInfo.unit_name);
                            js.put("unit_corperator", singleUnitInfo.unit_corperator);
                            js.put("unit_address",singleUnitInfo.unit_address);
                            js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
                            js.put("unit_reg_code",singleUnitInfo.unit_reg_code);
                            js.put("unit_company_code", singleUnitInfo.unit_company_code);
                            js.put("unit_may_code", singleUnitInfo.unit_may_code);
                            js.put("unit_phone_num", singleUnitInfo.unit_phone_num);
                            jsArray.put(js);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The unit data travels only inside the str_units JSON text; the flat unit
                    // fields are deliberately blanked.
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    // RunJsonData runs on this worker thread. Its result is turned into what 0 or
                    // 1, and sendToTarget hands the message to addtaskHandler on the thread that
                    // created it, where touching views is allowed.
                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    Message msg = addtaskHandler.obtainMessage();
                    if( bRet == true)
                    {
                        msg.what = 0;
                        msg.obj = getSelectChargeDetail.strRetTaskId;
                    }
                    else
                    {
                        msg.what = 1;
                    }
                    msg.sendToTarget();
                }
            }).start();
        }
    }





    private void Mydialog_isKPI(String title,String queding,String quxiao){
        // onLeftBtnClick opens the KPI chooser through postkpidata, onRightBtnClick chains to the
        // finish confirmation, and onguanbiBtnClick only closes. Each handler closes this dialog
        // itself.
        MyDialog dialog1 = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                Mydialog_isFinshi("是否确定完成","确定", "取消");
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
        dialog1.show();
    }

    private void Mydialog_isFinshi(String title,String queding,String quxiao){
        MyDialog dialog1 = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                // Finishing without a submit still broadcasts the RiChangCheckDocsManage
                // completion action. It resets the shared "biluOk" to "false" so the next visit
                // requires the record sheet again.
                Intent myIntent1 = new Intent();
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
        dialog1.show();
    }




    /**
     * Request code 2 sends the chooser's result to the "zhibiaodata" check in onActivityResult,
     * which posts the chosen indicator.
     */
    public void postkpidata() {
        Intent intent = new Intent(Xuexiaoweisheng_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    private void showProgressDialog()
    {
        // The "后台执行" button cancels only the dialog. The worker thread keeps running and
        // addtaskHandler still receives its message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                progressDialog.cancel();
            }
        });
        progressDialog.show();

    }

    /***
     * 弹出窗
     */
    private void tanchuang() {
        // One AlertDialog offers the same three outcomes as the two MyDialog steps. "完成" runs the
        // finish steps, "加入" opens the KPI chooser, and "取消" only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {

            @Override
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


    /**
     * Serves both submit paths. arg1 and obj come from SubmitUpData or Post_JiXiao_CheckUnit, and
     * obj must be non-null whenever arg1 is 0.
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            //统一关闭耗时等待进度提示框
            closeProgressDialog();
            // arg1 of 0 means the submit ran; the screen then closes only when obj is not "0",
            // otherwise it stays open with the top-right button enabled again.
            if (msg.arg1 == 0) {
                if (!msg.obj.equals("0")) {
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // Resetting the shared flag to "false" means the next finish click on this
                    // screen reads "false" until a result sheet is made again.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                // Any non-zero arg1 shows the indicator-library failure toast, whichever of the
                // two submits produced the message.
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };


    @Override
    public void setProgressMessage(String msg) {
        // The text changes only while the loading dialog is showing. The message view is found by
        // the resource name "tipTextView" through ResourceUtils.getId.
        if (null != progressDialogs) {
            if (progressDialogs.isShowing()) {
                TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
                tvmsg.setText(msg);  //设置等待进度提示信息
            }
        }
    }

    /****
     * 关闭进度提示框
     */
    @Override
    public void closeProgressDialog() {
        // Only the dialog from newshowProgressDialog is closed here; add_task's ProgressDialog is
        // closed by addtaskHandler.
        if (null != progressDialogs) {
            progressDialogs.dismiss();
        }
    }

    /***
     * 显示进度提示框
     *
     * @param msg 显示信息
     */
    public void newshowProgressDialog(String msg) {
        // Each call builds a new dialog and overwrites progressDialogs, so closeProgressDialog
        // reaches only the most recent one.
        progressDialogs = createLoadingDialog(this, msg);
        progressDialogs.show();
    }

    /**
     * Inflates loading_dialog, starts loading_animation on the image and sets the message text.
     * The caller receives the dialog unshown and must call show().
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);

        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // Outside touches cannot close the dialog, but the back key can, which leaves any submit
        // still running.
        loadingDialog.setCanceledOnTouchOutside(false);    //禁止点击对话框外面关闭对话框
        loadingDialog.setCancelable(true);   //是否可以按返回键取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局


        return loadingDialog;

    }

}
