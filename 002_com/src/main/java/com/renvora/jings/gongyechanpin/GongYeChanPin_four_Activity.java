/*
 * Drives the closing step of an inspection, where the user records results, uploads evidence
 * photos and then finishes the task or turns it into an enforcement task. The shared "biluOk" flag
 * from GlobalData decides whether finishing or transferring is allowed. A photo upload result
 * (request 90) sets iszhaopian, which decides whether finishing first asks the user to confirm
 * going on without photos. Finishing submits through RichangJianChaZBTiJiao.SubmitUpData with a
 * KPI id, which is either already on singleUnitInfo or picked on the indicator screen (request 2),
 * and getidHandler handles the reply. add_task builds a task on a worker thread and reports to
 * addtaskHandler.
 */
package com.renvora.jings.gongyechanpin;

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
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyAddTaskMon;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**********************************************************************************
 * 本类，主要用于产品检查、检测处理意见。
 **********************************************************************************/

public class GongYeChanPin_four_Activity extends AbstractCwdtActivity{
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView tvEight;
    private TextView zhizuojianchabaogao, zhizuojianchabiao, jieguojilubiao_text;
    private TextView TVshangchuan;
    private TextView TVtishi;
    /**
     * Local copy of the shared "biluOk" value. It is read again on every click before it is
     * checked, so changes made by other screens are seen.
     */
    private String biluOk = "";
    /**
     * Becomes true only after the evidence screen (request 90) returns extras. When it is false,
     * finishing first asks whether to go on without evidence photos.
     */
    private boolean iszhaopian = false;
    /**
     * Taken from the launching intent and passed unchanged to each record screen.
     */
    boolean isweifa;
    private singleAddCheckUnits singleUnitInfo = null;//单个执法对象

    /**
     * Replaced by each showProgressDialog call. Both handlers dismiss whichever instance is
     * current.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Inspection class id as text. The value "9" sends record clicks to the elevator record
     * screen, and add_task parses it as an int to choose class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Loaded from the shared "submitID" value at the end of onCreate and passed to every
     * SubmitUpData call.
     */
    private String submitid = "";

    /**
     * Filled from the "msgContent" extra when request 11 returns. Only the non-"9" branch of
     * zhizuojianchabaogao forwards it.
     */
    public String ads;

    /**
     * Passes all arguments to Tools.UpLoadRes. bRet is never changed, so the method returns true
     * whatever the upload does.
     */
    public boolean SendItemInfo(String apiurl, String value1, String value2, String value3, String value4, File file) {
        boolean bRet = true;

        Tools.UpLoadRes(apiurl, value1, value2, value3, value4, file);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        // singleUnitInfo and the extras are read before any listener can fire, because every click
        // handler below uses them. getExtras() must not be null here, so the launching intent must
        // carry itemid, classname and isweifa.
        super.onCreate(myBundle);
        setContentView(R.layout.gongyechanpin_four);
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // Opens the evidence photo list for this unit's name with request code 90. When it returns
        // with extras, onActivityResult marks the photos as uploaded.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // Finish button. It is blocked while "biluOk" is "false". Otherwise it asks about missing
        // photos and about KPI, or it submits at once.
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");

                // Only the exact string "false" blocks. Any other stored value lets the user
                // continue.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(0xffff0000);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    if (iszhaopian) {
                        // "".equals is checked first, so an empty id asks about KPI. A non-empty
                        // id is submitted directly without opening the indicator picker.
                        if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                            Mydialog_isKPI("是否加入KPI指标库","是","否");
                        } else {
                            // The button is disabled so a second tap cannot submit again.
                            // getidHandler enables it again on every failure path.
                            btn_TopRightButton.setEnabled(false);
                            showProgressDialog();
                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                        }
                    } else {
                        // No photo has been uploaded in this session, so the user must confirm
                        // before the same KPI check and submit run as on the direct path.
                        new AlertDialog.Builder(GongYeChanPin_four_Activity.this)
                                .setTitle("提示")
                                .setMessage("任务完成前，确认不上传证据照片？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                            Mydialog_isKPI("是否加入KPI指标库","是","否");
                                        } else {
                                            // This path disables the button and shows progress,
                                            // like the direct path above.
                                            btn_TopRightButton.setEnabled(false);
                                            showProgressDialog();
                                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        // Starts the result screen with request 11 and no extras. Its "biluok" and "msgContent"
        // results update the hint text and ads.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent(GongYeChanPin_four_Activity.this, GongYeChanPin_jianchajieguo_Activity.class);
                startActivityForResult(mintent, 11);

            }
        });
        tvFirst = findViewById(R.id.richang_docfirst_button);
        tvSecond = findViewById(R.id.richang_docsecond_button);
        TVtishi = findViewById(R.id.textViewunitlist1);
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // For itemid "9" (for example, an elevator check) the elevator record screen
                // opens. Any other id opens the result screen, and this button alone also sends
                // ads. Request code 1 has no case in onActivityResult, so nothing returned from
                // here is read on this screen.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, GongYeChanPin_jianchajieguo_Activity.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    myIntent.putExtra("ads",ads);
                    startActivityForResult(myIntent, 1);
                }

            }
        });
        zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
        // Same routing as zhizuojianchabaogao, but ads is not forwarded.
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, GongYeChanPin_jianchajieguo_Activity.class);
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
        tvSeventh = findViewById(R.id.richang_docseventh_button);
        TVshangchuan = findViewById(R.id.shangchuan);
        // Same routing and extras as zhizuojianchabiao, with request code 1.
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, GongYeChanPin_jianchajieguo_Activity.class);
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
                // The enforcement transfer uses the same "biluOk" check as the finish button.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");

                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(0xffff0000);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // The dialog cannot be cancelled, so the user must choose "是" or "否". Only "是"
                    // starts add_task.
                    new AlertDialog.Builder(GongYeChanPin_four_Activity.this)
                            .setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    add_task();
                                }
                            })
                            .setNegativeButton("否", null)
                            .show();
                }

            }
        });
        // Opens the on-site photo list with startActivity, so no result comes back and iszhaopian
        // is not set.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(GongYeChanPin_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read after the listeners are set. No click can run before onCreate returns, so submitid
        // is always set when a submit happens.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

    }
    /***********     接收活动返回结果   **************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent is ignored for every request code, so pressing back on a child screen
        // changes nothing here.
        if(data != null) {
            switch (requestCode) {
                case 2:
                    // Request 2 is the indicator picker started by postkpidata. The picked
                    // gerenzbid is stored as genrenkpiid before the submit. If no zhibiaodata
                    // comes back, nothing is submitted and the finish button stays enabled.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                    break;
                case 11:
                    // A "biluok" value of true only changes the hint. The shared "biluOk" flag is
                    // not written here.
                    boolean bilu = data.getExtras().getBoolean("biluok");
                    if (bilu == true) {
                        TVtishi.setTextColor(0xffff0000);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    break;
                case 90:
                    // Any non-null extras count as a successful upload. No field inside them is
                    // checked.
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    break;
            }
        }
    }

    /**
     * Shows progress before checking the user id, so both branches below must dismiss it.
     */
    private void add_task() {
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user id of "0" means no logged-in user is available, so no task is created and the
        // progress dialog is closed.
        if (aa.equals("0")) {
            if (progressDialog != null)
                progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            Thread tt = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The task request is built and sent on a worker thread, so the network call
                    // runs off the UI thread. The result is handed back through addtaskHandler.
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.strUserID;
                    getSelectChargeDetail.task_createor_id = aa.toString();

                    // Maps the class id to class_sub_id. For example, itemid "3" gives "6", "7"
                    // gives "7", "8" gives "11", "9" gives "17" and "10" gives "6". Any other
                    // number leaves class_sub_id as it was.
                    int nClassId = Integer.parseInt(itemid);
                    if (nClassId >= 1 && nClassId <= 5) {
                        getSelectChargeDetail.class_sub_id = "6";
                    } else if (nClassId >= 6 && nClassId <= 7) {
                        getSelectChargeDetail.class_sub_id = "7";
                    } else if (nClassId == 8) {
                        getSelectChargeDetail.class_sub_id = "11";
                    } else if (nClassId == 9) {//电梯安全隐患 17
                        getSelectChargeDetail.class_sub_id = "17";
                    }
                    if(nClassId == 10){
                        getSelectChargeDetail.class_sub_id = "6";
                    }

                    JSONArray jsArray = new JSONArray();
                    // Runs once and wraps the single unit into a one-element JSON array. If put
                    // throws, the error is printed and the array stays empty.
                    for (int i = 0; i < 1; i++) {
                        JSONObject js = null;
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
                    // Unit details travel only inside str_units. The matching flat fields are then
                    // set to empty strings.
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";
                    // A result of true sends what 0 with the returned task id as obj. A result of
                    // false sends what 1.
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
            });
            tt.start();
        }

    }

    /**
     * The Handler is created with the activity, so these messages are handled on the UI thread,
     * where dialogs and toasts can be shown.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // On success, a CheckDocsManage broadcast is sent and the screen closes only after
                // the user confirms the dialog. The task id in msg.obj is not read.
                case 0:
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Intent myIntent = new Intent();
                    myIntent.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);

                    new AlertDialog.Builder(GongYeChanPin_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                case 1:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Tools.ShowToast("转入执法模块失败！");
                    break;
            }
        }
    };
    /********    提交指标获取id返回数据  ********/
    private Handler getidHandler = new Handler(){
        // Receives the reply from RichangJianChaZBTiJiao.SubmitUpData. arg1 carries the status and
        // obj carries the returned id as text.
        public void handleMessage(android.os.Message msg){
            if(progressDialog != null)
                progressDialog.dismiss();
            // Success requires both arg1 0 and a returned id other than "0". With arg1 0 and id
            // "0", the button is re-enabled and a failure message is shown.
            if(msg.arg1 == 0){
                if(!msg.obj.equals("0")){
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent = new Intent();
                    myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    // Resetting the flag to "false" means the next inspection must build its
                    // record table again before it can be finished or transferred.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                }else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            }else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    /**
     * Each call makes a new cancelable dialog. The "后台执行" button and cancelling only close the
     * dialog. The running work continues, and its handler still reacts when the work ends.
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
     * Left button opens the indicator picker, whose result submits through request 2. Right button
     * moves to a confirmation for finishing without KPI. The close button only dismisses.
     */
    private void Mydialog_isKPI(String title,String queding,String quxiao){
        new MyDialog(GongYeChanPin_four_Activity.this,
                R.style.MyDialog,title,queding,quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                postkpidata();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                Mydialog_isFinshi("是否确定完成","确定","取消");
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirming here finishes the task locally with no SubmitUpData call. It sends the
     * RiChangCheckDocsManage broadcast, resets "biluOk" to "false" and closes the screen.
     */
    private void Mydialog_isFinshi(String title,String queding,String quxiao) {
        new MyDialog(GongYeChanPin_four_Activity.this,
                R.style.MyDialog,title,queding,quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent = new Intent();
                myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Opens the indicator list with "getzhibiaoflag" set to "1" and request code 2. The chosen
     * indicator comes back as "zhibiaodata".
     */
    public void postkpidata(){

        Intent intent = new Intent(GongYeChanPin_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag","1");
        startActivityForResult(intent, 2);

    }

    /**
     * Three-button form of the KPI question. "完成" finishes like Mydialog_isFinshi, "加入" opens the
     * indicator picker, and "取消" only dismisses.
     */
    private void tanchuang(){
        AlertDialog.Builder builder = new AlertDialog.Builder(GongYeChanPin_four_Activity.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent = new Intent();
                myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent);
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
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface arg0, int arg1){
                arg0.dismiss();
            }
        });
        builder.create().show();
    }
}
