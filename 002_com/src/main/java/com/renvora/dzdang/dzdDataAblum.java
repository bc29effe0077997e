/*
 * Activity that shows one company's picture album and uploads new pictures to it through
 * NetWorkDataService. onCreate reads the company id, name and category from the intent, binds an
 * adapter over an empty list, registers two broadcast receivers and starts the first download.
 * Each request opens a progress dialog and starts the service with an action string; the matching
 * receiver dismisses the dialog, checks the returned status and either refills the list or shows a
 * toast. A picture path returned to onActivityResult under request code 3 triggers an upload, and
 * a successful upload triggers a fresh download so the list reflects it. Receivers are
 * unregistered and any open dialog is dismissed in onDestroy.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class dzdDataAblum extends Activity {

    private String LogTag="CompanyAblum";
    private TextView tv_apptitle;
    private Button btn_editbutton;
    private ListView lv_piclist;
    /**
     * Company id sent with both the fetch and the upload requests.
     */
    private String CurrentComID = "";
    private String currentComName = "";
    /**
     * Category sent with the fetch only; the upload does not include it.
     */
    private String CATEGORY_ID="";
    /**
     * Holds only the latest dialog: each showProgressDialog call replaces it, and the receivers
     * and onDestroy dismiss whatever it currently holds.
     */
    private ProgressDialog progressDialog;

    private ArrayList<singleAttachInfo> arrayPicList;
    private ComPicListViewAdapter lvAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dzdactivity_company_ablum);

        Intent intent = getIntent();

        try{
            // A missing extra comes back as null rather than an exception, so the fetch below
            // still runs, with null values.
            CurrentComID = intent.getStringExtra("comid");
            currentComName = intent.getStringExtra("comname");
            CATEGORY_ID=intent.getStringExtra("CATEGORY_ID");
        }catch (Exception e){
            Log.e(LogTag,e.getMessage());
            Tools.ShowToast(dzdDataAblum.this,"企业信息不完整，请稍后重试...");
            // Returning here skips adapter creation, receiver registration and the first fetch.
            return;
        }
        // The adapter starts on an empty list so the ListView can be bound before the download
        // returns.
        arrayPicList = new ArrayList<singleAttachInfo>();
        lvAdapter = new ComPicListViewAdapter(dzdDataAblum.this,arrayPicList);
        // Registration happens before getComPics starts the service, so a listener is in place
        // before any result can be broadcast.
        regReciever();

        initCompoment();
        getComPics();
    }

    @Override
    protected void onDestroy()
    {
        unRegReciever();

        // Dismissing a still-visible dialog before the window is destroyed avoids a leaked-window
        // error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    //**********************************************Begin 本地逻辑*********************************************************
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        switch (requestCode)
        {
            case 0:
			    break;
		    case 1:
			    break;
            // Only request code 3 acts, and it ignores resultCode: any returned intent is taken as
            // a chosen picture and its picPath is uploaded.
            case 3://上传所选照片
                if(data!=null)
                {
                    String picFile = data.getStringExtra("picPath");
                    postComPic(picFile);
                }
                else
                {
                    Toast.makeText(dzdDataAblum.this, "未获取照片", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        // Codes 0, 1 and any other value do nothing here beyond the superclass call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //**********************************************Begin 界面初始化************************************************
    private void initCompoment()
    {
        prevButtonInit();

        btn_editbutton=(Button)findViewById(R.id.editbutton);
        btn_editbutton.setVisibility(View.GONE);

        tv_apptitle=(TextView)findViewById(R.id.apptitle);
        // The title shows the company name passed in the intent, or nothing if it was absent.
        tv_apptitle.setText(currentComName);

        lv_piclist=(ListView)findViewById(R.id.lv_piclist);
        lv_piclist.setAdapter(lvAdapter);

        Button bt=(Button)findViewById(R.id.editbutton);
        bt.setVisibility(View.GONE
        );
    }

    /**
     * 初始化返回按钮
     */
    private void prevButtonInit() {
        // 返回按钮初始化
        Button btn_quxiaobutton = (Button) findViewById(R.id.quxiaobutton);
        // The back button's icon comes from the platform library's resources rather than this
        // app's R.
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(
                com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }

    //***********************************************Begin 工具函数*************************************************
    private void showProgressDialog(String msgString) {
        // A new dialog is created per request instead of reusing the old one; the field then
        // points to the new instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage(msgString);
        progressDialog.setCancelable(true);
        // This button and the back key only close the dialog; the service request keeps running
        // and its receiver still updates the list.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    private void regReciever() {
        //注册广播：相册数据获取及提交结果
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_GET_COM_PICS");
        registerLocalReceiver(getComPicsReceiver, intentFilter);

        IntentFilter intf1 = new IntentFilter();
        intf1.addAction("BROADCAST_POST_COM_PIC");
        registerLocalReceiver(postComPicReceiver,intf1);
    }

    private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering these
        // actions; older versions register without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void unRegReciever() {
        //解绑广播接收器
        if(getComPicsReceiver!=null)
        {
            unregisterReceiver(getComPicsReceiver);
        }
        if(postComPicReceiver!=null)
        {
            unregisterReceiver(postComPicReceiver);
        }
    }

    /**
     * Asks the service for the pictures of CurrentComID within CATEGORY_ID; the result is expected
     * in getComPicsReceiver, which closes the dialog opened here.
     */
    private  void getComPics(){
        showProgressDialog("数据下载中，请稍候...");

        Intent intent = new Intent(dzdDataAblum.this,NetWorkDataService.class);
        intent.putExtra("dzdEXTDTA_COMPANY_INFO", CurrentComID);
        intent.putExtra("dzdEXTDTA_CLASS_INFO", CATEGORY_ID);
        intent.setAction("dzdACTION_GET_COM_PICS");
        dzdDataAblum.this.startService(intent);
    }

    //**********************************************Begin 广播函数*************************************************
    //数据获取广播
    private  BroadcastReceiver  getComPicsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(progressDialog!=null)
            {
                progressDialog.dismiss();
            }
            Bundle bundle= intent.getExtras();
            // getInt without a default reads a missing status as 0, which this receiver treats as
            // success.
            int iStatus = bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS");
            if(iStatus==0)
            {
                try
                {
                    // A failed cast or lookup is only logged, so the previously shown list stays
                    // on screen.
                    arrayPicList= (ArrayList<singleAttachInfo>) bundle.getSerializable("EXTDTA_GLOBAL_RETURN_INFO");
                    lvAdapter.setList(arrayPicList);
                    // Status values other than 0 fall through to the failure toast and leave the
                    // list unchanged.
                    lvAdapter.notifyDataSetChanged();
                }
                catch (Exception ex)
                {
                    Log.e(LogTag,ex.getMessage());
                }
            }
            else
            {
                Tools.ShowToast(dzdDataAblum.this,"获取企业电子档案数据失败，请重试...");
            }
        }
    };

    /**
     * Unlike the fetch, the upload's extra keys and action carry no dzd prefix, and no category is
     * sent.
     */
    private void postComPic(String filepath)
    {
        showProgressDialog("数据上传中，请稍候...");

        Intent intent = new Intent(dzdDataAblum.this,NetWorkDataService.class);
        intent.putExtra("EXTDTA_COMPANY_INFO",CurrentComID);
        intent.putExtra("EXTDTA_FILE_PATH",filepath);
        intent.setAction("ACTION_POST_COM_PIC");
        dzdDataAblum.this.startService(intent);
    }
    //数据提交广播
    private BroadcastReceiver postComPicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Bundle bundle = intent.getExtras();
            // Here a missing status defaults to 1, so an incomplete reply is reported as a failed
            // upload.
            int iStatus = bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS", 1);

            if (iStatus == 0) {
                Tools.ShowToast(dzdDataAblum.this,"提交企业相册数据成功...");

                // A successful upload reloads the whole album so the new picture appears; this
                // opens a second progress dialog.
                getComPics();
            }
            else {
                Tools.ShowToast(dzdDataAblum.this,"提交企业相册数据失败，请重试...");
            }
        }
    };
}
