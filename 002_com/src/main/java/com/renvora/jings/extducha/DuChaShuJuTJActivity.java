/*
 * Shows the supervision records saved for one item and one contact person, above a header form
 * that submits a new deduction value. onCreate reads the item ("jianguan"), the person ("data"),
 * the optional field definitions ("zbsjdata") and the indicator summary ("zhibiaodata") from the
 * intent, builds the header and then loads the list. Every load goes through gethangyeleixingData,
 * whose async result reaches zitianxiedataHandler. The shared fields isRefresh and strCurrentPage
 * decide whether that result replaces the list or is appended to it; pull-to-refresh, paging,
 * onResume, onRestart and a successful submit each set them first. Submitting runs from tijiao_btn
 * through a confirmation dialog to PostJianDuData, and its result arrives in postdataHandler.
 */
package com.renvora.jings.extducha;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jings.jixiaozhibiao.post_zitianbao_Activity;
import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.jixiaozhibiao.singlezitijiaodata;
import com.renvora.jings.jixiaozhibiao.zb_caozuotishi_Activity;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class DuChaShuJuTJActivity extends AbstractCwdtActivity {
    /**
     * Page number sent with each fetch, kept as a string; every refresh path resets it to "1" and
     * paging sets it to the next page.
     */
    public String strCurrentPage = "1";
    private singlejianfendata inJianFenData;
    private singlelianxirenData lianxieren;
    private String noticeid;
    private String policy_type = "";
    /**
     * zb_id and strDataType are passed as they stand to the add page opened by tianjia_btn.
     */
    private String zb_id = "", zb_name = "", jgs_geren = "";
    private TextView tianjia_btn, zb_name1, baifen_txt, zb_wanchengliang, zb_laiyuan, zb_biaozhui, zb_riqi, zb_jindu, zb_defen;
    private TextView benfenhao;
    private View headerview;
    private TextView tijiao_btn, data1, data2, data3, data4;
    private Button tijiao_list;
    private EditText ed_data1, ed_data2, ed_data3, ed_data4, ed_beizhu;
    private LinearLayout data_1, data_2, data_3, data_4;
    private LinearLayout jx_jindu, jx_tijiao;
    private View jx_view;
    private PullToRefreshListView Policylist;
    private ArrayList<singlerealjianfen> arrPolicy;
    private DuChaShuJuTJ_Adapter PolicyAdapter;
    /**
     * When true, the next successful load clears arrPolicy before adding rows; when false, the new
     * page is appended to what is already listed.
     */
    private boolean isRefresh;

    private Button butaddfujian;
    private TextView txt_fujian;
    /**
     * Attachment maps returned by the picker under request code 90; this stays null until such a
     * result arrives.
     */
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    private int fujiancount = 0;
    private String[] filenames;

    private String biaoshi = "";
    /**
     * Snapshots of the value and remark taken when the submit button is tapped; the dialog
     * callback reads these copies, not the live EditTexts.
     */
    private String datas = "";
    private String beizhudata = "";

    private String strDataType = "zitidata";

    // 弹出气泡引导
    private int viewX = 0, viewY = 0;
    private TextView tvBubContent = null;
    private TextView tvKnow = null;
    private View bubbleView = null;
    private Dialog bubbleAlert = null;
    /**
     * Screen size in pixels, filled by getDimension during onCreate; being static, the values are
     * shared by every instance of this screen.
     */
    private static int SCREEN_WIDTH = 0;
    private static int SCREEN_HEIGHT = 0;
    /**
     * Starts as an empty object and is replaced only when the intent carries a non-null
     * "zhibiaodata" extra.
     */
    private singlezhibiaoqiyexuanzedata zhibiaodata = new singlezhibiaoqiyexuanzedata();

    /**
     * Field definitions whose count, from 1 to 4, decides in iniView how many input rows are
     * labelled.
     */
    private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitijiao_list_activity);
        PrepareComponents();
        SetAppTitle("督查记录");
        getDimension();
        Intent intent = getIntent();
        // This extra is required: its item_name is read on the next lines, and its id is used by
        // every fetch and submit.
        inJianFenData = (singlejianfendata) intent.getSerializableExtra("jianguan");
        lianxieren = (singlelianxirenData) intent.getSerializableExtra("data");

        String item_name = inJianFenData.item_name;
        String id = inJianFenData.id;

        Bundle myBundel = getIntent().getExtras();
        // The cast value is checked for null first, so a missing key keeps the empty default list
        // instead of storing null.
        if (((ArrayList<singlezhibiaojsondata>) myBundel
                .getSerializable("zbsjdata")) != null) {
            zbsjdata = (ArrayList<singlezhibiaojsondata>) myBundel
                    .getSerializable("zbsjdata");
        }

        if ((singlezhibiaoqiyexuanzedata) getIntent().getExtras()
                .getSerializable("zhibiaodata") != null) {
            zhibiaodata = (singlezhibiaoqiyexuanzedata) myBundel
                    .getSerializable("zhibiaodata");
        }
        // Order matters here. PreparePullListView finds the header views that iniView labels and
        // wires, and both read zbsjdata and zhibiaodata, which must already be loaded from the
        // extras.
        PreparePullListView();
        iniView();//设置数据项的显示、点击事件等
        // First load with isRefresh still false; onResume, which runs after onCreate, starts
        // another page-1 load with isRefresh set to true.
        gethangyeleixingData();//数据列表

        // 跳转到添加页面
        tianjia_btn = (TextView) this.findViewById(R.id.tianjia_btn);
        tianjia_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                // The add page receives the field definitions, zb_id and the data type; on return,
                // onRestart and onResume reload page 1 so new entries appear.
                Intent intent = new Intent(DuChaShuJuTJActivity.this, post_zitianbao_Activity.class);
                bundle.putSerializable("zbsjdata", zbsjdata);
                intent.putExtra("zb_id", zb_id);
                intent.putExtra("datatype", strDataType);
                intent.putExtras(bundle);
                DuChaShuJuTJActivity.this.startActivity(intent);

            }
        });
    }

    private void PreparePullListView() {
        // Inflated without a parent; it is attached later as the list header, unless
        // Const.istijiao is "1".
        headerview = LayoutInflater.from(this).inflate(R.layout.chushi_tijiao_list_activity, null); // 引入头部布局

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
        TextView fujiantjishiyu = (TextView) headerview.findViewById(R.id.fujiantjishiyu);
        //不可见
        LinearLayout addfujianzone = (LinearLayout) headerview.findViewById(R.id.addfujianzone);
        // The whole attachment area is hidden, so the picker and preview listeners set below can
        // only fire if these views are made visible again.
        addfujianzone.setVisibility(View.GONE);
        fujiantjishiyu.setVisibility(View.GONE);
        butaddfujian.setVisibility(View.GONE);
        txt_fujian.setVisibility(View.GONE);

        tijiao_btn = (TextView) headerview.findViewById(R.id.tijiao_btn);

        data1 = (TextView) headerview.findViewById(R.id.data1);
        data1.setText("减分值");
        data_1 = (LinearLayout) headerview.findViewById(R.id.data_1);
        ed_data1 = (EditText) headerview.findViewById(R.id.ed_data1);
        // Allows digits with a decimal point for the deduction value.
        ed_data1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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

        //查看已选中的附件列表
        txt_fujian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(DuChaShuJuTJActivity.this, fujianyulan_Activity.class);
                myIntent.putExtra("fujianarrList", fujianarrList);
                DuChaShuJuTJActivity.this.startActivityForResult(myIntent, 91);
            }
        });
        //跳转到可以上传附件的页面
        butaddfujian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(DuChaShuJuTJActivity.this, ImageListActivity.class); //选择附件--上传附件
                DuChaShuJuTJActivity.this.startActivityForResult(myIntent, 90);

            }
        });
        zb_name1.getPaint().setFakeBoldText(true);
        zb_name1.setText(inJianFenData.item_name);
        zb_wanchengliang.setText(zhibiaodata.wanchengliang);//完成量
        zb_laiyuan.setText(zhibiaodata.sjly);//数据来源
        zb_biaozhui.setText(zhibiaodata.zbfl);
        // fprq is expected in "yyyy/MM/dd HH:mm:ss" form and is shown as year-month-day only; if
        // parsing fails, the raw string is shown unchanged.
        DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        try {
            date = format1.parse(zhibiaodata.fprq);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            zb_riqi.setText(sdf.format(date));
        } catch (ParseException e) {
            zb_riqi.setText(zhibiaodata.fprq);
            e.printStackTrace();
        }
        zb_jindu = (TextView) headerview.findViewById(R.id.zb_jindu);

        // "isno" is reset to "0" on each open; it becomes "1" for the 规范度 category here, or when
        // the bubble's "我知道了" button is tapped.
        GlobalData.SetSharedData(getApplicationContext(), "isno", "0");
        // For this category the progress, divider and submit sections of the header are hidden.
        if ("规范度".equals(zhibiaodata.zbfl)) {
            jx_jindu.setVisibility(View.GONE);
            jx_view.setVisibility(View.GONE);
            jx_tijiao.setVisibility(View.GONE);
            GlobalData.SetSharedData(getApplicationContext(), "isno", "1");
        } else {
            String isno = (String) GlobalData.getSharedData(getApplicationContext(), "isno");
            if ("1".equals(isno)) {
            } else {
            }
        }
        // A "p" anywhere in zbclcx shows the percent label.
        if(zhibiaodata.zbclcx.indexOf("p") != -1){
            baifen_txt.setVisibility(View.VISIBLE);
        }
        try{
            // A progress of 50 or more turns benfenhao green; text that does not parse as a number
            // leaves the default color.
            Float t1 = Float.parseFloat(zhibiaodata.jindu);
            Float t2 = Float.parseFloat("50");
            if(t1 >= t2){
                benfenhao.setTextColor(Color.parseColor("#00CD66"));
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }

        // Empty progress is stored back as "0" and shown without decimals, as "工作进度:0".
        if ("".equals(zhibiaodata.jindu)) {
            zhibiaodata.jindu = "0";
            zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
        } else {
            try {
                // Numeric progress is shown with two decimals, so "7.5" becomes "工作进度:7.50"; text
                // that does not parse falls through to the catch and is shown as it is.
                float price = Float.parseFloat(zhibiaodata.jindu);
                // The "0.00" pattern keeps the leading zero, so 0.5 formats as "0.50" and zero as
                // "0.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(price);
                if (".00".equals(p)) {
                    zb_jindu.setText("工作进度:0.00");
                } else {
                    zb_jindu.setText("工作进度:" + p);
                }
            } catch (Exception ex) {
                zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
            }
        }

        arrPolicy = new ArrayList<>();
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyAdapter = new DuChaShuJuTJ_Adapter(this, arrPolicy);

        // When Const.istijiao is "1" the header is never attached, so the form is not shown, even
        // though its views were still prepared.
        if("1".equals(Const.istijiao)){

        }else{
            Policylist.addHeaderView(headerview); //添加头部布局--所选指标的名称和所需要填写数据列表
        }

        Policylist.setAdapter(PolicyAdapter);
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                gethangyeleixingData();
                return false;
            }
        });
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1 and marks the result as a replacement for
                // the current list.
                isRefresh = true;
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });
        Policylist.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                singlezitijiaodata gongsidata = new singlezitijiaodata();
                // The row's tag is read as a record. Header rows are skipped by isHeaderOrFooter,
                // and any exception is swallowed, so a bad tap simply does nothing.
                gongsidata = (singlezitijiaodata) arg1.getTag();
                try {
                    if (!Policylist.isHeaderOrFooter(arg1)) {
                        Intent intent = new Intent(DuChaShuJuTJActivity.this, zb_caozuotishi_Activity.class);
                        intent.putExtra("fujian", gongsidata.contentpics);
                        intent.putExtra("jiludata", gongsidata.kaohe_data1);
                        intent.putExtra("jiluid", gongsidata.id);
                        DuChaShuJuTJActivity.this.startActivity(intent);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Builds one request from Const.nowjidu_id, the item id, the person id and the current page,
     * then runs it asynchronously; the rows arrive in zitianxiedataHandler.
     */
    public void gethangyeleixingData() {
        gethasDuChaJianData getselldata = new gethasDuChaJianData();
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.jidu = Const.nowjidu_id;
        getselldata.itemid = inJianFenData.id;
        getselldata.renyuanid = lianxieren.id;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    //提交数据返回后用这个方法
    private Handler postdataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 of 0 means the request succeeded; a returned id of "0" changes nothing. Any
            // other id clears the inputs, is stored in noticeid, and triggers a page-1 reload.
            if (msg.arg1 == 0) {
                if (!msg.obj.equals("0")) {
                    ed_data1.setText("");
                    ed_beizhu.setText("");
                    noticeid = (String) msg.obj;
                    Tools.ShowToast("提交成功！");
                    isRefresh = true;
                    strCurrentPage = "1";
                    gethangyeleixingData();
                }
            } else {
                Tools.ShowToast("提交失败！");
            }
        }
    };

    private Handler zitianxiedataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stays empty when the request fails, so the count reported below is then 0.
            ArrayList<singlerealjianfen> tmpdataArrayList = new ArrayList<>();
            if (msg.arg1 == 0) {
                // The list is cleared only on success, so a failed refresh keeps the rows already
                // shown.
                if (isRefresh) {
                    arrPolicy.clear();
                }
                tmpdataArrayList = (ArrayList<singlerealjianfen>) msg.obj;
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // Passes the number of rows just received, whether the load succeeded or not.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();

        }
    };

    @Override
    protected void onResume() {
        // Each return to this screen reloads page 1, replacing the list with fresh data.
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onResume();
    }

    //设置数据项的显示、点击事件等
    public void iniView() {
        // The first row is shown in every case because ed_data1 holds the value that is submitted.
        data_1.setVisibility(View.VISIBLE);
        if (zbsjdata.size() > 0) {
            final int datasize = zbsjdata.size();
            // Each case shows and labels as many rows as there are definitions. A size above 4
            // matches no case, which leaves biaoshi as "" and keeps the default labels.
            switch (datasize) {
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

        tijiao_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only ed_data1 is checked and sent; an empty value shows a toast and opens no
                // dialog.
                if (ed_data1.length() == 0) {
                    Toast.makeText(DuChaShuJuTJActivity.this, "请填写数据", Toast.LENGTH_LONG).show();
                } else {
                    datas = ed_data1.getText().toString();
                    beizhudata = ed_beizhu.getText().toString();
                    set_parkunit_preitems();
                }
            }
        });
    }

    protected void set_parkunit_preitems() {
        // Asks for confirmation; nothing is sent until the left button is pressed.
        Mydialog_touxiang("是否添加新数据？", "是", "否");
    }

    private void Mydialog_touxiang(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog,
                title, queding, quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        // The left ("是") button sends the item id, the remark, the value as
                        // kaohe_jiafenscore, the person id and Const.nowjidu_id; the result
                        // reaches postdataHandler.
                        PostJianDuData neirongtijiao = new PostJianDuData();
                        neirongtijiao.zibiaoid = inJianFenData.id;
                        neirongtijiao.beizhu = beizhudata;
                        neirongtijiao.kaohe_jiafenscore = datas;
                        neirongtijiao.renyuanid = lianxieren.id;
                        neirongtijiao.jidu = Const.nowjidu_id;
                        neirongtijiao.dataHandler = postdataHandler;
                        neirongtijiao.RunDataAsync();
                        dialog.dismiss();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    // 点击"附件"按钮返回的函数
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 90 is handled; other codes, including 91 from the preview page, fall
        // through the switch.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 90://选择附件后返回
                if (data != null) {
                    // The picker returns its full selection under "AllarrList". For example, 2
                    // files show "已选 2/3 个附件" in black, 4 files replace that with red warning
                    // text, and 0 files with blue text.
                    fujianarrList = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("AllarrList");
                    HashMap<String, String> arrItem = new HashMap<String, String>();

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

        }
    }

    /**
     * Reads the default display's metrics into the static size fields used by the bubble layout.
     */
    private void getDimension() {
        DisplayMetrics dm = new DisplayMetrics();
        // 窗口的高度和宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }
    /**
     * Runs on every focus change, when layout has finished, so the label's position is meaningful
     * at this point.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        getzuobiao();
        super.onWindowFocusChanged(hasFocus);
    }
    private  void getzuobiao(){
        int[] viewLocation = new int[2];
        // Fills the array with the label's x and y position in the window.
        data1.getLocationInWindow(viewLocation);
        viewX = viewLocation[0];
        viewY = viewLocation[1];
    }
    /**
     * Builds a bubble dialog showing the given text, sized from the stored screen size. Its width
     * is three fifths of the screen using integer division, so 1080 px gives 1080/5*3 = 648. The y
     * offset is SCREEN_HEIGHT/196, so 1920 gives 9, and the x offset is -SCREEN_WIDTH/8, which is
     * -135 for 1080.
     */
    private void dialog(String datas){
        bubbleView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
        tvKnow= (TextView) bubbleView.findViewById(R.id.bubble_btn);
        tvKnow.setText("我知道了");
        tvBubContent=(TextView)bubbleView.findViewById(R.id.bubble_text);
        tvBubContent.setText(datas);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bubbleAlert.cancel();
                GlobalData.SetSharedData(getApplicationContext(), "isno", "1");
            }
        });
        int tmpWidth = SCREEN_WIDTH/5*3;
        int tmpHeight = SCREEN_HEIGHT/196;
        tvKnow.setMinWidth(tmpWidth);
        tvBubContent.setMaxWidth(tmpWidth);
        bubbleAlert = new Dialog(this, R.style.bubble_dialog);
        Window win = bubbleAlert.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = (-SCREEN_WIDTH/8);
        params.y = (-tmpHeight);
        params.width = tmpWidth;
        win.setAttributes(params);
        // Not cancelable, so only the "我知道了" button closes it, and that button also stores "isno"
        // as "1".
        bubbleAlert.setCancelable(false);
        bubbleAlert.setContentView(bubbleView);
        bubbleAlert.show();
    }


    @Override
    protected void onRestart() {
        // Reloads page 1 as a replacement; Android then calls onResume, which starts another
        // page-1 load.
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onRestart();
    }
}
