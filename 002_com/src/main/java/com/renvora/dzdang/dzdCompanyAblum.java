/*
 * Shows one company's photo list and uploads new photos to it. onCreate reads "comid" and
 * "comname" and creates the adapter. It then registers two broadcast receivers, binds the views
 * and asks NetWorkDataService for the pictures while a progress dialog shows. The list reply
 * replaces the adapter's data. A picture path delivered to onActivityResult under request code 3
 * is uploaded through the same service, and a successful upload triggers a fresh fetch. Receivers
 * registered in regReciever are released in onDestroy.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.dataopt.singleAttachInfo;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class dzdCompanyAblum extends Activity {

	private ListView lv_piclist;
	private ProgressDialog progressDialog;

	private Button btn_editbutton;
	private TextView tv_apptitle;

	private String LogTag = "CompanyAblum";
	private String CurrentComID ="";
	private String currentComName = "";

	private ArrayList<singleAttachInfo> arrayPicList;
	private ComPicListViewAdapter lvAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dzdactivity_company_ablum);

		Intent intent = getIntent();
		try
		{
			CurrentComID = intent.getStringExtra("comid");
			currentComName = intent.getStringExtra("comname");
		}
		catch (Exception e)
		{
			Log.e(LogTag, e.getMessage());
			Tools.ShowToast(dzdCompanyAblum.this, "\u4f01\u4e1a\u4fe1\u606f\u4e0d\u5b8c\u6574\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
			// Returning here skips adapter creation, receiver registration, view setup and the
			// first fetch.
			return;
		}

		arrayPicList = new ArrayList<singleAttachInfo>();
		lvAdapter = new ComPicListViewAdapter(this,arrayPicList);
		
		// Receivers are registered before getComPics starts the service, so its reply broadcast
		// has a listener when it arrives.
		regReciever();
		initCompoment();
		getComPics();
	}
	@Override
	protected void onDestroy() {
		unRegReciever();
		// A dialog still showing is dismissed so its window is not left attached to a destroyed
		// activity.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 3 is handled; its result must carry the file path under "picPath".
		if(requestCode == 3)
		{
			if (null != data)
			{
				String picFile = data.getStringExtra("picPath");

				postComPic(picFile);
			}
			else
				Toast.makeText(this, "\u672a\u83b7\u53d6\u7167\u7247", Toast.LENGTH_LONG).show();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	private void initCompoment()
	{
		prevButtonInit();
		btn_editbutton =(Button)findViewById(R.id.editbutton);
		
		btn_editbutton.setVisibility(View.GONE);
		
		tv_apptitle = (TextView)findViewById(R.id.apptitle);
		tv_apptitle.setText(currentComName);
		
		lv_piclist = (ListView)findViewById(R.id.lv_piclist);
		lv_piclist.setAdapter(lvAdapter);
		
		// This is the same editbutton view hidden in the lines above.
		Button bt = (Button)findViewById(R.id.editbutton);
		bt.setVisibility(View.GONE);
	}
	private void prevButtonInit()
	{
		Button btn_quxiaobutton = (Button)findViewById(R.id.quxiaobutton);
		// The back arrow drawable comes from the yxplatform resource package, not this app's R.
		btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
		btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dzdCompanyAblum.this.finish();
			}
		});
		btn_quxiaobutton.setVisibility(View.VISIBLE);
	}
	/**
	 * Each call creates a new dialog and stores it in progressDialog, which both receivers
	 * dismiss. Its button only cancels the dialog; the service request keeps running, and its
	 * broadcast still updates the screen.
	 */
	private  void showProgressDialog(String msgString)
	{
		progressDialog = new ProgressDialog(dzdCompanyAblum.this);
		progressDialog.setTitle("\u52a0\u8f7d");
		progressDialog.setMessage(msgString);
		progressDialog.setCancelable(true);
		progressDialog.setButton("\u540e\u53f0\u6267\u884c",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				progressDialog.cancel();
			}
		});
		progressDialog.show();
	}
	private BroadcastReceiver getComPicsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			Bundle bundle = intent.getExtras();
			// Status 0 means the list was fetched; any other value shows the failure toast and
			// leaves the current list in place.
			int iStatus =  bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS");
			if (iStatus == 0) {
				/*
				 * 填充数据
				 */
				try {
					// Any exception while reading or applying the returned list is logged, and the
					// adapter keeps its previous data.
					arrayPicList =  (ArrayList<singleAttachInfo>) bundle
							.getSerializable("EXTDTA_GLOBAL_RETURN_INFO");
					lvAdapter.setList(arrayPicList);
					lvAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					Log.e(LogTag, e.getMessage());
				}

			} else {
				Tools.ShowToast(dzdCompanyAblum.this, "\u83b7\u53d6\u4f01\u4e1a\u7535\u5b50\u6863\u6848\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5...");
			}
		}
	};
	private void regReciever()
	{

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BROADCAST_GET_COM_PICS");
		registerLocalReceiver(getComPicsReceiver, intentFilter);

		IntentFilter intf1 = new IntentFilter();
		intf1.addAction("BROADCAST_POST_COM_PIC");
		registerLocalReceiver(postComPicReceiver,intf1);
	}
	/**
	 * From API 33 the not-exported flag limits delivery to broadcasts sent from within this app.
	 */
	private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Before API 33 there is no export flag, so the receiver is registered without a
			// required permission.
			registerReceiver(receiver, filter);
		}
	}
	/**
	 * Called from onDestroy to undo both registrations made in regReciever.
	 */
	private void unRegReciever()
	{
		if(getComPicsReceiver != null)
			unregisterReceiver(getComPicsReceiver);
		if(postComPicReceiver != null)
			unregisterReceiver(postComPicReceiver);
	}
	/**
	 * The service gets the company id under "dzdEXTDTA_COMPANY_INFO" and the action
	 * "dzdACTION_GET_COM_PICS"; the reply arrives as "BROADCAST_GET_COM_PICS".
	 */
	private void getComPics()
	{
		showProgressDialog("\u6570\u636e\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
		Intent intent = new Intent(this,NetWorkDataService.class);
		intent.putExtra("dzdEXTDTA_COMPANY_INFO", CurrentComID);
		intent.setAction("dzdACTION_GET_COM_PICS");
		startService(intent);
	}
	/**
	 * The upload passes the id as "EXTDTA_COMPANY_INFO" and the local file as "EXTDTA_FILE_PATH";
	 * the outcome arrives as "BROADCAST_POST_COM_PIC".
	 */
	private void postComPic(String filepath)
	{
		showProgressDialog("\u6570\u636e\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
		Intent intent = new Intent(this,NetWorkDataService.class);
		intent.putExtra("EXTDTA_COMPANY_INFO", CurrentComID);
		intent.putExtra("EXTDTA_FILE_PATH",filepath);
		intent.setAction("ACTION_POST_COM_PIC");
		startService(intent);
	}
	private BroadcastReceiver postComPicReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Bundle bundle = intent.getExtras();
			// The default of 1 makes a reply without a status count as a failed upload.
			int iStatus = bundle.getInt(
					"EXTDTA_GLOBAL_RETURN_STATUS", 1);
			if (iStatus == 0) {
				 Tools.ShowToast(dzdCompanyAblum.this,"\u63d0\u4ea4\u4f01\u4e1a\u76f8\u518c\u6570\u636e\u6210\u529f...");

				// A successful upload reloads the whole list from the service so the new picture
				// appears.
				getComPics();
			} else {
				Tools.ShowToast(dzdCompanyAblum.this,"\u63d0\u4ea4\u4f01\u4e1a\u76f8\u518c\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5...");
			}
		}
	};
}
