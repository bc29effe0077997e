/*
 * Lets the user pick contacts from one office, shown as an expandable list with one group per
 * department and that department's people inside it. The launching Intent can pass in the earlier
 * selection, the selected groups and the expanded groups. These same map objects are handed to the
 * adapter, so taps in the list and the select-all button change one shared state. The maps go back
 * with RESULT_OK when the user confirms, presses back or taps the top-left button. Contacts come
 * from the local database when it has rows for the office; otherwise an async network fetch
 * reports to a handler, which rebuilds the groups and stores new contacts.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.TongxunluinfoDao;
import com.renvora.jngs.tongxunlu.gettongxunluData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.tongxunlu_qitadanwei.Qitadanwei_activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

@SuppressLint("DefaultLocale")
public class Tongxunlu_main_zuzhijigou_xuanze extends AbstractCwdtActivity {
    /**
     * Local contact store, used to test for cached rows, read them, insert fetched contacts and
     * clear an office on refresh.
     */
    private TongxunluinfoDao tDao = new TongxunluinfoDao();
    private SwipeRefreshLayout swipeRefreshLayout_zuzhijiegou;
    private ExpandableListView lianxirenlist_zuzhijiegou;
    private zuzhijigoulistAdapter_xuanze zuzhijigoulistAdapter_xuanze;
    /**
     * Flat list of the current office's contacts, used both for grouping and for select-all;
     * emptied by expandableListView_clear before each rebuild.
     */
    private ArrayList<singlelianxirenData> lianxirenDatas ;
    /**
     * Department name mapped to the contacts in that department; every list holds at least one
     * entry, because it is only created with its first contact added.
     */
    private HashMap<String, ArrayList<singlelianxirenData>> zonghas ;
    /**
     * Group list the adapter holds by reference, so it is always changed in place and never
     * reassigned.
     */
    private ArrayList<singlezongzuData> zongzu;
    /**
     * Department names in first-seen order; this fixes the group order, since zonghas is a HashMap
     * and keeps no order.
     */
    private ArrayList<String> keshi;
    /**
     * Defaults to the signed-in user's organization and can be replaced by the "officeid" extra;
     * it is also the key for this office's entries in the group maps.
     */
    private String officeid = Const.curUserInfo.OrganizationId;


    private RelativeLayout queding_relative, quanxuan_relative;
    private TextView quxnxuan_text;
    private ImageView quanxuan_img;
    //定义全局的，已选择人集合,定义全局的，组集合，已选择,已展开group
    public HashMap<String, String> yixuanren_xuanze = new HashMap<>();
    /**
     * Office id mapped to the selected group positions, stored as strings; select-all writes every
     * position, e.g. three groups give ["0","1","2"].
     */
    public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<>();
    /**
     * Office id mapped to the group positions, as strings, to expand once data loads; they are
     * parsed back with Integer.parseInt.
     */
    public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<>();
    /**
     * Set only when the "person" extra equals "one"; it is enforced only when the confirm button
     * is pressed.
     */
    public boolean isone = false;//是否单选，默认 否


    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tongxunlu_zuzhijiegou_xuanze);
        PrepareComponents();
        SetAppTitle("组织机构");
        //已选人、已选组、已展开组，是否单选
        try {
            // The casts are unchecked; any exception here is swallowed, and each map not yet
            // replaced keeps its empty default.
            HashMap<String, String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
            HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
            HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
            String person = getIntent().getStringExtra("person");
            if(person!=null&&person.equals("one")){
                isone = true;
            }
            // Keeping the empty defaults when nothing is passed lets later code call get and put
            // without null checks; these replacements must happen before the adapter is given the
            // maps below.
            if (yixuanren != null) {
                yixuanren_xuanze = yixuanren;
            }
            if (xuanzhonggroup != null) {
                group_xuanzhong_xuanze = xuanzhonggroup;
            }
            if (zhankai != null) {
                group_zhankai_xuanze = zhankai;
            }
        } catch (Exception e) {

        }
        // 科室ID
        if (getIntent().getStringExtra("officeid") != null) {
            // A passed office id changes which office is loaded, cached and cleared, and which key
            // the group maps use.
            officeid = getIntent().getStringExtra("officeid");
        }
        // 科室name
        if (getIntent().getStringExtra("title") != null) {
            SetAppTitle(getIntent().getStringExtra("title"));
        }
        lianxirenDatas  = new ArrayList<singlelianxirenData>();
        zonghas  = new HashMap<String, ArrayList<singlelianxirenData>>();
        zongzu = new ArrayList<singlezongzuData>();
        keshi = new ArrayList<String>();


        //确定
        queding_relative = (RelativeLayout) findViewById(R.id.queding_relative);
        queding_relative.setVisibility(View.VISIBLE);
        queding_relative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With single selection on and more than one person chosen, the screen stays open
                // and only shows a toast.
                if (isone && yixuanren_xuanze.size() > 1) {
                    Tools.ShowToast("只可选择一人");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(Tongxunlu_main_zuzhijigou_xuanze.this, Qitadanwei_activity.class);
                    intent.putExtra("yixuanren", yixuanren_xuanze);
                    intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                    intent.putExtra("zhankai", group_zhankai_xuanze);
                    // Confirm, the back key and the top-left button all return the selection the
                    // same way.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        lianxirenlist_zuzhijiegou = (ExpandableListView) findViewById(R.id.diqulist);
        lianxirenlist_zuzhijiegou.setGroupIndicator(null);
        // The adapter keeps the zongzu reference, so later notifyDataSetChanged calls show
        // whatever the rebuild methods put into it.
        zuzhijigoulistAdapter_xuanze = new zuzhijigoulistAdapter_xuanze(this, zongzu);
        // Sharing the map instances means choices made in the list are the ones confirm returns,
        // and select-all changes show after a refresh of the adapter.
        zuzhijigoulistAdapter_xuanze.yixuanren = yixuanren_xuanze;
        zuzhijigoulistAdapter_xuanze.group_xuanzhong = group_xuanzhong_xuanze;
        zuzhijigoulistAdapter_xuanze.group_zhankai = group_zhankai_xuanze;

        lianxirenlist_zuzhijiegou.setAdapter(zuzhijigoulistAdapter_xuanze);

        lianxirenlist_zuzhijiegou.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //点击组事件
                //获取当前组点击状态
                if (lianxirenlist_zuzhijiegou.isGroupExpanded(groupPosition)) {
                    //折叠
                    lianxirenlist_zuzhijiegou.collapseGroup(groupPosition);
                } else {
                    //展开
                    lianxirenlist_zuzhijiegou.expandGroup(groupPosition);
                }
                // Returning true consumes the click, so the list does not toggle the group a
                // second time after the manual expand or collapse.
                return true;
            }
        });
        //全选
        quanxuan_relative = (RelativeLayout) findViewById(R.id.quanxuan_relative);
        quanxuan_img = (ImageView) findViewById(R.id.quanxuan_img);
        quxnxuan_text = (TextView) findViewById(R.id.quanxuan_text);
        quanxuan_relative.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any exception in the toggle is swallowed and the list is not refreshed.
                try {
                    // The label text itself holds the toggle state; any text other than these two
                    // strings makes the click do nothing.
                    if (quxnxuan_text.getText().toString().equals("全选")) {
                        quxnxuan_text.setText("取消全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                        ArrayList<String> all = new ArrayList<>();
                        //已选人集合
                        for (int i = 0; i < lianxirenDatas.size(); i++) {
                            // Adds every contact of this office keyed by id; selections from other
                            // offices already in the map are kept.
                            yixuanren_xuanze.put(lianxirenDatas.get(i).id, lianxirenDatas.get(i).name);
                        }
                        //组集合
                        for (int i = 0; i < zuzhijigoulistAdapter_xuanze.getGroupCount(); i++) {
                             all.add(String.valueOf(i)); //存放组序号集合
                        }
                        group_xuanzhong_xuanze.put(officeid, all);
                    } else if (quxnxuan_text.getText().toString().equals("取消全选")) {
                        quxnxuan_text.setText("全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                        ArrayList<String> all = new ArrayList<>();
                        //已选人集合
                        for (int i = 0; i < lianxirenDatas.size(); i++) {
                            // Removes only this office's contacts; the empty list stored just
                            // below marks no selected groups for this office.
                            yixuanren_xuanze.remove(lianxirenDatas.get(i).id);
                        }
                        //组集合
                        group_xuanzhong_xuanze.put(officeid, all);
                    }
                    // Redraws the list so the adapter shows the updated shared selection.
                    zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        });
        swipeRefreshLayout_zuzhijiegou = (SwipeRefreshLayout) this
                .findViewById(R.id.SwipeRefreshLayout_zuzhijiegou);
        swipeRefreshLayout_zuzhijiegou.setColorSchemeResources(R.color.blueStatus);// 设置刷新转圈的颜色
        swipeRefreshLayout_zuzhijiegou
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Clearing the office's cached contacts before fetching means the
                        // handler's network branch rebuilds and re-caches the data.
                        swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
                        tDao.ClearTongxunluContacts_office(officeid);
                        getquyuData();
                    }
                });
        // Posting defers the first load until the refresh layout is attached, so the spinner
        // started in the else branch can show.
        swipeRefreshLayout_zuzhijiegou.post(new Runnable() {
            @Override
            public void run() {
                // A non-zero result is taken to mean cached rows exist; arg1 0 marks success and
                // arg2 3 selects the handler's database branch.
                if (tDao.selectTongxunluContacts(officeid) != 0) {
                    //本地数据库有数据
                    Message msg = new Message();
                    msg.arg1 = 0;
                    msg.arg2 = 3;
                    // Going through the handler makes cached and fetched data follow the same
                    // clear-then-rebuild path.
                    quyuhuoquhandler.sendMessage(msg);
                } else {
                    //本地数据库没数据,去网络获取
                    swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
                    getquyuData();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on the main thread, so handleMessage runs on the UI thread and can touch the views;
     * arg1 0 is success, arg2 3 means read the database, and any other arg2 expects an ArrayList
     * of contacts in obj.
     */
    private Handler quyuhuoquhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.arg1 == 0) {
                //数据获取成功
                expandableListView_clear();
                if (msg.arg2 == 3) {
                    //走数据库
                    getlianxiren_toDao();
                } else {
                    //走网络
                    ArrayList<singlelianxirenData> tmpdataArrayList = new ArrayList<>();
                    // Replaces the empty list created just above with the fetched one.
                    tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
                    if (("1").equals(Const.QingJia)) {
                        if (tmpdataArrayList.size() > 0) {
                            for (int i = 0; i < tmpdataArrayList.size(); i++) {
                                // After a removal the index steps back so the element that slides
                                // into position i is checked too; only runs when Const.QingJia is "1".
                                if (!tmpdataArrayList.get(i).name.equals("王建国") && tmpdataArrayList.get(i).name.equals(Const.curUserInfo.UserName)) {
                                    tmpdataArrayList.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    // After filtering, the fetched rows become the flat list that
                    // getlianxiren_toWeb groups and stores.
                    lianxirenDatas.addAll(tmpdataArrayList);
                    getlianxiren_toWeb();
                }
            } else {

                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // The spinner is stopped on success and on failure alike.
            swipeRefreshLayout_zuzhijiegou.setRefreshing(false);
        }
    };

    //网络通讯数据
    private void getquyuData() {
        // The fetch runs asynchronously and posts its result to quyuhuoquhandler; officeid must be
        // set before RunDataAsync.
        gettongxunluData getquyudata = new gettongxunluData();
        getquyudata.dataHandler = quyuhuoquhandler;
        getquyudata.officeid = officeid;
        getquyudata.RunDataAsync();
    }


    /**
     * Rebuilds the groups from database rows, expands the remembered groups, then sets the
     * select-all label to match this office's saved group selection.
     */
    private void getlianxiren_toDao() {
        expandableListView_clear();
        ArrayList<singlelianxirenData> tmpdataArrayList_dao = new ArrayList<>();
        tmpdataArrayList_dao = tDao.gettongxunluinfo(officeid);
        lianxirenDatas.addAll(tmpdataArrayList_dao);
        if (("1").equals(Const.QingJia)) {
            if (lianxirenDatas.size() > 0) {
                for (int i = 0; i < lianxirenDatas.size(); i++) {
                    // Applies the same name filter as the network branch, here to database rows.
                    if (!lianxirenDatas.get(i).name.equals("王建国") && lianxirenDatas.get(i).name.equals(Const.curUserInfo.UserName)) {
                        lianxirenDatas.remove(i);
                        i--;
                    }
                }
            }
        }
        // Groups copies of the contacts by department name, keeping the stored colour. For
        // example, rows A (dept X), B (dept Y), C (dept X) give keshi [X, Y], X→[A, C] and Y→[B].
        for (int i = 0; i < lianxirenDatas.size(); i++) {
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = lianxirenDatas.get(i).leftviewcolor;
            singlexiaozu_has.name_pinyin = lianxirenDatas.get(i).name_pinyin;
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
            if (!keshi.contains(singlexiaozu_has.keshiname)) {
                keshi.add(singlexiaozu_has.keshiname);
            }
            if (!zonghas.containsKey(singlexiaozu_has.keshiname)) {
                ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<>();
                lianxiren_has.add(singlexiaozu_has);
                zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
            } else {
                zonghas.get(singlexiaozu_has.keshiname).add(singlexiaozu_has);
            }
        }
        for (String name : keshi) {
            singlezongzuData szongzu = new singlezongzuData();
            // The group id is taken from the first contact's department id.
            szongzu.zuid = zonghas.get(name).get(0).keshi_id;
            szongzu.zuname = name;
            szongzu.zuData = zonghas.get(name);
            zongzu.add(szongzu);
        }
        zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
        //是否需要进行展开
        try {
            // With no expansion list saved for this office, get returns null; the resulting
            // exception is caught below and nothing is expanded.
            for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++) {
                int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
                lianxirenlist_zuzhijiegou.expandGroup(y);
            }
        } catch (Exception e) {

        }
        try {
            //判断全选
            if (group_xuanzhong_xuanze.get(officeid) != null) {
                // The label reads cancel-all only when the saved selected-group count equals the
                // current group count; with no entry for the office the label is left as it is.
                if (group_xuanzhong_xuanze.get(officeid).size() == zuzhijigoulistAdapter_xuanze.getGroupCount()) {
                    quxnxuan_text.setText("取消全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                } else {
                    quxnxuan_text.setText("全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                }
            }
        } catch (Exception e) {

        }
    }

    //网络通讯，拼接数据
    private void getlianxiren_toWeb() {
        // Builds the groups from fetched contacts, giving each one a random colour and storing it
        // locally when its id is not cached yet.
        for (int i = 0; i < lianxirenDatas.size(); i++) {
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = suijicolor();
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;

            //本地数据库插入
            if(!tDao.TongxunluItemExists(singlexiaozu_has.id)){
                if(!tDao.InsertLocalNotifyItem(singlexiaozu_has)){
                    Log.e("","本地数据库插入联系人出错");
                }
            }else{
                Log.e("","联系人已存在");
            }
            // Same department grouping as in getlianxiren_toDao, so both sources give the same
            // group order.
            if (!keshi.contains(singlexiaozu_has.keshiname)) {
                keshi.add(singlexiaozu_has.keshiname);
            }
            if (!zonghas.containsKey(singlexiaozu_has.keshiname)) {
                ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
                lianxiren_has.add(singlexiaozu_has);
                zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
            } else {
                zonghas.get(singlexiaozu_has.keshiname).add(singlexiaozu_has);
            }
        }
        for (String name : keshi) {
            singlezongzuData szongzu = new singlezongzuData();
            // Taken from the first contact, as in the database path.
            szongzu.zuid = zonghas.get(name).get(0).keshi_id;
            szongzu.zuname = name;
            szongzu.zuData = zonghas.get(name);
            zongzu.add(szongzu);
        }
        zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
        //是否需要进行展开
        try {
            // A missing expansion list for this office ends here in a caught exception, as in
            // getlianxiren_toDao.
            for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++) {
                int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
                lianxirenlist_zuzhijiegou.expandGroup(y);
            }
        } catch (Exception e) {

        }
        try {
            //判断全选
            if (group_xuanzhong_xuanze.get(officeid) != null) {
                // Same rule as in the database path: cancel-all shows only when every current
                // group is recorded as selected.
                if (group_xuanzhong_xuanze.get(officeid).size() == zuzhijigoulistAdapter_xuanze.getGroupCount()) {
                    quxnxuan_text.setText("取消全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                } else {
                    quxnxuan_text.setText("全选");
                    quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Clears all four collections in place so the adapter's reference to zongzu stays valid, then
     * refreshes so the list shows empty until the rebuild.
     */
    private void expandableListView_clear() {
        zongzu.clear();
        keshi.clear();
        zonghas.clear();
        lianxirenDatas.clear();
        zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
    }


    /**
     * 随机获取颜色,用在联系人第一个字的边框颜色
     */
    private String suijicolor() {
        // Each of the five colours is equally likely, through a new Random on every call.
        String[] arr = {"#9bcc5c", "#6c9ce0", "#f78c65", "#f5a953", "#6dc750"};
        Random rad = new Random();
        return arr[rad.nextInt(arr.length)];
    }

    /***
     * 自定义dialog
     */
    private void Mydialog_xiexin(String title, String queding, String quxiao) {
        // All three buttons only dismiss the dialog.
        final Dialog dialog;
        dialog = new MyDialog(this, R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * 监听Android设备上的返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is handled; it returns the same three maps as confirm but skips
        // the single-person check, so any selection count goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent intent = new Intent();
            intent.setClass(this, Qitadanwei_activity.class);
            intent.putExtra("yixuanren", yixuanren_xuanze);
            intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
            intent.putExtra("zhankai", group_zhankai_xuanze);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void PrepareComponents() {
        // The top-left button and its background are looked up by resource name at run time
        // through ResourceUtils.
        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Tongxunlu_main_zuzhijigou_xuanze.this, Qitadanwei_activity.class);
                intent.putExtra("yixuanren", yixuanren_xuanze);
                intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                intent.putExtra("zhankai", group_zhankai_xuanze);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);
        // This title is set before onCreate sets "组织机构", which overwrites it; a "title" extra then
        // overwrites that in turn.
        if (baseBundle.containsKey(APP_TITLE)) {
            SetAppTitle(baseBundle.getString(APP_TITLE));
        }
    }
}
