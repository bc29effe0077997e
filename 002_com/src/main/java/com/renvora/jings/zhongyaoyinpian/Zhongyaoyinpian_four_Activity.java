/*
 * Runs the last step of an on-site check for one unit. It opens the record, report and photo
 * screens, then either completes the check, optionally tagging it with a KPI indicator, or turns
 * it into an enforcement task. The unit arrives as a serialized singleAddCheckUnits under
 * "company" and is passed to each child screen. Results come back through onActivityResult by
 * request code: 1 for the record screens, 2 for the indicator choice and 90 for the evidence
 * photos. Both completing and transferring are allowed only while the shared "biluOk" value is not
 * "false". Both submissions report through Handlers, which close the progress dialog, broadcast a
 * removal action and finish the screen.
 */
package com.renvora.jings.zhongyaoyinpian;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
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

public class Zhongyaoyinpian_four_Activity extends AbstractCwdtActivity {
    /**
     * Action string stored under this class; the broadcasts sent from this screen use the
     * constants of CheckDocsManage and RiChangCheckDocsManage instead.
     */
    public static  String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView tvFirst, tvSecond, tvThird, tvFourth, tvFitth, tvSixth, tvSeventh, tvEight, zhizuojianchabiao, zhizuojianchabaogao,TVshangchuan,TVtishi,jieguojilubiao_text;
    /**
     * Re-read from GlobalData each time the complete or transfer button is pressed, so a value
     * changed while child screens were open is seen.
     */
    private String biluOk = "";// 判断笔录是否完成
    /**
     * Becomes true only through a request-90 result; while it is false, completing first asks the
     * user to confirm going on without photos.
     */
    private boolean iszhaopian = false;//判断证据图片是否上传
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Holds the most recently created dialog: showProgressDialog replaces it on each call, and
     * both handlers dismiss whatever it holds.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Numeric class id kept as a string; "9" switches the record screens, and add_task parses it
     * to choose class_sub_id.
     */
    private String itemid = "";
    /**
     * Its final value comes from shared data at the end of onCreate, replacing the intent extra
     * read earlier; it goes with each SubmitUpData call and to the result screen.
     */
    private String submitid = "";
    private String classname = "";
    boolean isweifa;//是否已确定为违法
    /**
     * Filled from the "msgContent" extra of each request-1 result and forwarded only to
     * Zhizuojianchabaogao; it stays null until such a result arrives.
     */
    public String ads;
    //任务完成，提交给任务管理模块
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives the add_task result. It is created at field setup with the no-argument
            // Handler constructor, so it runs on the thread that builds the activity, where
            // dialogs may be shown. A what of 0 carries the new task id in obj, which is not read
            // here.
            switch (msg.what) {
                case 0: {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    //发软件广播把这个任务移走

                    Intent myIntent = new Intent();
                    // This path broadcasts CheckDocsManage's action, while the completion paths
                    // below broadcast RiChangCheckDocsManage's.
                    myIntent.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    // The screen closes only when the user confirms this dialog; the progress
                    // dialog has already been dismissed above.
                    new AlertDialog.Builder(Zhongyaoyinpian_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                }
                // A failure only closes the progress dialog, with no message, so the user can
                // press the transfer button again.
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
     * Receives SubmitUpData results; a success whose obj is not "0" closes out the task the same
     * way the confirm button of Mydialog_isFinshi does.
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed first, whatever the outcome.
            if (progressDialog != null)
                progressDialog.dismiss();
            // arg1 0 means the request itself succeeded. Within that, an obj of "0" means the
            // indicator was not added, and the screen stays open with the button enabled again.
            if (msg.arg1 == 0)//成功
            {
                if (msg.obj.equals("0")) {
                    //加入失败
                    btn_TopRightButton.setEnabled(true);
                } else {
                    Tools.ShowToast("成功加入指标库！");
                    //发软件广播把这个任务移走
                    Intent myIntent = new Intent();

                    // The broadcast, toast, reset and finish below match the no-indicator
                    // completion path in Mydialog_isFinshi.
                    myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    //归零命令
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                }
            } else {
                // Re-enabled because the complete path disabled it before submitting, so the user
                // can retry.
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");

            }
        }
    };

    /**
     * Hands every argument to Tools.UpLoadRes and returns true whatever that call does, since bRet
     * is never changed.
     */
    public boolean SendItemInfo(String _strActionUrl, String strItemId, String strSubmitId, String unitId, String bItemResult, File attfile)
    {
        boolean bRet = true;

        Tools.UpLoadRes(_strActionUrl, strItemId, strSubmitId, unitId, bItemResult, attfile);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.putongzhiji_four);
        // The unit record is read first because the click listeners below capture it; in the
        // indicator path its genrenkpiid is overwritten before submission.
        singleUnitInfo = (singleAddCheckUnits) this.getIntent().getSerializableExtra("company");
        //证据图片上传
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.zhengjushangchuan);
        // Request code 90 sends the photo screen's result to the case that sets iszhaopian and
        // changes the upload label.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });

        // itemid and classname go to the child screens, and isweifa to the record screens; the
        // submitID read here is later replaced by the shared value.
        itemid = this.getIntent().getExtras().getString(("itemid"));
        classname = this.getIntent().getExtras().getString(("classname"));
        isweifa = this.getIntent().getExtras().getBoolean("isweifa");
        submitid = this.getIntent().getExtras().getString("submitID");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any stored value other than "false" passes this check.
                biluOk = (String) (GlobalData.getSharedData(getApplicationContext(), "biluOk"));
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }else if(iszhaopian) {
                    if(singleUnitInfo.genrenkpiid.equals("")) {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }else
                    {
                        // Disabled to block a second submission; getidHandler enables it again on
                        // failure or when obj is "0".
                        btn_TopRightButton.setEnabled(false);

                        showProgressDialog();
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }

                }else {
                    // Without photos the same two branches run, but only after the user confirms;
                    // cancelling leaves every state unchanged.
                    new AlertDialog.Builder(Zhongyaoyinpian_four_Activity.this).setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(singleUnitInfo.genrenkpiid.equals("")) {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                    }else
                                    {
                                        btn_TopRightButton.setEnabled(false);

                                        showProgressDialog();
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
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
        jieguojilubiao_text=(TextView)findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // Opens the result screen with submitid, which at click time already holds the shared
        // value set at the end of onCreate, under request code 1.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, Zhongyaoyinpian_jianchajieguo_Activity.class);
                myIntent.putExtra("itemid", itemid);
                myIntent.putExtra("classname", classname);
                myIntent.putExtra("cntitle", "检查记录");
                myIntent.putExtra("company", singleUnitInfo);
                myIntent.putExtra("submitID", submitid);
                startActivityForResult(myIntent, 1);
            }
        });
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Three text views share one rule: itemid "9" opens RiChangDianTiRecordActivty,
                // any other value opens each view's own screen. All use request code 1, so their
                // results meet in the same case.
                if (itemid.equals("9")) {

                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, RiChangDianTiRecordActivty.class);// 电梯表的intent
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);// 电梯表
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);

                } else {
                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, Zhizuojianchabaogao.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    // Only this screen receives ads, the text returned by an earlier request-1
                    // result.
                    myIntent.putExtra("ads", ads);
                    startActivityForResult(myIntent, 1);
                }
            }
        });

        zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same "9" switch; any other value opens Zhizuojianchabiao.
                if (itemid.equals("9")) {

                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, RiChangDianTiRecordActivty.class);// 电梯表的intent
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);// 电梯表
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);

                } else {
                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, Zhizuojianchabiao.class);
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
        TVshangchuan= (TextView) findViewById(R.id.shangchuan);

        tvFirst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//笔录
                // Same "9" switch; any other value opens RichangCheckRecordActivity.
                if (itemid.equals("9")) {

                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, RiChangDianTiRecordActivty.class);// 电梯表的intent
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);// 电梯表
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);

                } else {
                    Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, RichangCheckRecordActivity.class);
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
        // 转入执法办案模块
        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transferring uses the same record check as the complete button.
                biluOk = (String) (GlobalData.getSharedData(getApplicationContext(), "biluOk"));
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // setCancelable(false) makes the user choose a button; only "是" starts
                    // add_task, and "否" has no listener, so it just closes.
                    new AlertDialog.Builder(Zhongyaoyinpian_four_Activity.this).setTitle("提醒")
                            .setMessage("确定转入执法办案模块？").setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                // 点击“是”按钮后触发的事件
                                public void onClick(DialogInterface dialog, int id) {
                                    add_task();
                                }

                            }).setNegativeButton("否", null)// 取消按钮事件,点击后什么都不做
                            .show();

                }
            }
        });


        // 现场照片
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without asking for a result, so viewing scene photos here never sets
                // iszhaopian.
                Intent myIntent = new Intent(Zhongyaoyinpian_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });

        // Read last, so this shared value, not the submitID extra, is what later submissions and
        // the result screen receive.
        submitid = (String) (GlobalData.getSharedData(this.getApplicationContext(), "submitID"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored, and resultCode is never checked, so only the
        // presence of data decides what runs.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Each request-1 child screen reports here. The hint changes only when biluok
                    // is true, while ads is replaced on every result and becomes null if
                    // msgContent is absent.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");

                    }
                    ads = data.getExtras().getString("msgContent");
                    break;
                case 2: {//KPI指标库回调
                    // A null zhibiaodata means no indicator was chosen, so nothing is submitted
                    // and the button stays enabled.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {

                        btn_TopRightButton.setEnabled(false);

                        showProgressDialog();
                        // The chosen indicator id is written into the shared unit object before
                        // SubmitUpData reads it.
                        singleUnitInfo.genrenkpiid=zhibiaodata.gerenzbid;
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                }
                break;
                case 90:
                    // Any result with extras counts as an upload; their contents are not
                    // inspected.
                    if (data != null && data.getExtras() != null) {

                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian=true;
            }
            break;
            default:
                break;
            }
        }
    }


    /**
     * Creates an enforcement task for the current unit on a worker thread and reports through
     * addtaskHandler; the progress dialog opens first and is closed either here or by the handler.
     */
    private void add_task() {

        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user id of "0" stops before any thread starts, closing the dialog at once.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();

                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";

                    getSelectChargeDetail.task_content = "";
                    String aa = Const.strUserID;

                    getSelectChargeDetail.task_createor_id =aa.toString();
                    // Maps itemid to class_sub_id: 1 to 5 and 10 give "6", 6 and 7 give "7", 8
                    // gives "11" and 9 gives "17", so "7" yields "7". Other numbers leave the
                    // field at whatever sgyAddTaskMon starts with. Integer.parseInt throws
                    // NumberFormatException if itemid is not a plain integer.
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

                    if (nClassId == 10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    JSONArray jsArray = new JSONArray();
                    // The loop runs once, so str_units is a JSON array holding one object that
                    // describes this unit.
                    for (int i = 0; i < 1; i++) {
                        try {
                            JSONObject js = new JSONObject();
                            js.put("unit_name", singleUnitInfo.unit_name);// 企业名称
                            js.put("unit_corperator", singleUnitInfo.unit_corperator);// 法人
                            js.put("unit_address", singleUnitInfo.unit_address);// 地址
                            js.put("moni_keshi_id",singleUnitInfo.moni_keshi_id);//模拟科室id
                            js.put("unit_reg_code",singleUnitInfo.unit_reg_code);//监管码
                            js.put("unit_company_code",singleUnitInfo.unit_company_code);//商业公司代码
                            js.put("unit_may_code",singleUnitInfo.unit_may_code);//对上电子监管码
                            js.put("unit_phone_num",singleUnitInfo.unit_phone_num);//联系电话
                            jsArray.put(js);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;

                    // The flat unit fields are blanked, so the unit's data travels only inside
                    // str_units.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code= "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";
                    // bRet decides the message: true sends what 0 with strRetTaskId, false sends
                    // what 1.
                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    Message msg = addtaskHandler.obtainMessage();

                    if (bRet) {
                        msg.what = 0; // 执行正常
                        msg.obj = getSelectChargeDetail.strRetTaskId;
                    } else {
                        msg.what = 1; // 执行出错
                    }
                    msg.sendToTarget();
                }
            }).start();
        }
    }

    /**
     * Builds a new cancelable dialog on each call. Its button only cancels the dialog, so work
     * already started keeps running and its handler later dismisses a dialog that is already
     * closed.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍候");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }
    /**
     * Asks whether to add an indicator. The left button opens the indicator picker, the right
     * button moves on to the finish confirmation, and the close button only dismisses it, leaving
     * the screen as it was.
     */
    private void Mydialog_isKPI(String title,String queding,String quxiao){
        MyDialog mydlalog=new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener(){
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
        });
        mydlalog.show();
    }

    /**
     * Confirming finishes the task without any submission: broadcast, toast, reset of "biluOk" and
     * finish. The other two buttons only close the dialog.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {

        MyDialog mydlalog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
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
        });
        mydlalog.show();
    }

    /**
     * Opens DuoXuanZhiBiao_list_Activity with getzhibiaoflag "1"; request code 2 sends its choice
     * to the case that fills genrenkpiid and submits.
     */
    public void postkpidata() {

        //弹出指标选择界面
        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");

        startActivityForResult(intent, 2);


    }
    //是否加入KPI指标库

    private void tanchuang() {
        // Offers the same choice in one system dialog: the positive button ends the task like
        // Mydialog_isFinshi, the neutral button opens the indicator picker, and the negative
        // button only closes it.
        Builder builder = new Builder(Zhongyaoyinpian_four_Activity.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");

        builder.setPositiveButton("完成", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent();
                myIntent.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent);
                Tools.ShowToast(getApplicationContext(), "任务完成");

                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                dialog.dismiss();

            }
        });
        builder.setNeutralButton("加入", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                postkpidata();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }
}
