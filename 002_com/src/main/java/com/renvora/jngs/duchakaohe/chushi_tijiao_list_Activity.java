/*
 * Shows one indicator's details and its submitted records in a pull-to-refresh list, and lets the
 * user submit a new value with up to three attachments. onCreate reads the indicator and its field
 * definitions from the Intent extras before it builds the header form and list, because both of
 * those read the same fields. Records are loaded one page at a time by gethaszitidata, and
 * zitianxiedataHandler either replaces or extends arrPolicy depending on isRefresh. A submission
 * goes through a confirm dialog and Post_ZiTi_Data. postdataHandler then uploads each chosen image
 * on a background thread and reloads page 1 on the UI thread.
 */
package com.renvora.jngs.duchakaohe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jings.jixiaozhibiao.Post_ZiTi_Data;
import com.renvora.jings.jixiaozhibiao.cs_zbxq_list_Activity;
import com.renvora.jings.jixiaozhibiao.gethaszitidata;
import com.renvora.jings.jixiaozhibiao.jgs_zbxq_Activity;
import com.renvora.jings.jixiaozhibiao.post_zitianbao_Activity;
import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.jixiaozhibiao.singlezitijiaodata;
import com.renvora.jings.jixiaozhibiao.zb_caozuotishi_Activity;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class chushi_tijiao_list_Activity extends AbstractCwdtActivity {
    /**
     * Static, so every instance of this screen shares the last measured display size; getDimension
     * sets both values and dialog() sizes its bubble from them.
     */
    private static int SCREEN_WIDTH = 0;
    private static int SCREEN_HEIGHT = 0;


    private Button tijiao_list;
    private Button butaddfujian;
    private LinearLayout jx_jindu;
    private LinearLayout jx_tijiao;
    private View jx_view;
    private String[] filenames;

    private TextView zb_name1;
    private TextView benfenhao;
    private TextView baifen_txt;
    private TextView zb_wanchengliang;
    private TextView zb_laiyuan;
    private TextView zb_biaozhui;
    private TextView zb_riqi;

    private TextView zb_jindu;
    //数据提交
    private TextView tianjia_btn;
    private TextView tijiao_btn;
    private TextView data1;
    private LinearLayout data_1;
    private LinearLayout data_2;
    private LinearLayout data_3;
    private LinearLayout data_4;
    private EditText ed_data1;
    private EditText ed_beizhu;
    private TextView data2;
    private TextView data3;
    private TextView data4;
    private EditText ed_data2;
    private EditText ed_data3;
    private EditText ed_data4;
    private String noticeid;
    private TextView zb_defen;
    private View headerview;
    private TextView txt_fujian;
    private String policy_type = "";
    /**
     * Page number kept as a string and passed as-is to the list request; "1" means the first page,
     * and every refresh path resets it to "1".
     */
    public String strCurrentPage = "1";
    private ArrayList<singlezitijiaodata> arrPolicy;
    private chushitijiao_Adapter PolicyAdapter;
    private PullToRefreshListView Policylist;
    /**
     * Tells zitianxiedataHandler whether to clear arrPolicy before adding the incoming page (true)
     * or to append it (false, when paging).
     */
    private boolean isRefresh;
    private String zb_id = "";

    private String zb_name = "";
    private String jgs_geren="";
    /**
     * Attachment entries returned from ImageListActivity under "AllarrList"; stays null until the
     * user has picked at least once, which the submit check treats the same as an empty list.
     */
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    private int fujiancount = 0;
    /**
     * Set by iniView to "data1" to "data4" according to how many input fields are shown.
     */
    private String biaoshi = "";
    /**
     * Snapshot of the first input box and the remark, taken when validation passes; the confirm
     * dialog posts these copies, not the live EditText text.
     */
    private String datas = "";
    private String beizhudata = "";
    /**
     * Sent as the file type of every attachment upload, matching the "zitidata" datatype given to
     * the add screen.
     */
    private String strDataType = "zitidata";
    private int viewX = 0;
    private int viewY = 0;
    private String userid="";
    private String inspid="";
    private String jgsid="";
    private String ducha_type="";

    private TextView tvBubContent = null;
    private TextView tvKnow = null;
    private View bubbleView = null;
    private Dialog bubbleAlert = null;
    /**
     * Defaults to an empty object so the header can be filled even when the "zhibiaodata" extra is
     * missing.
     */
    private singlezhibiaoqiyexuanzedata zhibiaodata = new singlezhibiaoqiyexuanzedata();
    /**
     * Field definitions for the record; only the first four entries are used, both for input
     * labels and for the name1 to name4 captions on each list row.
     */
    private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<singlezhibiaojsondata>();
    /**
     * Each optional String extra overrides its field only when present, so missing extras leave
     * the "" defaults in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitijiao_list_activity);
        //准备组件
        PrepareComponents();
        SetAppTitle("督导记录");
        getDimension();
        Intent intent = getIntent();
        String zbmc = intent.getStringExtra("zbmc");//指标名称
        String gerenzbid = intent.getStringExtra("zb_id");
        String jgsgeren = intent.getStringExtra("jgsgeren");
        if(jgsgeren!=null){
            jgs_geren = jgsgeren;
        }
        if (gerenzbid != null) {
            zb_id = gerenzbid;
        }
        if (zbmc != null) {
            zb_name = zbmc;
        }
        if(intent.getStringExtra("inspid")!=null){
            inspid=intent.getStringExtra("inspid");
        }
        if(intent.getStringExtra("uid")!=null){
            userid=intent.getStringExtra("uid");
        }
        if(intent.getStringExtra("jgsid")!=null){
            jgsid=intent.getStringExtra("jgsid");
        }
        if(intent.getStringExtra("ducha_type")!=null){
            ducha_type=intent.getStringExtra("ducha_type");
        }

          // The serializable extras must be read before PreparePullListView and iniView run,
          // because the header text and the number of visible inputs come from zhibiaodata and
          // zbsjdata.
          Bundle myBundel = getIntent().getExtras();
        if (((ArrayList<singlezhibiaojsondata>) myBundel
                .getSerializable("zbsjdata")) != null) {
            zbsjdata = (ArrayList<singlezhibiaojsondata>) myBundel
                    .getSerializable("zbsjdata");
        }
        if (((singlezhibiaoqiyexuanzedata) getIntent().getExtras().getSerializable(
                "zhibiaodata")) != null) {
            zhibiaodata = (singlezhibiaoqiyexuanzedata) myBundel
                    .getSerializable("zhibiaodata");
        }
        //准备列表显示控件
        PreparePullListView();
        iniView();
        //----------------获得列表信息-----------------------------
        gethangyeleixingData();

        // Opens the separate add screen with the same field definitions and indicator id; the list
        // is reloaded when this screen resumes.
        tianjia_btn = (TextView) this.findViewById(R.id.tianjia_btn);
        //分别设置监听事件
        tianjia_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                //2.创建Intent的实例
                Intent intent = new Intent(
                        chushi_tijiao_list_Activity.this,
                        post_zitianbao_Activity.class);
                //封装Bundle
                bundle.putSerializable("zbsjdata", zbsjdata);
                intent.putExtra("zb_id", zb_id);
                intent.putExtra("datatype", "zitidata");
                //将Bundle装载到Intent
                intent.putExtras(bundle);
                //3.启动Activity
                startActivity(intent);
            }
        });
        TextView qingdan_tv= (TextView) findViewById(R.id.qingdan_tv);
        // The checklist link is shown for any inspid other than "0", including the "" default used
        // when no "inspid" extra was passed.
        if(!"0".equals(inspid)){
            qingdan_tv.setVisibility(View.VISIBLE);
        }
        qingdan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(chushi_tijiao_list_Activity.this,ducha_qingdan_Activity.class);
                // A ducha_type of "1" identifies the checklist by jgsid, and any other value
                // identifies it by user id; inspid is sent in both cases.
                if("1".equals(ducha_type)){
                    intent.putExtra("jgsid",jgsid);
                }else{
                    intent.putExtra("uid",userid);
                }

                intent.putExtra("inspid",inspid);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the header view, fills it from zhibiaodata, then creates the adapter and wires up
     * refresh, paging and row clicks. The header's child views are looked up even when the header
     * is not attached, so iniView and onWindowFocusChanged can still use them.
     */
    private void PreparePullListView() {
        headerview = LayoutInflater.from(chushi_tijiao_list_Activity.this)
                .inflate(R.layout.chushi_tijiao_list_activity, null);
        jx_jindu = (LinearLayout) headerview.findViewById(R.id.jx_jindu);
        jx_view = headerview.findViewById(R.id.jx_view);
        jx_tijiao = (LinearLayout) headerview.findViewById(R.id.jx_tijiao);
        tijiao_list = (Button) headerview.findViewById(R.id.tijiao_list);
        benfenhao = (TextView) headerview.findViewById(R.id.benfenhao);
        zb_name1 = (TextView) headerview.findViewById(R.id.zb_name);
        baifen_txt = (TextView) headerview.findViewById(R.id.baifen_txt);
        zb_wanchengliang = (TextView) headerview.findViewById(R.id.zb_wanchengliang);
        zb_laiyuan = (TextView) headerview.findViewById(R.id.zb_laiyuan);
        zb_biaozhui = (TextView) headerview.findViewById(R.id.zb_biaozhui);
        zb_riqi = (TextView) headerview.findViewById(R.id.zb_riqi);
        butaddfujian = (Button) headerview.findViewById(R.id.notifyaddfujian);
        txt_fujian = (TextView) headerview.findViewById(R.id.txt_fujian);
        //	数据提交
        tijiao_btn = (TextView) headerview.findViewById(R.id.tijiao_btn);
        data1 = (TextView) headerview.findViewById(R.id.data1);
        data_1 = (LinearLayout) headerview.findViewById(R.id.data_1);
        ed_data1 = (EditText) headerview.findViewById(R.id.ed_data1);
        ed_beizhu = (EditText) headerview.findViewById(R.id.ed_beizhu);

        data2 = (TextView) headerview.findViewById(R.id.data2);
        data_2 = (LinearLayout) headerview.findViewById(R.id.data_2);
        ed_data2 = (EditText) headerview.findViewById(R.id.ed_data2);

        data3 = (TextView) headerview.findViewById(R.id.data3);
        data_3 = (LinearLayout) headerview.findViewById(R.id.data_3);
        ed_data3 = (EditText) headerview.findViewById(R.id.ed_data3);

        data4 = (TextView) headerview.findViewById(R.id.data4);
        data_4 = (LinearLayout) headerview.findViewById(R.id.data_4);
        ed_data4 = (EditText) headerview.findViewById(R.id.ed_data4);
        //	预览附件
        txt_fujian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(
                        chushi_tijiao_list_Activity.this,
                        fujianyulan_Activity.class);
                // Request code 91 is not handled in onActivityResult, so whatever the preview
                // screen returns is ignored.
                myIntent.putExtra("fujianarrList", fujianarrList);
             /* 启动一个有返回值的Activity */
                startActivityForResult(myIntent, 91);
            }
        });
        zb_name1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Const.style chooses the detail screen: "1" opens cs_zbxq_list_Activity with
                // zbtype "0", "2" opens jgs_zbxq_Activity with zbtype "1", and any other value
                // makes the name click do nothing.
                String zbtype= Const.style;
                if("1".equals(zbtype)){
                    zbtype="0";
                    Intent intent = new Intent(chushi_tijiao_list_Activity.this,cs_zbxq_list_Activity.class);
                    intent.putExtra("kpiid",zb_id);
                    intent.putExtra("zbtype",zbtype);
                    if(!"".equals(zbtype)){
                        intent.putExtra("zb_name",zb_name);
                    }else{
                        intent.putExtra("zb_name",zb_name);
                    }
                    intent.putExtra("sjly",zhibiaodata.sjly);
                    intent.putExtra("wanchengliang",zhibiaodata.wanchengliang);
                    intent.putExtra("zb_defen",zhibiaodata.defen);
                    intent.putExtra("zb_jindu",zhibiaodata.jindu);
                    startActivity(intent);
                }else if("2".equals(zbtype)){
                    zbtype="1";
                    Intent intent = new Intent(chushi_tijiao_list_Activity.this,jgs_zbxq_Activity.class);
                    intent.putExtra("kpiid",zb_id);
                    intent.putExtra("zbtype",zbtype);
                    if(!"".equals(zhibiaodata.kpimingcheng)){
                        intent.putExtra("zb_name",zb_name);
                    }else{
                        intent.putExtra("zb_name",zb_name);
                    }
                    intent.putExtra("sjly",zhibiaodata.sjly);
                    intent.putExtra("wanchengliang",zhibiaodata.wanchengliang);
                    intent.putExtra("zb_defen",zhibiaodata.defen);
                    intent.putExtra("zb_jindu",zhibiaodata.jindu);
                    startActivity(intent);
                }
            }
        });
        // Request code 90 leads to onActivityResult, which stores the chosen attachments and
        // updates the count label.
        butaddfujian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent myIntent = new Intent(
                        chushi_tijiao_list_Activity.this,
                        ImageListActivity.class);
             /* 启动一个有返回值的Activity */
                startActivityForResult(myIntent, 90);

            }
        });
        zb_name1.getPaint().setFakeBoldText(true); //加粗
        zb_name1.setText(zb_name);
        zb_wanchengliang.setText(zhibiaodata.wanchengliang);//完成情况
        zb_laiyuan.setText(zhibiaodata.sjly);//来源
        zb_biaozhui.setText(zhibiaodata.zbfl);//标注
        // 格式化日期时间
        DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Converts a fprq such as "yyyy/MM/dd HH:mm:ss" into "yyyy-MM-dd"; if it fails to parse,
        // the raw string is shown instead.
        try {
            Date date = format1.parse(zhibiaodata.fprq);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            zb_riqi.setText(sdf.format(date));
        } catch (ParseException e) {
            zb_riqi.setText(zhibiaodata.fprq);
            e.printStackTrace();
        }
        zb_jindu = (TextView) headerview.findViewById(R.id.zb_jindu);
        // Resets the shared "isno" flag to "0" each time the header is built; the "规范度" branch
        // below and the bubble's button are the places that set it back to "1".
        GlobalData.SetSharedData(getApplicationContext(), "isno", "0");

        // For "规范度" indicators, the progress row, its separator and the whole submit section are
        // hidden.
        if ("规范度".equals(zhibiaodata.zbfl)) {
            jx_jindu.setVisibility(View.GONE);
            jx_view.setVisibility(View.GONE);
            jx_tijiao.setVisibility(View.GONE);
            GlobalData.SetSharedData(getApplicationContext(), "isno", "1");
        } else {
            String isno = (String) GlobalData.getSharedData(
                    getApplicationContext(), "isno");
            if ("1".equals(isno)) {
            }
        }
        // A "p" anywhere in zbclcx shows the percent label next to the score.
        if (zhibiaodata.zbclcx.indexOf("p") != -1) {
            baifen_txt.setVisibility(View.VISIBLE);
        }
        //工作进度颜色
        float t1;
        // A progress of 50 or more turns the score text green; for example "72.5" is green and
        // "30" keeps its layout colour. A non-numeric value only logs the exception.
        try {
            t1 = Float.parseFloat(zhibiaodata.jindu);
            float t2 = 50;
            if (t1 >= t2) {
                benfenhao.setTextColor(Color.parseColor("#00CD66"));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // An empty progress is written back into zhibiaodata as "0", so the detail screens opened
        // from the name click receive "0" too.
        if ("".equals(zhibiaodata.jindu)) {
            zhibiaodata.jindu = "0";
            zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
        } else {
            try {
                float price = Float.parseFloat(zhibiaodata.jindu);
                // The pattern "0.00" keeps the leading zero, so 0.5 formats as "0.50" and 0 formats
                // as "0.00". For example, 63.456 becomes "63.46".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(price);
                if (".00".equals(p)) {
                    zb_jindu.setText("工作进度:0.00");
                } else {
                    zb_jindu.setText("工作进度:" + p);
                }
            } catch (Exception e) {
                zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
            }
        }
        // arrPolicy is the adapter's backing list and is only changed on the main thread, inside
        // zitianxiedataHandler.
        arrPolicy = new ArrayList<singlezitijiaodata>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter = new chushitijiao_Adapter(this, arrPolicy);
        // When Const.istijiao is "1", the header with the indicator details and submit form is
        // left out, and only the record list is shown.
        if(!"1".equals(Const.istijiao)){
            Policylist.addHeaderView(headerview);
        }

        Policylist.setAdapter(PolicyAdapter);

        // Paging sets isRefresh to false, so the handler appends the next page instead of
        // replacing the list.
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            public boolean OnGetNextPage(int currentPage, int nextPage,
                                         int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                gethangyeleixingData();
                return false;
            }
        });

        Policylist
                .setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                    public void onRefresh() {
                        // Pull-to-refresh clears the list by loading page 1 with isRefresh set.
                        isRefresh = true;
                        strCurrentPage = "1";
                        gethangyeleixingData();
                    }
                });
        // The row's tag is cast to singlezitijiaodata, and its attachments, first data value and
        // id are passed to the detail screen. Clicks on the header are skipped, and any exception
        // is swallowed, so a bad row does nothing.
        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                singlezitijiaodata gongsidata = new singlezitijiaodata();
                gongsidata = (singlezitijiaodata) arg1.getTag();
                try {
                    if (!Policylist.isHeaderOrFooter(arg1)) {
                        Intent intent = new Intent(chushi_tijiao_list_Activity.this,zb_caozuotishi_Activity.class);
                        intent.putExtra("fujian", gongsidata.contentpics);
                        intent.putExtra("jiludata", gongsidata.kaohe_data1);
                        intent.putExtra("jiluid", gongsidata.id);
                        startActivity(intent);

                    }
                } catch (Exception ex) {

                }

            }
        });

    }

    /**
     * Starts an asynchronous fetch of page strCurrentPage for zb_id, and the result arrives in
     * zitianxiedataHandler. Callers set isRefresh and strCurrentPage first, because those values
     * decide whether the result replaces or extends the list.
     */
    public void gethangyeleixingData() {
        gethaszitidata getselldata = new gethaszitidata();
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.zbid = zb_id;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    /**
     * Reloads page 1 every time the screen comes back to the front, which picks up records added
     * on post_zitianbao_Activity.
     */
    @Override
    protected void onResume() {
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onResume();
    }

    /**
     * Receives the result of Post_ZiTi_Data. arg1 of 0 means the post succeeded. msg.obj then
     * holds the new record id, and a value of "0" makes the handler do nothing, with no toast.
     */
    private Handler postdataHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.arg1 == 0) {
                if(!msg.obj.equals("0")){
                    //清空编辑框
                    ed_data1.setText("");
                    ed_beizhu.setText("");
                    // The returned id is the key that links each uploaded attachment to the new
                    // record.
                    noticeid = (String) msg.obj;
                    //附件提交
                    new Thread(new Runnable() {
                        public void run() {
                            // Stays true unless at least one upload returns null; with no images
                            // in the list it stays true and the success toast is shown.
                            boolean bAllSent = true;
                            if (ImageListActivity.AllarrList != null) {
                                for (int j = 0; j < ImageListActivity.AllarrList.size(); j++) {
                                    HashMap<String, String> hashmapdata = ImageListActivity.AllarrList.get(j);
                                    File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
                                    // Each entry's "filename" is resolved to a file, and its
                                    // "title" is sent along with it; the uploads run one after
                                    // another on this thread.
                                    if (!SendItemInfo(Const.urlJiXiaoKaoheAttach_Url, noticeid,
                                            hashmapdata.get("title"), strDataType, null, imagefile)) {
                                        bAllSent = false;
                                    }
                                }
                            }
                            // The result toast and the list reload wait for the uploads.
                            final boolean bSent = bAllSent;
                            // Toasts and the list reload touch views, so they are posted back to
                            // the UI thread once every upload has finished.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
                                    isRefresh = true;
                                    strCurrentPage = "1";
                                    gethangyeleixingData();
                                }
                            });
                        }

                        // Treats any non-null response from the upload as success.
                        public boolean SendItemInfo(String url, String miaoshu, String title,
                                                    String filetype, String filedate, File bitmap) {
                            return Tools.UpLoadJiXiaoDocRes(url, miaoshu, title, filetype, filedate, bitmap) != null;
                        }
                    }).start();
                }
            } else {
                Tools.ShowToast("提交失败！");
            }
        };
    };
    /**
     * Handles one page of records. arg1 of 0 means success, and msg.obj is the page's record list.
     * On failure, tmpdataArrayList stays empty, so the list is told 0 items arrived and existing
     * rows are kept even during a refresh.
     */
    private Handler zitianxiedataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg) {
            ArrayList<singlezitijiaodata> tmpdataArrayList = new ArrayList<singlezitijiaodata>();
            if (msg.arg1 == 0) {
                if (isRefresh){
                    arrPolicy.clear();
                }
                tmpdataArrayList = (ArrayList<singlezitijiaodata>) msg.obj;
                for (int i = 0; i < tmpdataArrayList.size(); i++) {
                    // Each row is given the indicator name and the field captions here, because
                    // the fetched records do not contain them.
                    tmpdataArrayList.get(i).zbmc = zb_name;
                    // name1 comes from position 0 and name2 to name4 come from positions 1 to 3.
                    // Any fields after the fourth are ignored.
                    for (int j = 0; j < zbsjdata.size(); j++) {
                        if (j == 0) {
                            tmpdataArrayList.get(i).name1 = zbsjdata.get(j).name;
                        }
                        if (j == 1) {
                            tmpdataArrayList.get(i).name2 = zbsjdata.get(j).name;
                        }
                        if (j == 2) {
                            tmpdataArrayList.get(i).name3 = zbsjdata.get(j).name;
                        }
                        if (j == 3) {
                            tmpdataArrayList.get(i).name4 = zbsjdata.get(j).name;
                        }
                    }
                }
                // The page is appended after the optional clear, so a refresh ends up showing only
                // the fresh page 1.
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            // 通知list view
            PolicyAdapter.notifyDataSetChanged();
        };
    };
    /**
     * Shows one labelled input row per field definition, up to four. data_1 is always visible;
     * with zero or more than four definitions, no case matches, so its label keeps the layout text
     * and biaoshi stays "".
     */
    public void iniView() {
        data_1.setVisibility(View.VISIBLE);
        if (zbsjdata.size() > 0) {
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
            }
        }
        tijiao_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Only the first input box is required and sent, together with the remark. At
                // least one and at most 3 attachments must be chosen, as shown in the
                // attachment label.
                if (ed_data1.length() == 0) {
                    Toast.makeText(chushi_tijiao_list_Activity.this, "请填写数据", Toast.LENGTH_LONG)
                            .show();
                } else if (fujianarrList==null){
                    Toast.makeText(chushi_tijiao_list_Activity.this, "请添加附件", Toast.LENGTH_LONG)
                            .show();
                }else if(fujianarrList.size()==0){
                    Toast.makeText(chushi_tijiao_list_Activity.this, "请添加附件", Toast.LENGTH_LONG)
                            .show();
                }else if(fujianarrList.size()>3){
                    Toast.makeText(chushi_tijiao_list_Activity.this, "附件个数不得多于3个！", Toast.LENGTH_LONG)
                            .show();
                } else {
                    // The values are copied into fields here because the actual post runs later,
                    // from the dialog callback.
                    datas = ed_data1.getText().toString();
                    beizhudata = ed_beizhu.getText().toString();
                    set_parkunit_preitems();
                }
            }
        });
    }

    /**
     * Validation has passed at this point; the post itself happens only if the user confirms in
     * the dialog.
     */
    protected void set_parkunit_preitems() {
        Mydialog_touxiang("是否添加新数据？", "是", "否");

    }

    /**
     * Only onLeftBtnClick posts the data; the right and close buttons just dismiss.
     */
    private void Mydialog_touxiang(String title, String queding, String quxiao) {
        MyDialog mydialog = new MyDialog(this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {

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
                // The post carries zb_id, the first input value and the remark, and
                // postdataHandler handles the reply.
                Post_ZiTi_Data neirongtijiao = new Post_ZiTi_Data();
                neirongtijiao.zibiaoid = zb_id;
                neirongtijiao.datas = datas;
                neirongtijiao.beizhudata = beizhudata;
                neirongtijiao.dataHandler = postdataHandler;
                neirongtijiao.RunDataAsync();
                dialog.dismiss();

            }
        });
        mydialog.show();

    }

    /**
     * Only request code 90 (attachment picker) is handled, and resultCode is not checked. A null
     * data Intent keeps the earlier attachment list unchanged.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (90):
                if (data == null){
                    return;
                }
                fujianarrList = (ArrayList<HashMap<String, String>>) data
                        .getSerializableExtra("AllarrList");
                HashMap<String, String> hashmaparr = new HashMap<String, String>();

                // The label is written as "n/3" first and then replaced by a warning when n is
                // outside 1 to 3. For example, 4 images show a red "附件不得多于3个", and 0 show a blue
                // "未选中任何附件".
                fujiancount = fujianarrList.size();
                txt_fujian.setTextColor(Color.BLACK);
                txt_fujian.setText("已选"+" "+fujiancount+"/3"+" "+"个附件");
                if (fujiancount>3){

                    Tools.ShowToast(getApplicationContext(),"附件个数不得多于3个！");
                    txt_fujian.setText("附件不得多于3个");
                    txt_fujian.setTextColor(Color.RED);
                }else if (fujiancount==0){
                    Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
                    txt_fujian.setText("未选中任何附件");
                    txt_fujian.setTextColor(Color.BLUE);
                }
                break;
        }
    }

    /**
     * Fills the static screen size fields; onCreate calls it before any bubble can be sized.
     */
    private void getDimension() {
        // 显示屏属性对象
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 保存屏幕参数
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    /**
     * Records where data1 sits in the window into viewX and viewY each time focus changes, which
     * happens after layout, when the position is known.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        getzuobiao();
        super.onWindowFocusChanged(hasFocus);
    }

    private void getzuobiao() {
        int[] viewLocation = new int[2];
        data1.getLocationInWindow(viewLocation);
        viewX = viewLocation[0];
        viewY = viewLocation[1];
    }

    /**
     * Shows a bubble dialog with the given text and a "我知道了" button; that button is the only way
     * to close it, and pressing it sets the shared "isno" flag to "1".
     */
    private void dialog(String datas) {

        // 气泡视图
        bubbleView = getLayoutInflater().inflate(
                R.layout.overlay_pop, null);
        tvKnow = (TextView) bubbleView.findViewById(R.id.bubble_btn);
        tvKnow.setText("我知道了");
        tvBubContent = (TextView) bubbleView.findViewById(R.id.bubble_text);
        tvBubContent.setText(datas);

        tvKnow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bubbleAlert.cancel();
                GlobalData.SetSharedData(getApplicationContext(), "isno", "1");
            }
        });

        // 获取气泡大小
        int tmpWidth = SCREEN_WIDTH / 5;
        // The bubble is three fifths of the screen wide, and its height offset is the screen
        // height divided by 196, using integer division. For example, at 1080x1920 the width is
        // 1080/5*3 = 648, the y offset is -9 and the x offset is -135.
        tmpWidth *= 3;
        int tmpHeight = SCREEN_HEIGHT / 196;

        // 设置文本框大小
        tvKnow.setMinWidth(tmpWidth);
        tvBubContent.setMaxWidth(tmpWidth);

        // 弹出气泡
        bubbleAlert = new Dialog(chushi_tijiao_list_Activity.this, R.style.bubble_dialog);

        // 获取窗口属性
        Window win = bubbleAlert.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // 显示位置
        params.x = -SCREEN_WIDTH / 8;
        params.y = -tmpHeight;
        params.width = tmpWidth;
        win.setAttributes(params);

        // With cancelable set to false, back presses and outside touches do not close the bubble.
        bubbleAlert.setCancelable(false);
        bubbleAlert.setContentView(bubbleView);
        bubbleAlert.show();

    }

    /**
     * Also reloads page 1 with isRefresh set; onResume runs right after this and issues its own
     * reload.
     */
    @Override
    protected void onRestart() {
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onRestart();
    }

}
