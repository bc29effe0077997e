/*
 * Shows one place, passed in the launching Intent's "data" extra, as a marker on a Baidu map,
 * fills text views with its name, address, phone and remark, and offers a phone call, driving
 * navigation or a bus-route screen. onCreate sets up the map first. It then starts the navigation
 * engine, but only if external storage is mounted and the app folder is in place. Next it starts
 * location updates and finally reads the Intent. The location listener keeps the first valid fix
 * in locData, reverse-geocodes it and stops the client, and the geocode result fills
 * start_gongjiao for the bus screen. Choosing driving parses the target coordinates into
 * mLat2/mLon2, and launchNavigator2 then plans a route from locData to that point.
 */
package com.renvora.plat.map_daohang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.yxplatform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Reverse-geocode results come back through onGetReverseGeoCodeResult because initMapView
 * registers this activity as the GeoCoder's listener.
 */
public class MapActivity_main extends AbstractCwdtActivity implements OnGetGeoCoderResultListener {
    // 定位相关
    private LocationClient mLocClient;
    /**
     * Null until the first location callback, then rebuilt on each fix; read by the "my location"
     * button and by launchNavigator2.
     */
    private MyLocationData locData;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean mIsEngineInitSuccess = false;
    private BaiduMap mBaiduMap;
    boolean isFirstLoc = true;
    private GeoCoder mSearch = null;
    public MyLocationListenner myListener = new MyLocationListenner();
    // 百度地图相关
    private MapView mMapView;
    private Marker mMarker;
    /**
     * Every marker createMapOverLay adds is appended here and the list is never cleared, so each
     * getMapListInfo call adds to it.
     */
    private ArrayList<Marker> marklist;

    /**
     * Points to draw; getMapListInfo replaces the whole content with one entry before drawing.
     */
    private ArrayList<singlelocationData> datalist;
    private LinearLayout daohang;
    private LinearLayout dadianhua_phone;
    private String phone_dadianhua;

    private TextView mingcheng, dizhi, dianhua, qitashuoming;
    /**
     * Coordinate text copied from the Intent data; parsed with Double.valueOf when driving is
     * chosen and passed unparsed as extras to the bus screen.
     */
    private String lat_daohang;
    private String suoshulvshi;
    private String lng_daohang;
    private LocationClientOption option;
    private String zaixianshenqing;

    /**
     * 导航相关*
     */

    private BaiduNaviManager.NaviInitListener mNaviEngineInitListener = new BaiduNaviManager.NaviInitListener() {

        // Status 0 is treated as a successful key check; either way the outcome text goes to
        // authinfo.
        @Override
        public void onAuthResult(int status, String msg) {
            if (0 == status) {
                authinfo = "key校验成功!";
            } else {
                authinfo = "key校验失败, " + msg;
            }
            MapActivity_main.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                }
            });
        }

        // Navigation settings can only be applied once the engine reports success, so initSetting
        // runs from here rather than from onCreate.
        public void initSuccess() {
            initSetting();
        }

        public void initStart() {
        }

        public void initFailed() {
            Tools.ShowToast("导航功能初始化失败");
        }

    };
    /**
     * Folder name under the external-storage root; initDirs creates it and Navigationinitial
     * passes it to the engine.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    private String start_gongjiao;
    private String end_gongjiao;
    private String address;
    /**
     * Replaced in initDirs by the storage root, or by null when storage is not mounted.
     */
    private String mSDCardPath = "";
    private String authinfo = "";
    /**
     * Passed to the navigation engine at init; every message it receives closes the progress
     * dialog, whatever its what value.
     */
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeProgressDialog();
            int type = msg.what;
            switch (type) {
            case 58193:
                break;
            default:
                break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_falvfuwu);
        // The views must exist before initMapView and getqiyeview look them up, so this order
        // matters.
        PrepareComponents(); // 初始化Activity框架
        datalist = new ArrayList<singlelocationData>();
        marklist = new ArrayList<Marker>();

        initMapView();
        // When initDirs fails the engine is never initialised, and a later driving request ends in
        // launchNavigator2's "not initialised" toast.
        if (initDirs()) {
            Navigationinitial();
        }

        dingwei();
        // Runs after initMapView because drawing the marker and moving the camera need mBaiduMap.
        getqiyeview();
    }

    private void initMapView() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // zoomBy changes the level relative to the current one rather than setting an absolute
        // level.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .zoomBy(7);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // The GeoCoder made here is released in onDestroy.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }


    /**
     * One icon shared by every marker; recycled in onDestroy only after the map view is destroyed.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding);
    BitmapDescriptor bdGround = BitmapDescriptorFactory
            .fromResource(R.drawable.ground_overlay);

    /**
     * Each entry's lat/lng strings are parsed. zIndex i+1 draws later entries above earlier ones,
     * and the marker's Bundle carries the whole entry under "data". A parse failure on one entry
     * is caught and skipped, so the remaining entries are still drawn. mMarker is left pointing at
     * the last marker added.
     */
    private void createMapOverLay() {
        OverlayOptions ooo;
        LatLng iii;
        int j = datalist.size();
        for (int i = 0; i < j; i++) {
            try {
                singlelocationData sfdData = datalist.get(i);

                Double lat = Double.valueOf(sfdData.lat);
                Double lng = Double.valueOf(sfdData.lng);
                iii = new LatLng(lat, lng);
                ooo = new MarkerOptions().position(iii).icon(bdA)
                        .perspective(false).anchor(0.5f, 0.5f).rotate(0)
                        .zIndex(i + 1).draggable(false);

                mMarker = (Marker) (mBaiduMap.addOverlay(ooo));

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", sfdData);
                mMarker.setExtraInfo(bundle);
                marklist.add(mMarker);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getMapListInfo(String lat, String lng) {
        // Only lat and lng are set on this entry; its name, address and phone stay unset.
        singlelocationData ceshiData = new singlelocationData();
        ceshiData.lat = lat;
        ceshiData.lng = lng;
        datalist.clear();
        datalist.add(ceshiData);
        createMapOverLay();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * The listener is removed and the client stopped before the map is destroyed, so no late fix
     * reaches a destroyed map.
     */
    @Override
    protected void onDestroy() {
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
        bdA.recycle();
        bdGround.recycle();
    }

    // 定位
    private void dingwei() {
        // Must be on for setMyLocationData in the listener to draw the position.
        mBaiduMap.setMyLocationEnabled(true);

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll matches the BD09LL type used for the route nodes. A 1000 ms scan span keeps fixes
        // coming until the listener stops the client after its first valid fix.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 算路：传入终点、起点坐标，发起算路操作
     */
    private void launchNavigator2() {
        // locData is set only by the location listener. If the "drive" option is chosen before any
        // fix has arrived, locData is still null here and no route is requested.
        if (locData == null) {
            closeProgressDialog();
            Tools.ShowToast("定位失败，无法定位到我的位置！");
            return;
        }
        // BNRoutePlanNode takes longitude first: a fix at latitude 39.9, longitude 116.4 becomes
        // (116.4, 39.9).
        BNRoutePlanNode startPoint = new BNRoutePlanNode(locData.longitude,
                locData.latitude, "", null, BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode endPoint = new BNRoutePlanNode(mLon2, mLat2,
                "", null, BNRoutePlanNode.CoordinateType.BD09LL);

        // When navigation is not initialised this shows a toast and returns without sending the
        // route request.
        if (!BaiduNaviManager.isNaviInited()) {
            closeProgressDialog();
            Tools.ShowToast("导航功能尚未初始化完成");
            return;
        }

        if (startPoint == null || endPoint == null) {
            return;
        }
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(startPoint);
        list.add(endPoint);
        // The list order gives start then end; the start node is also given to the listener so the
        // guide screen receives it.
        BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true,
                new SelfRoutePlanListener(startPoint));
    }

    /**
     * 算路的回调，更改算路相关控制逻辑
     */
    public class SelfRoutePlanListener implements
            BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public SelfRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // 导航页已打开时不再跳转
            for (Activity ac : activityList) {

                if (ac.getClass().getName().endsWith("BNGuideActivity")) {

                    return;
                }
            }
            Intent intent = new Intent(MapActivity_main.this,
                    BNGuideActivity.class);
            Bundle bundle = new Bundle();
            // The guide screen reads the start node back under the ROUTE_PLAN_NODE key.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(MapActivity_main.this, "算路失败", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Static, so it is shared by every instance of this activity; this class only reads it.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String VOID_MODE = "voidMode";
    public static final String RESET_END_NODE = "resetEndNode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";

    /**
     * mLat2 and mLon2 are set by the driving button just before launchNavigator2 reads them.
     */
    public double mLat2;

    public double mLon2;

    public int width2;

    // 获取企业地图信息

    private void getqiyeview() {
        mingcheng = (TextView) findViewById(R.id.mingcheng);
        dizhi = (TextView) findViewById(R.id.dizhi);
        dianhua = (TextView) findViewById(R.id.dianhua);
        qitashuoming = (TextView) findViewById(R.id.qitashuoming);
        daohang = (LinearLayout) findViewById(R.id.daohang);
        dadianhua_phone = (LinearLayout) findViewById(R.id.dadianhua_phone);

        singlelocationData  onedata = new singlelocationData();
        // Any exception in this block is swallowed: missing extras, null data or unparsable
        // coordinates. The phone and coordinate fields are assigned after the map calls, so a bad
        // coordinate leaves them null even though the text views were filled.
        try {
            Intent intent = this.getIntent();
            onedata = (singlelocationData) intent.getExtras().getSerializable("data");
            this.SetAppTitle(onedata.name);
            mingcheng.setText(onedata.name);
            dizhi.setText(onedata.address);
            dianhua.setText(onedata.phone);
            qitashuoming.setText(onedata.remark);
            getMapListInfo(onedata.lat, onedata.lng);
            dingweidaodangqian(onedata.lat, onedata.lng);

            phone_dadianhua = onedata.phone;
            lat_daohang = onedata.lat;
            lng_daohang = onedata.lng;
        } catch (Exception e) {
        }

        // The click listeners are attached outside the try, so they exist even when the Intent
        // data could not be read.
        daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mydialog_daohang("请选择您的导航方式", "驾车", "公交");
            }
        });
        dadianhua_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mydialog("确定拨打电话" + phone_dadianhua + "?", "呼叫", "取消");
            }
        });
        findViewById(R.id.wodeweizhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // On a fix the map centres on it at zoom 18; otherwise it shows a toast.
                if (isFirstLoc && locData != null) {//判断是否定位成功
                    LatLng ptCenter = new LatLng(locData.latitude, locData.longitude);
                    MapStatus mMapStatus = new MapStatus.Builder().target(ptCenter).zoom(18).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                } else {
                    Tools.ShowToast(getApplicationContext(), "定位失败，无法定位到我的位置！");
                }
            }
        });
    }

    // 定位到指定位置

    private void dingweidaodangqian(String lat, String lng) {
        // Double.valueOf throws on null or non-numeric text, and that exception reaches the catch
        // in getqiyeview.
        Double lat_d = Double.valueOf(lat);
        Double lng_d = Double.valueOf(lng);
        LatLng ptCenter = new LatLng(lat_d, lng_d);
        MapStatus mMapStatus = new MapStatus.Builder().target(ptCenter)
                .zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    // 拨打电话

    private void Mydialog(String title, String queding, String quxiao) {
        // The left button places the call and the right one only dismisses. ACTION_CALL dials the
        // "tel:" URI directly rather than opening the dialer.
        MyDialog builder = new MyDialog(MapActivity_main.this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone_dadianhua));
                startActivity(intent);
            }

            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // 导航
    private void Mydialog_daohang(String title, String queding, String quxiao) {
        // The left button chooses driving and the right one bus. The bus screen gets
        // start_gongjiao, which stays null until a reverse geocode has succeeded.
        MyDialog builder = new MyDialog(MapActivity_main.this, R.style.MyDialog,
                title, queding, quxiao, new MyDialog.DialogClickListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
                // 公交
                Intent intent = new Intent(MapActivity_main.this,
                        BuslineActivity.class);
                intent.putExtra("start_gongjiao", start_gongjiao);
                intent.putExtra("lat_daohang", lat_daohang);
                intent.putExtra("lng_daohang", lng_daohang);
                startActivity(intent);
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();
                // 驾车导航
                mLat2 = Double.valueOf(lat_daohang);
                mLon2 = Double.valueOf(lng_daohang);
                // The progress dialog shown here is closed by launchNavigator2's early returns or
                // by ttsHandler.
                showProgressDialog("", "线路规划中，请稍后...");
                launchNavigator2();
            }

            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {

    }

    private void Navigationinitial() {
        // Uses the storage root that initDirs just stored; it is only called when that root is
        // non-null.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME,
                mNaviEngineInitListener, null, ttsHandler, null);
    }

    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }

            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // A latitude of Double.MIN_VALUE counts as a failed fix. Returning here without
            // stopping the client keeps updates coming every 1000 ms.
            if (locData.latitude == Double.MIN_VALUE) {
                Toast.makeText(getApplicationContext(), "定位失败，请稍后重试。", Toast.LENGTH_SHORT)
                        .show();
                return;
            } else {
                LatLng ptCenter = new LatLng((locData.latitude), (locData.longitude));
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                // Stopping after the first valid fix means locData keeps that fix for the rest of
                // the screen's life.
                mLocClient.stop();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }

    }

    /**
     * Returns false when storage is not mounted or mkdir throws; mkdir's boolean result is not
     * checked, so a folder that failed to be created still returns true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 内置导航设置函数
     */
    private void initSetting() {
        // These integer settings are passed to the engine unchanged.
        BNaviSettingManager.setDayNightMode(2);

        BNaviSettingManager.setShowTotalRoadConditionBar(1);

        BNaviSettingManager.setVoiceMode(1);

        BNaviSettingManager.setPowerSaveMode(2);

        BNaviSettingManager.setRealRoadCondition(1);

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure start_gongjiao keeps its previous value, null if no lookup has succeeded yet.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getApplicationContext(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        start_gongjiao = result.getAddress().toString();
        // The business-circle text is the value kept, and it is what the bus option forwards.
        start_gongjiao = result.getBusinessCircle().toString();
        end_gongjiao = address;
    }
}
