/*
 * Builds a supervision menu screen from two sources: four fixed grids of inspection categories
 * defined in code, and extra grouped grid sections that arrive later and are appended under one
 * LinearLayout. onCreate first binds the views, then fills the fixed grids, registers a broadcast
 * receiver, and asks getZidingyigridview for the dynamic items. Those items come back through
 * PolicyTypeDataHandler, are split into one section per fenzuid, and each section is inflated by
 * PreparePullListView. A tap on any shown tile starts another Activity with title, classname and
 * itemid extras, and most taps also attach the company object held in qiyedata, which onCreate
 * takes from the launching intent. Static state in Const is touched along the way: wenshudata is
 * refilled on a dynamic-item tap, and qiyedatas is set to null on every resume.
 */
package com.renvora.jings.richangjianguan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvora.jings.baojianshipinshengchan.Baojianshipin_one_Activity;
import com.renvora.jings.calculatemachinecheck.CalculateMachineCheck_one_Activity;
import com.renvora.jings.canyinfuwu.CanYinFuWu_one_Activity;
import com.renvora.jings.companyproduct.CompanyProduct_one_Activity;
import com.renvora.jings.ercigongshui.Ercigongshui_one_Activity;
import com.renvora.jings.ercigongshui.WorkReportDayinMainActivity;
import com.renvora.jings.gongyechanpin.GongYeChanPin_one_Activity;
import com.renvora.jings.huazhuangpin.Huazhuangpin_one_Activity;
import com.renvora.jings.jianyanjiance.JianYanJianCe_one_Activity;
import com.renvora.jings.jizhongshigongshui.Jizhongshigongshui_one_Activity;
import com.renvora.jings.putongzhiji.PuTongZhiJi_one_Activity;
import com.renvora.jings.qixieshengchanqiye.QiXieShengChanQiYe_one_Activity;
import com.renvora.jings.richangjiandumedical.RiChangJianDuMedical_one_Activity;
import com.renvora.jings.shipinshengchan.ShiPinShengChan_one_Activity;
import com.renvora.jings.shipinxiaoshou.Shipinxiaoshou_one_Activity;
import com.renvora.jings.shipinxiaotandian.Shipinxiaotandian_one_Activity;
import com.renvora.jings.shipinxiaozuofang.Shipinxiaozuofang_one_Activity;
import com.renvora.jings.xiaocanyin.Xiaocanyin_one_Activity;
import com.renvora.jings.xuexiaoweisheng.Xuexiaoweisheng_one_Activity;
import com.renvora.jings.youeryuanweisheng.Youeryuanweisheng_one_Activity;
import com.renvora.jings.zhongyaoyinpian.Zhongyaoyinpian_one_Activity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.lianzheng.HomePageGridViewAdapter;
import com.renvora.jngs.zidingyimokuai.ZidingyiGridView;
import com.renvora.market.MainZZZT;
import com.renvora.market.RichangRenyuanChaxunList;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps two kinds of menu state that never mix. The four hand-built HashMap lists behind the fixed
 * grids are routed by itemid through switch statements in prepareGridView. The grouped lists built
 * from the asynchronous result are shown by PreparePullListView, and a tap on any of them always
 * opens Ercigongshui_one_Activity.
 */
public class RichangjianchaActivity2 extends AbstractCwdtActivity {
    private TextView tv_apptitle;
    private LinearLayout gridview_l;
    private PopupWindow popuWindow1;
    private View contentView1;
    private boolean isRefresh;
    /**
     * Company object forwarded to the started screens under the "company" key. It starts as a
     * fresh instance and is replaced in onCreate only when the launching intent carries a non-null
     * "company" extra. Click handlers read this field at tap time, not when they are created, so
     * the replacement in onCreate reaches every listener even though the listeners are built
     * earlier in onCreate.
     */
    private singleAddCheckUnits qiyedata=new singleAddCheckUnits();

    /**
     * Distinct fenzuid values in first-seen order. Index j in this list matches index j in
     * zdatalist, so both lists must be cleared and filled together.
     */
    ArrayList<String> msgtypeArrayList = new ArrayList<String>();
    /**
     * One list of items per group id. Entry j holds the items whose fenzuid equals
     * msgtypeArrayList.get(j), and each entry becomes one inflated section.
     */
    List<ArrayList<singzidingyigridviewdata>> zdatalist = new ArrayList<>();
    /**
     * Receives the item list that getGridView asks for, groups it by fenzuid and inflates one
     * section per group. The no-argument Handler constructor binds to the looper of the thread
     * that creates it; this field is initialised during Activity construction on the main thread,
     * so handleMessage runs on the UI thread and may add views directly.
     */
    private Handler PolicyTypeDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            ArrayList<singzidingyigridviewdata> PolicyArrayList = new ArrayList<singzidingyigridviewdata>();
            ArrayList<String> msgtypeList = new ArrayList<String>();
            // arg1 decides between a fresh load and an append. A value of 0 wipes both group lists
            // before grouping, and any other value keeps earlier ids and groups and grows them
            // with this message's items.
            if(msg.arg1==0) {
                msgtypeArrayList.clear();
                zdatalist.clear();
            }
            // msg.obj is cast without a check, so the sender must put an ArrayList of
            // singzidingyigridviewdata there. An empty list skips collection, and nothing new is
            // grouped beyond what earlier messages left.
            ArrayList<singzidingyigridviewdata> tmpdataArrayList=(ArrayList<singzidingyigridviewdata>)msg.obj;
            if (tmpdataArrayList.size() > 0) {
                for (int i = 0; i < tmpdataArrayList.size(); i++) {
                    // Only items with a real group id are collected. An empty fenzuid or "0" is
                    // dropped here, so such items never get a section of their own. A null fenzuid
                    // passes both equals checks and is collected.
                    if(!"".equals(tmpdataArrayList.get(i).fenzuid)&&!"0".equals(tmpdataArrayList.get(i).fenzuid)) {
                        msgtypeList.add(tmpdataArrayList.get(i).fenzuid);
                    }
                }
            }
            // The raw HashSet removes repeats within this message while keeping first-seen order.
            // Worked example: fenzuid values A, B, A, "0", "" give msgtypeList [A, B, A], and
            // after this loop msgtypeArrayList holds [A, B].
            Set set = new HashSet();
            for (String cd : msgtypeList) {
                if (set.add(cd)) {
                    msgtypeArrayList.add(cd);
                }
            }
            // Each group id gets one list holding every item of this message with that fenzuid, in
            // the order the items arrived. Continuing the example, items 0 and 2 form the A list
            // and item 1 forms the B list. The "0" and "" items join no list.
            if (msgtypeArrayList.size() > 0) {
                for (int j = 0; j < msgtypeArrayList.size(); j++) {
                    ArrayList<singzidingyigridviewdata> tmpList = new ArrayList<>();
                    for (int k = 0; k < tmpdataArrayList.size(); k++) {
                        // If a collected id is null, calling equals on it throws, the empty catch
                        // swallows the exception, and that group's list stays empty. The empty
                        // list is still added to zdatalist and still reaches PreparePullListView.
                        try{
                        if (msgtypeArrayList.get(j).equals(
                                tmpdataArrayList.get(k).fenzuid)) {
                            tmpList.add(tmpdataArrayList.get(k));
                        }}catch (Exception e){}
                    }
                    zdatalist.add(tmpList);
                }
                // Sections are inflated in zdatalist order, so the group first seen in the data is
                // shown first. The index p is passed along but is not used inside
                // PreparePullListView.
                if (zdatalist.size() > 0) {
                    for (int p = 0; p < zdatalist.size(); p++) {
                        PreparePullListView(zdatalist.get(p), p);
                    }
                }
            }
        }
    };

    /**
     * Inflates one titled section for a group and appends it to gridview_l. gridview_l must
     * already be set by pullListView, otherwise addView fails. Each tile in the section opens
     * Ercigongshui_one_Activity and sends that item's own title, classname, itemid and wenshudata.
     */
    private void PreparePullListView(final ArrayList<singzidingyigridviewdata> arrPolicy, final int p){

        // Inflating with a null parent means the root's layout_* attributes from the layout file
        // are not applied. The view is attached afterwards with addView, which gives it default
        // layout params.
        View convertView = LayoutInflater.from(getApplication()).inflate(R.layout.fenzutianjiagridview_fragment, null);
        TextView leibie=(TextView)convertView.findViewById(R.id.type);
        LinearLayout layout=(LinearLayout)convertView.findViewById(R.id.typr_l);
        // The section title comes from the first item's fenzuname. For an empty group, get(0)
        // throws, the exception is swallowed, and the title view keeps whatever text the layout
        // gives it.
        try {
            leibie.setText(arrPolicy.get(0).fenzuname);
        }catch (Exception e){}

        final ZidingyiGridView Policyview=(ZidingyiGridView) convertView.findViewById(R.id.zidingyiview);
        // The adapter wraps the same arrPolicy list that the click listener indexes. A grid
        // position therefore maps directly to arrPolicy.get(position).
        final ZidingyiGridViewAdapter PolicyAdapter = new ZidingyiGridViewAdapter(this,
                arrPolicy);
        Policyview.setAdapter(PolicyAdapter);
        Policyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Const.wenshudata is static and shared, so it is cleared before the clicked
                // item's data is added. Without the clear, data from earlier taps would pile up in
                // front of this item's data.
                Const.wenshudata.clear();
                // Worked example: tapping the second tile of a section reads arrPolicy.get(1). Its
                // itemText becomes the "cntitle" extra, and its classname and itemid are forwarded
                // unchanged.
                singzidingyigridviewdata szd = arrPolicy.get(position);
                Intent intent = new Intent(RichangjianchaActivity2.this,Ercigongshui_one_Activity.class);
                intent.putExtra("cntitle", szd.itemText);
                intent.putExtra("classname", szd.classname);
                intent.putExtra("itemid", szd.itemid);
                // The target screen receives wenshudata only through the static Const.wenshudata
                // list, never through the intent. This list must therefore be filled before
                // startActivity is called.
                Const.wenshudata.addAll(szd.wenshudata);
                Bundle bundle = new Bundle();//数据
                // qiyedata is read when the tap happens, so it reflects the company taken from the
                // launching intent in onCreate.
                bundle.putSerializable("company", qiyedata);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        PolicyAdapter.notifyDataSetChanged();

        // The view's tag keeps a reference to the group list shown in this section.
        convertView.setTag(arrPolicy);
        // Sections are appended and never removed here. When arg1 is not 0, the handler calls this
        // again for every group in zdatalist, so the number of sections added depends on what
        // earlier messages left in those lists.
        gridview_l.addView(convertView);
    }
    private GridView myGridView1;
    private GridView myGridView2;
    private GridView myGridView3;
    private GridView myGridView4;

    /**
     * Each list backs one fixed grid. Its order is the on-screen order, and the matching click
     * listener indexes it by the tapped position. Each map uses the keys itemImage, itemText,
     * classname, itemid and classid.
     */
    private ArrayList<HashMap<String, Object>> ToolsItems1;// 定义gridview的适配器中的list，用于存放数据
    private ArrayList<HashMap<String, Object>> ToolsItems2;// 定义gridview的适配器中的list，用于存放数据
    private ArrayList<HashMap<String, Object>> ToolsItems3;// 定义gridview的适配器中的list，用于存放数据
    private ArrayList<HashMap<String, Object>> ToolsItems4;// 定义gridview的适配器中的list，用于存放数据
    /**
     * Each adapter is built in prepareGridView over the list of the same number. Because the
     * adapter holds that same list object, it needs notifyDataSetChanged after prepareToolsDatas
     * fills the list.
     */
    private HomePageGridViewAdapter saItem1;
    private HomePageGridViewAdapter saItem2;
    private HomePageGridViewAdapter saItem3;
    private HomePageGridViewAdapter saItem4;

    /**
     * The receiver is unregistered before super.onDestroy, while the Activity is still a valid
     * context.
     */
    @Override
    protected void onDestroy() {
        UnRegisterRev();
        super.onDestroy();
    }

    /**
     * Listens for CheckDocsManage.SEND_COMPLETE_SELECT_SS from onCreate until onDestroy.
     * Registration and UnRegisterRev must stay paired, one call each, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private void regReceiver() {
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
        registerReceiver(CompleteActivity, filter2);
    }
    private void UnRegisterRev() {
        // CompleteActivity is assigned in its field initialiser, so this check always passes in
        // the shown code.
        if (CompleteActivity != null)
            unregisterReceiver(CompleteActivity);
    }
    /**
     * Receiver registered by regReceiver. onReceive has an empty body, so the broadcast currently
     * causes no change on this screen.
     */
    private BroadcastReceiver CompleteActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
        }
    };

    @Override
    public void onCreate(Bundle myBundle) {
        // The steps below depend on their order, so they must stay in sequence. setContentView
        // must come before any findViewById. prepareGridView must run before prepareToolsDatas,
        // because it creates the lists and adapters that prepareToolsDatas fills and notifies.
        // pullListView must run before getGridView, because the handler adds sections to
        // gridview_l.
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richang);

        // PrepareComponents is inherited. This class adds nothing to it.
        PrepareComponents();
        prepareGridView();
        // Fills the four lists and refreshes their adapters. It also sets the title text.
        prepareToolsDatas();
        // Registered here and unregistered in onDestroy, so the receiver is active only for this
        // Activity's lifetime.
        regReceiver();
        TextView lishi_tv = (TextView)findViewById(R.id.lishi_tv);
        // The text view opens RichangRenyuanChaxunList with no extras.
        lishi_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RichangjianchaActivity2.this, RichangRenyuanChaxunList.class);
                startActivity(intent);
            }
        });
        // Sets gridview_l. This must happen before getGridView starts the request whose handler
        // appends to that layout.
        pullListView();
        getGridView();
        // When Const.iNotifyStatus is positive, a broadcast with this action string is sent on
        // every creation of this screen. With zero or a negative value, nothing is sent.
        if (Const.iNotifyStatus>0){
            Intent i = new Intent("com.renvora.marketjgl.BROADCAST_APPLICATION_OPENED");
            sendBroadcast(i);
        }
        // getExtras returns null when the launching intent has no extras, so this line requires a
        // caller that always sends at least one extra. A missing or null "company" entry leaves
        // the default qiyedata in place.
        singleAddCheckUnits yixuanqiyedata = (singleAddCheckUnits)this.getIntent().getExtras().getSerializable("company");
        if(yixuanqiyedata!=null)
            qiyedata=yixuanqiyedata;
        // Stores an empty string under the "itemid" key in shared data each time this screen is
        // created.
        GlobalData.SetSharedData(this.getApplicationContext(), "itemid", "");
    }

    /**
     * Starts the asynchronous load of the dynamic grid items. Passing PolicyTypeDataHandler as
     * dataHandler is how the results reach the grouping code above.
     */
    private void getGridView() {
        getZidingyigridview getZidingyigridview = new getZidingyigridview();
        // Requests page "1". The handler clears old groups only when the message's arg1 is 0.
        getZidingyigridview.currentPage = "1";
        getZidingyigridview.dataHandler = PolicyTypeDataHandler;
        getZidingyigridview.RunDataAsync();
    }
    /**
     * Only binds the container for dynamic sections. The sections themselves are added later by
     * PreparePullListView.
     */
    private void pullListView() {

        gridview_l = (LinearLayout) this.findViewById(R.id.gridview_l);

    }
    /**
     * Defines the fixed tiles as maps and places them in the four lists. It is public, but it
     * needs prepareGridView to have run first, since it calls add on ToolsItems1 to ToolsItems4
     * and notifyDataSetChanged on saItem1 to saItem4, all of which are null before that call.
     */
    public void prepareToolsDatas() {
        tv_apptitle = (TextView) findViewById(R.id.apptitle);
        tv_apptitle.setText("日常监管");

        // Only itemImage and itemText are shown, because the adapters bind just those two keys.
        // The itemid is what the click listeners switch on, and classname is forwarded as an
        // extra. Text containing "\n" wraps to two lines on the tile.
        HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
        mapItem1.put("itemImage", R.drawable.shipin1);
        mapItem1.put("itemText", "小食品店");
        mapItem1.put("classname", "食品经营");
        mapItem1.put("itemid", "1");
        mapItem1.put("classid", "1");

        HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
        mapItem2.put("itemImage", R.drawable.shipin2);
        mapItem2.put("itemText", "中等以上商超");
        mapItem2.put("classname", "食品经营");
        mapItem2.put("itemid", "2");
        mapItem2.put("classid", "1");

        HashMap<String, Object> mapItem3 = new HashMap<String, Object>();
        mapItem3.put("itemImage", R.drawable.shipin3);
        mapItem3.put("itemText", "小餐饮店");
        mapItem3.put("classname", "食品经营");
        mapItem3.put("itemid", "3");
        mapItem3.put("classid", "1");

        HashMap<String, Object> mapItem4 = new HashMap<String, Object>();
        mapItem4.put("itemImage", R.drawable.shipin4);
        mapItem4.put("itemText", "中等以上餐馆");
        mapItem4.put("classname", "食品经营");
        mapItem4.put("itemid", "4");
        mapItem4.put("classid", "1");

        HashMap<String, Object> mapItem5 = new HashMap<String, Object>();
        mapItem5.put("itemImage", R.drawable.shipin5);
        mapItem5.put("classname", "食品经营");
        mapItem5.put("itemText", "学校食堂");
        mapItem5.put("itemid", "5");
        mapItem5.put("classid", "1");

        HashMap<String, Object> mapItem6 = new HashMap<String, Object>();
        mapItem6.put("itemImage", R.drawable.rc_yaopin);
        mapItem6.put("itemText", "药品批发");
        mapItem6.put("classname", "药械经营");
        mapItem6.put("itemid", "6");
        mapItem6.put("classid", "2");

        HashMap<String, Object> mapItem7 = new HashMap<String, Object>();
        mapItem7.put("itemImage", R.drawable.rc_yiliaojingying);
        mapItem7.put("itemText", "药品零售");
        mapItem7.put("classname", "药械经营");
        mapItem7.put("itemid", "7");
        mapItem7.put("classid", "2");

        // The variable name and the id differ: mapItem10 carries itemid "10", while several others
        // below carry ids unrelated to their variable number. The listeners go by the itemid
        // string alone.
        HashMap<String, Object> mapItem10 = new HashMap<String, Object>();
        mapItem10.put("itemImage", R.drawable.rc_xiaowai);
        mapItem10.put("itemText", "校外托管");
        mapItem10.put("classname", "食品经营");
        mapItem10.put("itemid", "10");
        mapItem10.put("classid", "1");

        // mapItem11 carries itemid "8". A tap on it in grid 2 therefore runs case 8 and opens
        // RichangjianchaUnitInfoActivity.
        HashMap<String, Object> mapItem11 = new HashMap<String, Object>();
        mapItem11.put("itemImage", R.drawable.yiliao3);
        mapItem11.put("itemText", "医疗器械\n经营");
        mapItem11.put("classname", "药械经营");
        mapItem11.put("itemid", "8");
        mapItem11.put("classid", "2");

        HashMap<String, Object> mapItem12 = new HashMap<String, Object>();
        mapItem12.put("itemImage", R.drawable.rc_shipinxiaoshou);
        mapItem12.put("itemText", "食品销售");
        mapItem12.put("classname", "食品销售");
        mapItem12.put("itemid", "12");
        mapItem12.put("classid", "2");

        HashMap<String, Object> mapItem13 = new HashMap<String, Object>();
        mapItem13.put("itemImage", R.drawable.rc_canyin);
        mapItem13.put("itemText", "餐饮服务");
        mapItem13.put("classname", "餐饮服务");
        mapItem13.put("itemid", "13");
        mapItem13.put("classid", "2");

        HashMap<String, Object> mapItem14 = new HashMap<String, Object>();
        mapItem14.put("itemImage", R.drawable.rc_shipinshengchan);
        mapItem14.put("itemText", "食品生产\n经营");
        mapItem14.put("classname", "食品生产");
        mapItem14.put("itemid", "14");
        mapItem14.put("classid", "2");

        // mapItem100 carries itemid "31" and is placed in grid 2, where case 31 opens
        // Baojianshipin_one_Activity. mapItem31 also uses "31" but sits in grid 4, whose listener
        // sends it to a different screen.
        HashMap<String, Object> mapItem100 = new HashMap<String, Object>();
        mapItem100.put("itemImage", R.drawable.rc_shipinshengchan);
        mapItem100.put("itemText", "保健食品\n生产");
        mapItem100.put("classname", "保健食品\n生产");
        mapItem100.put("itemid", "31");
        mapItem100.put("classid", "2");

        HashMap<String, Object> mapItem110 = new HashMap<String, Object>();
        mapItem110.put("itemImage", R.drawable.rc_shipinshengchan);
        mapItem110.put("itemText", "化妆品生\n产");
        mapItem110.put("classname", "化妆品生\n产");
        mapItem110.put("itemid", "32");
        mapItem110.put("classid", "2");

        // mapItem15 carries itemid "9", which grid 3 handles in case 9.
        HashMap<String, Object> mapItem15 = new HashMap<String, Object>();
        mapItem15.put("itemImage", R.drawable.rc_dianti);
        mapItem15.put("itemText", "电梯使用\n单位");
        mapItem15.put("classname", "特种设备");
        mapItem15.put("itemid", "9");
        mapItem15.put("classid", "3");

        HashMap<String, Object> mapItem16 = new HashMap<String, Object>();
        mapItem16.put("itemImage", R.drawable.rc_shengchandanwei);
        mapItem16.put("itemText", "特种设备\n生产单位");
        mapItem16.put("classname", "特种设备");
        mapItem16.put("itemid", "16");
        mapItem16.put("classid", "3");

        HashMap<String, Object> mapItem17 = new HashMap<String, Object>();
        mapItem17.put("itemImage", R.drawable.rc_yalirongqi);
        mapItem17.put("itemText", "压力容器");
        mapItem17.put("classname", "特种设备");
        mapItem17.put("itemid", "17");
        mapItem17.put("classid", "3");

        HashMap<String, Object> mapItem18 = new HashMap<String, Object>();
        mapItem18.put("itemImage", R.drawable.rc_yaliguandao);
        mapItem18.put("itemText", "压力管道");
        mapItem18.put("classname", "特种设备");
        mapItem18.put("itemid", "18");
        mapItem18.put("classid", "3");

        HashMap<String, Object> mapItem19 = new HashMap<String, Object>();
        mapItem19.put("itemImage", R.drawable.rc_qiping);
        mapItem19.put("itemText", "气瓶");
        mapItem19.put("classname", "特种设备");
        mapItem19.put("itemid", "19");
        mapItem19.put("classid", "3");

        HashMap<String, Object> mapItem20 = new HashMap<String, Object>();
        mapItem20.put("itemImage", R.drawable.rc_qizhongjiqi);
        mapItem20.put("itemText", "起重机械");
        mapItem20.put("classname", "特种设备");
        mapItem20.put("itemid", "20");
        mapItem20.put("classid", "3");

        HashMap<String, Object> mapItem21 = new HashMap<String, Object>();
        mapItem21.put("itemImage", R.drawable.rc_guolu);
        mapItem21.put("itemText", "锅炉");
        mapItem21.put("classname", "特种设备");
        mapItem21.put("itemid", "21");
        mapItem21.put("classid", "3");

        HashMap<String, Object> mapItem22 = new HashMap<String, Object>();
        mapItem22.put("itemImage", R.drawable.rc_zhuanyongcheliang);
        mapItem22.put("itemText", "场(厂)内\n专用车辆");
        mapItem22.put("classname", "特种设备");
        mapItem22.put("itemid", "22");
        mapItem22.put("classid", "3");

        HashMap<String, Object> mapItem23 = new HashMap<String, Object>();
        mapItem23.put("itemImage", R.drawable.rc_putongzhiji);
        mapItem23.put("itemText", "药品生产\n普通制剂");
        mapItem23.put("classname", "药械经营");
        mapItem23.put("itemid", "23");
        mapItem23.put("classid", "3");

        HashMap<String, Object> mapItem24 = new HashMap<String, Object>();
        mapItem24.put("itemImage", R.drawable.rc_zhongyao);
        mapItem24.put("itemText", "药品生产\n中药饮片");
        mapItem24.put("classname", "药械经营");
        mapItem24.put("itemid", "24");
        mapItem24.put("classid", "3");

        HashMap<String, Object> mapItem25 = new HashMap<String, Object>();
        mapItem25.put("itemImage", R.drawable.rc_yiliaojigou);
        mapItem25.put("itemText", "医疗机构\n日常监督");
        mapItem25.put("classname", "药械经营");
        mapItem25.put("itemid", "25");
        mapItem25.put("classid", "3");

        HashMap<String, Object> mapItem26 = new HashMap<String, Object>();
        mapItem26.put("itemImage", R.drawable.rc_yiliaoqixie);
        mapItem26.put("itemText", "医疗器械\n生产企业");
        mapItem26.put("classname", "药械经营");
        mapItem26.put("itemid", "26");
        mapItem26.put("classid", "3");

        HashMap<String, Object> mapItem27 = new HashMap<String, Object>();
        mapItem27.put("itemImage", R.drawable.rc_beianshengchan);
        mapItem27.put("itemText", "备案企业\n标准监督");
        mapItem27.put("classname", "特种设备");
        mapItem27.put("itemid", "27");
        mapItem27.put("classid", "3");

        HashMap<String, Object> mapItem28 = new HashMap<String, Object>();
        mapItem28.put("itemImage", R.drawable.rc_jiancejigou);
        mapItem28.put("itemText", "资质认定\n检验检测");
        mapItem28.put("classname", "特种设备");
        mapItem28.put("itemid", "28");
        mapItem28.put("classid", "3");

        HashMap<String, Object> mapItem29 = new HashMap<String, Object>();
        mapItem29.put("itemImage", R.drawable.rc_gongyechanpin);
        mapItem29.put("itemText", "工业产品\n检查");
        mapItem29.put("classname", "特种设备");
        mapItem29.put("itemid", "29");
        mapItem29.put("classid", "3");

        HashMap<String, Object> mapItem30 = new HashMap<String, Object>();
        mapItem30.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem30.put("itemText", "强检计量\n器具检查");
        mapItem30.put("classname", "特种设备");
        mapItem30.put("itemid", "30");
        mapItem30.put("classid", "3");

        HashMap<String, Object> mapItem31 = new HashMap<String, Object>();
        mapItem31.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem31.put("itemText", "二次供水");
        mapItem31.put("classname", "二次供水");
        mapItem31.put("itemid", "31");
        mapItem31.put("classid", "4");

        // mapItem32's tile text differs from its classname. The tile shows itemText, while the
        // started screen receives classname in its extra.
        HashMap<String, Object> mapItem32 = new HashMap<String, Object>();
        mapItem32.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem32.put("itemText", "自定义表单");
        mapItem32.put("classname", "公共场所\n消毒产品经营");
        mapItem32.put("itemid", "32");
        mapItem32.put("classid", "4");

        HashMap<String, Object> mapItem33 = new HashMap<String, Object>();
        mapItem33.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem33.put("itemText", "集中式供\n水");
        mapItem33.put("classname", "集中式供\n水");
        mapItem33.put("itemid", "33");
        mapItem33.put("classid", "4");

        HashMap<String, Object> mapItem34 = new HashMap<String, Object>();
        mapItem34.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem34.put("itemText", "学校卫生\n监督");
        mapItem34.put("classname", "学校卫生\n监督");
        mapItem34.put("itemid", "34");
        mapItem34.put("classid", "4");

        HashMap<String, Object> mapItem35 = new HashMap<String, Object>();
        mapItem35.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem35.put("itemText", "幼儿园卫\n生监督");
        mapItem35.put("classname", "幼儿园卫\n生监督");
        mapItem35.put("itemid", "35");
        mapItem35.put("classid", "4");

        // mapItem36, mapItem37 and mapItem38 carry ids 38, 39 and 40. They are added to both
        // ToolsItems1 and ToolsItems4, so the same map objects back tiles in two grids.
        HashMap<String, Object> mapItem36 = new HashMap<String, Object>();
        mapItem36.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem36.put("itemText", "食品小摊\n点");
        mapItem36.put("classname", "食品小摊\n点");
        mapItem36.put("itemid", "38");
        mapItem36.put("classid", "4");

        HashMap<String, Object> mapItem37 = new HashMap<String, Object>();
        mapItem37.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem37.put("itemText", "食品小作\n坊");
        mapItem37.put("classname", "食品小作\n坊");
        mapItem37.put("itemid", "39");
        mapItem37.put("classid", "4");

        HashMap<String, Object> mapItem38 = new HashMap<String, Object>();
        mapItem38.put("itemImage", R.drawable.rc_qiangjianjiliangqi);
        mapItem38.put("itemText", "小餐饮");
        mapItem38.put("classname", "小餐饮");
        mapItem38.put("itemid", "40");
        mapItem38.put("classid", "4");

        // Grid 1 order, by position: 0 = itemid 12, 1 = 13, 2 = 14, 3 = 10, 4 = 38, 5 = 39, 6 =
        // 40. Worked example: a tap at position 3 reads mapItem10, parses 10, and opens
        // RichangjianchaUnitInfoActivity.
        ToolsItems1.add(mapItem12);
        ToolsItems1.add(mapItem13);
        ToolsItems1.add(mapItem14);

        ToolsItems1.add(mapItem10);
        ToolsItems1.add(mapItem36);
        ToolsItems1.add(mapItem37);
        ToolsItems1.add(mapItem38);
        // Grid 2 order, by position: 0 = 6, 1 = 7, 2 = 8, 3 = 23, 4 = 24, 5 = 25, 6 = 26, 7 = 31,
        // 8 = 32. Inserting a tile here shifts every later position, but routing still follows
        // each map's own itemid.
        ToolsItems2.add(mapItem6);
        ToolsItems2.add(mapItem7);
        ToolsItems2.add(mapItem11);

        ToolsItems2.add(mapItem23);
        ToolsItems2.add(mapItem24);
        ToolsItems2.add(mapItem25);
        ToolsItems2.add(mapItem26);
        ToolsItems2.add(mapItem100);
        ToolsItems2.add(mapItem110);
        // Grid 3 holds twelve tiles: ids 9 and 16 to 22, then 27 to 30. Every one of these ids has
        // its own case in gridlistener3.
        ToolsItems3.add(mapItem15);
        ToolsItems3.add(mapItem16);
        ToolsItems3.add(mapItem17);
        ToolsItems3.add(mapItem18);
        ToolsItems3.add(mapItem19);
        ToolsItems3.add(mapItem20);
        ToolsItems3.add(mapItem21);
        ToolsItems3.add(mapItem22);

        ToolsItems3.add(mapItem27);
        ToolsItems3.add(mapItem28);
        ToolsItems3.add(mapItem29);
        ToolsItems3.add(mapItem30);

        // Grid 4 reuses the three maps from grid 1 (ids 38 to 40). A tap on the same tile opens
        // Ercigongshui_one_Activity from grid 1 but the dedicated screens from grid 4, because
        // each grid has its own listener.
        ToolsItems4.add(mapItem31);
        ToolsItems4.add(mapItem32);
        ToolsItems4.add(mapItem33);
        ToolsItems4.add(mapItem34);
        ToolsItems4.add(mapItem35);
        ToolsItems4.add(mapItem36);
        ToolsItems4.add(mapItem37);
        ToolsItems4.add(mapItem38);


        // The adapters were built over these same list objects while the lists were still empty.
        // Notifying is what makes the grids draw the tiles added above.
        saItem1.notifyDataSetChanged();
        saItem2.notifyDataSetChanged();
        saItem3.notifyDataSetChanged();
        saItem4.notifyDataSetChanged();
    }
    /**
     * Binds the four GridViews, creates their lists and adapters, and installs one click listener
     * per grid. Each listener reads the tapped map from its own list by position, parses itemid,
     * and starts the matching screen.
     */
    private void prepareGridView() {

        myGridView1 = (GridView) findViewById(R.id.gridView_taskmoni);
        myGridView2 = (GridView) findViewById(R.id.gridView_yiliao);
        myGridView3 = (GridView) findViewById(R.id.gridView_dianti);
        myGridView4 = (GridView) findViewById(R.id.gridView_jianchayetai);
        // The lists are created here rather than in prepareToolsDatas, so each adapter can hold
        // the same list object that is filled later.
        ToolsItems1 = new ArrayList<HashMap<String, Object>>();
        ToolsItems2 = new ArrayList<HashMap<String, Object>>();
        ToolsItems3 = new ArrayList<HashMap<String, Object>>();
        ToolsItems4 = new ArrayList<HashMap<String, Object>>();
        // The key array and id array are matched by index: itemImage goes to Tools_Item_Image and
        // itemText goes to Tools_Item_Text. All four adapters share one item layout.
        saItem1 = new HomePageGridViewAdapter(this, ToolsItems1,
                R.layout.richangpage_grid_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.Tools_Item_Image,
                R.id.Tools_Item_Text});

        saItem2 = new HomePageGridViewAdapter(this, ToolsItems2,
                R.layout.richangpage_grid_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.Tools_Item_Image,
                R.id.Tools_Item_Text});

        saItem3 = new HomePageGridViewAdapter(this, ToolsItems3,
                R.layout.richangpage_grid_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.Tools_Item_Image,
                R.id.Tools_Item_Text});

        saItem4 = new HomePageGridViewAdapter(this, ToolsItems4,
                R.layout.richangpage_grid_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.Tools_Item_Image,
                R.id.Tools_Item_Text});

        myGridView1.setAdapter(saItem1);
        myGridView2.setAdapter(saItem2);
        myGridView3.setAdapter(saItem3);
        myGridView4.setAdapter(saItem4);

        // Routes grid 1 taps. The tapped position indexes ToolsItems1, so the list order must
        // match what the grid shows. An itemid with no case does nothing.
        AdapterView.OnItemClickListener gridlistener1 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                HashMap<String, Object> itemHashMap = ToolsItems1.get(arg2);
                // Integer.valueOf throws NumberFormatException for a non-numeric itemid, so every
                // map's itemid must be a plain integer string. The Integer is then unboxed for the
                // switch.
                Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
                switch (id){
                    // yblsqIntent and bundle are declared in this first case and only reassigned
                    // in later ones, because all cases share one switch scope. Removing or
                    // reordering this case means moving the declarations.
                    case 10:
                        // Worked example: a tap at position 3 reads mapItem10 and lands here. The
                        // screen gets the title, classname "食品经营", itemid "10", an empty checktype
                        // and the company bundle.
                        Intent yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "校外托管");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        yblsqIntent.putExtra("checktype", "");
                        Bundle bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 12:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Shipinxiaoshou_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "食品销售");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        yblsqIntent.putExtra("checktype", "");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 13:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                CanYinFuWu_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "餐饮服务");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        yblsqIntent.putExtra("checktype", "");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 14:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                ShiPinShengChan_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "食品生产");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        yblsqIntent.putExtra("checktype", "");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    // Cases 38 to 40 in this grid all open Ercigongshui_one_Activity, differing
                    // only in the title. Unlike cases 10 to 14, they send no checktype extra.
                    case 38://食品小摊点
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Ercigongshui_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "食品小摊点");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 39://食品小作坊
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Ercigongshui_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "食品小作坊");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 40://小餐饮
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Ercigongshui_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "小餐饮");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                }
            }
        };
        // Routes grid 2 taps the same way, using ToolsItems2. Worked example: position 2 reads
        // mapItem11, parses "8", and runs case 8.
        AdapterView.OnItemClickListener gridlistener2 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                HashMap<String, Object> itemHashMap = ToolsItems2.get(arg2);
                Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
                switch (id){
                    // This first case declares yblsqIntent and bundle for the whole switch, just
                    // as in grid 1. None of the grid 2 cases send checktype.
                    case 6:
                        Intent yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "药品批发");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        Bundle bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 7:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "药品零售");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 8:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "医疗器械经营");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 11:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                MainZZZT.class);
                        yblsqIntent.putExtra("cntitle", "医疗器械经营质量检查");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 23:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                PuTongZhiJi_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "普通制剂");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 24:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Zhongyaoyinpian_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "中药饮片");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 25:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RiChangJianDuMedical_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "医疗机构\n日常监督");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 26:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                QiXieShengChanQiYe_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "医疗器械\n生产企业");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    // Reached from mapItem100 at position 7, whose itemid is "31".
                    case 31:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Baojianshipin_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "保健食品");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    // Reached from mapItem110, whose itemid is "32". The same id in grid 4 goes to
                    // WorkReportDayinMainActivity instead, because each grid has its own switch.
                    case 32:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                Huazhuangpin_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "化妆品");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                }
            }
        };
        // Routes grid 3 taps using ToolsItems3. Ids 9 and 16 to 22 all open
        // RichangjianchaUnitInfoActivity and differ only in the title extra.
        AdapterView.OnItemClickListener gridlistener3 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {

                HashMap<String, Object> itemHashMap = ToolsItems3.get(arg2);
                Integer id = Integer.valueOf(itemHashMap.get("itemid").toString());
                switch (id){
                    case 9:
                        Intent yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "电梯使用单位");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        Bundle bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 16:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "特种设备\n生产单位");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 17:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "压力容器");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 18:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "压力管道");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 19:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "气瓶");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 20:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "起重机械");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 21:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "锅炉");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    case 22:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                RichangjianchaUnitInfoActivity.class);
                        yblsqIntent.putExtra("cntitle", "专用机动车辆");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    // Worked example: position 8 reads mapItem27 and lands here, opening
                    // CompanyProduct_one_Activity with the company bundle.
                    case 27:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                CompanyProduct_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "备案企业\n产品监督");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                    // Cases 28 and 29 attach no company bundle, so those screens receive only
                    // their string extras.
                    case 28:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                JianYanJianCe_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "资质认定\n检验检测");
                        yblsqIntent.putExtra("classname", itemHashMap.get("itemid").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        startActivity(yblsqIntent);
                        break;
                    case 29:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                GongYeChanPin_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "工业产品\n检查");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        startActivity(yblsqIntent);
                        break;
                    case 30:
                        yblsqIntent = new Intent(RichangjianchaActivity2.this,
                                CalculateMachineCheck_one_Activity.class);
                        yblsqIntent.putExtra("cntitle", "强检计量器具检查");
                        yblsqIntent.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent.putExtra("itemid", itemHashMap.get("itemid").toString());
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent.putExtras(bundle);
                        startActivity(yblsqIntent);
                        break;
                }
            }
        };
        // Routes grid 4 taps using ToolsItems4. Here the id is unboxed straight into an int, which
        // the switch then uses.
        AdapterView.OnItemClickListener gridlistener4 = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                HashMap<String, Object> itemHashMap = ToolsItems4.get(arg2);
                int id = Integer.valueOf(itemHashMap.get("itemid").toString());
                switch (id){
                    case 31:
                        Intent yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Ercigongshui_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "二次供水");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        // Every case in this grid sends the fixed itemid "12" rather than the
                        // tile's own id. The tile's id only chooses the branch.
                        yblsqIntent4.putExtra("itemid", "12");
                        Bundle bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 32:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                WorkReportDayinMainActivity.class);
                        yblsqIntent4.putExtra("cntitle", "公共场所消毒产品经营");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        // Two more fixed string extras, "task_id" and "ID", are sent only for this
                        // tile.
                        yblsqIntent4.putExtra("task_id","6804");
                        yblsqIntent4.putExtra("ID","485");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 33:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Jizhongshigongshui_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "集中式供水");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 34:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Xuexiaoweisheng_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "学校卫生监督");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 35:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Youeryuanweisheng_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "幼儿园卫生监督");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 38:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Shipinxiaotandian_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "食品小摊点");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 39:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Shipinxiaozuofang_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "食品小作坊");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                    case 40:
                        yblsqIntent4 = new Intent(RichangjianchaActivity2.this,
                                Xiaocanyin_one_Activity.class);
                        yblsqIntent4.putExtra("cntitle", "小餐饮");
                        yblsqIntent4.putExtra("classname", itemHashMap.get("classname").toString());
                        yblsqIntent4.putExtra("itemid", "12");
                        bundle = new Bundle();//数据
                        bundle.putSerializable("company", qiyedata);
                        yblsqIntent4.putExtras(bundle);
                        startActivity(yblsqIntent4);
                        break;
                }
            }
        };

        // Listeners are attached after the adapters. A tap reaches a listener only when its list
        // already holds that position, which is the case once prepareToolsDatas has run.
        myGridView1.setOnItemClickListener(gridlistener1);
        myGridView2.setOnItemClickListener(gridlistener2);
        myGridView3.setOnItemClickListener(gridlistener3);
        myGridView4.setOnItemClickListener(gridlistener4);

    }
    @Override
    protected void onResume()
    {
        // Const.qiyedatas is set to null each time this screen comes to the foreground, including
        // the first start and every return from a screen it opened.
        Const.qiyedatas=null;
        super.onResume();
    }

    private void initPopuWindow1(View parent) {
    }
    private void initPopuWindow_diantiselect(View parent) {
    }

}
