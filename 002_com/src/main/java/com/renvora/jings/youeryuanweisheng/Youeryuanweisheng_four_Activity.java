/*
 * Drives the last step of an inspection of one company, which arrives as the "company" extra along
 * with "itemid", "classname" and "isweifa". From here the user opens the record screens, uploads
 * evidence photos, moves the case into the enforcement module, and ends the inspection with the
 * top-right Done button. Child screens report back through onActivityResult using request codes 1
 * (records), 2 (indicator selection) and 90 (photos). Both submits report to getidHandler, and
 * task creation runs on a worker thread that reports to addtaskHandler. State is shared with other
 * screens through the GlobalData keys "biluOk" and "submitID"; each completion path writes "false"
 * to "biluOk" and broadcasts a completion action before finishing.
 */
package com.renvora.jings.youeryuanweisheng;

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

public class Youeryuanweisheng_four_Activity extends AbstractCwdtActivity {
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView zhizuojianchabaogao, zhizuojianchabiao, TVshangchuan , TVtishi;
    private TextView jieguojilubiao_text;
    private TextView tvFourth;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView tvEight;
    private TextView tvFitth;

    /**
     * Set to true only when the photo screen (request code 90) returns with extras. It decides
     * whether Done first asks the user to confirm finishing without evidence photos.
     */
    private boolean iszhaopian = false;

    /**
     * Company being inspected, taken from the "company" extra. Its unit_* fields are copied into
     * the indicator submit and the task payload, and its genrenkpiid decides which path Done
     * takes.
     */
    private singleAddCheckUnits singleUnitInfo = null;

    /**
     * The plain ProgressDialog is used only while a task is being created. The custom loading
     * dialog in progressDialogs covers both submits and is the one closeProgressDialog closes.
     */
    public ProgressDialog progressDialog = null;
    private Dialog progressDialogs = null;
    /**
     * Passed on to the record screen, and parsed as an int in add_task to choose class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Check record id read from the GlobalData key "submitID". It is re-read on create and after
     * every activity result, so it reflects whatever a child screen stored.
     */
    private String submitid = "";
    public String ads;
    //是否违法
    boolean isweifa;

    /**
     * Hands the upload to Tools.UpLoadRes and returns true without looking at how the upload went.
     */
    public boolean SendItemInfo(String url, String type, String fileName, String dirpath, String itemid, File file) {
        boolean bRet = true;
        Tools.UpLoadRes(url, type, fileName, dirpath, itemid, file);
        return bRet;

    }

    /**
     * 记录制作完成后设置为false
     */
    private String biluOk = "";

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // The layout is shared with another screen, so the view ids below must exist in
        // shipinxiaoshou_four.
        setContentView(R.layout.shipinxiaoshou_four);

        // Deserialized company. A missing extra leaves this null, and the click handlers
        // dereference it.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");


        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // Only a non-null extra replaces the empty initial value. The Done handler later
        // overwrites biluOk from shared data.
        String value = getIntent().getStringExtra("biluOk");
        if (value != null) {
            biluOk = value;

        }

        // Evidence-photo tile. It uses request code 90 so that onActivityResult can mark photos as
        // uploaded.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(Youeryuanweisheng_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent,
                        90);
            }
        });
        // getExtras() has to be non-null here. itemid must also hold a number, because add_task
        // parses it.
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");

        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);

        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Reloads biluOk from the shared "biluOk" key on every click, replacing both the
                // intent value and the in-memory "true" set by the result-record tile.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (iszhaopian) {
                    // With a non-empty genrenkpiid the check is submitted directly under submitid,
                    // and getidHandler receives the result. Otherwise the user is asked whether to
                    // add it to the KPI indicator library. The button is disabled so a second
                    // submit cannot start before getidHandler finishes or re-enables it.
                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    } else {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }
                } else {
                    // Without uploaded photos, the same two paths run only after the user confirms
                    // finishing without evidence; cancelling just closes the prompt.
                    new AlertDialog.Builder(Youeryuanweisheng_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                        // Like the photo path, this submit shows the progress
                                        // dialog and disables the button.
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
                            // Cancel leaves the button enabled and no submit happens.
                            dialog.dismiss();

                        }
                    }).show();


                }

            }

        });
        // 制作检查结果记录表
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);

        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

        // Sets biluOk to "true" in memory before the result-record screen opens, which unblocks
        // the enforcement transfer on tvSecond. Request code 1 sends its result to the record
        // branch of onActivityResult.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                biluOk = "true";
                Intent myIntent = new Intent(Youeryuanweisheng_four_Activity.this, Youeryuanweisheng_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);

        tvFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Either branch opens the record screen with identical extras and request code 1.
                // The company object travels along as a serializable extra.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(Youeryuanweisheng_four_Activity.this, YoueryuanweishengRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(Youeryuanweisheng_four_Activity.this, YoueryuanweishengRecordActivty.class);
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
            public void onClick(View arg0) {
                // Only the exact value "false" blocks the transfer and shows the red hint. Any
                // other value, including the empty initial value, opens the confirmation.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // The dialog cannot be cancelled, so the user has to choose. Only "是" creates
                    // a task through add_task.
                    new AlertDialog.Builder(Youeryuanweisheng_four_Activity.this)
                            .setTitle("提醒")
                            .setMessage("确定转入执法办案模块？").setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    add_task();
                                }
                            }).setNegativeButton("否", null).show();
                }
            }
        });

        // Scene photos open with startActivity, so nothing comes back through onActivityResult.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(Youeryuanweisheng_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Initial read of the check id. Child screens may change it, which is why onActivityResult
        // reads it again.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent skips every case and only refreshes submitid at the end.
        if (data != null) {
            singlezhibiaoqiyexuanzedata zhibiaodata;

            switch (requestCode) {
                // The record screen's result shows the "click Done" hint when its "biluok" flag is
                // true, and stores msgContent. The early return skips the indicator submit below.
                case 1:

                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    return;
                // The indicator screen opened by postkpidata falls through to the submit below,
                // which runs only when a "zhibiaodata" extra is present.
                case 2:
                    break;
                // Any non-null extras count as a successful photo upload. Because this case breaks
                // instead of returning, a "zhibiaodata" extra here would also be submitted.
                case 90:
                    if (data != null) {
                        if (data.getExtras() != null) {
                            Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                            TVshangchuan.setText("现场照片已上传");
                            TVshangchuan.setTextColor(Color.BLUE);
                            iszhaopian = true;
                        }

                    }

                    break;
                // Other request codes only refresh submitid and skip the indicator submit.
                default:
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    return;


            }
            // 指标选择结果（请求码2和90）提交到绩效考核
            zhibiaodata = data.getExtras() == null ? null : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
            // Builds the indicator submit from the company fields, the current submitid and the
            // chosen personal indicator id. RunDataAsync reports back to getidHandler, which
            // closes the loading dialog shown here and re-enables Done on failure.
            if (zhibiaodata != null) {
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
        }
        // Reached after a case breaks, or when no data came back.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    private void add_task() {
        // The dialog opens before the user check, so the "0" branch below has to dismiss it.
        showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        // LogTag comes from the base activity.
        Log.d(LogTag, "启动获取企业信息线程");
        // A UserNo of "0" is treated as having no logged-in user, so no task is created; the
        // progress dialog opened just above is closed in that case.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            // RunJsonData is a blocking call, so it runs off the UI thread. The outcome goes back
            // through addtaskHandler, which was created on the main thread.
            new Thread(new Runnable() {
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // Maps itemid to class_sub_id. For example, "3" gives 3, which is in 1..5, so
                    // "6"; "7" gives "7"; "8" gives "11"; "9" gives "17"; "10" gives "6". Any
                    // other number leaves class_sub_id unset, and a non-numeric itemid makes
                    // parseInt throw NumberFormatException on this thread.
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
                    // A separate if, because 10 falls outside the else-if chain above.
                    if (nClassId == 10) {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    JSONArray jsArray = new JSONArray();
                    // The loop runs exactly once and puts the single company into a one-element
                    // JSON array. If a put throws JSONException, that object is not added and the
                    // array stays empty.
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

                    // The company travels only as JSON in str_units. The per-field unit properties
                    // are then blanked so they are not also sent separately.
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

                    // what 0 carries the returned task id in obj; what 1 marks a failed request.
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
     * "Yes" opens indicator selection (request code 2), whose result arrives in onActivityResult
     * case 2. "No" goes on to the final confirmation, and the close button only dismisses.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {

        MyDialog dialog = new MyDialog(Youeryuanweisheng_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                postkpidata();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                Mydialog_isFinshi("是否确定完成", "确定", "取消");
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
     * The confirm button broadcasts RiChangCheckDocsManage's completion action and resets the
     * shared "biluOk" to "false" so the next inspection starts blocked. It then finishes without
     * submitting anything. The other two buttons only dismiss.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {

        MyDialog dialog = new MyDialog(Youeryuanweisheng_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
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
        dialog.show();
    }

    /**
     * On success it closes the progress dialog and broadcasts CheckDocsManage's completion action.
     * The screen then finishes only after the user acknowledges that a task was created. On
     * failure it just closes the dialog, with no message.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);

                    new AlertDialog.Builder(Youeryuanweisheng_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();

                                }
                            }).show();
                    break;
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;

            }
        }
    };

    /**
     * The flag "1" is passed to the multi-select indicator list. Request code 2 sends its
     * selection back to the indicator submit in onActivityResult.
     */
    public void postkpidata() {

        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * The dialog can be cancelled, and its "后台执行" button only cancels it, so the worker thread
     * keeps running. Later dismiss calls on the cancelled dialog are harmless.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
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
     * 是否加入KPI指标库的弹窗
     */
    private void tanchuang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        // "完成" runs the same completion steps as the confirm button of Mydialog_isFinshi.
        builder.setPositiveButton("完成", new android.content.DialogInterface.OnClickListener() {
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
        // "加入" opens indicator selection, the same as choosing "yes" in Mydialog_isKPI.
        builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                postkpidata();
                arg0.dismiss();
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                arg0.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * 显示自定义加载对话框
     */
    public void newshowProgressDialog(String message) {

        // Each call replaces the stored reference. setProgressMessage and closeProgressDialog act
        // only on the most recent dialog.
        progressDialogs = createLoadingDialog(Youeryuanweisheng_four_Activity.this, message);
        progressDialogs.show();

    }

    /**
     * Updates the text only while the dialog is showing. The text view is found by the resource
     * name "tipTextView" through ResourceUtils.
     */
    @Override
    public void setProgressMessage(String msg) {
        if (progressDialogs != null) {
            if (progressDialogs.isShowing()) {
                TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
                tvmsg.setText(msg);
            }
        }
    }

    /**
     * A null check is needed because the handlers call this even when no loading dialog was ever
     * created.
     */
    @Override
    public void closeProgressDialog() {
        if (progressDialogs != null) {
            progressDialogs.dismiss();
        }
    }

    /**
     * 得到自定义的progressDialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局

        // The animation starts on the image before the dialog exists, so it is already running
        // when the dialog appears.
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        // An outside touch does not close the dialog, but the back key can, because the dialog
        // stays cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        return loadingDialog;
    }

    /**
     * Shared by the direct submit and the indicator submit. arg1 0 means the request succeeded; an
     * obj of "0" then means no record was created, and the screen stays open with Done enabled
     * again.
     */
    private Handler getidHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Closes the loading dialog first, for every outcome.
            closeProgressDialog();
            if (msg.arg1 == 0) {
                if (!msg.obj.equals("0")) {
                    // Any obj other than "0" counts as a created record. The screen broadcasts
                    // completion, resets the shared "biluOk" to "false" and finishes.
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                }
            } else {
                // Any non-zero arg1 re-enables Done so the user can try again.
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }

    };
}
