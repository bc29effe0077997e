/*
 * Obtains a one-shot position fix from the Baidu location SDK when started with a location action,
 * and announces it by broadcast. Each start command first configures the LocationClient and
 * registers the listener, then checks the GPS provider and starts the client with isGetting
 * raised. The listener stores usable fixes in currentLocation. The first usable fix that arrives
 * while isGetting is set clears the flag, stops the client and sends BROADCAST_LOC_ASK_OK carrying
 * "lat" and "lng". Apart from that, the client is only stopped again in onDestroy.
 */
package com.renvora.jngs.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renvora.plat.util.Tools;

/**
 * 查询当前位置的 service
 */
public class AskWeizhiservice extends Service {
    public final static String TAG = "AskWeizhiservice";
    public final static String ACTION_GET_LOCATION = "ACTION_GET_LOCATION";
    public final static String ACTION_TESTING = "ACTION_TESTING";
    public final static int GET_CURRENTLOCATION = 1;
    public final static int LOCATIONVALID = 2;

    /**
     * Broadcast action sent once per request, with the coordinates as double extras "lat" and
     * "lng" in the coordinate type chosen in setLocationOption.
     */
    public final static String BROADCAST_LOC_ASK_OK ="BROADCAST_LOC_ASK_OK";

    /**
     * Set by getLocation and cleared by the listener on the first usable fix, so later periodic
     * fixes only update currentLocation and do not broadcast again.
     */
    public boolean isGetting = false;
    /**
     * Latest usable fix from the listener; it stays null until one arrives and is not cleared when
     * the client stops.
     */
    public BDLocation currentLocation;

    /**
     * Created lazily by initGPS on the first start command, so it is null before that.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListenner myListener = new MyLocationListenner();

    private LocationManager locationManager;


    private String bdKeyString = "YOUR_BAIDU_AK";

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("WeizhiService", "位置服务创建");

    }

    @Override
    public void onDestroy() {
        // If no start command ever ran, mLocationClient is still null, and the resulting exception
        // is caught here and logged.
        try {
            // 停止定位服务
            mLocationClient.stop();
            Log.d(TAG, "位置服务退出");
        }catch (Exception err){
            Log.e(TAG,err.toString());
        }

    }

    /**
     * 检查GPS模块状态，未开启时也按可用处理
     *
     */
    private boolean openGPSSettings() {
        // Returns false only when the service lookup or the provider query throws; both the
        // enabled and the disabled branch report true.
        try {
            locationManager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Log.d(TAG, "GPS模块正常");
                return true;
            } else {
                try {
                    Log.d(TAG, "尝试打开GPS模块");
                    Log.d(TAG, "打开GPS模块完成");
                    return true;
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                    return false;
                }
            }
        } catch (Exception err) {
            Log.d(TAG, err.toString());
        }
        return false;
    }

    /**
     * 获取当前的位置，存储到 currentLocation 内
     */
    private void getLocation() {
        try {

            Log.d(TAG, "开始获取位置信息 getLocation");
            // The flag is raised before starting, so the first usable callback is treated as the
            // answer to this request.
            isGetting = true;
            mLocationClient.start();

        } catch (Exception err) {
            Log.e(TAG, err.toString());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "位置服务功能 onStart");
        try {
            // Runs on every start command, before any action is checked, so the options are
            // reapplied and the listener is registered again each time.
            initGPS();
            if(intent.getAction()!=null){
                if(intent.getAction().equals(ACTION_GET_LOCATION)){
                    if (openGPSSettings()) {
                        getLocation(); // 获取位置
                    } else {
                        Log.d(TAG, "GPS开启失败");
                    }
                }else if(intent.getAction()!=null){
                    if(intent.getAction().equals(ACTION_TESTING)){
                        if (openGPSSettings()) {
                            getLocation(); // 获取位置
                        }
                    }
                }
            }


        }catch (Exception err){
            Log.d(TAG,"onStartCommand错误");
        }

        // START_STICKY asks the system to recreate the service if its process is killed.
        return Service.START_STICKY;
    }

    /**
     * 位置获取的逻辑
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                Log.d(TAG, "位置信息监听数据为空");
                return;
            } else {
                Log.d(TAG, "位置信息监听触发：" + location.getAddrStr() + " " + location.getLocType());
            }
            // Only the listed result codes are used. Any other code is ignored, which leaves
            // currentLocation and isGetting unchanged, so the client keeps reporting at its scan
            // interval.
            switch (location.getLocType()) {
                case 61:
                case 65:
                case 66:
                case 67:
                case 68:
                case 161:
                case 162:
                    // 这些结果使用返回的实际位置
                    currentLocation = location;
                    if(isGetting){
                        try {
                            double lat = location.getLatitude();
                            double lng = location.getLongitude();

                            isGetting = false;
                            // Stopping here ends the periodic scanning set by setScanSpan, so one
                            // request yields one broadcast.
                            mLocationClient.stop(); // 停止监听
                            Bundle bundle = new Bundle();
                            bundle.putDouble("lng", lng);
                            bundle.putDouble("lat", lat);
                            Tools.SendBroadCast(AskWeizhiservice.this,BROADCAST_LOC_ASK_OK,bundle);
                        }catch (Exception err){
                            Log.d(TAG,err.toString());
                        }
                    }
                    break;
                case 63:
                    // 仅在返回了有效坐标时使用实际位置
                    double lat = location.getLatitude();
                    double lng = location.getLongitude();
                    // A latitude equal to Double.MIN_VALUE means the result carries no
                    // coordinates. Such a result is logged and dropped while isGetting stays set,
                    // so a later callback can still answer the request.
                    if (lat == Double.MIN_VALUE) {
                        Log.d(TAG, "返回信息代码为63，但不包含位置信息:" + lat);
                    } else {
                        currentLocation = location;
                        if(isGetting){
                            try {
                                isGetting = false;
                                mLocationClient.stop(); // 停止监听
                                Bundle bundle = new Bundle();
                                bundle.putDouble("lng", lng);
                                bundle.putDouble("lat", lat);
                                Tools.SendBroadCast(AskWeizhiservice.this,BROADCAST_LOC_ASK_OK,bundle);
                            }catch (Exception err){
                                Log.d(TAG,err.toString());
                            }
                        }

                    }
                    break;
            }

        }

        // 无效方法留空
        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onConnectHotSpotMessage(String accesspoinName, int locType) {

        }
    }

    /**
     * 初始化 百度sdk
     */
    private void initGPS() {
        try {
            // The client is reused across start commands, so it is built only once per service
            // instance.
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(this); // 声明LocationClient类
            }

            setLocationOption();
            mLocationClient.registerLocationListener(myListener); // 注册监听函数
        } catch (Exception err) {
            Log.d(TAG, "initGPS:" + err.toString());
        }

    }

    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll makes getLatitude and getLongitude return coordinates in that system, and those
        // are the values the broadcast carries.
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // This replaces the 3000 ms set above, so the client reports every 5000 ms until the
        // listener stops it.
        option.setScanSpan(5000);
        // The address lookup supplies location.getAddrStr(), which the listener logs.
        option.setIsNeedAddress(true);

        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
    }
}
