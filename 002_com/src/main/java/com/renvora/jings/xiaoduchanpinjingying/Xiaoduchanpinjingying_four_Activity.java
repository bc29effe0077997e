/*
 * Runs the screen that finishes one check of the unit passed in the "company" extra: its rows open
 * the check record, the results record, the evidence photo upload and the on-site photo list, and
 * the top-right Done button closes the check. On Done, missing photos must be confirmed first.
 * Then either the KPI dialogs run or RichangJianChaZBTiJiao.SubmitUpData submits at once, and
 * getidHandler broadcasts the completion and closes the screen. The transfer row builds an
 * enforcement task on a worker thread with sgyAddTaskMon and reports back through addtaskHandler.
 * The "biluOk" and "submitID" values in GlobalData's shared store tie this screen to the record
 * screens it opens, so both are reread after those screens return.
 */
package com.renvora.jings.xiaoduchanpinjingying;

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
 * Nearly every handler reads singleUnitInfo fields with no null check, so callers must start this
 * activity with a "company" extra and with extras holding "itemid" and "classname".
 */
public class Xiaoduchanpinjingying_four_Activity extends AbstractCwdtActivity {
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Only the exact text "false" blocks the transfer to enforcement; an empty value or "true"
     * lets it through.
     */
    private String biluOk = "";
    private TextView tvFirst, tvSecond, tvEight, TVtishi, TVshangchuan;
    private TextView tvThird, tvFourth, tvFitth, tvSixth, tvSeventh, jieguojilubiao_text,zhizuojianchabaogao,zhizuojianchabiao;
    /**
     * Becomes true only when the evidence upload screen returns extras under request 90; while
     * false, Done asks for confirmation before continuing.
     */
    private boolean iszhaopian = false;

    /**
     * 企业信息
     */
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Loading dialog for the enforcement-task flow only; closeProgressDialog does not touch it, so
     * that flow dismisses it itself in addtaskHandler.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Custom loading dialog shown during submissions and closed by closeProgressDialog when
     * getidHandler receives a reply.
     */
    private Dialog progressDialogs = null;
    /**
     * Category number from the intent; add_task parses it with Integer.parseInt, so it must hold
     * decimal digits when the transfer runs.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Check id read from the shared "submitID" entry; it is reread after every returned activity
     * so it matches what the record screens saved.
     */
    private String submitid = "";
    boolean isweifa;
    public String ads;

    /**
     * Hands the file to Tools.UpLoadRes; the returned flag is fixed at true and carries no upload
     * outcome.
     */
    public boolean SendItemInfo(String filename, String type, String docid, String txt_file, String file, File bitmap) {
        boolean bRet = true;
        Tools.UpLoadRes(filename, type, docid, txt_file, file, bitmap);
        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);
        // The unit record is taken from the intent as a Serializable and shared with every screen
        // launched from here.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // The extra sets the starting value; when it is absent biluOk stays "", which does not
        // block the transfer row.
        String value = getIntent().getStringExtra("biluOk");
        if (value != null) {
            biluOk = value;
        }
        // The evidence upload screen is opened for a result under request code 90, which
        // onActivityResult uses to mark photos as uploaded.
        linearLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Xiaoduchanpinjingying_four_Activity.this, richangzhengjuImageListActivity.class);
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
        btn_TopRightButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The shared store overrides the intent value here, so a flag saved by a record
                // screen wins when Done is pressed.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                /**
                 * 是否上传了照片，没有则弹出提示
                 */
                if (iszhaopian) {
                    // "".equals is tested first because it returns false for null rather than
                    // throwing; either an empty or a null genrenkpiid sends the user through the
                    // KPI dialog instead of a direct submit.
                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    } else {
                        // Disabling the button stops a second submit while the request runs;
                        // getidHandler enables it again if the reply reports failure.
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                } else {
                    // Without photos the same KPI-or-submit choice runs, but only after the user
                    // confirms; cancelling leaves the screen unchanged.
                    new AlertDialog.Builder(Xiaoduchanpinjingying_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？")

                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // 点击“确认”后的操作
                                    if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");

                                    } else {
                                        // On this confirmation path, too, the button is disabled
                                        // and the loading dialog shown before submitting.
                                        btn_TopRightButton.setEnabled(false);
                                        newshowProgressDialog("数据提交中请稍等");
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);

                                    }
                                }
                            })

                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                }
            }
        });
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);//检查记录表
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);//结果移交
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // The results record screen uses request code 1, the same as the check record, so its
        // reply also passes through case 1 in onActivityResult.
        jieguojilubiao_text.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Opening the results record sets the local flag to "true" at once, which unblocks
                // the transfer row until Done reloads the flag from the shared store.
                biluOk = "true";
                Intent myIntent = new Intent(Xiaoduchanpinjingying_four_Activity.this, Xiaoduchanpinjingying_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);//现场图片
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);


        // Both branches start the check record screen with the same extras under request 1;
        // "unit_id" is always "0" here.
        tvFirst.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(Xiaoduchanpinjingying_four_Activity.this, XiaoduchanpinjingyingRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(Xiaoduchanpinjingying_four_Activity.this, XiaoduchanpinjingyingRecordActivty.class);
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

        tvSecond.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // When the record is missing, the hint line turns red and tells the user to make
                // the check record first.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");

                } else {
                    // setCancelable(false) means the user must pick yes or no; only yes starts
                    // add_task.
                    new AlertDialog.Builder(Xiaoduchanpinjingying_four_Activity.this).setTitle("提醒").setMessage("确定转入执法办案模块？").setCancelable(false).setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            add_task();
                        }
                    }).setNegativeButton("否", null).show();
                }
            }
        });
        tvSeventh.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // On-site photos are opened with startActivity, so nothing from that screen comes
                // back to onActivityResult.
                Intent myIntent = new Intent(Xiaoduchanpinjingying_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Reading the shared check id last gives submitid its starting value before any child
        // screen has returned.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

        }


        /**
         * Dispatches on the request code only when data is present, and rereads the shared check
         * id in every case. For example, request 90 with extras but no "zhibiaodata" marks photos
         * as uploaded, falls into case 2, finds no indicator data and stops without submitting.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (data != null) {
                {
                    switch (requestCode) {

                        case 1:
                            // Case 1 calls getExtras() without a null test, so the record screens
                            // must return a result Intent that carries extras.
                            if(data.getExtras().getBoolean("biluok")){
                                TVtishi.setTextColor(Color.RED);
                                TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                            };
                            // Stores the message text returned by the record screen in the public
                            // ads field.
                            ads = data.getExtras().getString("msgContent");
                            submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                            break;
                        case 90:
                            if (data != null && data.getExtras() != null) {
                                Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                                TVshangchuan.setText("现场照片已上传");
                                TVshangchuan.setTextColor(Color.BLUE);

                                iszhaopian = true;
                            }
                            // falls through to the indicator check below
                        case 2:
                            // getExtras() is tested first because request 90 can fall through here
                            // with an Intent that has no extras.
                            singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                            if (zhibiaodata != null) {
                                // The same guard as the Done button applies: the button stays
                                // disabled until getidHandler reports a failure.
                                btn_TopRightButton.setEnabled(false);
                                newshowProgressDialog("数据提交中请稍等");
                                // The unit fields, the current check id and the chosen personal
                                // indicator id are copied into the post object, which runs
                                // asynchronously and replies to getidHandler.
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
                        default:
                            submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                            break;
                    }
                }
            }
            // Runs even when data is null, such as after a cancelled child screen, so submitid
            // always reflects the latest shared value.
            submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        }


        /**
         * Receives the result of add_task's worker thread on the main thread. what 0 broadcasts
         * the CheckDocsManage action, then shows a notice that closes this screen when confirmed;
         * what 1 only removes the loading dialog and shows no message.
         */
        private Handler addtaskHandler = new Handler() {


            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Intent myIntent1 = new Intent();
                        myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                        sendBroadcast(myIntent1);
                        new AlertDialog.Builder(Xiaoduchanpinjingying_four_Activity.this)
                                .setTitle("提示")
                                .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();

                        break;
                    case 1:
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        break;
                }
            }
        };
        /**
         * Shared reply handler for both SubmitUpData and Post_JiXiao_CheckUnit. The loading dialog
         * is closed first whatever the outcome, and a non-zero arg1 means the call failed.
         */
        private Handler getidHandler = new Handler() {
            public void handleMessage(Message msg) {
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    // A non-"0" object is the success result. When it is "0", the loading dialog
                    // is closed and the Done button is enabled again. With arg1 of 0, obj must not
                    // be null.
                    if (!msg.obj.equals("0")) {


                        // The broadcast tells the RiChangCheckDocsManage listener that this check
                        // is complete before the screen closes.
                        Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);

                        // Resetting the shared flag to "false" means the next check starts with
                        // the transfer row blocked until a record is made.
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                        Tools.ShowToast(getApplicationContext(), "检查完成");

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

        /**
         * 增加执法
         */
        private void add_task() {
            // The dialog is shown before the user check, so the "0" branch must dismiss it again
            // itself.
            showProgressDialog();
            String aa = (Const.curUserInfo.UserNo);
            Log.d(LogTag, "启动获取企业信息线程");


            // A user number of "0" stops the flow on the main thread and sends nothing to the
            // server.
            if (aa.equals("0")) {
                Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } else {
                // The blocking RunJsonData call runs off the main thread; its result goes back
                // through addtaskHandler, which was created with the activity and so runs on the
                // main thread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                        getSelectChargeDetail.set_type = "0";
                        getSelectChargeDetail.task_source_id = "1";
                        getSelectChargeDetail.task_special = "1";
                        getSelectChargeDetail.task_content = "";
                        String aa = (Const.curUserInfo.UserNo);
                        getSelectChargeDetail.task_createor_id = aa.toString();
                        // itemid maps to class_sub_id: 1 to 5 give "6", 6 and 7 give "7", 8 gives
                        // "11", 9 gives "17" and 10 gives "6". For example, itemid "9" sends "17",
                        // and any other number leaves class_sub_id at the value sgyAddTaskMon
                        // already holds.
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
                        // The unit is sent as a one-element JSON array in str_units. If a put
                        // throws, the object is never added and the array goes out as "[]".
                        JSONArray jsArray = new JSONArray();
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
                        // The single-unit fields are blanked because the unit details already
                        // travel inside str_units.
                        getSelectChargeDetail.unit_name = "";
                        getSelectChargeDetail.unit_corperator = "";
                        getSelectChargeDetail.unit_address = "";
                        getSelectChargeDetail.moni_keshi_id = "";
                        getSelectChargeDetail.unit_reg_code = "";
                        getSelectChargeDetail.unit_company_code = "";
                        getSelectChargeDetail.unit_phone_num = "";
                        // A true result posts what 0 with the new task id in obj; false posts what
                        // 1.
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
         * Opens the custom two-button dialog with the given texts. The left button opens the
         * indicator picker, the right button moves on to the finish confirmation, and the close
         * button only dismisses it.
         */
        private void Mydialog_isKPI(String num, String queding, String quxiao) {
            MyDialog myDialog1 = new MyDialog(this, R.style.MyDialog, num, queding, quxiao, new MyDialog.DialogClickListener() {

                @Override
                public void onRightBtnClick(Dialog dialog) {
                    // The finish confirmation is shown before this dialog is dismissed, so the
                    // user never sees the screen without a dialog in between.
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
            myDialog1.show();
        }

        /**
         * Its left button completes the check without a server submit: it broadcasts the
         * RiChangCheckDocsManage action, resets the shared "biluOk" to "false" and closes the
         * screen. The right and close buttons only dismiss the dialog.
         */
        private void Mydialog_isFinshi(String num, String queding, String quxiao) {
            MyDialog myDialog1 = new MyDialog(this, R.style.MyDialog, num, queding, quxiao, new MyDialog.DialogClickListener() {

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
                    finish();

                    dialog.dismiss();
                }

                @Override
                public void onguanbiBtnClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            myDialog1.show();
        }

        /**
         * The indicator picker opens under request 2 with "getzhibiaoflag" set to "1"; the
         * "zhibiaodata" it returns is handled in case 2 of onActivityResult.
         */
        public void postkpidata() {
            Intent intent = new Intent(Xiaoduchanpinjingying_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
            intent.putExtra("getzhibiaoflag", "1");
            startActivityForResult(intent, 2);
        }

        /**
         * The "后台执行" button and the back key only cancel the dialog; the worker thread keeps
         * running and addtaskHandler still handles its result.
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
         * Offers three choices: finish without a submit, open the indicator picker, or cancel.
         */
        private void tanchuang() {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    Xiaoduchanpinjingying_four_Activity.this); // 先得到构造器

            builder.setTitle("提示"); // 设置标题
            builder.setMessage("是否加入KPI指标库?"); // 设置内容

            builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                    dialog.dismiss(); // 关闭dialog

                }
            });

            builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {


                @Override
                public void onClick(DialogInterface dialog, int which) {
                    postkpidata();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            // 参数都设置完成了，创建并显示出来
            builder.create().show();

        }

        // 自定义样式的加载框
        public void newshowProgressDialog(String a) {
            // Each call builds a new loading dialog and keeps it in progressDialogs, which
            // closeProgressDialog later dismisses.
            progressDialogs = createLoadingDialog(this, a);

            progressDialogs.show();

        }

        /**
         * The text changes only while the loading dialog is showing; the view is found by its
         * resource name through ResourceUtils.
         */
        @Override
        public void setProgressMessage(String msg) {
            if (progressDialogs != null && progressDialogs.isShowing()) {
                TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(this, "tipTextView"));
                tvmsg.setText(msg);
            }
        }

        /**
         * 关闭
         */
        @Override
        public void closeProgressDialog() {
            // Only the custom loading dialog is closed here; progressDialog from the task flow is
            // left alone.
            if (progressDialogs != null) {
                progressDialogs.dismiss();
            }
        }

        /**
         * Inflates the loading layout, starts the spinning animation on its image and sets the tip
         * text. The result can be closed with the back key but not by touching outside, and its
         * content is sized to fill the dialog window.
         */
        public static Dialog createLoadingDialog(Context context, String a) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
            ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
            TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);// 加载动画
            spaceshipImage.startAnimation(hyperspaceJumpAnimation);
            tipTextView.setText(a);// 设置加载信息

            Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
            return loadingDialog;


        }
    }
