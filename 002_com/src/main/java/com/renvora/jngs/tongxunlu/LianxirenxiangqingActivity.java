/*
 * Shows one contact's name and up to three numbers taken from the "data" extra, and lets the user
 * text or dial each one. Each SMS button opens a composer addressed to its number. Tapping a
 * number opens a confirm dialog whose call button passes the number to the dialer. Rows with an
 * empty number are hidden, and the email row is always hidden.
 */
package com.renvora.jngs.tongxunlu;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.data.singleContact;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class LianxirenxiangqingActivity extends AbstractCwdtActivity {

	private TextView xingming,dianhua1,dianhua2,guhua,youxiang;
	private LinearLayout dianhua1_l,dianhua2_l,guhua_l,youxiang_l;
	private RelativeLayout duanxin1,duanxin2,duanxin3;

	private ArrayList<singleContact> arrayList = new ArrayList<>();
	/**
	 * Replaced in onCreate by the contact passed in; this empty instance only holds the field
	 * until then.
	 */
	private singlelianxirenData sData = new singlelianxirenData();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lianxirenxiangqing_dg);
		PrepareComponents();
		SetAppTitle("联系人详情");

		xingming = (TextView)findViewById(R.id.tv_name);
		dianhua1 = (TextView)findViewById(R.id.tv_mob1);
		dianhua2 = (TextView)findViewById(R.id.tv_mob2);
		guhua = (TextView)findViewById(R.id.tv_phone);
		youxiang = (TextView)findViewById(R.id.tv_email);
		dianhua1_l = (LinearLayout)findViewById(R.id.dianhua1);
		dianhua2_l = (LinearLayout)findViewById(R.id.dianhua2);
		guhua_l = (LinearLayout)findViewById(R.id.guhua);
		youxiang_l = (LinearLayout)findViewById(R.id.youxiang);
		duanxin1 = (RelativeLayout)findViewById(R.id.duanxin1);
		duanxin2 = (RelativeLayout)findViewById(R.id.duanxin2);
		duanxin3 = (RelativeLayout)findViewById(R.id.duanxin3);


		// The contact arrives as a serializable extra; every click handler below reads this same
		// sData, so each acts on the numbers it held at launch.
		sData = (singlelianxirenData)getIntent().getExtras().get("data");
		if(sData != null)
		{
			xingming.setText(sData.name);
			dianhua1.setText(sData.phone1);
			dianhua2.setText(sData.phone2);
			guhua.setText(sData.phone3);
		}
		duanxin1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with an smsto: URI opens an SMS composer with phone1 as the
				// recipient; nothing is sent until the user sends it there.
				Uri smsToUri = Uri.parse("smsto:" + sData.phone1);
				Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				startActivity(intent);
			}
		});
		duanxin2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri smsToUri = Uri.parse("smsto:" + sData.phone2);
				Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				startActivity(intent);
			}
		});
		duanxin3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri smsToUri = Uri.parse("smsto:" + sData.phone3);
				Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				startActivity(intent);
			}
		});
		dianhua1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number is put into the question itself, e.g. phone1 "12345" gives
				// "确定拨打电话12345?", and the call label goes on the left button.
				Mydialog("确定拨打电话"+sData.phone1+"?", "呼叫", "取消", sData.phone1);
			}
		});
		dianhua2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Mydialog("确定拨打电话"+sData.phone2+"?", "呼叫", "取消", sData.phone2);
			}
		});
		guhua.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Mydialog("确定拨打电话"+sData.phone3+"?","呼叫","取消",sData.phone3);
			}
		});
		// Checked with equals, so a row is hidden only for an exact empty string; a number made
		// only of spaces still shows.
		if(sData.phone1.equals("")){
			dianhua1_l.setVisibility(View.GONE);
		}
		if(sData.phone2.equals("")){
			dianhua2_l.setVisibility(View.GONE);
		}
		if(sData.phone3.equals("")){
			guhua_l.setVisibility(View.GONE);
		}
		youxiang_l.setVisibility(View.GONE);
	}
	/**
	 * title becomes the dialog message, queding and quxiao label the left and right buttons, and
	 * number is captured for the left button's dial intent.
	 */
	private void Mydialog(String title,String queding,String quxiao,final String number){
		MyDialog myDialog = new MyDialog(LianxirenxiangqingActivity.this,R.style.MyDialog,title,queding,quxiao,new MyDialog.DialogClickListener() {
			@Override
			public void onRightBtnClick(Dialog dialog) {
				dialog.dismiss();
			}
			@Override
			public void onLeftBtnClick(Dialog dialog) {
				dialog.dismiss();
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call there.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}

			@Override
			public void onguanbiBtnClick(Dialog dialog) {
				//关闭自定义dialog
				dialog.dismiss();
			}
		});
		myDialog.show();
	}
}
