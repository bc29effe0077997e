/*
 * Shows the departments stored by ContactsDao in a ListView and opens ContactsActivity for a
 * department so its contacts can be browsed or picked. The "display" intent extra picks the mode.
 * With no value, the top-right button refreshes the data through NetWorkDataService. With
 * "multiple", "onlydepartment" or "singleone", it becomes a confirm button that writes the
 * selection into static fields and finishes with RESULT_OK. Two broadcast receivers are registered
 * in initCom and unregistered in onDestroy: one reloads the list after a sync, and the other opens
 * ContactsActivity when the list adapter reports a department. onActivityResult writes the
 * contacts picked in ContactsActivity back into the department at nSelectIndex.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.renvora.adapters.DepartmentListViewAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.service.NetWorkDataService;
import com.renvora.plat.data.singleContact;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.tongxunlu.ContactsActivity;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

public class DepartmentListActivity extends AbstractCwdtActivity {
	
	private Button btn_search;// 搜索按钮
	/**
	 * Static view of the contact ids gathered on a "multiple" confirm; AddSelectDepartment1 points
	 * it at this instance's keyuanString.
	 */
	public static ArrayList<String> keyuanStringnew = new ArrayList<String>();
	private ListView listView;// 搜索结果展示控件
	private AutoCompleteTextView txt_keyword;// 搜索编辑框
	private DepartmentListViewAdapter lvAdapter;
	private ArrayList<singleDepartmentInfo> arrDepartmentInfos;// 当前显示科室列表
	/**
	 * Filled only by the "multiple" confirm, once per instance, since the activity finishes right
	 * after confirming.
	 */
	public ArrayList<String> keyuanString = new ArrayList<String>();
	private ContactsDao contactsDao;
	private Button btSelectAll;
	private Button btUnSelectAll;
	private singleContact singlecontact;
	/**
	 * Set only in "onlydepartment" mode, to that mode string.
	 */
	public static String test10 ;
	/**
	 * Passed to the adapter and to ContactsActivity under the key "displaytyep"; only onCreate
	 * changes it.
	 */
	private String displayType = "communite";  //描述显示类型,communite:普通的通信录，multiple多选,onlydepartment 仅科室,singleone 单选
	/**
	 * Together with keshiid, holds the one department accepted by the "onlydepartment" confirm.
	 */
	public static String keshiname=null;
	public static  String keshiid=null;
	private singleDepartmentInfo singleData;
	/**
	 * Suggestion names from ContactsDao, also handed to ContactsActivity as "names"; filled in
	 * onCreate before any click can read it.
	 */
	private ArrayList<String> AutoComplateArray;
	private View selectViewZone;
	private String testString = "0";	
	/**
	 * Row whose contacts were opened in ContactsActivity; onActivityResult writes the returned
	 * contacts back to this index.
	 */
	private int nSelectIndex = 0;											//当前选中的index 
	/**
	 * Static result list; onCreate resets it to null so a caller never sees the list from an
	 * earlier instance.
	 */
	public static ArrayList<singleDepartmentInfo>  arrSelectDepartmentInfos = null;
	
		
	/**
	 * The adapter broadcasts SEND_DEPMENT_SELECT with the department under "keshi" and its row as
	 * a decimal string under "position"; Integer.parseInt throws if "position" is missing or not
	 * numeric.
	 */
	private BroadcastReceiver DepartmentItemClickBroadCast = new BroadcastReceiver() 
	{
		
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Bundle myBundle = intent.getExtras();
			
			singleDepartmentInfo sdInfo = (singleDepartmentInfo) myBundle.getSerializable("keshi");         
			String strPos = myBundle.getString("position");									
			
			// Stored before starting ContactsActivity so the later result lands on this row.
			nSelectIndex = Integer.parseInt(strPos);

			Intent myIntent = new Intent(DepartmentListActivity.this, ContactsActivity.class);

			myIntent.putExtra("keshi", sdInfo);
			myIntent.putExtra("displaytyep", displayType);
			myIntent.putExtra("names", AutoComplateArray);
			DepartmentListActivity.this.startActivityForResult(myIntent, 0);
			
		};
	};
	/**
	 * Runs when the sync service broadcasts BROADCAST_FRESH_CONTACTS; it closes the progress
	 * dialog opened by RefreshButtonClick, reloads the list, then offers a desktop shortcut.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			closeProgressDialog();
			// Fresh objects replace the list, so any selection flags and loaded contacts from
			// before the sync are lost.
			arrDepartmentInfos = contactsDao.getDepartmentInfos();
			lvAdapter.setList(arrDepartmentInfos);
			
			PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("never_check_shortCut", false);
			
			AlertDialog dialog = new AlertDialog.Builder(DepartmentListActivity.this)
			.setMessage("是否创建快捷方式至手机桌面？")
			.setPositiveButton("确定",new DialogInterface.OnClickListener() {                                               
				@Override
				public void onClick(DialogInterface dialoginterface, int i) {
					run1();
				}
				// Builds the shortcut extras: the label, the icon7 drawable as icon resource, and
				// "duplicate" false.
				private void run1() {
					Intent intent = new Intent();     
					intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "局内通讯录");    
					Parcelable iconResource = Intent.ShortcutIconResource.fromContext(DepartmentListActivity.this, R.drawable.icon7);
					intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
	
					// 若再次调用时只保存一个快捷方式
					intent.putExtra("duplicate", false);  
	
					sendBroadcast(intent); 
				}
	
			}).setNegativeButton(" 取消 ",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create();
			dialog.show();

			
		}
	};

	
	/**
	 * PrepareComponents must run before btn_TopRightButton is used. initCom must run before
	 * prepareAutoComplateInfos, which needs the contactsDao and txt_keyword that initCom creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.renvora.shichangjianguan_new.R.layout.activity_department_list);
		PrepareComponents();
		btSelectAll = (Button)findViewById(com.renvora.shichangjianguan_new.R.id.departmentallselect);
		btUnSelectAll = (Button)findViewById(com.renvora.shichangjianguan_new.R.id.departmentallunselect);
		// Placeholder only; initCom replaces it with the DAO's list.
		arrDepartmentInfos = new ArrayList<singleDepartmentInfo>();
		arrSelectDepartmentInfos = null;
		
		String strDisplayType = getIntent().getStringExtra("display");
		
		// No "display" extra means plain browsing, where the button syncs instead of confirming.
		if(strDisplayType == null)
		{
	 		 //显示更新按钮
	 		 btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.shichangjianguan_new.R.drawable.shuaxin)); 
	 		 btn_TopRightButton.setText("刷新");
	 		 btn_TopRightButton.setVisibility(View.VISIBLE);			
	 		 btn_TopRightButton.setOnClickListener(RefreshButtonClick);
		}
		else
		{
	 		 btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.shichangjianguan_new.R.drawable.queding)); 
	 		 btn_TopRightButton.setText("确定");
	 		 btn_TopRightButton.setVisibility(View.VISIBLE);			
			if(strDisplayType.equals("multiple"))
			{
				selectViewZone = findViewById(com.renvora.shichangjianguan_new.R.id.departmentselectzone);
				selectViewZone.setVisibility(View.VISIBLE);
				btSelectAll.setVisibility(View.VISIBLE);
				btUnSelectAll.setVisibility(View.VISIBLE);
				displayType = "multiple";
				LinearLayout layout = (LinearLayout) findViewById(com.renvora.shichangjianguan_new.R.id.departmentselectzone);
				layout.setVisibility(View.VISIBLE);
				btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) 
					{
						// Collects flagged contacts only from departments whose contacts are
						// already loaded. Example: A has loaded contacts x (flagged) and y (not
						// flagged), and B is selected but not loaded, with contacts p and q. The
						// result here is [x], and AddSelectDepartment1 then makes it [x, p, q].
						for (int i =0, nCount = arrDepartmentInfos.size(); i < nCount; i++) {
							singleData = arrDepartmentInfos.get(i);
		                         
							if(singleData.AllContact == null)
							{
								continue;
							}
							for (int a = 0; a < singleData.AllContact.size(); a++) {
								singlecontact = singleData.AllContact.get(a);
								if(singlecontact.bselect_flag==true)
								{
									keyuanString.add(singlecontact.id);
								}
							}
							
						}
						// This loads and appends the contacts of each selected department whose
						// contacts were not loaded yet; ids gathered above are not added again.
						AddSelectDepartment1();
						arrSelectDepartmentInfos = arrDepartmentInfos;
						setResult(RESULT_OK);
						finish();
					}
				});
			}
			else if(strDisplayType.equals("onlydepartment"))
			{
				displayType = "onlydepartment";
				selectViewZone = findViewById(com.renvora.shichangjianguan_new.R.id.departmentselectzone);
				selectViewZone.setVisibility(View.VISIBLE);
				test10=displayType;
				btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) 
					{
						if(displayType.equals("onlydepartment"))
						{
							int nCount = 0;
							for (int i = 0; i < arrDepartmentInfos.size(); i++) {
								singleDepartmentInfo singleData = arrDepartmentInfos.get(i);
								if(singleData.bSelected)
								{
									nCount++;
									keshiid=singleData.id;
									keshiname=singleData.name;
								}
							}
							// Anything but exactly one selection is rejected, so keshiid and
							// keshiname never return a value left from an earlier run.
							if(nCount!=1){
								Toast.makeText(DepartmentListActivity.this, "请选择一条数据记录！", Toast.LENGTH_LONG).show();
								return;
							}else{
								// After the flags are cleared, AddSelectDepartmentAndContacts
								// below flags every department again, so the returned list has all
								// departments selected; the one choice travels only in keshiid and
								// keshiname.
								for (int i = 0; i < arrDepartmentInfos.size(); i++) {
									singleDepartmentInfo singleData = arrDepartmentInfos.get(i);
									if(singleData.bSelected)
									{
										singleData.bSelected = false;
									}
									
								}
							}
						}
						AddSelectDepartmentAndContacts();
						arrSelectDepartmentInfos = arrDepartmentInfos;
						setResult(RESULT_OK);
						finish();
					}
				});
			}
			
			else if(strDisplayType.equals("singleone"))
			{
				displayType = "singleone";
				btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.shichangjianguan_new.R.drawable.queding));
				btn_TopRightButton.setText("确定");
				btn_TopRightButton.setVisibility(View.VISIBLE);
				btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) 
					{
						// The list is published only when ContactsActivity has set keyuanid;
						// otherwise callers get the null set in onCreate.
						if(ContactsActivity.keyuanid!=null){
							arrSelectDepartmentInfos = arrDepartmentInfos;
						}
						setResult(RESULT_OK);
						finish();
					}
				});
			}
		}
		
		// 全选 keeps hand-picked contact subsets, because AddSelectDepartmentAndContacts loads
		// contacts only where none are loaded.
		btSelectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AddSelectDepartmentAndContacts();
				
			}
		});
		btUnSelectAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				CancelAllSelectDepartment();
				
			}
		});
		
		//设置标头
		SetAppTitle("局内通讯录");
		initCom();
		prepareAutoComplateInfos();
	}
	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	};
	//点击刷新按钮
	 private View.OnClickListener RefreshButtonClick  = new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 //显示更新提示
			 showProgressDialog("同步", "数据同步中，请稍候...\r\n");
			 //启动更新服务
			 Intent intent = new Intent(DepartmentListActivity.this, NetWorkDataService.class);
			 intent.setAction("ACTION_FRESH_CONTACTS");
			 // "0" is passed unchanged as the service's company-info extra.
			 intent.putExtra("EXTDTA_COMPANY_INFO", "0");
			 startService(intent);

		 }
	 };

	/**
	 * Unlike AddSelectDepartmentAndContacts, this reloads every department's contacts and flags
	 * them all, dropping any subset picked in ContactsActivity.
	 */
	private void AddAllSelectDepartment()
	{
		for (int i =0, nCount = arrDepartmentInfos.size(); i < nCount; i++) {
			singleDepartmentInfo singleData = arrDepartmentInfos.get(i);
			singleData.bSelected = true;
			contactsDao = new ContactsDao();
			singleData.AllContact = contactsDao.getContactInfos(singleData.id);
			for (int a = 0; a < singleData.AllContact.size(); a++) {
				singleContact singlecontact = singleData.AllContact.get(a);
				singlecontact.bselect_flag=true;
			}
		}
		
		lvAdapter.setList(arrDepartmentInfos);
	}
	
	/**
	 * Loads contacts only for departments already flagged whose contacts were not loaded yet; a
	 * department whose contacts were hand-picked in ContactsActivity keeps that subset. It also
	 * points the static keyuanStringnew at this activity's own list, so later additions show
	 * through it.
	 */
	private void AddSelectDepartment1()
	{
		keyuanStringnew = keyuanString;
		for (int i =0, nCount = arrDepartmentInfos.size(); i < nCount; i++) {
			singleData = arrDepartmentInfos.get(i);
			if(singleData.bSelected && singleData.AllContact==null)
			{
				contactsDao = new ContactsDao();
				singleData.AllContact = contactsDao.getContactInfos(singleData.id);
				for (int a = 0; a < singleData.AllContact.size(); a++) {
					singlecontact = singleData.AllContact.get(a);
					singlecontact.bselect_flag=true;
					keyuanString.add(singlecontact.id);
					keyuanStringnew = keyuanString;
					
				}
			}
		}
		
		lvAdapter.notifyDataSetChanged();
	}
	
	private void AddSelectDepartmentAndContacts()
	{
		// Flags every department; those with contacts already loaded keep them unchanged, and the
		// rest get their full list with each contact flagged.
		for (int i =0, nCount = arrDepartmentInfos.size(); i < nCount; i++) {
			singleData = arrDepartmentInfos.get(i);
			singleData.bSelected = true;
			if(singleData.bSelected && singleData.AllContact==null)
			{
				contactsDao = new ContactsDao();
				singleData.AllContact = contactsDao.getContactInfos(singleData.id);
				for (int a = 0; a < singleData.AllContact.size(); a++) {
					singlecontact = singleData.AllContact.get(a);
					singlecontact.bselect_flag=true;
				}
			}
		}
		
		lvAdapter.setList(arrDepartmentInfos);
	}
	
	/**
	 * Setting AllContact to null makes the next selection reload the department's full contact
	 * list instead of reusing a subset.
	 */
	private void CancelAllSelectDepartment()
	{
		for (int i =0, nCount = arrDepartmentInfos.size(); i < nCount; i++) {
			singleData = arrDepartmentInfos.get(i);
			singleData.bSelected = false;
			singleData.AllContact = null;
		}
		
		lvAdapter.setList(arrDepartmentInfos);
	}
	
	/**
	 * The adapter is given the same list object, so changes made in place show up after
	 * notifyDataSetChanged or setList.
	 */
	private void initCom() {
		regReceiver();
		contactsDao = new ContactsDao();
		arrDepartmentInfos = contactsDao.getDepartmentInfos();
		txt_keyword = (AutoCompleteTextView) findViewById(com.renvora.shichangjianguan_new.R.id.searchedit);// 搜索编辑框
		btn_search = (Button) findViewById(com.renvora.shichangjianguan_new.R.id.searchbutton);// 搜索按钮
		lvAdapter = new DepartmentListViewAdapter(DepartmentListActivity.this,
				arrDepartmentInfos,displayType);

		listView = (ListView) findViewById(com.renvora.shichangjianguan_new.R.id.result_contactlist);
		listView.setAdapter(lvAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				singleDepartmentInfo sdi = (singleDepartmentInfo) lvAdapter.getItem(arg2);
				{
					// In "onlydepartment" mode a row tap opens nothing, so no contacts are picked
					// there.
					if(!displayType.equals("onlydepartment"))
					{
						nSelectIndex = arg2;
						DelHasOfDepartment(sdi);
						Intent intent = new Intent(DepartmentListActivity.this,
								ContactsActivity.class);
						intent.putExtra("keshi", sdi);
						intent.putExtra("names", AutoComplateArray);
						intent.putExtra("displaytyep", displayType);
						DepartmentListActivity.this.startActivityForResult(intent, 0);
					}
				}
			}
		});
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchKeyWord();
			}
		});
	}
	//填充自动搜索部分
	private void prepareAutoComplateInfos()
	{
		// The suggestion list and the ContactsActivity "names" extra share this array.
		AutoComplateArray = contactsDao.prepareContactsArray();
				
		ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this, com.renvora.shichangjianguan_new.R.layout.simple_dropdown_item_1line, AutoComplateArray);
		
		txt_keyword.setAdapter(auAdapter);
		// Choosing a suggestion runs the search at once, without pressing the search button.
		txt_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				searchKeyWord();
			}
		});
	}
	/**
	 * Both receivers are registered on every onCreate path, which the unconditional unregistering
	 * in onDestroy relies on, since unregisterReceiver throws for a receiver that was never
	 * registered.
	 */
	private void regReceiver() {
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("BROADCAST_FRESH_CONTACTS");
		registerReceiver(refreshReceiver, filter2);
		
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(DepartmentListViewAdapter.SEND_DEPMENT_SELECT);
		registerReceiver(DepartmentItemClickBroadCast, filter1);
	}
	
	private void UnRegisterRev()
	{
		if(refreshReceiver!=null)
		{
			unregisterReceiver(refreshReceiver);
		}
		
		if(DepartmentItemClickBroadCast != null)
		{
			unregisterReceiver(DepartmentItemClickBroadCast);
		}

	}
	
	// 搜索按钮调用
	private void searchKeyWord() {
		String depName = txt_keyword.getText().toString();
		Intent intent = new Intent(this, ContactsActivity.class);
		intent.putExtra("name", depName);
		intent.putExtra("names", AutoComplateArray);
		startActivity(intent);
	}
	/**
	 * requestCode is not checked; every launch here uses 0. Only RESULT_OK with a non-null
	 * HasSelectedContact changes the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			if (ContactsActivity.HasSelectedContact != null) {
				
				// No contact chosen deselects the department and drops its contacts, as 全不选 does.
				if(ContactsActivity.HasSelectedContact.size() == 0)
				{
					arrDepartmentInfos.get(nSelectIndex).bSelected = false;
					arrDepartmentInfos.get(nSelectIndex).AllContact = null;
				}
				else
				{
					// Example: row 2 had 5 contacts loaded and 2 were picked. AllContact is
					// cleared and refilled with those 2, and the row stays selected, so the
					// confirm handlers read only the picked ones.
					singleDepartmentInfo sdi = arrDepartmentInfos.get(nSelectIndex);
					sdi.bSelected = true;
					if(sdi.AllContact == null)
					{
						sdi.AllContact = new ArrayList<singleContact>();
					}
					else
					{
						sdi.AllContact.clear();
					}
					// The picked contacts are added to this department's own list rather than
					// sharing ContactsActivity's static list.
					sdi.AllContact.addAll(ContactsActivity.HasSelectedContact);
					
				}
				// Shows the handler name that ContactsActivity left in keyuanname, then redraws
				// the list with the updated row.
				Toast.makeText(DepartmentListActivity.this, "办理人员:"+ContactsActivity.keyuanname, Toast.LENGTH_LONG).show();
				lvAdapter.setList(arrDepartmentInfos);
			}
						
			break;
		case RESULT_CANCELED:
			ContactsActivity.keyuanStringCnew.size();
			break;
		default:
			break;
		}
	}
	
	private void DelHasOfDepartment(singleDepartmentInfo sdi)
	{
	}
	
	private void AddHasContactData(singleDepartmentInfo sdi)
	{
	}
	
	/**
	 * Reads the department's contacts through a new DAO instance.
	 */
	private void AddHasContactsById(singleDepartmentInfo sdi)
	{
		contactsDao = new ContactsDao();
		contactsDao.getContactInfos(sdi.id);
	}

}
