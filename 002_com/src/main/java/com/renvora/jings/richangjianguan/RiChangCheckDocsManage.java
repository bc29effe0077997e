/*
 * Android screen that closes a routine on-site inspection for one company, passed in through the
 * "company" intent extra. It sends the inspector to record, report, table, photo and indicator
 * screens with startActivityForResult and reacts to their results in onActivityResult. The shared
 * flags iszhaopian, ads and genrenkpiid decide which path the top-right finish button takes.
 * Finishing submits the company through RichangJianChaZBTiJiao, whose reply comes back on
 * getidHandler. A separate branch builds a law-enforcement task on a worker thread and reports to
 * addtaskHandler; both handlers dismiss the shared progressDialog before acting.
 */
package com.renvora.jings.richangjianguan;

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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiChangCheckDocsManage extends AbstractCwdtActivity {

    /**
     * Status line at the top of the screen; its text and colour change when a record comes back or
     * when the case-transfer button is refused.
     */
    private TextView TVtishi;
    private TextView tvEight;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;

    private TextView zhizuojianchabaogao;
    private TextView zhizuojianchabiao;
    private TextView TVshangchuan;

    /**
     * Holds the text read from shared data under "biluOk" when the transfer button is pressed; the
     * completion paths write "false" to that key.
     */
    private String biluOk = "";
    /**
     * Becomes true only after the photo screen (request code 90) returns extras, and from then on
     * the finish button skips the no-photo confirmation.
     */
    private boolean iszhaopian = false;
    /**
     * Broadcast action sent on every completion path of this screen so that listeners can react to
     * the finished item.
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * The inspected company, read from the "company" extra; its unit_name and genrenkpiid are read
     * here, and genrenkpiid is overwritten with the chosen indicator before submitting.
     */
    private singleAddCheckUnits singleUnitInfo = null;

    /**
     * Shared by every long call on this screen; showProgressDialog replaces it and both handlers
     * dismiss it when their reply arrives.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Item id as text; it picks which record screen opens and, in add_task, is parsed as an
     * integer to choose class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Check items from the "checkitems" extra, forwarded unchanged to the inspection-table screen.
     */
    private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    boolean isweifa;
    /**
     * Submission id loaded from shared data under "submitID" at the end of onCreate and passed to
     * every SubmitUpData call.
     */
    private String submitid = "";

    /**
     * Message text returned by a record screen under "msgContent"; it is forwarded to the report
     * screen on the next opening.
     */
    public String ads;


    /**
     * Hands the five values and the file to Tools.UpLoadRes; the result is the constant true, so
     * callers learn nothing about the upload outcome from it.
     */
    public boolean SendItemInfo(String url, String param1, String param2,
                                String param3, String param4, File bitmap) {
        boolean bRet = true;
        Tools.UpLoadRes(url, param1, param2, param3, param4, bitmap);
        return (bRet);
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richang_mone_docfiles);

        // The extras must be read before any click listener runs, since every listener below uses
        // singleUnitInfo, itemid or classname.
        this.singleUnitInfo = (singleAddCheckUnits) this.getIntent().getSerializableExtra("company");
        this.arrrightContent = (ArrayList<singleCheckItemJson>) getIntent().getSerializableExtra("checkitems");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                        richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 makes onActivityResult mark photos as uploaded when this screen
                // returns with extras.
                startActivityForResult(myIntent, 90);
            }
        });
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        this.itemid = this.getIntent().getExtras().getString("itemid");
        this.classname = this.getIntent().getExtras().getString("classname");
        this.isweifa = this.getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Two routes reach the same submission: with photos uploaded it proceeds at once,
                // otherwise the user must first confirm finishing without photos.
                if (iszhaopian) {
                    // An indicator id already attached to the company means the data can be
                    // submitted now; an empty id sends the user to the KPI question dialog
                    // instead.
                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                        // The button stays disabled until getidHandler gets a failure reply, which
                        // blocks a second submission while one is pending.
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        //提交数据
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    } else {
                        //提醒KPI
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }
                } else {
                    new AlertDialog.Builder(RiChangCheckDocsManage.this)
                            .setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                                btn_TopRightButton.setEnabled(false);
                                                showProgressDialog();
                                                //提交数据
                                                RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                            } else {
                                                //提醒KPI
                                                Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                            }

                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                }
            }
        });

        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        this.TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Item "9" opens the same record screen from all three record buttons; any other
                // item opens the report screen, which also receives the last returned message
                // text.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    // Request code 1 routes the result to the record branch of onActivityResult.
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                            Zhizuojianchabaogao.class);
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
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same routing rule as the report button, but the non-"9" screen here gets the
                // check item list instead of the message text.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                            Zhizuojianchabiao.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    myIntent.putExtra("checkitems", arrrightContent);
                    startActivityForResult(myIntent, 1);
                }
            }
        });

        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);

        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Items "9" and "15" to "22" all open RiChangDianTiRecordActivty; for example
                // itemid "17" goes there, while "10" falls through to RichangCheckRecordActivity.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    if (itemid.equals("15") || itemid.equals("16")
                            || itemid.equals("17") || itemid.equals("18")
                            || itemid.equals("19") || itemid.equals("20")
                            || itemid.equals("21") || itemid.equals("22")) {
                        Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                                RiChangDianTiRecordActivty.class);
                        myIntent.putExtra("unit_id", "0");
                        myIntent.putExtra("itemid", itemid);
                        myIntent.putExtra("classname", classname);
                        myIntent.putExtra("cntitle", "检查记录");
                        myIntent.putExtra("company", singleUnitInfo);
                        myIntent.putExtra("isweifa", isweifa);
                        startActivityForResult(myIntent, 1);

                    } else {
                        Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                                RichangCheckRecordActivity.class);
                        myIntent.putExtra("unit_id", "0");
                        myIntent.putExtra("itemid", itemid);
                        myIntent.putExtra("classname", classname);
                        myIntent.putExtra("cntitle", "检查记录");
                        myIntent.putExtra("company", singleUnitInfo);
                        myIntent.putExtra("isweifa", isweifa);
                        startActivityForResult(myIntent, 1);
                    }
                }
            }
        });

        tvSecond.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The value is cast to String and compared with "false"; after any completion path
                // of this screen wrote "false", the transfer is refused until a record is made.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(),"biluOk");
                if(biluOk.equals("false")){
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }else{
                    // The dialog cannot be dismissed by tapping outside, so the user must answer;
                    // only "是" starts add_task.
                    new AlertDialog.Builder(RiChangCheckDocsManage.this)
                            .setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            add_task();
                                        }
                                    }).setNegativeButton("否", null).show();
                }
            }
        });

        tvSeventh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opened with startActivity, so nothing comes back to onActivityResult from this
                // screen.
                Intent myIntent = new Intent(RiChangCheckDocsManage.this,
                        XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read last in onCreate, before any click can trigger a submission.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(),
                "submitID");
    }

    /**
     * Asks whether to add the inspection to the KPI indicator set: the left button opens the
     * indicator picker and the right button moves on to the finish confirmation.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {
        new MyDialog(RiChangCheckDocsManage.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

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

        }).show();
    }

    /**
     * Final confirmation: the left button broadcasts completion, resets the "biluOk" flag to
     * "false" and closes the screen; the right button only closes the dialog.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {
        new MyDialog(RiChangCheckDocsManage.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent = new Intent();
                myIntent.setAction(SEND_COMPLETE_SELECT_SS);
                // The broadcast is sent before finish() so receivers hear of the completion even
                // though this screen is closing.
                sendBroadcast(myIntent);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                dialog.dismiss();

            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

        }).show();
    }

    /**
     * 提交到KPI的数据
     */
    public void postkpidata() {
        // Request code 2 routes the picked indicators back to the submission branch of
        // onActivityResult.
        Intent intent = new Intent(
                RiChangCheckDocsManage.this,
                DuoXuanZhiBiao_list_Activity.class);
        // The "getzhibiaoflag" value "1" is passed through to the picker screen as text.
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * Three-button form of the KPI question: "完成" completes and closes the screen exactly as the
     * finish confirmation does, "加入" opens the indicator picker, "取消" closes the dialog.
     */
    private void tanchuang() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("提示");
        b.setMessage("是否加入KPI指标库?");
        b.setPositiveButton("完成",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent myIntent = new Intent();
                        myIntent.setAction(SEND_COMPLETE_SELECT_SS);
                        sendBroadcast(myIntent);
                        Tools.ShowToast(getApplicationContext(), "任务完成");
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                        finish();
                        arg0.dismiss();
                    }
                });
        b.setNeutralButton("加入",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        postkpidata();
                        arg0.dismiss();
                    }

                });
        b.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
        b.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, so backing out of any child screen leaves the state as
        // it was.
        if (data != null) {
            switch (requestCode) {
                case 1:// 由检查记录返回的数据
                    // getExtras() is dereferenced here, so a record screen that returns data must
                    // attach extras with "biluok".
                    boolean isBiluOk = data.getExtras().getBoolean("biluok");
                    if (isBiluOk) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    // Stored even when "biluok" is false, so the latest returned message always
                    // replaces the previous one.
                    ads = data.getExtras().getString("msgContent");
                    break;
                case 2:// 由指标库返回的数据
                    // Only a non-null indicator string triggers a submission; it becomes the
                    // company's genrenkpiid, so a later finish click skips the KPI question.
                    String zhibiaodata = (String) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        //提交数据
                        singleUnitInfo.genrenkpiid = zhibiaodata;
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                    break;
                case 90:
                    // Any returned extras count as a successful upload; the extras' contents are
                    // not inspected.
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
     * Receives add_task's result on the thread that created it: what 0 carries the new task id in
     * obj, what 1 means failure and only closes the progress dialog.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(Message ReturnLoginStatus) {
            switch (ReturnLoginStatus.what) {
                case 0:
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Intent myIntent = new Intent();
                    // The action string comes from CheckDocsManage rather than this class's own
                    // constant.
                    myIntent.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    new AlertDialog.Builder(RiChangCheckDocsManage.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            // The screen closes only once the user acknowledges
                                            // the transfer message.
                                            finish();
                                        }
                                    }).show();

                    break;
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
     * 启动新增任务的过程线程
     */

    private void add_task() {
        // The progress dialog opens before the user check, so the "0" branch must dismiss it
        // itself.
        showProgressDialog();

        String aa = Const.strUserID;

        Log.d(LogTag, "启动获取企业信息线程");
        // Const.strUserID equal to "0" is treated as having no logged-in user; the user is told to
        // restart and no thread is started.
        if (aa.equals("0")) {
            Toast.makeText(getApplicationContext(),
                    "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
            if (progressDialog != null)
                progressDialog.dismiss();
        } else {
            new Thread(new Runnable() {

                public void run() {
                    // Built and sent entirely on the worker thread; only the Message posted at the
                    // end touches the UI.
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.strUserID;

                    getSelectChargeDetail.task_createor_id = aa.toString();

                    // itemid must be numeric text, otherwise parseInt throws inside the worker
                    // thread and no message is sent.
                    int nClassId = Integer.parseInt(itemid);

                    // Maps the item id to a sub-class: 1 to 5 and 10 give "6", 6 and 7 give "7", 8
                    // gives "11", 9 gives "17"; for example itemid "12" matches no branch and
                    // class_sub_id keeps whatever value sgyAddTaskMon starts with.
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

                    // The loop runs exactly once, producing an array with a single unit object; if
                    // put throws, that object is skipped and str_units becomes "[]".
                    for (int i = 0; i < 1; i++) {
                        JSONObject js;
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

                    String str_units = jsArray.toString();

                    // The unit details travel inside str_units, so the matching top-level fields
                    // are cleared to empty strings.
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    // Blocking network call; its boolean decides between what 0 with strRetTaskId
                    // and what 1.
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
     * Creates a new dialog on every call and overwrites the field, so only the most recent dialog
     * is reachable for dismissal.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍候");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // The extra button just cancels the dialog; the pending work keeps running and its handler
        // still acts on the reply.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    /**
     * Handles the reply from SubmitUpData: arg1 0 with an obj other than "0" completes the task,
     * broadcasts, resets "biluOk" and closes the screen; any other reply re-enables the finish
     * button for another try.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message ReturnLoginStatus) {

            // Dismissed before the outcome is checked, so the dialog closes on success and on
            // failure alike.
            if (progressDialog != null)
                progressDialog.dismiss();
            if (ReturnLoginStatus.arg1 == 0) {
                // obj is compared as a value; "0" on an arg1 == 0 reply is handled like a
                // failure and re-enables the button.
                if (!ReturnLoginStatus.obj.equals("0")) {
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent = new Intent();
                    myIntent.setAction(SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    // Resetting "biluOk" to "false" means the next inspection's transfer button is
                    // refused until a record is made again.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };

}
