/*
 * Drives the closing step of a daily supervision inspection for one unit. It lets the inspector
 * open the record, report, checklist and photo screens, then finish the inspection, hand it to the
 * enforcement module as a task, or attach a KPI indicator. Input arrives as intent extras
 * ("company", "checkitems", "itemid" and others) and as the shared data keys "biluOk" and
 * "submitID". Both finishing and enforcement are blocked while "biluOk" is the text "false". Child
 * screens report back through onActivityResult under request codes 1 (record made), 90 (photos
 * uploaded) and 2 (indicator chosen), which update the hint, set flags or start a submission.
 * Submission and task results come back through two Handlers, which dismiss the shared progress
 * dialog and then either broadcast and finish or re-enable the finish button.
 */
package com.renvora.jings.richangjiandumedical;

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
import com.renvora.jings.richangjianguan.singleCheckItemJson;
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

/**
 * 日常监督检查处理意见
 */
public class RiChangJianDuMedical_four_Activity extends AbstractCwdtActivity
{
    /**
     * Public action string; the broadcasts sent in this class use the SEND_COMPLETE_SELECT_SS
     * constants of CheckDocsManage and RiChangCheckDocsManage instead of this one.
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Local copy of the shared "biluOk" value, read again on each tap of the finish or enforcement
     * button. Completion writes "false" back, so the next inspection starts blocked until a record
     * is made.
     */
    private String biluOk = "";
    /**
     * Becomes true only when the evidence upload screen (request code 90) returns extras. While it
     * is false, finishing first asks the user to confirm going on without photos.
     */
    private boolean iszhaopian = false;
    /**
     * Unit under inspection, from the "company" extra. It is forwarded to every child screen and
     * supplies the fields of the enforcement task. Its genrenkpiid decides whether finishing
     * submits at once or first offers the KPI dialog.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    private TextView tvFirst;
    private TextView tvSecond;

    private TextView tvThird;
    private TextView tvFourth;

    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView tvEight;
    private TextView TVshangchuan, TVtishi;
    private TextView jieguojilubiao_text;
    private TextView zhizuojianchabaogao;
    private TextView zhizuojianchabiao;
    /**
     * Shared by every network step. showProgressDialog replaces it with a new dialog each time,
     * and each handler dismisses whichever one the field holds at that moment.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Class code held as text. The value "9" routes the record, report and checklist buttons to
     * RiChangDianTiRecordActivty, and add_task parses it to choose class_sub_id.
     */
    private String itemid = "";
    private String classname = "";
    /**
     * Check items from the "checkitems" extra, passed unchanged to the result record screen.
     */
    private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    /**
     * Read from shared data key "submitID" at the end of onCreate and sent with the KPI
     * submission. It is separate from submitID below, which comes from the intent and goes only to
     * the result record screen.
     */
    private String submitid = "";
    private String submitID;
    private String scoreString;
    /**
     * Violation flag from the intent, forwarded to the record, report and checklist screens.
     */
    boolean isweifa;
    /**
     * Filled from the "msgContent" extra of any request-code-1 result and passed on to the report
     * screen. Each such result overwrites it, with null when the extra is absent.
     */
    public String ads;
    /**
     * Receives the outcome of add_task. It is created while the activity is constructed on the
     * main thread, so its messages run on the UI thread, where dialogs can be shown.
     */
    private Handler addtaskHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Task created: listeners are refreshed by broadcast, and the activity stays open
                // until the user taps the dialog button, which finishes it. msg.obj carries the
                // returned task id but is not read here.
                case 0:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Intent myIntent1 = new Intent();
                    //绑定更新选择框的广播
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    new AlertDialog.Builder(RiChangJianDuMedical_four_Activity.this).setTitle("提示").setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。").setPositiveButton("确定", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            RiChangJianDuMedical_four_Activity.this.finish();
                        }
                    }).show();
                    break;
                // Task creation failed: the dialog closes and the screen stays as it was, so the
                // enforcement button can be tapped again.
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
     * Receives the result of RichangJianChaZBTiJiao.SubmitUpData, reading arg1 as the status and
     * comparing obj with the text "0".
     */
    private Handler getidHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            if (progressDialog != null)
                progressDialog.dismiss();
            // arg1 0 is the success path. There, an obj equal to "0" dismisses the progress dialog
            // and re-enables the button without finishing. Any other arg1 re-enables the
            // top-right button and reports failure.
            if (msg.arg1 == 0)
            {
                // A value other than "0" ends the inspection the same way as the confirm button of
                // Mydialog_isFinshi: broadcast, toast, reset "biluOk" to "false", finish.
                if (!msg.obj.equals("0"))
                {
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    //绑定更新选择框的广播
                    myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    Tools.ShowToast(getApplicationContext(), "任务完成");
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    finish();
                }
                else
                {
                    btn_TopRightButton.setEnabled(true);
                }
            }
            else
            {
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    @Override
    public void onCreate(Bundle myBundle)
    {
        super.onCreate(myBundle);
        setContentView(R.layout.richangjiandumedical_four);
        // Both extras are required: singleUnitInfo is dereferenced by the evidence button and by
        // the finish flow without a null check.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        arrrightContent = (ArrayList<singleCheckItemJson>) getIntent().getSerializableExtra("checkitems");
        //证据上传
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.zhengjushangchuan);
        linearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 is matched in onActivityResult, where any returned extras mark
                // the photos as uploaded.
                startActivityForResult(myIntent, 90);
            }
        });
        // getExtras() must be non-null because every read here goes through it. itemid must also
        // be set, since the buttons call equals on it.
        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        scoreString = getIntent().getExtras().getString("scoreString");
        submitID = getIntent().getExtras().getString("submitID");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // Finish button, checked in order: the shared record flag, then whether photos were
        // uploaded, then whether the unit already has a KPI id.
        btn_TopRightButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(),
                        "biluOk");
                // Only the exact text "false" blocks; any other stored value is treated as a
                // finished record.
                if (biluOk.equals("false"))
                {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG)
                            .show();
                    // The hint turns red and names the missing step. A later request-code-1 result
                    // with biluok set replaces this text.
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }
                else
                {
                    // With photos uploaded no confirmation is asked; the branches below match
                    // those inside the confirmation dialog.
                    if (iszhaopian)
                    {
                        // The literal-first equals keeps a null id from throwing. A non-empty id
                        // means an indicator is already chosen, so the KPI prompt is skipped.
                        if (!"".equals(singleUnitInfo.genrenkpiid) && null != singleUnitInfo.genrenkpiid)
                        {
                            // The button is disabled before submitting so the same data is not
                            // sent twice. getidHandler re-enables it on failure, and success
                            // finishes the activity.
                            btn_TopRightButton.setEnabled(false);
                            //判断添加成功了就不需要显示加入指标库的弹出框 -> 直接退出
                            showProgressDialog();
                            RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                        }
                        else
                        {
                            // No indicator yet: the user either picks one (request code 2) or
                            // finishes without one.
                            Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                        }
                    }
                    else
                    {
                        // No photos: confirming runs the same id check as the photo branch, and
                        // cancelling only closes the dialog.
                        new AlertDialog.Builder(RiChangJianDuMedical_four_Activity.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？").setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (!"".equals(singleUnitInfo.genrenkpiid) && null != singleUnitInfo.genrenkpiid)
                                {
                                    //判断添加成功了就不需要显示加入指标库的弹出框 -> 直接退出
                                    btn_TopRightButton.setEnabled(false);
                                    showProgressDialog();
                                    RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                }
                                else
                                {
                                    Mydialog_isKPI("是否加入KPI指标库", "是", "否");
                                }
                            }
                        }).setNegativeButton("取消",
                                new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }
        });
        //检查结果记录表
        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        // Results under request code 1 carry a biluok flag that updates the hint text.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only this screen receives the score text, the check items and the intent's
                // submitID.
                Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, RiChangJianDuMedical_jianchajieguo_Activity.class);
                myIntent.putExtra("itemid", itemid);
                myIntent.putExtra("classname", classname);
                myIntent.putExtra("cntitle", "检查记录");
                myIntent.putExtra("company", singleUnitInfo);
                myIntent.putExtra("scoreString", scoreString);
                myIntent.putExtra("checkitems", arrrightContent);
                myIntent.putExtra("submitID", submitID);
                startActivityForResult(myIntent, 1);
            }
        });
        //制作监察报告
        zhizuojianchabaogao = (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Same routing as the other two document buttons: itemid "9" opens
                // RiChangDianTiRecordActivty, and any other value opens this button's own screen.
                // Only the report screen also gets ads from an earlier request-code-1 result.
                if (itemid.equals("9"))
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, Zhizuojianchabaogao.class);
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
        //制作检查表
        zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // All three routes share request code 1, so whichever screen returns the biluok
                // and msgContent extras updates the hint and ads.
                if (itemid.equals("9"))
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, Zhizuojianchabiao.class);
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
        //现场资料照片
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);
        tvFirst.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Opens the inspection record screen; unit_id is sent as the text "0" on every
                // route.
                if (itemid.equals("9"))
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else
                {
                    Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, RichangCheckRecordActivity.class);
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
        // 执法办案
        tvSecond.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Same gate as the finish button: a record must be made first.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(),
                        "biluOk");
                if (biluOk.equals("false"))
                {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG)
                            .show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }
                else
                {
                    // Not cancelable by back or an outside touch, so the user has to answer. "否"
                    // passes a null listener, which just closes the dialog.
                    new AlertDialog.Builder(RiChangJianDuMedical_four_Activity.this).setTitle("提醒")
                            .setMessage("确定转入执法办案模块？")
                            .setCancelable(false)
                            .setPositiveButton("是", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    // Task creation starts only after this explicit confirmation.
                                    add_task();
                                }
                            }).setNegativeButton("否", null).show();
                }
            }
        });
        tvSeventh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {

                // Started without a request code, so returning from it changes nothing here.
                Intent myIntent = new Intent(RiChangJianDuMedical_four_Activity.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read last in onCreate. The click listeners use it only once the user taps, so it is set
        // by then.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, for example when a child screen closes without setting one, is
        // ignored for every request code.
        if (data == null)
            return;
        switch (requestCode)
        {
            case 1:
                // A false or missing biluok leaves the hint as it was. This code never writes the
                // shared flag to anything other than "false".
                boolean biluok = data.getExtras().getBoolean("biluok");
                if (biluok)
                {
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆检查完成，点击右上角完成按钮☆");
                }
                ads = data.getExtras().getString("msgContent");
                break;
            case 90:
                // Any non-null extras count as a successful upload, whatever they contain.
                if (data != null && data.getExtras() != null)
                {
                    Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                    TVshangchuan.setText("现场照片已上传");
                    TVshangchuan.setTextColor(Color.BLUE);
                    iszhaopian = true;
                }
                break;
            case 2:
                // Indicator picked in DuoXuanZhiBiao_list_Activity: its gerenzbid becomes the
                // unit's genrenkpiid before submission. A later tap of finish, for example after a
                // failure, then goes straight to SubmitUpData without the KPI prompt.
                singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                if (zhibiaodata != null)
                {
                    // Stays disabled until getidHandler re-enables it on failure, so the indicator
                    // is not sent twice.
                    btn_TopRightButton.setEnabled(false);
                    showProgressDialog();
                    singleUnitInfo.genrenkpiid = zhibiaodata.gerenzbid;
                    RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                }
                break;
            default:
                break;
        }
    }

    private void add_task()
    {
        // The dialog is shown before the user id check, so the early-exit branch has to dismiss
        // it.
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // When Const.strUserID is "0", nothing is sent and the user is asked to restart the app.
        if (aa.equals("0"))
        {
            if (progressDialog != null)
                progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        }
        else
        {
            // RunJsonData blocks, so the request runs on its own thread and reports back through
            // addtaskHandler.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    String aa = Const.strUserID;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    // itemid must be a decimal integer here; parseInt throws NumberFormatException
                    // otherwise.
                    int nClassId = Integer.parseInt(itemid);
                    // Maps the class code to class_sub_id: 1–5 and 10 give "6", 6–7 give "7", 8
                    // gives "11", 9 gives "17". For example, itemid "3" yields "6". Other codes
                    // leave class_sub_id as this code found it.
                    if (nClassId >= 1 && nClassId <= 5)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }
                    else if (nClassId >= 6 && nClassId <= 7)
                    {
                        getSelectChargeDetail.class_sub_id = "7";
                    }
                    else if (nClassId == 8)
                    {
                        getSelectChargeDetail.class_sub_id = "11";
                    }
                    else if (nClassId == 9)
                    {
                        getSelectChargeDetail.class_sub_id = "17";
                    }
                    // A separate if rather than else-if; since 10 falls in none of the earlier
                    // ranges, the result is the same.
                    if (nClassId == 10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }

                    JSONArray jsArray = new JSONArray();
                    // Runs once, so the array holds at most one unit object, built from
                    // singleUnitInfo.
                    for (int i = 0; i < 1; i++)
                    {
                        try
                        {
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
                        }
                        catch (JSONException e)
                        {
                            // A JSONException is only printed. The array then stays empty, because
                            // js is added only after every put succeeds, and the task is still
                            // sent.
                            e.printStackTrace();
                        }
                    }
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;

                    // The single-unit fields are blanked so the unit travels inside str_units.
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";

                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // obtainMessage binds the message to addtaskHandler, so sendToTarget delivers
                    // it on the UI thread.
                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet)
                    {
                        // what 0 with the returned task id on success and what 1 on failure,
                        // matching the cases in addtaskHandler.
                        msg.what = 0;
                        msg.obj = getSelectChargeDetail.strRetTaskId;
                    }
                    else
                    {
                        msg.what = 1;
                    }
                    msg.sendToTarget();
                }
            }).start();
        }
    }

    //上传附件
    public boolean SendItemInfo(String url, String m_regid, String m_table_id,
                                String m_type, String upLoadType, File filePath)
    {
        // Returns true whenever Tools.UpLoadRes returns normally; an exception from it propagates
        // to the caller.
        boolean bRet;

        bRet = true;
        Tools.UpLoadRes(url, m_regid, m_table_id, m_type, upLoadType, filePath);
        return bRet;
    }

    private void showProgressDialog()
    {
        // A new dialog on each call replaces the field, so the handlers can dismiss only the
        // latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍后");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // Cancelable, with a "后台执行" button that only cancels the dialog. The request keeps running
        // and its handler still acts on the result.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    private void Mydialog_isKPI(String title, String queding, String quxiao)
    {
        // The left button goes on to the indicator list under request code 2, the right button
        // moves to a final confirmation, and the close button only dismisses, leaving the activity
        // open.
        new MyDialog(RiChangJianDuMedical_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener()
        {
            @Override
            public void onLeftBtnClick(Dialog dialog)
            {
                postkpidata();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog)
            {
                Mydialog_isFinshi("是否确定完成", "确定", "取消");
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog)
            {
                dialog.dismiss();
            }
        }).show();
    }

    private void Mydialog_isFinshi(String title, String queding, String quxiao)
    {
        new MyDialog(RiChangJianDuMedical_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener()
        {
            @Override
            public void onLeftBtnClick(Dialog dialog)
            {
                // Finishes without submitting anything, with the same broadcast, toast and flag
                // reset as a successful submission in getidHandler.
                Intent myIntent1 = new Intent();
                //绑定更新选择框的广播
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog)
            {
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog)
            {
                dialog.dismiss();
            }
        }).show();
    }

    public void postkpidata()
    {
        // getzhibiaoflag "1" is sent to the indicator list, and the chosen item comes back as
        // "zhibiaodata" under request code 2.
        Intent intent = new Intent(RiChangJianDuMedical_four_Activity.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
        return;
    }

    private void tanchuang()
    {
        // Three-button form of the KPI prompt: "完成" ends the task like the confirm button of
        // Mydialog_isFinshi, "加入" opens the indicator list, and "取消" only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(RiChangJianDuMedical_four_Activity.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                Intent myIntent1 = new Intent();
                //绑定更新选择框的广播
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                arg0.dismiss();
            }
        });
        builder.setNeutralButton("加入", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                postkpidata();
                arg0.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                arg0.dismiss();
            }
        });
        builder.create().show();
    }
}
