/*
 * Wraps the Baidu location, map and search SDKs behind ClientInterf and passes their results on to
 * a DataChanger. startLocation checks the coarse-location permission, builds a LocationClient on
 * first use and starts it. Each fix updates the map's location layer and the stored city and
 * coordinates, and the first fix after a start fits the camera to the fix plus any markers added
 * through initMarker. Those stored values feed nearby POI search, geocoding and getCurPoiInfo.
 * When a map move finishes, the map center is reverse-geocoded unless moveLocation just moved the
 * camera, and forward and reverse geocoding both end in DataChanger.onReverseResult. initMap must
 * run before the marker, camera and location-layer calls, and onDestroy releases the SDK objects.
 */
package cn.com.solvovex.moac.data.network.location.impl;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.location.DataChanger;
import cn.com.solvovex.moac.data.network.location.EntryLocation;
import cn.com.solvovex.moac.data.network.location.EntryReverse;
import cn.com.solvovex.moac.data.network.location.interf.ClientInterf;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public final class ClientBaidu implements ClientInterf {

    private static final String TAG = ClientBaidu.class.getSimpleName();

    /**
     * Receives location fixes, POI lists and reverse-geocode results; every callback checks it for
     * null before use.
     */
    private DataChanger mDataChanger;
    private Context context;
    /**
     * Set once by initMap; the marker and camera methods use it without a null check, so initMap
     * must come first, while the location listener returns early as long as it is null.
     */
    private BaiduMap mMap;
    /**
     * Created lazily by initLocClient and set back to null by onDestroy; the delayed start in
     * startLocation checks it for null.
     */
    private LocationClient mMapLocClient;
    /**
     * Created lazily on the first finished map move, so searchLocation does nothing until then.
     */
    private GeoCoder mMapGeoCoder;
    private PoiSearch mPoiSearch;

    /**
     * True after each start so that only the first fix fits the camera; later fixes only update
     * the location layer.
     */
    private boolean isLocFirst = true;
    /**
     * City of the last fix; used as the city filter for forward geocoding and as the name in
     * getCurPoiInfo.
     */
    private String curLocCity;
    /**
     * Last fix in bd09ll coordinates, null until the first fix arrives; it is the center of nearby
     * POI search and the anchor point for fitScreen.
     */
    private LatLng curLocLatLng;
    /**
     * Cleared by moveLocation so that the next finished map move skips one reverse geocode, and
     * set back to true by that same callback.
     */
    private boolean isGeoCodeReverse = true;
    /**
     * Holds only points added through initMarker and never shrinks; addMarker points are not
     * recorded here, so they play no part in fitScreen.
     */
    private List<LatLng> latLngList = new ArrayList<>();

    /**
     * Request code passed to AndPermission and checked in onSucceed to match the callback to this
     * request.
     */
    private final int mBaiduPermissionsCode = 200;

    public ClientBaidu(Context mContext, DataChanger mDataChanger) {
        this.context = mContext;
        this.mDataChanger = mDataChanger;
        // The POI searcher and its listener are set up once here, unlike the geocoder, which is
        // created on demand.
        mPoiSearch = PoiSearch.newInstance();
        initPoiListener();
    }

    /**
     * Built only from the last fix: location is the stored coordinates and name is the stored
     * city, so both are null before the first fix.
     */
    public PoiInfo getCurPoiInfo() {
        PoiInfo curPoiInfo = new PoiInfo();
        curPoiInfo.location = curLocLatLng;
        curPoiInfo.address = curLocCity + "  未知地址";
        curPoiInfo.name = curLocCity;
        return curPoiInfo;
    }

    /**
     * 初始化一可拖拽的Marker
     */
    public Marker initMarker(LatLng ll, boolean can) {
        // A point already in latLngList returns null and adds no marker, so callers must handle a
        // null return; a new point is recorded first, and then the camera is refit to include it.
        if (!latLngList.contains(ll)) {
            latLngList.add(ll);
            MarkerOptions markerOptions = new MarkerOptions().zIndex(99)
                    .position(ll).icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_target_location))
                    .draggable(can);

            Marker targetMarker = (Marker) mMap.addOverlay(markerOptions);
            // Refits using the stored fix plus all recorded points; for example, a fix and two
            // markers give bounds enclosing three points.
            fitScreen(curLocLatLng, latLngList);
            return targetMarker;
        }
        return null;
    }

    /**
     * 添加一个Marker
     */
    public Marker addMarker(LatLng ll, boolean can) {
        // Unlike initMarker, this neither checks for duplicates, records the point, nor moves the
        // camera.
        MarkerOptions markerOptions = new MarkerOptions().zIndex(99)
                .position(ll).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_target_location))
                .draggable(can);
        return (Marker) mMap.addOverlay(markerOptions);
    }

    /**
     * 视屏内 显示地图Marker
     *
     * @param point    最新定位点
     * @param latLList 地图上的点
     */
    private void fitScreen(LatLng point, List<LatLng> latLList) {
        // With no fix and no points there is nothing to frame, and the camera is left as it is.
        if (point == null && (latLList == null || latLList.size() <= 0))
            return;

        MapStatusUpdate mMapStatusUpdate = null;
        if (point == null) {
            // Without a fix, two or more points are framed by their bounding box, and a single
            // point is centered at zoom 18.
            if (latLList.size() > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng ll : latLList) {
                    builder.include(ll);
                }
                mMapStatusUpdate = MapStatusUpdateFactory
                        .newLatLngBounds(builder.build());
                mMap.animateMapStatus(mMapStatusUpdate);
            } else {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLList.get(0)).zoom(18.0f);
                MapStatus ms = builder.build();
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(ms);
                mMap.animateMapStatus(mMapStatusUpdate);
            }
        } else {
            // With a fix but no points the camera centers on the fix at zoom 18; otherwise the
            // bounds take in the fix and every point.
            if (latLList == null || latLList.size() == 0) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(point).zoom(18.0f);
                MapStatus ms = builder.build();
                mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(ms);
                mMap.animateMapStatus(mMapStatusUpdate);
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(point);
                for (LatLng ll : latLList) {
                    builder.include(ll);
                }
                mMapStatusUpdate = MapStatusUpdateFactory
                        .newLatLngBounds(builder.build());
                mMap.animateMapStatus(mMapStatusUpdate);
            }
        }
    }

    @Override
    public ClientInterf searchLocation(String address) {
        // Forward geocoding is limited to the city of the last fix. Its result is turned into a
        // reverse geocode in the geocoder listener, so the caller gets the answer through
        // onReverseResult. An empty address, or no geocoder yet, does nothing.
        if (!TextUtils.isEmpty(address) && mMapGeoCoder != null)
            mMapGeoCoder.geocode(new GeoCodeOption().city(curLocCity)
                    .address(address.trim()));
        return this;
    }

    @Override
    public ClientInterf searchPoi(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Searches with radius 3000 around the last fix; results arrive in the listener
            // registered by initPoiListener.
            mPoiSearch.searchNearby(new PoiNearbySearchOption()
                    .location(curLocLatLng)
                    .radius(3000)
                    .keyword(key));
        }
        return this;
    }

    @Override
    public ClientInterf moveLocation(LatLng ll, boolean all) {
        if (mMap != null) {
            // Marks the next finished map move as caused here, so onMapStatusChangeFinish skips
            // its reverse geocode once.
            isGeoCodeReverse = false;
            // With all set, the view frames both the current fix and ll; otherwise it centers on
            // ll at zoom 18.
            if (all) {
                List<LatLng> lls = new ArrayList<>();
                lls.add(ll);
                fitScreen(curLocLatLng, lls);
            } else {
                fitScreen(ll, null);
            }
        }
        return this;
    }

    @Override
    public ClientInterf startLocation() {
        // Only coarse location is checked and requested. If it is granted, the client is built if
        // needed and started after a delay; if not, AndPermission asks for it, and the listener
        // starts the client on success.
        if (AndPermission.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (mMapLocClient == null) {
                initLocClient();
            }
            // Reset so that the first fix from this start fits the camera again.
            isLocFirst = true;
            // The start is delayed by 500 ms on the main looper. onDestroy may have nulled
            // mMapLocClient before this runs, and then the start is skipped.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMapLocClient != null) {
                        mMapLocClient.start();
                    }
                }
            }, 500);
        } else {
            AndPermission.with(context)
                    .requestCode(mBaiduPermissionsCode)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback(initPermissionListener())
                    .start();
        }
        return this;
    }

    private PermissionListener initPermissionListener() {
        return new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Unlike startLocation, the client is started at once here, with no delay.
                if (requestCode == mBaiduPermissionsCode) {
                    if (mMapLocClient == null) {
                        initLocClient();
                    }
                    isLocFirst = true;
                    mMapLocClient.start();
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        };
    }

    /**
     * 设置地图参数
     *
     * @param obj 地图控件
     *            使用BaiduMap时 或为地图对象，由地图初始化之后得到（mMapView.getMap()）
     *            使用MapView时或为地图控件
     */
    @Override
    public ClientInterf initMap(Object obj) throws Exception {
        // Accepts a BaiduMap or a MapView; null or any other type throws, and either valid type
        // ends in the private initMap.
        if (obj == null || !(obj instanceof BaiduMap)) {
            if (obj != null && obj instanceof MapView) {
                initMap(null, (MapView) obj);
                return this;
            }
            throw new Exception("initMap(Object obj)参数类型不正确，" +
                    "百度地图使用BaiduMap或MapView类型");
        }
        initMap((BaiduMap) obj, null);
        return this;
    }

    /**
     * 地图对象初始化
     * 设置基本属性及地图绘制事件
     * 如只包含一个非空参数时，另一个传null
     *
     * @param baiduMap 地图
     * @param mapView  地图控件
     */
    private void initMap(BaiduMap baiduMap, MapView mapView) {
        // Only the first call takes effect; a later call with another map returns at once and
        // leaves the settings and listener on the first map.
        if (mMap != null)
            return;
        if (baiduMap != null) {
            mMap = baiduMap;
        } else {
            // When baiduMap is null, mapView must be non-null.
            mMap = mapView.getMap();
        }
        //地图缩放级别、中心点及渲染事件监听设置
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(18).build());
        // Zoom 18 is applied at once, without animation, before the location layer is turned on.
        mMap.setMapStatus(mapStatusUpdate);
        // 开启定位图层
        mMap.setMyLocationEnabled(true);
        mMap.setMyLocationConfiguration(new MyLocationConfiguration
                (MyLocationConfiguration.LocationMode.NORMAL, true, null));
        mMap.setOnMapStatusChangeListener(initMapListener());
    }

    private BaiduMap.OnMapStatusChangeListener initMapListener() {
        return new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The POI listener is set once in the constructor.
                if (isGeoCodeReverse) {
                    // The geocoder is first created here, and only from then on can searchLocation
                    // geocode.
                    initGeoCoder();
                    // The new map center is reverse-geocoded, and the result reaches
                    // DataChanger.onReverseResult.
                    mMapGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(mapStatus.target));
                } else {
                    isGeoCodeReverse = true;
                }

            }
        };
    }

    /**
     * 初始化POI搜索监听
     */
    private OnGetPoiSearchResultListener initPoiListener() {
        OnGetPoiSearchResultListener searchResultListener =
                new OnGetPoiSearchResultListener() {

                    @Override
                    public void onGetPoiResult(PoiResult poiResult) {
                        // The PoiInfo list is passed on just as the SDK returns it.
                        List<PoiInfo> poiInfos = poiResult.getAllPoi();
                        poiResult.getAllAddr();
                        if (mDataChanger != null) {
                            mDataChanger.onReceiveSearchResult(poiInfos);
                        }
                    }

                    @Override
                    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                    }

                    @Override
                    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                    }
                };
        // This registration is what connects searchNearby results to DataChanger.
        mPoiSearch.setOnGetPoiSearchResultListener(searchResultListener);
        return searchResultListener;
    }

    /**
     * 初始化定位相关设置
     */
    private void initLocClient() {
        if (mMapLocClient == null) {
            //定位相关配置
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption
                    .LocationMode.Hight_Accuracy);//设置定位模式，可选
            //高精度、仅设备、仅网络，默认为高精度
            option.setCoorType("bd09ll");// 设置返回定位结果是百度经纬度，默认
            //gcj02 国测局经纬度坐标系；bd09 百度墨卡托坐标；bd0911 百度
            //经纬度坐标；
            option.setOpenGps(true);//是否打开GPS,默认false
            option.setScanSpan(1000);// 设置发起定位请求的间隔，int类型，默认为1000（ms）
            option.setIsNeedAddress(true);// 设置定位结果是否包含地址信息，
            //默认false
            option.setIsNeedLocationDescribe(true);// 设置是否需要位置描述，默认为false
            option.setIsNeedLocationPoiList(true);// 设置是否需要附近POI列表，默认为false
            option.setIgnoreKillProcess(true);
            //设置stop时是否忽略杀死定位进程

            mMapLocClient = new LocationClient(context);
            mMapLocClient.setLocOption(option);
            // Fixes are delivered to the listener built by initLocListener.
            mMapLocClient.registerLocationListener(initLocListener());
        }
    }

    /**
     * 初始化地图定位监听
     */
    private BDLocationListener initLocListener() {
        return new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // DataChanger is told of every callback before the null checks below, so it also
                // receives fixes while no map is attached.
                if (mDataChanger != null) {
                    EntryLocation lc = new EntryLocation();
                    lc.setLocationData(bdLocation);
                    mDataChanger.onUpdateLocation(lc);
                }

                // map view 销毁后不在处理新接收的位置
                if (bdLocation == null || mMap == null)
                    return;
                // The fix's radius becomes the accuracy and its direction the heading shown by the
                // location layer.
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())//精度
                        .direction(bdLocation.getDirection())//方向
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mMap.setMyLocationData(locationData);

                // searchPoi, searchLocation and getCurPoiInfo read these stored values.
                curLocCity = bdLocation.getCity();
                curLocLatLng = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                // The camera is fitted only on the first fix after a start, framing the fix and
                // any recorded markers.
                if (isLocFirst) {
                    isLocFirst = false;
                    fitScreen(curLocLatLng, latLngList);
                }
            }
        };
    }

    /**
     * 地址编码、反编码初始化
     */
    private void initGeoCoder() {
        // The geocoder and its listener are created once; later calls do nothing.
        if (mMapGeoCoder == null) {
            mMapGeoCoder = GeoCoder.newInstance();
            mMapGeoCoder.setOnGetGeoCodeResultListener(initGeooderlisterer());
        }
    }

    /**
     * 编码、反编码监听
     */
    private OnGetGeoCoderResultListener initGeooderlisterer() {
        return new OnGetGeoCoderResultListener() {
            //地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // A missing or failed geocode result is dropped, and DataChanger gets no callback
                // for it.
                if (geoCodeResult == null || geoCodeResult.error !=
                        SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                // A successful forward geocode is chained into a reverse geocode of its location.
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                option.location(geoCodeResult.getLocation());
                mMapGeoCoder.reverseGeoCode(option);
            }

            //反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Passes the result on without checking its error code, unlike the forward-geocode
                // callback above.
                if (mDataChanger != null) {
                    EntryReverse entryReverse = new EntryReverse();
                    entryReverse.setReverseData(result);
                    mDataChanger.onReverseResult(entryReverse);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        // 关闭定位图层
        if (mMap != null) {
            mMap.setMyLocationEnabled(false);
        }
        // 停止定位
        if (mMapLocClient != null) {
            mMapLocClient.stop();
            // Setting the client to null makes a pending delayed start skip, and lets a later
            // startLocation build a new client.
            mMapLocClient = null;
        }
        // 销毁地址编码
        if (mMapGeoCoder != null) {
            mMapGeoCoder.destroy();
        }
        // 释放Poi搜索
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
