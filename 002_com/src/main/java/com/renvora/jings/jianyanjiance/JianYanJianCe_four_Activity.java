/*
 * Runs the last step of a market check for one company, which it receives as a serialized
 * singleAddCheckUnits under the "company" extra, together with itemid, classname and isweifa.
 * Buttons open record, report, photo and KPI screens for result, and onActivityResult feeds their
 * answers back into the iszhaopian, ads and genrenkpiid state. Finishing is blocked while the
 * shared value "biluOk" reads "false". Otherwise the screen submits the KPI data through
 * RichangJianChaZBTiJiao, whose reply goes to getidHandler, or it first asks through dialogs. A
 * second path, add_task, builds a task request on a worker thread and reports back through
 * addtaskHandler.
 */
package com.renvora.jings.jianyanjiance;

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

public class JianYanJianCe_four_Activity extends AbstractCwdtActivity {

    /**
     * Hands the arguments to Tools.UpLoadRes unchanged. The return value is fixed at true and does
     * not depend on what that call does.
     */
    public boolean SendItemInfo(String ActionOrControl_App, String Action, String ControlID, String MethodName, String cparams, File fileInfo) {
        boolean bRet = true;
        Tools.UpLoadRes(ActionOrControl_App, Action, ControlID, MethodName, cparams, fileInfo);
        return bRet;
    }

    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView jieguojilubiao_text;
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
    private TextView TVshangchuan;
    private TextView TVtishi;
    /**
     * Caches the shared value "biluOk", read fresh on each click. Only the exact string "false"
     * blocks finishing or moving the task to enforcement.
     */
    private String biluOk = "";
    /**
     * Becomes true only when the photo screen (request 90) returns with extras. It decides whether
     * the finish button first asks to confirm finishing without photos.
     */
    private boolean iszhaopian = false;
    private singleAddCheckUnits singleUnitInfo = null;
    public ProgressDialog progressDialog = null;
    /**
     * Compared with "9" to choose the record screen and its extras, and parsed as an int in
     * add_task to pick the task sub-class.
     */
    private String itemid = "";
    private String classname = "";
    private String submitid = "";
    boolean isweifa;
    /**
     * Filled from the "msgContent" extra returned by request 11. It is passed on only by the
     * report button, when itemid is not "9", and is null until that result arrives.
     */
    public String ads;

    /**
     * Created as a field during construction, so it handles messages on the thread that built the
     * activity. It receives the single message posted by the add_task worker: what 0 means the
     * task was created and what 1 means it failed.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    //发送广播，通知其他的部分来更新对应的数据
                    Intent myIntent1 = new Intent();
                    // The action comes from CheckDocsManage. The KPI-submit and finish paths below
                    // broadcast RiChangCheckDocsManage's action instead.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    JianYanJianCe_four_Activity.this.sendBroadcast(myIntent1);
                    // The activity closes only when this dialog's button is pressed, so the user
                    // sees the confirmation before the screen goes away. msg.obj (the returned
                    // task id) is not read here.
                    new AlertDialog.Builder(JianYanJianCe_four_Activity.this)
                            .setTitle("提示").setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                // On failure the progress dialog is closed and nothing else happens. No message is
                // shown and the screen stays open.
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Receives the result of RichangJianChaZBTiJiao.SubmitUpData from the finish button and from
     * request code 2. The progress dialog is dismissed first in every case.
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // arg1 == 0 is the success path. Even then, an obj of "0" closes only the progress
            // dialog, enables the finish button again and keeps the screen open with nothing
            // shown. Any other arg1 enables the finish button again so the user can retry.
            if (msg.arg1 == 0) {

                if (!msg.obj.equals("0")) {
                    Tools.ShowToast("成功加入指标库！");
                    //发送广播，通知其他的部分来更新对应的数据
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    JianYanJianCe_four_Activity.this.sendBroadcast(myIntent1);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    // Resets the gate to "false", so the next check must produce its record again
                    // before it can be finished.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }


        }
    };

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.jianyanjiance_four);
        // Every button handler and submit path reads singleUnitInfo, so it must be set before any
        // click can occur.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");

        // Opens the evidence photo screen with request code 90. Only a result carrying extras
        // marks the photos as uploaded.
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(
                        JianYanJianCe_four_Activity.this,
                        richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });
        // getExtras() is used directly, so the starting intent is expected to carry extras. A
        // missing isweifa reads as false.
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // Finish flow: blocked while biluOk is "false". With photos, it submits right away if a
        // KPI id is already set, otherwise it asks about the KPI library. Without photos, it first
        // asks the user to confirm finishing without them, then follows the same KPI branch.
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    if (iszhaopian) {
                        // The KPI id counts as present only when it is neither null nor empty.
                        // Both cases fall through to the KPI question dialog.
                        if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                            // Like the no-photo branch below, this path disables the button and
                            // shows a progress dialog before submitting.
                            btn_TopRightButton.setEnabled(false);
                            showProgressDialog();
                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                        } else {
                            Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                        }
                    } else {
                        new AlertDialog.Builder(JianYanJianCe_four_Activity.this)
                                .setTitle("提示").setMessage("任务完成前，确认不上传证据照片？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                            btn_TopRightButton.setEnabled(false);
                                            showProgressDialog();
                                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                        } else {
                                            Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                        }
                                    }

                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }

                }
            }
        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);

        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // Opens the result screen with request code 11 and no extras. That result alone sets the
        // "check done" hint and the ads text.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(
                        JianYanJianCe_four_Activity.this,
                        JianYanJianCe_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 11);

            }
        });
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        // Both branches open JianYanJianCe_jianchajieguo_Activity with request code 1 and the same
        // extras. The only difference is that ads is added when itemid is not "9".
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(JianYanJianCe_four_Activity.this,
                                    JianYanJianCe_jianchajieguo_Activity.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);

                    startActivityForResult(myIntent, 1);
                }else {

                    Intent myIntent = new Intent(JianYanJianCe_four_Activity.this,
                            JianYanJianCe_jianchajieguo_Activity.class);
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
        // Both branches here build identical intents, so itemid does not change what this button
        // opens.
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(
                            JianYanJianCe_four_Activity.this,
                            JianYanJianCe_jianchajieguo_Activity.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(
                            JianYanJianCe_four_Activity.this,
                            JianYanJianCe_jianchajieguo_Activity.class);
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
        //检查记录表
        tvFirst.setOnClickListener(new View.OnClickListener() {
            // For itemid "9" the record is made in RiChangDianTiRecordActivty, and for any other
            // item in JianYanJianCe_jianchajieguo_Activity. Both use request code 1, which
            // onActivityResult ignores.
            public void onClick(View arg0) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(JianYanJianCe_four_Activity.this,
                                    RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(
                            JianYanJianCe_four_Activity.this,
                            JianYanJianCe_jianchajieguo_Activity.class);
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
        // Moves the check into the enforcement module. It uses the same biluOk gate as the finish
        // button, and then a non-cancelable yes/no dialog, before add_task runs.
        tvSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    new AlertDialog.Builder(JianYanJianCe_four_Activity.this).setTitle("提醒").setMessage("确定转入执法办案模块？")
                            .setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            add_task();
                        }
                    }).setNegativeButton("否", null).show();
                }


            }
        });
        // Started without a result, so returning from the on-site photo list changes nothing on
        // this screen.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(
                        JianYanJianCe_four_Activity.this,
                        XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read once, after the listeners are set up. Every later SubmitUpData call uses this
        // value, so a "submitID" change made while the screen is open is not picked up.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns without an Intent is ignored for every request code,
        // including the cancel of the KPI or photo screens.
        if (data == null)
            return;
        switch (requestCode) {
            case 11:
                // The check-done hint appears only when the result carries biluok=true. ads is
                // overwritten on every request-11 result, even when the hint is not shown.
                if (data.getExtras().getBoolean("biluok")) {

                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                }
                ads = data.getExtras().getString("msgContent");
                break;

            case 90:

                if (data == null || data.getExtras() == null) {
                    return;
                }
                // Any non-null extras count as a successful upload. No field inside them is
                // checked.
                Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                TVshangchuan.setText("现场照片已上传");
                TVshangchuan.setTextColor(Color.BLUE);
                iszhaopian = true;
                break;
            // Result of postkpidata. The chosen indicator's gerenzbid is written into
            // singleUnitInfo before submitting, so a later finish click finds genrenkpiid set and
            // skips the KPI question.
            case 2:
                singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) (data
                        .getExtras().getSerializable("zhibiaodata"));
                if (zhibiaodata != null) {
                    btn_TopRightButton.setEnabled(false);
                    showProgressDialog();
                    singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
                    RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                }
                break;
            // Request code 1, used by the record and report buttons, ends up here and is ignored.
            default:

                break;
        }
    }

    /**
     * Shows the progress dialog at once. addtaskHandler later dismisses whichever dialog
     * progressDialog refers to at that time.
     */
    private void add_task() {
        showProgressDialog();
        final String aa = Const.strUserID;
        Log.d(LogTag,  "启动获取企业信息线程");
        // Const.strUserID of "0" blocks submission. The progress dialog shown above is dismissed
        // on this path.
        if( aa.equals("0")){
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        }
        else {
            // The request runs off the UI thread. Its only way back is the one message sent to
            // addtaskHandler at the end of run().
            new Thread(new Runnable() {

                @Override
                public void run() {

                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    final String aa = Const.strUserID;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // A non-numeric itemid makes parseInt throw here, on the worker thread, before
                    // any message is sent. In that case the progress dialog stays open.
                    int nClassId = Integer.parseInt(itemid);
                    // 按检查项目编号确定任务子类别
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
                    // The loop runs exactly once, so str_units is a JSON array holding one object
                    // with the current company's fields. A JSONException drops that object and
                    // leaves the array empty.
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
                    // The unit fields on the request itself are blanked, so the company data
                    // travels only inside str_units. unit_may_code is not blanked here.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    // RunJsonData runs on this worker thread. On success strRetTaskId goes into
                    // msg.obj; on failure only what is set, to 1.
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
     * Each call builds a new dialog and replaces the field. Because it is cancelable and its
     * "后台执行" button cancels it, the user can close it while the request is still running.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.cancel();
                    }
                });
        progressDialog.show();
    }

    //自定义dialog
    private void Mydialog_isKPI(String title, String quedingStr, String quxiaoStr) {

        // The left button opens the KPI indicator picker. The right button moves on to a
        // confirm-finish dialog that skips the KPI library, and the close button only dismisses.
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title,
                quedingStr, quxiaoStr, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(final Dialog dialog) {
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
     * The left button finishes without a KPI submission: it broadcasts RiChangCheckDocsManage's
     * action, resets biluOk to "false" and closes the activity. The other two buttons only
     * dismiss.
     */
    private void Mydialog_isFinshi(String title, String quedingStr, String quxiaoStr) {

        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title,
                quedingStr, quxiaoStr, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(final Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                //发送广播，通知其他的部分来更新对应的数据
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                JianYanJianCe_four_Activity.this.sendBroadcast(myIntent1);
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
        dialog.show();
    }

    /**
     * Opens the multi-select indicator list with getzhibiaoflag "1" and request code 2. Its chosen
     * indicator comes back through onActivityResult, which then submits.
     */
    public void postkpidata() {
        Intent intent = new Intent(JianYanJianCe_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);

    }


    /**
     * A plain AlertDialog with three choices. "完成" finishes without KPI, the same steps as
     * Mydialog_isFinshi's left button. "加入" opens the KPI picker, and "取消" only dismisses.
     */
    private void tanchuang() {
        // 创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                //发送广播，通知其他的部分来更新对应的数据
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                JianYanJianCe_four_Activity.this.sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk",
                        "false");
                // finish() runs before dismiss(), so the broadcast and the biluOk reset are
                // already done when the screen starts closing.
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
