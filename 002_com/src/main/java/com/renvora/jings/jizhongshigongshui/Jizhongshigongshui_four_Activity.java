/*
 * Runs the "处理意见" step of a check on one company, taking the company, item id, class name and
 * violation flag from the launching Intent. Its buttons open the record sheet, the result sheet
 * and two photo lists, or turn the check into an enforcement task on a worker thread that reports
 * to addtaskHandler. The top-right finish button either submits the check at once, when the
 * company already has a personal KPI id, or asks whether to pick KPI indicators. A picked
 * indicator comes back through onActivityResult and is posted by Post_JiXiao_CheckUnit. Both
 * submit paths are handed getidHandler, and the screen relies on the shared-data values "biluOk"
 * and "submitID" plus the photo flag iszhaopian.
 */
package com.renvora.jings.jizhongshigongshui;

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

/*
 * 集中施工水-处理意见
 */
public class Jizhongshigongshui_four_Activity extends AbstractCwdtActivity {
    private TextView jieguojilubiao_text, tvFirst, tvSecond, tvEight, tvSixth,
            tvThird, tvFitth, tvFourth, zhizuojianchabaogao;// 各个活页的内容栏目
    /**
     * TVtishi is the hint line that turns red for prompts, and TVshangchuan shows whether evidence
     * photos came back from the upload screen.
     */
    private TextView TVtishi, tvSeventh, TVshangchuan, zhizuojianchabiao;// 各个活页的内容栏目
    /**
     * String flag compared only against the literal "false": it starts as "", may be replaced by
     * the "biluOk" extra, is set to "true" when the result sheet opens, and is reloaded from
     * shared data when finish is pressed.
     */
    private String biluOk = "";
    /**
     * Set to true only when request 90 returns with extras. It decides whether finishing first
     * asks the user to confirm skipping the evidence photos.
     */
    private boolean iszhaopian = false;
    /**
     * The company under check, read from the "company" extra. Many click handlers and
     * onActivityResult read its fields without a null check, so the launcher has to supply it.
     */
    private singleAddCheckUnits singleUnitInfo = null;

    /**
     * Progress dialog of the add_task path; showProgressDialog replaces it with a new instance
     * each time, and addtaskHandler dismisses it.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Loading dialog of the submit paths, created by newshowProgressDialog and dismissed by
     * closeProgressDialog when getidHandler runs.
     */
    private Dialog progressDialogs = null;

    /**
     * Holds the "msgContent" string returned by the result sheet (request 1).
     */
    public String ads;
    /**
     * 传入进来的检查项编号
     */
    private String itemid = "";

    /**
     * 传入进来的类名编号
     */
    private String classname = "";

    /**
     * 标识
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";

    /**
     * Check id read from shared data "submitID"; it is reloaded at the end of onCreate and after
     * each activity result, and both submit paths send it as the check id.
     */
    private String submitid = "";

    /**
     * Violation flag from the launching Intent, passed on unchanged to the record sheet.
     */
    boolean isweifa;

    /**
     * 上传图片操作方法
     * 始终返回 true
     */
    public boolean SendItemInfo(String urlRequest, String input1, String input2, String input3, String input4, File sourceImage) {
        boolean bRet = true;

        // The four text inputs and the image file go to Tools.UpLoadRes unchanged, and nothing
        // about that call alters bRet.
        Tools.UpLoadRes(urlRequest, input1, input2, input3, input4, sourceImage);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        this.setContentView(R.layout.shipinxiaoshou_four);

        //公用，需要注意
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        // 按钮
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        // The extra replaces the default only when present; without it biluOk stays "", which the
        // tvSecond check does not treat as "false".
        String value = getIntent().getStringExtra("biluOk");
        if (value != null) {
            biluOk = value;
        }

        // Opens the evidence photo list with request code 90; when it returns with extras, case 90
        // of onActivityResult marks the photos as uploaded.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Jizhongshigongshui_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                startActivityForResult(myIntent, 90);
            }
        });

		/*
         * 传入的检查项编号、类名和是否违法标识
		 */
		itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener()// 标题栏右上角按钮的点击监听事件,现场执法完成
        {
            @Override
            public void onClick(View arg0) {

                // Shared data is reread here, so a value written by another screen wins over the
                // local one set by the result-sheet button.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");

                if (iszhaopian) {    //添加企业到指标库
                    // The empty-string test comes first and is null-tolerant, so both a null and
                    // an empty genrenkpiid lead to the KPI question instead of a direct submit.
                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                        // Disabling the button keeps a second tap from sending a second submit;
                        // getidHandler enables it again on failure or on a "0" reply.
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等"); //提交整个页面到服务器
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                    } else {
                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                    }
                } else {
                    new AlertDialog.Builder(Jizhongshigongshui_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null) {
                                        // Like the photo path, this submit disables the button
                                        // and shows the progress dialog.
                                        btn_TopRightButton.setEnabled(false);
                                        newshowProgressDialog("数据提交中请稍等");
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                    } else {
                                        Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

        jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // biluOk becomes "true" before the result sheet even returns, so the transfer
                // button (tvSecond) is allowed from this point on.
                biluOk = "true";
                Intent myIntent = new Intent(Jizhongshigongshui_four_Activity.this, Jizhongshigongshui_jianchajieguo_Activity.class);
                startActivityForResult(myIntent, 1);
            }
        });

        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);

        // Opens the record sheet with request code 1, passing unit id "0", the item id, class
        // name, title, company and violation flag; case 1 of onActivityResult reads what it
        // returns.
        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (itemid.equals("9")) {
                    Intent myIntent = new Intent(Jizhongshigongshui_four_Activity.this, JizhongshigongshuiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                } else {
                    Intent myIntent = new Intent(Jizhongshigongshui_four_Activity.this, JizhongshigongshuiRecordActivty.class);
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
                // Only the exact text "false" blocks the transfer. For example, biluOk "" or
                // "true" goes on to the non-cancelable confirmation, whose "是" runs add_task.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                    return;
                } else {
                    new AlertDialog.Builder(Jizhongshigongshui_four_Activity.this)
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

        // Opens the on-site photo list with type "0" and expects no result back.
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(Jizhongshigongshui_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // A request-1 result is expected to carry extras; a true "biluok" changes the
                    // hint to tell the user to press the finish button.
                    if (data.getExtras().getBoolean("biluok")) {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                    }
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    // Request 1 returns here after reloading submitid, so its result never reaches
                    // the KPI submit below.
                    return;

                case 2:
                    break;

                case 90:
                    if (data != null && data.getExtras() != null) {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    break;
                default:
                    // Unknown request codes only reload submitid and skip the KPI submit.
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    return;
            }
            // Reached only for request 2 (the KPI list) and for 90; when the returned extras hold
            // "zhibiaodata", this builds the KPI record; a result with no extras is skipped.
            singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
            if (zhibiaodata != null) {
                // The button stays disabled and the loading dialog stays up until getidHandler
                // handles the post result.
                btn_TopRightButton.setEnabled(false);
                newshowProgressDialog("数据提交中请稍等");
                Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                // The KPI record copies the company's name, legal person, address and codes field
                // by field from singleUnitInfo.
                neirongtijiao.unit_name = singleUnitInfo.unit_name;
                neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
                neirongtijiao.unit_address = singleUnitInfo.unit_address;
                neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
                neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;

                // The id used here is the one loaded earlier, in onCreate or by a previous result,
                // since this request's own reload of submitid runs only after the post starts.
                neirongtijiao.real_checkid = submitid;

                neirongtijiao.unit_company_code = singleUnitInfo.unit_company_code;
                neirongtijiao.unit_phone_num = singleUnitInfo.unit_phone_num;
                // The chosen indicator's gerenzbid becomes the personal KPI id sent with the
                // company.
                neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
                neirongtijiao.dataHandler = getidHandler;
                // The post runs asynchronously and reports through getidHandler, which was
                // attached two lines above.
                neirongtijiao.RunDataAsync();
            }
        }
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    // 添加任务
    private void add_task() {
        // The dialog is shown before the user check, so every exit from this method leaves a
        // dialog for something to dismiss.
        showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // Checked after the progress dialog is shown, so returning here dismisses that dialog.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
            return;
        }
        // The task request is built and sent on a new thread, and the outcome comes back to the UI
        // thread only through addtaskHandler messages.
        new Thread(new Runnable() {
            public void run() {

                sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                getSelectChargeDetail.set_type = "0"; // 0是检查任务 1是执法任务
                getSelectChargeDetail.task_source_id = "1";//任务来源*默认是老系统
                getSelectChargeDetail.task_special = "1";// 特殊情况用户标识
                getSelectChargeDetail.task_content = "";
                String aa = Const.curUserInfo.UserNo;
                getSelectChargeDetail.task_createor_id = aa.toString();// 任务创建人
                // Maps the item id to a task sub-class: 1–5 give "6", 6–7 give "7", 8 gives "11",
                // 9 gives "17" and 10 gives "6". For example, itemid "7" yields "7", while an id
                // outside 1–10 leaves class_sub_id untouched.
                int nClassId = Integer.parseInt(itemid);
                if (nClassId >= 1 && nClassId <= 5)// 卫生机构
                    getSelectChargeDetail.class_sub_id = "6";
                else if (nClassId >= 6 && nClassId <= 7)// 卫生室
                    getSelectChargeDetail.class_sub_id = "7";
                else if (nClassId == 8)// 涉水机构
                    getSelectChargeDetail.class_sub_id = "11";
                else if (nClassId == 9)// 集中施工水
                    getSelectChargeDetail.class_sub_id = "17";

                // Id 10 is matched by a separate test because the chain above stops at 9.
                if (nClassId == 10)
                    getSelectChargeDetail.class_sub_id = "6";

                JSONArray jsArray = new JSONArray();
                // The loop runs exactly once, building a one-element array that holds the company.
                // If put throws, that object is skipped and the array goes out empty.
                for (int i = 0; i < 1; i++) {
                    try {
                        JSONObject js = new JSONObject();
                        js.put("unit_name", singleUnitInfo.unit_name);
                        js.put("unit_corperator",
                                singleUnitInfo.unit_corperator);
                        js.put("unit_address", singleUnitInfo.unit_address);

                        js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
                        js.put("unit_reg_code", singleUnitInfo.unit_reg_code);
                        js.put("unit_company_code",
                                singleUnitInfo.unit_company_code);
                        js.put("unit_may_code", singleUnitInfo.unit_may_code);
                        js.put("unit_phone_num", singleUnitInfo.unit_phone_num);
                        jsArray.put(js);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String str_units = jsArray.toString();
                getSelectChargeDetail.str_units = str_units;
                // The single-unit fields are blanked because the company data travels only in
                // str_units.
                getSelectChargeDetail.unit_name = "";
                getSelectChargeDetail.unit_corperator = "";
                getSelectChargeDetail.unit_address = "";
                getSelectChargeDetail.moni_keshi_id = "";
                getSelectChargeDetail.unit_reg_code = "";
                getSelectChargeDetail.unit_company_code = "";
                getSelectChargeDetail.unit_phone_num = "";
                // 开始执行请求
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = addtaskHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.strRetTaskId;
                } else
                    msg.what = 1;

                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Built at field initialisation with the default constructor, so it handles messages on the
     * thread that created the activity. Success dismisses the dialog, broadcasts completion, and
     * finishes the screen after the user confirms; failure only dismisses the dialog and shows no
     * message.
     */
    private Handler addtaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);

                    new AlertDialog.Builder(Jizhongshigongshui_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
     * 提交结果处理
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (msg.arg1 == 0) {
                // A returned "0" on success closes the dialog, enables the button again and keeps
                // the screen open.
                if (!msg.obj.equals("0")) {
                    // On success it broadcasts completion to the daily-check list, resets "biluOk"
                    // to "false" in shared data so the next check starts fresh, and closes the
                    // screen.
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                }
            } else {
                // Any non-zero arg1 enables the button again so the user can retry finishing.
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    /*
     * 是否加入KPI指标
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao) {

        final MyDialog dialog = new MyDialog(Jizhongshigongshui_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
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

    /*
     * 加载年度指标列表
     */
    public void postkpidata() {
        Intent intent = new Intent(Jizhongshigongshui_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * 重新创建进度对话框show出来，防止多次show出来
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.cancel();
                    }
                });
        progressDialog.show();
    }

    /**
     * 是否加入KPI库对话框
     */

    private void tanchuang() {
        // "完成" broadcasts completion, resets "biluOk" and finishes without any server submit, "加入"
        // opens the indicator list, and "取消" only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                Jizhongshigongshui_four_Activity.this);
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

    /*
     * 是否完成
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao) {

        final MyDialog dialog = new MyDialog(
                Jizhongshigongshui_four_Activity.this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {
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
     * Each call builds and shows a new loading dialog and drops the reference to the old one, so
     * closeProgressDialog reaches only the newest.
     */
    public void newshowProgressDialog(String message) {
        progressDialogs = createLoadingDialog(this, message);
        progressDialogs.show();
    }

    @Override
    public void setProgressMessage(String msg) {
        if (progressDialogs != null && progressDialogs.isShowing()) {
            TextView tvmsg = (TextView) progressDialogs
                    .findViewById(ResourceUtils.getId(this, "tipTextView"));
            tvmsg.setText(msg);
        }
    }

    @Override
    public void closeProgressDialog() {
        if (progressDialogs != null) {
            progressDialogs.dismiss();
        }
    }

    /**
     * 自定义的进度条
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Touches outside do not close the dialog, but the back key can, since it stays
        // cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }

}
