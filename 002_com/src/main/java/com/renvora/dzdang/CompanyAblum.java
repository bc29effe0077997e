/*
 * Shows one company's photo album and lets the user add photos to it. onCreate reads the company
 * id and name from the launching intent, registers two broadcast receivers and asks
 * NetWorkDataService to download the album. The download reply reaches getComPicsReceiver, which
 * rebinds the list adapter. A photo from CaptureActivity comes back through onActivityResult and
 * is handed to the service for upload, and a successful upload reply starts a fresh download so
 * the new photo appears. The progress dialog field is shared: each request replaces it, and each
 * reply dismisses whatever dialog it holds at that moment.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.plat.activity.CaptureActivity;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class CompanyAblum  extends Activity{
    private Button btn_editbutton;
    private Button btn_capture;
    private TextView tv_apptitle;
    private ProgressDialog progressDialog;
    private ComPicListViewAdapter lvAdapter;
    private ListView lv_piclist;
    private ArrayList<singleAttachInfo> arrayPicList;
    /**
     * Sent to the service with every download and upload request; getStringExtra sets it to null
     * when the launching intent has no "comid" extra.
     */
    private String CurrentComID = "";
    private String currentComName = "";
    private String LogTag = "CompanyAblum";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_ablum);

        Intent intent = getIntent();
        try {
            CurrentComID = intent.getStringExtra("comid");
            currentComName = intent.getStringExtra("comname");
        }
        catch (Exception ex)
        {
            Log.e(LogTag,ex.getMessage());
            Tools.ShowToast(CompanyAblum.this,"企业信息不完整，请稍后重试...");
            return;
        }

        //适配器
        arrayPicList = new ArrayList<singleAttachInfo>();
        // The adapter starts on an empty list so the ListView can be bound in initCompoment before
        // any download reply arrives.
        lvAdapter = new ComPicListViewAdapter(CompanyAblum.this,arrayPicList);

        // Receivers are registered before getComPics starts the service, so a reply broadcast that
        // comes back quickly is not missed.
        regReciever();
        initCompoment();

        getComPics();
    }

    @Override
    protected void onDestroy() {
        // Both receivers are field initialisers and so are non-null here; unregistering matches
        // the registration made in onCreate and stops replies from reaching a destroyed activity.
        unRegReciever();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 is the one the capture button uses; the branch depends only on whether
        // data is present, not on resultCode.
        if (requestCode == 3) {
            if (data != null){
                //is photo
                String picFile = data.getStringExtra("picPath");
                // The upload starts right away, and the list is refreshed only after
                // postComPicReceiver reports success.
                postComPic(picFile);
            }
            else{
                Toast.makeText(CompanyAblum.this,"未获取照片",Toast.LENGTH_LONG).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //初始化控件
    private void initCompoment()
    {
        prevButtonInit();
        btn_editbutton = (Button)findViewById(R.id.editbutton);
        btn_editbutton.setVisibility(View.GONE);
        tv_apptitle = (TextView)findViewById(R.id.apptitle);
        tv_apptitle.setText(currentComName);
        btn_capture = (Button)findViewById(R.id.btn_capture);
        btn_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show the photo screen
                Intent intent = new Intent(CompanyAblum.this,CaptureActivity.class);
                // The "iTarget" value goes to CaptureActivity unchanged; what comes back is
                // matched in onActivityResult by request code 3.
                intent.putExtra("iTarget",0);
                startActivityForResult(intent, 3);
            }
        });
        lv_piclist = (ListView)findViewById(R.id.lv_piclist);
        lv_piclist.setAdapter(lvAdapter);
        //隐藏顶部编辑按钮
        Button bt = (Button) findViewById(R.id.editbutton);
        bt.setVisibility(View.GONE);
    }

    //返回
    private void prevButtonInit() {
        Button btn_quxiaobutton = (Button) findViewById(R.id.quxiaobutton);
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CompanyAblum.this.finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }

    private void showProgressDialog(String msgString) {
        // A new dialog is built on every call, so the field points only at the latest one; its
        // single button only cancels the dialog and does not stop the service request.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage(msgString);
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    //注册广播接收器
    private void regReciever()
    {
        //注册获得照片广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_GET_COM_PICS");
        // Each reply action gets its own filter and receiver, so download and upload replies are
        // handled separately.
        registerReceiver(getComPicsReceiver, intentFilter);

        //注册提交照片广播
        IntentFilter intf1 = new IntentFilter();
        intf1.addAction("BROADCAST_POST_COM_PIC");
        registerReceiver(postComPicReceiver, intf1);
    }

    //注销广播
    private void unRegReciever()
    {
        if(getComPicsReceiver != null){
            unregisterReceiver(getComPicsReceiver);
        }
        if(postComPicReceiver != null){
            unregisterReceiver(postComPicReceiver);
        }
    }

    //获取企业照片
    private void getComPics()
    {
        // startService returns at once and no result is read here; the list is filled only when
        // getComPicsReceiver runs.
        showProgressDialog("数据下载中，请稍候...");
        //网络接口服务进行下载
        Intent intent = new Intent(this, NetWorkDataService.class);
        intent.putExtra("EXTDTA_COMPANY_INFO", CurrentComID);
        intent.setAction("ACTION_GET_COM_PICS");
        this.startService(intent);
    }

    //提交企业照片
    private void postComPic(String filepath)
    {
        showProgressDialog("数据上传中，请稍候...");
        //网络接口服务进行上传
        Intent intent = new Intent(this,NetWorkDataService.class);
        intent.putExtra("EXTDTA_COMPANY_INFO",CurrentComID);
        // Carries the same company id as the download, plus the local path of the captured photo.
        intent.putExtra("EXTDTA_FILE_PATH",filepath);
        intent.setAction("ACTION_POST_COM_PIC");
        this.startService(intent);
    }

    //获取企业照片的广播接收器
    private BroadcastReceiver getComPicsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            Bundle bundle = intent.getExtras();
            // Unlike postComPicReceiver, no default is given here, so a missing status key reads
            // as 0 and takes the success branch.
            int iStatus = bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS");
            if(iStatus == 0)
            {
                try {
                    // If the returned object is not an ArrayList the cast throws, the exception is
                    // only logged, and the adapter keeps the rows it already had.
                    arrayPicList = (ArrayList<singleAttachInfo>) bundle.getSerializable("EXTDTA_GLOBAL_RETURN_INFO");
                    //绑定数据
                    lvAdapter.setList(arrayPicList);
                    lvAdapter.notifyDataSetChanged();
                }
                catch (Exception ex)
                {
                    Log.e(LogTag,ex.getMessage());
                }
            }
            else
            {
                Tools.ShowToast(CompanyAblum.this,"获取企业相册数据失败，请重试...");
            }
        }
    };

    //提交企业照片的广播接收器
    private BroadcastReceiver postComPicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            Bundle bundle = intent.getExtras();
            // A default of 1 makes a reply without a status key count as a failure.
            int iStatus = bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS",1);
            if(iStatus == 0)
            {
                Tools.ShowToast(CompanyAblum.this,"提交企业相册数据成功...");
                // Re-downloading after a successful upload shows the new photo; getComPics opens a
                // fresh progress dialog after this one was dismissed above.
                getComPics();
            }
            else
            {
                Tools.ShowToast(CompanyAblum.this,"提交企业相册数据失败，请重试...");
            }
        }
    };
}
