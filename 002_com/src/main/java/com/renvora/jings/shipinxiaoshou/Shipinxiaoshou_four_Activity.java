/*
 * Drives the final step of a unit check: recording the check, uploading evidence photos,
 * optionally transferring the unit to an enforcement task, attaching KPI data and completing the
 * check. The unit comes in as a singleAddCheckUnits under the "company" extra, and all of its
 * fields used below are read from that object. Child screens report back through onActivityResult
 * by request code: 1 for the record screens, 2 for KPI selection and 90 for photos. Server work is
 * handed off with a Handler, either addtaskHandler (task transfer) or getidHandler (check
 * submission), and those handlers close dialogs and end the activity. The biluOk and submitID
 * values are shared with other screens through GlobalData.
 */
package com.renvora.jings.shipinxiaoshou;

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

public class Shipinxiaoshou_four_Activity extends AbstractCwdtActivity {
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Holds the "msgContent" string returned with a request-code-1 result.
     */
    public String ads;
    /**
     * Read from the "isweifa" extra (false if absent) and forwarded unchanged to the record
     * screen.
     */
    boolean isweifa;
    private TextView TVshangchuan;
    private TextView TVtishi;
    private TextView jieguojilubiao_text, tvFirst, tvSecond, tvThird,
            tvFourth, tvFitth, tvSixth, tvSeventh, zhizuojianchabiao,
            zhizuojianchabaogao, tvEight;
    /**
     * Gates the transfer button: only the exact value "false" blocks it. Starts from the "biluOk"
     * extra when present, is set to "true" when the result-table screen opens, and is reread from
     * shared data on each finish click.
     */
    private String biluOk = "";
    /**
     * Becomes true only after a request-90 result that carries extras; it decides whether the
     * finish button asks for confirmation before submitting.
     */
    private boolean iszhaopian = false;
    /**
     * Must be supplied by the caller, because every click path and submission dereferences it.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Used only by the task-transfer path: showProgressDialog creates it and addtaskHandler
     * dismisses it.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Used by the submit paths: newshowProgressDialog creates it and closeProgressDialog dismisses
     * the most recent one.
     */
    private Dialog progressDialogs = null;
    /**
     * Must hold a decimal number: add_task parses it with Integer.parseInt, which throws
     * NumberFormatException on the background thread otherwise.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Check id taken from shared data under "submitID". It is read at the end of onCreate and
     * again after every activity result, and it is sent as real_checkid and to SubmitUpData.
     */
    private String submitid = "";

    /**
     * Receives the result of add_task's background thread. Because the Handler is built while the
     * activity is constructed, its messages run on the UI thread, so dialogs can be touched here.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 添加任务成功
                case 0: {
                    // The null check covers a message that arrives when showProgressDialog has not
                    // run.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    // Notifies CheckDocsManage listeners before the user dismisses the alert. The
                    // activity only finishes when the alert's button is pressed.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();
                                }
                            }).show();
                    break;
                }
                // On failure, the dialog is closed without any message to the user, and the
                // activity stays open.
                case 1: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives the outcome of both submission paths (SubmitUpData and Post_JiXiao_CheckUnit),
     * which both get this handler, so success and failure are handled the same way whichever path
     * was taken.
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 关闭请求进度条
            closeProgressDialog();
            // arg1 0 is success. An obj of "0" on success re-enables the finish button and shows
            // a message, so only a non-"0" id completes the check.
            if (msg.arg1 == 0) {
                if ("0".equals(msg.obj)) {
                    // Re-enabling undoes the setEnabled(false) done before every submit, so the
                    // user can try again.
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("提交失败，请重试！");
                } else {
                    Tools.SendBroadCast(getApplicationContext(),
                            RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // Resetting the shared flag means the next screen to read "biluOk" sees
                    // "false" until a record table is made again.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                            "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    /**
     * Passes all arguments straight to Tools.UpLoadRes and returns the local flag.
     */
    public boolean SendItemInfo(String url, String text1, String text2,
                                String text3, String text4, File bitmap) {
        boolean bRet = true;

        Tools.UpLoadRes(url, text1, text2, text3, text4, bitmap);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);

        // Cast from the serializable "company" extra; a missing extra leaves null here.
        singleUnitInfo = (singleAddCheckUnits) this.getIntent()
                .getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        String valu = getIntent().getStringExtra("biluOk");
        // Only a non-null extra replaces the "" default.
        if (!(valu == null)) {
            biluOk = valu;
        }
        // 为证据照片上传入口注册事件
        linearLayout.setOnClickListener(new View.OnClickListener() {

            // 启动证据照片列表的activity
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Shipinxiaoshou_four_Activity.this,
                        richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 routes the photo screen's result to the case that sets
                // iszhaopian.
                startActivityForResult(myIntent, 90);
            }

        });

        // getExtras() is dereferenced directly, so the launching intent must carry extras, with
        // "itemid" and "classname" among them.
        itemid = this.getIntent().getExtras().getString("itemid");
        classname = this.getIntent().getExtras().getString("classname");
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");

        this.PrepareComponents();
        this.SetAppTitle("处理意见");

        this.btn_TopRightButton.setText("完成");
        this.btn_TopRightButton.setVisibility(View.VISIBLE);
        this.btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The shared value replaces whatever the intent or the result-table click set, so
                // the flag is current when the finish logic runs.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (iszhaopian == true) {
                    // Empty or null genrenkpiid leads to the KPI question instead of a submission.
                    // "".equals(null) is false, so a null value reaches the second test.
                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    } else {
                        // Disabling blocks repeated submits; getidHandler either re-enables the
                        // button or finishes the activity.
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,
                                submitid, getidHandler);
                    }
                } else {
                    // Without photos, the same KPI-or-submit choice runs only after the user
                    // confirms in this dialog; cancelling just closes it.
                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                            } else {
                                // Like the photo path, this path disables the button and shows
                                // the loading dialog before submitting.
                                btn_TopRightButton.setEnabled(false);
                                newshowProgressDialog("数据提交中请稍等");
                                RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,
                                        submitid, getidHandler);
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

        });

        jieguojilubiao_text = (TextView) this
                .findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the screen opens, so tvSecond allows a transfer for the rest of this
                // activity's life unless a finish click rereads "false".
                biluOk = "true";
                // 创建一个Intent对象
                Intent myIntent = new Intent(
                        Shipinxiaoshou_four_Activity.this,
                        Shipinxiaoshou_jianchajieguo_Activity.class);
                // Shares request code 1 with the record screen, so its result also goes through
                // case 1.
                startActivityForResult(myIntent, 1);
            }
        });

        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);

        TVshangchuan=(TextView) this.findViewById(R.id.shangchuan);
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both branches start ShiPinXiaoShouRecordActivty with the same extras under
                // request code 1. For example, itemid "9" and "3" produce identical intents.
                if (itemid.equals("9")) {
                    // 创建一个Intent对象
                    Intent myIntent = new Intent(
                            Shipinxiaoshou_four_Activity.this,
                            ShiPinXiaoShouRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    // 创建一个Intent对象
                    Intent myIntent = new Intent(
                            Shipinxiaoshou_four_Activity.this,
                            ShiPinXiaoShouRecordActivty.class);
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
                // Only the literal "false" shows the warning and turns the hint red; any other
                // value, including the intent default "", goes on to the confirmation.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // 任务添加跳转方法
                    new AlertDialog.Builder(Shipinxiaoshou_four_Activity.this)
                            .setTitle("提醒").setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // add_task runs only after the non-cancelable confirmation is
                                    // accepted.
                                    add_task();
                                }
                            }).setNegativeButton("否", null).show();
                }
            }
        });

        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 创建一个Intent对象
                Intent myIntent = new Intent(
                        Shipinxiaoshou_four_Activity.this,
                        XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                // Started without a request code, so this screen returns nothing to
                // onActivityResult.
                startActivity(myIntent);
            }
        });

        // Read after the listeners are set; it is only used once the user has clicked something.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),
                "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips every case, and only the trailing submitID reread runs.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Reads the lowercase key "biluok". getExtras() is assumed non-null for a
                    // result of this code.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(
                            getApplicationContext(), "submitID");
                    // Returning skips the KPI block below, which is why submitID is reread here
                    // rather than at the end.
                    return;
                // Falls through to the KPI block; this is the result of postkpidata's selection
                // screen.
                case 2:
                    break;
                // Also falls through to the KPI block. A photo result without a "zhibiaodata"
                // extra leaves zhibiaodata null, so nothing is submitted.
                case 90:
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian=true;
                    }
                    break;
                default:
                    // Any other request code only refreshes submitID and skips the KPI block.
                    submitid = (String) GlobalData.getSharedData(
                            getApplicationContext(), "submitID");
                    return;
            }
            // The ternary guards against a result with no extras before the "zhibiaodata" lookup.
            singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null
                    : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
            if (zhibiaodata != null) {
                // Same guard as the finish button: it stays disabled until getidHandler reports
                // back.
                btn_TopRightButton.setEnabled(false); // 完成键为不可点
                newshowProgressDialog("数据提交中请稍等");
                Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                neirongtijiao.unit_name = singleUnitInfo.unit_name;
                neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
                neirongtijiao.unit_address = singleUnitInfo.unit_address;
                neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
                neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
                // Uses submitid as read before this result, since the reread happens after this
                // block.
                neirongtijiao.real_checkid = submitid;
                neirongtijiao.unit_company_code= singleUnitInfo.unit_company_code;
                neirongtijiao.unit_phone_num= singleUnitInfo.unit_phone_num;
                neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
                // Routing the reply to getidHandler gives the KPI submission the same completion
                // and failure handling as a direct submit.
                neirongtijiao.dataHandler = getidHandler;
                neirongtijiao.RunDataAsync();
            }
        }
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),
                "submitID");
    }

    /**
     * 添加任务函数
     */
    private void add_task() {
        // The dialog is shown before the user-number check, so the "0" branch has to dismiss it
        // itself.
        showProgressDialog();
        // The user number must not be "0" before a task is built; the progress dialog is already
        // showing when the toast appears, and this branch dismisses it.
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交",
                    Toast.LENGTH_LONG).show();
        } else {
            // The task is built and sent off the UI thread. The outcome reaches the UI only
            // through a Message to addtaskHandler.
            new Thread(new Runnable() {
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // Maps itemid to a task subtype: 1–5 give "6", 6–7 give "7", 8 gives "11", 9
                    // gives "17" and 10 gives "6". For example, itemid "7" yields class_sub_id
                    // "7". Values outside 1–10 leave class_sub_id unassigned here.
                    int nClassId = Integer.parseInt(itemid);
                    // 根据检查类别确定任务子类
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
                       getSelectChargeDetail.class_sub_id ="6";
                    }

                    JSONArray jsArray = new JSONArray();

                    // Runs once, so str_units is a JSON array holding a single unit object.
                    for (int i = 0; i < 1; i++) {
                        JSONObject js = new JSONObject();
                        try {
                            js.put("unit_name",
                                    singleUnitInfo.unit_name);
                            js.put("unit_corperator",
                                    singleUnitInfo.unit_corperator);
                            js.put("unit_address",
                                    singleUnitInfo.unit_address);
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
                            // The append is inside the try, so if a put throws, this unit is left
                            // out and the array is sent empty.
                            jsArray.put(js);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    // The single-unit fields are blanked, so the unit data travels only inside
                    // str_units.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    boolean bRet = getSelectChargeDetail.RunJsonData();

                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet) {
                        msg.what = 0;
                        // The task id is attached to the message, but addtaskHandler does not read
                        // obj.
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
     * The left button opens KPI selection (request 2), and the right button leads to a second
     * dialog that confirms finishing. The close button only dismisses.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, queding,
                quxiao, new MyDialog.DialogClickListener() {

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
        });
        dialog.show();
    }

    /**
     * The left button completes the check without any server submission: it broadcasts the
     * RiChangCheckDocsManage action, resets the shared "biluOk" to "false" and finishes. The other
     * buttons just dismiss.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, queding,
                quxiao, new MyDialog.DialogClickListener() {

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
                GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                        "false");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开KPI指标选择页面
     */
    public void postkpidata() {
        // The "getzhibiaoflag" extra is passed to the selection screen, and request code 2 sends
        // its result into the zhibiaodata block of onActivityResult.
        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    private void showProgressDialog() {
        // A new dialog is created on every call, and the field is overwritten. addtaskHandler
        // dismisses whichever one the field holds.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // 调用setButton()添加到进度对话框的按钮
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling hides the dialog only; the background thread keeps running and
                // addtaskHandler still reports its result.
                progressDialog.cancel();
            }
        });

        progressDialog.show();
    }

    /**
     * 弹窗
     */
    private void tanchuang() {
        // Offers the same three outcomes as the MyDialog pair: finish without submitting, open KPI
        // selection, or cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1
                        .setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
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

    /**
     * Each call replaces progressDialogs, so closeProgressDialog closes only the latest dialog.
     */
    public void newshowProgressDialog(String message) {
        progressDialogs = createLoadingDialog(this, message);
        progressDialogs.show();
    }

    @Override
    public void setProgressMessage(String msg) {
        // The text is updated only while the dialog is showing; otherwise the message is dropped.
        if (progressDialogs != null && progressDialogs.isShowing()) {
            TextView tvmsg = (TextView) progressDialogs
                    .findViewById(ResourceUtils.getId(this, "tipTextView"));
            tvmsg.setText(msg);
        }
    }

    @Override
    public void closeProgressDialog() {
        // The null check covers a response that arrives before any loading dialog was made.
        if (progressDialogs != null) {
            progressDialogs.dismiss();
        }
    }

    /**
     * Static, and it touches no activity state; the caller must show the returned dialog.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // 首先得到整个View
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        // 获取整个布局
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        // 页面中的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 页面中显示文本
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // The animation starts before the dialog is shown, so it is already running when the view
        // appears.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        // 创建自定义样式的Dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 是否可以点击对话框外部消失
        loadingDialog.setCanceledOnTouchOutside(false);
        // 是否可以按“返回键”消失
        loadingDialog.setCancelable(true);
        // 设置布局
        loadingDialog.setContentView(layout,new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The dialog closes with the back key but not with an outside touch. The inner dialog_view
        // layout is the content, sized explicitly because the view was inflated without a parent.
        return loadingDialog;

    }



}
