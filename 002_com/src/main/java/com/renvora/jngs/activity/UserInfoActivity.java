/*
 * Shows a menu list whose first rows depend on the current account, and turns taps on its rows
 * into navigation, a QR code dialog or a logout. InitAdapter rebuilds the shared datas list and
 * notifies the adapter. It runs on create, after any returned activity result, and whenever the
 * login-success broadcast reaches the receiver that onCreate registers and onDestroy unregisters.
 * The adapter picks a row layout by position but routes clicks by the row's text, so the labels
 * written in InitAdapter and the checks in the click listener must stay in step. Logout clears
 * stored user data, resets both current-user objects, broadcasts the logout and closes the screen.
 */
package com.renvora.jngs.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jngs.util.Common;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends AbstractCwdtActivity {

	private ListView listView;
	/**
	 * Reads datas directly, so every change to datas must be followed by notifyDataSetChanged, as
	 * InitAdapter does.
	 */
	private GroupListAdapter2 grouplistAdapter;
	
    private LoginSuccessReceiver loginsucReceiver;//登录broadcast

	private ImageView sweepIV;
	/**
	 * Pixel size of the generated QR bitmap, passed to Common.MakeQRcodeBitmap in createQRImage.
	 */
	private int QR_WIDTH = 200;
	private int QR_HEIGHT = 200;
	/**
	 * Row labels in display order; the adapter renders them and the click handler matches on them.
	 */
	private List<String> datas=new ArrayList<String>();
	private ArrayList<HashMap<Integer, String>> optdatas=new ArrayList<HashMap<Integer, String>>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sys_config);
		PrepareComponents();
        // The inherited top-right button is hidden on this screen.
        btn_TopRightButton.setVisibility(View.GONE);
        LinearLayout include1 = (LinearLayout) findViewById(com.renvora.yxplatform.R.id.include1);
        include1.setVisibility(View.VISIBLE);
		// The adapter is attached before InitAdapter fills datas, so the first
		// notifyDataSetChanged refreshes a list that is already bound.
		grouplistAdapter = new GroupListAdapter2();
		listView = (ListView)findViewById(R.id.fourthlistview);
		listView.setAdapter(grouplistAdapter);

        //需要监听登录的broadcast
        registreceiver();
		
		InitAdapter();
	}

    @Override
    protected void onDestroy() {
        // Unregisters the login receiver before the base teardown, so it no longer calls
        // InitAdapter on a destroyed activity.
        UnRegisterRev();
        super.onDestroy();
    }

    /**
     * Clears and rebuilds the menu each time, so repeated calls after a login or a returned result
     * never duplicate rows. When the account test below passes, the rows are the account row,
     * logout, then four fixed rows; otherwise they are login, register, then the same four.
     */
    private void InitAdapter(){
		datas.clear();
		String currentUserPhone = Const.curUserInfo.UserAccount;
		if (currentUserPhone != ""){
			datas.add("当前用户：" + currentUserPhone.toString());
			datas.add("注销");
		}else{
			datas.add("登录");
			datas.add("注册");
		}
		datas.add("查看二维码");
		datas.add("帮助指南");
		datas.add("马桥政务");
		datas.add("关于");
		grouplistAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Adapter over datas, whose size and labels come straight from that list; it inflates a fresh
	 * view on every call and does not reuse convertView.
	 */
	public class GroupListAdapter2 extends BaseAdapter {

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view ;
			// Picks grouped styling by position: the first row uses the top layout, the last row
			// the bottom layout and any other row the middle layout. A list of exactly one row
			// would use the single layout.
			if (datas.size() > 1){
				if (position == 0){
					view = View.inflate(UserInfoActivity.this, R.layout.list_item_top, null);
				}else if (position == datas.size() - 1){
					view = View.inflate(UserInfoActivity.this, com.renvora.yxplatform.R.layout.list_item_bottom, null);
				}else{
					view = View.inflate(UserInfoActivity.this, R.layout.list_item_middle, null);
				}
			}else{
				view = View.inflate(UserInfoActivity.this, R.layout.list_item_single, null);
			}
			TextView tv = (TextView) view.findViewById(R.id.grouptitle);
			tv.setText(datas.get(position));
			
			// Dispatch is by displayed text rather than position, because the first two rows
			// change meaning with the login state. The account row is matched by prefix, since the
			// account is appended after its label.
			tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TextView selfview = (TextView) v;
					String strText = selfview.getText().toString();
					if (strText.startsWith("登录")){
						Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
						startActivity(intent);
					}else if (strText.equals("帮助指南")){
						Intent intent = new Intent(UserInfoActivity.this, Web_public_Activity.class);
						intent.putExtra("URL", "http://" + com.renvora.jngs.data.Const.host("203.0.113.10") + ":9060/guanhuai/help/index.html");
						intent.putExtra("TITLE", "帮助指南");
						startActivity(intent);
					}else if (strText.equals("查看二维码")){
						// The QR content is BARCODE_READURL followed by userid= and the current
						// user id, so scanning it identifies this user.
						String strContent = com.renvora.jngs.data.Const.BARCODE_READURL + "userid=" + com.renvora.jngs.data.Const.curUserInfo.UserId;
						createQRImage(strContent);
						
					}else if (strText.equals("关于")){
						Intent myintent = new Intent(UserInfoActivity.this, AboutActivity_mq.class);
						startActivity(myintent);
					}else if (strText.equals("注销")){
						// Logout waits for the confirm button of the dialog built in
						// Mydialog_zhuxiao.
						Mydialog_zhuxiao("确认要注销吗？", "注销", "取消");
					}else if (strText.startsWith("当前用户")){
						Intent intent = new Intent(UserInfoActivity.this, ModifyPassActivity.class);
						intent.putExtra("userid", com.renvora.jngs.data.Const.curUserInfo.UserId);
						startActivity(intent);
					}else if (strText.startsWith("马桥政务")){
						Intent myIntent = new Intent(UserInfoActivity.this, ChangeImageActivity.class);
						startActivity(myIntent);
					}else if (strText.startsWith("注册")){
					}
				}
			});
			
			return view;
			
		}

		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Rebuilds the menu whenever a result comes back, since the current user may have changed
		// in between.
		InitAdapter();
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	
    //注册登录成功广播的接收器
    private void registreceiver(){

        //接收是否登录成功的广播
        loginsucReceiver = new LoginSuccessReceiver();
        // Listens only for the BROADCAST_LOGIN_SUCCESS action; the receiver reacts to it by
        // rebuilding the menu.
        IntentFilter logIntentFilter = new IntentFilter("BROADCAST_LOGIN_SUCCESS");
        registerReceiver(loginsucReceiver,logIntentFilter);
    }
    
    
    
    //当监听到了登录成功的时候，就更新本界面信息
    public  class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        	InitAdapter();
        }
    }


    private void UnRegisterRev(){
        // Guards against onDestroy running before registreceiver has assigned the receiver.
        if(loginsucReceiver!=null){
            unregisterReceiver(loginsucReceiver);}
    }


    /**
     * Shows the QR bitmap in a dialog whose three buttons all do nothing but dismiss it.
     */
    private void Mydialog_erweima(String title,String queding,String quxiao,Bitmap img){
    	MyDialog_erweima deleteDialog = new MyDialog_erweima(this, R.style.MyDialog,title, queding, quxiao,img,new MyDialog_erweima.DialogClickListener() {

            @Override
        	public void onLeftBtnClick(Dialog dialog) {
        		dialog.dismiss();
            }

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
				
			}
        });

        deleteDialog.show();
    }
    //注销确认对话框
    private void Mydialog_zhuxiao(String title,String queding,String quxiao){
    	MyDialog deleteDialog = new MyDialog(this, R.style.MyDialog,title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
        	public void onLeftBtnClick(Dialog dialog) {
        		dialog.dismiss();

        		// Overwrites the stored login keys with empty, zero or empty-JSON defaults.
        		GlobalData.SetSharedData(UserInfoActivity.this, "userphone", "");
        		GlobalData.SetSharedData(UserInfoActivity.this, "userid", "0");
        		GlobalData.SetSharedData(UserInfoActivity.this, "areaid", "0");
        		GlobalData.SetSharedData(UserInfoActivity.this, "userinfo", "{}");
        		GlobalData.SetSharedData(UserInfoActivity.this, "usertype", "0");
        		GlobalData.SetSharedData("userinfo", "{}");
        		// Reads the user id before curUserInfo is replaced below, because after the reset
        		// the id is gone. The id is added only if absent, so the list passed to
        		// delBaiduTags holds no duplicates.
        		if (!Const.BD_Listend_channels.contains(com.renvora.jngs.data.Const.curUserInfo.UserId)) {
        			Const.BD_Listend_channels.add(com.renvora.jngs.data.Const.curUserInfo.UserId);
				}
        		Tools.delBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);
				// Both the plat and the jngs copies of the current user are replaced with fresh
				// empty objects.
				Const.curUserInfo = new fm_single_userinfo_Data();
				com.renvora.jngs.data.Const.curUserInfo = new fm_single_userinfo_Data();
        		//注销成功后，发个广播
        		Tools.SendBroadCast(UserInfoActivity.this, "BROADCAST_LOGOUT_SUCCESS");
        		
                UserInfoActivity.this.finish();
            }

			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				dialog.dismiss();
				
			}
        });

        deleteDialog.show();
    }
	
	
    /**
     * Builds a QR bitmap for the given text and shows it in the QR dialog. Empty input or a null
     * bitmap ends in the same error toast, and any exception is only printed.
     */
    public void createQRImage(String url)
    {
        try
        {
        	// 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1)
            {
            	Tools.ShowToast("访问出错，无法生成二维码。");
                return;
            }
        	// Uses the fixed 200 by 200 size from QR_WIDTH and QR_HEIGHT.
        	Bitmap bitmap = Common.MakeQRcodeBitmap(url,QR_WIDTH, QR_HEIGHT);
        	
        	if (bitmap!=null){
        		Mydialog_erweima("使用马桥政务客户端<扫一扫>\n扫描二维码,可进行镇内好友添加！","确定", "", bitmap);
			}else {
				Tools.ShowToast("访问出错，无法生成二维码。");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    }
	
}
