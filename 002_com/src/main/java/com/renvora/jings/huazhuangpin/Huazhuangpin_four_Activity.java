/*
 * Drives the last step of a unit inspection: it reads the inspected unit from the "company" extra
 * and offers four actions. It opens the check-record screen, uploads evidence photos, transfers
 * the case to the enforcement module as a new task, or finishes the check and can add KPI
 * indicators. Child screens report back through onActivityResult using request codes 1, 2 and 90.
 * Background submissions report to the UI through two Handlers: addtaskHandler for the task
 * transfer and getidHandler for finishing the check. State shared with other screens goes through
 * GlobalData: "submitID" is re-read after every child result, and "biluOk" gates the transfer and
 * is reset to "false" when the check finishes.
 */
package com.renvora.jings.huazhuangpin;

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

/**
 * Both Handler fields are created while the activity is constructed on the main thread, so their
 * handleMessage bodies run on the UI thread and may touch views and dialogs.
 */
public class Huazhuangpin_four_Activity extends AbstractCwdtActivity {
    /**
     * "false" blocks the transfer button; it starts from the "biluOk" intent extra (empty when
     * absent) and is overwritten from shared data each time the top-right button is tapped.
     */
    private String biluOk = "";
    /**
     * Becomes true only when the photo screen (request 90) returns extras; it decides whether
     * finishing first asks for confirmation that no photos were uploaded.
     */
    private boolean iszhaopian = false;
    private singleAddCheckUnits singleUnitInfo = null; // 要编辑的Unit信息

    /**
     * showProgressDialog replaces this on every call, so the handlers dismiss only the most recent
     * dialog.
     */
    public ProgressDialog progressDialog = null; // 进行post操作的时候出现进度

    /**
     * Comes from the "itemid" extra; add_task parses it as an int to pick the task sub-class, and
     * it is forwarded to the record screen.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Read from the shared "submitID" value at the end of onCreate and again after every child
     * result; it is sent as the check id on both finish paths.
     */
    private String submitid = "";
    /**
     * Result of add_task: what 0 means the task was created, 1 means it failed; any other value is
     * ignored and leaves the progress dialog open.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Tools.ShowToast("转入执法模块失败！");
                    break;
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    // The broadcast goes out before the dialog, so listeners learn of the
                    // completed selection even if the user never presses OK; the screen closes
                    // only from the OK button.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    new AlertDialog.Builder(Huazhuangpin_four_Activity.this)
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
                default:
                    break;
            }
        }
    };


    /**
     * Shared by RichangJianChaZBTiJiao.SubmitUpData and Post_JiXiao_CheckUnit; success needs both
     * arg1 == 0 and a reply other than "0".
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (msg.arg1 != 0) {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            } else {
                // msg.obj must be a non-null String here. A "0" reply leaves the screen open and
                // enables the button again.
                if (!msg.obj.equals("0")) {
                    // On success other screens are notified, and "biluOk" is reset so the next
                    // inspection must produce a new record before a transfer.
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                            "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }

            }
        }
    };

    /**
     * Hands the upload to Tools.UpLoadRes; bRet is never changed, so the return value is always
     * true whatever the upload does.
     */
    public boolean SendItemInfo(String urlPath, String strKinds,
                                String itemid, String itemClassName, String reciveObject, File uploadFile
    ) {
        boolean bRet = true;
        Tools.UpLoadRes(urlPath, strKinds, itemid, itemClassName,
                reciveObject, uploadFile);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.baojianshipin_four); // 填充页面xml定义
        // Many click handlers below dereference singleUnitInfo, so the launching intent needs a
        // "company" extra holding a singleAddCheckUnits.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra( "company");

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // Without the extra, biluOk stays "", which does not equal "false", so the transfer button
        // is not blocked until shared data is read.
        String value = getIntent().getStringExtra("biluOk");
        if (value != null) {
            biluOk = value;
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Huazhuangpin_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name); // 企业名称
                myIntent.putExtra("type", "0");
                // Request code 90 is handled in onActivityResult, where any returned extras mark
                // photos as uploaded.
                startActivityForResult(myIntent, 90);
            }
        });

        // getExtras() is dereferenced directly, so the intent must carry extras; a missing
        // "isweifa" key reads as false.
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();

        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成"); // 设置页面右上角按钮文字显示
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Reads the flag at tap time so a record finished on another screen is seen here.
                biluOk = (String) GlobalData.getSharedData(
                        getApplicationContext(), "biluOk");

                // With photos, finishing goes straight to the KPI or submit choice; without
                // photos, the user first confirms leaving out evidence. Both paths then branch the
                // same way on genrenkpiid.
                if (iszhaopian) {
                    // "".equals(null) is false, so the null test after it still catches a missing
                    // id; either way, an empty or null genrenkpiid asks about the KPI library
                    // instead of submitting.
                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }
                    else {
                        // The button stays disabled until getidHandler re-enables it on failure or
                        // the screen finishes on success, which blocks double submission.
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,submitid,getidHandler);
                    }
                } else {
                    new AlertDialog.Builder(Huazhuangpin_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                                Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                            }
                                            else {
                                                // This path disables the button and shows
                                                // progress, like the photo path above.
                                                btn_TopRightButton.setEnabled(false);
                                                showProgressDialog();
                                                RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid,getidHandler);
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
        }); // 重新定义了点击事件

        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Request code 1 opens the record screen; its result returns "biluok" and
                // "msgContent", read in onActivityResult.
                if(itemid.equals("9")){
                    Intent myIntent = new Intent(
                            Huazhuangpin_four_Activity.this,
                            HuazhuangpinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0"); // 企业id
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else {
                    Intent myIntent = new Intent(
                            Huazhuangpin_four_Activity.this
                            , HuazhuangpinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0"); // 企业id
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);

                    myIntent.putExtra("isweifa",isweifa);

                    startActivityForResult(myIntent, 1);
                }
            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // This compares the field, which holds the shared value from the last top-right
                // tap or else the intent extra.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
                            Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    new AlertDialog.Builder(Huazhuangpin_four_Activity.this)
                            .setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            // Runs only after explicit confirmation; the dialog
                                            // cannot be cancelled by touching outside it.
                                            add_task();
                                        }
                                    }).setNegativeButton("否", null).show();

                }
            }

        });

        // Started without a request code, so this image list reports nothing back to this screen.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(
                        Huazhuangpin_four_Activity.this,
                        XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });

        // Read last in onCreate, after all listeners are set; the listeners read submitid only
        // when clicked, so they use this value or a later refresh.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),
                "submitID");
    }

    /**
     * With data == null no case runs, and only the shared "submitID" is refreshed at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            switch (requestCode){
                case 1:
                    // For request 1 the result intent must carry extras; a missing "biluok" reads
                    // as false and leaves the hint unchanged.
                    Boolean bRet = data.getExtras().getBoolean("biluok");
                    if (bRet) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    // Kept in the public field ads for the record screen's message content.
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(
                            getApplicationContext(), "submitID");
                    break;
                // There is no break here, so a photo result falls into case 2 and posts KPI data
                // too if it happens to carry "zhibiaodata". Example: extras with only a photo flag
                // give the toast, set iszhaopian, find zhibiaodata null and post nothing.
                case 90:
                    if (data != null) {
                        if (data.getExtras() != null) {
                            Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                            TVshangchuan.setText("现场照片已上传");
                            TVshangchuan.setTextColor(Color.BLUE);
                            iszhaopian = true;

                        }
                    }
                    // 继续检查是否带回了指标数据

                case 2:
                    // A null extras bundle or a missing key both give null, which skips the post.
                    singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null
                            : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {
                        // Locks the finish button while the KPI check is posted; getidHandler
                        // either re-enables it or closes the screen.
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        // Copies the unit's identifying fields, the current check id and the
                        // chosen personal indicator id, then runs asynchronously and reports to
                        // getidHandler.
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
        // Runs for every result, including a null data intent, because child screens may have
        // changed the shared check id.
        submitid = (String) GlobalData.getSharedData(
                getApplicationContext(), "submitID");
    }

    /**
     * Shows progress, then builds and sends a new enforcement task on a worker thread; the outcome
     * comes back to addtaskHandler as what 0 or 1.
     */
    private void add_task() {
        showProgressDialog();
        String aa = null;
        aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // A UserNo of "0" is treated as "no logged-in user", so no task is sent. The progress
        // dialog shown above is closed on this path.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),
                    "请重新运行程序后再提交",
                    Toast.LENGTH_LONG).show();
        } else {
            // RunJsonData runs on this worker thread; views are touched only in addtaskHandler, on
            // the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString(); // 登陆用户ID
                    // 按检查项目编号确定任务子类
                    int nClassId = Integer.parseInt(itemid);
                    if (nClassId >= 1 && nClassId <= 5) {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    else if (nClassId >= 6 && nClassId <= 7) {
                        getSelectChargeDetail.class_sub_id = "7";
                    }
                    else if (nClassId == 8) {
                        getSelectChargeDetail.class_sub_id = "11";
                    }
                    else if (nClassId == 9) {
                        getSelectChargeDetail.class_sub_id = "17";
                    }
                    // A separate if rather than else-if, but 10 falls in none of the earlier
                    // ranges, so the result is the same.
                    if (nClassId == 10) {
                        getSelectChargeDetail.class_sub_id = "6";
                    }


                    JSONArray jsArray = new JSONArray(); // 添加业务单元信息
                    // The loop body runs once, so the array holds exactly one unit, or none if
                    // building the JSON object throws.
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

                    // The unit details travel only inside str_units; the flat unit fields are
                    // blanked so they are not sent twice.
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";

                    getSelectChargeDetail.unit_phone_num = "";
                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // obtainMessage binds the message to addtaskHandler, so sendToTarget delivers
                    // it on the UI thread.
                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet == true) {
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
     * Left button ("yes") opens indicator selection for request 2. Right button ("no") moves to
     * the finish confirmation. The close button only dismisses.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {
        new MyDialog(
                this,
                R.style.MyDialog,
                title, queding,quxiao, new MyDialog.DialogClickListener() { //是  否
            public void onLeftBtnClick(Dialog dialog) {
                postkpidata();

                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                Mydialog_isFinshi("是否确定完成","确定","取消");
                dialog.dismiss();
            }

            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirming finishes without a server submit: it notifies listeners, resets "biluOk" to
     * "false" and closes the screen. Cancel leaves everything as it was.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {
        new MyDialog(
                this,
                R.style.MyDialog,
                title, queding,quxiao, new MyDialog.DialogClickListener() { //是  否
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);

                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                        "false");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {

                dialog.dismiss();
            }

            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The flag "1" asks the indicator list to return a selection; the result comes back as
     * "zhibiaodata" under request code 2.
     */
    public void postkpidata(){
        Intent intent = new Intent(Huazhuangpin_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * 显示进度对话窗，带有“后台执行”按钮
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("...");
        // Cancelable, so Back or the button only hides the dialog; the running work continues, and
        // its handler still dismisses the dialog later.
        progressDialog.setCancelable(true);
        // 正常的操作是按“后台”，然后继续处理任务，而不是中断任务执行
        progressDialog
                .setButton("后台执行", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() closes just the dialog; no background request is stopped.
                        progressDialog.cancel();
                    }
                });
        progressDialog.show();
    }

    /**
     * Holds the "msgContent" string returned by the record screen for request 1.
     */
    public String ads;

    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";

    /**
     * Read from the "isweifa" extra and passed unchanged to the record screen.
     */
    boolean isweifa;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView tvEight;
    private TextView zhizuojianchabiao;
    private TextView zhizuojianchabaogao;
    private TextView jieguojilubiao_text;
    private TextView TVtishi;
    private TextView TVshangchuan;

    /**
     * Three-button version of the finish choice: "完成" notifies listeners, resets "biluOk" and
     * closes the screen, "加入" opens indicator selection (request 2), and "取消" just closes the
     * dialog.
     */
    private void tanchuang(){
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
            GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                    "false");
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
}
