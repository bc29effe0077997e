/*
 * Handles account and password login, then puts the returned user data into the static Const
 * fields of both const classes and into shared storage. Next it builds the push channel list,
 * registers it through Tools.setBaiduTags and opens Fragment_Mainactivity. The request runs
 * asynchronously: submitLoginInfo shows a progress dialog, and loginHandler closes it when the
 * reply arrives. A background image, scaled by Bitzoom, slides sideways in an animation that
 * starts again in every onStart. Push channels gather in Const.BD_Listend_channels, and each
 * addition is checked with contains so that the list holds no duplicate entries.
 */
package com.renvora.jngs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.fm_userLogin;
import com.renvora.jngs.duchakaohe.getkeShiLeiXing;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.jngs.zixunhudong.get_chatgroup_Items;
import com.renvora.jngs.zixunhudong.singlebaiduyuntuisonglistItem;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.Fragment_Mainactivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class LoginActivity extends AbstractCwdtActivity {



	public static final String BROADCAST_LOGIN_SUCCESS = "BROADCAST_LOGIN_SUCCESS";
	public static final String BROADCAST_LOGOUT_SUCCESS = "BROADCAST_LOGOUT_SUCCESS";

	/**
	 * Log tag taken from the runtime class, used when a login reply fails to parse.
	 */
	public String		LogTag		= getClass().getSimpleName();
	public Message		dataMessage	= null;
	private ImageView iv_anim;
	private EditText etphone,etpassword;
	private Button btn_submit;
	private Bitmap bmp,bmp_zoom;
	private String strPhone, strPwd;
	private Thread newthred;
	public int i =0;
	public int off=0;
	public  int 	lorr=0;
	public int aa=0;
	public int bb=0;
	private ImageView  relativeLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 无标题栏
		
		super.onCreate(savedInstanceState);
		 // The no-title feature is requested before setContentView, which Android requires.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		etphone=(EditText) findViewById(R.id.userphone);
		etpassword = (EditText) findViewById(R.id.password);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		relativeLayout =(ImageView) findViewById(R.id.iv);

		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				strPhone = etphone.getText().toString();
				strPwd = etpassword.getText().toString();
				// The account is checked before the password, so with both empty only the account
				// prompt shows; submitLoginInfo runs only when both are non-empty.
				if (strPhone.equals("")) {// 判断用户名
					Tools.ShowToast("请输入用户名");
				}
				else if (strPwd.equals("")) {// 判断密码
					Tools.ShowToast("请输入用户密码");
				}
				else {
					submitLoginInfo();
				}
			
			}
		});
	
		
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bj2);// 解析原图
		// Stretched to exactly 2560×1600, the width that toTranslate assumes for its slide
		// distance.
		bmp_zoom = Bitzoom(bmp,2560,1600);// 原图缩放
		Drawable drawable_top = new BitmapDrawable(getResources(),bmp_zoom);// 从bitmap创建drawable对象
		relativeLayout.setBackgroundDrawable(drawable_top);// 设置背景
	}
	@Override
	protected void onStart() {
		super.onStart();
		
		// The animation is started in onStart, so it starts again each time the screen becomes
		// visible.
		toTranslate();
	
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both bitmaps are recycled only after the activity is destroyed, because bmp_zoom backs
		// the visible background until then.
		bmp.recycle();
		bmp_zoom.recycle();
	}



	protected void submitLoginInfo() {
		// loginHandler closes this dialog for every reply, before it checks the result.
		showProgressDialog("","登录中请稍等...");
		fm_userLogin userLogin = new fm_userLogin();
		userLogin.account = strPhone;
		userLogin.pass = strPwd;
		userLogin.dataHandler = loginHandler;
		userLogin.RunDataAsync();

	}
	/**
	 * Scales independently on each axis: a 1280×800 source with x=2560 and y=1600 gives sx=2.0 and
	 * sy=2.0, and a 1920×1600 source gives sx≈1.33 and sy=1.0, stretching it horizontally only.
	 */
	public static Bitmap Bitzoom(Bitmap b, float x, float y) {// 图片整体缩放
		int w = b.getWidth();
		int h = b.getHeight();
		float sx = x/w;
		float sy = y/h;
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		return Bitmap.createBitmap(b, 0,0,w,h,matrix,true);
	}
	protected void toTranslate() {
		
	DisplayMetrics metric=new DisplayMetrics();
	 getWindowManager().getDefaultDisplay().getMetrics(metric);//获得屏幕的宽度
	 int width=metric.widthPixels;
		// Slides the image left by the part wider than the screen: on a 1080-pixel-wide display it
		// moves from 0 to -1480 px.
		TranslateAnimation anim = new TranslateAnimation(0,-(2560-width),0,0);
		anim.setDuration(20000);
		// With REVERSE mode each repeat runs in the opposite direction, so the image pans left for
		// 20 s, then right for 20 s, and so on.
		anim.setRepeatCount(10000);//播放次数
		anim.setRepeatMode(Animation.REVERSE);

		relativeLayout.startAnimation(anim);
		

		
     
	}
	@SuppressWarnings("unchecked")
	private Handler loginHandler = new Handler() {

		public void handleMessage(Message msg) {
			closeProgressDialog();
			switch (msg.arg1) {
			// On success the Bundle in msg.obj carries "basedata" and "userinfo".
			case 0:
				Tools.ShowToast("登录成功，感谢您的使用");
				try {
					Bundle tmpBundle = new Bundle();
					tmpBundle = (Bundle) msg.obj;

					// 解析用户数据信息
					fm_single_userinfo_Data basedata = (fm_single_userinfo_Data) tmpBundle.get("basedata");
					fm_single_userinfo_old userinfo = (fm_single_userinfo_old) tmpBundle.get("userinfo");
					com.renvora.jngs.data.Const.curUserInfo = basedata;
		
					// 获取用户信息
					com.renvora.jngs.data.Const.curUserInfo = basedata;	
					// User data is copied into the static Const fields of both const classes, so
					// code reading either one sees the logged-in user.
					com.renvora.plat.data.Const.curUserInfo = basedata;
					com.renvora.plat.data.Const.strUserID = basedata.UserId;
					com.renvora.jngs.data.Const.curUserold = userinfo;
					Tools.SendBroadCast(getApplicationContext(), BROADCAST_LOGIN_SUCCESS);// 发广播，让其他页抓取

					// 保存到本地
					GlobalData.SetSharedData("userinfo", basedata.toJsonObject().toString());
					GlobalData.SetSharedData("userinfo_scjg", userinfo.toJsonObject().toString());
					com.renvora.jngs.data.Const.pianqu_id = userinfo.pianqu_id;
					com.renvora.jngs.data.Const.strUserID = com.renvora.jngs.data.Const.curUserInfo.UserId;

					com.renvora.jngs.data.Const.department_id = basedata.department_id;// 科室id

					com.renvora.jngs.data.Const.relate_departmentids = userinfo.relate_departmentids;

					// Department, related departments, pianqu_id and user type are stored with the
					// activity as context, while userinfo and userid use the context-free
					// overload.
					GlobalData.SetSharedData(LoginActivity.this, "department_id", basedata.department_id);// 科室id

					GlobalData.SetSharedData(LoginActivity.this, "relate_departmentids", userinfo.relate_departmentids);

					GlobalData.SetSharedData(LoginActivity.this, "pianqu_id", userinfo.pianqu_id);
					GlobalData.SetSharedData(LoginActivity.this, "strStyle", userinfo.style);// 用户类型
					GlobalData.SetSharedData("userid", com.renvora.jngs.data.Const.curUserInfo.UserId);// 用户id

					com.renvora.jngs.data.Const.strUserID = com.renvora.jngs.data.Const.curUserInfo.UserId;

					// 注册推送 dialogId列表
					if (!Const.BD_Listend_channels.contains("shuiguanyuan")) // 所有水官员都加入
					{
						Const.BD_Listend_channels.add("shuiguanyuan");
					}

					// Channel names use the "dep_" prefix with the department id.
					if (com.renvora.jngs.data.Const.department_id != null) { // 水官员所有科室都加入
						if (!Const.BD_Listend_channels
								.contains("dep_" + com.renvora.jngs.data.Const.department_id)) {
							Const.BD_Listend_channels
									.add("dep_" + com.renvora.jngs.data.Const.department_id);
						}
					}

					// For example, with department_id "0" and extdepartment_id "12", the list
					// gains "dep_0" from the block above and "dep_12" from this one.
					if ("0".equals(com.renvora.jngs.data.Const.department_id)
							&& !com.renvora.jngs.data.Const.curUserInfo.extdepartment_id.equals("0")) { // 如果没有主要科室，那就将挂靠科室加入
						if (!Const.BD_Listend_channels
								.contains("dep_" + com.renvora.jngs.data.Const.curUserInfo.extdepartment_id))
							Const.BD_Listend_channels
									.add("dep_" + com.renvora.jngs.data.Const.curUserInfo.extdepartment_id);
					}
					
					// Starts a separate asynchronous request with the current user id; login
					// continues without waiting for it.
					keShiLeiXing();
					
					// The user id is added only when absent, so repeated logins in one process do
					// not append it again.
					if (!Const.BD_Listend_channels.contains(com.renvora.jngs.data.Const.curUserInfo.UserId))
						Const.BD_Listend_channels.add(com.renvora.jngs.data.Const.curUserInfo.UserId); // 水官员id加入

					// The whole accumulated channel list is sent at once, including entries left
					// over from earlier calls in this process.
					Tools.setBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);

					// 跳到首页
					Intent intent = new Intent(getApplicationContext(), Fragment_Mainactivity.class);
					startActivity(intent);
					finish();
				} catch (Exception e) {
					// If any step above throws, the error is logged and the user stays on the
					// login screen.
					Log.e(LogTag, String.valueOf(e.getMessage()));
				}

				break;
			// A failure reply only shows a toast, so the user can try again with the fields still
			// filled in.
			case 1:
				Tools.ShowToast("登录失败，请重试!");
				break;
			}
		}
	};
	// 获取百度云推送类型
	private Handler databaiduyuntuisongHandler = new Handler() {

		public void handleMessage(Message msg) {
			try {
				// Adds each returned dialogId as a push channel, adds the shared "shuiguanyuan"
				// channel if it is missing, and then registers the full list.
				ArrayList<singlebaiduyuntuisonglistItem> tmpArrayList = (ArrayList<singlebaiduyuntuisonglistItem>) msg.obj;
				for (int i = 0; i < tmpArrayList.size(); i++) {// 注册推送
					// dialogId列表
					String dialogID = tmpArrayList.get(i).dialogId;
					if (!Const.BD_Listend_channels.contains(dialogID))
						Const.BD_Listend_channels.add(dialogID);
				}
				if (!Const.BD_Listend_channels.contains("shuiguanyuan")) // 所有水官员都加入
				{
					Const.BD_Listend_channels.add("shuiguanyuan");
				}

				Tools.setBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);

			} catch (Exception e) {
				// A failed cast or an item error leaves the tags as they were and only shows a
				// toast.
				Toast.makeText(LoginActivity.this, "获取推送列表出错！", Toast.LENGTH_SHORT).show();
			}

		}
	};

	protected void getBaiduyuntuisongData() {

		// Fetches the chat group list for the current page; databaiduyuntuisongHandler turns the
		// result into push channels.
		get_chatgroup_Items gzcsd = new get_chatgroup_Items();
		gzcsd.currentPage = strCurrentPage;
		gzcsd.dataHandler = databaiduyuntuisongHandler;
		gzcsd.RunDataAsync();
	}
	
	public void keShiLeiXing() {
		
		getkeShiLeiXing getselldata = new getkeShiLeiXing();
		getselldata.strUserId = com.renvora.jngs.data.Const.curUserInfo.UserId;// 用户ID
		getselldata.currentPage = strCurrentPage;

		getselldata.RunDataAsync();
	}

}
