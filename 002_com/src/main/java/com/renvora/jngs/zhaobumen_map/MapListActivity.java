/*
 * Shows a tappable list of area records and either opens a nested list of the same screen or a map
 * screen for the tapped record. onCreate reads the title and the "aid" extra, binds an adapter to
 * the shared arrList, and then calls getmaplistData, which passes the current aid and
 * datamaplistHandler to a getmaplistItems request. When a result message arrives, the handler
 * empties arrList, refills it from the message, and tells the adapter to redraw. Tapping an entry
 * whose aid is "0" starts a new copy of this screen keyed by that entry's id. Tapping any other
 * entry packs its location fields into a singlelocationData and starts MapActivity_main. Two local
 * builder methods create fixed records in memory instead of loading them.
 */
package com.renvora.jngs.zhaobumen_map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.renvora.plat.map_daohang.MapActivity_main;
import com.renvora.plat.map_daohang.singlelocationData;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * Screen that lists one level of area records; each nested level runs as a separate instance of
 * this activity on the back stack, keyed by its own aid.
 */
public class MapListActivity extends AbstractCwdtActivity {
    /**
     * Backing list for the ListView; the adapter, the click listener and the handler all work on
     * this same object, so it is changed in place and never reassigned after onCreate.
     */
    private ArrayList<single_area_data> arrList;
    /**
     * Receives the records built by getDataFromLocalSecond; each record's aid holds the id of a
     * group record, which links it to that group.
     */
    private ArrayList<single_area_data> arrFenjuList;
    private ArrayList<single_area_data> arrFenjuList_Screening;
    private ListView listNews;
    private MapListAdapter maplistadapter;
    /**
     * Set to true by the handler on every result message, whether the fetch succeeded or failed.
     */
    private boolean shuaxin = false;
    /**
     * Parent id used to ask for list entries; "0" is the default when no "aid" extra is given, and
     * the click listener overwrites it with the tapped group's id.
     */
    private String aid = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
        setContentView(R.layout.secondactivity1);

        // Called before SetAppTitle, presumably so the title view exists before the title is
        // written.
        PrepareComponents();
        // When both extras are present, "apptitle" wins because it is applied second; the click
        // listener below passes the tapped entry's name under "apptitle".
        if (getIntent().getStringExtra("cntitle") != null) {
            SetAppTitle(getIntent().getStringExtra("cntitle"));
        }
        String strTitle = getIntent().getStringExtra("apptitle");
        if (strTitle != null) {
            SetAppTitle(strTitle);
        }

        // getStringExtra returns null when the extra is missing, so the fallback keeps aid as "0",
        // the same value the click listener treats as marking a group entry.
        try {
            aid = getIntent().getStringExtra("aid");
            if (aid == null) {
                aid = "0";
            }

        } catch (Exception ex) {
        }

        // Created before the adapter because the adapter is given this same list object; the
        // handler later fills it and calls notifyDataSetChanged.
        arrList = new ArrayList<single_area_data>();
        // 设置消息列表适应器
        listNews = (ListView) findViewById(R.id.listViewnotify);

        maplistadapter = new MapListAdapter(this, arrList);
        listNews.setAdapter(maplistadapter);
        // 添加列表响应事件
        listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // arg2 is the row position, and it indexes arrList directly because the adapter was
            // built on that list.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                try {
                    single_area_data sfData = arrList.get(arg2);

                    // A record with aid "0" is a group: for example, a tap on an entry with id "4"
                    // opens a new list screen with aid "4" and that entry's name as its title. If
                    // aid is null, equals throws, and the catch below ignores the tap.
                    if (sfData.aid.equals("0")) {
                        Intent myIntent = new Intent(MapListActivity.this, MapListActivity.class);

                        // Also changes this activity's own aid field, so any later getmaplistData
                        // call on this screen would use the tapped group's id instead of the one
                        // it was opened with.
                        aid = sfData.id;

                        myIntent.putExtra("aid", aid);
                        myIntent.putExtra("apptitle", sfData.areaname);

                        startActivity(myIntent);
                    } else {

                        // A leaf record: the latitude, longitude, name, address, contact and
                        // remark strings are copied unchanged into the map screen's data object;
                        // contactus becomes phone.
                        singlelocationData sldata = new singlelocationData();
                        sldata.lat = sfData.lat;
                        sldata.lng = sfData.lng;
                        sldata.name = sfData.areaname;
                        sldata.address = sfData.address;
                        sldata.phone = sfData.contactus;
                        sldata.remark = sfData.remark;

                        Intent myIntent = new Intent(MapListActivity.this, MapActivity_main.class);
                        Bundle bundle = new Bundle();
                        // putSerializable takes a Serializable, so singlelocationData must
                        // implement it for this line to compile; the map screen reads it back
                        // under the key "data".
                        bundle.putSerializable("data", sldata);
                        myIntent.putExtras(bundle);

                        startActivity(myIntent);
                    }
                } catch (Exception ex) {
                }
            }
        });

        // Runs last, so the adapter and the handler exist before any result can come back.
        getmaplistData(); // 获取地图列表数据
    }

    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that builds the activity (the main thread). That lets handleMessage change the list and the
     * adapter directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler datamaplistHandler = new Handler() { // 添加一个handle,用于接收地图列表数据
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // The flag is set before the outcome is known, so it records only that a response came
            // in.
            shuaxin = true; // 设置刷新标志

            // The list is cleared before the result code is checked, so any failure leaves the
            // screen empty instead of showing old rows.
            arrList.clear(); // 清空列表
            // what 0 means success with an ArrayList of records in obj; any other value is handled
            // as an error.
            switch (msg.what) { // 获取消息
                case 0: // 获取成功
                    try {
                        // An unchecked cast: if obj is not a list, the cast throws; if obj is
                        // null, addAll throws. Both cases fall into the catch, which shows an
                        // empty list and an error toast.
                        ArrayList<single_area_data> _newbieList = (ArrayList<single_area_data>) msg.obj;
                        arrList.addAll(_newbieList);
                        maplistadapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        // The adapter is still notified here so the cleared list is drawn, not the
                        // stale rows.
                        maplistadapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "数据获取出错！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Every non-zero message code ends up here: the empty list is redrawn and the same
                // error toast is shown.
                default:
                    maplistadapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "数据获取出错！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Adds fifteen fixed records with ids "1" to "15" to arrList, without notifying the adapter.
     * Each record has aid "1", so the click listener sends a tap on any of them to the map branch
     * rather than to a sub-list, and none of them sets latitude or longitude.
     */
    private void getDataFromLocalFirst() {
        single_area_data subSad1 = new single_area_data();
        subSad1.id = "1";
        subSad1.aid = "1";
        subSad1.areaname = "济宁市地方税务局直属征收分局";
        arrList.add(subSad1);
        single_area_data subSad2 = new single_area_data();
        subSad2.id = "2";
        subSad2.aid = "1";
        subSad2.areaname = "济宁市地方税务局高新技术产业开发区分局";
        arrList.add(subSad2);
        single_area_data subSad3 = new single_area_data();
        subSad3.id = "3";
        subSad3.aid = "1";
        subSad3.areaname = "北湖分局";
        arrList.add(subSad3);
        single_area_data subSad4 = new single_area_data();
        subSad4.id = "4";
        subSad4.aid = "1";
        subSad4.areaname = "济宁市地方税务局市中分局";
        arrList.add(subSad4);
        single_area_data subSad5 = new single_area_data();
        subSad5.id = "5";
        subSad5.aid = "1";
        subSad5.areaname = "济宁市地方税务局任城分局";
        arrList.add(subSad5);
        single_area_data subSad6 = new single_area_data();
        subSad6.id = "6";
        subSad6.aid = "1";
        subSad6.areaname = "兖州市地方税务局";
        arrList.add(subSad6);
        single_area_data subSad7 = new single_area_data();
        subSad7.id = "7";
        subSad7.aid = "1";
        subSad7.areaname = "曲阜市地方税务局";
        arrList.add(subSad7);
        single_area_data subSad8 = new single_area_data();
        subSad8.id = "8";
        subSad8.aid = "1";
        subSad8.areaname = "泗水县地方税务局";
        arrList.add(subSad8);
        single_area_data subSad9 = new single_area_data();
        subSad9.id = "9";
        subSad9.aid = "1";
        subSad9.areaname = "邹城市地方税务局";
        arrList.add(subSad9);
        single_area_data subSad10 = new single_area_data();
        subSad10.id = "10";
        subSad10.aid = "1";
        subSad10.areaname = "微山县地方税务局";
        arrList.add(subSad10);
        single_area_data subSad11 = new single_area_data();
        subSad11.id = "11";
        subSad11.aid = "1";
        subSad11.areaname = "鱼台县地方税务局";
        arrList.add(subSad11);
        single_area_data subSad12 = new single_area_data();
        subSad12.id = "12";
        subSad12.aid = "1";
        subSad12.areaname = "金乡县地方税务局";
        arrList.add(subSad12);
        single_area_data subSad13 = new single_area_data();
        subSad13.id = "13";
        subSad13.aid = "1";
        subSad13.areaname = "嘉祥县地方税务局";
        arrList.add(subSad13);
        single_area_data subSad14 = new single_area_data();
        subSad14.id = "14";
        subSad14.aid = "1";
        subSad14.areaname = "汶上县地方税务局";
        arrList.add(subSad14);
        single_area_data subSad15 = new single_area_data();
        subSad15.id = "15";
        subSad15.aid = "1";
        subSad15.areaname = "梁山县地方税务局";
        arrList.add(subSad15);
    }

    /**
     * Adds 43 fixed location records to arrFenjuList; it never touches arrList, so the list view
     * does not show them. Each record's aid is one of the ids "1" to "15" built by
     * getDataFromLocalFirst. For example, aid "4" groups three records and aid "9" groups eight,
     * so filtering this list by aid gives the points for one group.
     */
    private void getDataFromLocalSecond() {
        single_area_data subSad1 = new single_area_data();
        subSad1.address = "济宁市环城西路18号";
        subSad1.areaname = "直属征收分局契税窗口";
        subSad1.contactus = "3620686";
        // Latitude and longitude are kept as decimal strings and passed to the map screen as they
        // are, without parsing.
        subSad1.lat = "35.4277430000";
        subSad1.lng = "116.5809810000";
        subSad1.aid = "1";
        arrFenjuList.add(subSad1);
        single_area_data subSad2 = new single_area_data();
        subSad2.address = "济宁市吴泰闸路75号";
        subSad2.areaname = "济宁市行政审批中心窗口";
        subSad2.contactus = "2363920";
        subSad2.lat = "35.4314690000";
        subSad2.lng = "116.6304280000";
        subSad2.aid = "1";
        arrFenjuList.add(subSad2);
        single_area_data subSad3 = new single_area_data();
        subSad3.address = "济宁市吴泰闸路116号";
        subSad3.areaname = "开发区分局办税服务厅";
        subSad3.contactus = "2366771";
        subSad3.lat = "35.4310150000";
        subSad3.lng = "116.6264260000";
        subSad3.aid = "2";
        arrFenjuList.add(subSad3);
        single_area_data subSad4 = new single_area_data();
        subSad4.address = "济宁市荷花路山东理工职业学院内";
        subSad4.areaname = "济宁市地方税务局北湖分局办税服务厅";
        subSad4.contactus = "2292234";
        subSad4.lat = "35.3605270000";
        subSad4.lng = "116.5860120000";
        subSad4.aid = "3";
        arrFenjuList.add(subSad4);
        single_area_data subSad5 = new single_area_data();
        subSad5.address = "济宁市太白东路太白东路26号，齐鑫花园北门东邻";
        subSad5.areaname = "市中分局办税服务厅";
        subSad5.contactus = "2381622";
        subSad5.lat = "35.4132200000";
        subSad5.lng = "116.6206500000";
        subSad5.aid = "4";
        arrFenjuList.add(subSad5);
        single_area_data subSad6 = new single_area_data();
        subSad6.address = "唐口镇政府南邻  G105东侧";
        subSad6.areaname = "唐口办税服务点";
        subSad6.contactus = "2514407";
        subSad6.lat = "35.3214080000";
        subSad6.lng = "116.5023070000";
        subSad6.aid = "4";
        arrFenjuList.add(subSad6);
        single_area_data subSad7 = new single_area_data();
        subSad7.address = "安居街道车站西路 济宁经济开发区管委会院内";
        subSad7.areaname = "安居办税服务点";
        subSad7.contactus = "2576605";
        subSad7.lat = "35.3810160000";
        subSad7.lng = "116.5380950000";
        subSad7.aid = "4";
        arrFenjuList.add(subSad7);
        single_area_data subSad8 = new single_area_data();
        subSad8.address = "济宁市任城区琵琶山北路188号";
        subSad8.areaname = "任城分局办税服务厅";
        subSad8.contactus = "2353914";
        subSad8.lat = "35.4338090000";
        subSad8.lng = "116.6140950000";
        subSad8.aid = "5";
        arrFenjuList.add(subSad8);
        single_area_data subSad9 = new single_area_data();
        subSad9.address = "任城区南张镇济梁路南张村南张中心税务所";
        subSad9.areaname = "南张办税服务点";
        subSad9.contactus = "2113966";
        subSad9.lat = "35.4666670000";
        subSad9.lng = "116.5217580000";
        subSad9.aid = "5";
        arrFenjuList.add(subSad9);
        single_area_data subSad10 = new single_area_data();
        subSad10.address = "任城区李营镇济阳路李营村李营中心税务所";
        subSad10.areaname = "李营办税服务点";
        subSad10.contactus = "2351033";
        subSad10.lat = "35.4614270000";
        subSad10.lng = "116.6078910000";
        subSad10.aid = "5";
        arrFenjuList.add(subSad10);
        single_area_data subSad11 = new single_area_data();
        subSad11.address = "任城区济邹公路路北接庄镇驻地接庄中心税务所";
        subSad11.areaname = "接庄办税服务点";
        subSad11.contactus = "2633399";
        subSad11.lat = "35.3871520000";
        subSad11.lng = "116.7062700000";
        subSad11.aid = "5";
        arrFenjuList.add(subSad11);
        single_area_data subSad12 = new single_area_data();
        subSad12.address = "兖州龙桥路233号";
        subSad12.areaname = "兖州市地方税务局办税服务厅";
        subSad12.contactus = "3484903";
        subSad12.lat = "35.5588340000";
        subSad12.lng = "116.8217720000";
        subSad12.aid = "6";
        arrFenjuList.add(subSad12);
        single_area_data subSad13 = new single_area_data();
        subSad13.address = "曲阜市天华路中段路西";
        subSad13.areaname = "曲阜市地方税务局办税服务厅";
        subSad13.contactus = "4492443";
        subSad13.lat = "35.5870180000";
        subSad13.lng = "116.9911850000";
        subSad13.aid = "7";
        arrFenjuList.add(subSad13);
        single_area_data subSad14 = new single_area_data();
        subSad14.address = "曲阜市书院街道办事处南100米路东";
        subSad14.areaname = "书院办税服务点";
        subSad14.contactus = "4912158";
        subSad14.lat = "35.6241550000";
        subSad14.lng = "117.0097880000";
        subSad14.aid = "7";
        arrFenjuList.add(subSad14);
        single_area_data subSad15 = new single_area_data();
        subSad15.address = "曲阜市王庄镇开发区104国道东";
        subSad15.areaname = "王庄办税服务点";
        subSad15.contactus = "4551138";
        subSad15.lat = "35.6635990000";
        subSad15.lng = "117.0138760000";
        subSad15.aid = "7";
        arrFenjuList.add(subSad15);
        single_area_data subSad16 = new single_area_data();
        subSad16.address = "曲阜市小雪镇工业园";
        subSad16.areaname = "小雪办税服务点";
        subSad16.contactus = "4899265";
        subSad16.lat = "35.5318740000";
        subSad16.lng = "116.9879260000";
        subSad16.aid = "7";
        arrFenjuList.add(subSad16);
        single_area_data subSad17 = new single_area_data();
        subSad17.address = "曲阜市会展路1号";
        subSad17.areaname = "曲阜市行政服务中心办税服务窗口";
        subSad17.contactus = "4890516";
        subSad17.lat = "35.5743360000";
        subSad17.lng = "116.9895170000";
        subSad17.aid = "7";
        arrFenjuList.add(subSad17);
        single_area_data subSad18 = new single_area_data();
        subSad18.address = "曲阜市大成路2号";
        subSad18.areaname = "曲阜市房地产交易中心办税服务窗口";
        subSad18.contactus = "4461188";
        subSad18.lat = "35.5831060000";
        subSad18.lng = "116.9946560000";
        subSad18.aid = "7";
        arrFenjuList.add(subSad18);
        single_area_data subSad19 = new single_area_data();
        subSad19.address = "泗水县中兴路29号";
        subSad19.areaname = "泗水县地方税务局办税服务厅";
        subSad19.contactus = "4255871";
        subSad19.lat = "35.6583720000";
        subSad19.lng = "117.2712530000";
        subSad19.aid = "8";
        arrFenjuList.add(subSad19);
        single_area_data subSad20 = new single_area_data();
        subSad20.address = "泗水县柘沟镇驻地镇政府对过";
        subSad20.areaname = "柘沟办税服务点";
        subSad20.contactus = "13000000000";
        subSad20.lat = "35.7321380000";
        subSad20.lng = "117.1816650000";
        subSad20.aid = "8";
        arrFenjuList.add(subSad20);
        single_area_data subSad21 = new single_area_data();
        subSad21.address = "泗水县苗馆镇驻地327国道路南";
        subSad21.areaname = "苗馆办税服务点";
        subSad21.contactus = "4141073";
        subSad21.lat = "35.6577710000";
        subSad21.lng = "117.4053480000";
        subSad21.aid = "8";
        arrFenjuList.add(subSad21);
        single_area_data subSad22 = new single_area_data();
        subSad22.address = "邹城市峄山路323号";
        subSad22.areaname = "邹城市地方税务局办税服务厅";
        subSad22.contactus = "5197311";
        subSad22.lat = "35.3974360000";
        subSad22.lng = "116.9856120000";
        subSad22.aid = "9";
        arrFenjuList.add(subSad22);
        single_area_data subSad23 = new single_area_data();
        subSad23.address = "邹城市北宿镇大街1159号";
        subSad23.areaname = "北宿办税服务点";
        subSad23.contactus = "5193601";
        subSad23.lat = "35.3659030000";
        subSad23.lng = "116.9059380000";
        subSad23.aid = "9";
        arrFenjuList.add(subSad23);
        single_area_data subSad24 = new single_area_data();
        subSad24.address = "太平办税服务点";
        subSad24.areaname = "邹城市太平工业园区管委会院内";
        subSad24.contactus = "5458869";
        subSad24.lat = "35.3421760000";
        subSad24.lng = "116.8405230000";
        subSad24.aid = "9";
        arrFenjuList.add(subSad24);
        single_area_data subSad25 = new single_area_data();
        subSad25.address = "104国道邹城市峄山镇驻地峄山中心税务所";
        subSad25.areaname = "峄山办税服务点";
        subSad25.contactus = "5675335";
        subSad25.lat = "35.3098770000";
        subSad25.lng = "117.0039780000";
        subSad25.aid = "9";
        arrFenjuList.add(subSad25);
        single_area_data subSad26 = new single_area_data();
        subSad26.address = "邹城市张庄镇驻地张庄中心税务所";
        subSad26.areaname = "张庄办税服务点";
        subSad26.contactus = "5710017";
        subSad26.lat = "35.3742620000";
        subSad26.lng = "117.2523500000";
        subSad26.aid = "9";
        arrFenjuList.add(subSad26);
        single_area_data subSad27 = new single_area_data();
        subSad27.address = "邹城市中心店镇中鲍路966号";
        subSad27.areaname = "中心店办税服务点";
        subSad27.contactus = "5510265";
        subSad27.lat = "35.4385660000";
        subSad27.lng = "116.9230140000";
        subSad27.aid = "9";
        arrFenjuList.add(subSad27);
        single_area_data subSad28 = new single_area_data();
        subSad28.address = "邹城市鲁苑街305号";
        subSad28.areaname = "房管交易所办税服务窗口";
        subSad28.contactus = "5181263";
        subSad28.lat = "35.4163530000";
        subSad28.lng = "116.9812130000";
        subSad28.aid = "9";
        arrFenjuList.add(subSad28);
        single_area_data subSad29 = new single_area_data();
        subSad29.address = "邹城市太平东路";
        subSad29.areaname = "政务中心办税服务窗口";
        subSad29.contactus = "5357906";
        subSad29.lat = "35.4114620000";
        subSad29.lng = "117.0136860000";
        subSad29.aid = "9";
        arrFenjuList.add(subSad29);
        single_area_data subSad30 = new single_area_data();
        subSad30.address = "微山县夏镇新河南街95号";
        subSad30.areaname = "微山县地方税务局办税服务厅";
        subSad30.contactus = "8265732";
        subSad30.lat = "34.806097000";
        subSad30.lng = "117.1359780000";
        subSad30.aid = "10";
        arrFenjuList.add(subSad30);
        single_area_data subSad31 = new single_area_data();
        subSad31.address = "微山县鲁桥镇驻地";
        subSad31.areaname = "鲁桥办税服务点";
        subSad31.contactus = "8681555";
        subSad31.lat = "35.1926260000";
        subSad31.lng = "116.7244010000";
        subSad31.aid = "10";
        arrFenjuList.add(subSad31);
        single_area_data subSad32 = new single_area_data();
        subSad32.address = "微山县欢城镇驻地";
        subSad32.areaname = "欢城办税服务点";
        subSad32.contactus = "8619572";
        subSad32.lat = "34.9048170000";
        subSad32.lng = "117.0930900000";
        subSad32.aid = "10";
        arrFenjuList.add(subSad32);
        single_area_data subSad33 = new single_area_data();
        subSad33.address = "微山县西平乡驻地";
        subSad33.areaname = "西平办税服务点";
        subSad33.contactus = "8331501";
        subSad33.lat = "33.8585940000";
        subSad33.lng = "116.9380910000";
        subSad33.aid = "10";
        arrFenjuList.add(subSad33);
        single_area_data subSad34 = new single_area_data();
        subSad34.address = "微山县韩庄镇驻地";
        subSad34.areaname = "韩庄办税服务点";
        subSad34.contactus = "8515207";
        subSad34.lat = "34.6227670000";
        subSad34.lng = "117.3762990000";
        subSad34.aid = "10";
        arrFenjuList.add(subSad34);
        single_area_data subSad35 = new single_area_data();
        subSad35.address = "鱼台县湖凌一路路326号";
        subSad35.areaname = "鱼台县地方税务局办税服务厅";
        subSad35.contactus = "6211261";
        subSad35.lat = "34.9971560000";
        subSad35.lng = "116.6611350000";
        subSad35.aid = "11";
        arrFenjuList.add(subSad35);
        single_area_data subSad36 = new single_area_data();
        subSad36.address = "金乡县金峰东路156号";
        subSad36.areaname = "金乡县地方税务局办税服务厅";
        subSad36.contactus = "8725633";
        subSad36.lat = "35.0647240000";
        subSad36.lng = "116.3175610000";
        subSad36.aid = "12";
        arrFenjuList.add(subSad36);
        single_area_data subSad37 = new single_area_data();
        subSad37.address = "嘉祥县城区呈祥街113号";
        subSad37.areaname = "嘉祥县地方税务局办税服务厅";
        subSad37.contactus = "6820512";
        subSad37.lat = "35.4314690000";
        subSad37.lng = "116.6304280000";
        subSad37.aid = "13";
        arrFenjuList.add(subSad37);
        single_area_data subSad38 = new single_area_data();
        subSad38.address = "嘉祥县马村镇政府对过路西";
        subSad38.areaname = "马村办税服务点";
        subSad38.contactus = "6446111";
        subSad38.lat = "35.5000410000";
        subSad38.lng = "116.2864050000";
        subSad38.aid = "13";
        arrFenjuList.add(subSad38);
        single_area_data subSad39 = new single_area_data();
        subSad39.address = "嘉祥县疃里镇338线26公里处";
        subSad39.areaname = "疃里办税服务点";
        subSad39.contactus = "6861429";
        subSad39.lat = "35.4265450000";
        subSad39.lng = "116.3987490000";
        subSad39.aid = "13";
        arrFenjuList.add(subSad39);
        single_area_data subSad40 = new single_area_data();
        subSad40.address = "嘉祥县纸坊镇政府北邻";
        subSad40.areaname = "纸坊办税服务点";
        subSad40.contactus = "6604111";
        subSad40.lat = "35.2965110000";
        subSad40.lng = "116.3239200000";
        subSad40.aid = "13";
        arrFenjuList.add(subSad40);
        single_area_data subSad41 = new single_area_data();
        subSad41.address = "汶上县广场路东段";
        subSad41.areaname = "汶上县地方税务局办税服务厅";
        subSad41.contactus = "7234486";
        subSad41.lat = "35.6383390000";
        subSad41.lng = "116.5069460000";
        subSad41.aid = "14";
        arrFenjuList.add(subSad41);
        single_area_data subSad42 = new single_area_data();
        subSad42.address = "汶上县尚书路中段（汶上县房产局交易大厅内）";
        subSad42.areaname = "汶上县房产交易窗口";
        subSad42.contactus = "7237006";
        subSad42.lat = "35.7398800000";
        subSad42.lng = "116.4957690000";
        subSad42.aid = "14";
        arrFenjuList.add(subSad42);
        single_area_data subSad43 = new single_area_data();
        subSad43.address = "梁山县水泊西路31号";
        subSad43.areaname = "梁山县地方税务局办税服务厅";
        subSad43.contactus = "7325423";
        subSad43.lat = "35.8079790000";
        subSad43.lng = "116.1155900000";
        subSad43.aid = "15";
        arrFenjuList.add(subSad43);
    }

    /**
     * 获取地图列表数据
     **/
    @SuppressWarnings("unused")
    protected void getmaplistData() {

        getmaplistItems gwifin = new getmaplistItems();
        // strCurrentPage is not declared in this class, so it is inherited and passed through
        // unchanged.
        gwifin.currentPage = strCurrentPage;
        // The handler and the aid must be set before RunDataAsync starts the work, since the
        // request reads them when it runs and reports back through the handler.
        gwifin.dataHandler = datamaplistHandler;
        gwifin.aid = aid;
        gwifin.RunDataAsync();
    }
}
