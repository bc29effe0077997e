/*
 * Contact picker that lists either one department's contacts or those matching a keyword. In the
 * "singleone" and "multiple" modes the user can tick entries and confirm. onCreate reads options
 * from baseBundle and wires the buttons, then calls initCom to load the list and adapter and
 * prepareAutoComplateInfos for suggestions. Choices leave the screen through static fields and the
 * result intent. A search replaces arrayList, so select-all and confirm then act on the search
 * results.
 */
package com.renvora.marketjgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.data.singleContact;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsActivity;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.tongxunlu.ContactsListViewAdapter;

import java.util.ArrayList;

public class ConatactsActivityNewOtherTousu extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.selectothercontact_contactactivity);

		this.PrepareComponents();

		// This field is static, so every new instance resets the list seen by other code.
		ConatactsActivityNewOtherTousu.HasSelectedContact = new ArrayList<singleContact>();
		//获取跳转过来所需传递过来的值
		if (baseBundle.containsKey("keshi"))
		{
			this.btn_TopRightButton.setVisibility(View.VISIBLE);
			this.sdInfo = (singleDepartmentInfo)baseBundle.getSerializable("keshi");
			SetAppTitle(this.sdInfo.name);
			bn=sdInfo.xuanzhong;
		}
		if (baseBundle.containsKey("name"))
		{
			this.btn_TopRightButton.setVisibility(View.VISIBLE);
			this.inKeyWord = baseBundle.getString("name");
			SetAppTitle("联系人");
		}
		
		AutoComplateArray = baseBundle.getStringArrayList("names");
		
		// The key is spelled "displaytyep". Without it strDisplayType stays "", the screen only
		// browses, and no confirm handler is set.
		if (baseBundle.containsKey("displaytyep"))
		{
			this.btn_TopRightButton.setVisibility(View.VISIBLE);
			this.strDisplayType = baseBundle.getString("displaytyep");
			
		}
		// Ends the screen with result code 1 and an empty intent, which the caller can tell apart
		// from the confirm results.
		Button btOthers = (Button) this.findViewById(R.id.otherdepartcontact);
		btOthers.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				ConatactsActivityNewOtherTousu.this.setResult(1, intent);
				ConatactsActivityNewOtherTousu.this.finish();
			}
		});
		
		if(this.strDisplayType.equals("multiple")||this.strDisplayType.equals("singleone"))
		{
			if(this.strDisplayType.equals("singleone"))
			{
				// The preselected id must be read here, before initCom runs.
				this.strHasInputId = baseBundle.getString("hasuserid");
			}
			this.btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
			this.btn_TopRightButton.setText("确定");
			this.btn_TopRightButton.setVisibility(View.VISIBLE);
			this.btn_TopRightButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) 
				{
					
					if(ConatactsActivityNewOtherTousu.this.strDisplayType.equals("singleone"))
					{
						//需要勾选的人数
						int nCount =0;
						for(int i =0;i<ConatactsActivityNewOtherTousu.this.arrayList.size();i++)
						{
							
							singleContact singleData = ConatactsActivityNewOtherTousu.this.arrayList.get(i);
							if(singleData.bselect_flag==true)
							{
								nCount++;
								keyuanid=singleData.id;
								keyuanname=singleData.name;
								keyuanidInfo=singleData;
							}
						}
						// Zero or several ticks show a toast and return without finishing, so the
						// user can change the choice.
						if(nCount>1)
						{
							Toast.makeText(ConatactsActivityNewOtherTousu.this,"请选择一条数据记录！", Toast.LENGTH_LONG).show();
							return ;
						}
						if(nCount==0)
						{
							Toast.makeText(ConatactsActivityNewOtherTousu.this,"未选择数据记录！", Toast.LENGTH_LONG).show();
							return ;
						}
						// Clears every tick so the contact objects come back unticked.
						for(int i =0;i<ConatactsActivityNewOtherTousu.this.arrayList.size();i++)
						{
							singleContact singleData = ConatactsActivityNewOtherTousu.this.arrayList.get(i);
							if(singleData.bselect_flag==true)
							{
								singleData.bselect_flag = false;
							}
						}
						//把选中的联系人放到联系人列表中
						ContactsActivity.HasSelectedContact =ConatactsActivityNewOtherTousu.this.arrayList ;
						if(ConatactsActivityNewOtherTousu.this.arrayList.size()==0) 
							Toast.makeText(ConatactsActivityNewOtherTousu.this.getApplicationContext(), "未选择联系人",Toast.LENGTH_SHORT).show();
						else 
						{
							// If the starting intent carried an "extra" string, the result is code
							// 100 with only the id. Otherwise it is RESULT_OK with both id and
							// name.
							if(getIntent().getExtras().getString("extra")!=null)
							{
									Intent intent=new Intent();  
					                 intent.putExtra("data1", "haha");  
					                 intent.putExtra("renyuanid", keyuanid);
					                 setResult(100,intent);
							}else{
									Intent intent=new Intent();  
					                 intent.putExtra("data1", "haha");  
					                 intent.putExtra("renyuanid", keyuanid);
					                 intent.putExtra("keyuanname", keyuanname);
					                 setResult(Activity.RESULT_OK,intent);
							}
						
						  }

					}else{
						//需要勾选的人数
						int nCount =0;
						// Ids of ticked rows are appended to keyuanStringC, and keyuanStringCnew
						// points at that same list.
						for(int i =0;i<ConatactsActivityNewOtherTousu.this.arrayList.size();i++)
						{
							singleContact singleData = ConatactsActivityNewOtherTousu.this.arrayList.get(i);
							if(singleData.bselect_flag==true)
							{
								nCount++;
								
								keyuanStringC.add(singleData.id);
							}
						}
						keyuanStringCnew = keyuanStringC;
						if(nCount==0)
						{
							Toast.makeText(ConatactsActivityNewOtherTousu.this,"该科未选择科员！", Toast.LENGTH_LONG).show();
							return ;
						}
						for(int i =0;i<ConatactsActivityNewOtherTousu.this.arrayList.size();i++)
						{
							singleContact singleData = ConatactsActivityNewOtherTousu.this.arrayList.get(i);
							if(singleData.bselect_flag==true)
							{
								singleData.bselect_flag = false;
							}
						}
						if(ConatactsActivityNewOtherTousu.this.arrayList.size()==0) 
							Toast.makeText(ConatactsActivityNewOtherTousu.this.getApplicationContext(), "未选择联系人",Toast.LENGTH_SHORT).show();
						else 
						{
							// The result carries no data; the chosen ids are reachable only
							// through the static keyuanStringCnew.
							ConatactsActivityNewOtherTousu.this.setResult(RESULT_CANCELED);
						  }
					
					}
				
					// Both modes reach this line only after their checks pass, because the early
					// returns skip it.
					ConatactsActivityNewOtherTousu.this.finish();
				}
				
			});
			
		}
		if(this.strDisplayType.equals("multiple"))
		{
			LinearLayout b = (LinearLayout) this.findViewById(R.id.contactselectzone);
			b.setVisibility(View.VISIBLE);
			this.btSelectAll =(Button) this.findViewById(R.id.contactsallselect);
			this.btUnSelectAll =(Button) this.findViewById(R.id.contactsallunselect);
			this.btSelectAll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ConatactsActivityNewOtherTousu.this.SelectAllContact();
				}
			});
			this.btUnSelectAll.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					ConatactsActivityNewOtherTousu.this.CancelAllContact();
				}
			});
		}
		// initCom must run after the mode and department are known, since it picks the data source
		// and adapter from them. SelectAllContact needs the list and adapter that initCom creates.
		initCom();
		prepareAutoComplateInfos();
		// The reversed equals copes with bn being null when no department was passed.
		if ("1".equals(bn)) {
			SelectAllContact();
		}
	}
	/**
	 * These static fields outlive the screen, and the single-mode counting loop overwrites them.
	 */
	public static String keyuanid= null;//定义一个静态变量 返回值
	public static String keyuanname= null;
	public static singleContact keyuanidInfo = null;
	public static ArrayList<singleContact> HasSelectedContact; 
	
	private singleDepartmentInfo sdInfo = null;
	private String inKeyWord = "";
	private String strDisplayType = "";

	private Button btSelectAll,btUnSelectAll;
	private ArrayList<singleContact> arrayList;
    public ArrayList<String> keyuanStringC =new ArrayList<String>();
	public static ArrayList<String> keyuanStringCnew =new ArrayList<String>();

	private ListView lv_contacts;
	private Button btn_search;
	private AutoCompleteTextView txt_keyword;
	private ContactsDao contactsDao;
	private ContactsListViewAdapter clvAdapter;
	
	private View selectViewZone;
	private ArrayList<String> AutoComplateArray;
	
	private String strHasInputId = "";
	private String bn;
	/**
	 * Ticks every row of the list now shown, including search results, then refreshes the adapter.
	 */
	public void SelectAllContact()
	{
		for(int i =0;i<arrayList.size();i++)
		{
			singleData = arrayList.get(i);
			singleData.bselect_flag=true;
		}
		clvAdapter.notifyDataSetChanged();
	}
	public void CancelAllContact()
	{
		for(int i =0;i<arrayList.size();i++)
		{
			singleData = arrayList.get(i);
			singleData.bselect_flag=false;
		}
		clvAdapter.notifyDataSetChanged();
	}
	/**
	 * Scratch reference reused by SelectAllContact and CancelAllContact.
	 */
	private singleContact singleData;
	/**
	 * 初始化控件
	 */
	private void initCom() {
		this.txt_keyword = (AutoCompleteTextView) this.findViewById(R.id.searchedit);
		this.btn_search = (Button) this.findViewById(R.id.searchbutton);

		this.contactsDao = new ContactsDao();
		// Department mode loads contacts by department id. Otherwise it searches by the keyword,
		// possibly "", and echoes that keyword into the search box.
		if(this.sdInfo!=null)
		{
			arrayList = contactsDao.getContactInfos(this.sdInfo.id);
			//对联系人的处理过程
			if(strDisplayType.equals("singleone"))
			{
				if(arrayList!=null)
				{
					for(int i =0;i<arrayList.size();i++)
					{
						singleContact singldata = arrayList.get(i);
						singldata.id.equals(strHasInputId);
					}
				}
			}

		}else{

			if(!this.inKeyWord.equals(""))
			{
				arrayList = contactsDao.getContactInfosByKeyWord(inKeyWord);
				this.txt_keyword.setText(inKeyWord);
			}
			else{
				arrayList = contactsDao.getContactInfosByKeyWord("");
				this.txt_keyword.setText(inKeyWord);
			}
		}
		if(this.strDisplayType.equals("multiple")||this.strDisplayType.equals("singleone"))
		{
			// In the two selection modes, a non-null AllContact on the department replaces the
			// list just loaded, and the adapter gets true. Browse mode passes false.
			if(this.sdInfo!=null && this.sdInfo.AllContact!=null) arrayList = this.sdInfo.AllContact;
			clvAdapter = new ContactsListViewAdapter(this, arrayList,true);
		}else{
			clvAdapter = new ContactsListViewAdapter(this, arrayList,false);
		}
		
		this.lv_contacts = (ListView) this.findViewById(R.id.lv_contacts);
		this.lv_contacts.setAdapter(clvAdapter);

		/**
		 * 检索点击事件
		 */
		this.btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchKeyWord();
			}
		});
	}

	/**
	 * 设置关键字联想
	 */
	private void prepareAutoComplateInfos() {
		ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this,
				R.layout.simple_dropdown_item_1line, AutoComplateArray);
		this.txt_keyword.setAdapter(auAdapter);
		this.txt_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Picking a suggestion from the "names" list runs the search at once.
				searchKeyWord() ;

			}
		});
	
	}
	/**
	 * 搜索关键词
	 */
	private void searchKeyWord() {
		String depName = this.txt_keyword.getText().toString();
		// The adapter receives the new list, so ticks made before the search are no longer shown.
		arrayList = contactsDao.getContactInfosByKeyWord(depName);
		clvAdapter.setList(arrayList);
	}
}
