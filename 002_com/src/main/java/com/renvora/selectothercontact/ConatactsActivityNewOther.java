/*
 * Lists contacts and lets the user pick them, either from one department passed as "keshi" or from
 * a keyword search, then returns the choice to the caller. onCreate reads the extras and fixes the
 * display mode, then sets up the confirm, other-unit and select-all buttons. It then calls initCom
 * to load the list through ContactsDao and build the adapter, and prepareAutoComplateInfos to wire
 * the search suggestions. Each contact's selection lives in its own bselect_flag, which the
 * adapter, the select-all buttons and the confirm handler all read or write. The choice goes back
 * through setResult and also through public static fields, which outlive the activity.
 */
package com.renvora.selectothercontact;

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

/**
 * 查看多个部门联系人列表Activity
 *
 */
public class ConatactsActivityNewOther extends AbstractCwdtActivity {

    /**
     * Static, and replaced with a new empty list on every onCreate.
     */
    public static ArrayList<singleContact> HasSelectedContact;
    private ArrayList<singleContact> arrayList;
    private ListView lv_contacts;
    private AutoCompleteTextView txt_keyword;
    private ArrayList<String> AutoComplateArray;
    private Button btn_search;
    private ContactsDao contactsDao;
    private ContactsListViewAdapter clvAdapter;
    /**
     * Copied from the department's xuanzhong; the value "1" selects every loaded contact once
     * setup is done.
     */
    private String selectAllFlag;
    private View selectViewZone;
    private Button btSelectAll;
    private Button btUnSelectAll;

    private singleContact singleData;
    private singleDepartmentInfo sdInfo = null;
    private String inKeyWord = "";
    private String strDisplayType = "";
    /**
     * In multiple mode the confirm button appends each selected contact's id here;
     * keyuanStringCnew is then set to this same list object, not a copy.
     */
    public ArrayList<String> keyuanStringC = new ArrayList<String>();
    public static ArrayList<String> keyuanStringCnew = new ArrayList<String>();
    /**
     * Id of a contact already chosen elsewhere; in singleone mode initCom removes that contact
     * from the department list.
     */
    private String strHasInputId = "";
    /**
     * Set by the singleone confirm to the chosen contact's id, name and object; being static they
     * stay readable after finish.
     */
    public static String keyuanid = null;
    public static String keyuanname = null;
    public static singleContact keyuanidInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectothercontact_contactactivity);
        PrepareComponents();
        ConatactsActivityNewOther.HasSelectedContact = new ArrayList<singleContact>();
        // A department was passed; its name becomes the title and its id drives the query in
        // initCom.
        if (baseBundle.containsKey("keshi")) {
            this.btn_TopRightButton.setVisibility(View.VISIBLE);
            this.sdInfo = (singleDepartmentInfo) baseBundle.getSerializable("keshi");
            this.SetAppTitle(this.sdInfo.name);
            selectAllFlag = sdInfo.xuanzhong;
        }

        // An initial keyword; it is only used for the query when no department was passed.
        if (baseBundle.containsKey("name")) {
            this.btn_TopRightButton.setVisibility(View.VISIBLE);
            this.inKeyWord = baseBundle.getString("name");
            this.SetAppTitle("联系人");
        }

        // May be null when the extra is absent; prepareAutoComplateInfos then gives the
        // autocomplete adapter an empty list.
        AutoComplateArray = baseBundle.getStringArrayList("names");


        // The key is read exactly as spelled; "multiple" and "singleone" enable selection, and any
        // other value or no value gives a plain list.
        if (baseBundle.containsKey("displaytyep")) {
            this.btn_TopRightButton.setVisibility(View.VISIBLE);
            this.strDisplayType = baseBundle.getString("displaytyep");
        }

        Button btOthers = (Button) findViewById(R.id.otherdepartcontact);
        btOthers.setOnClickListener(new View.OnClickListener() {
            //点击另一个单位联系人按钮，回到单位联系人
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Result code 1 with an empty intent, distinct from the 100 and RESULT_OK codes
                // set by the confirm button.
                ConatactsActivityNewOther.this.setResult(1, intent);
                ConatactsActivityNewOther.this.finish();
            }
        });

        // The confirm button is wired only in the two selection modes.
        if (this.strDisplayType.equals("multiple") || this.strDisplayType.equals("singleone")) {

            if (this.strDisplayType.equals("singleone")) {
                // May be null when absent; then no contact id matches it and nothing is removed
                // from the list.
                strHasInputId = baseBundle.getString("hasuserid");
            }
            this.btn_TopRightButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.queding));
            this.btn_TopRightButton.setText("确定");
            this.btn_TopRightButton.setVisibility(View.VISIBLE);
            this.btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (strDisplayType.equals("singleone")) {
                        // Counts selected contacts, and the static fields end up holding the last
                        // selected one. For example, selections at positions 2 and 5 give nCount
                        // 2: a toast shows and the method returns without finishing, though
                        // keyuanid already holds the contact at 5.
                        int nCount = 0;
                        for (int i = 0; i < arrayList.size(); i++) {
                            singleContact singleData = arrayList.get(i);
                            if (singleData.bselect_flag) {
                                nCount += 1;
                                keyuanid = singleData.id;
                                keyuanname = singleData.name;
                                keyuanidInfo = singleData;
                            }
                        }
                        if (nCount > 1) {
                            Toast.makeText(ConatactsActivityNewOther.this, "请选择一条数据记录！", Toast.LENGTH_LONG).show();
                            return;
                        } else if (nCount == 0) {
                            Toast.makeText(ConatactsActivityNewOther.this, "未选择数据记录！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Clears every flag before the whole list is handed to
                        // ContactsActivity.HasSelectedContact, so the chosen contact is carried
                        // only by keyuanid and the other static fields.
                        for (int i = 0; i < arrayList.size(); i++) {
                            singleContact singleData = arrayList.get(i);
                            if (singleData.bselect_flag) {
                                singleData.bselect_flag = false;
                            }
                        }
                        ContactsActivity.HasSelectedContact = arrayList;
                        if (arrayList.size() == 0) {
                            Toast.makeText(ConatactsActivityNewOther.this.getApplicationContext(), "未选择联系人", Toast.LENGTH_SHORT).show();
                        } else {
                            // If the launching intent has an "extra" string, only the id is
                            // returned with code 100; otherwise the id and name go back with
                            // RESULT_OK.
                            if (ConatactsActivityNewOther.this.getIntent().getExtras().getString("extra") != null) {
                                Intent intent = new Intent();
                                intent.putExtra("data1", "haha");
                                intent.putExtra("renyuanid", keyuanid);
                                ConatactsActivityNewOther.this.setResult(100, intent);

                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("data1", "haha");
                                intent.putExtra("renyuanid", keyuanid);
                                intent.putExtra("keyuanname", keyuanname);
                                ConatactsActivityNewOther.this.setResult(RESULT_OK, intent);
                            }
                        }


                    } else {
                        // Multiple mode: collects the ids of all selected contacts, with no limit
                        // on how many.
                        int nCount = 0;
                        for (int i = 0; i < arrayList.size(); i++) {
                            singleContact singleData = arrayList.get(i);
                            if (singleData.bselect_flag) {
                                nCount += 1;
                                keyuanStringC.add(singleData.id);
                            }
                        }
                        keyuanStringCnew = keyuanStringC;
                        if (nCount == 0) {
                            Toast.makeText(ConatactsActivityNewOther.this, "该科未选择科员！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // In multiple mode arrayList can be the department's cached AllContact, so
                        // clearing the flags here also resets that cached selection.
                        for (int i = 0; i < arrayList.size(); i++) {
                            singleContact singleData = arrayList.get(i);
                            if (singleData.bselect_flag) {
                                singleData.bselect_flag = false;
                            }
                        }
                        if (arrayList.size() == 0) {
                            Toast.makeText(
                                    ConatactsActivityNewOther.this.getApplicationContext(),
                                    "未选择联系人", Toast.LENGTH_SHORT).show();
                        } else {

                            // The result carries no data; the selected ids are reachable only
                            // through the static keyuanStringCnew.
                            ConatactsActivityNewOther.this.setResult(RESULT_CANCELED);

                        }
                    }
                    // Reached in both modes once at least one contact is selected; each early
                    // return above keeps the screen open.
                    ConatactsActivityNewOther.this.finish();
                }
            });

        }

        // The select-all and unselect-all zone is shown only in multiple mode.
        if (this.strDisplayType.equals("multiple")) {
            LinearLayout selectZone = (LinearLayout) this
                    .findViewById(R.id.contactselectzone);
            selectZone.setVisibility(View.VISIBLE);
            this.btSelectAll = (Button) findViewById(R.id.contactsallselect);
            this.btUnSelectAll = (Button) findViewById(R.id.contactsallunselect);
            btSelectAll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ConatactsActivityNewOther.this.SelectAllContact();
                }
            });
            btUnSelectAll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ConatactsActivityNewOther.this.CancelAllContact();
                }
            });
        }
        // initCom must run first, because it assigns txt_keyword, which the autocomplete setup
        // uses. SelectAllContact needs the arrayList and clvAdapter that initCom creates.
        this.initCom();
        this.prepareAutoComplateInfos();
        if ("1".equals(selectAllFlag)) {
            SelectAllContact();
        }
    }

    /**
     * Flags every contact in the current arrayList and then refreshes the adapter; after a search
     * this is the search result, not the department list. The singleData field serves as the loop
     * variable.
     */
    public void SelectAllContact() {
        for (int i = 0; i < arrayList.size(); i++) {
            singleData = arrayList.get(i);
            singleData.bselect_flag = true;
        }
        this.clvAdapter.notifyDataSetChanged();
    }

    /**
     * Mirror of SelectAllContact: clears every flag in the current list and refreshes the adapter.
     */
    public void CancelAllContact() {
        for (int i = 0; i < arrayList.size(); i++) {
            singleData = arrayList.get(i);
            singleData.bselect_flag = false;
        }
        this.clvAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化组件
     */
    private void initCom() {
        txt_keyword = (AutoCompleteTextView) findViewById(R.id.searchedit);
        btn_search = (Button) findViewById(R.id.searchbutton);
        contactsDao = new ContactsDao();
        // With a department, the contacts are loaded by the department's id.
        if (this.sdInfo != null) {
            arrayList = contactsDao.getContactInfos(this.sdInfo.id);
            // Singleone mode removes only the first contact whose id equals strHasInputId, and the
            // break ends the loop so indexes are not shifted mid-scan.
            if (this.strDisplayType.equals("singleone") && arrayList != null) {
                for (int i = 0; i < arrayList.size(); i++) {
                    singleContact singldata = arrayList.get(i);
                    if (singldata.id.equals(strHasInputId)) {
                        arrayList.remove(i);
                        break;
                    }
                }
            }
        } else {
            // Without a department, a keyword query is used, with the empty string when no keyword
            // was given, and the keyword is echoed into the search box.
            if (!inKeyWord.equals("")) {
                arrayList = contactsDao.getContactInfosByKeyWord(this.inKeyWord);
                txt_keyword.setText(this.inKeyWord);
            } else {
                arrayList = contactsDao.getContactInfosByKeyWord("");
                txt_keyword.setText(this.inKeyWord);
            }
        }
        if (this.strDisplayType.equals("multiple") || this.strDisplayType.equals("singleone")) {
            // In multiple mode a contact list cached on the department replaces the one just
            // queried; singleone keeps the queried list so the excluded id stays out.
            if (this.sdInfo != null && this.sdInfo.AllContact != null && !this.strDisplayType.equals("singleone")) {
                arrayList = this.sdInfo.AllContact;
            }
            // The adapter gets true in the two selection modes and false for the plain list.
            clvAdapter = new ContactsListViewAdapter(ConatactsActivityNewOther.this, arrayList, true);
        } else {
            clvAdapter = new ContactsListViewAdapter(ConatactsActivityNewOther.this, arrayList,false);
        }
        //调用setAdapter()方法更新数据
        lv_contacts = (ListView) findViewById(R.id.lv_contacts);
        lv_contacts.setAdapter(clvAdapter);
        // 搜索按钮点击事件
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyWord();
            }
        });

    }

    /**
     * Suggestions come from the "names" extra, and an empty list is used when it is absent.
     * Picking a suggestion runs the same search as the search button.
     */
    private void prepareAutoComplateInfos() {

        if (AutoComplateArray == null) {
            AutoComplateArray = new ArrayList<String>();
        }
        ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, AutoComplateArray);
        txt_keyword.setAdapter(auAdapter);
        txt_keyword.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                searchKeyWord();
            }
        });

    }

    /**
     * 关键字搜索方法
     */
    private void searchKeyWord() {
        // Queries with the current text of the search box and swaps the result into both arrayList
        // and the adapter. Later confirm and select-all clicks then act on this new list.
        String depName = txt_keyword.getText().toString();
        arrayList = contactsDao.getContactInfosByKeyWord(depName);
        clvAdapter.setList(arrayList);
    }
}
