/*
 * Shows one performance indicator's details and the data records already submitted for it, and
 * lets the user submit a new record with optional attachments. onCreate reads the indicator and
 * its one to four data item definitions from the intent extras. It then builds a header view into
 * a pull-to-refresh list and loads records page by page. The fields isRefresh and strCurrentPage
 * are set before each fetch, and zitianxiedataHandler reads isRefresh to decide whether to clear
 * or append. Submitting checks the inputs, joins them with commas, asks for confirmation and posts
 * the record. On success, postdataHandler uploads the chosen images on a worker thread and then
 * reloads page one.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jngs.data.Const;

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
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class zhibiao_zhikan_Activity extends AbstractCwdtActivity {
    /**
     * Screen size in pixels, filled by getDimension during onCreate and used only to size and
     * place the guide bubble in dialog().
     */
    private static int SCREEN_WIDTH = 0;
    private static int SCREEN_HEIGHT = 0;
    private zitijiao_Adapter PolicyAdapter;
    private PullToRefreshListView Policylist;
    /**
     * Backing list of the adapter: a refresh clears it and each fetched page is appended to it in
     * zitianxiedataHandler.
     */
    private ArrayList<singlezitijiaodata> arrPolicy;

    private LinearLayout jx_jindu, jx_tijiao;

    private View jx_view;
    private View headerview;
    private Button tijiao_list;
    private String policy_type = "";

    /**
     * True for pull-to-refresh and onResume, false for next-page loads; the fetch handler clears
     * arrPolicy first only when it is true.
     */
    private boolean isRefresh;
    /**
     * Page number sent with each fetch; "1" restarts the list from the top.
     */
    public String strCurrentPage = "1";
    private String zb_id = "";
    private String zb_name = "";
    /**
     * Attachment list returned by the image picker (request 90) and passed to the preview screen;
     * it stays null until a picker result arrives.
     */
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    // 附件个数
    private int fujiancount = 0;
    private TextView txt_fujian, tianjia_btn;

    private Button butaddfujian;
    private String noticeid;

    // 显示的是哪一个数据
    private String biaoshi = "";
    /**
     * Comma-joined input values, written by the submit click and read when the confirm dialog's
     * left button posts the record.
     */
    private String datas = "";

    /**
     * Sent as the third parameter of every attachment upload.
     */
    private String strDataType = "zitidata";

    private TextView zb_name1;// 指标名称
    private TextView zb_riqi;
    private TextView zb_laiyuan;
    private TextView zb_jindu;
    private TextView zb_wanchengliang;
    private TextView zb_biaozhui;
    private TextView zb_defen;
    private TextView baifen_txt;//百分号
    private TextView tijiao_btn;//提交

    private TextView data1, data2, data3, data4;
    private EditText ed_data1, ed_data2, ed_data3, ed_data4;
    private LinearLayout data_1, data_2, data_3, data_4;
    // 引导提示相关变量
    private int viewX = 0, viewY = 0;
    private TextView tvBubContent = null, tvKnow = null;
    private View bubbleView = null;
    private Dialog bubbleAlert = null;
    /**
     * Starts as an empty instance and is replaced by the "zhibiaodata" extra; its fields fill the
     * header and the extras passed on when the name is tapped.
     */
    private singlezhibiaoqiyexuanzedata zhibiaodata = new singlezhibiaoqiyexuanzedata();
    /**
     * Data item definitions; their count (1 to 4) decides how many input rows are shown, and their
     * names label the inputs and each fetched record.
     */
    private ArrayList<singlezhibiaojsondata> zbsjdata = new ArrayList<singlezhibiaojsondata>();

    private String[] filenames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zitijiao_list_activity);
        PrepareComponents();

        this.SetAppTitle("指标详情页");
        this.getDimension();
        Intent intent = getIntent();
        String zbmc = intent.getStringExtra("zbmc");
        String gerenzbid = intent.getStringExtra("zb_id");

        if (gerenzbid != null) {
            this.zb_id = gerenzbid;
        }

        if (zbmc != null) {
            this.zb_name = zbmc;
        }

        Bundle myBundel = getIntent().getExtras();
        // When the extra is absent, the field keeps its empty list, so iniView shows no input rows
        // and submitting does nothing.
        ArrayList<singlezhibiaojsondata> arrjsondata = (ArrayList<singlezhibiaojsondata>) (myBundel.getSerializable("zbsjdata"));
        if (arrjsondata != null) {
            zbsjdata = (ArrayList<singlezhibiaojsondata>) (myBundel.getSerializable("zbsjdata"));
        }

        // Same pattern as above: the default empty instance stays unless the extra is present.
        singlezhibiaoqiyexuanzedata parseData = (singlezhibiaoqiyexuanzedata) getIntent().getExtras().getSerializable("zhibiaodata");
        if (parseData != null) {
            zhibiaodata = (singlezhibiaoqiyexuanzedata) (myBundel.getSerializable("zhibiaodata"));
        }

        // PreparePullListView binds the header views that iniView then uses, so the two calls must
        // stay in this order.
        this.PreparePullListView();//显示标题数据
        this.iniView();//显示
        this.gethangyeleixingData();//获取数据

        // Opens the separate entry screen with the same item definitions and indicator id; the
        // "zitidata" type matches strDataType.
        tianjia_btn = (TextView) findViewById(R.id.tianjia_btn);
        tianjia_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(zhibiao_zhikan_Activity.this, post_zitianbao_Activity.class);
                bundle.putSerializable("zbsjdata", zbsjdata);
                intent.putExtra("zb_id", zb_id);
                intent.putExtra("datatype", "zitidata");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    // ListView相关
    private void PreparePullListView() {
        /** 指标项数据 **/
        headerview = LayoutInflater.from(this).inflate(R.layout.jixiaotianjia_header_activity, null);// 创建头部添加数据
        // Every view below belongs to the inflated header, not to the activity layout, so it is
        // found through headerview.
        jx_jindu = (LinearLayout) headerview.findViewById(R.id.jx_jindu);
        jx_view = headerview.findViewById(R.id.jx_view);
        baifen_txt = (TextView) headerview.findViewById(R.id.baifen_txt);
        jx_tijiao = (LinearLayout) headerview.findViewById(R.id.jx_tijiao);

        tijiao_list = (Button) headerview.findViewById(R.id.tijiao_list);// 提交
        zb_name1 = (TextView) headerview.findViewById(R.id.zb_name);
        zb_wanchengliang = (TextView) headerview.findViewById(R.id.zb_wanchengliang);
        zb_laiyuan = (TextView) headerview.findViewById(R.id.zb_laiyuan);
        zb_biaozhui = (TextView) headerview.findViewById(R.id.zb_biaozhui);
        zb_riqi = (TextView) headerview.findViewById(R.id.zb_riqi);
        butaddfujian = (Button) headerview.findViewById(R.id.notifyaddfujian);
        txt_fujian = (TextView) headerview.findViewById(R.id.txt_fujian);
        tijiao_btn = (TextView) headerview.findViewById(R.id.tijiao_btn);
        data1 = (TextView) headerview.findViewById(R.id.data1);
        data_1 = (LinearLayout) headerview.findViewById(R.id.data_1);
        ed_data1 = (EditText) headerview.findViewById(R.id.ed_data1);
        data2 = (TextView) headerview.findViewById(R.id.data2);
        data_2 = (LinearLayout) headerview.findViewById(R.id.data_2);
        ed_data2 = (EditText) headerview.findViewById(R.id.ed_data2);
        data3 = (TextView) headerview.findViewById(R.id.data3);
        data_3 = (LinearLayout) headerview.findViewById(R.id.data_3);
        ed_data3 = (EditText) headerview.findViewById(R.id.ed_data3);
        data4 = (TextView) headerview.findViewById(R.id.data4);
        data_4 = (LinearLayout) headerview.findViewById(R.id.data_4);
        ed_data4 = (EditText) headerview.findViewById(R.id.ed_data4);

        // Opens the attachment preview with the current list, which may still be null. Request
        // code 91 has no case in onActivityResult, so its result is ignored.
        txt_fujian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent myIntent = new Intent(zhibiao_zhikan_Activity.this, fujianyulan_Activity.class);
                myIntent.putExtra("fujianarrList", fujianarrList);
                startActivityForResult(myIntent, 91);

            }
        });
        // 增加附件
        butaddfujian.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                // Request code 90 is handled in onActivityResult, which stores the chosen list and
                // its count.
                Intent myIntent = new Intent(zhibiao_zhikan_Activity.this, ImageListActivity.class);
                startActivityForResult(myIntent, 90);
            }
        });


        // Header text comes from the intent data. zb_name is the "zbmc" extra, and the remaining
        // fields are taken from zhibiaodata.
        zb_name1.getPaint().setFakeBoldText(true);
        zb_name1.setText(zb_name);
        zb_wanchengliang.setText(zhibiaodata.wanchengliang);
        zb_laiyuan.setText(zhibiaodata.sjly);
        zb_biaozhui.setText(zhibiaodata.zbfl);

        // fprq is expected in "yyyy/MM/dd HH:mm:ss" form and shown as the date part only; if
        // parsing fails, the raw string is shown unchanged.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date = format1.parse(zhibiaodata.fprq);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            zb_riqi.setText(sdf.format(date));
        } catch (ParseException e) {
            zb_riqi.setText(zhibiaodata.fprq);
            e.printStackTrace();
        }

        zb_jindu = (TextView) headerview.findViewById(R.id.zb_jindu);
        // "isno" is set to "1" only for type "2" indicators or once the guide bubble is
        // dismissed; it is not reset here, so a hint once confirmed stays confirmed.
        // 指标类型为2时隐藏提交相关视图
        if ("2".equals(zhibiaodata.zblx)) {
            // Type "2" indicators hide the submit block and its button, so no new data can be
            // entered from this screen.
            jx_view.setVisibility(View.GONE);
            jx_tijiao.setVisibility(View.GONE);
            tijiao_list.setVisibility(View.GONE);

            GlobalData.SetSharedData(getApplicationContext(), "isno", "1");

        } else {
            String isno = (String) GlobalData.getSharedData(getApplicationContext(), "isno");
            if ("1".equals(isno)) {
            }

        }
        // A progress of 50 or more turns the percent sign green, for example "62.5", while "49"
        // keeps the layout's color. An empty or non-numeric value throws, the exception is caught,
        // and the color is left unchanged.
        try {
            float t1 = Float.parseFloat(zhibiaodata.jindu);
            float t2 = 50;
            if (t1 >= t2) {
                baifen_txt.setTextColor(Color.parseColor("#00CD66"));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // An empty progress is written back as "0" into zhibiaodata itself, so the extras sent on
        // a name tap carry "0" too. The label then reads "工作进度:0" without decimals.
        if ("".equals(zhibiaodata.jindu)) {
            zhibiaodata.jindu = "0";
            zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
        } else {
            try {
                float price = Float.parseFloat(zhibiaodata.jindu);
                // The "0.00" pattern keeps the leading zero for values under 1, e.g. 0.5 becomes
                // "0.50" and 12.345 becomes "12.35" (half-even rounding). Zero is shown as
                // "0.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(price);
                if (".00".equals(p)) {
                    zb_jindu.setText("工作进度:0.00");
                } else {
                    zb_jindu.setText("工作进度:" + p);
                }
            } catch (Exception e) {
                // A value that cannot be parsed is shown exactly as received.
                zb_jindu.setText("工作进度:" + zhibiaodata.jindu);
            }
        }
        // 指标数据数组

        arrPolicy = new ArrayList<singlezitijiaodata>();
        // The records list lives in the activity layout. The header is added to it before the
        // adapter is set, so the header occupies the list's first row.
        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);

        PolicyAdapter = new zitijiao_Adapter(this, arrPolicy);
        Policylist.addHeaderView(headerview);// 添加头部
        Policylist.setAdapter(PolicyAdapter);


        // A next-page load sets isRefresh to false, so the handler appends the new page; nextPage
        // becomes the page string for the request.
        Policylist.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                gethangyeleixingData();
                return false;
            }
        });

        // Pulling down resets to page one with isRefresh true, so the handler replaces the list
        // contents.
        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                gethangyeleixingData();
            }
        });

        // The row view's tag is cast to its record. Header rows are skipped. A record with a
        // non-empty contentpics opens the attachment viewer with that value; otherwise a toast
        // says there is none.
        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                singlezitijiaodata gongsidata = new singlezitijiaodata();
                gongsidata = (singlezitijiaodata) arg1.getTag();
                try {
                    if (!(Policylist.isHeaderOrFooter(arg1))) {
                        if (!"".equals(gongsidata.contentpics)) {
                            Intent intent = new Intent(zhibiao_zhikan_Activity.this, zhibiao_fujian_Activity.class);
                            intent.putExtra("fujian", gongsidata.contentpics);
                            startActivity(intent);
                        } else {
                            Toast.makeText(zhibiao_zhikan_Activity.this, "暂无附件", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Tapping the name opens a detail screen chosen by indicator type: "0" opens
        // cs_zbxq_list_Activity and "1" opens jgs_zbxq_Activity, both with the same extras. Any
        // other type, including "2", does nothing. kpimingcheng is used as the name when it is
        // non-empty, and zbmc otherwise.
        zb_name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String zbtype;
                if ("0".equals(zhibiaodata.zblx)) {
                    zbtype = "0";
                    Intent intent = new Intent(zhibiao_zhikan_Activity.this, cs_zbxq_list_Activity.class);
                    intent.putExtra("kpiid", zhibiaodata.gerenzbid);
                    intent.putExtra("zbtype", zbtype);
                    if (!"".equals(zhibiaodata.kpimingcheng)) {
                        intent.putExtra("zb_name", zhibiaodata.kpimingcheng);
                    } else {
                        intent.putExtra("zb_name", zhibiaodata.zbmc);
                    }
                    intent.putExtra("sjly", zhibiaodata.sjly);
                    intent.putExtra("wanchengliang", zhibiaodata.wanchengliang);
                    intent.putExtra("zb_defen", zhibiaodata.defen);
                    intent.putExtra("zb_jindu", zhibiaodata.jindu);
                    startActivity(intent);
                } else if ("1".equals(zhibiaodata.zblx)) {
                    zbtype = "1";
                    Intent intent = new Intent(zhibiao_zhikan_Activity.this, jgs_zbxq_Activity.class);
                    intent.putExtra("kpiid", zhibiaodata.gerenzbid);
                    intent.putExtra("zbtype", zbtype);
                    if (!"".equals(zhibiaodata.kpimingcheng)) {
                        intent.putExtra("zb_name", zhibiaodata.kpimingcheng);
                    } else {
                        intent.putExtra("zb_name", zhibiaodata.zbmc);
                    }
                    intent.putExtra("sjly", zhibiaodata.sjly);
                    intent.putExtra("wanchengliang", zhibiaodata.wanchengliang);
                    intent.putExtra("zb_defen", zhibiaodata.defen);
                    intent.putExtra("zb_jindu", zhibiaodata.jindu);
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Sends one page request for this indicator with the current strCurrentPage. The reply arrives
     * in zitianxiedataHandler, so callers set isRefresh and the page number before calling.
     */
    public void gethangyeleixingData() {
        gethaszitidata getselldata = new gethaszitidata();
        getselldata.dataHandler = zitianxiedataHandler;
        getselldata.zbid = this.zb_id;
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    @Override
    protected void onResume() {
        // Reloads page one on every resume, so records added on another screen appear on return.
        // The first resume follows the fetch already started in onCreate.
        isRefresh = true;
        strCurrentPage = "1";
        gethangyeleixingData();
        super.onResume();
    }

    public void iniView() {
        // Only sizes 1 to 4 match a case. With 0 or more than 4 items, biaoshi stays "", so no
        // input row is shown and the submit click does nothing.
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

        // 添加提交按钮以及验证
        tijiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only one of these four checks can match, since biaoshi holds a single value set
                // by the switch above.
                if ("data1".equals(biaoshi)) {

                    if (0 == ed_data1.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(0).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        datas = ed_data1.getText().toString();
                        set_parkunit_preitems();
                    }
                }
                if ("data2".equals(biaoshi)) {
                    if (0 == ed_data1.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(0).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data2.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(1).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        datas = ed_data1.getText().toString() + "," + ed_data2.getText().toString();
                        set_parkunit_preitems();
                    }
                }
                if ("data3".equals(biaoshi)) {
                    if (0 == ed_data1.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(0).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data2.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(1).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data3.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(2).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        datas = ed_data1.getText().toString() + "," + ed_data2.getText().toString() + ","
                                + ed_data3.getText().toString();
                        set_parkunit_preitems();
                    }
                }
                if ("data4".equals(biaoshi)) {
                    if (0 == ed_data1.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(0).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data2.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(1).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data3.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(2).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else if (0 == ed_data4.length()) {
                        Toast.makeText(zhibiao_zhikan_Activity.this, "请填写" + zbsjdata.get(3).name + "数据", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        datas = ed_data1.getText().toString() + "," + ed_data2.getText().toString() + ","
                                + ed_data3.getText().toString() + "," + ed_data4.getText().toString();
                        set_parkunit_preitems();
                    }
                }

            }
        });

    }

    // 获取数据处理
    private Handler zitianxiedataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // On failure this stays empty, so 0 is reported to the list below.
            ArrayList<singlezitijiaodata> tmpdataArrayList = new ArrayList<singlezitijiaodata>();
            // arg1 of 0 means success, with obj holding the page's records.
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    arrPolicy.clear();
                }
                tmpdataArrayList = (ArrayList<singlezitijiaodata>) (msg.obj);
                // Each record gets the indicator name and up to four item labels taken by position
                // from zbsjdata, e.g. two definitions fill name1 and name2 only. Definitions
                // beyond the fourth are ignored.
                for (int i = 0; i < tmpdataArrayList.size(); i++) {
                    tmpdataArrayList.get(i).zbmc = zb_name;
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
                arrPolicy.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // Reports how many records this page returned (0 on failure) and then redraws the
            // list, whether the fetch succeeded or not.
            Policylist.dataComplate(tmpdataArrayList.size(), 0);
            PolicyAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Handles the reply to posting a new record: arg1 of 0 means the request completed, and obj
     * carries the server's reply string.
     */
    private Handler postdataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                // A reply of "0" means no record id came back: a failure is shown, inputs stay
                // filled and no attachment upload or reload runs. Any other value is used as the new record's id
                // for the uploads.
                if (!msg.obj.equals("0")) {
                    ed_data1.setText("");
                    noticeid = (String) msg.obj;
                    final String recordid = noticeid;
                    // Uploads run on a worker thread so the network calls stay off the UI thread.
                    // The result toast and reload follow once they have run.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Becomes false if any single upload returns null. The other files are
                            // still attempted, so one failure does not stop the loop.
                            boolean bAllSent = true;
                            // Reads the static attachment list that ImageListActivity shares, not
                            // fujianarrList. With nothing chosen, nothing is uploaded.
                            if (null != ImageListActivity.AllarrList) {
                                for (int j = 0; j < ImageListActivity.AllarrList.size(); j++) {
                                    HashMap<String, String> hashmapdata = ImageListActivity.AllarrList.get(j);
                                    // Each picker entry supplies a stored "filename", resolved to
                                    // a file, and a "title" sent with it; every upload is tied to
                                    // the new record's id.
                                    File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
                                    if (!SendItemInfo(Const.urlJiXiaoKaoheAttach_Url,
                                            recordid, hashmapdata.get("title"), strDataType,
                                            null, imagefile)) {
                                        bAllSent = false;
                                    }

                                }
                            }
                            final boolean bSent = bAllSent;
                            // The toast, list reset and fetch touch views and the adapter, so they
                            // are posted back to the UI thread after all uploads finish.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
                                    isRefresh = true;
                                    strCurrentPage = "1";
                                    gethangyeleixingData();
                                }
                            });
                        }

                        public boolean SendItemInfo(String url, String param1, String param2, String param3,
                                                    String param4, File bitmap) {
                            // Returns whether the upload got an answer.
                            return Tools.UpLoadJiXiaoDocRes(url, param1, param2, param3,
                                    param4, bitmap) != null;
                        }
                    }).start();
                } else {
                    Tools.ShowToast("提交失败！");
                }
            } else {
                Tools.ShowToast("提交失败！");
            }


        }
    };

    /**
     * Refuses to continue when more than 3 attachments were picked; 3 or fewer, including none,
     * lead to the confirm dialog. The count comes from the last picker result.
     */
    protected void set_parkunit_preitems() {
        if (fujiancount > 3) {
            Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
            return;
        }
        Mydialog_touxiang("是否添加新数据？", "是", "否");

    }

    /**
     * The left button posts zb_id and datas, and the result arrives in postdataHandler. The right
     * and close buttons only dismiss, so nothing is sent.
     */
    private void Mydialog_touxiang(String title, String queding, String quxiao) {
        MyDialog dialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                Post_ZiTi_Data neirongtijiao = new Post_ZiTi_Data();
                neirongtijiao.zibiaoid = zhibiao_zhikan_Activity.this.zb_id;
                neirongtijiao.datas = zhibiao_zhikan_Activity.this.datas;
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
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 90:
                if (data != null) {
                    // The picker's "AllarrList" extra replaces the previous selection entirely
                    // rather than adding to it.
                    fujianarrList = (ArrayList<HashMap<String, String>>) data
                            .getSerializableExtra("AllarrList");
                    HashMap<String, String> hashmap = new HashMap<String, String>();
                    // The count is shown against a limit of 3. More than 3 changes the label and
                    // shows a warning; the chosen list is kept, but submitting is refused.
                    fujiancount = fujianarrList.size();
                    txt_fujian.setTextColor(Color.BLACK);
                    txt_fujian.setText("已选 " + fujiancount + "/3 个附件");

                    if (fujiancount > 3) {
                        Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
                        txt_fujian.setText("附件不得多于3个");
                        txt_fujian.setTextColor(Color.RED);
                        break;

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
     * Stores the default display's size in pixels for the bubble layout.
     */
    private void getDimension() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        getzuobiao();//获得坐标
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 动态获得气泡提示需要的坐标
     */
    private void getzuobiao() {
        int[] viewLocation = new int[2];
        // Window coordinates of the label's top-left corner go into viewX and viewY.
        data1.getLocationInWindow(viewLocation);
        this.viewX = viewLocation[0];
        this.viewY = viewLocation[1];
    }

    /**
     * 引导提示
     */
    private void dialog(String datas) {
        // Builds a guide bubble with the given text. Pressing "我知道了" closes it and stores "isno"
        // as "1", the same flag set for type "2" indicators.
        bubbleView = this.getLayoutInflater().inflate(R.layout.overlay_pop, null);
        tvKnow = (TextView) bubbleView.findViewById(R.id.bubble_btn);
        tvKnow.setText("我知道了");
        tvBubContent = (TextView) bubbleView.findViewById(R.id.bubble_text);
        tvBubContent.setText(datas);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhibiao_zhikan_Activity.this.bubbleAlert.cancel();
                GlobalData.SetSharedData(getApplicationContext(), "isno", "1");
            }
        });

        // Integer arithmetic: on a 1080x1920 screen the width is 1080/5*3 = 648, the vertical
        // offset is 1920/196 = 9, and the horizontal offset below is -1080/8 = -135.
        int tmpWidth = SCREEN_WIDTH / 5 * 3;
        int tmpHeight = SCREEN_HEIGHT / 196;
        tvKnow.setMinWidth(tmpWidth);
        tvBubContent.setMaxWidth(tmpWidth);
        bubbleAlert = new Dialog(this, R.style.bubble_dialog);
        Window win = bubbleAlert.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = -SCREEN_WIDTH / 8;// 让气泡顶住指定按钮
        params.y = -tmpHeight; // 显示在按钮之上

        params.width = tmpWidth;
        win.setAttributes(params);
        // The bubble cannot be dismissed with the back key or an outside tap, so the button is the
        // only way to close it.
        bubbleAlert.setCancelable(false);
        bubbleAlert.setContentView(bubbleView);
        bubbleAlert.show();
    }
}
