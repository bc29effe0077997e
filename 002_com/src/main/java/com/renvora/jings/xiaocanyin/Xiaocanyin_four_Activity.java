/*
 * Runs the last step of a check on one company. The company record comes from the launching
 * intent. From here the user can make the check record, view reference photos, upload evidence
 * photos, hand the company over to a task module, or finish the check. Finishing goes through the
 * top-right button. If the company already carries a genrenkpiid, the button submits the check
 * through RichangJianChaZBTiJiao. Otherwise it offers KPI indicator picking, whose result comes
 * back as request 2 in onActivityResult and is posted with Post_JiXiao_CheckUnit. Both submission
 * paths report to getidHandler, and the handover runs on a worker thread that reports to
 * addtaskHandler.
 */
package com.renvora.jings.xiaocanyin;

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

public class Xiaocanyin_four_Activity extends AbstractCwdtActivity
{
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * String flag that gates the handover to the task module: tvSecond refuses it only when the
     * value is exactly "false". It starts as "" and takes the "biluOk" intent extra when present.
     * Opening the result screen sets it to "true", and each press of the finish button reloads it
     * from shared data.
     */
    private String biluOk = "";
    /**
     * Set to true only when the evidence-photo screen (request 90) returns with extras. While it
     * is false, the finish button shows a confirmation dialog before it submits.
     */
    private boolean iszhaopian = false;
    /**
     * Company record from the "company" extra. Its fields fill every submission and the handover
     * JSON, and its genrenkpiid decides whether the finish step can submit directly or must offer
     * KPI picking first.
     */
    private singleAddCheckUnits singleUnitInfo = null;
    private TextView jieguojilubiao_text = null;
    private TextView zhizuojianchabaogao = null;
    private TextView zhizuojianchabiao = null;
    private TextView tvFirst = null;
    private TextView tvSecond = null;
    private TextView tvThird = null;
    private TextView tvFourth = null;
    private TextView tvFitth = null;
    private TextView tvSixth = null;
    private TextView tvSeventh = null;
    private TextView tvEight = null;
    private TextView TVtishi=null;
    private TextView TVshangchuan = null;
    /**
     * Plain progress dialog used only around add_task. showProgressDialog replaces it on each
     * call, and addtaskHandler dismisses it.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Custom loading dialog built by createLoadingDialog for submissions. closeProgressDialog
     * dismisses it when getidHandler receives a result.
     */
    private Dialog progressDialogs = null;
    /**
     * Category id from the launch extras. It is forwarded to the record screen and parsed as an
     * integer in add_task to choose class_sub_id, so it must hold an integer string before the
     * handover runs.
     */
    private String itemid = "";
    private String classname = "";
    public String ads;
    /**
     * Id of the current check, read from the shared-data key submitID at creation and again after
     * every activity result. A value stored while a child screen was open is therefore in place
     * before the next submission.
     */
    private String submitid = "";

    /**
     * Read from the launch extras and only forwarded to the record screen.
     */
    boolean isweifa;

    /**
     * 加入sgy添加任务任务
     */
    private Handler addtaskHandler = new Handler()
    {
        // Runs on the main thread with the outcome of the add_task worker. what 0 means the task
        // was created: it dismisses the progress dialog, broadcasts the CheckDocsManage action,
        // and shows a notice whose only button finishes the activity. what 1 just dismisses the
        // dialog and leaves the screen open with no message.
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    if (progressDialog != null) progressDialog.dismiss();
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // The broadcast is sent before the notice is shown, so listeners on that
                    // action are told even if the user never presses the notice's button.
                    sendBroadcast(myIntent1);
                    new AlertDialog.Builder(Xiaocanyin_four_Activity.this)
                            .setTitle("\u63d0\u793a").setMessage("\u5df2\u8f6c\u5165\u6267\u6cd5\u6a21\u5757\u5e76\u751f\u6210\u4e86\u4efb\u52a1\uff0c\u8bf7\u5230\u2018\u4efb\u52a1\u7ba1\u7406\u2019\u6a21\u5757\u7ee7\u7eed\u64cd\u4f5c\u3002")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    finish(); //销毁当前activity
                                }
                            }).show();
                    break;
                case 1:
                    if (progressDialog != null) progressDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 每日监管指标提交的结果
     */
    private Handler getidHandler = new Handler()
    {
        // Receives the result of both submission paths: the direct RichangJianChaZBTiJiao call and
        // the Post_JiXiao_CheckUnit post after KPI picking. It closes the loading dialog first so
        // that dialog never outlives the request. Any arg1 other than 0 counts as failure: the
        // finish button is enabled again and a toast is shown.
        public void handleMessage(Message msg)
        {
            closeProgressDialog();
            if (msg.arg1 == 0)
            {
                // On arg1 0, obj is compared with the string "0". Only a different value counts as
                // completion. A "0" reply leaves the screen open and enables the button again.
                if (!msg.obj.equals("0"))
                {
                    //发送广播，刷新完成任务列表
                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    // Stores "false" under the shared-data key biluOk. That is the value the
                    // finish button loads on its next press and the value that makes tvSecond
                    // refuse the handover.
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "\u68c0\u67e5\u5b8c\u6210");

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
                Tools.ShowToast("\u52a0\u5165\u6307\u6807\u5e93\u5931\u8d25\uff01");
            }
        }
    };

    /**
     * Passes all arguments straight to Tools.UpLoadRes. The returned flag is initialised to true
     * and never reassigned.
     */
    public boolean SendItemInfo(String url, String bitmap, String deviCeCode, String logIn, String Tick, File file1)
    {
        boolean bRet = true;


        Tools.UpLoadRes(url, bitmap, deviCeCode, logIn, Tick, file1);


        return bRet;

    }

    @Override
    public void onCreate(Bundle myBundle)
    {
        // Reads the company and the extras, wires every click handler, then loads submitid from
        // shared data. itemid, classname and isweifa come from getExtras(), so the launch intent
        // is expected to carry an extras bundle.
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);

        //获取企业信息
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");

        LinearLayout linearLayout = findViewById(R.id.zhengjushangchuan);
        // The intent value replaces the initial "" only when the extra exists, so a launch without
        // it leaves the handover open until shared data is loaded.
        String str = getIntent().getStringExtra("biluOk");
        if (str != null)
        {
            biluOk = str;
        }

        //监管项 点击现场图片参考事件
        linearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent myIntent = new Intent(Xiaocanyin_four_Activity.this,richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type","0");
                startActivityForResult(myIntent, 90);
            }
        });


        itemid = getIntent().getExtras().getString("itemid");
        classname = getIntent().getExtras().getString("classname");
        isweifa = getIntent().getExtras().getBoolean("isweifa");

        PrepareComponents();
        SetAppTitle("\u5904\u7406\u610f\u89c1");

        //设置完成按钮
        btn_TopRightButton.setText("\u5b8c\u6210");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        // Finish handler. With photos uploaded and genrenkpiid set, it disables itself, shows the
        // loading dialog and submits, and getidHandler re-enables it on failure. Without photos, a
        // confirmation dialog leads to the same choice, but that path submits without disabling
        // the button or opening the loading dialog. With no genrenkpiid, either path offers KPI
        // picking through Mydialog_isKPI.
        btn_TopRightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                //提交数据
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if(iszhaopian == true){
                // Both null and "" count as a missing genrenkpiid. Because "".equals is called on
                // the literal, a null genrenkpiid gives false there and never reaches a method
                // call on null.
                if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null)
                {
                    // Disabling before the request blocks a second submission while the first is
                    // in flight. Only getidHandler turns the button back on.
                    btn_TopRightButton.setEnabled(false);
                    newshowProgressDialog("\u6570\u636e\u63d0\u4ea4\u4e2d\u8bf7\u7a0d\u7b49");
                    RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                }
                else
                    {
                        Mydialog_isKPI("\u662f\u5426\u52a0\u5165KPI\u6307\u6807\u5e93", "\u662f", "\u5426");
                    }
                }else{
                    // Shown when no photo result has arrived yet. The positive button submits
                    // anyway, and the negative button only closes the dialog.
                    new AlertDialog.Builder(Xiaocanyin_four_Activity.this).setTitle("\u63d0\u793a")
                            .setMessage("\u4efb\u52a1\u5b8c\u6210\u524d\uff0c\u786e\u8ba4\u4e0d\u4e0a\u4f20\u8bc1\u636e\u7167\u7247\uff1f")
                            .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    if (!"".equals(singleUnitInfo.genrenkpiid) && singleUnitInfo.genrenkpiid != null)
                                    {
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo, submitid, getidHandler);
                                    }
                                    else
                                    {
                                        Mydialog_isKPI("\u662f\u5426\u52a0\u5165KPI\u6307\u6807\u5e93", "\u662f", "\u5426");
                                    }
                                }
                            }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1)
                        {
                            arg0.dismiss();
                        }
                    }).show();
                }

            }
        });


        jieguojilubiao_text = (TextView) findViewById(R.id.jieguojilubiao_text);
        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);

        // biluOk becomes "true" at click time, before the result screen returns, so the handover
        // is open even if that screen is left without saving.
        jieguojilubiao_text.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                biluOk = "true";
                Intent myIntent = new Intent(Xiaocanyin_four_Activity.this,
                        Xiaocanyin_jianchajieguo_Activity.class);
                // Uses request code 1, the same code as the record screen, so both results go
                // through case 1 of onActivityResult.
                startActivityForResult(myIntent, 1);
            }
        });
        tvSeventh = (TextView) findViewById(R.id.richang_docseventh_button);
        TVshangchuan = (TextView) findViewById(R.id.shangchuan);

        // Opens the record screen with unit_id "0", the current itemid, classname, company and
        // isweifa. Request code 1 brings its result back to the hint text and the submitid reload.
        tvFirst.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                if (itemid.equals("9"))
                {
                    Intent myIntent = new Intent(Xiaocanyin_four_Activity.this,
                            XiaocanyinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "\u68c0\u67e5\u8bb0\u5f55");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else
                {
                    Intent myIntent = new Intent(Xiaocanyin_four_Activity.this,
                            XiaocanyinRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid", itemid);
                    myIntent.putExtra("classname", classname);
                    myIntent.putExtra("cntitle", "\u68c0\u67e5\u8bb0\u5f55");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa", isweifa);
                    startActivityForResult(myIntent, 1);
                }

            }
        });
        // The handover is refused only while biluOk equals "false". For example, the initial "" or
        // a "true" both reach the confirmation dialog. The dialog cannot be dismissed by back or
        // outside touch, and its positive button runs add_task.
        tvSecond.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (biluOk.equals("false"))
                {
                    Toast.makeText(Xiaocanyin_four_Activity.this.getApplicationContext(), "\u8bf7\u60a8\u5148\u5236\u4f5c\u68c0\u67e5\u8bb0\u5f55\u8868\uff01", Toast.LENGTH_LONG).show();
                    // Besides the toast, the hint line is turned red with a message so the reason
                    // stays visible after the toast disappears.
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("\u2606 \u8bf7\u60a8\u5148\u5236\u4f5c\u68c0\u67e5\u8bb0\u5f55\u8868 \u2606");
                }
                else
                {
                    new AlertDialog.Builder(Xiaocanyin_four_Activity.this)
                            .setTitle("\u63d0\u9192")
                            .setMessage("\u786e\u5b9a\u8f6c\u5165\u6267\u6cd5\u529e\u6848\u6a21\u5757\uff1f")
                            .setCancelable(false)
                            .setPositiveButton("\u662f",
                                    new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int id)
                                        {
                                            add_task();
                                        }
                                    }).setNegativeButton("\u5426", null).show();
                }
            }
        });
        // Opens the on-site image list with type "0" through startActivity, so no result comes
        // back and nothing on this screen changes.
        tvSeventh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent myIntent = new Intent(Xiaocanyin_four_Activity.this,XianChangImageListActivity.class);
                myIntent.putExtra("type","0");
                startActivity(myIntent);


            }
        });

        // Loaded last, after all handlers are wired. If the key is absent, the value stays
        // whatever GlobalData returns for a missing key.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results that carry no data Intent skip the switch entirely, so a cancelled child screen
        // changes nothing except the submitid reload at the end.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            switch (requestCode)
            {
                case 1:
                    Bundle bundle = data.getExtras();
                    // getBoolean yields false when biluok is missing, so only an explicit true
                    // changes the hint text.
                    boolean str = bundle.getBoolean("biluok");
                    if (str)
                    {
                        TVtishi.setTextColor(Color.RED);
                        TVtishi.setText("\u2606\u68c0\u67e5\u5b8c\u6210\uff0c\u70b9\u51fb\u53f3\u4e0a\u89d2\u5b8c\u6210\u6309\u94ae\u2606");
                    }
                    // Keeps the msgContent extra from the record or result screen in the public
                    // field ads.
                    ads = data.getExtras().getString("msgContent");
                    submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                    break;
                case 90:
                    // The extras check means a photo screen that returns an empty Intent does not
                    // set iszhaopian. Case 90 has no break, so control continues into the request
                    // 2 code below with the same data.
                    if (data != null &&data.getExtras() != null)
                    {
                        Tools.ShowToast(getApplicationContext(),"\u7167\u7247\u4e0a\u4f20\u6210\u529f\uff01");
                        TVshangchuan.setText("\u73b0\u573a\u7167\u7247\u5df2\u4e0a\u4f20");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                    // 照片上传返回后继续按指标库结果处理
                case 2:
                    //添加指标后，再加入指标库
                    singlezhibiaoqiyexuanzedata zhibiaodata = data.getExtras() == null ? null : (singlezhibiaoqiyexuanzedata) data.getExtras().getSerializable("zhibiaodata");
                    // A null extras bundle or a missing zhibiaodata skips the post. The post
                    // therefore only runs when the KPI picker, or the photo screen through the
                    // fall-through, returns a chosen indicator.
                    if (zhibiaodata != null)
                    {
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("\u6570\u636e\u63d0\u4ea4\u4e2d\u8bf7\u7a0d\u7b49");
                        // Builds the post from the company fields. submitid goes in as
                        // real_checkid and the chosen gerenzbid as genrenzhibiao. Its result goes
                        // to getidHandler exactly like the direct submission, so the same success
                        // and failure handling applies.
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
                        // The button was disabled and the loading dialog opened just above, and
                        // getidHandler reverses both when the reply arrives.
                        neirongtijiao.RunDataAsync();
                    }
                    break;

                default:
                    break;
            }
        }
        // Runs for every request code, including results with null data, so submitid always
        // reflects shared data after any child screen closes.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
    }


    /**
     * 转入执法办案模块
     */
    private void add_task()
    {
        // The dialog is shown before the user check, so the "0" branch below has to dismiss it
        // itself.
        showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "\u542f\u52a8\u83b7\u53d6\u4f01\u4e1a\u4fe1\u606f\u7ebf\u7a0b");
        // A UserNo of "0" is treated as having no usable user. The toast is shown and no worker
        // thread is started.
        if (aa.equals("0"))
        {
            if (progressDialog != null) progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "\u8bf7\u91cd\u65b0\u8fd0\u884c\u7a0b\u5e8f\u540e\u518d\u63d0\u4ea4", Toast.LENGTH_LONG).show();
        }
        else
        {

            // RunJsonData runs on a separate thread so the main thread stays free. Only the
            // handler touches the UI, because views may not be changed from this worker.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    sgyAddTaskMon getSelectChargeDetail;
                    getSelectChargeDetail = new sgyAddTaskMon();
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";
                    getSelectChargeDetail.task_createor_id = Const.curUserInfo.UserNo;
                    // Maps the category to class_sub_id. For example, itemid "3" gives "6", "7"
                    // gives "7", "8" gives "11", "9" gives "17" and "10" gives "6". Any other
                    // number leaves class_sub_id as sgyAddTaskMon sets it. A non-integer itemid
                    // makes parseInt throw NumberFormatException here.
                    int nClassId = Integer.parseInt(itemid.toString());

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

                    // Checked separately from the chain above, and maps 10 to the same "6" used
                    // for 1 to 5.
                    if (nClassId == 10)
                    {
                        getSelectChargeDetail.class_sub_id = "6";
                    }


                    // The loop runs once, so the array holds exactly one object describing this
                    // company. A JSONException leaves it empty, and "[]" is sent.
                    JSONArray jsArray = new JSONArray();

                    for (int i = 0; i < 1; i++)
                    {
                        try
                        {
                            JSONObject js;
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
                        }
                        catch (JSONException e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                    String str_units = jsArray.toString();


                    // The company details travel only inside str_units. The single-unit fields are
                    // set to "" so the request carries them only once.
                    getSelectChargeDetail.str_units = str_units;
                    getSelectChargeDetail.unit_name = "";
                    getSelectChargeDetail.unit_corperator = "";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code = "";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num = "";
                    // Blocks this worker until the request completes. true sends what 0 with
                    // strRetTaskId as obj, and false sends what 1. addtaskHandler does not read
                    // obj.
                    boolean bRet = getSelectChargeDetail.RunJsonData();
                    // 在Handler中更新UI
                    Message msg = addtaskHandler.obtainMessage();
                    if (bRet)
                    {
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


    private void Mydialog_isKPI(String title, String queding, String quxiao)
    {

        // Offers KPI picking with caller-supplied title and button labels. The left button opens
        // the indicator picker through postkpidata, the right button moves on to the finish
        // confirmation, and the close button only dismisses.
        Dialog dialog = new MyDialog(Xiaocanyin_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener()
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
                Mydialog_isFinshi("\u662f\u5426\u786e\u5b9a\u5b8c\u6210", "\u786e\u5b9a", "\u53d6\u6d88");
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog)
            {

                dialog.dismiss();

            }
        });
        dialog.show();
    }


    private void Mydialog_isFinshi(String title, String queding, String quxiao)
    {
        // The left button finishes without any server submission. It broadcasts the
        // RiChangCheckDocsManage action, shows a toast, stores "false" under biluOk and closes the
        // activity. The right and close buttons only dismiss.
        Dialog dialog = new MyDialog(Xiaocanyin_four_Activity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener()
        {
            @Override
            public void onLeftBtnClick(Dialog dialog)
            {
                //发送广播，刷新完成任务列表
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(),"\u4efb\u52a1\u5b8c\u6210");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                // dismiss is still called after finish so the dialog window is removed together
                // with the activity.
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
        });
        dialog.show();
    }

    /**
     * 调用加入KPI指标库页面
     */
    public void postkpidata()
    {
        // Starts the multi-select indicator list with getzhibiaoflag "1" and request code 2. The
        // picked indicator comes back as zhibiaodata and is posted in onActivityResult.
        Intent intent = new Intent(this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        startActivityForResult(intent, 2);
    }

    private void showProgressDialog()
    {
        // A new dialog replaces the field on every call. Its cancel button and back press close
        // only the dialog, and the add_task worker keeps running and still reports to
        // addtaskHandler.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("\u52a0\u8f7d");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("\u540e\u53f0\u6267\u884c", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }




    private void tanchuang()
    {
        // Three-button variant of the KPI question. Positive finishes the same way as the left
        // button of Mydialog_isFinshi, neutral opens the indicator picker, and negative only
        // closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建对话框建造器
        builder.setTitle("\u63d0\u793a");// 设置对话框的标题
        builder.setMessage("\u662f\u5426\u52a0\u5165KPI\u6307\u6807\u5e93?"); // 设置对话框的内容
        builder.setPositiveButton("\u5b8c\u6210", new DialogInterface.OnClickListener() // 设置确定按钮，并给按钮设置一个点击侦听，注意这个OnClickListener使用的是DialogInterface类里的一个内部接口
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                //发送广播，刷新完成任务列表
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(),"\u4efb\u52a1\u5b8c\u6210");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();


                arg0.dismiss();// 关闭dialog

            }
        });

        builder.setNeutralButton("\u52a0\u5165", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                postkpidata();
                arg0.dismiss();
            }
        });

        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface arg0, int arg1)
            {
                arg0.dismiss();

            }
        });
        builder.create().show();// 让弹出框显示
    }
    public void newshowProgressDialog(String message)
    {
        // Each call builds a fresh dialog and keeps only the newest one in progressDialogs, so
        // closeProgressDialog dismisses that one.
        progressDialogs = createLoadingDialog(Xiaocanyin_four_Activity.this, message);
        progressDialogs.show();
    }

    /**
     * 设置加载框的提示文字
     *
     * @param msg
     */
    @Override
    public void setProgressMessage(String msg)
    {
        // Changes the text only while the loading dialog is on screen. The text view is found by
        // its resource name through ResourceUtils, not by a generated id.
        if (progressDialogs != null && progressDialogs.isShowing())
        {
            TextView tvmsg = (TextView) progressDialogs.findViewById(ResourceUtils.getId(Xiaocanyin_four_Activity.this, "tipTextView"));
            tvmsg.setText(msg);
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void closeProgressDialog()
    {
        // The null check covers a reply arriving when no loading dialog was ever created. That
        // happens on the no-photo confirmation path, which submits without calling
        // newshowProgressDialog.
        if (progressDialogs != null)
            progressDialogs.dismiss();
    }

    /**
     * Builds a loading dialog from the loading_dialog layout. It starts the loading animation on
     * the image, sets the tip text, and uses the dialog_view layout at full size as content. The
     * back key can cancel the dialog, but touches outside it cannot.
     */
    public static Dialog createLoadingDialog(Context context, String msg)
    {
        // 首先得到整个View
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // 加载动画
        android.view.animation.Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.loading_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式的Dialog
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }
}
