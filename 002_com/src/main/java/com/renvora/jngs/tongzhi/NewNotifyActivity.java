/*
 * A compose-and-send screen for notices: the user picks a type from a spinner filled in the
 * background, picks receivers in an organization picker, picks attachments in an image list or
 * preview screen, and types a title and body. The send button runs sgySendNoticeSend.RunData on a
 * worker thread. sendingHandler then takes the result through up to three messages: 0 for failure,
 * 1 to start uploading attachments, and 2 for success. Success broadcasts a refresh and closes the
 * screen. The id string, attachment count and type id set by the picker results are what the send
 * validation and payload read, so those results must arrive before sending.
 */
package com.renvora.jngs.tongzhi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NewNotifyActivity extends AbstractCwdtActivity {
    /**
     * Action name of the broadcast sent through Tools.SendBroadCast, with an empty extras map,
     * once the notice and its attachments have gone out.
     */
    public static String BRODCAST_SEND_NOTICE_OK="BRODCAST_SEND_NOTICE_OK";

    private EditText tv_noticeTitle;
    private EditText tv_noticeContent;
    private TextView tv_jieshou;
    private LinearLayout jieshouren_l;
    private Button butadd;
    private Button butaddfujian;
    private TextView txt_fujian;


    private Button btnSend;

    private Button btnfasong;
    private Spinner quxianxuanze_sp;
    /**
     * Notice types shown in the spinner; typeHandler appends to it, and a spinner position indexes
     * straight into it.
     */
    private ArrayList<singletypedata> arrleixing;
    private String[] jieshou;
    private String filenames[];
    private ProgressDialog progressDialog;
    /**
     * Receiver names joined with "|", shown by run1 in the selected-receivers dialog.
     */
    private String jieshouren = "";
    /**
     * Receiver ids joined with "|", sent as navids; while it is empty the send listener refuses to
     * send.
     */
    private String jieshourenid="";
    String recieverString = "";
    /**
     * Holds the selected groups and companies from a request-code-1 result; it is also handed to
     * the sender object.
     */
    private NotifyReceivers notifyReceivers = new NotifyReceivers();
    private String strTitle = "";
    private String strContent = "";
    /**
     * Server id of the created notice, taken from sgysn.nRet; each attachment upload is tied to
     * it.
     */
    private String noticeid;

    /**
     * Picked people as id to name, passed to the organization picker and replaced by what it
     * returns, so the picker reopens with the same picks.
     */
    public HashMap<String,String> yixuanren_xuanze=new HashMap<>();
    /**
     * Group selection and expansion state, passed to and from the picker the same way as
     * yixuanren_xuanze.
     */
    public HashMap<String,ArrayList<String>> group_xuanzhong_xuanze=new HashMap<>();
    public HashMap<String,ArrayList<String>> group_zhankai_xuanze=new HashMap<>();
    private ArrayList<String> touser_ids_list=new ArrayList<>();
    private ArrayList<String> touser_names_list=new ArrayList<>();
    /**
     * Attachment list returned by the image list (request 90) or the preview screen (request 91),
     * and passed back into the preview screen.
     */
    public ArrayList<HashMap<String, String>> fujianarrList=null;

    /**
     * Size of the latest attachment list; a value above 3 blocks sending.
     */
    private int fujiancount=0;
    /**
     * Type id of the spinner's current item, sent as fenleiid; it stays empty until the spinner
     * reports a selection.
     */
    private String type_id="";
    private String type_name = "";
    /**
     * Receives the type list from gettypeData; arg1 0 means success and obj carries the list.
     */
    private  Handler typeHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            ArrayList<singletypedata> tmpdataArrayList = new ArrayList<singletypedata>();
            // A successful reply with a null list changes nothing and shows no message.
            if (msg.arg1 == 0) {
                if (msg.obj != null) {
                    tmpdataArrayList = (ArrayList<singletypedata>) msg.obj;
                    // Appends rather than replaces, so arrleixing keeps one entry per spinner
                    // position only when this runs once.
                    arrleixing.addAll(tmpdataArrayList);
                    TongZhiTypeAdapter _MyAdapter = new TongZhiTypeAdapter(
                            NewNotifyActivity.this, arrleixing);
                    quxianxuanze_sp.setAdapter(_MyAdapter);
                    quxianxuanze_sp.setPrompt("请选择通知类型");
                    quxianxuanze_sp
                            .setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> arg0,
                                                           View arg1, int arg2, long arg3) {
                                    // Position arg2 of the adapter maps to the same index in
                                    // arrleixing, because the adapter was built from that list.
                                    type_id = arrleixing.get(arg2).id;
                                    type_name =arrleixing.get(arg2).fenlei_name;
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });
                }
            } else {
                Tools.ShowToast("获取通知类型数据失败！，请确认网络是否已经连接");
            }
        }
    };
     /**
      * Created on the send worker thread and read by sendingHandler after that thread posts its
      * message.
      */
     private sgySendNoticeSend sgysn=null;
    @SuppressLint("HandlerLeak")
    private Handler sendingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including failure; for success this fixes the notice id
            // before the upload thread uses it.
            noticeid = String.valueOf(sgysn.nRet);
            // Re-enabled when the send fails, so it can be retried.
            if (msg.what == 0) {
                btnSend.setClickable(true);
            }

            // Attachments upload on their own thread after the notice exists, so the main thread
            // stays free and the progress dialog stays up until message 2.
            if (msg.what == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 发送文件
                        if (ImageListActivity.AllarrList != null
                                && ImageListActivity.AllarrList.size() != 0) {
                            // The upload source is the static ImageListActivity.AllarrList, not
                            // fujianarrList; each entry gives a "filename" for the file lookup and
                            // a "title" for the attachment name.
                            for (int j = 0; j < ImageListActivity.AllarrList.size(); j++) {
                                HashMap<String, String> hashmapdata = ImageListActivity.AllarrList.get(j);
                                // Files are sent one after another; no result is checked, so the
                                // loop reaches message 2 whatever each upload does.
                                File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
                                SendItemInfo(
                                        Const.urlnoticeAttach_Url,
                                        noticeid, hashmapdata.get("title"), "", null,
                                        imagefile);
                            }
                        }
                        // Posted after the loop, so success is reported only once every upload
                        // call has returned.
                        sendingHandler.sendEmptyMessage(2);
                    }
                    // Always returns true, and the caller discards the value.
                    public boolean SendItemInfo(String url, String noticeid, String fujianname, String strResult, String ResultInfo, File imgbitmap)
                    {
                        boolean bRet = true;
                        Tools.UpLoadNotifyRes(url, noticeid, fujianname, strResult, ResultInfo, imgbitmap);
                        return bRet;
                    }

                }).start();
            }
            else if( progressDialog!=null){
                // Reached for messages 0 and 2; message 1 skips this branch, so the dialog stays
                // open while attachments upload.
                progressDialog.dismiss();
            }
            // Message 2 comes only from the upload thread, after a successful send.
            if (msg.what == 2) {
                showinfo("通知信息发送成功！");
                setResult(RESULT_OK);
                //新通知已经发送成功，发送刷新通知列表的广播
                HashMap<String, String> dtaHashMap = new HashMap<>();
                Tools.SendBroadCast(NewNotifyActivity.this, NewNotifyActivity.BRODCAST_SEND_NOTICE_OK, dtaHashMap);
                // RESULT_OK and the broadcast are issued before finishing, so both the caller and
                // any list screens can refresh.
                finish();
            }
        }
    };
    // btnSend.OnClickListener
    public View.OnClickListener notifySendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // btnSend is hidden, but its clickable flag serves as the in-progress guard for all
            // three send controls. sendNotify clears it, and only a failed send sets it again.
            if (!btnSend.isClickable()) {
                return;
            }
            strTitle = tv_noticeTitle.getText().toString();
            strContent = tv_noticeContent.getText().toString();
            // Checks run in a fixed order: receivers first, then title, then content, then the
            // attachment count. Only the first problem found is shown.
            if(jieshourenid.equals("")){
                showinfo("请添加接收人");
            }else  if (strTitle.length() == 0) {
                showinfo("请输入标题信息");
            } else if (strContent.length() == 0) {
                showinfo("请输入正文信息");
            } else if (fujiancount > 3) {
                showinfo("附件个数不得多于3个！");
            }else {
                // Example: with receivers and a title chosen, an empty body shows the body prompt
                // and nothing is sent.
                sendNotify();
            }
        }
    };

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.localnotifyactivity1);


        prevButtonInit();
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("发送通知");
        arrleixing = new ArrayList<singletypedata>();

        quxianxuanze_sp = (Spinner) findViewById(R.id.quxianxuanze_sp);

        TextView fasong=(TextView)findViewById(R.id.fasong);
        // The same listener is attached to the fasong text, btnfasong and the hidden btnSend, so
        // every route passes the same guard and checks.
        fasong.setOnClickListener(notifySendClickListener);

        tv_noticeTitle = (EditText) findViewById(R.id.txt_notifytitle);
        tv_noticeContent = (EditText) findViewById(R.id.txt_notifycontent);
        btnSend = (Button) findViewById(R.id.editbutton);
        btnfasong = (Button)findViewById(R.id.button1);
        btnSend.setVisibility(View.GONE);
        btn_TopRightButton.setBackgroundDrawable(null);
        btnfasong.setOnClickListener(notifySendClickListener);
        btnSend.setOnClickListener(notifySendClickListener);
        //接收人列表
        tv_jieshou=(TextView)findViewById(R.id.txt_jieshou);
        tv_jieshou.setVisibility(View.GONE);
        tv_jieshou.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                run1();
            }
        });
        //添加接收人
        butadd=(Button)findViewById(R.id.notifyadduser);
        butadd.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                //带着officeid自动展开传人
                Intent intent=new Intent(NewNotifyActivity.this,Tongxunlu_main_zuzhijigou_xuanze.class);
                // The picker opens on the current user's organization.
                intent.putExtra("officeid", Const.curUserInfo.OrganizationId);
                intent.putExtra("title", "选择联系人");

                //传入以选人数据 和 已选群组数据
                intent.putExtra("yixuanren", yixuanren_xuanze);
                intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                intent.putExtra("zhankai", group_zhankai_xuanze);
                // Request code 12 routes the picker's reply to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 12);
            }
        });
        // addfujian wires the attachment controls and Gettype then starts the type load; the
        // spinner stays empty until typeHandler receives the list.
        addfujian();
        //显示类型列表
        Gettype();

    }
    //添加附件函数
    public void addfujian(){
        butaddfujian=(Button)findViewById(R.id.notifyaddfujian);
        txt_fujian=(TextView)findViewById(R.id.txt_fujian);
        // Tapping the attachment label opens the preview with the current list; its reply returns
        // under code 91.
        txt_fujian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(NewNotifyActivity.this,
                        fujianyulan_Activity.class);
                // fujianarrList is null until a list has come back, so the first preview can
                // receive a null extra.
                myIntent.putExtra("fujianarrList", fujianarrList);
                startActivityForResult(myIntent, 91);
            }
        });
        butaddfujian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(NewNotifyActivity.this,
                        ImageListActivity.class);
                // Opens the image list; its reply, under key "AllarrList", returns under code 90.
                startActivityForResult(myIntent, 90);
            }
        });
    }
    /**
     * Shows jieshouren as-is in a dismissible dialog; jieshouren is empty before any receivers are
     * picked.
     */
    private void run1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("已选中项(无排序)：");
        builder.setMessage(jieshouren);
        builder.setPositiveButton("关闭", null);
        builder.setCancelable(true);
        builder.create().show();


    }
    // 显示选择的信息
    private void showSelectedInfos() {
        // Rebuilds both strings from scratch: groups first, then companies, each prefixed with
        // "|".
        tv_jieshou.setText("");
        recieverString="";
        jieshourenid="";
        // Order follows HashMap iteration, so the joined order is not the order of selection.
        HashMap<String, String> map = notifyReceivers.SelectedGroups;
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            // Example: groups {g1: A} and companies {c1: B} give "|g1|c1" and "|A|B" before
            // trimming.
            jieshourenid+="|"+key.toString();
            recieverString+="|"+val.toString();


        }
        HashMap<String, String> map1 = notifyReceivers.SelectedCompanys;
        Iterator<Map.Entry<String, String>> iter1 = map1.entrySet().iterator();
        while (iter1.hasNext()) {
            Map.Entry<String, String> entry1 = iter1.next();
            Object val = entry1.getValue();
            Object key = entry1.getKey();

            jieshourenid+="|"+key.toString();
            recieverString+="|"+val.toString();
        }
        // The trim runs only when something was added, so an empty selection leaves both strings
        // empty.
        if(jieshourenid.length()>0){
            jieshourenid=jieshourenid.substring(1);
            recieverString=recieverString.substring(1);
        }
        tv_jieshou.setText(recieverString);
    }

    // 创建新的信息
    private void sendNotify() {

        showProgressDialog();
        // Cleared before the worker starts, so a second tap while the send runs returns at the
        // guard.
        btnSend.setClickable(false);
        new Thread(new Runnable() {
            public void run() {
                // The fields are read on the worker thread at this point, so edits made after
                // tapping send can still change what is sent.
                sgysn = new sgySendNoticeSend();
                sgysn.navcontent = strContent;
                sgysn.navtitle = strTitle;
                sgysn.navids = jieshourenid;
                sgysn.fenleiid = type_id;
                sgysn.notifyReceivers = notifyReceivers;
                boolean bRet = sgysn.RunData();

                Message msg = sendingHandler.obtainMessage();
                // what is 1 on success and 0 on failure; sendingHandler treats these two values
                // differently.
                msg.what = (bRet ? 1 : 0);
                msg.sendToTarget();
            }
        }).start();

    }


    private void showinfo(String message){
        Toast.makeText(this, message,Toast.LENGTH_LONG).show();
    }
    private void showpersion(String ss){
        // Each call adds one chip to the receiver container and resets the same click listener on
        // that container.
        jieshouren_l=(LinearLayout)findViewById(R.id.jieshouren);
        LinearLayout.LayoutParams wrapWrapParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wrapWrapParams.setMargins(4, 0, 0, 0);
        TextView filetextView = new TextView(this);
        filetextView.setLayoutParams(wrapWrapParams);
        filetextView.setText(ss);
        filetextView.setTextSize(12);
        filetextView.setGravity(Gravity.CENTER);
        filetextView.setTextColor(Color.parseColor("#666666"));
        filetextView.setBackgroundResource(R.drawable.shape_jieshouren_hui);
        jieshouren_l.addView(filetextView);
        // Tapping anywhere on the chip row opens the run1 dialog.
        jieshouren_l.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                run1();
            }
        });
    }


    /**
     * Loads the types asynchronously; the result comes back through typeHandler.
     */
    private void Gettype(){
        gettypeData quxianData = new gettypeData();
        // gettypeData delivers its result through this handler.
        quxianData.dataHandler = typeHandler;
        quxianData.RunDataAsync();
    }

    // 显示提示
    private void showProgressDialog() {
        // A new dialog per send; sendingHandler dismisses whichever dialog this field holds last.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("正在提交数据...");
        progressDialog.setCancelable(true);
        // This button only hides the dialog; the worker threads keep running, and the screen still
        // finishes when message 2 arrives.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();

    }


    private void prevButtonInit() {
        Button btn_quxiaobutton = (Button) findViewById(R.id.quxiaobutton);
        // The drawable comes from the platform library's resources, not this app's R.
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }
    @SuppressWarnings({ "unchecked", "unused" })
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes: 12 for the organization picker, 90 for the image list, 91 for the attachment
        // preview, and 1 for a NotifyReceivers result.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // Replaces the previous receivers object; showSelectedInfos then rebuilds
                    // jieshourenid and recieverString from it.
                    notifyReceivers = (NotifyReceivers) data.getExtras()
                            .getSerializable("receivers");
                    showSelectedInfos();
                    jieshouren=recieverString;
                    // One chip per "|"-separated name.
                    jieshou = jieshouren.split("\\|");
                    String []ss=jieshouren.split("\\|");
                    for(int i=0;i<ss.length;i++){
                        showpersion(ss[i]);
                    }

                }
                break;
            case 12:
                if(data!=null){
                    // All three maps are replaced with the picker's copies, so the next picker
                    // launch starts from this result.
                    HashMap<String,String> yixuanren=(HashMap<String,String>) data.getSerializableExtra("yixuanren");
                    HashMap<String,ArrayList<String>> xuanzhonggroup=(HashMap<String,ArrayList<String>>) data.getSerializableExtra("xuanzhong_group");
                    HashMap<String,ArrayList<String>> zhankai=(HashMap<String,ArrayList<String>>) data.getSerializableExtra("zhankai");
                    //结束组织机构选择后的封装函数
                    yixuanren_xuanze=yixuanren;
                    group_xuanzhong_xuanze=xuanzhonggroup;
                    group_zhankai_xuanze=zhankai;

                    // An empty selection clears the previous receivers and chips, then returns
                    // early.
                    if(yixuanren_xuanze.size()==0){
                        touser_ids_list.clear();
                        touser_names_list.clear();
                        jieshourenid="";
                        jieshouren="";
                        ((LinearLayout)findViewById(R.id.jieshouren)).removeAllViews();
                        SetAppTitle("选择联系人");
                        tv_apptitle.setGravity(Gravity.CENTER);
                        return;
                    }
                    // The chip container is cleared and rebuilt from this selection.
                    // touser_ids_list and touser_names_list are rebuilt from this selection too.
                    touser_ids_list.clear();
                    touser_names_list.clear();
                    // Iterates over the returned map, which is the same object as yixuanren_xuanze
                    // after the assignments above.
                    Iterator<String> ite = yixuanren.keySet().iterator();
                    jieshouren_l=(LinearLayout)findViewById(R.id.jieshouren);

                    // The old chips are cleared first, so the row shows only the current pick.
                    jieshouren_l.removeAllViews();
                    while (ite.hasNext()) {
                        String key = ite.next();
                        showpersion(yixuanren.get(key));
                        // The contains checks keep each id and each name once within a pick.
                        // Two people with the same name therefore share one name entry.
                        if(!touser_ids_list.contains(key))
                            touser_ids_list.add(key);
                        if(!touser_names_list.contains(yixuanren.get(key)))
                            touser_names_list.add(yixuanren.get(key));
                    }

                    //人数显示到标题上
                    SetAppTitle("已选择"+yixuanren_xuanze.size()+"人");
                    // Left alignment is used for the count title, while the empty-selection branch
                    // centres it.
                    tv_apptitle.setGravity(Gravity.LEFT);
                    tv_apptitle.setGravity(Gravity.CENTER_VERTICAL);
                    //以|隔开的接收人名称
                    jieshouren="";
                    // Each name is prepended with a "|" after it, which reverses the order and
                    // leaves a trailing bar. Example: names [A, B] give "A|" and then "B|A|".
                    for(int i=0;i<touser_names_list.size();i++){
                        jieshouren=touser_names_list.get(i)+"|"+jieshouren;
                    }
                    //后台需要的接收人id
                    jieshourenid="";
                    // Built the same way as the names, so ids [1, 2] give "2|1|", which is
                    // non-empty and passes the send check.
                    for(int i=0;i<touser_ids_list.size();i++){
                        jieshourenid=touser_ids_list.get(i)+"|"+jieshourenid;
                    }
                }
                break;
            // The image list's reply; its count drives the label and the send limit.
            case 90:
                if (data != null) {
                    fujianarrList = (ArrayList<HashMap<String, String>>) data
                            .getSerializableExtra("AllarrList");
                    HashMap<String, String> dtaHashMap = new HashMap<String, String>();

                    // The limit of 3 is displayed here, with a red warning above it and a blue
                    // hint at 0; the send refuses more.
                    fujiancount = fujianarrList.size();
                    // Example: 2 attachments show "已选 2/3 个附件" in black; 4 turn the label red; 0
                    // turn it blue.
                    txt_fujian.setTextColor(Color.BLACK);
                    txt_fujian.setText("已选 " + fujiancount + "/3 个附件");
                    if (fujiancount > 3) {
                        Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
                        txt_fujian.setText("附件不得多于3个");
                        txt_fujian.setTextColor(Color.RED);
                    } else if (fujiancount == 0) {
                        Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
                        txt_fujian.setText("未选中任何附件");
                        txt_fujian.setTextColor(Color.BLUE);
                    }
                }
                break;
            case 91:
                if (data != null) {
                    // Same handling as code 90, but the list comes from the preview under key
                    // "fujianarrList", so removals made there lower the count.
                    fujianarrList = (ArrayList<HashMap<String, String>>) data
                            .getSerializableExtra("fujianarrList");
                    fujiancount = fujianarrList.size();
                    txt_fujian.setTextColor(Color.BLACK);
                    txt_fujian.setText("已选 " + fujiancount + "/3 个附件");
                    if (fujiancount > 3) {
                        Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
                        txt_fujian.setText("附件不得多于3个");
                        txt_fujian.setTextColor(Color.RED);
                    } else if (fujiancount == 0) {
                        Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
                        txt_fujian.setText("未选中任何附件");
                        txt_fujian.setTextColor(Color.BLUE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
