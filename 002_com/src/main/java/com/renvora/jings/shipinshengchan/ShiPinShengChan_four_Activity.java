/*
 * Drives the final "处理意见" step of a single-company inspection, reading the company object, itemid,
 * classname and isweifa from the launching Intent. From here the user opens the record and report
 * screens, uploads evidence photos, moves the company into the enforcement module, or finishes the
 * task. Finishing needs the shared "biluOk" flag to differ from "false" and, when no photo was
 * uploaded, an extra confirmation. The submission then goes straight to
 * RichangJianChaZBTiJiao.SubmitUpData when the company already carries genrenkpiid; otherwise it
 * first asks about the KPI library. Results from child screens come back through onActivityResult
 * by request code (1 record, 2 KPI pick, 90 photos), while background work reports through the two
 * Handlers on the UI thread.
 */
package com.renvora.jings.shipinshengchan;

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
import android.view.View.OnClickListener;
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

public class ShiPinShengChan_four_Activity extends AbstractCwdtActivity {
    /**
     * Local copy of the shared "biluOk" flag; the finish and transfer clicks re-read it from
     * GlobalData each time instead of trusting this field.
     */
    private String biluOk = "";//判断是否制作了记录表
    /**
     * Set only in onActivityResult for request code 90; when it is false, finishing asks the user
     * to confirm that no evidence photo is uploaded.
     */
    private boolean iszhaopian = false;//判断证据照片上传
    /**
     * Company under inspection, taken from the "company" extra; every listener reads it and the
     * KPI path writes genrenkpiid into it before submitting.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    private TextView jieguojilubiao_text, tvFirst, tvSecond, tvSeventh, TVtishi, TVshangchuan;
    private TextView zhizuojianchabiao, zhizuojianchabaogao;
    /**
     * Text returned as "msgContent" by any request-code-1 screen, forwarded later to
     * Zhizuojianchabaogao as the "ads" extra.
     */
    public String ads;
    /**
     * Read from the launching Intent and passed unchanged to every record screen this activity
     * opens.
     */
    boolean isweifa;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvEight;
    private TextView tvSixth;
    private TextView tvFitth;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinshengchan_four);
        // Must be set before any click handler runs, since they all dereference singleUnitInfo
        // without a null check.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        //通过id设置点击事件
        LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.zhengjushangchuan);

        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 makes onActivityResult mark photos as uploaded whenever this
                // screen returns extras.
                startActivityForResult(myIntent, 90);

            }
        });


        // itemid selects the record screen here and the task category in add_task, where it must
        // parse as a decimal integer.
        itemid = this.getIntent().getExtras().getString("itemid");
        classname = this.getIntent().getExtras().getString("classname");
        isweifa=this.getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // Re-read on every click so a flag reset by another screen or a finished task is
                // seen; only the exact string "false" blocks finishing.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }
                else{
                    if(iszhaopian) {
                        // The empty check runs first, so a null genrenkpiid makes the condition
                        // false and falls through to the KPI prompt, just like an empty one.
                        if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                            // Disabled until getidHandler re-enables it on failure, so a second
                            // tap cannot send a duplicate submission.
                            btn_TopRightButton.setEnabled(false);
                            showProgressDialog();
                            // Uses submitid, read at the end of onCreate; the outcome arrives
                            // asynchronously in getidHandler, which also dismisses the progress
                            // dialog.
                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                        } else {
                            Mydialog_isKPI("是否加入KPI指标库","是","否");

                        }
                    }else{
                        // No photo uploaded yet: the same submit-or-ask-KPI branch runs only after
                        // the user confirms; "取消" just closes the dialog.
                        new AlertDialog.Builder(ShiPinShengChan_four_Activity.this)
                                .setTitle("提示")
                                .setMessage("任务完成前，确认不上传证据照片？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                            btn_TopRightButton.setEnabled(false);
                                            showProgressDialog();
                                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                        } else {
                                            Mydialog_isKPI("是否加入KPI指标库","是","否");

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
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);


        TVtishi = (TextView) findViewById(R.id.textViewunitlist1 );
        jieguojilubiao_text.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, ShiPinShengChan_jianchajieguo_Activity.class);
                startActivity(myIntent);
            }
        });

        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // itemid "9" routes to the elevator-style record screen; every other value uses
                // the report screen, which also receives ads.
                if(itemid.equals("9")) {
                    Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    // Request code 1: onActivityResult reads "biluok" and "msgContent" from
                    // whichever record screen returns.
                    startActivityForResult(myIntent, 1);


                } else {
                    Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, Zhizuojianchabaogao.class);

                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname",classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    myIntent.putExtra("ads",ads);
                    startActivityForResult(myIntent, 1);

                }
            }
        });

        zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
        zhizuojianchabiao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same routing as the report button; for non-"9" items Zhizuojianchabiao is opened
                // without the ads extra.
                if(itemid.equals("9")) {
                    Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);

                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, Zhizuojianchabiao.class);

                    myIntent.putExtra("unit_id","0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname",classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }
            }
        });

        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView)findViewById(R.id.shangchuan);


        tvFirst.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both branches start ShiPinShengChanRecordActivty with identical extras, so
                // itemid does not change the target of this button.
                if(itemid.equals("9")) {
                        Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, ShiPinShengChanRecordActivty.class);
                        myIntent.putExtra("unit_id","0");
                        myIntent.putExtra("itemid", itemid);
                        myIntent.putExtra("classname", classname);
                        myIntent.putExtra("cntitle", "检查记录");
                        myIntent.putExtra("company", singleUnitInfo);
                        myIntent.putExtra("isweifa",isweifa);

                        startActivityForResult(myIntent, 1);
                     } else {
                    Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this, ShiPinShengChanRecordActivty.class);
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
        tvSecond.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Transfer to enforcement is gated on the same "biluOk" flag as finishing; the
                // dialog cannot be dismissed by tapping outside, and only "是" starts add_task.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");

                } else {
                    new AlertDialog.Builder(ShiPinShengChan_four_Activity.this)
                            .setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            add_task();
                                        }
                                    }).setNegativeButton("否", null).show();
                }
            }
        });

        tvSeventh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Started without a result, so viewing on-site photos here never changes
                // iszhaopian.
                Intent myIntent = new Intent(ShiPinShengChan_four_Activity.this,XianChangImageListActivity.class);
                myIntent.putExtra("type","0");
                startActivity(myIntent);
            }
        });
        // Runs after every listener is set up but before any click can fire, so the submit paths
        // always see the stored "submitID" value.
        submitid = (String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns no Intent, for example after Back, leaves all state unchanged
        // whatever the request code.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Only an explicit true "biluok" updates the hint; ads is overwritten on every
                    // request-code-1 return, even when "msgContent" is absent.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    break;
                case 2: {
                    // Result of postkpidata; when the picker returns an indicator, its gerenzbid
                    // becomes the company's genrenkpiid and submission starts at once.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata!= null) {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                }
                    break;
                case 90: {
                    // 检查是否返回了图片
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(getApplicationContext(),"照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian=true;
                    }
                }
                break;

                default:
                    break;
            }
        }
    }
    public boolean SendItemInfo(String p, String rowId, String dateUid, String uid, String type, File testUrl) {
        // Delegates entirely to Tools.UpLoadRes and reports true regardless of what that call
        // does.
        Tools.UpLoadRes(p, rowId, dateUid, uid, type, testUrl);
        return true;
    }

    /**
     * Created during field initialisation on the main thread, so it handles add_task's
     * worker-thread message on the UI thread.
     */
    private Handler addtaskHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // what 0 means RunJsonData succeeded; msg.obj holds the new task id but is not
                // read here.
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                        Intent myIntent1 = new Intent();
                        myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                        // Broadcasts CheckDocsManage's action so listeners for it can refresh; the
                        // activity closes only once the user acknowledges the dialog.
                        sendBroadcast(myIntent1);

                    new AlertDialog.Builder(ShiPinShengChan_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                // Failure only hides the progress dialog; the user gets no message and stays on
                // this screen.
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
    private String itemid = "";
    private String classname = "";
    private Handler getidHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Dismissed before checking the result, so the spinner goes away on success and on
            // failure alike.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // arg1 0 is treated as a completed call; msg.obj then carries the returned indicator
            // id, where the string "0" means no id was produced.
            if (msg.arg1 == 0) {
                //返回的是指标iD，在加入指标库后运行发送广播更改状态
                if(!msg.obj.equals("0")){
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    // Resetting the flag to "false" forces the next inspection to make a record
                    // table again before it can finish or transfer.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                } else {
                    // Re-enabling the button lets the user retry after a call that returned id
                    // "0".
                    btn_TopRightButton.setEnabled(true);
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };

    // 将当前企业转入执法模块并生成任务
    private void add_task() {
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // When the shared user id is the string "0", nothing is sent and the user is told to
        // restart the app before submitting.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG)
                    .show();
        } else {
            final Runnable runnableChargeUserlist = new Runnable() {
                // Runs on a new thread so RunJsonData never blocks the UI; every result goes back
                // through addtaskHandler.
                public void run() {
                    //执行任务生成接口
                        sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                        getSelectChargeDetail.set_type="0";
                        getSelectChargeDetail.task_source_id = "1";
                        getSelectChargeDetail.task_special = "1";
                        getSelectChargeDetail.task_content ="";
                        String aa = Const.strUserID;
                        getSelectChargeDetail.task_createor_id = aa.toString();
                        // Integer.parseInt throws NumberFormatException for a non-numeric itemid,
                        // so itemid must be a decimal integer string.
                        int nClassId = Integer.parseInt(itemid);
                        // Maps itemid to a task category: 1–5 and 10 give "6", 6–7 give "7", 8
                        // gives "11", 9 gives "17". Example: itemid "7" yields "7"; any other
                        // value leaves class_sub_id unassigned here.
                        if (nClassId >= 1 && nClassId <= 5) {

                            getSelectChargeDetail.class_sub_id = "6";
                        } else if (nClassId >= 6 && nClassId <= 7) {

                            getSelectChargeDetail.class_sub_id = "7";
                        } else if (nClassId == 8) {

                            getSelectChargeDetail.class_sub_id = "11";
                        }else if (nClassId == 9) {

                            getSelectChargeDetail.class_sub_id = "17";
                        }
                        if (nClassId == 10) {
                            getSelectChargeDetail.class_sub_id = "6";

                        }
                        JSONArray jsArray = new JSONArray();
                        // The loop runs exactly once, so str_units is a one-element JSON array
                        // describing this company.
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
                        // The single-unit fields are blanked so the company data travels only
                        // through str_units.
                        getSelectChargeDetail.unit_name ="";
                        getSelectChargeDetail.unit_corperator ="";
                        getSelectChargeDetail.unit_address ="";
                        getSelectChargeDetail.moni_keshi_id ="";
                        getSelectChargeDetail.unit_reg_code ="";
                        getSelectChargeDetail.unit_company_code ="";
                        getSelectChargeDetail.unit_phone_num ="";


                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // obtainMessage binds the message to addtaskHandler, so sendToTarget delivers
                    // it on the UI thread.
                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet) {
                        msg.what = 0;
                        msg.obj = getSelectChargeDetail.strRetTaskId;
                    } else {
                        msg.what = 1;
                    }

                    msg.sendToTarget();
                }
            };
            Thread thread = new Thread(runnableChargeUserlist);
            thread.start();
        }
    }

    // -----------显示进度条-------------------------------------------------------------------------
    public ProgressDialog progressDialog = null;

    /**
     * Builds a new dialog on each call and replaces the field, so handlers dismiss only the most
     * recently shown one.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍候");
        progressDialog.setMessage("...");
        // Cancelling, via Back or the "后台执行" button, only hides the dialog; the submission or task
        // request keeps running and its handler still reports.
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
     * First-time KPI question: "是" opens the indicator picker, "否" moves on to a second finish
     * confirmation, and the close button just dismisses.
     */
    private void Mydialog_isKPI(String title,String queding, String quxiao) {
        new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                // The actual submission then happens in onActivityResult, request code 2, once an
                // indicator is chosen.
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
     * Confirmation for finishing without a KPI indicator: the left button closes the task with no
     * SubmitUpData call.
     */
    private void Mydialog_isFinshi(String title,String queding, String quxiao) {
        new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                // Same completion steps as a successful getidHandler result: broadcast, toast,
                // reset "biluOk" to "false", then close.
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
        }).show();
    }
    /**
     * The "getzhibiaoflag" value "1" goes to the picker, and request code 2 routes its returned
     * "zhibiaodata" into submission.
     */
    public void postkpidata() {
        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }
    /**
     * Declared after onCreate in source order but initialised before it runs, so the assignment in
     * onCreate is what the submit paths use.
     */
    private String submitid = "";
    /**
     * Three-button variant of the KPI question: "完成" closes the task without submitting, "加入"
     * opens the indicator picker, and "取消" only dismisses.
     */
    private void tanchuang() {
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
        builder.create().show();

    }
}
