/*
 * Runs the closing step of an inspection: buttons open the screens for each enforcement document,
 * and completion is allowed only after the site record screen has reported success. Pressing "完成"
 * either asks about the KPI library (when gerenkpiid is empty) or posts a Post_JiXiao_CheckUnit
 * request whose reply goes to getidHandler; after an indicator is chosen, onActivityResult sends
 * the same request. On success getidHandler calls SubmitCheckedComplete, which posts completion on
 * a worker thread and hands off to unitlistHandler. There, what 0 uploads any pictures through
 * picturehandler, what 1 reports failure, and what 2 broadcasts SEND_COMPLETE_SELECT_SS and closes
 * the screen.
 */
package com.renvora.jings.richangjianguan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.market.CheckAskingActivity;
import com.renvora.market.CheckNewResultActivity;
import com.renvora.market.CheckRecordActivity;
import com.renvora.market.Constraint_decisionActivity;
import com.renvora.market.Punishment_decisionActivity;
import com.renvora.market.Reform_recordActivity;
import com.renvora.market.SpecialEquipmentActivity;
import com.renvora.market.UnitsListActivity;
import com.renvora.mjson.PostUnitCheckComplete;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckDocsManage extends AbstractCwdtActivity {
    /**
     * Clickable labels, each opening one document or picture screen; they are bound in onCreate.
     */
    private TextView tvFirst ,tvSecond ,tvThird ,tvFourth ,tvFitth ,tvSixth ,tvSeventh ,tvEight;
    private ProgressDialog progressdialog;
    /**
     * Set only when the request-1 result carries "biluok" true; the "完成" button refuses to proceed
     * while it is false.
     */
    private boolean biluOk = false;
    private ArrayList<File> files_yyzz = new ArrayList<>();
    /**
     * Holds the id returned by the KPI post in msg.obj, stored before completion is submitted.
     */
    private String parent_id;
    /**
     * Action of the broadcast that unitlistHandler sends in case 2 when the check is complete.
     */
    public static String SEND_COMPLETE_SELECT_SS = "market_complete_item_select";
    /**
     * Static, so the picture list outlives this activity; it is passed to the image screen,
     * replaced by that screen's result and reset after an upload returns file names.
     */
    public static ArrayList<HashMap<String, String>> AllarrList = new ArrayList<HashMap<String, String>>();
    public static ArrayList<File> pirtrueFile = new ArrayList<File>();
    /**
     * Receives the KPI post result. Success requires arg1 == 0 and obj other than "0": for example
     * obj "57" sets parent_id to "57" and starts SubmitCheckedComplete.
     */
    private Handler getidHandler = new Handler(){
        public void handleMessage(Message msg) {
            // The dialog is dismissed and set to null so that SubmitCheckedComplete, which only
            // creates a dialog when the field is null, shows a new one.
            if (progressdialog!=null){
                progressdialog.dismiss();
                progressdialog = null;
            }
            if(msg.arg1 == 0){
                //加入KPI指标库
                if(!msg.obj.equals("0")){
                    Tools.ShowToast("成功加入指标库！");
                    parent_id = (String) msg.obj;
                    SubmitCheckedComplete();
                }else{
                    // Failure re-enables the button that was disabled before posting, so the user
                    // can try again.
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("加入指标库失败！");
                }
            }else{
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };
    /**
     * Parses the upload reply as {"result":[...]} and collects its strings; a parse error is only
     * printed, and in every case what 2 follows.
     */
    Handler picturehandler = new Handler(){
        public void handleMessage(Message msg) {
            ArrayList<String> files_str = new ArrayList<String>();
            try{
                JSONObject outputjson= new JSONObject((String)msg.obj);
                JSONArray outJson= outputjson.getJSONArray("result");
                for(int i = 0; i < outJson.length(); ++i){
                    String fujiandizhi = (String) outJson.get(i);
                    files_str.add(fujiandizhi);
                }
                // Only a non-empty result resets the static picture lists; a reply of "result":[]
                // leaves them unchanged, so the same files would be offered again.
                if (files_str.size() != 0){
                    AllarrList = new ArrayList<HashMap<String,String>>();
                    pirtrueFile = new ArrayList<File>();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // what 2 broadcasts completion and closes the screen, also when the upload failed.
            Message submsg = unitlistHandler.obtainMessage();
            submsg.what = 2;
            submsg.sendToTarget();

        };
    };
    /**
     * Passes the four parameters and the file to Tools.UpLoadRes; the returned bRet is always
     * true, so it does not report how the upload went.
     */
    public boolean SendItemInfo(String url, String param1, String param2,String param3, String param4, File bitmap){
        boolean bRet = true;
        Tools.UpLoadRes(url, param1,  param2, param3,  param4, bitmap);
        return bRet;
    };
    /**
     * 提交拍照结果
     */
    public Handler unitlistHandler = new Handler(){
        // Drives the steps after the completion post; messages come from SubmitCheckedComplete,
        // the upload thread and picturehandler.
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // Sent after the completion post succeeded; the upload check runs on a new thread,
                // and the handler is reached again through what 2 or through picturehandler.
                case 0:
                    //有照片时调用上传照片方法
                    Thread upFiles_yyzz = new Thread(new Runnable() {
                        public void run() {
                            if (pirtrueFile.size() != 0){
                                uploadfilesData uploadfile = new uploadfilesData();
                                uploadfile.dataHandler = picturehandler;
                                // The upload is keyed by the unit's HasUnitId, not by the
                                // parent_id field set in getidHandler.
                                uploadfile.hasmap.put("parent_id", CheckUnitInfoActivity.singleUnitInfo.HasUnitId);
                                uploadfile.files = pirtrueFile ;
                                uploadfile.RunDataAsync();
                            }else{
                                //处理完成点提交拍照事件
                                Message msg = unitlistHandler.obtainMessage();
                                msg.what = 2;
                                msg.sendToTarget();
                            }
                        }
                    });
                    upFiles_yyzz.start();
                    break;
                // Completion post failed: the dialog closes and the button is enabled again so the
                // user can resubmit.
                case 1:
                    if (progressdialog!=null){
                        progressdialog.dismiss();
                    }
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("提交失败，请重试！");
                    break;
                // Final step, reached directly when there are no pictures or after picturehandler
                // has handled the upload reply.
                case 2:
                    if (progressdialog!=null){
                        progressdialog.dismiss();
                    }
                    Intent myIntent1 = new Intent();
                    myIntent1.setAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    sendBroadcast(myIntent1);
                    finish();
                    break;
            }
        };
    };


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_mone_docfiles);
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Completion is blocked until the site record screen has returned biluok true.
                if(!biluOk){
                    Toast.makeText(getApplicationContext(), "请您先制作现场笔录！", Toast.LENGTH_LONG).show();
                }else{
                    new AlertDialog.Builder(CheckDocsManage.this)
                            .setTitle("提示")
                            .setMessage("是否确定完成本次调查(完成后，数据无法修改)？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // An empty gerenkpiid leads to the KPI question; otherwise the
                                    // post goes out at once with the unit's existing gerenzbid.
                                    if ("".equals(CheckUnitInfoActivity.singleUnitInfo.gerenkpiid)){
                                        Mydialog_isKPI("是否加入KPI指标库", "是","否");
                                    }else{
                                        // Disabled to stop repeat taps while the post is pending;
                                        // getidHandler and unitlistHandler case 1 enable it again
                                        // on failure.
                                        btn_TopRightButton.setEnabled(false);
                                        Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                                        neirongtijiao.unit_name = CheckUnitInfoActivity.singleUnitInfo.unit_name;
                                        neirongtijiao.unit_corperator = CheckUnitInfoActivity.singleUnitInfo.unit_corperator;
                                        neirongtijiao.unit_address = CheckUnitInfoActivity.singleUnitInfo.unit_address;
                                        neirongtijiao.unit_may_code = CheckUnitInfoActivity.singleUnitInfo.unit_may_code;
                                        neirongtijiao.unit_reg_code = CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
                                        neirongtijiao.real_checkid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                                        neirongtijiao.unit_company_code = CheckUnitInfoActivity.singleUnitInfo.unit_company_code;
                                        neirongtijiao.unit_phone_num = CheckUnitInfoActivity.singleUnitInfo.unit_phone_num;
                                        neirongtijiao.genrenzhibiao = CheckUnitInfoActivity.singleUnitInfo.gerenzbid;
                                        neirongtijiao.dataHandler = getidHandler;
                                        neirongtijiao.RunDataAsync();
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

        tvFirst =  (TextView) findViewById(R.id.docfirst_button);
        tvSecond = (TextView) findViewById(R.id.docsecond_button);
        tvThird = (TextView) findViewById(R.id.docthird_button);
        tvFourth = (TextView) findViewById(R.id.docfourth_button);
        tvFitth = (TextView) findViewById(R.id.docfifth_button);
        tvSixth = (TextView) findViewById(R.id.docsixth_button);
        tvSeventh = (TextView)findViewById(R.id.docseventh_button);
        tvEight = (TextView)findViewById(R.id.doceighth_button);

        tvFirst.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,CheckRecordActivity.class);
                // Every document screen is opened with unit_id "0".
                myIntent.putExtra("unit_id", "0");
                // Request code 1 is the one onActivityResult checks for the "biluok" flag.
                startActivityForResult(myIntent, 1);
            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,CheckAskingActivity.class);
                myIntent.putExtra("unit_id", "0");
                startActivity(myIntent);
            }
        });

        tvThird.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,Reform_recordActivity.class);
                myIntent.putExtra("zhanggai", "2");//评阅整改通知书
                myIntent.putExtra("unit_id", "0");
                startActivity(myIntent);
            }
        });

        tvFourth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,Reform_recordActivity.class);
                myIntent.putExtra("zhanggai", "1");//下达整改通知书
                myIntent.putExtra("unit_id", "0");
                startActivity(myIntent);
            }
        });

        tvFitth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,Constraint_decisionActivity.class);
                myIntent.putExtra("unit_id", "0");
                startActivity(myIntent);
            }
        });

        tvSixth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(CheckDocsManage.this,Punishment_decisionActivity.class);
                myIntent.putExtra("unit_id", "0");
                startActivity(myIntent);
            }
        });

        tvSeventh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The static picture lists are handed to the image screen; its answer comes back
                // with resultCode 2, which onActivityResult tests before the request code.
                Intent fujian = new Intent(CheckDocsManage.this, ImageListActivity_shigong.class);
                fujian.putExtra("AllarrList",AllarrList);
                fujian.putExtra("type", "0") ;
                fujian.putExtra("pirtrueFile", pirtrueFile);
                startActivityForResult(fujian, 1);
            }
        });

        tvEight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //判断是不是具有特种设备的检查项
                boolean bIsFlag = false;
                // Scans the current check items for one whose second-level name is "特种设备",
                // stopping at the first match; an empty list ends in the toast below.
                for (int j = 0; j < CheckNewResultActivity.newcheckItemLists.size(); j++){
                    singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists.get(j);
                    if (singleData.strSecondName.equals("特种设备")){
                        bIsFlag = true;
                        break;
                    }
                }

                //如果执行特种设备检查，那么允许编辑特种设备
                if (bIsFlag){
                    Intent myIntent = new Intent(CheckDocsManage.this,SpecialEquipmentActivity.class);
                    myIntent.putExtra("unit_id", "0");
                    startActivity(myIntent);
                }
                else{
                    Toast.makeText(CheckDocsManage.this, "没有进行特种设备检查！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows a progress dialog only if none is showing, then posts completion for the current unit
     * and task on a new thread and reports what 0 on success or what 1 on failure to
     * unitlistHandler.
     */
    public void SubmitCheckedComplete() {
        // 将完成状态提交到服务器
        if(progressdialog==null){
            progressdialog= ProgressDialog.show(this, "提示", "正在处理数据，请稍等.....");
        }
        Thread uploaddData = new Thread(new Runnable() {
            public void run() {
                PostUnitCheckComplete postrealcomplete = new PostUnitCheckComplete();
                postrealcomplete.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                postrealcomplete.taskid = UnitsListActivity.gAll_Task_id;
                // RunData returns its result to this thread, which is why the post runs on a
                // separate thread rather than the UI thread.
                boolean bRet = postrealcomplete.RunData();

                if (bRet) {
                    Message msg = new Message();
                    msg.what = 0;//返回成功的
                    unitlistHandler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        });
        uploaddData.start();
    }

    /**
     * KPI question: the left button opens indicator selection, the right button skips the KPI step
     * and asks for final confirmation, and closing does nothing further.
     */
    private void Mydialog_isKPI(String title,String queding,String quxiao){
        MyDialog dialog = new MyDialog(this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {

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
     * Final confirmation on the path that skips the KPI library.
     */
    private void Mydialog_isFinshi(String title,String queding,String quxiao){
        MyDialog dialog = new MyDialog(this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onLeftBtnClick(Dialog dialog) {

                // The completion post is always sent; unitlistHandler broadcasts completion and
                // closes the screen once it (and any picture upload) is done.
                SubmitCheckedComplete();

                // The toast appears right away, before the server has answered the completion
                // post.
                Tools.ShowToast(getApplicationContext(), "任务完成");

                // Stores the string "false" under "biluOk" in shared data; the biluOk field of
                // this activity is not changed here.
                GlobalData.SetSharedData(getApplicationContext(),"biluOk","false");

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
     * Opens the indicator list with both flags set to "1"; the choice returns under request code 2
     * and is posted from onActivityResult.
     */
    public void postkpidata(){
        //选择要加入的KPI指标
        Intent intent = new Intent(CheckDocsManage.this,DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        intent.putExtra("zhibiaofenlei", "1");
        startActivityForResult(intent, 2);
    }

    /**
     * Alternative KPI prompt: "完成" broadcasts RiChangCheckDocsManage's action and closes without
     * posting to the server, "加入" opens indicator selection, and "取消" only dismisses.
     */
    private void tanchuang(){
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

                GlobalData.SetSharedData(getApplicationContext(),"biluOk","false");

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
    /**
     * Ignores results without data. resultCode 2 always means the image screen returned its lists,
     * whatever the request code was; for example an image result under request 1 replaces the
     * lists and leaves biluOk unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            if (resultCode==2){
                AllarrList = (ArrayList<HashMap<String,String>>)data.getExtras().getSerializable("AllarrList");
                pirtrueFile = (ArrayList<File>)data.getExtras().getSerializable("pirtrueFile");
            }else{
                switch(requestCode){
                    case 1:
                        // getBoolean returns false when the key is absent, so biluOk is only ever
                        // set to true here and never cleared.
                        if(data.getExtras().getBoolean("biluok")){
                            biluOk = true;
                        }
                        break;
                    case 2:
                        // Request 2 carries the chosen indicator, whose gerenzbid goes into the
                        // same KPI post that the "完成" handler sends.
                        singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata)data.getExtras().getSerializable("zhibiaodata");
                        // If no indicator comes back nothing is posted and the button stays
                        // enabled.
                        if(zhibiaodata != null){
                            btn_TopRightButton.setEnabled(false);
                            if(progressdialog==null){
                                progressdialog= ProgressDialog.show(CheckDocsManage.this, "提示", "正在处理数据，请稍等.....");
                            }
                            Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                            neirongtijiao.unit_name = CheckUnitInfoActivity.singleUnitInfo.unit_name;
                            neirongtijiao.unit_corperator = CheckUnitInfoActivity.singleUnitInfo.unit_corperator;
                            neirongtijiao.unit_address = CheckUnitInfoActivity.singleUnitInfo.unit_address;
                            neirongtijiao.unit_may_code = CheckUnitInfoActivity.singleUnitInfo.unit_may_code;
                            neirongtijiao.unit_reg_code = CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
                            neirongtijiao.real_checkid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                            neirongtijiao.unit_company_code = CheckUnitInfoActivity.singleUnitInfo.unit_company_code;
                            neirongtijiao.unit_phone_num = CheckUnitInfoActivity.singleUnitInfo.unit_phone_num;
                            neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
                            neirongtijiao.dataHandler = getidHandler;
                            neirongtijiao.RunDataAsync();
                        }

                        break;
                }

            }
        }
    }

}
