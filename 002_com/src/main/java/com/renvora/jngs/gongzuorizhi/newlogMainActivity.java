/*
 * Screen for writing a log entry and publishing it, with an optional photo, a located address and
 * a visibility scope. Pressing publish validates the form, and GetID sends the text, coordinates,
 * address, scope and recipient ids through neirongtijiao. getidHandler receives the new log id and
 * passes it to postComPic, which uploads the chosen image on a worker thread and reports to
 * serviceHandler, whose dialog can close the screen. Tapping the location row starts periodic
 * fixes; each fix stores lat/lng and requests a reverse geocode, and the result moves the map pin
 * and fills the address text. Camera, gallery and contact pickers return through onActivityResult
 * under request codes 3, 1001 and 12, leaving the upload image in file2 or strCurrCapFile.
 */
package com.renvora.jngs.gongzuorizhi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.renvora.jngs.activity.CustomProgressDialog;
import com.renvora.jngs.activity.MyDialog;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.HttpConnection;
import com.renvora.plat.util.ImageUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.wenjianxuanze.FileExplorerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All Handler fields are created while the activity is built or in onCreate on the main thread, so
 * their handleMessage code runs on that thread and may touch views.
 */
public class newlogMainActivity extends AbstractCwdtActivity {

	/**
	 * Holds the camera output name (date string plus ".jpg"), or after a gallery pick the picked
	 * file's absolute path; strPrevCapFile keeps the former value so a cancelled capture can
	 * restore it.
	 */
	private String strCurrCapFile = null;
	private String strPrevCapFile = null;
	private LinearLayout butimage;
	private LinearLayout qiye;
	private NotifyReceivers notifyReceivers;
	private NotifyReceivers taskcomReceivers;
	private TextView bangfuqiye;
	private EditText content;
	private Button fabu;
	private LinearLayout gps;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	public GeoCoder mSearch = null;
	/**
	 * Decimal strings set on each successful fix and sent with the log; they stay null if no fix
	 * was ever received.
	 */
	private String lat;
	private String lng;
	private CustomProgressDialog progressDialog = null;
	private Handler handler = new Handler();
	private ImageView tupianxianshi;
	private Button add_btn;
	private RadioGroup radiogroup;
	private RadioButton radio1, radio2, radio3;
	private TextView addpic_text;
	private String picid;
	/**
	 * Sent as the comid field of every submission; nothing in this class changes it from empty.
	 */
	private String comids = "";
	private int countno = 0;
	private String[] jieshou;
	public Handler serviceHandler;
	private LocationClient mLocClient;
	private LinearLayout jieshouren_l;
	private TextView gps_text;
	// UI相关
	boolean isFirstLoc = true;// 是否首次定位
	public MyLocationListenner myListener = new MyLocationListenner();
	private LocationClientOption option;
	private LinearLayout zhidingxuanze;
	/**
	 * Visibility scope sent with the log: "1" by default and for radio2, "0" for radio1, "2" for
	 * radio3, which also requires chosen recipients.
	 */
	private String publice = "1";
	public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
	public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
	public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();
	/**
	 * Names and ids of chosen recipients joined with "|", rebuilt by onActivityResult for request
	 * code 12.
	 */
	private String jieshouren = "";
	private String jieshourenid = "";

	/**
	 * Image to upload: the compressed copy or picked file after a gallery pick, reset to null
	 * before a camera result so the upload falls back to strCurrCapFile.
	 */
	private File file2 = null;
	/**
	 * Result of the text submission: arg1 of 0 means the request went through, and obj then
	 * carries the new log id; an id of "0" is ignored here.
	 */
	private Handler getidHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.arg1 == 0) {
				if (!msg.obj.equals("0")) {
					try {
						picid = (String) msg.obj;
						// Any exception while resolving the file or starting the upload is caught
						// and reported as a successful publish that skips the picture step.
						File file_file = file2 != null ? file2 : Tools.getImageFileByName(strCurrCapFile);
						postComPic(picid, file_file.getAbsolutePath());
					} catch (Exception e) {
						Mydialog("日志发表成功!", "确定", "");
					}

				}

			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		};
	};

	/**
	 * The left button finishes the whole screen, the right one only dismisses the dialog, and the
	 * close callback does nothing.
	 */
	private void Mydialog(String title, String content, String content_2) {
		new MyDialog(newlogMainActivity.this, R.style.MyDialog, title, content, content_2, new MyDialog.DialogClickListener() {
			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onLeftBtnClick(Dialog dialog) {
				newlogMainActivity.this.finish();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
			}
		}).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addgongzuoquan_activity);
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		SetAppTitle("写心得体会");
		getcontent();
		// 图片上传结果的提示框
		serviceHandler = new Handler() {

			public void handleMessage(android.os.Message msg) {
				if (msg.arg1 == 0) {
					Mydialog("发表成功!", "确定", "");
				} else {
					Mydialog("发表失败!", "确定", "");
				}
			}
		};

		zhidingxuanze = (LinearLayout) findViewById(R.id.zhidingxuanze);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup1);
		radio1 = (RadioButton) findViewById(R.id.radiobutton1);
		radio2 = (RadioButton) findViewById(R.id.radiobutton2);
		radio3 = (RadioButton) findViewById(R.id.radiobutton3);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			/**
			 * checkedId 来判断当前点击的哪一个按钮
			 */
			public void onCheckedChanged(android.widget.RadioGroup arg0, int checkedId) {
				if (radio2.getId() == checkedId) {
					zhidingxuanze.setVisibility(View.GONE);
					publice = "1";
					// Leaving the specified-people scope clears the recipient ids so they are not
					// sent; the shown name chips and selection maps stay as they were.
					jieshourenid = "";
				} else {
					if (radio1.getId() == checkedId) {
						publice = "0";
						jieshourenid = "";
						zhidingxuanze.setVisibility(View.GONE);
					} else {
						if (radio3.getId() == checkedId) {
							publice = "2";
							zhidingxuanze.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
	};

	/**
	 * Binds the views and creates the map, location client, location options and geocoder that
	 * dingwei and the listeners use, so it must run before any of them, as onCreate ensures.
	 */
	public void getcontent() {
		butimage = (LinearLayout) findViewById(R.id.addimg);
		gps = (LinearLayout) findViewById(R.id.gps);
		gps_text = (TextView) findViewById(R.id.gsp_text);
		addpic_text = (TextView) findViewById(R.id.addpic_text);
		qiye = (LinearLayout) findViewById(R.id.qiye);
		content = (EditText) findViewById(com.renvora.yxplatform.R.id.content);
		bangfuqiye = (TextView) findViewById(R.id.bangfuqiye);
		fabu = (Button) findViewById(R.id.fabu);
		mMapView = (MapView) findViewById(R.id.bmapView);
		tupianxianshi = (ImageView) findViewById(R.id.tupianxianshi);
		option = new LocationClientOption();
		mBaiduMap = mMapView.getMap();
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		mLocClient = new LocationClient(this);
		mSearch = GeoCoder.newInstance();
		fabu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: non-empty content, a chosen scope, and for scope "2" at
				// least one recipient id; only when all pass is the log submitted.
				if (content.getText().toString().equals("") || content.getText().toString().equals(null)) {
					Toast.makeText(newlogMainActivity.this, "请填写日志内容！", Toast.LENGTH_SHORT).show();
				} else {
					if (publice == "") {
						Toast.makeText(newlogMainActivity.this, "请选择发布范围！", Toast.LENGTH_SHORT).show();
					} else {
						if (publice == "2" && "".equals(jieshourenid)) {
							Toast.makeText(newlogMainActivity.this, "请选择指定人！", Toast.LENGTH_SHORT).show();
						} else {
							GetID();
						}
					}
				}
			}
		});

		add_btn = (Button) findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Passes the current selection maps so the contact picker reopens with earlier
				// choices; its result arrives as request code 12.
				Intent it = new Intent(newlogMainActivity.this, Tongxunlu_main_zuzhijigou_xuanze.class);
				it.putExtra("officeid", Const.curUserInfo.OrganizationId);
				it.putExtra("title", "选择联系人");
				it.putExtra("yixuanren", yixuanren_xuanze);
				it.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
				it.putExtra("zhankai", group_zhankai_xuanze);
				startActivityForResult(it, 12);
			}
		});

		mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			/*
			 * 根据我们取到的坐标，进行转换后，提取我们放在气泡marker
			 * 中的数据，最后把这个可以的标记返回给地图，对应地图的坐标点
			 */
			public void onGetGeoCodeResult(GeoCodeResult result) {
			}

			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
				// On a failed lookup the progress dialog opened by the location tap is still
				// closed so the screen is not left blocked.
				if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(newlogMainActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
					closeProgressDialog();
					return;
				}
				// Clearing first keeps a single pin on the map however many fixes arrive.
				mBaiduMap.clear();
				mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
						.icon(BitmapDescriptorFactory.fromResource(com.renvora.yxplatform.R.drawable.pins)));
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
				/**
				 * 以上代码是让地图因为反地理编码结果而为地图的该改变的点移动到最中心
				 */
				/**
				 * getAddress()得到反地理编码的结果，调用该结果的toString方法，就可以提取其中的地址信息出来，
				 * 然后显示到gps_text中
				 */
				String strInfo = result.getAddress().toString();
				// This text is also what GetID sends as the point field, so an address is only
				// sent after a geocode has filled it.
				gps_text.setText(strInfo);

				closeProgressDialog();
			}
		});

		butimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Mydialog_tupian("选择图片来源", "拍照", "相册");
			}
		});

		gps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				gps_text.setText("定位中...");
				showProgressDialog("", "定位中，请稍后...");
				dingwei();
			}
		});
	}

	/**
	 * 日志提交成功后，上传日志对应的图片
	 * 
	 */
	private void postComPic(final String comid, final String pathString) {
		// Runs the network upload off the main thread and hands the outcome back to serviceHandler
		// with what 11 and arg1 0 for success or 1 for failure.
		new Thread(new Runnable() {

			@Override
			public void run() {
				int iRet = -1;
				// 上传的是日志ID和图片
				HashMap<String, String> paraMap = new HashMap<String, String>();
				paraMap.put("logid", comid);
				paraMap.put("userid", Const.curUserInfo.UserId);
				File bmpFile = new File(pathString);
				// 上传文件
				JSONObject jRet = HttpConnection
						.UploadAttach(Const.RIZHIPIC_UPLOAD_URL, paraMap, bmpFile);
				try {
					// A missing or non-numeric id makes optInt return 0, and a JSONException
					// leaves -1; both give arg1 1, reported as a failed publish.
					iRet = jRet.getJSONObject("result").optInt("id");
				} catch (JSONException e) {
				}
				Message PostMessage = serviceHandler.obtainMessage();
				PostMessage.what = 11;
				PostMessage.arg1 = (iRet > 0 ? 0 : 1);
				PostMessage.obj = iRet;
				PostMessage.sendToTarget();
			}
		}).start();
	}

	public static final int WHAT_POST_COM_PIC = 11;

	/**
	 * 百度地图定位 设置字图层为可被定位 options设置定位间隔、坐标类型等
	 */
	private void dingwei() {
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient.registerLocationListener(myListener);
		// Coordinates are requested in the bd09ll system that the map and geocoder use.
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A scan span of 1000 ms asks for a fix about once a second; the client runs until
		// onDestroy stops it, so each fix starts another reverse geocode and rewrites the address
		// text.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@Override
	protected void onDestroy() {
		// Location and geocoder are released before the map, and mMapView is nulled so any fix
		// delivered late returns early in the listener.
		mLocClient.stop();
		mSearch.destroy();
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}

	// 百度地图小图标反地理编码关联
	public class MyLocationListenner implements BDLocationListener {

		/**
		 * Called for each fix while the client runs; it updates the location layer, then either
		 * reports failure or stores coordinates and geocodes them.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			/*
			 * 创建我们自己定位的气泡覆盖物
			 */
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100)
					.latitude(location.getLatitude()).longitude(location.getLongitude())
					.build();
			/*
			 * 改变我们上一步定位回来的覆盖物的显示
			 */
			mBaiduMap.setMyLocationData(locData);

			// A latitude equal to Double.MIN_VALUE is taken as a failed fix: the address shows an
			// error and the progress dialog closes without geocoding.
			if (locData.latitude == Double.MIN_VALUE) {
				gps_text.setText("定位失败！请稍后重试");
				closeProgressDialog();
			} else {
				/*
				 * 定位成功后，按定位坐标进行反地理编码
				 */
				LatLng ptCenter = new LatLng(locData.latitude, locData.longitude);
				// Stored as plain strings, e.g. a latitude of 36.65 becomes "36.65", ready to send
				// with the log.
				lat = String.valueOf(locData.latitude);
				lng = String.valueOf(locData.longitude);
				mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ptCenter));
			}

			// Only the first fix pans the map; later fixes move the marker through the geocode
			// result instead.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}

		@Override
		public void onConnectHotSpotMessage(String arg0, int arg1) {
		}
	}

	/**
	 * Dispatches by request code: 1001 for a gallery pick, 3 for a camera capture, 12 for the
	 * contact picker.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String sdStatus = Environment.getExternalStorageState();
		switch (requestCode) {
		case 1001:// 相册内容的回传
			if (data != null) {
				try {
					file2 = null;
					// Resolves the picked content URI to a file, which stays the upload image if
					// no compressed copy can be created.
					File file_tmp = ImageUtils.getfileFromURI(this, data.getData());
					file2 = file_tmp;
					if (!"".equals(file_tmp.getAbsolutePath())) {
						strCurrCapFile = file_tmp.getAbsolutePath();
						BitmapFactory.Options op = new BitmapFactory.Options();
						// inSampleSize 4 decodes at a quarter of each side, e.g. a 4000x3000 photo
						// becomes 1000x750, before CompressImage scales against 480 and 640.
						op.inSampleSize = 4;// 对bitMap压缩
						Bitmap bitMap = BitmapFactory.decodeFile(file_tmp.getAbsolutePath(), op);
						bitMap = Tools.CompressImage(bitMap, 480, 640);
						tupianxianshi.setImageBitmap(bitMap);// 将图片显示在imageView里面
						FileOutputStream b = null;
						try {
							// Writes the reduced JPEG at quality 50 to a separate file and leaves
							// the picked file untouched. The file later uploaded is this smaller
							// version, not the original.
							File file_small = Tools.getImageFileByName(Tools.getFileCurrDateStr() + ".jpg");
							if (file_small != null) {
								b = new FileOutputStream(file_small.getAbsolutePath());
								file2 = file_small;
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}

						if (bitMap != null)
							bitMap.compress(Bitmap.CompressFormat.JPEG, 50, b);
						if (b != null)
							b.close();
						// The add-picture label changes so the user knows a picture is attached
						// and can replace it.
						addpic_text.setText("重新添加");
					}
				} catch (Exception e) {
					Tools.ShowToast(e.toString());
				}
			}
			break;
		case 3:// 摄像头的返回
			// A cancelled capture restores the previous name so an earlier photo stays selected
			// for upload.
			if (resultCode != RESULT_OK) {
				strCurrCapFile = strPrevCapFile;
				break;
			}
			try {
				if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
					// Clearing file2 makes the upload use the file named by strCurrCapFile.
					file2 = null;
					File strCurrCapFile_file = Tools.getImageFileByName(strCurrCapFile);
					BitmapFactory.Options op = new BitmapFactory.Options();
					op.inSampleSize = 4;// 相机拍照时，对bitMap压缩
					Bitmap bitMap = BitmapFactory.decodeFile(strCurrCapFile_file.getAbsolutePath(), op);
					bitMap = Tools.CompressImage(bitMap, 480, 640);
					tupianxianshi.setImageBitmap(bitMap);// 将图片显示在imageView里面
					FileOutputStream b = null;
					try {
						// Unlike the gallery path, the captured photo is overwritten in place with
						// the reduced JPEG at quality 50.
						b = new FileOutputStream(strCurrCapFile_file.getAbsolutePath());
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					if (bitMap != null)
						bitMap.compress(Bitmap.CompressFormat.JPEG, 50, b);
					if (b != null)
						b.close();
					addpic_text.setText("重新添加");
				} else {
					Log.i("内存卡错误", "请检查您的内存卡");
				}

			} catch (Exception e) {

			}
			break;
		case 12:
			if (data != null) {
				// The picker returns all three maps, which replace the stored ones so the next
				// picker launch starts from this selection.
				HashMap<String, String> yixuanren = (HashMap<String, String>) data.getSerializableExtra("yixuanren");
				HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) data
						.getSerializableExtra("xuanzhong_group");
				HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data
						.getSerializableExtra("zhankai");// 展开集合

				yixuanren_xuanze = yixuanren;
				group_xuanzhong_xuanze = xuanzhonggroup;
				group_zhankai_xuanze = zhankai;
				// Lists are emptied so recipients dropped in the picker are not kept.
				touser_ids_list.clear();
				touser_names_list.clear();
				// An empty selection resets the title and clears the chosen recipients.
				if (yixuanren_xuanze.size() == 0) {
					jieshouren = "";
					jieshourenid = "";
					jieshouren_l = (LinearLayout) findViewById(R.id.jieshouren);
					jieshouren_l.removeAllViews();
					SetAppTitle("选择联系人");
					tv_apptitle.setGravity(Gravity.CENTER);
					break;
				} else {
					// Each key is a person id and each value a name; every entry adds a chip and
					// fills the id and name lists.
					Iterator<String> ite = yixuanren.keySet().iterator();
					jieshouren_l = (LinearLayout) findViewById(R.id.jieshouren);
					jieshouren_l.removeAllViews();
					while (ite.hasNext()) {
						String key = ite.next();
						showpersion(yixuanren.get(key));
						// The id and name lists are rebuilt from the current selection and skip
						// duplicates.
						if (!touser_ids_list.contains(key)) {
							touser_ids_list.add(key);
						}
						if (!touser_names_list.contains(yixuanren.get(key))) {
							touser_names_list.add(yixuanren.get(key));
						}
					}
				}
				// Title shows the count of selected people, e.g. "已选择3人" for three entries.
				SetAppTitle("已选择" + yixuanren_xuanze.size() + "人");
				tv_apptitle.setGravity(Gravity.LEFT);
				tv_apptitle.setGravity(Gravity.CENTER_VERTICAL);
				jieshouren = "";
				jieshourenid = "";
				// Each item is prepended, so the order reverses: names A then B give "B|A|", with
				// a trailing separator.
				for (int i = 0; i < touser_names_list.size(); i++) {
					jieshouren = touser_names_list.get(i) + "|" + jieshouren;
				}
				for (int i = 0; i < touser_ids_list.size(); i++) {
					jieshourenid = touser_ids_list.get(i) + "|" + jieshourenid;
				}
			}
			break;
		case 16:
			if (data != null && data.getStringExtra("choosed_file_path") != null) {
				data.getStringExtra("choosed_file_path");
			}
			break;
		}
	}

	/**
	 * Working lists for the recipient ids and names, cleared and refilled on each contact-picker
	 * result.
	 */
	private ArrayList<String> touser_ids_list = new ArrayList<String>();
	private ArrayList<String> touser_names_list = new ArrayList<String>();

	// 指定人选择后，动态给指定人添加控件
	/**
	 * @param name 接收传过来的名字
	 */
	private void showpersion(String name) {
		// Appends one gray name chip; the container's click listener is reassigned on every call,
		// each time to the same dialog.
		jieshouren_l = (LinearLayout) findViewById(R.id.jieshouren);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置添加进父容器的组件，在此是设置成外边距相相距4
		lp.setMargins(4, 0, 0, 0);
		TextView textView = new TextView(this);

		// 把定义的组件属性赋给组件
		textView.setLayoutParams(lp);
		textView.setText(name);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.parseColor("#666666"));
		textView.setBackgroundResource(R.drawable.shape_jieshouren_hui);

		jieshouren_l.addView(textView);
		jieshouren_l.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				run1();
			}
		});
	}

	/**
	 * 点击选中项事件，弹出对话框
	 */
	private void run1() {
		// Shows the joined recipient names in a simple dialog that the user can close or cancel.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("已选中项(无排序)：");
		builder.setMessage(jieshouren);
		builder.setPositiveButton("关闭", null);
		builder.setCancelable(true);
		builder.create().show();
	}

	// /* 指定人结束 */

	/**
	 * 提交日志内容，返回的ID用于上传图片
	 * 
	 */
	public void GetID() {
		// Copies the form state into a neirongtijiao request and runs it asynchronously; the
		// result comes back to getidHandler, which starts the image upload.
		Log.v(LogTag, "获取对应ID");
		neirongtijiao neirongtijiao1 = new neirongtijiao();
		neirongtijiao1.logcontent = content.getText().toString();
		// The address currently shown is sent as the point, even if it is still the placeholder or
		// error text.
		neirongtijiao1.point = gps_text.getText().toString();
		neirongtijiao1.lat = lat;
		neirongtijiao1.lng = lng;
		neirongtijiao1.comid = comids;
		neirongtijiao1.publice = publice;
		// Recipient ids go as the nominator field; they are empty unless scope "2" was chosen with
		// people selected.
		neirongtijiao1.nominator = jieshourenid;
		neirongtijiao1.dataHandler = getidHandler;
		neirongtijiao1.RunDataAsync();
	}

	/**
	 * Offers an attachment choice: the right button opens the file explorer for a result, the left
	 * returns to the image-source dialog.
	 */
	private void Mydialog_fujian(String title, String queding, String quxiao) {
		new MyDialog(newlogMainActivity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
				Intent it = new Intent(newlogMainActivity.this, FileExplorerActivity.class);
				startActivityForResult(it, 12);
			}

			@Override
			public void onLeftBtnClick(Dialog dialog) {
				dialog.dismiss();
				Mydialog_tupian("选择图片来源", "拍照", "相册");
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Image-source dialog: the left button launches the camera (result code 3), the right opens
	 * the gallery (result code 1001).
	 */
	private void Mydialog_tupian(String title, String queding, String quxiao) {
		new MyDialog(newlogMainActivity.this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

			@Override
			public void onLeftBtnClick(Dialog dialog) {
				dialog.dismiss();
				Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The previous name is saved before a new one is made so a cancelled capture can
				// restore it.
				strPrevCapFile = strCurrCapFile;
				strCurrCapFile = Tools.getFileCurrDateStr() + ".jpg";
				File strCurrCapFile_file = Tools.getImageFileByName(strCurrCapFile);
				// When no target file can be created, the name is cleared and the camera starts
				// without an output location.
				if (strCurrCapFile_file != null) {
					Uri imageUri = Uri.fromFile(strCurrCapFile_file);
					cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				} else
					strCurrCapFile = null;
				startActivityForResult(cameraintent, 3);
			}

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1001);
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}
}
