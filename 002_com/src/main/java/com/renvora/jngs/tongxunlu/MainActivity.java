/*
 * Lets the user pick recipients from a contact book shown on two swipeable pages: fixed department
 * groups on the first and user-made custom groups on the second, both read from ContactsDao into
 * parallel lists and handed to expandable-list adapters. A refresh starts NetWorkDataService with
 * ACTION_FRESH_CONTACTS, and the BROADCAST_FRESH_CONTACTS receiver then clears and reloads both
 * lists and re-enables the top button. When opened with a "display" extra, the top button instead
 * returns the checked ids joined by "|" as "data1" and the names joined by newlines as "data2".
 * Long-pressing a custom group opens a menu whose editor screens report back through
 * onActivityResult, which starts another sync. onCreate must run InitViewpager before it attaches
 * the search listeners and initData before initViews and the adapters.
 */
package com.renvora.jngs.tongxunlu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.service.NetWorkDataService;
import com.renvora.plat.data.singleContact;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsActivity;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.tongxunlu.ListViewAdapter2;
import com.renvora.tongxunlu.ViewPagerAdapter;
import com.renvora.tongxunlu.customContact;
import com.renvora.tongxunlu.customGroup;
import com.renvora.tongxunlu.editActivity;
import com.renvora.tongxunlu.moveContactListView;
import com.renvora.tongxunlu.sendcommit1;
import com.renvora.tongxunlu.sortlistview.ClearEditText;
import com.renvora.tongxunlu.sortlistview.PinyinComparator;
import com.renvora.tongxunlu.sortlistview.QuickAlphabeticBar;
import com.renvora.tongxunlu.sortlistview.SortModel;
import com.renvora.tongxunlu.sortlistview.TestPinYin4j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//通讯录选择联系人页面
public class MainActivity extends AbstractCwdtActivity {
    /**
     * Also holds the "tongxunlu" layout, which is hidden when the caller passes biaoji
     * "tongxunlu".
     */
    private LinearLayout layout;
    private LinearLayout layout2;
    private ListViewAdapter2 adapter;//联系人数据适配器
    private ExpandableListView expandableList;

    private customGroupAdapter1 adapter2;//分组数据适配器

    /**
     * Every contact from ContactsDao; initViews turns it into the alphabetical SortModel list.
     */
    ArrayList<singleContact> lianxirenArrayList = new ArrayList<singleContact>();//全体联系人
    /**
     * Id and name of the custom group last long-pressed; the menu actions and the group-deletion
     * thread read them later.
     */
    private String pid = "";
    private String pname = "";
    private ExpandableListView expandableList1;
    private ExpandableListView expandableList2;
    private ImageView cursor = null;
    /**
     * Request code of the last onActivityResult call, used to choose whether to resync.
     */
    private int mark = 0;
    private String mark1 = "";
    private String mark2 = "";
    /**
     * Screen width in pixels; together with cursor_width and offset it sets the tab-indicator
     * positions.
     */
    private int width = 0;
    private int cursor_width = 0;
    private int offset = 0;
    private TextView xinjiantv = null;
    private TextView view0 = null;
    private TextView view1 = null;
    private TextView view2 = null;
    private List<View> pager = null;
    private ViewPager pag = null;
    /**
     * Page index the indicator was last moved to; onPageSelected uses it as the start of the
     * animation.
     */
    int currentIndex = 0;//当前页卡编号
    public String biaoji = "";
    /**
     * Filled by showCheckedItems and showCheckedItems1: checkedItems1 holds ids joined by "|",
     * checkedItems2 holds names joined by newlines.
     */
    private String checkedItems1 = "";
    private String checkedItems2 = "";
    private Button showBtn;
    private Button quanxuan;
    private Button quxiao;
    private sendcommit1 fgl;
    private Handler myHandle;
    private Button searchBtn;
    private Button searchBtn2;
    private AutoCompleteTextView et1;
    private AutoCompleteTextView et2;
    private ContactsDao contactsDao = new ContactsDao();
    private ArrayList<String> AutoCompleteArray = new ArrayList<String>();
    /**
     * Set to the running instance in onCreate so that other code can reach it statically.
     */
    public static MainActivity mactivity;
    /**
     * Raw department list from the DAO; arrDepartmentInfos1 holds the same departments rebuilt
     * with their contacts and is the list the fixed-group adapter shows.
     */
    private ArrayList<singleDepartmentInfo> arrDepartmentInfos = new ArrayList<singleDepartmentInfo>();
    private ArrayList<singleDepartmentInfo> arrDepartmentInfos1 = new ArrayList<singleDepartmentInfo>();

    /**
     * Raw custom-group list, passed to moveContactListView as "group"; arrDepartmentInfos11 holds
     * the groups rebuilt with their members for the custom-group adapter.
     */
    private ArrayList<customGroup> arrDepartmentInfos10 = new ArrayList<customGroup>();
    private ArrayList<customGroup> arrDepartmentInfos11 = new ArrayList<customGroup>();
    private ArrayList<customContact> fenzuchengyuanArrayList;
    private QuickAlphabeticBar sideBar;
    private TextView dialog;
    private SortAdapter adapter3;
    private ListView sortListView;
    private ClearEditText mClearEditText;
    private TestPinYin4j testPinYin4j;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;


    /**
     * Receives the broadcast that follows a NetWorkDataService contact sync and rebuilds both
     * group lists from the local DAO.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // initData and initData2 append to arrDepartmentInfos1 and arrDepartmentInfos11, so
            // both lists are cleared first; without this every sync would add a second copy of
            // each group.
            arrDepartmentInfos.clear();
            arrDepartmentInfos1.clear();
            initData();
            adapter.setList(arrDepartmentInfos1);
            arrDepartmentInfos10.clear();
            arrDepartmentInfos11.clear();
            initData2();
            adapter2.setList(arrDepartmentInfos11);
            closeProgressDialog();
            // Success is judged only by whether any fixed department was loaded after the sync; an
            // empty department list gives the failure message.
            if (arrDepartmentInfos1.size() > 0) {
                Toast.makeText(getApplicationContext(), "同步完成！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "与后台同步失败！", Toast.LENGTH_LONG).show();
            }
            // Re-enables the refresh or confirm button that RefreshButtonClick or tongbu disabled
            // while the sync ran.
            btn_TopRightButton.setEnabled(true);
        }
    };

    /**
     * Disables the button and shows a progress dialog until refreshReceiver gets the sync
     * broadcast, then asks the service to refresh the contacts.
     */
    private View.OnClickListener RefreshButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
            btn_TopRightButton.setEnabled(false);
            showProgressDialog("同步", "数据同步中，请稍候...\r\n");

            Intent intent = new Intent(MainActivity.this, NetWorkDataService.class);
            intent.setAction("ACTION_FRESH_CONTACTS");
            intent.putExtra("EXTDTA_COMPANY_INFO", "0");
            startService(intent);

        }
    };

    /**
     * Listens only for BROADCAST_FRESH_CONTACTS; initCom registers it during onCreate and
     * onDestroy removes it.
     */
    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_FRESH_CONTACTS");
        registerReceiver(refreshReceiver, filter);
        IntentFilter filter2 = new IntentFilter();
    }

    /**
     * Called from onDestroy so the receiver does not outlive the activity.
     */
    private void UnRegisterRev() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Builds the tab pager, reads the "biaoji" and "display" extras to pick the screen mode, loads
     * both group lists and wires the adapters, the long-press menu and the one-group-open rule.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout._mainactivity);// 设置界面

        mactivity = this;


        // Runs before any use of btn_TopRightButton, which this class uses without ever assigning
        // it.
        PrepareComponents();//处理一些获取组件什么的

        LinearLayout layout1 = (LinearLayout) findViewById(R.id.search);
        layout1.setVisibility(View.GONE);

        // The cursor image and the pager must exist before InitCursorPosition and InitViewpager,
        // which read them.
        cursor = (ImageView) findViewById(R.id.cursor);
        pag = (ViewPager) findViewById(R.id.ViewPager);
        //初始化页面指示横线的位置
        InitCursorPosition();

        //初始化要在页面之间切换的内容
        InitViewpager();
        //设置默认为第一屏
        pag.setCurrentItem(0);
        //设置页面切换的动画和顶部状态
        pag.setOnPageChangeListener(new MyOnClickPagerChange());

        //设置标签栏点击动作
        view2 = (TextView) findViewById(R.id.textview3);
        view0 = (TextView) findViewById(R.id.textview1);
        view1 = (TextView) findViewById(R.id.textview2);
        view0.setOnClickListener(new Myclick(0));
        view1.setOnClickListener(new Myclick(1));
        // The third tab is hidden and, like the first tab, jumps to page 0.
        view2.setOnClickListener(new Myclick(0));
        view2.setVisibility(View.GONE);

        Intent myintent = getIntent();
        // A null biaoji hides the search bar, which was already hidden above; "tongxunlu" hides
        // the tongxunlu layout; any other value leaves both as they are.
        biaoji = myintent.getExtras().getString("biaoji");

        if (biaoji != null) {
            if (biaoji.equals("tongxunlu")) {
                layout = (LinearLayout) findViewById(R.id.tongxunlu);
                layout.setVisibility(View.GONE);
            }
        } else {
            LinearLayout relative = (LinearLayout) findViewById(R.id.search);
            relative.setVisibility(View.GONE);
        }
        // Null means plain browsing with a refresh button; "multiple" and "singleone" turn the top
        // button into a confirm button that returns the selection.
        String strDisplayType = myintent.getStringExtra("display");
        quanxuan = (Button) findViewById(R.id.button1);
        quxiao = (Button) findViewById(R.id.button2);
        // searchBtn and searchBtn2 were assigned in InitViewpager, which has to run before these
        // listeners are attached.
        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                searchKeyWord();
            }
        });
        searchBtn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                searchKeyWord2();
            }
        });
        // Both buttons act only on the adapters: one passes the fixed department list to setList,
        // the other passes both lists to setList1.
        quanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                adapter.setList(arrDepartmentInfos1);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                adapter.setList1(arrDepartmentInfos1);
                adapter2.setList1(arrDepartmentInfos11);
            }
        });
        if (strDisplayType == null) {
            btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shuaxin));
            btn_TopRightButton.setText("刷新");
            btn_TopRightButton.setVisibility(View.VISIBLE);
            btn_TopRightButton.setOnClickListener(RefreshButtonClick);
        } else {
            btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
            btn_TopRightButton.setText("确定");
            btn_TopRightButton.setVisibility(View.VISIBLE);

            // Multiple mode returns every checked id and name from both pages, including an empty
            // selection.
            if (strDisplayType.equals("multiple")) {
                btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        showCheckedItems1();
                        Intent intent = new Intent();
                        intent.putExtra("data1", checkedItems1);
                        intent.putExtra("data2", checkedItems2);
                        setResult(Activity.RESULT_OK, intent);
                        MainActivity.this.finish();
                    }
                });
            } else if (strDisplayType.equals("singleone")) {
                // Single mode accepts only when exactly one contact is checked across both
                // adapters: 1 on the fixed page and 0 on the custom page gives a sum of 1 and is
                // returned, while 0 or 2 shows the warning and keeps the activity open. Other
                // non-null display values get no listener here.
                btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        showCheckedItems1();
                        if (adapter.getCheckedChildren().size() + adapter2.getCheckedChildren().size() <= 1 && (adapter.getCheckedChildren().size() + adapter2.getCheckedChildren().size()) > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("data1", checkedItems1);
                            intent.putExtra("data2", checkedItems2);
                            setResult(Activity.RESULT_OK, intent);
                            MainActivity.this.finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "要求选择一个接收人员！", Toast.LENGTH_LONG).show();

                        }
                    }
                });
            }
        }

        // Created on the main thread, so the deletion worker in startThread can post results here
        // and the UI is touched only from this thread.
        myHandle = new Handler() {
            public void handleMessage(Message msg) {
                int nMsgId = msg.what;
                switch (nMsgId) {
                    // Deletion failed: the progress dialog is dismissed and nothing else happens.
                    case 0://data_failed
                        progressDialog.dismiss();

                        break;
                    // Deletion succeeded: the same service sync as the refresh button is started,
                    // so refreshReceiver reloads the groups without the deleted one.
                    case 1://data_ok
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "分组删除成功", Toast.LENGTH_LONG).show();
                        btn_TopRightButton.setEnabled(false);
                        showProgressDialog("同步", "数据同步中，请稍候...\r\n");

                        Intent intent = new Intent(MainActivity.this, NetWorkDataService.class);
                        intent.setAction("ACTION_FRESH_CONTACTS");
                        intent.putExtra("EXTDTA_COMPANY_INFO", "0");
                        startService(intent);
                        break;
                    default:
                        break;
                }
            }
        };

        // 展示二级列表
        expandableList = (ExpandableListView) findViewById(R.id.expandable_list);
        // Shows the names of the checked contacts without closing the screen.
        showBtn = (Button) findViewById(R.id.showBtn);
        showBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCheckedItems();
            }
        });
        SetAppTitle("接收人员");
        // The receiver is registered before any sync can be requested.
        initCom();
        // Both lists are filled before the adapters below are built from them.
        initData();
        initData2();


        // Needs lianxirenArrayList from initData and the third-page views from InitViewpager.
        initViews();
        adapter = new ListViewAdapter2(MainActivity.this, arrDepartmentInfos1);
        adapter2 = new customGroupAdapter1(MainActivity.this, arrDepartmentInfos11);
        expandableList1.setAdapter(adapter);
        expandableList2.setAdapter(adapter2);
        // A long press on any row of the custom-group list opens the group menu for the group that
        // owns that row; returning true stops the press from also counting as a click.
        expandableList2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View v,
                                           final int extra, long id) {
                // extra is the flat list position. It is mapped to the index of the group that
                // owns the pressed row before the custom-group list is read.
                int group = ExpandableListView.getPackedPositionGroup(expandableList2.getExpandableListPosition(extra));
                pid = arrDepartmentInfos11.get(group).id;
                pname = arrDepartmentInfos11.get(group).name;
                // The group's current members are loaded now so the "add" and "move" screens get
                // them in their intents.
                fenzuchengyuanArrayList = contactsDao.getContactInfos2(pid);
                // The menu position chooses the action: 0 rename, 1 add, 2 delete members, 3
                // delete group, 4 move members. Each screen launched uses its own request code,
                // and onActivityResult resyncs after any of them.
                final String[] provinces = new String[]{"重命名", "添加联系人", "删除联系人", "删除分组", "移动联系人到  >"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("操作选项");
                builder.setItems(provinces, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                Intent myIntent = new Intent(MainActivity.this, editActivity.class);
                                myIntent.putExtra("mark", "edit");
                                myIntent.putExtra("pid", pid);
                                myIntent.putExtra("pname", pname);
                                startActivityForResult(myIntent, 1);
                                break;
                            case 1://添加联系人
                                Intent intent2 = new Intent(MainActivity.this, editActivity.class);
                                intent2.putExtra("mark", "tianjia");
                                intent2.putExtra("type", "1");
                                intent2.putExtra("pid", pid);
                                intent2.putExtra("result", arrDepartmentInfos11);
                                intent2.putExtra("pname", pname);
                                intent2.putExtra("fenzuchengyuan", fenzuchengyuanArrayList);
                                // The add screen gets the group id and name, every custom group
                                // with its members, and the current members.
                                startActivityForResult(intent2, 2);//pid、分组名字、所有分组
                                break;
                            case 2://删除联系人
                                Intent intent3 = new Intent(MainActivity.this, moveContactListView.class);
                                intent3.putExtra("mark", "xinjian");
                                intent3.putExtra("type", "2");
                                // Delete-members and move-members both open moveContactListView
                                // and are told apart by the "type" extra, "2" or "3".
                                intent3.putExtra("group", arrDepartmentInfos10);
                                intent3.putExtra("pid", pid);
                                intent3.putExtra("pname", pname);
                                intent3.putExtra("renyuan", fenzuchengyuanArrayList);
                                startActivityForResult(intent3, 3);
                                break;
                            case 3://删除分组
                                // Group deletion does not open a screen; it asks for confirmation
                                // and then runs on a worker thread.
                                run1();
                                break;
                            case 4: //移动联系人
                                Intent intent5 = new Intent(MainActivity.this, moveContactListView.class);
                                intent5.putExtra("type", "3");
                                intent5.putExtra("group", arrDepartmentInfos10);
                                intent5.putExtra("pid", pid);
                                intent5.putExtra("renyuan", fenzuchengyuanArrayList);
                                startActivityForResult(intent5, 5);
                                break;

                        }

                    }
                });
                // The dialog is built first so its window flags can be set before it is shown.
                AlertDialog alertDialog = builder.create();
                Window window = alertDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                        WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.setAttributes(lp);
                alertDialog.show();
                return true;
            }
        });
        /*
         * 实现ExpandableListView 同时只展开一组
         * 在ExpandableListView 中设置 OnGroupExpandListener
         */
        expandableList1.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding one fixed group collapses every other expanded group, so at most one
                // stays open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {// 缩起其它组
                        if (expandableList1.isGroupExpanded(i)) {
                            expandableList1.collapseGroup(i);
                        }
                    }
                }
            }
        });
        expandableList2.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The custom-group page keeps the same rule: one open group at a time.
                for (int i = 0; i < adapter2.getGroupCount(); i++) {
                    if (i != groupPosition) {// 缩起其它组
                        if (expandableList2.isGroupExpanded(i)) {
                            expandableList2.collapseGroup(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only registers the sync receiver.
     */
    private void initCom() {

        regReceiver(); //注册数据处理后的广播消息接收器
    }

    /**
     * Fixed-group ids go into the local checkedItems, custom-group ids into checkedItems1, and the
     * names from both adapters into checkedItems2, fixed first. The dialog shows only the names,
     * so the order follows the adapters and not the alphabet.
     */
    private void showCheckedItems() {
        String checkedItems = "";
        checkedItems1 = "";
        checkedItems2 = "";
        List<String> checkedChildren = adapter.getCheckedChildren();
        List<String> checkedChildrenname = adapter.getCheckedChildrenname();
        List<String> checkedChildren2 = adapter2.getCheckedChildren();
        List<String> checkedChildrenname2 = adapter2.getCheckedChildrenname();
        // A null or empty list adds nothing, and the separator is added only after the first item,
        // so no leading "|" or newline appears.
        if (checkedChildren != null && !checkedChildren.isEmpty()) {
            for (String child : checkedChildren) {
                if (checkedItems.length() > 0)
                    checkedItems += "|";
                checkedItems += child;
            }
        }
        if (checkedChildrenname != null && !checkedChildrenname.isEmpty()) {
            for (String child2 : checkedChildrenname) {
                if (checkedItems2.length() > 0)
                    checkedItems2 += "\n";
                checkedItems2 += child2;
            }
        }
        if (checkedChildren2 != null && !checkedChildren2.isEmpty()) {
            for (String child1 : checkedChildren2) {
                if (checkedItems1.length() > 0)
                    checkedItems1 += "|";
                checkedItems1 += child1;
            }
        }
        if (checkedChildrenname2 != null && !checkedChildrenname2.isEmpty()) {
            for (String child2 : checkedChildrenname2) {
                if (checkedItems2.length() > 0)
                    checkedItems2 += "\n";
                checkedItems2 += child2;
            }
        }
        // Cancelable, so tapping outside closes it like the close button.
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("已选中项(无排序)：");
        dialog.setMessage(checkedItems2);
        dialog.setPositiveButton("关闭", null);
        dialog.setCancelable(true); // 点击空白区域是否关闭对话框
        dialog.create().show();

    }

    /**
     * Builds the result sent back to the caller: ids from both adapters go into checkedItems1,
     * fixed first, joined by "|", and the names into checkedItems2 joined by newlines. For
     * example, fixed ids 12 and 15 and custom id 30 give "12|15|30". No checks give two empty
     * strings.
     */
    private void showCheckedItems1() {
        checkedItems1 = "";
        checkedItems2 = "";
        List<String> checkedChildren = adapter.getCheckedChildren();
        List<String> checkedChildrenname = adapter.getCheckedChildrenname();
        List<String> checkedChildren2 = adapter2.getCheckedChildren();
        List<String> checkedChildrenname2 = adapter2.getCheckedChildrenname();
        if (checkedChildren != null && !checkedChildren.isEmpty()) {
            for (String child : checkedChildren) {
                if (checkedItems1.length() > 0)
                    checkedItems1 += "|";
                checkedItems1 += child;
            }
        }
        if (checkedChildrenname != null && !checkedChildrenname.isEmpty()) {
            for (String child2 : checkedChildrenname) {
                if (checkedItems2.length() > 0)
                    checkedItems2 += "\n";
                checkedItems2 += child2;
            }
        }
        // The custom-group ids are appended to the same string, and the separator check sees the
        // fixed ids already there.
        if (checkedChildren2 != null && !checkedChildren2.isEmpty()) {
            for (String child1 : checkedChildren2) {
                if (checkedItems1.length() > 0)
                    checkedItems1 += "|";
                checkedItems1 += child1;
            }
        }
        if (checkedChildrenname2 != null && !checkedChildrenname2.isEmpty()) {
            for (String child2 : checkedChildrenname2) {
                if (checkedItems2.length() > 0)
                    checkedItems2 += "\n";
                checkedItems2 += child2;
            }

        }
    }

    /**
     * Appends one entry per fixed department, each holding that department's contacts from the
     * DAO, to arrDepartmentInfos1; callers must clear that list first to avoid duplicates.
     */
    private void initData() {

        //名称获取固定联系人分组id和name
        arrDepartmentInfos = contactsDao.getDepartmentInfos();
        // The old contact list is emptied and then replaced by a new list from the DAO.
        lianxirenArrayList.clear();
        lianxirenArrayList = contactsDao.getContactInfos();
        // One DAO query per department, so n departments cost n contact lookups.
        for (int w = 0; w < arrDepartmentInfos.size(); w++) {
            ArrayList<singleContact> childrenItems = contactsDao.getContactInfos(arrDepartmentInfos.get(w).id);
            singleDepartmentInfo groupItem = arrDepartmentInfos.get(w);
            singleDepartmentInfo singleDepartmentInfo1 = new singleDepartmentInfo(groupItem.id, groupItem.name, childrenItems);
            arrDepartmentInfos1.add(singleDepartmentInfo1);

        }
    }

    /**
     * Same pattern as initData for custom groups: each group is rebuilt with its members and
     * appended to arrDepartmentInfos11.
     */
    private void initData2() {
        //名称获取自定义分组id和name
        arrDepartmentInfos10 = contactsDao.getDepartmentInfos2();
        // arrDepartmentInfos10 is replaced on each call, but arrDepartmentInfos11 keeps growing
        // unless it was cleared.
        for (int w = 0; w < arrDepartmentInfos10.size(); w++) {
            ArrayList<customContact> childrenItems = contactsDao.getContactInfos2(arrDepartmentInfos10.get(w).id);
            customGroup groupItem = arrDepartmentInfos10.get(w);
            customGroup singleDepartmentInfo1 = new customGroup(groupItem.id, groupItem.name, childrenItems);
            arrDepartmentInfos11.add(singleDepartmentInfo1);

        }
    }


    /**
     * Inflates three page layouts, but only the first two go into the pager; the third supplies
     * the views for the alphabetical list and its filter.
     */
    private void InitViewpager() {
        LayoutInflater inflater = getLayoutInflater();
        View myview1 = inflater.inflate(R.layout.pager1, null);
        View myview2 = inflater.inflate(R.layout.pager2, null);
        View myview3 = inflater.inflate(R.layout.pager3, null);

        // The label on the custom-group page starts the new-group editor; request code 1 makes
        // onActivityResult resync afterwards.
        xinjiantv = (TextView) myview2.findViewById(R.id.tv1);
        xinjiantv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, editActivity.class);
                intent.putExtra("mark", "xinjian");
                startActivityForResult(intent, 1);

            }
        });
        // These must be found here, before onCreate sets their adapters and listeners.
        expandableList1 = (ExpandableListView) myview1.findViewById(R.id.expandable_list1);
        expandableList2 = (ExpandableListView) myview2.findViewById(R.id.expandable_list2);

        // The search area is hidden on all three pages.
        LinearLayout ll1 = (LinearLayout) myview1.findViewById(R.id.searchlayout);
        LinearLayout ll2 = (LinearLayout) myview2.findViewById(R.id.searchlayout);
        LinearLayout ll3 = (LinearLayout) myview3.findViewById(R.id.searchlayout);
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);

        pager = new ArrayList<View>();
        pager.add(myview1);
        pager.add(myview2);
        // Both pages use the same ids, so each search button and field is looked up inside its own
        // page view.
        searchBtn = (Button) myview1.findViewById(R.id.searchbutton);
        et1 = (AutoCompleteTextView) myview1.findViewById(R.id.searchedit);
        searchBtn2 = (Button) myview2.findViewById(R.id.searchbutton);
        et2 = (AutoCompleteTextView) myview2.findViewById(R.id.searchedit);
        // The pager shows myview1 at index 0 and myview2 at index 1.
        pag.setAdapter(new ViewPagerAdapter(pager));


        // Lookups inside myview3 work even though that page is never shown in the pager.
        dialog = (TextView) myview3.findViewById(R.id.dialog);

        sortListView = (ListView) myview3.findViewById(R.id.country_lvcountry);
        mClearEditText = (ClearEditText) myview3.findViewById(R.id.filter_edit);
    }

    /**
     * Sets up the pinyin-sorted list on the third page from lianxirenArrayList, so initData must
     * already have run.
     */
    private void initViews() {
        // 实例化汉字转拼音类
        testPinYin4j = TestPinYin4j.getInstance();
        pinyinComparator = new PinyinComparator();


        // A tap only shows the tapped contact's name in a toast.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplication(), ((SortModel) adapter3.getItem(position)).getName(), Toast.LENGTH_SHORT).show();
            }
        });


        // Each contact becomes a SortModel carrying its name and first pinyin letter.
        SourceDateList = filledData(lianxirenArrayList);


        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);


        // The adapter gets both the sorted models and the raw contact list.
        adapter3 = new SortAdapter(this, SourceDateList, lianxirenArrayList);


        sortListView.setAdapter(adapter3);


        // Each change to the filter text re-filters and re-sorts the list at once.
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(ArrayList<singleContact> date) {
        // Builds one SortModel per contact in input order; sorting happens in the caller.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).name);
            //汉字转换成拼音
            String pinyin = testPinYin4j.getPinYin(date.get(i).name);
            // Only the first pinyin character is kept; an empty converted name gives "", sorted
            // under "#".
            String sortString = pinyin.substring(0, Math.min(1, pinyin.length())).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // A name whose pinyin starts with "zhang" is filed under "Z"; a name starting with
                // a digit or a symbol is filed under "#".
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        // An empty filter uses the full SourceDateList itself; any other text keeps the names that
        // contain it as a case-sensitive substring of the original name, not of its pinyin.
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // For example, the filter "王" keeps every name with that character anywhere in it.
                if (name.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The list is sorted again before display, so filtered results keep the alphabetical
        // order.
        adapter3.updateListView(filterDateList);
    }

    /**
     * Places the tab indicator at its first position.
     */
    private void InitCursorPosition() {

        cursor = (ImageView) findViewById(R.id.cursor);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels; // 获取分辨率宽度
        // The line image width is read first and then replaced by half the screen width, so each
        // tab's indicator spans half the screen.
        cursor_width = BitmapFactory.decodeResource(getResources(), R.drawable.line).getWidth();// 获取图片宽度
        cursor_width = width / 2;

        // With cursor_width at half the width, the offset works out as 0: for a 1080-pixel screen,
        // (540 - 540) / 2 = 0.
        offset = (width / 2 - cursor_width) / 2;//计算偏移量

        // An image matrix shift sets where the indicator starts drawing; the page animations below
        // start from there.
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);//将图片移动到初始位置
        cursor.setImageMatrix(matrix);// 设置动画初始位置

    }

    /**
     * Slides the indicator under the selected tab; the scroll callbacks are left empty.
     */
    class MyOnClickPagerChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Tab n sits at x = n * (cursor_width + 2 * offset), and the animation runs from the old
         * tab's x to the new one's. On a 1080-pixel screen, going from page 0 to page 1 moves the
         * indicator from 0 to 540.
         */
        @Override
        public void onPageSelected(int arg0) {
            TranslateAnimation animation = null;//动画切换效果
            switch (arg0) {
                case 0:
                    if (currentIndex == 1) {
                        animation = new TranslateAnimation(cursor_width + 2 * offset, 0, 0, 0);
                        System.out.println("1-------------------->0");
                    } else if (currentIndex == 2) {
                        animation = new TranslateAnimation(2 * cursor_width + 4 * offset, 0, 0, 0);
                        System.out.println("2-------------------->0");
                    }
                    break;
                case 1:
                    if (currentIndex == 0) {
                        animation = new TranslateAnimation(0, cursor_width + 2 * offset, 0, 0);
                        System.out.println("0-------------------->1");
                    } else if (currentIndex == 2) {
                        animation = new TranslateAnimation(2 * cursor_width + 4 * offset, cursor_width + 2 * offset, 0, 0);
                        System.out.println("2-------------------->1");
                    }
                    break;
                case 2:
                    if (currentIndex == 0) {
                        animation = new TranslateAnimation(0, 2 * cursor_width + 4 * offset, 0, 0);
                        System.out.println("0-------------------->2");
                    } else if (currentIndex == 1) {
                        animation = new TranslateAnimation(cursor_width + 2 * offset, 2 * cursor_width + 4 * offset, 0, 0);
                        System.out.println("1-------------------->2");
                    }
                    break;
                default:
                    break;
            }
            // Stored before the animation starts, so the next page change starts from this tab.
            currentIndex = arg0;
            // setFillAfter keeps the indicator at the end position after the 150 ms slide instead
            // of jumping back.
            animation.setFillAfter(true);
            animation.setDuration(150);
            cursor.startAnimation(animation);

        }

    }

    /**
     * Each tab label holds a fixed page index; a tap switches the pager, and the page-change
     * listener then moves the indicator.
     */
    class Myclick implements View.OnClickListener {
        int mark;

        public Myclick(int i) {
            mark = i;
        }

        @Override
        public void onClick(View v) {

            pag.setCurrentItem(mark);

        }

    }

    /**
     * The receiver is removed before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        UnRegisterRev();
        super.onDestroy();
    }

    /**
     * Reloads the contact names from the DAO on every search, installs them as autocomplete
     * suggestions for the first page's field, then opens ContactsActivity with the typed text as
     * "name" and all names as "names".
     */
    private void searchKeyWord() {


        AutoCompleteArray = contactsDao.prepareContactsArray();
        ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, AutoCompleteArray);
        et1.setAdapter(auAdapter);

        // The typed text is read after the suggestions are set, and an empty field is still passed
        // on.
        String depName = et1.getText().toString();
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("name", depName);
        intent.putExtra("names", AutoCompleteArray);
        startActivity(intent);

    }

    /**
     * Same as searchKeyWord, but for the field on the custom-group page.
     */
    private void searchKeyWord2() {


        AutoCompleteArray = contactsDao.prepareContactsArray();
        ArrayAdapter<String> auAdapter = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, AutoCompleteArray);
        et2.setAdapter(auAdapter);

        String depName = et2.getText().toString();
        Intent intent = new Intent(this, ContactsActivity.class);
        intent.putExtra("name", depName);
        intent.putExtra("names", AutoCompleteArray);
        startActivity(intent);

    }

    /**
     * Request codes 1 to 5 come from the group editors and the member screens; each starts a sync
     * whatever the result code, so the lists reload once the service broadcasts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mark = requestCode;
        // The editors' "mark1" and "mark2" extras are kept only when the screen returned an
        // intent; a cancel with no intent leaves the old values.
        if (data != null) {
            mark1 = data.getExtras().getString("mark1");
            mark2 = data.getExtras().getString("mark2");
        }
        switch (mark) {
            case 1:
                tongbu();
                break;
            case 2:
                tongbu();
                break;
            case 3:
                tongbu();
                break;
            case 4:
                tongbu();
                break;
            case 5:
                tongbu();
                break;
            default:
                break;
        }

    }


    /**
     * Runs the group deletion for the current pid off the main thread and reports through
     * myHandle: 0 on failure, 1 on success. The handler dismisses the progress dialog shown here.
     */
    private void startThread() {

        progressDialog = ProgressDialog.show(this, "数据处理", "正在获取数据，请稍等......");// 显示进度框

        new Thread() {// 创建并启动一个线程
            public void run() {
                fgl = new sendcommit1();
                // pid is read when the thread runs, so it is the group chosen by the last long
                // press.
                fgl.pid = pid;
                boolean bRet = fgl.RunData();

                if (bRet == false) {
                    myHandle.sendEmptyMessage(0);// 操作失败
                } else {
                    myHandle.sendEmptyMessage(1);// 操作成功
                }
            }
        }.start();
    }

    /**
     * Asks for confirmation with the group name; only the positive button starts the deletion, and
     * the negative button does nothing.
     */
    private void run1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认删除该分组？").setCancelable(true).setMessage("组名：" + pname).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                startThread();// 开始启动线程
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        builder.create().show();
    }

    /**
     * Starts the same service sync as the refresh button but shows no progress dialog; the button
     * stays disabled until refreshReceiver gets the broadcast.
     */
    private void tongbu() {
        btn_TopRightButton.setEnabled(false);
        Intent intent = new Intent(this, NetWorkDataService.class);
        intent.setAction("ACTION_FRESH_CONTACTS");
        intent.putExtra("EXTDTA_COMPANY_INFO", "0");
        startService(intent);
    }
}
