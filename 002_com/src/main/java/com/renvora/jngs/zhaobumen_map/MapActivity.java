/*
 * Shows a Baidu map centred on one office taken from the "data" intent extra, with a single marker
 * there and a popup at the bottom describing it. onCreate works out the coordinates and title from
 * the extra, or from fixed defaults when there is none. It then adds the marker, centres the map
 * and posts mRunnable to show the popup after one second; tapping the marker rebuilds and shows
 * the same popup. makePopupWindow fills the popup from curFenjuData, and the lifecycle methods
 * pass pause, resume and destroy on to the MapView.
 */
package com.renvora.jngs.zhaobumen_map;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.renvora.plat.dataopt.BaseSerializableData;
import com.renvora.plat.map_daohang.MapActivity_main;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.single_fenjuinfo_data;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MapActivity extends AbstractCwdtActivity {
	private MapView mMapView = null; // 百度地图view
	private BaiduMap mBaiduMap;
	private Marker mMarker;
	private Button button = null;

	/**
	 * These defaults survive only when the extra is non-null but of neither recognised class; a
	 * null extra replaces them with other fixed values in onCreate.
	 */
	double mLon1 = 116.991003;
	double mLat1 = 36.656633;
	String maptitle = "";
	BaseSerializableData curFenjuData;
	private ArrayList<single_fenjuinfo_data> datalist;
	private WindowManager wmManager;

	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private PopupWindow mPopup;// 气泡
	private int mAnimStyle;
	private int displaywidth;
	/**
	 * One icon is shared by the marker overlay and by marker clicks; onDestroy recycles it, so
	 * nothing may use it after that.
	 */
	BitmapDescriptor bd = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);
	/**
	 * The handler is created while the activity is constructed on the main thread, so runnables
	 * posted to it run on the UI thread.
	 */
	private Handler timerHandler = new Handler() {
	};
	private View popuplayout;

	@Override
	public void onCreate(Bundle MyBundle) {
		super.onCreate(MyBundle);
		// The no-title feature has to be requested before setContentView, which is why it comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mapactivity);
		PrepareComponents();
		mMapView = (MapView) findViewById(R.id.bmapView);
		// The extra may be null, one of the two data classes below, or some other
		// BaseSerializableData.
		curFenjuData = (BaseSerializableData) getIntent()
				.getSerializableExtra("data");
		
		if(curFenjuData!=null)
		{
			// Classes are matched by exact name, so a subclass of either type matches neither
			// branch and keeps 116.991003, 36.656633 and an empty title. Double.valueOf throws on
			// a null or non-numeric lng or lat string.
			if(curFenjuData.getClass().getName().equals(single_fenjuinfo_data.class.getName().toString())){
				mLon1 =Double.valueOf(((single_fenjuinfo_data)curFenjuData).lng);
				mLat1 =Double.valueOf(((single_fenjuinfo_data)curFenjuData).lat);
				maptitle = ((single_fenjuinfo_data)curFenjuData).areaname;
			}
			else if(curFenjuData.getClass().getName().equals(com.renvora.jngs.zhaobumen_map.single_area_data.class.getName())){
				mLon1 =Double.valueOf(((com.renvora.jngs.zhaobumen_map.single_area_data)curFenjuData).lng);
				mLat1 =Double.valueOf(((com.renvora.jngs.zhaobumen_map.single_area_data)curFenjuData).lat);
				maptitle = ((com.renvora.jngs.zhaobumen_map.single_area_data)curFenjuData).areaname;
			}
		}else{
			mLon1 =116.995438;
			mLat1 =36.665217;
			maptitle = "济南市国税局";
		}
		inflater = getLayoutInflater();

		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 放大缩小
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12.0f);
		mBaiduMap.setMapStatus(msu);
		datalist = new ArrayList<single_fenjuinfo_data>();
		wmManager = getWindowManager();
		// This screen width in pixels, captured once here, is the width makePopupWindow builds the
		// popup with.
		displaywidth = wmManager.getDefaultDisplay().getWidth();
		inflater = getLayoutInflater();
		// initOverlay reads mLat1 and mLon1, so it must run after they are resolved above.
		initOverlay();
		// 给marker添加点击事件。
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(final Marker marker) {
				getScreenHW(getApplicationContext());
				mMapView.refreshDrawableState();

				popuplayout = inflater.inflate(com.renvora.yxplatform.R.layout.mapoverlay, null);

				// 定义弹出的popupWindow
				mPopup = makePopupWindow(curFenjuData);
				mPopup.setWidth(width2);
				mPopup.setFocusable(true);
				mPopup.setOutsideTouchable(true);
				mPopup.setTouchable(true);
				mPopup.setBackgroundDrawable(new BitmapDrawable());
				if (mAnimStyle != 0) {
					mPopup.setAnimationStyle(mAnimStyle);
				}
				mPopup.showAtLocation(mMapView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				marker.setIcon(bd);
				mBaiduMap.hideInfoWindow();

				// Returning true consumes the click so the map does no further handling of it.
				return true;
			}
		});

		LatLng llD = new LatLng(mLat1, mLon1);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llD);
		mBaiduMap.setMapStatus(u);
		// The popup shows by itself one second after creation; onDestroy removes this callback if
		// the activity goes away first.
		timerHandler.postDelayed(mRunnable, 1000);

		mMapView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		makeTimerTask();

	}
	
	/**
	 * Mirrors the marker-click path without the icon and info-window steps; mPopup keeps the
	 * latest window so onDestroy can dismiss it.
	 */
	private Runnable mRunnable = new Runnable() {
		
		@Override
		public void run() {
			getScreenHW(getApplicationContext());
			mMapView.refreshDrawableState();

			popuplayout = inflater.inflate(com.renvora.yxplatform.R.layout.mapoverlay, null);

			// 定义弹出的popupWindow
			mPopup = makePopupWindow(curFenjuData);
			mPopup.setWidth(width2);
			mPopup.setFocusable(true);
			mPopup.setOutsideTouchable(true);
			mPopup.setTouchable(true);
			mPopup.setBackgroundDrawable(new BitmapDrawable());
			if (mAnimStyle != 0) {
				mPopup.setAnimationStyle(mAnimStyle);
			}
			mPopup.showAtLocation(mMapView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			
			
		}
	};
	/**
	 * getScreenHW sets this just before each popup is sized; it stays 0 until the first call.
	 */
	public int width2;

	/**
	 * Reads the display metrics at call time, so width2 follows the current width, for example
	 * after rotation, unlike displaywidth.
	 */
	public void getScreenHW(Context ed) {

		WindowManager manager = (WindowManager) ed
				.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(dm);

		width2 = dm.widthPixels;

		return;
	}

	/**
	 * One-shot timer: the task cancels its own Timer after sending, so the timer thread ends after
	 * a single run one second later.
	 */
	private void makeTimerTask() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				timerHandler.sendEmptyMessage(0);
				timer.cancel();
			}
		};
		timer.schedule(task, 1000);
	}

	/**
	 * Adds one non-draggable marker at the resolved coordinates; calling it again without clearing
	 * adds a second marker.
	 */
	public void initOverlay() {
		// add marker overlay
		LatLng llA = new LatLng(mLat1, mLon1);
		OverlayOptions ooA = new MarkerOptions().position(llA).icon(bd)
				.zIndex(90).draggable(false);

		mMarker = (Marker) (mBaiduMap.addOverlay(ooA));
	}

	/**
	 * Inflates a new layout on every call and fills four text fields from whichever class matches
	 * curFenjuData. With no extra it shows only maptitle, and with an unmatched class the layout
	 * keeps its own text.
	 */
	private PopupWindow makePopupWindow(BaseSerializableData areaData) {
		popuplayout = inflater.inflate(com.renvora.yxplatform.R.layout.mapoverlay,
				null);

		TextView txt_area_name = (TextView) popuplayout
				.findViewById(com.renvora.yxplatform.R.id.txt_area_name);
		TextView txt_area_detail = (TextView) popuplayout
				.findViewById(com.renvora.yxplatform.R.id.txt_area_detail);
		TextView txt_area_contactus = (TextView) popuplayout
				.findViewById(com.renvora.yxplatform.R.id.txt_area_contactus);
		TextView txt_area_address = (TextView) popuplayout
				.findViewById(com.renvora.yxplatform.R.id.txt_area_address);

		Button xiangqing = (Button) popuplayout
				.findViewById(com.renvora.yxplatform.R.id.xiangqing);
		xiangqing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The details button opens MapActivity_main without passing any data.
				Intent intent = new Intent(getApplicationContext(), MapActivity_main.class);
				startActivity(intent);
				}
		});
		if(curFenjuData==null){
			// 无传入数据时只显示默认标题
			txt_area_name.setText(maptitle);
		}
		else if(curFenjuData.getClass().getName().equals(single_fenjuinfo_data.class.getName().toString())){
			single_fenjuinfo_data sfd = (single_fenjuinfo_data)curFenjuData;
			txt_area_name.setText(sfd.areaname);
			txt_area_detail.setText(sfd.addrinfo);
			txt_area_contactus.setText(sfd.contactus);
			txt_area_address.setText(sfd.address);
		}
		else if(curFenjuData.getClass().getName().equals(com.renvora.jngs.zhaobumen_map.single_area_data.class.getName())){
			com.renvora.jngs.zhaobumen_map.single_area_data sfd = (com.renvora.jngs.zhaobumen_map.single_area_data)curFenjuData;
			txt_area_name.setText(sfd.areaname);
			txt_area_detail.setText(sfd.addrinfo);
			txt_area_contactus.setText(sfd.contactus);
			txt_area_address.setText(sfd.address);
		}

		// Built focusable, with a background drawable, so touches outside close it; both callers
		// then widen it to width2.
		PopupWindow window = new PopupWindow(popuplayout, displaywidth,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		return window;
	}

	public void clearOverlay(View view) {
		// Removes every overlay, including the marker.
		mBaiduMap.clear();
	}

	public void resetOverlay(View view) {
		clearOverlay(null);
		// Clearing first leaves exactly one marker, placed at the current coordinates.
		initOverlay();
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

	@Override
	protected void onDestroy() {
		// Stops a pending auto-popup from running after the map is destroyed, and dismisses a
		// showing popup so its window does not outlive the activity.
		timerHandler.removeCallbacks(mRunnable);
		if (mPopup != null && mPopup.isShowing()) {
			mPopup.dismiss();
		}
		mMapView.onDestroy();
		super.onDestroy();
		// 回收 bitmap 资源
		bd.recycle();
	}
}
