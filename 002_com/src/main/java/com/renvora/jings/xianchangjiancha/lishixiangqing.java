/*
 * Shows the details of one past on-site inspection, passed in as the "unitinfo" extra: company
 * fields, the two inspectors fetched from the server, and one button per inspection document.
 * onCreate starts getperson on a worker thread, whose reply reaches getCheckUnitsByCXHandler on
 * the main thread. It then fills the views and builds the document buttons. Adding the company to
 * the KPI library goes through a chooser screen: postkpidata starts it with request code 2,
 * onActivityResult posts the chosen indicator with Post_JiXiao_CheckUnit, and getidHandler closes
 * this screen with RESULT_OK on success.
 */
package com.renvora.jings.xianchangjiancha;

import com.renvora.jngs.data.Const;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.Post_JiXiao_CheckUnit;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.jngs.util.Utility;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetCheckUnitsByCX;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleCheckUnitByCX;

import java.util.ArrayList;

public class lishixiangqing extends AbstractCwdtActivity {
    public String NID;
    public String MID;
    public getlishichakandata singleUnitInfo;
    public singleAddCheckUnits singleUnitInfoS;
    public Utility Utility;
    public Utility Utility1;
    public TextView checker1;
    public TextView checker2;
    public Button jianchabiaoButton;
    public Button xianchangzhaopianButton;
    public TextView checkunitmonintor1;
    public TextView checkunitmonintor2;
    public TextView checkunitmonintormore;
    public TextView beijiancha;
    public LinearLayout jilubiao_l;
    private TextView tv_apptitle;
    public String xcbl_url = "";
    public String xwbl_url = "";
    public String dccf_url = "";
    public String zlzg_url = "";
    public String qzcs_url = "";
    public String tzsb_url = "";
    public String xcbl_date = "";
    public String xwbl_date = "";
    public String dccf_date = "";
    public String zlzg_date = "";
    public String qzcs_date = "";
    public String tzsb_date = "";
    public String strDisplayTypeString = "";
    public String zgdq_date = "";
    public String submitid;
    private getCheckUnitsByCXHandler getCheckUnitsByCXHandler;
    private TextView etUnitName;
    private TextView etUnitAddress;
    private TextView etUnitContact1;
    private TextView etUnitLawer;
    private TextView etUnitNumber;
    private TextView jiarukpi;
    private ProgressDialog progressdialog;


    public static final int RESULT_FROM_QRCODE = 104;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.lishixiangqing);
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        Intent inPutIntent = getIntent();


        singleUnitInfo = new getlishichakandata();
        // The caller must supply "unitinfo", because the copies below read its fields without a
        // null check.
        singleUnitInfo = (getlishichakandata) inPutIntent.getSerializableExtra("unitinfo");
        getCheckUnitsByCXHandler = new getCheckUnitsByCXHandler();
        // getperson starts before assignedDisplay looks up checker1 and checker2. Its reply is
        // handled on the main thread only after onCreate returns, so those views are assigned by
        // then.
        getperson();

        // The KPI link below reads hasinkpi from this copy rather than from singleUnitInfo.
        singleUnitInfoS = new singleAddCheckUnits();
        singleUnitInfoS.unit_name = singleUnitInfo.unit_name;
        singleUnitInfoS.unit_corperator = singleUnitInfo.unit_corperator;
        singleUnitInfoS.unit_address = singleUnitInfo.unit_address;
        singleUnitInfoS.unit_may_code = singleUnitInfo.unit_may_code;
        singleUnitInfoS.unit_reg_code = singleUnitInfo.unit_reg_code;
        singleUnitInfoS.unit_company_code = singleUnitInfo.unit_company_code;
        singleUnitInfoS.unit_phone_num = singleUnitInfo.unit_phone_num;
        singleUnitInfoS.hasinkpi = singleUnitInfo.hasinkpi;
        submitid = singleUnitInfo.id;
        tv_apptitle = (TextView) findViewById(R.id.apptitle);
        tv_apptitle.setText("详情");
        jiarukpi = (TextView) findViewById(R.id.jiarukpi);
        btn_TopRightButton.setVisibility(View.GONE);
        jiarukpi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the exact string "0" counts as not yet added. Any other value, including
                // null, shows the already-added toast.
                if ("0".equals(singleUnitInfoS.hasinkpi)) {
                    new AlertDialog.Builder(lishixiangqing.this).setMessage("是否加入KPI指标库?").setCancelable(false)
                            .setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    postkpidata();
                                }
                            }).setNegativeButton("否", null).show();

                } else {
                    Tools.ShowToast("已经添加到KPI,无需再添加！");
                }

            }
        });

        jilubiao_l = (LinearLayout) findViewById(R.id.jilubiao_l);
        jianchabiaoButton = (Button) findViewById(R.id.jianchajilubiao);// 打开检查记录表
        xianchangzhaopianButton = (Button) findViewById(R.id.xianchangzhaopian);// 现场照片

        jianchabiaoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("singleUnitInfo", singleUnitInfo);
                // A value with no comma yields the whole string, and an empty htmlurls yields an
                // empty path, so only the base URL is opened.
                String htmlurlString = singleUnitInfo.htmlurls.split(",")[0];
                Intent subIntent = new Intent(lishixiangqing.this, ReadContentActivity.class);
                // The first entry of htmlurls is appended to the fixed host and port. It is expected
                // to start with a path.
                subIntent.putExtra("url", Const.BASE_URL + htmlurlString);
                subIntent.putExtra("cntitle", "检查记录表");
                subIntent.putExtra("type", "1");

                subIntent.putExtras(bundle);

                startActivity(subIntent);
            }
        });
        xianchangzhaopianButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(lishixiangqing.this, fujianchakan.class);
                myIntent.putExtra("type", "1");
                // The photo screen gets the inspection record id as "hasunitid" and the type "1".
                myIntent.putExtra("hasunitid", singleUnitInfo.id);

                startActivity(myIntent);
            }
        });

        // Fills the company fields before the document buttons are appended below the fixed ones.
        assignedDisplay();

        JiequeData(singleUnitInfo);

    }

    /**
     * Splits docurls and htmlurls on commas and adds one button per document. An empty docurls
     * adds no buttons. Position i in docurls is paired with position i in htmlurls; a document
     * with no matching htmlurls entry gets an empty html URL.
     */
    private void JiequeData(getlishichakandata singleUnitInfo) {

        String[] docArray = null;
        String[] htmlArray = null;
        if (!"".equals(singleUnitInfo.docurls)) {
            docArray = singleUnitInfo.docurls.split(",");
        }
        if (!"".equals(singleUnitInfo.htmlurls)) {
            htmlArray = singleUnitInfo.htmlurls.split(",");
        }

        if (docArray != null) {
            for (int i = 0; i < docArray.length; i++) {
                // Each button gets its own record holding one doc/html pair plus the unit name, so
                // its click handler opens only that pair.
                final getlishichakandata wenshudata = new getlishichakandata();
                wenshudata.docurls = docArray[i];
                // For docurls "a,b,c" and htmlurls "x,y", the three buttons get x, y and an empty
                // html URL.
                wenshudata.htmlurls = (htmlArray != null && i < htmlArray.length) ? htmlArray[i] : "";
                wenshudata.unit_name = singleUnitInfo.unit_name;
                addJiluBiaoView(wenshudata, i);
            }
        }
    }

    /**
     * Inflates one row and labels it with the 1-based position, so index 0 shows 检查记录文书1. Rows are
     * appended to jilubiao_l in call order.
     */
    private void addJiluBiaoView(final getlishichakandata wenshudata, final int i) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.lishijilubiao_view, null);
        Button jianchajilubiao = (Button) convertView.findViewById(R.id.jianchajilubiao_btn);
        int j=i+1;
        jianchajilubiao.setText("检查记录文书"+j);
        jianchajilubiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("singleUnitInfo", wenshudata);
                String htmlurlString = wenshudata.htmlurls;
                Intent subIntent = new Intent(lishixiangqing.this, ReadContentActivity.class);
                subIntent.putExtra("url", Const.BASE_URL + htmlurlString);
                subIntent.putExtra("cntitle", "检查记录文书");
                // The extra is named "jctype" here, while the top record-sheet button sends
                // "type".
                subIntent.putExtra("jctype", "1");

                subIntent.putExtras(bundle);

                startActivity(subIntent);
            }
        });
        // The row's tag keeps the record it opens, so the pair can be recovered from the view.
        convertView.setTag(wenshudata);
        jilubiao_l.addView(convertView);
    }

    // 检查分配人员
    private void getperson() {
        // RunJsonData does the network call off the main thread. The result goes back as what 0
        // with retRows on success, or as what 1 on failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetCheckUnitsByCX getSelectChargeDetail = new sgyGetCheckUnitsByCX();
                getSelectChargeDetail.real_id = singleUnitInfo.id;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getCheckUnitsByCXHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Receives the Post_JiXiao_CheckUnit reply on the main thread. The progress dialog is
     * dismissed first on every reply, and arg1 0 means the request went through with the server
     * answer in obj.
     */
    private Handler getidHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressdialog != null) {
                progressdialog.dismiss();
                progressdialog = null;
            }
            if (msg.arg1 == 0) {
                // A server answer of "0" leaves the screen open without a message. Any other
                // answer counts as added.
                if (msg.obj.equals("0"))

                {
                } else {

                    Tools.ShowToast("成功加入指标库！");
                    Intent myIntent1 = new Intent();
                    // RESULT_OK tells the caller the record is now in the KPI
                    // library before this screen closes.
                    setResult(RESULT_OK, myIntent1);
                    finish();
                }

            } else {
                Tools.ShowToast("加入指标库失败！");
            }
        }
    };

    /**
     * Opens the indicator chooser. Request code 2 is matched in onActivityResult, and the two "1"
     * extras are read by DuoXuanZhiBiao_list_Activity.
     */
    public void postkpidata() {


        Intent intent = new Intent(lishixiangqing.this, DuoXuanZhiBiao_list_Activity.class);
        intent.putExtra("getzhibiaoflag", "1");
        intent.putExtra("zhibiaofenlei", "1");
        startActivityForResult(intent, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the chooser returns no Intent, nothing is posted.
        if (data != null)
            switch (requestCode) {
                case 2:
                    singlezhibiaoqiyexuanzedata zhibiaodata = (singlezhibiaoqiyexuanzedata) data.getExtras()
                            .getSerializable("zhibiaodata");
                    // Only gerenzbid comes from the chooser. Every other field sent is copied from
                    // the inspection record, with its id as real_checkid.
                    if (zhibiaodata != null) {
                        btn_TopRightButton.setEnabled(false);
                        // The dialog is created when none is showing. It is released when the
                        // result arrives.
                        if (progressdialog == null) {
                            progressdialog = ProgressDialog.show(this, "提示", "正在处理数据，请稍等.....");
                        }
                        Post_JiXiao_CheckUnit neirongtijiao = new Post_JiXiao_CheckUnit();
                        neirongtijiao.unit_name = singleUnitInfo.unit_name;
                        neirongtijiao.unit_corperator = singleUnitInfo.unit_corperator;
                        neirongtijiao.unit_address = singleUnitInfo.unit_address;
                        neirongtijiao.unit_may_code = singleUnitInfo.unit_may_code;
                        neirongtijiao.unit_reg_code = singleUnitInfo.unit_reg_code;
                        neirongtijiao.real_checkid = singleUnitInfo.id;
                        neirongtijiao.unit_company_code = singleUnitInfo.unit_company_code;
                        neirongtijiao.unit_phone_num = singleUnitInfo.unit_phone_num;
                        neirongtijiao.genrenzhibiao = zhibiaodata.gerenzbid;
                        // The reply arrives on getidHandler, which releases the dialog created
                        // above.
                        neirongtijiao.dataHandler = getidHandler;
                        neirongtijiao.RunDataAsync();
                    }


                    break;

            }
    }

    public Handler getButtonVisibleHandler = new Handler() {
    };

    /**
     * Looks up the inspector views used by the later getperson reply and fills the four company
     * fields. With no record, nothing is looked up.
     */
    private void assignedDisplay() {
        if (singleUnitInfo != null) {

            checker1 = (TextView) findViewById(R.id.checkunitmonintor1);
            checker2 = (TextView) findViewById(R.id.checkunitmonintor2);
            TextView gongsimingTextView = (TextView) findViewById(R.id.checkunitname);
            TextView dizhiTextView = (TextView) findViewById(R.id.checkunitaddress);
            TextView dainhuaTextView = (TextView) findViewById(R.id.checkunitcontact1);
            TextView farenTextView = (TextView) findViewById(R.id.checkunitlawer);

            gongsimingTextView.setText(singleUnitInfo.unit_name);
            dizhiTextView.setText(singleUnitInfo.unit_address);
            dainhuaTextView.setText(singleUnitInfo.unit_phone_num);
            farenTextView.setText(singleUnitInfo.unit_corperator);
        }

    }

    /**
     * Shows the main and minor inspector from the first returned row, each prefixed with two
     * spaces.
     */
    public class getCheckUnitsByCXHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<singleCheckUnitByCX> tmpArrayList = (ArrayList<singleCheckUnitByCX>) msg.obj;
                    checker1.setText("  " + tmpArrayList.get(0).check_main_person);
                    checker2.setText("  " + tmpArrayList.get(0).check_minor_person);
                    break;
                case 1:
                    Tools.ShowToast(lishixiangqing.this, "任务数据下载失败...");
                    break;
                default:
                    break;
            }
        }
    }
}
