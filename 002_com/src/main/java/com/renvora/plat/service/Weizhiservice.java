/*
 * Fetches a one-off device location with the Baidu location SDK and broadcasts it. Each start
 * command with ACTION_GET_LOCATION or ACTION_TESTING creates the LocationClient if needed, applies
 * options and registers the inner listener, then checks GPS and starts the client with isGetting
 * set. The listener stores each accepted fix in currentLocation. The first accepted fix while
 * isGetting is set clears the flag, stops the client and sends BROADCAST_LOC_OK with coordinates
 * and address parts. onBind returns null, so the service is started, not bound.
 */
package com.renvora.plat.service;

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

public class Weizhiservice extends Service {
	public static final int GET_CURRENTLOCATION = 1;
	public static final String BROADCAST_LOC_OK="BROADCAST_LOC_OK";//位置信息获取完成广播
	public static final String ACTION_GET_LOCATION="ACTION_GET_LOCATION";
	public static final String ACTION_TESTING="ACTION_TESTING";
	public static final int LOCATIONVALID = 2;
	public static final String TAG="Weizhiservice";
	/**
	 * Set by getLocation and cleared on the first broadcast fix, so each request yields at most
	 * one BROADCAST_LOC_OK.
	 */
	public boolean isGetting=false;
	/**
	 * Last accepted fix, updated even when no request is pending.
	 */
	public BDLocation currentLocation;
	public LocationClient mLocationClient = null;
	public MyLocationListenner myListener = new MyLocationListenner();
	private  LocationManager locationManager ;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	public void onCreate() {	
		Log.d("WeizhiService", "位置服务创建");
	}
	
	/**
	 * mLocationClient is still null if no start command ran; the resulting exception is caught and
	 * logged.
	 */
	public void onDestroy(){
		try{
		mLocationClient.stop();
		Log.d("Weizhiservice", "位置服务退出");
		}catch(Exception ex){
			Log.e("Weizhiservice", ex.toString());			
		}
	}
	
	/**
	 * Its result gates getLocation in onStartCommand; an exception while querying the
	 * LocationManager leaves it false.
	 */
	private boolean openGPSSettings(){
		boolean flag=false;
		try {
			//检查GPS模块状态
			locationManager=(LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
				if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					Log.d("Weizhiservice", "GPS模块正常");
					flag=true;
				}
				else{
					try{
						Log.d("Weizhiservice", "尝试打开GPS模块");
							Log.d("Weizhiservice", "打开GPS模块完成");
							flag=true;
						}catch(Exception ex){
							flag=false;
							Log.e("Weizhiservice", ex.toString());					
						
						}
						
				}
				
		} catch (Exception e) {
			Log.d("Weizhiservice", e.toString());
			
		}
		return flag;
	}
	
	private void getLocation(){
		
		try{
			Log.d("Weizhiservice", "开始获取位置信息 getLocation");
			// Set before start() so the first callback from the client already counts as the
			// answer to this request.
			isGetting = true;
			mLocationClient.start();// 定位SDK
			
		}catch(Exception ex){
			Log.e("Weizhiservice", ex.toString());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.d("Weizhiservice", "位置服务功能 onStart");
		try {
		    // Runs on every start command, before the action check, so the client and its options
		    // exist before getLocation starts it.
		    initGPS();
			// A null intent, which a sticky restart can deliver, throws here and is only logged by
			// the catch below.
			if(intent.getAction()!=null&&intent.getAction().equals(ACTION_GET_LOCATION)){//获取当前位置	
				if(openGPSSettings()){
					getLocation();
				}
				else
					Log.d("Weizhiservice", "GPS开启失败");
				
			}else if(intent.getAction()!=null
						 &&intent.getAction().equals(ACTION_TESTING)){
				if(openGPSSettings()){
					getLocation();
				}
			}
			
		}catch(Exception ex){
			Log.d("Weizhiservice", "onStartCommand错误");
			
		}
		
		return START_STICKY; //Run until explicitly stopped.
	}
	
	/**
	 * 设置定位参数
	 */
	private void setLocationOption()
	{
		// Requests GPS, bd09ll coordinates, address and direction, so the listener can fill the
		// address fields of the broadcast.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 百度经纬度坐标系 

		option.setScanSpan(3000); // 定位时间间隔3s
		
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 定位模式：高精度
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		mLocationClient.setLocOption(option);
	}

	
	/**
	 * 在onStartCommand中调用
	 */
	private void initGPS()
	{
		try {
		       if (mLocationClient == null) {
					mLocationClient = new LocationClient(this);
				}
				
				setLocationOption();
				
				mLocationClient.registerLocationListener(myListener);
		} catch (Exception e) {
			Log.d("Weizhiservice", "initGPS:" + e.toString());
		}
	}

	/**
	 * 监听函数，定位结果
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onConnectHotSpotMessage(String arg0, int arg1) {

		}

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			if (location == null) {
				Log.d("Weizhiservice", "位置信息监听数据为空");
			} else {
				Log.d("Weizhiservice", "位置信息监听触发：" + location.getAddrStr() + " " +location.getLocType());
				
				// Only the listed codes and 63 are handled; any other code is ignored and leaves
				// currentLocation unchanged.
				switch (location.getLocType())
				{
					case 61:
					case 65:
					case 66:
					case 67:
					case 68:
					case 161:
					case 162:
						currentLocation = location;
						if (isGetting)
						{
							try
							{
								double lat = location.getLatitude(); // 纬度
								double lng = location.getLongitude(); // 经度
								
								isGetting = false;//防止重复广播发送

								 mLocationClient.stop();
								
								// Receivers of BROADCAST_LOC_OK get lng and lat as doubles and the
								// address parts as strings.
								Bundle ExtraData=new Bundle();
								ExtraData.putDouble("lng", lng);
								ExtraData.putDouble("lat", lat);
								ExtraData.putString("address", location.getAddrStr());
								ExtraData.putString("Province", location.getProvince());
								ExtraData.putString("City", location.getCity());
								ExtraData.putString("Country", location.getCountry());
								ExtraData.putString("District", location.getDistrict());
								ExtraData.putString("Street", location.getStreet());
								ExtraData.putString("StreetNumber", location.getStreetNumber());
								ExtraData.putString("LocationDescribe", location.getLocationDescribe());
								Tools.SendBroadCast(Weizhiservice.this,BROADCAST_LOC_OK,ExtraData);
								
							}catch (Exception e){
								Log.d("Weizhiservice", e.toString());
							}
						}
						break;
					
					// Code 63 is accepted only when it carries coordinates, and its broadcast
					// holds just lat and lng.
					case 63:
					{
						double lat = location.getLatitude(); // 获取纬度信息
						double lng = location.getLongitude(); // 获取经度信息
						if (lat==Double.MIN_VALUE){//返回信息代码为63，但不包含位置信息
							Log.d("Weizhiservice", "返回信息代码为63，但不包含位置信息:"+lat);
							// This break leaves the switch, so currentLocation keeps its earlier
							// fix and isGetting stays set for a later callback.
							break;
						}
						currentLocation = location;
						if (isGetting)
						{
							try
							{
								
								isGetting = false;//防止重复广播发送
								
								mLocationClient.stop();

								// 只带有位置信息
								Bundle ExtraData=new Bundle();
								ExtraData.putDouble("lng", lng);
								ExtraData.putDouble("lat", lat);
								Tools.SendBroadCast(Weizhiservice.this,BROADCAST_LOC_OK,ExtraData);
								
							}catch (Exception e){
								Log.d("Weizhiservice", e.toString());
							}
						}
						break;	
					}
				}
			}
		}

		public void onReceivePoi(BDLocation arg0) {
		
		}		

	}


}
