/*
 * Runs the last step of a daily inspection of one unit. onCreate reads the unit, check items, item
 * id, class name and violation flag from the intent, and wires buttons that open record screens,
 * evidence photos, or a transfer to the enforcement module. The finish button is gated by the
 * shared "biluOk" value. It either posts KPI data through Post_JiXiao_CheckUnit, with getidHandler
 * handling the reply, or asks through a chain of MyDialog prompts whether to add the unit to the
 * KPI library. Child screens report back through onActivityResult under request codes 1, 2 and 90.
 * Each completion path broadcasts, resets "biluOk" to "false" and finishes.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.XianChangImageListActivity;
import com.renvora.attach.richangzhengjuImageListActivity;
import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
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
 * Extends AbstractCwdtActivity, which supplies btn_TopRightButton, SetAppTitle, PrepareComponents
 * and LogTag used below.
 */
public class RiChangCheckDocsManage1 extends AbstractCwdtActivity {
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvEight;
    private TextView tvThird;
    private TextView tvFourth;
    private TextView tvFitth;
    private TextView tvSixth;
    private TextView tvSeventh;
    private TextView zhizuojianchabaogao;
    private TextView zhizuojianchabiao;
    private TextView TVtishi;
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Holds the last value read from the shared "biluOk" entry. Only the exact string "false"
     * blocks the finish and transfer buttons.
     */
    private String biluOk = "";
    private TextView TVshangchuan;
    /**
     * Becomes true only when the evidence screen started with request code 90 returns extras.
     * While it is false, the finish button first asks the user to confirm finishing without
     * photos.
     */
    private boolean iszhaopian = false;
    private singleAddCheckUnits singleUnitInfo = null;
    public ProgressDialog progressDialog = null;
    /**
     * Compared with equals in the click handlers and parsed with Integer.parseInt in add_task, so
     * the "itemid" extra must be present and numeric for those paths.
     */
    private String itemid="";
    private String classname = "";
    /**
     * Filled from the "msgContent" extra returned under request code 1, and passed on to
     * Zhizuojianchabaogao as "ads". It is null until such a result arrives.
     */
    public String ads;
    /**
     * Received as the "checkitems" extra and forwarded unchanged to Zhizuojianchabiao.
     */
    private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList();

    boolean isweifa;

    /**
     * bRet is never changed, so the method returns true whatever Tools.UpLoadRes does with the
     * upload.
     */
    public boolean SendItemInfo(String url, String yanyuan1_id, String yanyuan2_id, String filepath, String ItemsCheckID, File bitmap) {
        boolean bRet = true;
        Tools.UpLoadRes(url, yanyuan1_id, yanyuan2_id, filepath, ItemsCheckID, bitmap);
        return bRet;
    }

    /**
     * Read from the shared "submitID" entry at the end of onCreate and sent as real_checkid in
     * every KPI post.
     */
    private String submitid = "";

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richang_mone_docfiles);
        // singleUnitInfo is dereferenced by most click handlers and by add_task, so the "company"
        // extra is needed before any of them runs.
        singleUnitInfo = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        arrrightContent=(ArrayList<singleCheckItemJson>)getIntent().getSerializableExtra("checkitems");
         LinearLayout zhengjushangchuan =
            (LinearLayout) findViewById(R.id.zhengjushangchuan);

        zhengjushangchuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent =
                    new Intent(RiChangCheckDocsManage1.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname", singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");
                // Request code 90 routes the result to the branch of onActivityResult that marks
                // photos as uploaded.
                startActivityForResult(myIntent, 90);
            }
        });
        itemid=getIntent().getExtras().getString("itemid");
        classname=getIntent().getExtras().getString("classname");
        isweifa=getIntent().getExtras().getBoolean("isweifa");

        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The value is read again on every tap, so a record screen that updates the shared
                // entry takes effect without reopening this screen.
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
                                   Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                }
                else {
                    if (iszhaopian == false) {
                        // This confirm dialog shows only when no evidence photo result has been
                        // received. Its positive button then runs the same KPI decision as the
                        // else branch below.
                        new AlertDialog.Builder(RiChangCheckDocsManage1.this).setTitle("提示").setMessage("任务完成前，确认不上传证据照片？") .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which) {
                                        // A non-empty genrenkpiid is posted directly with that id.
                                        // A null or empty one leads to the "join KPI library"
                                        // prompt instead.
                                        if (!(("").equals(singleUnitInfo.genrenkpiid)) && singleUnitInfo.genrenkpiid != null) {
                                            // The button is disabled while the post runs so a
                                            // second tap cannot send it twice. getidHandler
                                            // enables it again when the post does not succeed.
                                            btn_TopRightButton.setEnabled(false);
                                            showProgressDialog();
                                            Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                                            neirongtijiao.unit_name=singleUnitInfo.unit_name;
                                            neirongtijiao.unit_corperator=singleUnitInfo.unit_corperator;
                                            neirongtijiao.unit_address=singleUnitInfo.unit_address;
                                            neirongtijiao.unit_may_code=singleUnitInfo.unit_may_code;
                                            neirongtijiao.unit_reg_code=singleUnitInfo.unit_reg_code;
                                            neirongtijiao.real_checkid=submitid;
                                            neirongtijiao.unit_company_code=singleUnitInfo.unit_company_code;
                                            neirongtijiao.unit_phone_num=singleUnitInfo.unit_phone_num;
                                            neirongtijiao.genrenzhibiao=singleUnitInfo.genrenkpiid;
                                            neirongtijiao.dataHandler=getidHandler;
                                            neirongtijiao.RunDataAsync();


                                        } else {
                                            // The prompt's left button opens KPI selection, and
                                            // its right button moves on to the plain finish
                                            // confirmation.
                                            Mydialog_isKPI("是否加入KPI指标库","是","否");
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancelling only closes the dialog; nothing is posted and the
                                    // screen stays open.
                                    dialog.dismiss();
                                }
                            }).show();

                    } else {
                        if (!(("").equals(singleUnitInfo.genrenkpiid))
                                    && singleUnitInfo.genrenkpiid != null) {
                            // Same post as in the confirmed branch above, with the button disabled
                            // until getidHandler re-enables it on failure.
                            btn_TopRightButton.setEnabled(false);
                            showProgressDialog();
                            Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                            neirongtijiao.unit_name=singleUnitInfo.unit_name;
                            neirongtijiao.unit_corperator=singleUnitInfo.unit_corperator;
                            neirongtijiao.unit_address=singleUnitInfo.unit_address;
                            neirongtijiao.unit_may_code=singleUnitInfo.unit_may_code;
                            neirongtijiao.unit_reg_code=singleUnitInfo.unit_reg_code;
                            neirongtijiao.real_checkid=submitid;
                            neirongtijiao.unit_company_code=singleUnitInfo.unit_company_code;
                            neirongtijiao.unit_phone_num=singleUnitInfo.unit_phone_num;
                            neirongtijiao.genrenzhibiao=singleUnitInfo.genrenkpiid;
                            neirongtijiao.dataHandler=getidHandler;
                            neirongtijiao.RunDataAsync();
                        }
                        else {
                            Mydialog_isKPI("是否加入KPI指标库","是","否");
                        }
                    }
                }
            }
        });

        tvFirst = (TextView) findViewById(R.id.richang_docfirst_button);
        tvSecond = (TextView) findViewById(R.id.richang_docsecond_button);
        TVtishi = (TextView) findViewById(R.id.textViewunitlist1);
        zhizuojianchabaogao =
            (TextView) findViewById(R.id.richang_zhizuojianchabaogao);
        zhizuojianchabaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Item id "9" uses RiChangDianTiRecordActivty for the report. Every other id opens
                // Zhizuojianchabaogao, which alone also receives the saved ads text.
                if(itemid.equals("9"))
                {
                    Intent myIntent =
                        new Intent(RiChangCheckDocsManage1.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid",itemid );
                    myIntent.putExtra("classname",classname );
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    // All record screens use request code 1, so their results share one branch of
                    // onActivityResult.
                    startActivityForResult(myIntent, 1);
                }else{
                Intent myIntent =
                    new Intent(RiChangCheckDocsManage1.this, Zhizuojianchabaogao.class);
                myIntent.putExtra("unit_id", "0");
                myIntent.putExtra("itemid",itemid );
                myIntent.putExtra("classname",classname );
                myIntent.putExtra("cntitle", "检查记录");
                myIntent.putExtra("company", singleUnitInfo);
                myIntent.putExtra("isweifa",isweifa);
                myIntent.putExtra("ads", ads);
                startActivityForResult(myIntent, 1);
                }
            }
        });

        zhizuojianchabiao = (TextView) findViewById(R.id.richang_zhizuojianchabiao);
        zhizuojianchabiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Item id "9" again goes to RiChangDianTiRecordActivty. Any other id opens
                // Zhizuojianchabiao with the check item list passed in.
                if(itemid.equals("9"))
                {
                    Intent myIntent =
                        new Intent(RiChangCheckDocsManage1.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid",itemid );
                    myIntent.putExtra("classname",classname );
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }else{
                Intent myIntent =
                    new Intent(RiChangCheckDocsManage1.this, Zhizuojianchabiao.class);
                myIntent.putExtra("unit_id", "0");
                myIntent.putExtra("itemid",itemid );
                myIntent.putExtra("classname",classname );
                myIntent.putExtra("cntitle", "检查记录");
                myIntent.putExtra("company", singleUnitInfo);
                myIntent.putExtra("isweifa",isweifa);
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
                // The record button routes item ids "9" and "15" through "22" to
                // RiChangDianTiRecordActivty, and all others to RichangCheckRecordActivity. For
                // example, "17" takes the second branch and "3" the last.
                if(itemid.equals("9"))
                {
                    Intent myIntent =
                        new Intent(RiChangCheckDocsManage1.this, RiChangDianTiRecordActivty.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid",itemid );
                    myIntent.putExtra("classname",classname );
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                }
                else
                {
                    if(itemid.equals("15")||itemid.equals("16")||itemid.equals("17")||
                        itemid.equals("18")||itemid.equals("19")||itemid.equals("20")||itemid.equals("21")||itemid.equals("22"))
                    {
                        Intent myIntent =
                            new Intent(RiChangCheckDocsManage1.this, RiChangDianTiRecordActivty.class);
                        myIntent.putExtra("unit_id", "0");
                        myIntent.putExtra("itemid",itemid );
                        myIntent.putExtra("classname",classname );
                        myIntent.putExtra("cntitle", "检查记录");
                        myIntent.putExtra("company", singleUnitInfo);
                        myIntent.putExtra("isweifa",isweifa);
                        startActivityForResult(myIntent, 1);
                    }else
                {
                    Intent myIntent =
                        new Intent(RiChangCheckDocsManage1.this,  RichangCheckRecordActivity.class);
                    myIntent.putExtra("unit_id", "0");
                    myIntent.putExtra("itemid",itemid );
                    myIntent.putExtra("classname",classname );
                    myIntent.putExtra("cntitle", "检查记录");
                    myIntent.putExtra("company", singleUnitInfo);
                    myIntent.putExtra("isweifa",isweifa);
                    startActivityForResult(myIntent, 1);
                    }
                    }

            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                biluOk = (String) GlobalData.getSharedData(getApplicationContext(), "biluOk");
                // The transfer to enforcement uses the same "biluOk" gate as the finish button.
                if (biluOk.equals("false")) {
                    Toast.makeText(getApplicationContext(), "请您先制作检查记录表！",
                                   Toast.LENGTH_LONG).show();
                    TVtishi.setTextColor(Color.RED);
                    TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                } else {
                    // The dialog cannot be dismissed by back or outside taps, so the user must
                    // choose "是" to run add_task or "否" to close it.
                    new AlertDialog.Builder(RiChangCheckDocsManage1.this).setTitle("提醒").setMessage("确定转入执法办案模块？")
                                    .setCancelable(false)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            add_task();
                        }
                    }
                    ).setNegativeButton("否", null).show();
                }
            }
        });
        tvSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Started without a request code, so returning from this photo list never sets
                // iszhaopian.
                Intent myIntent =
                    new Intent(RiChangCheckDocsManage1.this, XianChangImageListActivity.class);
                myIntent.putExtra("type", "0");
                startActivity(myIntent);
            }
        });
        // Read after all listeners are set up. The finish and KPI posts that use submitid can only
        // run after a later tap or result.
        submitid=(String) GlobalData.getSharedData(getApplicationContext(),"submitID");
    }

    /**
     * Shows the custom KPI question. Its three buttons are handled by onQuDingQuXiaoListner.
     */
    private void Mydialog_isKPI(String str,String quedinng,String quxiando){
        new MyDialog(RiChangCheckDocsManage1.this, R.style.MyDialog,str,quedinng,quxiando,new onQuDingQuXiaoListner()).show();
    }
    class onQuDingQuXiaoListner implements MyDialog.DialogClickListener
    {

        @Override
        public void onLeftBtnClick(Dialog dialog)
        {
            // Opens the multi-select KPI screen; the chosen KPI comes back under request code 2
            // and is posted from onActivityResult.
            postkpidata();
            dialog.dismiss();
        }

        @Override
        public void onRightBtnClick(Dialog dialog)
        {
            // Declining the KPI library leads to a second confirmation before the task is
            // completed without any post.
            Mydialog_isFinshi("是否确定完成","确定","取消");
            dialog.dismiss();
        }

        @Override
        public void onguanbiBtnClick(Dialog dialog) {
            dialog.dismiss();
        }


    }

    private void Mydialog_isFinshi(String str,String quedinng,String quxiando){
        new MyDialog(RiChangCheckDocsManage1.this, R.style.MyDialog,str,quedinng,quxiando,new onQuDingFinshiListner()).show();
    }
    class onQuDingFinshiListner implements MyDialog.DialogClickListener
    {

        @Override
        public void onLeftBtnClick(Dialog dialog)
        {
            // Completes the task without a KPI post. It broadcasts the action taken from
            // RiChangCheckDocsManage, shows "任务完成", resets "biluOk" to "false" and closes the
            // screen.
            Intent myIntent1 = new Intent();
            myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
            sendBroadcast(myIntent1);
            Tools.ShowToast(
                RiChangCheckDocsManage1.this.getApplicationContext(), "任务完成");
            GlobalData.SetSharedData(RiChangCheckDocsManage1.this.getApplicationContext(), "biluOk",
                                     "false");
            finish();
            dialog.dismiss();
        }

        @Override
        public void onRightBtnClick(Dialog dialog)
        {
            dialog.dismiss();
        }
        @Override
        public void onguanbiBtnClick(Dialog dialog) {
            dialog.dismiss();
        }


    }

    public void postkpidata(){
        // The "getzhibiaoflag" value "1" is passed to the selection screen, and request code 2
        // ties its result to the KPI post branch.
        Intent intent = new Intent(RiChangCheckDocsManage1.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag","1");
        startActivityForResult(intent,2);
    }

    /**
     * Receives the reply of every Post_JiXiao_CheckUnit started here: from the finish button, the
     * confirm dialog, and the KPI selection result.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Dismisses the dialog most recently created by showProgressDialog, which is the one
            // shown just before the post.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Success needs arg1 == 0 and an obj other than "0". When arg1 == 0, obj must not be
            // null for the equals call.
            if (msg.arg1 == 0) {
                // obj is compared as the string "0". On arg1 == 0 with obj "0" the finish button
                // is enabled again and the same message as for a non-zero arg1 is shown.
                if (!msg.obj.equals("0")) {
                    // On success it broadcasts this class's own action, resets "biluOk" to "false"
                    // and closes, the same ending as the plain finish path.
                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    Tools.ShowToast(
                        RiChangCheckDocsManage1.this.getApplicationContext(), "任务完成");
                    GlobalData.SetSharedData(RiChangCheckDocsManage1.this.getApplicationContext(),
                                             "biluOk", "false");
                    finish();
                } else {
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            } else {
                // A non-zero arg1 re-enables the finish button so the user can try again.
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };


    /**
     * Builds a three-button alternative to the MyDialog chain. "完成" completes without a post, "加入"
     * opens KPI selection, and "取消" only closes the dialog.
     */
    private void tanchuang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RiChangCheckDocsManage1.this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(
                    RiChangCheckDocsManage1.this.getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(RiChangCheckDocsManage1.this.getApplicationContext(),
                                         "biluOk", "false");
                finish();

                arg0.dismiss();
            }
        }).setNeutralButton("加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                postkpidata();
                arg0.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();


            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned Intent is handled by request code, while a null
        // Intent is ignored for all codes.
        if (data != null) {
            Bundle bundle;
            switch (requestCode) {
            case 1:
                bundle = data.getExtras();
                // The extra key here is "biluok" in lower case. A missing key reads as false and
                // leaves the hint text unchanged.
                boolean isFinsh = bundle.getBoolean("biluok");
                if (isFinsh) {
                    TVtishi.setTextColor(Color.RED);
                    // Only the hint text changes here. The finish and transfer buttons still read
                    // the shared "biluOk" entry, not this extra.
                    TVtishi.setText("☆检查完成，点击右上角完成按钮☆");

                }
                // 获取回到的参数
                bundle = data.getExtras();
                // ads is overwritten on every code 1 result, becoming null when the returned
                // extras lack "msgContent".
                ads = bundle.getString("msgContent");
                break;
            case 2:
                Bundle bundle1 = data.getExtras();
                // A null selection means nothing is posted and the finish button stays enabled.
                singlezhibiaoqiyexuanzedata zhibiaodata= (singlezhibiaoqiyexuanzedata) bundle1.getSerializable("zhibiaodata");
                if (zhibiaodata!=null)
                {
                    btn_TopRightButton.setEnabled(false);
                    showProgressDialog();
                    Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                    neirongtijiao.unit_name=singleUnitInfo.unit_name;
                    neirongtijiao.unit_corperator=singleUnitInfo.unit_corperator;
                    neirongtijiao.unit_address=singleUnitInfo.unit_address;
                    neirongtijiao.unit_may_code=singleUnitInfo.unit_may_code;
                    neirongtijiao.unit_reg_code=singleUnitInfo.unit_reg_code;
                    neirongtijiao.real_checkid=submitid;
                    neirongtijiao.unit_company_code=singleUnitInfo.unit_company_code;
                    neirongtijiao.unit_phone_num=singleUnitInfo.unit_phone_num;
                    // The KPI id comes from the user's selection (gerenzbid), not from
                    // singleUnitInfo.genrenkpiid as in the finish button paths.
                    neirongtijiao.genrenzhibiao=zhibiaodata.gerenzbid;
                    neirongtijiao.dataHandler=getidHandler;
                    neirongtijiao.RunDataAsync();
                }
                break;
            case 90: {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // Any non-null extras from the evidence screen count as a successful upload.
                    // This sets iszhaopian, so the next finish tap skips the no-photo
                    // confirmation.
                    if (extras != null) {
                        Tools.ShowToast(getApplicationContext(), "照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian = true;
                    }
                }
            }
            }
        }

    }

    /**
     * The progress dialog is shown before the user id check, and the "0" branch dismisses it.
     */
    private void add_task() {
        showProgressDialog();
        String aa = Const.strUserID;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user id of "0" stops the transfer before any thread starts, and the progress dialog
        // shown above is closed again.
        if (aa.equals("0")) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {
        new Thread(new Runnable() {

            @Override
            public void run() {
                sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                getSelectChargeDetail.set_type = "0";
                getSelectChargeDetail.task_source_id = "1";
                getSelectChargeDetail.task_special = "1";
                getSelectChargeDetail.task_content="";
                String aa = Const.strUserID;
                getSelectChargeDetail.task_createor_id = aa.toString();
                // The mapping from item id to class_sub_id is 1–5 → "6", 6–7 → "7", 8 → "11", 9 →
                // "17", 10 → "6". Other ids leave the field as sgyAddTaskMon sets it; for example
                // "3" gives "6" and "15" gives no value here. A non-numeric itemid makes parseInt
                // throw on this background thread.
                int  nClassId= Integer.parseInt(itemid);
                if (nClassId >= 1 && nClassId <= 5) {
                    getSelectChargeDetail.class_sub_id = "6";
                } else if (nClassId >= 6 && nClassId<=7) {
                    getSelectChargeDetail.class_sub_id = "7";
                } else if (nClassId == 8) {
                    getSelectChargeDetail.class_sub_id = "11";
                }else if (nClassId==9) {
                    getSelectChargeDetail.class_sub_id = "17";
                }
                if(nClassId==10)
                {
                    getSelectChargeDetail.class_sub_id = "6";
                }
                JSONArray jsArray = new JSONArray();
                // The loop runs exactly once, so str_units is a JSON array with a single object
                // for this unit.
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
                // The single-unit fields are set to empty strings; the unit details are carried in
                // str_units.
                getSelectChargeDetail.unit_name = "";
                getSelectChargeDetail.unit_corperator = "";
                getSelectChargeDetail.unit_address = "";
                getSelectChargeDetail.moni_keshi_id = "";
                getSelectChargeDetail.unit_reg_code = "";
                getSelectChargeDetail.unit_company_code = "";
                getSelectChargeDetail.unit_phone_num = "";
                // RunJsonData runs on this worker thread. Its result reaches the main thread only
                // through addtaskHandler.
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = addtaskHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    // what 0 carries the new task id in obj, though addtaskHandler does not read
                    // it. what 1 marks failure.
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
     * Created as a field of the activity, so it is bound to the main thread's looper and may touch
     * views and dialogs.
     */
    private Handler addtaskHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Intent myIntent1 = new Intent();
                // This broadcast uses the action constant from CheckDocsManage, not this class's
                // own constant.
                myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                new AlertDialog.Builder(RiChangCheckDocsManage1.this).setTitle("提示").setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                                .setPositiveButton("确定",
                                                   new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The screen closes only after the user acknowledges the dialog;
                                // "biluOk" is not reset on this path.
                                finish();
                            }
                        }
                                                   ).show();
                break;

            // On failure the progress dialog is closed with no message, and the screen stays open
            // for another attempt.
            case 1:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            }
        }
    };

    /**
     * Each call creates a new dialog and overwrites progressDialog. The handlers dismiss only the
     * most recent one, so the dialog from an earlier call would stay on screen.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍后");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // 设置后台执行按钮
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Cancelling only hides the dialog. The post or thread keeps running, and its
                // handler still dismisses the dialog and acts on the result.
                progressDialog.cancel();
            }
        });
        // 显示对话框
        progressDialog.show();
    }


}
