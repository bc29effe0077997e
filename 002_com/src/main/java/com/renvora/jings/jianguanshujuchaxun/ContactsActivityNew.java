/*
 * Lists contacts from ContactsDao and, in the multiple and singleone modes, lets the user confirm
 * a selection that is returned through public static fields and an activity result. onCreate reads
 * launch options from baseBundle, then initCom loads the list and builds the adapter before
 * suggestions are wired and a department marked "1" is preselected. That order matters because
 * initCom sets txt_keyword, arrayList and clvAdapter. Searches replace arrayList, so select-all
 * and confirm act on the list last loaded.
 */
package com.renvora.jings.jianguanshujuchaxun;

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

public class ContactsActivityNew extends AbstractCwdtActivity {

	private Button btn_search;// 查询按钮
	private ListView lv_contacts;
	private AutoCompleteTextView txt_keyword;// 关键字
	private singleDepartmentInfo sdInfo = null;
	private String inKeyWord = "";
	private String strDisplayType = "";
	private ArrayList<String> AutoComplateArray;
	/**
	 * Reset to an empty list on every onCreate; the public static selection fields below are
	 * written by the confirm button and keep their values after this activity finishes.
	 */
	public static ArrayList<singleContact> HasSelectedContact;
	public static String keyuanid = null;
	public static String keyuanname = null;
	public static singleContact keyuanidInfo = null;
	private String bn;
	private ArrayList<singleContact> arrayList;
	public static ArrayList<String> keyuanStringCnew = new ArrayList<String>();
	/**
	 * Collects ids in multiple mode; it is not cleared here, and keyuanStringCnew is pointed at
	 * this same list rather than a copy.
	 */
	public ArrayList<String> keyuanStringC = new ArrayList<String>();

	private ContactsDao contactsDao;// 自定义的数据提供显示类
	private ContactsListViewAdapter clvAdapter;// 自定义适配器
	private singleContact singleData;
	private Button btSelectAll;
	private Button btUnSelectAll;

	private View selectViewZone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		PrepareComponents();
		HasSelectedContact = new ArrayList<singleContact>();
		// Hidden by default; a department, a keyword or a mode extra each make it visible, but
		// only the multiple and singleone modes give it a click handler.
		btn_TopRightButton.setVisibility(View.INVISIBLE);

		// 是不是指定了科室点击
		if (baseBundle.containsKey("keshi")) {
			btn_TopRightButton.setVisibility(View.VISIBLE);
			sdInfo = (singleDepartmentInfo) baseBundle.getSerializable("keshi");
			SetAppTitle(sdInfo.name);
			// A value of "1" makes onCreate select every contact once the list is loaded.
			bn = sdInfo.xuanzhong;
		}

		// 根据名字来查找
		if (baseBundle.containsKey("name")) {
			btn_TopRightButton.setVisibility(View.VISIBLE);
			inKeyWord = baseBundle.getString("name");
			SetAppTitle("联系人");
		}

		AutoComplateArray = baseBundle.getStringArrayList("names");

		// 显示是单选还是多选
		if (baseBundle.containsKey("displaytyep")) {
			btn_TopRightButton.setVisibility(View.VISIBLE);
			strDisplayType = baseBundle.getString("displaytyep");
		}

		if (strDisplayType.equals("multiple") || strDisplayType.equals("singleone")) {
			btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding)); // 设置背景
			btn_TopRightButton.setVisibility(View.VISIBLE);
			btn_TopRightButton.setText("确定");
			btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Single mode counts flagged contacts and remembers the last one seen; exactly
					// one must be flagged, so two flags show the first toast and keep the screen
					// open.
					if (strDisplayType.equals("singleone")) {
						int mCount = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							singleContact listCActionData = arrayList.get(i);
							if (listCActionData.bselect_flag == true) {
								mCount++;
								keyuanid = listCActionData.id;
								keyuanname = listCActionData.name;
								keyuanidInfo = listCActionData;
							}
						}
						if (mCount > 1) {
							Toast.makeText(ContactsActivityNew.this, "请选择一条数据记录！", Toast.LENGTH_LONG).show();
							return;
						} else if (mCount == 0) {
							Toast.makeText(ContactsActivityNew.this, "未选择数据记录！", Toast.LENGTH_LONG).show();
							return;
						} else {
							// Flags are cleared on the shared contact objects before the whole
							// list is published to ContactsActivity.HasSelectedContact, so the
							// chosen contact is carried only by keyuanid, keyuanname and
							// keyuanidInfo.
							for (int i = 0; i < arrayList.size(); i++) {
								singleContact listCActionData = arrayList.get(i);
								if (listCActionData.bselect_flag == true) {
									listCActionData.bselect_flag = false;
								}
							}
							ContactsActivity.HasSelectedContact = arrayList;
							if (arrayList.size() == 0) {
								Toast.makeText(getApplicationContext(), "未选择联系人", Toast.LENGTH_SHORT).show();
							} else {
								if (getIntent().getExtras().getString("extra") != null) {
									Intent intent = new Intent();
									intent.putExtra("data1", "haha");
									// With an "extra" string in the launch extras the result code
									// is RESULT_FIRST_USER + 99, that is 1 + 99 = 100, which the
									// caller can tell apart from RESULT_OK (-1).
									setResult(Activity.RESULT_FIRST_USER + 99, intent);
								} else {
									Intent intent = new Intent();
									intent.putExtra("data1", "haha");
									setResult(Activity.RESULT_OK, intent);
								}
							}
						}
					} else {
						// Multiple mode appends the id of every flagged contact; with none flagged
						// a toast is shown and the screen stays open.
						int mCount = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							singleContact listCActionData = arrayList.get(i);
							if (listCActionData.bselect_flag == true) {
								mCount++;
								keyuanStringC.add(listCActionData.id);
							}
						}
						keyuanStringCnew = keyuanStringC;
						if (mCount == 0) {
							Toast.makeText(ContactsActivityNew.this, "该科未选择科员！", Toast.LENGTH_LONG).show();
							return;
						} else {
							for (int i = 0; i < arrayList.size(); i++) {
								singleContact listCActionData = arrayList.get(i);
								if (listCActionData.bselect_flag == true) {
									listCActionData.bselect_flag = false;
								}
							}
							if (arrayList.size() == 0) {
								Toast.makeText(getApplicationContext(), "未选择联系人", Toast.LENGTH_SHORT).show();
							} else {
								// This path reports RESULT_CANCELED (0) and passes the chosen ids
								// only through keyuanStringCnew.
								setResult(Activity.RESULT_CANCELED);
							}
						}
					}
					ContactsActivityNew.this.finish();
				}
			});
		}

		if (strDisplayType.equals("multiple")) {
			LinearLayout selectAllZone = findViewById(R.id.contactselectzone);
			selectAllZone.setVisibility(View.VISIBLE);
			btSelectAll = findViewById(R.id.contactsallselect);
			btUnSelectAll = findViewById(R.id.contactsallunselect);
			btSelectAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SelectAllContact();
				}
			});
			btUnSelectAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CancelAllContact();
				}
			});

		}

		// 初始化控件
		initCom();
		// 准备自动补全的数据
		prepareAutoComplateInfos();
		// Runs after initCom because SelectAllContact needs arrayList and clvAdapter; the
		// constant-first equals also covers bn being null when no department was given.
		if ("1".equals(bn)) {
			SelectAllContact();
		}
	}

	/**
	 * Sets the flag on each contact in the current arrayList, using singleData as a scratch
	 * variable, then redraws the list through the adapter.
	 */
	public void SelectAllContact() {
		for (int i = 0; i < arrayList.size(); i++) {
			singleData = arrayList.get(i);
			singleData.bselect_flag = true;
		}
		clvAdapter.notifyDataSetChanged();
	}

	public void CancelAllContact() {
		for (int i = 0; i < arrayList.size(); i++) {
			singleData = arrayList.get(i);
			singleData.bselect_flag = false;
		}
		clvAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化数据
	 */
	private void initCom() {
		txt_keyword = (AutoCompleteTextView) findViewById(R.id.searchedit);
		btn_search = (Button) findViewById(R.id.searchbutton);
		// 1.实例化数据提供类
		contactsDao = new ContactsDao();

		// 2.获得数据---科室查找
		if (sdInfo != null) {
			// Source priority: a department id wins, then a non-empty keyword, otherwise an empty
			// keyword loads the full list.
			arrayList = contactsDao.getContactInfos(sdInfo.id);
		}
		// 2.名字查找
		else if (!inKeyWord.equals("")) {
			arrayList = contactsDao.getContactInfosByKeyWord(inKeyWord);
			txt_keyword.setText(inKeyWord);
		}
		// 2.获得数据---全局数据加载
		else {
			arrayList = contactsDao.getContactInfosByKeyWord("");
			txt_keyword.setText(inKeyWord);
		}

		// 3.创建适配器对象
		if (strDisplayType.equals("multiple") || strDisplayType.equals("singleone")) {
			// 全部联系人
			if (sdInfo != null && sdInfo.AllContact != null) {
				// In selection modes a department that already carries AllContact replaces the DAO
				// result, so the adapter and the confirm handler work on that list.
				arrayList = sdInfo.AllContact;
			}
			clvAdapter = new ContactsListViewAdapter(this, arrayList, true);
		} else {
			clvAdapter = new ContactsListViewAdapter(this, arrayList, false);
		}

		// 4.把集合交给适配器
		lv_contacts = (ListView) findViewById(R.id.lv_contacts);
		lv_contacts.setAdapter(clvAdapter);

		// 5.设置搜索按钮监听
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchKeyWord();
			}
		});

	}

	private void prepareAutoComplateInfos() {
		// AutoComplateArray comes from the "names" extra; a caller that leaves it out gets an
		// empty list.
		if (AutoComplateArray == null) {
			AutoComplateArray = new ArrayList<String>();
		}
		ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line,
				AutoComplateArray);
		txt_keyword.setAdapter(auAdapter);
		// Picking a suggestion runs the search right away with the text the view has just placed
		// in the field.
		txt_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				searchKeyWord();
			}
		});
	}

	/**
	 * 搜索联系人的关键字
	 */
	private void searchKeyWord() {
		String depName = txt_keyword.getText().toString();
		// Replaces arrayList with the DAO result for the typed text and hands it to the adapter,
		// so later select-all and confirm act on the search result.
		arrayList = contactsDao.getContactInfosByKeyWord(depName);
		clvAdapter.setList(arrayList);
	}

}
