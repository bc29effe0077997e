/*
 * Runs the last step of an inspection for one unit. From here the user opens the record-table and
 * report screens, uploads evidence photos, and then either finishes the task or transfers it to
 * case handling. Screens started with startActivityForResult report back through onActivityResult,
 * which updates the hint text, stores returned text in ads, marks photos as uploaded, or attaches
 * a chosen KPI id and submits. Finishing and transfer both depend on the shared "biluOk" value.
 * Finishing submits through RichangJianChaZBTiJiao.SubmitUpData and gets its answer in
 * getidHandler. Transfer builds an sgyAddTaskMon on a worker thread and answers through
 * addtaskHandler; both paths share progressDialog.
 */
package com.renvora.jings.canyinfuwu;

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

public class CanYinFuWu_four_Activity extends AbstractCwdtActivity {
    /**
     * Local copy of the shared "biluOk" value, read again on each click; only the exact string
     * "false" blocks finishing and transfer, and any other stored value lets them go ahead.
     */
    private String biluOk = "";
    /**
     * Set to true only when the photo screen (request 90) returns extras; while it is false,
     * pressing 完成 first asks the user to confirm finishing without evidence photos.
     */
    private boolean iszhaopian = false;
    /**
     * Unit received as the "company" extra. It is forwarded to the record screens and to
     * SubmitUpData, and its genrenkpiid decides whether the KPI dialog appears before submission.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    /**
     * Replaced by every showProgressDialog call, so each handler dismisses whichever instance the
     * field holds when its message arrives.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Class id as a decimal string. "9" sends the report and table buttons to
     * RiChangDianTiRecordActivty, and add_task parses it with Integer.parseInt to choose
     * class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Text returned under "msgContent" by request-1 screens; it is forwarded as the "ads" extra
     * only to Zhizuojianchabaogao and may be null.
     */
    public String ads;
    private TextView zhizuojianchabiao;
    private TextView zhizuojianchabaogao;
    private TextView jieguojilubiao_text;
    private TextView TVshangchuan;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView tvEight;
    private TextView TVtishi;
    /**
     * Flag read from the launching intent and forwarded unchanged to each record screen opened
     * from here.
     */
    boolean isweifa;

    //提交给后台的标识字段，标识一次上传的所有部分的数据
    private String submitid = "";
    //跳转的常量
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. A reply counts as success only when arg1 is 0 and obj, which must be non-null, is not
     * "0"; any other arg1 is a failure.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (msg.arg1 == 0) {
                // A returned "0" is treated as no record created; in that case the button is
                // enabled again and a failure message is shown so the user can retry.
                if (!msg.obj.equals("0")) {
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // On success the same completion steps run as in Mydialog_isFinshi: broadcast,
                    // toast, reset "biluOk" to "false" so finishing is gated again next time, then
                    // finish.
                    sendBroadcast(myIntent1);
                    Tools.ShowToast(getApplicationContext(),"任务完成");
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                } else {
                    // Failure re-enables the button that the submit path disabled, so the user can
                    // press 完成 again.
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            } else {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    //上传文件
    public boolean SendItemInfo(String url, String id, String content, String docid, String optype, File fle) {
        boolean bRet = true;
        // Hands every argument unchanged to Tools.UpLoadRes; the method itself returns true in
        // every case.
        Tools.UpLoadRes(url, id, content, docid, optype, fle);
        return bRet;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.canyinfuwu_four);
        // The unit must arrive as a Serializable "company" extra, because the click listeners
        // below dereference it.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 90 is matched in onActivityResult, where any returned extras mark
                // the photos as uploaded.
                Intent myIntent = new Intent(CanYinFuWu_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });
        // getExtras() must be non-null here; missing keys give a null itemid or classname and a
        // false isweifa.
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Read at click time rather than cached in onCreate, so the current shared value
                // decides.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // With photos the code goes straight to the KPI choice or submission; without
                    // photos it shows a confirmation dialog first and then follows the same
                    // branches.
                    if (iszhaopian) {
                        // An empty or null genrenkpiid means no KPI is attached yet, so the user
                        // is asked whether to pick one; otherwise the unit is submitted at once.
                        if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                            Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                        } else {
                            // Disabled to stop a second submission while one is running;
                            // getidHandler re-enables it on failure, and success closes the
                            // activity.
                            btn_TopRightButton.setEnabled(false);
                            showProgressDialog();
                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                        }
                    } else {
                        //alert提示
                        new AlertDialog.Builder(CanYinFuWu_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This path disables the button and shows the progress dialog
                                // before submitting, like the photo path.
                                if ("".equals(singleUnitInfo.genrenkpiid) || singleUnitInfo.genrenkpiid == null) {
                                    Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                } else {
                                    btn_TopRightButton.setEnabled(false);
                                    showProgressDialog();
                                    RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling leaves the activity as it was, with no submission and
                                // no change to the button.
                                dialog.dismiss();
                            }
                        }).show();
                    }

                }
            }
        });

        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // This screen also returns under request 1, so its result can change the hint and replace
        // ads like the record screens.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(CanYinFuWu_four_Activity.this, CanYinFuWu_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });

        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only itemid "9" opens RiChangDianTiRecordActivty; other values open
                // Zhizuojianchabaogao, the one target that also receives ads.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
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
                // Same itemid split as the report button, but the non-"9" target is
                // Zhizuojianchabiao, and no ads extra is passed.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
                            RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
                            Zhizuojianchabiao.class);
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
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both branches open CanYinFuWuRecordActivty with the same extras, so itemid does
                // not change what this button does.
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
                            CanYinFuWuRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(CanYinFuWu_four_Activity.this,
                            CanYinFuWuRecordActivty.class);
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
                // Same gate as the 完成 button: a stored "false" stops the transfer before any
                // dialog appears.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    //alert提示
                    new AlertDialog.Builder(CanYinFuWu_four_Activity.this).setTitle("提醒").setMessage("确定转入执法办案模块？").setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    add_task();
                                }
                            }).setNegativeButton("否", null).show();
                }
            }
        });
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Started without requesting a result, so nothing from this screen reaches
                // onActivityResult.
                Intent myIntent = new Intent(CanYinFuWu_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        //初始化参数
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled whatever resultCode is, but only when an Intent comes back; a null
        // data skips every case.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // The hint changes only when the returned "biluok" boolean is true. ads is
                    // overwritten on every request-1 return, so the last screen's msgContent is
                    // the one kept.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    this.ads = data.getExtras().getString("msgContent");
                    break;
                case 2:
                    // A null choice from the KPI list leaves the button and genrenkpiid unchanged.
                    // Otherwise the chosen gerenzbid is written into genrenkpiid before
                    // SubmitUpData, so it travels with the unit.
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    if (zhibiaodata != null) {
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog();
                        singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    }
                    break;
                case 90:
                    // Any non-null extras count as a successful upload; their contents are not
                    // inspected.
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

    //转入执法办案
    private void add_task() {
        // The dialog is shown before the user-id check, which is why the "0" branch below must
        // dismiss it.
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user id of "0" means the login state is not loaded; the progress dialog shown above is
        // closed in that case.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
            // Work runs on a new thread, and the outcome is posted to addtaskHandler so that UI
            // changes happen on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";//0=表示手工录入
                    getSelectChargeDetail.task_source_id = "1";//1=表示监督检查
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";//检查结果
                    // The task creator is the current user's UserNo, not the strUserID checked
                    // above.
                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // Precondition: itemid parses as an int, or parseInt throws on this worker
                    // thread. Traces: "3" gives "6", "7" gives "7", "8" gives "11", "9" gives
                    // "17", "10" gives "6"; any other number, such as 0 or 12, leaves class_sub_id
                    // at the sgyAddTaskMon default.
                    int nClassId = Integer.parseInt(itemid);
                    if (nClassId >= 1 && nClassId <= 5) {
                        getSelectChargeDetail.class_sub_id = "6";         //行业编号
                    } else if (nClassId >= 6 && nClassId <= 7) {
                        //6 餐具 餐具饮具生产        7 生产化妆品
                        getSelectChargeDetail.class_sub_id = "7";
                    } else if (nClassId == 8) {
                        //流通
                        getSelectChargeDetail.class_sub_id = "11";
                    } else if (nClassId == 9) {
                        //餐饮
                        getSelectChargeDetail.class_sub_id = "17";
                    }
                    // A separate if rather than another else-if; since 10 matches none of the
                    // ranges above, the outcome is the same.
                    if (nClassId == 10) {
                        //原材料
                        getSelectChargeDetail.class_sub_id = "6";
                    }

                    JSONArray jsArray = new JSONArray();
                    // The loop runs exactly once, so str_units is a one-element array such as
                    // [{"unit_name":...}]. If a JSONException occurs, the object is not added and
                    // the array stays "[]".
                    for (int i = 0; i < 1; i++) {
                        try {
                            JSONObject js = new JSONObject();
                            js.put("unit_name", singleUnitInfo.unit_name);  //企业名称
                            js.put("unit_corperator", singleUnitInfo.unit_corperator);//企业联系人
                            js.put("unit_address", singleUnitInfo.unit_address);//企业地址
                            js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);//街道或事业部
                            js.put("unit_reg_code", singleUnitInfo.unit_reg_code);//社会信用代码
                            js.put("unit_company_code", singleUnitInfo.unit_company_code);//营业执照号
                            js.put("unit_may_code", singleUnitInfo.unit_may_code);  //食品经营许可证号
                            js.put("unit_phone_num", singleUnitInfo.unit_phone_num);  //联系电话
                            jsArray.put(js);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;
                    // Unit details reach the server through str_units; the flat fields set here
                    // are blanked, and unit_may_code is not among them.
                    getSelectChargeDetail.unit_name = "";//企业名称
                    getSelectChargeDetail.unit_corperator = "";//企业联系人
                    getSelectChargeDetail.unit_address = "";//企业地址
                    getSelectChargeDetail.moni_keshi_id = "";//街道或事业部
                    getSelectChargeDetail.unit_reg_code = "";//社会信用代码
                    getSelectChargeDetail.unit_company_code = "";//营业执照号
                    getSelectChargeDetail.unit_phone_num = "";//联系电话
                    // bRet decides the message: true sends what 0 with strRetTaskId in obj, and
                    // false sends what 1.
                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // what 0 carries the new task id in obj; what 1 closes the progress
                    // dialog and tells the user the task failed.
                    Message msg = CanYinFuWu_four_Activity.this.addtaskHandler.obtainMessage();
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
     * Created on the main thread like getidHandler. what 0 leaves the activity open until the user
     * confirms the alert, and what 1 keeps it open after a toast.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    // This broadcast uses CheckDocsManage's action, while the finish paths use
                    // RiChangCheckDocsManage's.
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    //配置提交成功提示窗口
                    new AlertDialog.Builder(CanYinFuWu_four_Activity.this).setTitle("提示").setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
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
                    Tools.ShowToast("转入执法办案失败！");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each call builds a new dialog and overwrites progressDialog. The dialog is cancelable, and
     * "后台执行" only cancels it; a submission or worker thread already started keeps running, and its
     * handler still reacts when the reply arrives.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                progressDialog.cancel();
            }
        });

        progressDialog.show();
    }

    /**
     * Shown when no KPI is attached. The left button opens the KPI picker, whose answer returns as
     * request 2 and triggers submission; the right button asks for final confirmation; the close
     * button only dismisses.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(CanYinFuWu_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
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
     * The left button completes the task locally without calling SubmitUpData: it broadcasts
     * RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS, shows a toast, resets "biluOk" to "false"
     * and finishes. The other two buttons only dismiss.
     */
    private void Mydialog_isFinshi(String iscent, String qued, String quxiao) {
        MyDialog dialog = new MyDialog(CanYinFuWu_four_Activity.this, R.style.MyDialog, iscent, qued, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(),"任务完成");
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

    public void postkpidata() {
        // The picker is opened with "getzhibiaoflag" set to "1" under request code 2;
        // onActivityResult expects the choice back as a Serializable "zhibiaodata".
        Intent intent = new Intent(CanYinFuWu_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * Three-button AlertDialog offering the same choices as the MyDialog pair: 完成 runs the local
     * completion steps, 加入 opens the KPI picker through postkpidata, and 取消 only dismisses.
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
                Tools.ShowToast(getApplicationContext(),"任务完成");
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
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
