/*
 * Collects one to four indicator values typed by the user and joins them into one comma-separated
 * string. It submits that string with the indicator id through Post_ZiTianXie_Data, then uploads
 * picked images against the record id the server returns. onCreate must read the name list and the
 * id from the launching Intent before iniView builds the form, because iniView sizes the form from
 * that list. The submit click checks the attachment count and the filled fields, sets datas, and
 * calls set_parkunit_preitems. postdataHandler takes the reply, runs the uploads on a worker
 * thread and closes the screen on the UI thread, while onActivityResult keeps fujiancount current
 * for the submit check.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jngs.data.Const;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class post_zitianxie_Activity extends AbstractCwdtActivity
{
    private LinearLayout data_1;
    private LinearLayout data_2;
    private LinearLayout data_3;
    private LinearLayout data_4;
    private TextView data1;
    private TextView data2;
    private TextView data3;
    private TextView data4;
    private EditText ed_data1;
    private EditText ed_data2;
    private EditText ed_data3;
    private EditText ed_data4;
    private Button butaddfujian;
    private TextView txt_fujian;
    private TextView tijiao_btn;
    private String noticeid;
    private ProgressDialog progressDialog;
    private singlezitijiaodata zitijiaodata = new singlezitijiaodata();
    private String[] filenames;
    /**
     * Attachment list returned by the image picker under request code 90; it is null until a pick
     * comes back, and it is handed as-is to the preview screen.
     */
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    /**
     * Size of the last picked list; the submit click refuses while it is above 3.
     */
    private int fujiancount = 0;
    private String zb_id="";
    /**
     * Form size in use, set by iniView to data1 to data4; it stays empty when the list has zero or
     * more than four entries, and then a submit click does nothing after the attachment check.
     */
    private String biaoshi="";
    /**
     * Field values joined with commas just before set_parkunit_preitems reads them; for example,
     * rows holding 12, 7 and 3 give 12,7,3.
     */
    private String datas = "";
    /**
     * Names passed in under zbsjdata; the list size picks how many input rows are shown, and entry
     * i labels row i+1.
     */
    private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<singlezhibiaojsondata>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jixiaotianjia_activity);

        PrepareComponents();

        Intent intent=getIntent();
        Bundle myBundel=getIntent().getExtras();
        // getExtras returns null when the Intent carries no extras, so the launcher must put at
        // least one; when zbsjdata itself is absent the empty list from the field stays.
        if (((ArrayList<singlezhibiaojsondata>) myBundel.getSerializable("zbsjdata"))!=null){
            zbsjdata = ((ArrayList<singlezhibiaojsondata>)myBundel.getSerializable("zbsjdata"));
        }   
        // With no zb_id passed the id stays empty and is still sent on submit.
        String gerenzbid=intent.getStringExtra("zb_id");
        if (gerenzbid!= null) {
            zb_id =gerenzbid;
        }
     

        // Runs after zbsjdata is read, since the row count comes from its size.
        iniView();
        SetAppTitle("绩效添加");

    }

    public void iniView() {
        addfujian();

        tijiao_btn = (TextView)findViewById(R.id.tijiao_btn);
        data1=(TextView) findViewById(R.id.data1);
        data_1=(LinearLayout) findViewById(R.id.data_1);
        ed_data1=(EditText)findViewById(R.id.ed_data1);
        
        data2=(TextView) findViewById(R.id.data2);
        data_2 = (LinearLayout)findViewById(R.id.data_2);
        ed_data2=(EditText)findViewById(R.id.ed_data2);
        
        data3=(TextView) findViewById(R.id.data3);
        data_3 = (LinearLayout)findViewById(R.id.data_3);
        ed_data3=(EditText)findViewById(R.id.ed_data3);
        
        data4=(TextView) findViewById(R.id.data4);
        data_4=(LinearLayout)findViewById(R.id.data_4);
        ed_data4=(EditText)findViewById(R.id.ed_data4);

        // The first N rows are made visible and labelled in order; a size above four reaches
        // default, so no row is made visible and biaoshi stays empty.
        if (zbsjdata.size()>0) {
            switch (zbsjdata.size()) {
            case 1:
               biaoshi = "data1";
               
               data_1.setVisibility(View.VISIBLE);
               data1.setText(zbsjdata.get(0).name);
               break;
            case 2:
               biaoshi = "data2";
               
               data_1.setVisibility(View.VISIBLE);
               data1.setText(zbsjdata.get(0).name);
               data_2.setVisibility(View.VISIBLE);
               data2.setText(zbsjdata.get(1).name);
               break;
            case 3:
                
                biaoshi = "data3";
                
                data_1.setVisibility(View.VISIBLE);
                data1.setText(zbsjdata.get(0).name);
                data_2.setVisibility(View.VISIBLE);
                data2.setText(zbsjdata.get(1).name);
                data_3.setVisibility(View.VISIBLE);
                data3.setText(zbsjdata.get(2).name);
                break;
            case 4:
                
                biaoshi = "data4";
                
                data_1.setVisibility(View.VISIBLE);
                data1.setText(zbsjdata.get(0).name);
                data_2.setVisibility(View.VISIBLE);
                data2.setText(zbsjdata.get(1).name);
                data_3.setVisibility(View.VISIBLE);
                data3.setText(zbsjdata.get(2).name);
                data_4.setVisibility(View.VISIBLE);
                data4.setText(zbsjdata.get(3).name);
                break;

            default:
                break;
            }
        }
        tijiao_btn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
               
                // Checked before any field, so too many attachments block submit even when every
                // field is filled.
                if (fujiancount>3) {
                    Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
                    return;
                }
                // Each branch checks its rows in order and stops at the first empty one, naming
                // that row; with two rows and only row 2 empty, the toast uses
                // zbsjdata.get(1).name.
                if ("data1".equals(biaoshi)) {
                    if (ed_data1.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    datas = ed_data1.getText().toString();

                    set_parkunit_preitems();//提交信息到服务器
                }
                if ("data2".equals(biaoshi)) {
                    if (ed_data1.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ed_data2.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    datas = ed_data1.getText().toString()+","+ed_data2.getText().toString();

                    set_parkunit_preitems();//提交信息到服务器
                }
                if ("data3".equals(biaoshi)) {
                    if (ed_data1.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ed_data2.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ed_data3.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
                        return;
                    }
                    datas = ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString();

                    set_parkunit_preitems();//提交信息到服务器
                }
             // The same checks written as an else-if chain: only when all four fields hold text is
             // datas built and sent.
             if ("data4".equals(biaoshi)) {
                 if (ed_data1.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
                    }
                    else if (ed_data2.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
                       
                    }
                    else if (ed_data3.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
                        
                    }
                    else if (ed_data4.length()==0) {
                        Toast.makeText(post_zitianxie_Activity.this, "请填写"+zbsjdata.get(3).name+"数据", Toast.LENGTH_LONG).show();
                        
                    }else {
                        datas = ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString()+","+ed_data4.getText().toString();
                       
                        set_parkunit_preitems();//提交信息到服务器
                    }
                   
                }
            }
        });
    
    }

//提交发布
private Handler postdataHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        // arg1 of 0 marks a server reply and any other value is shown as a failure; obj is a
        // String holding either 0 for a failed save or the new record id.
        if (msg.arg1 == 0) {
            // A reply of "0" shows a failure message and keeps the screen open.
            if (msg.obj.equals("0")){Tools.ShowToast("提交失败！");}
            else{
                // Stored in the field so the worker thread can tag each upload with this id.
                noticeid=(String) msg.obj;
                //上传选中的所有照片到服务器
                new Thread(new Runnable() {
                        public void run() {
                        // Starts true and turns false on the first failed upload, but the loop
                        // still tries the remaining files.
                        boolean bAllSent = true;
                        // Sends the list held statically by ImageListActivity; when that list is
                        // null, nothing is sent and the result counts as a success.
                        if(ImageListActivity.AllarrList!=null)
                        for(int j=0;j<ImageListActivity.AllarrList.size();j++)
                        {
                            HashMap<String, String> hashmapdata=ImageListActivity.AllarrList.get(j);
                            // Each entry maps filename to the image location and title to the
                            // label sent with it.
                            File imagefile=Tools.getImageByPathFileName(hashmapdata.get("filename"));
                           if(!SendItemInfo(Const.urlnoticeAttach_Url,noticeid, hashmapdata.get("title"), "", 
                                       null, imagefile)){
                               bAllSent = false;
                           }
                        } 
                        // Copied to a final local so the UI-thread Runnable can read it.
                        final boolean bSent = bAllSent;
                        // The toast and finish must run on the main thread, so they are posted
                        // there after every upload has been tried.
                        post_zitianxie_Activity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
                                post_zitianxie_Activity.this.finish();
                            }
                        });
                        } 
                        // Returns whether UpLoadNotifyRes got an answer.
                        public boolean SendItemInfo(String url, 
                String param1, String param2, String param3, 
                String param4, File bitmap) {
            
            boolean bRet = true;
            
            
        
            // Any non-null return from UpLoadNotifyRes counts as sent; the content of the answer
            // is not inspected.
            bRet = Tools.UpLoadNotifyRes(url, param1, param2,
                param3, param4, bitmap) != null;
            
            
            return bRet;
                }
                        
                    }).start();          
                
                // The result is shown and the screen closes once the uploads have run.
            }
        }
        else {Tools.ShowToast("提交失败！"); }
    }
    };
    
    
    /**
     * Sends zb_id and datas asynchronously and routes the reply to postdataHandler, so datas must
     * be set first, as each submit branch does.
     */
    protected void set_parkunit_preitems() {
    Post_ZiTianXie_Data neirongtijiao = new Post_ZiTianXie_Data();
    neirongtijiao.zibiaoid = zb_id;
    neirongtijiao.datas = datas;
    neirongtijiao.dataHandler = postdataHandler;
    neirongtijiao.RunDataAsync();
    }
    public void addfujian() {
        
        butaddfujian=(Button)findViewById(R.id.notifyaddfujian);
        txt_fujian=(TextView)findViewById(R.id.txt_fujian);

        txt_fujian.setOnClickListener(new View.OnClickListener() {   
            @Override
            public void onClick(View arg0) {
            // Opens the preview with the last picked list, which is null before the first pick;
            // its result under code 91 is ignored.
            Intent myIntent = new Intent(post_zitianxie_Activity.this,fujianyulan_Activity.class);
            myIntent.putExtra("fujianarrList", fujianarrList);
            startActivityForResult(myIntent, 91);
            }
        });
    
        butaddfujian.setOnClickListener(new View.OnClickListener() {   
            @Override
            public void onClick(View arg0) {
                    // Opens the image picker; its list comes back under request code 90.
                    Intent myIntent = new Intent(post_zitianxie_Activity.this,ImageListActivity.class);
                startActivityForResult(myIntent, 90);

            
            }
        });
    
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

        case 90:
            // A null Intent, such as from a cancelled pick, leaves the previous list and count
            // unchanged.
            if (data!=null)
            {
                // Replaces the whole list, so the count reflects only the latest pick.
                fujianarrList = (ArrayList<HashMap<String, String>>)data.getSerializableExtra("AllarrList");
                HashMap<String, String> hashmapdata=new HashMap<String, String>();
                fujiancount=fujianarrList.size();
                            
                txt_fujian.setTextColor(Color.BLACK);
                // The label shows the count against the limit, for example 已选 2/3 个附件 when two
                // files are picked; the checks below overwrite it for zero files or more than
                // three.
                txt_fujian.setText("已选 "+fujiancount+"/3 "+"个附件");
                // Going over three shows a warning in red; the submit button refuses until fewer are chosen.
                if(fujiancount>3)
                {
                    Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
                    txt_fujian.setText("附件不得多于3个");
                    txt_fujian.setTextColor(Color.RED);
                    return;
                } 
            
                if(fujiancount==0)
                {
                    Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
                    txt_fujian.setText("未选中任何附件");
                    txt_fujian.setTextColor(Color.BLUE);
                    return;
                }
            
            }
            break;
        case 91:

            break;
        }
    
    }

}
