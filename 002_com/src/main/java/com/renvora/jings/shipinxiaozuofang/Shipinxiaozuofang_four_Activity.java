/*
 * Runs the last step of an inspection of one company: making the record table, moving the case to
 * law enforcement, uploading on-site photos and finishing the check. onCreate reads the company
 * object, itemid, classname and isweifa from the launching intent, and submitid from shared data.
 * The top-right finish button either submits the check with the company's existing genrenkpiid
 * through RichangJianChaZBTiJiao, or asks whether to pick KPI indicators first. A picked indicator
 * comes back in onActivityResult and is posted through Post_JiXiao_CheckUnit. Both submissions
 * report to getidHandler, which closes the loading dialog and finishes on success; the enforcement
 * transfer runs add_task on a worker thread that reports to addtaskHandler.
 */
package com.renvora.jings.shipinxiaozuofang;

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

public class Shipinxiaozuofang_four_Activity extends AbstractCwdtActivity {
    public static String SEND_COMPLETE_SELECT_SS= "market_complete_item_select";
    private TextView  tvFirst;//记录表维护

    private TextView  TVshangchuan;                //现场照片上传状态
    private TextView  tvSecond;                    //转入执法办案
    private TextView  tvThird;
    private TextView  tvFourth;
    private TextView  tvFitth;
    private TextView  tvSixth;
    private TextView  tvSeventh;          //现场照片
    private TextView  tvEight;
    private TextView  zhizuojianchabiao;
    private TextView  zhizuojianchabaogao;
    /**
     * Starts from the "biluOk" intent extra, is reread from shared data when finish is pressed,
     * and is set to "true" once the result screen opens; the enforcement transfer is refused only
     * while it equals "false".
     */
    private String biluOk= "";
    public String ads;
    /**
     * Becomes true only when the photo list screen (request 90) returns extras; until then,
     * finishing asks the user to confirm skipping the photos.
     */
    private  boolean iszhaopian=false;
    private TextView TVtishi;
    private TextView jieguojilubiao_text;
    private singleAddCheckUnits singleUnitInfo=null;
    /**
     * Used only by the transfer flow (showProgressDialog, add_task, addtaskHandler), while
     * progressDialogs holds the custom loading dialog used by the KPI submissions.
     */
    public ProgressDialog progressDialog= null;
    private  Dialog progressDialogs = null;
    boolean isweifa;

    private String itemid="";
    private  String classname="";
    /**
     * Refreshed from the shared "submitID" entry at the end of onCreate and after every activity
     * result, so a submission uses whatever id the child screens last stored.
     */
    private  String submitid = "";
    /**
     * Hands the upload to Tools.UpLoadRes and returns true whatever the upload does, so the result
     * carries no success information.
     */
    public boolean SendItemInfo(String url, String name, String mainjson
            , String itemtype, String submitid,File bitmap
    )
    {
        boolean bRet = true;

        Tools.UpLoadRes(url,name,mainjson, itemtype, submitid, bitmap);

        return bRet;
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.shipinxiaoshou_four);

        // The company record is the source of every unit field sent by both submissions and by the
        // transfer, so it is read before any listener can fire.
        singleUnitInfo =(singleAddCheckUnits)(getIntent().getSerializableExtra("company"));
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.zhengjushangchuan);

        String value = getIntent().getStringExtra("biluOk");
        if (value != null) {
            biluOk = value;
        }
        // Opens the evidence photo list for this company as request 90; its result marks the
        // photos uploaded in onActivityResult.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Shipinxiaozuofang_four_Activity.this, richangzhengjuImageListActivity.class);
                myIntent.putExtra("unitname",singleUnitInfo.unit_name);
                myIntent.putExtra("type", "0");

                startActivityForResult(myIntent,90);
            }
        });
        // getExtras() is dereferenced directly, so the launching intent must carry extras; itemid
        // later goes through Integer.parseInt in add_task and must be numeric there.
        itemid= getIntent().getExtras().getString("itemid");
        classname=getIntent().getExtras().getString("classname");
        isweifa=getIntent().getExtras().getBoolean("isweifa");
        PrepareComponents();
        SetAppTitle("处理意见");
        btn_TopRightButton.setText("完成");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The shared-data value replaces whatever biluOk held, so a record table marked
                // done by another screen counts here.
                biluOk=(String)GlobalData.getSharedData(getApplicationContext(),"biluOk");

                if(iszhaopian){
                    // "".equals(null) is false, so a null genrenkpiid passes the first test and is
                    // caught by the null test, sending it to the KPI question like an empty id.
                    if(!"".equals(singleUnitInfo.genrenkpiid)&&singleUnitInfo.genrenkpiid!=null){
                        // Disabling the button stops a second submission while the first is in
                        // flight; getidHandler enables it again on any failure.
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,submitid,getidHandler);
                    }else {
                        Mydialog_isKPI("是否加入KPI指标库","是","否");
                    }

                }else {
                    // Without uploaded photos the same submit-or-ask-KPI choice runs only after
                    // the user confirms finishing without evidence photos.
                    new AlertDialog.Builder(Shipinxiaozuofang_four_Activity.this)
                            .setTitle("提示")
                            .setMessage("任务完成前，确认不上传证据照片？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    if(!"".equals(singleUnitInfo.genrenkpiid)&&singleUnitInfo.genrenkpiid!=null){
                                        btn_TopRightButton.setEnabled(false);
                                        newshowProgressDialog("数据提交中请稍等");
                                        RichangJianChaZBTiJiao.SubmitUpData(singleUnitInfo,submitid,getidHandler);
                                    }else {
                                        Mydialog_isKPI("是否加入KPI指标库","是","否");
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }


          }
        });
           jieguojilubiao_text=(TextView)findViewById(R.id.jieguojilubiao_text);
          tvFirst          = (TextView) this.findViewById(R.id.richang_docfirst_button);
          tvSecond = (TextView) this.findViewById(R.id.richang_docsecond_button);
          TVtishi=(TextView)findViewById(R.id.textViewunitlist1);
           // Opening the result screen marks the record table as made before any result comes
           // back, which unlocks the enforcement transfer.
           jieguojilubiao_text.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   biluOk="true";
                   Intent myIntent = new Intent(Shipinxiaozuofang_four_Activity.this,Shipinxiaozuofang_jianchajieguo_Activity.class);
                   startActivityForResult(myIntent,1);
               }
           });
          tvSeventh = (TextView) this.findViewById(R.id.richang_docseventh_button);
          TVshangchuan=(TextView)this.findViewById(R.id.shangchuan);
          tvFirst.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View arg0) {
                  // Both branches start the record screen with the same extras under request code
                  // 1, so an itemid of "9" currently behaves like any other value.
                  if(itemid.equals("9")){
                      Intent myIntent = new Intent(Shipinxiaozuofang_four_Activity.this, ShipinxiaozuofangRecordActivty.class);
                      myIntent.putExtra("unit_id","0");
                      myIntent.putExtra("itemid",itemid);
                      myIntent.putExtra("classname",classname);
                      myIntent.putExtra("cntitle","检查记录");
                      myIntent.putExtra("company",singleUnitInfo);
                      myIntent.putExtra("isweifa",isweifa);
                      startActivityForResult(myIntent,1);
                  }else {
                      Intent myIntent = new Intent(Shipinxiaozuofang_four_Activity.this, ShipinxiaozuofangRecordActivty.class);
                      myIntent.putExtra("unit_id","0");
                      myIntent.putExtra("itemid",itemid);
                      myIntent.putExtra("classname",classname);
                      myIntent.putExtra("cntitle","检查记录");
                      myIntent.putExtra("company",singleUnitInfo);
                      myIntent.putExtra("isweifa",isweifa);
                      startActivityForResult(myIntent,1);
                  }

              }
          });

          tvSecond.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {
                  // The transfer needs the record table first; when biluOk is "false" the hint
                  // line turns red instead of showing the confirmation dialog.
                  if (biluOk.equals("false")){
                      Toast.makeText(getApplicationContext(), "请您先制作检查记录表！", Toast.LENGTH_LONG).show();
                      TVtishi.setTextColor(Color.RED);
                      TVtishi.setText("☆ 请您先制作检查记录表 ☆");
                  }else {
                  new AlertDialog.Builder(Shipinxiaozuofang_four_Activity.this)
                          .setTitle("提醒")
                          .setMessage("确定转入执法办案模块？")
                          .setCancelable(false)
                          .setPositiveButton("是", new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog, int id) {
                                  add_task();
                              }
                          })
                          .setNegativeButton("否", null)
                          .show();
              }
              }


          });


          // Plain startActivity with no request code, so this photo screen never reaches
          // onActivityResult and does not set iszhaopian.
          tvSeventh.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {

                     Intent myIntent = new Intent(Shipinxiaozuofang_four_Activity.this, XianChangImageListActivity.class);
                     myIntent.putExtra("type", "0");
                     startActivity(myIntent);

              }
          });
      submitid=(String) GlobalData.getSharedData(
            getApplicationContext(), "submitID");
    }
    /**
     * what 0 means the task was created: the dialog is closed, the CheckDocsManage completion
     * action is broadcast, and the screen finishes once the user confirms. what 1 only closes the
     * dialog so the user can try again.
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
                    new AlertDialog.Builder(Shipinxiaozuofang_four_Activity.this).setTitle("提示")
                            .setMessage("已转入执法模块并生成了任务，请到‘任务管理’模块继续操作。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).show();
                    break;
                case 1:
                    if (progressDialog != null)
                        progressDialog.dismiss();

            }
        }
    };
    /**
     * The switch runs only when a result intent exists; submitid is reread after it in every case,
     * including a null result.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null){
            switch (requestCode) {
                case 1:
                        // The record and result screens both use request 1 and report through the
                        // "biluok" extra; true changes the hint to tell the user to press finish.
                        Boolean ok=data.getExtras().getBoolean("biluok");
                        if (ok){
                            TVtishi.setTextColor(Color.RED);
                            TVtishi.setText("☆检查完成，点击右上角完成按钮☆");

                        }
                    // The text returned by the child screen is kept in the public ads field.
                    ads=data.getExtras().getString("msgContent");
                    submitid=(String) GlobalData.getSharedData(
                            getApplicationContext(), "submitID");
                                break;
                case 90:
                    if(data!=null&&data.getExtras()!=null)
                    {
                        Tools.ShowToast(getApplicationContext(),"照片上传成功！");
                        TVshangchuan.setText("现场照片已上传");
                        TVshangchuan.setTextColor(Color.BLUE);
                        iszhaopian=true;
                    }
                    // falls through to the indicator submission check
                case 2:
                    // Reached from request 2 (the indicator picker) and, by fall-through, from
                    // request 90; a photo result normally carries no "zhibiaodata", so nothing is
                    // posted in that case.
                    singlezhibiaoqiyexuanzedata zhibiaodata=data.getExtras()==null?null:(singlezhibiaoqiyexuanzedata)data.getExtras().getSerializable("zhibiaodata");
                    if(zhibiaodata!=null){
                        btn_TopRightButton.setEnabled(false);
                        newshowProgressDialog("数据提交中请稍等");
                        Post_JiXiao_CheckUnit neirongtijiao=new Post_JiXiao_CheckUnit();
                        neirongtijiao.unit_name = singleUnitInfo.unit_name;
                        neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
                        neirongtijiao.unit_address= singleUnitInfo.unit_address;
                        neirongtijiao.unit_may_code=singleUnitInfo.unit_may_code;
                        neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
                        // The posted check is tied to the current submitid, which is why the
                        // shared "submitID" must have been set before this result arrives.
                        neirongtijiao.real_checkid= submitid;
                        neirongtijiao.unit_company_code=singleUnitInfo.unit_company_code ;
                        neirongtijiao.unit_phone_num=singleUnitInfo.unit_phone_num;
                        neirongtijiao.genrenzhibiao=zhibiaodata.gerenzbid;
                        // The same getidHandler as the direct submission receives the result, so
                        // success and failure are handled identically for both paths.
                        neirongtijiao.dataHandler=getidHandler;
                        neirongtijiao.RunDataAsync();
                    }
                    break;
                default:
                    submitid=(String) GlobalData.getSharedData(
                            getApplicationContext(), "submitID");
                    break;


            }
        }
        submitid=(String) GlobalData.getSharedData(
                getApplicationContext(), "submitID");
    }
    private void add_task() {
        // The progress dialog is shown before the user-number check, and it is dismissed by
        // addtaskHandler, or right away when there is no user number.
        showProgressDialog();
        String aa = Const.curUserInfo.UserNo;
        Log.d(LogTag, "启动获取企业信息线程");
        // A user number of "0" stops the transfer before any thread starts; the dialog just shown
        // is dismissed and the user is asked to restart the app.
        if (aa.equals("0")) {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(),
                    "请重新运行程序后再提交", Toast.LENGTH_LONG).show();
        } else {

            // The network request runs off the main thread, and its outcome returns only through
            // addtaskHandler's message, which is processed on the thread that created the handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sgyAddTaskMon getSelectChargeDetail = new sgyAddTaskMon();
                    // Fixed task type, source and special flag values are sent with every
                    // transfer; only the creator, class and unit data vary.
                    getSelectChargeDetail.set_type = "0";
                    getSelectChargeDetail.task_source_id = "1";
                    getSelectChargeDetail.task_special = "1";
                    getSelectChargeDetail.task_content = "";

                    String aa = Const.curUserInfo.UserNo;
                    getSelectChargeDetail.task_createor_id = aa.toString();
                    int nClassId=Integer.parseInt(itemid);

                    // Maps the check item to a sub-class id, for example itemid "7" gives "7", "9"
                    // gives "17" and "10" gives "6"; values outside 1 to 10 leave class_sub_id
                    // unset.
                    if ((nClassId>=1) && (nClassId<=5))
                        getSelectChargeDetail.class_sub_id ="6";
                    else if ((nClassId>=6) && (nClassId<=7))
                        getSelectChargeDetail.class_sub_id ="7";
                    else if (nClassId==8)
                        getSelectChargeDetail.class_sub_id ="11";
                    else if (nClassId==9)
                        getSelectChargeDetail.class_sub_id ="17";
                    if(nClassId==10)
                        getSelectChargeDetail.class_sub_id ="6";
                    JSONArray jsArray = new JSONArray();
                    // The loop runs once, so str_units always holds a one-element JSON array
                    // describing this company.
                    for (int i = 0; i < 1; i++) {
                        try {
                            JSONObject js = new JSONObject();
                            js.put("unit_name", singleUnitInfo.unit_name);
                            js.put("unit_corperator",singleUnitInfo.unit_corperator);
                            js.put("unit_address",  singleUnitInfo.unit_address);
                            js.put("moni_keshi_id", singleUnitInfo.moni_keshi_id);
                            js.put("unit_reg_code", singleUnitInfo.unit_reg_code);
                            js.put("unit_company_code", singleUnitInfo.unit_company_code);
                            js.put("unit_may_code", singleUnitInfo.unit_may_code);
                            js.put("unit_phone_num",  singleUnitInfo.unit_phone_num);

                            jsArray.put(js);

                        } catch (JSONException e) {
                            // A JSONException only skips adding that unit, so the request still
                            // goes out with an empty array.
                            e.printStackTrace();
                        }
                    }
                    String str_units = jsArray.toString();
                    getSelectChargeDetail.str_units = str_units;

                    // The single-unit fields are blanked because the company travels in str_units
                    // instead.
                    getSelectChargeDetail.unit_name ="";
                    getSelectChargeDetail.unit_corperator ="";
                    getSelectChargeDetail.unit_address = "";
                    getSelectChargeDetail.moni_keshi_id = "";
                    getSelectChargeDetail.unit_reg_code ="";
                    getSelectChargeDetail.unit_company_code = "";
                    getSelectChargeDetail.unit_phone_num ="";


                    // RunJsonData's boolean picks what 0 or what 1 for addtaskHandler; on success
                    // the created task id is attached as msg.obj.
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
     * arg1 of 0 means the indicator upload was accepted, and then obj "0" still means the
     * submission failed; obj is compared with equals, so it must be non-null when arg1 is 0.
     * Success broadcasts the daily-check completion action, resets the shared biluOk to "false"
     * for the next check, and finishes.
     */
    private Handler getidHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
           closeProgressDialog();
            if (msg.arg1 == 0) {   //检查指标库上传

                if (!msg.obj.equals("0")) {

                    Tools.SendBroadCast(getApplicationContext(), RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                    Tools.ShowToast(getApplicationContext(), "检查完成");
                    finish();

                } else {
                    // Re-enabling the finish button lets the user retry after either kind of
                    // failure.
                    btn_TopRightButton.setEnabled(true);
                    Tools.ShowToast("提交失败！");
                }
            }else{
                btn_TopRightButton.setEnabled(true);
                Tools.ShowToast("加入指标库失败！");
            }

        }
    };
    /**
     * The left button ("是") opens the indicator picker, the right button ("否") moves to the finish
     * confirmation, and the close button only dismisses.
     */
    private void Mydialog_isKPI(String title, String queding, String quxiao){
        MyDialog msgDialog=new MyDialog(Shipinxiaozuofang_four_Activity.this, R.style.MyDialog,title,queding,quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
            @Override
            public void onRightBtnClick(Dialog dialog) {
                Mydialog_isFinshi("是否确定完成","确定","取消");
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                postkpidata();//加入指标库
                dialog.dismiss();
            }
        });
        msgDialog.show();
    }
    /**
     * Finishing this way sends no data: the left button broadcasts completion, resets the shared
     * biluOk to "false" and closes the screen, exactly as a successful submission does in
     * getidHandler.
     */
    private void Mydialog_isFinshi(String title, String queding, String quxiao){
        MyDialog msgDialog1=new MyDialog(Shipinxiaozuofang_four_Activity.this, R.style.MyDialog,title,queding,quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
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
                dialog.dismiss();//完成
            }
        });
        msgDialog1.show();
    }
    /**
     * Flag "1" is passed to the multi-select indicator list; its chosen indicator returns as
     * "zhibiaodata" under request 2.
     */
    public void postkpidata(){
      Intent intent=new Intent(this,DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag","1");
        startActivityForResult(intent,2);
    }
    /**
     * 创建一个Dialog对话框
     */
    private void showProgressDialog() {
        // Cancelable, and its "后台执行" button cancels it while the worker thread keeps running;
        // addtaskHandler still dismisses it when the result arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);

        progressDialog.setButton("后台执行",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                progressDialog.cancel();
            }

        });
        progressDialog.show();// 显示进度条
    }
    /**
     * Offers in one three-button dialog what Mydialog_isKPI and Mydialog_isFinshi offer in two
     * steps: finish without KPI, open the indicator picker, or cancel.
     */
    private void tanchuang() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否加入KPI指标库?");
        builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0,int arg1) {
                Intent myIntent1 = new Intent();
                myIntent1.setAction(RiChangCheckDocsManage.SEND_COMPLETE_SELECT_SS);
                sendBroadcast(myIntent1);
                Tools.ShowToast(getApplicationContext(), "任务完成");
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "false");
                finish();
                arg0.dismiss();//完成
            }
        });
        builder.setNeutralButton("加入", new DialogInterface.OnClickListener() {
            @Override
                public void onClick(DialogInterface arg0,int arg1) {
                    /**
                     * 跳到选择指标界面
                     * */
                postkpidata();//加入指标库
                arg0.dismiss();
                }
            });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0,int arg1) {
                arg0.dismiss();

            }
        });
        builder.create().show();
    }
    /**
     * Each call creates a new dialog and overwrites progressDialogs, so closeProgressDialog
     * dismisses only the one shown last.
     */
    public void newshowProgressDialog(String message) {
        progressDialogs = createLoadingDialog(this, message);
        progressDialogs.show();
    }
    @Override
    public void setProgressMessage(String msg) {
        // Does nothing unless the loading dialog exists and is showing; the message view is looked
        // up by the "tipTextView" resource id inside it.
        if (progressDialogs == null || !progressDialogs.isShowing()) {
            return;
        }
        TextView tvmsg = (TextView) progressDialogs
                .findViewById(ResourceUtils.getId(this, "tipTextView"));
        tvmsg.setText(msg);
    }

    @Override
    public void closeProgressDialog() {
        // A null check lets the handlers call this even when no loading dialog was ever created.
        if (progressDialogs != null)
            progressDialogs.dismiss();
    }
    /**
     * Inflates the loading layout, starts the loading animation on its image, sets the tip text,
     * and returns a dialog in the loading style without showing it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog,null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);

        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 点击对话框外部不关闭
        loadingDialog.setCanceledOnTouchOutside(false);
        // 可通过返回键关闭
        loadingDialog.setCancelable(true);
        // The dialog_view layout from the inflated view becomes the dialog content, stretched to
        // fill the dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }
}
