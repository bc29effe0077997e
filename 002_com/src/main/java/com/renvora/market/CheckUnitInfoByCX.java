/*
 * Shows the detail of one inspected unit's work order. The unit arrives in the launching intent
 * under "unitinfo" and fills the header fields. Background threads then fetch the inspectors, two
 * check lists and the set of document buttons to show. Each worker posts a Message with what 0
 * (success, rows in obj) or 1 (failure) to a Handler, which updates the views on the main thread.
 * Unless the "display" extra is "onlylook", a long press on a row in either list asks for
 * confirmation and deletes that row through sgyDeleteList; a successful delete reloads both lists.
 * The document buttons start hidden, and the button-visibility reply shows them and stores the url
 * and date each one passes to ShowHtml.
 */
package com.renvora.market;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.adapters.CheckUnitsList1Adapter;
import com.renvora.adapters.CheckUnitsList2Adapter;
import com.renvora.attach.XianChangImageListActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongzhi.sgyDeleteList;
import com.renvora.jngs.util.Utility;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetAskingRecordDataByCX;
import com.renvora.xml.GetLiveRecordDataByCX;
import com.renvora.xml.sgyGetCheckList1DataByCX;
import com.renvora.xml.sgyGetCheckList2DataByCX;
import com.renvora.xml.sgyGetCheckUnitsByCX;
import com.renvora.xml.singleButtonVisible;
import com.renvora.xml.singleCheckListData2ByCX;
import com.renvora.xml.singleCheckListDataByCX;
import com.renvora.xml.singleCheckUnitByCX;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

/**
 * Every network call here runs on its own short-lived Thread and reports back only through the
 * Handler fields below, so views are touched only in handleMessage on the main thread.
 */
public class CheckUnitInfoByCX extends AbstractCwdtActivity

{

    public static final int RESULT_FROM_QRCODE=104;
    /**
     * Each adapter is built over list1data or list2data, and the list handlers refill those same
     * list objects in place so the adapters see the new rows.
     */
    private CheckUnitsList1Adapter CheckUnitsList1Adapter;
    private CheckUnitsList2Adapter CheckUnitsList2Adapter;
    /**
     * The four handler instances are created in onCreate before any worker thread that posts to
     * them is started.
     */
    private getCheckUnitsByCXHandler getCheckUnitsByCXHandler;

    private getCheckList1ByCXHandler getCheckList1ByCXHandler;
    private getCheckList2ByCXHandler getCheckList2ByCXHandler;
    public getDeletelistByCXHandler getDeletelistByCXHandler;
    private ListView list1;
    /**
     * This list object is handed to CheckUnitsList1Adapter once, so it must be cleared and
     * refilled rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<singleCheckListDataByCX> list1data;
    private ArrayList<singleCheckListData2ByCX> list2data;
    private ListView list2;
    /**
     * Set from the intent in onCreate and read by every fetch and every document button for its
     * id; being static, it is shared by all instances of this activity and overwritten by the most
     * recent onCreate.
     */
    public static singleUnitsByTask singleUnitInfo;
    /**
     * MID and NID hold the unlawid of the row last long-pressed in list1 and list2; the confirm
     * dialog reads the field when "确定" is pressed, not when the dialog was built.
     */
    public String MID,NID;
    private TextView tv_apptitle;
    public Button xianchangbilu;//现场笔录
    public Button xunwenbilu;//询问笔录
    public Button xianChangButton;
    public Button reformrecord;
    public Button zelinggaizhengtongzhishu;//整改责令
    public Button dangchangchufa;//当场处罚
    public Button qiangzhicuoshi;//强制措施
    public Button tezhongshebei;//特种设备
    public Utility Utility;
    public Utility Utility1;
    /**
     * Each url stays "" until the button-visibility reply gives a value other than "0" for its
     * document; that value is then sent to ShowHtml as html_url.
     */
    public String xcbl_url="";
    public String xwbl_url="";
    public String dccf_url="";
    public String zlzg_url="";
    public String qzcs_url="";
    public String tzsb_url="";
    /**
     * Dates are filled only together with the matching url, so a document whose flag is "0" keeps
     * "" here.
     */
    public String xcbl_date="";
    public String xwbl_date="";
    public String dccf_date="";
    public String zlzg_date="";
    public String qzcs_date="";
    public String tzsb_date="";

    public Button docfourth_button;
    public Button docsixth_button;

    /**
     * Taken from the "display" extra; the value "onlylook" turns off long-press deletion in both
     * lists.
     */
    public String strDisplayTypeString="";


    private TextView etUnitName;
    private TextView etUnitNumber;
    private TextView etUnitLawer;
    private TextView etUnitAddress;
    private TextView etUnitContact1;
    public TextView checkunitmonintor1;
    public TextView checkunitmonintor2;
    public TextView checkunitmonintormore;
    public TextView beijiancha;
    /**
     * Filled only when the zlzg flag is not "0", and sent by algztzslListener as the "dqdate"
     * extra.
     */
    public String zgdq_date="";
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_check_unit_bycx);
        getCheckUnitsByCXHandler=new getCheckUnitsByCXHandler();
        getCheckList1ByCXHandler = new getCheckList1ByCXHandler();
        getCheckList2ByCXHandler = new getCheckList2ByCXHandler();
        getDeletelistByCXHandler = new getDeletelistByCXHandler();
        strDisplayTypeString = this.getIntent().getStringExtra("display");
        // A missing "display" extra gives null, and the later equals("onlylook") calls on this
        // field would then throw, so null becomes "".
        if(strDisplayTypeString == null) {
            strDisplayTypeString = "";
        }

        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        list1data=new ArrayList<singleCheckListDataByCX>();
        list2data=new ArrayList<singleCheckListData2ByCX>();
        Intent inPutIntent = this.getIntent();
        // The fresh instance is replaced at once by the extra; if "unitinfo" is absent the field
        // ends up null and assignedDisplay leaves the header empty.
        singleUnitInfo = new singleUnitsByTask();
        singleUnitInfo = (singleUnitsByTask)inPutIntent.getSerializableExtra("unitinfo");
        tv_apptitle=(TextView)findViewById(R.id.apptitle);
        tv_apptitle.setText("工单详情");
        qiangzhicuoshi = (Button)this.findViewById(R.id.qiangzhicuoshi);
        qiangzhicuoshi.setOnClickListener( new qzcslListener());
        xianchangbilu = (Button)this.findViewById(R.id.xianchangbilu);
        xianchangbilu.setOnClickListener(new xcblListener());
        xunwenbilu = (Button)this.findViewById(R.id.xunwenbilu);
        xunwenbilu.setOnClickListener(new xwblListener());
        tezhongshebei = (Button)this.findViewById(R.id.tezhongshebei);
        tezhongshebei.setOnClickListener(new tzsblListener());
        zelinggaizhengtongzhishu = (Button)this.findViewById(R.id.zelinggaizhengtongzhishu);
        zelinggaizhengtongzhishu.setOnClickListener(new algztzslListener());
        dangchangchufa = (Button)this.findViewById(R.id.dangchangchufa);
        dangchangchufa.setOnClickListener( new dccflListener());
        xianChangButton=(Button)findViewById(R.id.xianchangzhaopian);
        xianChangButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntent = new Intent( CheckUnitInfoByCX.this,XianChangImageListActivity.class );
                        myIntent.putExtra("type","1");
                        myIntent.putExtra("hasunitid",singleUnitInfo.id);
                        CheckUnitInfoByCX.this.startActivity(myIntent);
                }
        });

        // The document buttons are hidden first so they stay hidden until getbuttonvisible's reply
        // shows only the ones whose flag is not "0".
        HideDocList();
        initDialog();
        assignedDisplay();
        // The list fetches start before setListPrepare creates the adapters. This works because
        // the handlers were created on the main thread, so their messages run only after onCreate
        // returns, when the adapters already exist.
        getList1Data();
        getList2Data();
        getperson();
        setListPrepare();
        getbuttonvisible();
    }
    /**
     * Makes all six document buttons GONE; getButtonVisibleHandler later decides each one's
     * visibility from the server flags.
     */
    public void HideDocList()
    {
        xianchangbilu.setVisibility(View.GONE);
        xunwenbilu.setVisibility(View.GONE);
        dangchangchufa.setVisibility(View.GONE);
        zelinggaizhengtongzhishu.setVisibility(View.GONE);
        qiangzhicuoshi.setVisibility(View.GONE);
        tezhongshebei.setVisibility(View.GONE);
    }

    /**
     * Binds both ListViews to adapters over the shared data lists. In "onlylook" mode no
     * long-click listener is set, so rows cannot be deleted.
     */
    private  void setListPrepare() {
        list1=(ListView)findViewById(R.id.list1);
        list2=(ListView)findViewById(R.id.list2);
        CheckUnitsList1Adapter =new CheckUnitsList1Adapter(this,list1data);
        list1.setAdapter(CheckUnitsList1Adapter);
        CheckUnitsList2Adapter = new CheckUnitsList2Adapter(this,list2data);
        list2.setAdapter(CheckUnitsList2Adapter);
        if(!strDisplayTypeString.equals("onlylook")){
            list1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                    // The id is read from list1data at the pressed position and kept in MID for
                    // the dialog's confirm handler.
                    MID=list1data.get(position).unlawid;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CheckUnitInfoByCX.this);
                    // setCancelable(false) means this dialog can only be closed through one of its
                    // two buttons.
                    builder.setMessage("确认删除？")
                            .setCancelable(false)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            Intent intent=new Intent();
                                            // The "list1" tag tells sgyDeleteList which kind of
                                            // record MID belongs to; the result arrives in
                                            // getDeletelistByCXHandler.
                                            deletelist("list1",MID);

                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            Intent intent=new Intent();
                                        }
                                    });
                    builder.create().show();

                    // Returning false leaves the long press unconsumed, so the list's normal click
                    // handling may still run after it.
                    return false;
                }
            });
        }

        if(!strDisplayTypeString.equals("onlylook")){
            list2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                    // Same flow as list1, but the id is kept in NID and the delete is sent with
                    // the "list2" tag.
                    NID=list2data.get(position).unlawid;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CheckUnitInfoByCX.this);
                    builder.setMessage("确认删除？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            Intent intent=new Intent();
                                            // Shows the id about to be deleted as a long toast
                                            // just before the delete request starts.
                                            Toast.makeText(CheckUnitInfoByCX.this, NID, Toast.LENGTH_LONG).show();
                                            deletelist("list2", NID);

                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int id) {
                                            Intent intent=new Intent();
                                        }
                                    });
                    builder.create().show();

                    return false;
                }
            });
        }
    }

    /**
     * Looks up the header TextViews; assignedDisplay and the handlers write into them, so this
     * must run before either.
     */
    private void initDialog(){
        etUnitName = (TextView)this.findViewById(R.id.checkunitname);
        etUnitNumber = (TextView)this.findViewById(R.id.checkunitmaynumber);
        etUnitLawer = (TextView)this.findViewById(R.id.checkunitlawer);
        etUnitAddress = (TextView)this.findViewById(R.id.checkunitaddress);
        etUnitContact1 = (TextView)this.findViewById(R.id.checkunitcontact1);
        checkunitmonintor1 = (TextView)this.findViewById(R.id.checkunitmonintor1);
        checkunitmonintor2 = (TextView)this.findViewById(R.id.checkunitmonintor2);
        checkunitmonintormore = (TextView)this.findViewById(R.id.checkunitmonintormore);
        beijiancha = (TextView)this.findViewById(R.id.beijiancha);

        etUnitName.setFocusable(true);
    }

    /**
     * Fills the header from singleUnitInfo only when the extra was present. TYPE_NULL stops the
     * soft keyboard on these fields, and each value gets two leading spaces, so a null field shows
     * as "  null".
     */
    private void assignedDisplay()
    {
        if(singleUnitInfo!=null)
        {
            // The beijiancha view is hidden only when unit info exists, otherwise it keeps its
            // layout visibility.
            beijiancha.setVisibility(View.GONE);
            etUnitName.setInputType(InputType.TYPE_NULL);
            etUnitNumber.setInputType(InputType.TYPE_NULL);
            etUnitLawer.setInputType(InputType.TYPE_NULL);
            etUnitAddress.setInputType(InputType.TYPE_NULL);
            etUnitContact1.setInputType(InputType.TYPE_NULL);
            etUnitName.setText("  "+singleUnitInfo.unit_name);
            etUnitNumber.setText("  "+singleUnitInfo.unit_company_code);
            etUnitLawer.setText("  "+singleUnitInfo.unit_corperator);
            etUnitAddress.setText("  "+singleUnitInfo.unit_address);
            etUnitContact1.setText("  "+singleUnitInfo.unit_phone_num);
        }
    }

    /**
     * Fetches the inspectors for the unit off the main thread, because RunJsonData blocks;
     * getCheckUnitsByCXHandler puts the result in the two monitor fields.
     */
    public void getperson() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                sgyGetCheckUnitsByCX getSelectChargeDetail = new sgyGetCheckUnitsByCX();
                getSelectChargeDetail.real_id = singleUnitInfo.id;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                // obtainMessage ties the message to this handler, so sendToTarget delivers it to
                // the main thread without naming the handler again.
                Message msg = getCheckUnitsByCXHandler.obtainMessage();
                if (bRet)
                {
                    msg.what = 0;
                    // On failure obj stays unset, and the handler's failure branch only shows a
                    // toast.
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Loads list1's rows for the unit on a worker thread; getCheckList1ByCXHandler copies them
     * into list1data.
     */
    public void getList1Data() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                sgyGetCheckList1DataByCX getSelectChargeDetail = new sgyGetCheckList1DataByCX();
                getSelectChargeDetail.real_id = singleUnitInfo.id;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getCheckList1ByCXHandler.obtainMessage();
                if (bRet)
                {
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
     * Same as getList1Data but uses sgyGetCheckList2DataByCX, whose rows go into list2data through
     * getCheckList2ByCXHandler.
     */
    public void getList2Data() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                sgyGetCheckList2DataByCX getSelectChargeDetail = new sgyGetCheckList2DataByCX();
                getSelectChargeDetail.real_id = singleUnitInfo.id;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getCheckList2ByCXHandler.obtainMessage();
                if (bRet)
                {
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
     * Both parameters are final because the anonymous Runnable captures them; sel_type is "list1"
     * or "list2" from the long-press dialogs.
     */
    public void deletelist(final String sel_type, final String id) {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                sgyDeleteList getSelectChargeDetail = new sgyDeleteList();
                getSelectChargeDetail.unit_select_type = sel_type;
                getSelectChargeDetail.real_id = id;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                // The delete result carries no rows, only success or failure in what.
                Message msg = getDeletelistByCXHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Asks whether the unit has an on-site record; on success getLiveRecordByCXHandler opens
     * CheckRecordActivity, otherwise it shows a toast.
     */
    public void getliverecord() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                GetLiveRecordDataByCX liverecord = new GetLiveRecordDataByCX();
                liverecord.real_id = singleUnitInfo.id;
                boolean bRet = liverecord.RunData();
                // Unlike the list fetches, this builds a plain Message and posts it through
                // sendMessage on the handler field.
                Message msg = new Message();
                if (bRet)
                {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                getLiveRecordByCXHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Same pattern as getliverecord for the inquiry record; success opens CheckAskingActivity
     * through getAskingRecordByCXHandler.
     */
    public void getaskingrecord() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                GetAskingRecordDataByCX askingrecord = new GetAskingRecordDataByCX();
                askingrecord.real_id = singleUnitInfo.id;
                boolean bRet = askingrecord.RunData();
                Message msg = new Message();
                if (bRet)
                {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                getAskingRecordByCXHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Fetches the per-document flags for the unit; on success retRows goes in obj for
     * getButtonVisibleHandler.
     */
    public void getbuttonvisible() {
        new Thread(new Runnable() {
            public void run() {
                //执行长操作
                sgyGetButtonVisible askingrecord = new sgyGetButtonVisible();
                askingrecord.real_id = singleUnitInfo.id;
                boolean bRet = askingrecord.RunData();
                Message msg = new Message();
                if (bRet)
                {
                    msg.what = 0;
                    msg.obj = askingrecord.retRows;
                } else {
                    msg.what = 1;
                }
                getButtonVisibleHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Field initializers run while the activity is being built on the main thread, so this
     * no-argument Handler binds to the main looper and may start activities.
     */
    public Handler getLiveRecordByCXHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Intent myIntent = new Intent(CheckUnitInfoByCX.this, CheckRecordActivity.class);
                    // Only the unit id is passed on; CheckRecordActivity reads it as "unit_id".
                    myIntent.putExtra("unit_id", singleUnitInfo.id);
                    CheckUnitInfoByCX.this.startActivity(myIntent);
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this,"该检查企业下无相应的现场笔录！");
                    break;
            }
        }
    };

    public Handler getAskingRecordByCXHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Intent myIntent = new Intent(CheckUnitInfoByCX.this, CheckAskingActivity.class);
                    myIntent.putExtra("unit_id", singleUnitInfo.id);
                    CheckUnitInfoByCX.this.startActivity(myIntent);
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this, "该检查企业下无相应的询问笔录！");
                    break;
            }
        }
    };

    /**
     * Reads only the first row of the reply. For each of six documents a flag of "0" hides its
     * button; any other value shows it and keeps that value as the url plus the matching date.
     */
    public Handler getButtonVisibleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    ArrayList<singleButtonVisible> tmpArrayList = (ArrayList<singleButtonVisible>) msg.obj;
                    // For example, if xcbl is "0" the button stays GONE and xcbl_url stays ""; if
                    // xcbl holds a non-"0" value, that value becomes xcbl_url and xcblrq becomes
                    // xcbl_date.
                    if (tmpArrayList.get(0).xcbl.equals("0")) {
                        xianchangbilu.setVisibility(View.GONE);
                    } else {
                        xianchangbilu.setVisibility(View.VISIBLE);
                        xcbl_url = tmpArrayList.get(0).xcbl;
                        xcbl_date = tmpArrayList.get(0).xcblrq;
                    }
                    if (tmpArrayList.get(0).xwbl.equals("0")) {
                        xunwenbilu.setVisibility(View.GONE);
                    } else {
                        xunwenbilu.setVisibility(View.VISIBLE);
                        xwbl_url = tmpArrayList.get(0).xwbl;
                        xwbl_date = tmpArrayList.get(0).xwblrq;
                    }
                    if (tmpArrayList.get(0).dccf.equals("0")) {
                        dangchangchufa.setVisibility(View.GONE);
                    } else {
                        dangchangchufa.setVisibility(View.VISIBLE);
                        dccf_url = tmpArrayList.get(0).dccf;
                        dccf_date = tmpArrayList.get(0).dccfrq;
                    }
                    if (tmpArrayList.get(0).zlzg.equals("0")) {
                        zelinggaizhengtongzhishu.setVisibility(View.GONE);
                    } else {
                        zelinggaizhengtongzhishu.setVisibility(View.VISIBLE);
                        zlzg_url = tmpArrayList.get(0).zlzg;
                        zlzg_date = tmpArrayList.get(0).zlzgrq;
                        // The order-to-correct document also carries a deadline date, which is
                        // kept only in this branch.
                        zgdq_date = tmpArrayList.get(0).zgdqrq;
                    }
                    if (tmpArrayList.get(0).qzcs.equals("0")) {
                        qiangzhicuoshi.setVisibility(View.GONE);
                    } else {
                        qiangzhicuoshi.setVisibility(View.VISIBLE);
                        qzcs_url = tmpArrayList.get(0).qzcs;
                        qzcs_date = tmpArrayList.get(0).qzcsrq;
                    }
                    if (tmpArrayList.get(0).tzsb.equals("0")) {
                        tezhongshebei.setVisibility(View.GONE);
                    } else {
                        tezhongshebei.setVisibility(View.VISIBLE);
                        tzsb_url = tmpArrayList.get(0).tzsb;
                        tzsb_date = tmpArrayList.get(0).tzsbrq;
                    }
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this,"该检查企业下无相应的询问笔录！");
                    break;
            }
        }
    };

    /**
     * On success, copies the main and minor inspector names from the first returned row into the
     * two monitor TextViews, with the same two-space prefix as the header.
     */
    public class  getCheckUnitsByCXHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg )
        {

            switch (msg.what)
            {
                case 0:
                {
                    ArrayList<singleCheckUnitByCX> tmpArrayList = (ArrayList<singleCheckUnitByCX>)msg.obj;
                    checkunitmonintor1.setText("  "+tmpArrayList.get(0).check_main_person);
                    checkunitmonintor2.setText("  "+tmpArrayList.get(0).check_minor_person);
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this, "任务数据下载失败...");
                    break;
            }

        }
    }

    /**
     * Replaces list1data's contents in place, notifies the adapter, then passes list1 to
     * setListViewHeightBasedOnChildren so the call sees the new rows.
     */
    public class  getCheckList1ByCXHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg )
        {

            switch (msg.what)
            {
                case 0:
                {
                    ArrayList<singleCheckListDataByCX> tmpArrayList = (ArrayList<singleCheckListDataByCX>)msg.obj;
                    list1data.clear();
                    list1data.addAll(tmpArrayList);
                    CheckUnitsList1Adapter.notifyDataSetChanged();
                    // A new Utility is built for each refresh and stored in the field of the same
                    // name.
                    Utility = new Utility();
                    Utility.setListViewHeightBasedOnChildren(list1);
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this, "任务数据下载失败...");
                    break;
            }

        }
    }
    /**
     * Mirror of the list1 handler for list2data and list2, using the separate Utility1 field.
     */
    public class  getCheckList2ByCXHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg )
        {

            switch (msg.what)
            {
                case 0:
                {
                    ArrayList<singleCheckListData2ByCX> tmpArrayList2 = (ArrayList<singleCheckListData2ByCX>)msg.obj;
                    list2data.clear();
                    list2data.addAll(tmpArrayList2);
                    CheckUnitsList2Adapter.notifyDataSetChanged();
                    Utility1 = new Utility();
                    Utility1.setListViewHeightBasedOnChildren(list2);
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this, "任务数据下载失败...");
                    break;
            }

        }
    }

    /**
     * The message does not say which list was changed, so a successful delete reloads both lists;
     * a failure only shows a toast and keeps the current rows.
     */
    public class  getDeletelistByCXHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg )
        {

            switch (msg.what)
            {
                case 0:
                {
                    Tools.ShowToast(CheckUnitInfoByCX.this, "数据删除成功...");
                    getList1Data();
                    getList2Data();
                    break;
                }
                case 1:
                    Tools.ShowToast(CheckUnitInfoByCX.this, "数据删除失败...");
                    break;
            }

        }
    }

    /**
     * Opens ShowHtml for the on-site record. It passes the stored url and date, the unit id as
     * real_id, a display title and the short key "xcbl" under "name".
     */
    public class xcblListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",xcbl_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("title","现场笔录");
            intent.putExtra("name","xcbl");
            intent.putExtra("date",xcbl_date);
            startActivity(intent);
        }
    }

    /**
     * Same launch as xcblListener, but with the dccf url, date and key.
     */
    public class dccflListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",dccf_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("title","当场处罚");
            intent.putExtra("name","dccf");
            intent.putExtra("date",dccf_date);
            startActivity(intent);
        }
    }
    /**
     * The only document launch that also sends the unit's task_id and the deadline date zgdq_date
     * as "dqdate", besides the zlzg url, date and key.
     */
    public class algztzslListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",zlzg_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("task_id",singleUnitInfo.task_id);
            intent.putExtra("title","责令整改通知书");
            intent.putExtra("name","zlzg");
            intent.putExtra("date",zlzg_date);
            intent.putExtra("dqdate",zgdq_date);
            startActivity(intent);
        }
    }
    /**
     * Same launch as xcblListener, but with the qzcs url, date and key.
     */
    public class qzcslListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",qzcs_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("title","强制措施");
            intent.putExtra("name","qzcs");
            intent.putExtra("date",qzcs_date);
            startActivity(intent);
        }
    }
    /**
     * Same launch as xcblListener, but with the tzsb url, date and key.
     */
    public class tzsblListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",tzsb_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("title","特种设备");
            intent.putExtra("name","tzsb");
            intent.putExtra("date",tzsb_date);
            startActivity(intent);
        }
    }
    /**
     * Same launch as xcblListener, but with the xwbl url, date and key.
     */
    public class xwblListener  implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(CheckUnitInfoByCX.this,ShowHtml.class);
            intent.putExtra("html_url",xwbl_url);
            intent.putExtra("real_id",singleUnitInfo.id);
            intent.putExtra("title","询问笔录");
            intent.putExtra("name","xwbl");
            intent.putExtra("date",xwbl_date);
            startActivity(intent);
        }
    }
}
