/*
 * Shows an organization's staff grouped by department in an expandable list, and passes a chosen
 * person on to GZRZMainActivity. onCreate first restores earlier selection state from the intent:
 * selected people, selected groups and expanded groups. It then posts a runnable that starts an
 * async fetch for officeid. quyuhuoquhandler receives that result on the main thread and clears
 * the old data, and getlianxiren_toWeb builds zongzu, which the adapter holds by reference. The
 * adapter also shares the three selection maps, so select-all edits here appear after
 * notifyDataSetChanged. The back key and the top-left button return those maps as the activity
 * result, while a child tap or the confirm button opens GZRZMainActivity and finishes.
 */
package com.renvora.jngs.gongzuorizhi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.get_xd_rizhizuzhijiegouData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.jngs.tongxunlu_qitadanwei.Qitadanwei_activity;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

@SuppressLint("DefaultLocale")
public class gongzuantihui_qiehuan_xuanze extends AbstractCwdtActivity {
    private SwipeRefreshLayout swipeRefreshLayout_zuzhijiegou;
    private ArrayList<singlelianxirenData> lianxirenDatas;
    private ExpandableListView lianxirenlist_zuzhijiegou;
    private gongzuotihui_jigoulistAdapter_xuanze zuzhijigoulistAdapter_xuanze;
    private LinearLayout quanxuan_l;
    private HashMap<String, ArrayList<singlelianxirenData>> zonghas;
    private ArrayList<singlezongzuData> zongzu;
    private ArrayList<String> keshi;
    private RelativeLayout quanxuan_relative;
    private ImageView quanxuan_img;
    private TextView quxnxuan_text;
    /**
     * Defaults to the logged-in user's organization and is replaced by an "officeid" extra in
     * onCreate. It is also the key under which group positions are stored in the two group maps.
     */
    private String officeid = Const.curUserInfo.OrganizationId;
    private RelativeLayout queding_relative;
    /**
     * Maps person id to person name. The adapter receives this same instance in onCreate, so the
     * map must be replaced from the intent before the adapter is built, or the adapter would keep
     * a different, empty map.
     */
    public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
    /**
     * Maps an office id to the selected group positions, stored as decimal strings such as "0" or
     * "2". getlianxiren_toWeb compares the size of this list with the adapter's group count to set
     * the select-all label.
     */
    public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
    /**
     * Same keying as the selected-group map, but it lists the group positions to expand after each
     * load, for example "1" expands the second department.
     */
    public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();
    /**
     * Keyed by UserId and refilled by gzlHandler. The adapter shares this map, so each refill
     * shows after notifyDataSetChanged.
     */
    private HashMap<String, singlerenyuangongzuoliangdata> hashgzl = new HashMap<String, singlerenyuangongzuoliangdata>();
    /**
     * Becomes true only when the "person" extra equals "one".
     */
    public boolean isone=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gongzuotihui_qiehuan_xuanze);
        PrepareComponents();
        // This runs after PrepareComponents, so it replaces any title taken from baseBundle. A
        // "title" extra read below replaces this one in turn.
        SetAppTitle("组织机构");
        JngsApplication.getInstance().addActivity(this);
        // The casts are unchecked. If one of them throws, the exception is swallowed and the
        // assignments after it are skipped, so those maps keep their empty defaults.
        try {
            HashMap<String, String> yixuanren = (HashMap<String, String>) getIntent().getSerializableExtra("yixuanren");
            HashMap<String, ArrayList<String>> xuanzhonggroup = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("xuanzhong_group");
            HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) getIntent().getSerializableExtra("zhankai");
            String person=getIntent().getStringExtra("person");
            if (person!=null&&person.equals("one")){
                isone=true;
            }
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
        if (getIntent().getStringExtra("officeid") != null) {
            officeid = getIntent().getStringExtra("officeid");
        }
        if (getIntent().getStringExtra("title") != null) {
            SetAppTitle(getIntent().getStringExtra("title"));
        }
        lianxirenDatas = new ArrayList<singlelianxirenData>();
        zonghas = new HashMap<String, ArrayList<singlelianxirenData>>();
        zongzu = new ArrayList<singlezongzuData>();
        keshi = new ArrayList<String>();
        queding_relative = findViewById(R.id.queding_relative);
        // The confirm button starts hidden. Nothing in this activity makes it visible again.
        queding_relative.setVisibility(View.GONE);
        queding_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jieshourenid = null;
                String jieshouren = null;
                String departid = null;
                // Only the entry the iterator yields last survives the loop. With exactly one
                // selected person that is that person; with an empty map both id and name stay
                // null.
                Iterator<String> ite = yixuanren_xuanze.keySet().iterator();
                while (ite.hasNext()) {
                    String key = ite.next();
                    jieshourenid = key;
                    jieshouren = yixuanren_xuanze.get(key);
                }
                // Looks up the department of the chosen id among the loaded people. With a null id
                // or no match, departid stays null and is sent as null.
                for (int i = 0; i < lianxirenDatas.size(); i++) {
                    singlelianxirenData oneData = lianxirenDatas.get(i);
                    if (oneData.id.equals(jieshourenid)) {
                        departid = oneData.keshi_id;
                    }
                }
                singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
                jieshourendata.UserId = jieshourenid;
                jieshourendata.UserName = jieshouren;
                jieshourendata.department_id = departid;
                Intent intent = new Intent(gongzuantihui_qiehuan_xuanze.this, GZRZMainActivity.class);
                // Type "0" marks a pick made through the confirm button, and the child-tap path
                // below sends "1".
                intent.putExtra("type", "0");
                intent.putExtra("renyuan", jieshourendata);
                startActivity(intent);
                finish();
            }
        });
        lianxirenlist_zuzhijiegou = findViewById(R.id.diqulist);
        // Passing null removes the list's built-in expand arrow.
        lianxirenlist_zuzhijiegou.setGroupIndicator(null);
        zuzhijigoulistAdapter_xuanze = new gongzuotihui_jigoulistAdapter_xuanze(this, zongzu, hashgzl);
        zuzhijigoulistAdapter_xuanze.yixuanren = yixuanren_xuanze;
        zuzhijigoulistAdapter_xuanze.group_xuanzhong = group_xuanzhong_xuanze;
        zuzhijigoulistAdapter_xuanze.group_zhankai = group_zhankai_xuanze;
        lianxirenlist_zuzhijiegou.setAdapter(zuzhijigoulistAdapter_xuanze);
        lianxirenlist_zuzhijiegou.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Toggling is done here, and returning true consumes the click so the list's
                // default handler does not toggle the group a second time.
                if (lianxirenlist_zuzhijiegou.isGroupExpanded(groupPosition)) {
                    lianxirenlist_zuzhijiegou.collapseGroup(groupPosition);
                } else {
                    lianxirenlist_zuzhijiegou.expandGroup(groupPosition);
                }
                return true;
            }
        });
        lianxirenlist_zuzhijiegou.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Relies on the adapter tagging each child view with its singlelianxirenData. A
                // view without that tag would make the next line throw.
                singlelianxirenData lianxirendata = (singlelianxirenData) v.getTag();
                singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
                jieshourendata.UserId = lianxirendata.id;
                jieshourendata.UserName = lianxirendata.name;
                jieshourendata.department_id = lianxirendata.keshi_id;
                Intent intent = new Intent(gongzuantihui_qiehuan_xuanze.this, GZRZMainActivity.class);
                intent.putExtra("renyuan", jieshourendata);
                intent.putExtra("type", "1");
                startActivity(intent);
                finish();
                return false;
            }
        });
        quanxuan_l = findViewById(R.id.quanxuan_l);
        quanxuan_l.setVisibility(View.GONE);
        quanxuan_relative = findViewById(R.id.quanxuan_relative);
        quanxuan_img = findViewById(R.id.quanxuan_img);
        quxnxuan_text = findViewById(R.id.quanxuan_text);
        quanxuan_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The label text itself holds the toggle state, so the two branches depend on
                    // these exact strings. Any other label does nothing except refresh the list.
                    if (quxnxuan_text.getText().toString().equals("全选")) {
                        quxnxuan_text.setText("取消全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_lan);
                        ArrayList<String> all = new ArrayList<String>();
                        for (int i = 0; i < lianxirenDatas.size(); i++) {
                            // Adds every loaded person, keyed by id, so a person who is already
                            // selected is overwritten rather than duplicated.
                            yixuanren_xuanze.put(lianxirenDatas.get(i).id, lianxirenDatas.get(i).name);
                        }
                        for (int i = 0; i < zuzhijigoulistAdapter_xuanze.getGroupCount(); i++) {
                            // Records every group position. For example, 3 groups store "0", "1"
                            // and "2" under officeid, so the size matches the group count checked
                            // in getlianxiren_toWeb.
                            all.add(String.valueOf(i));
                        }
                        group_xuanzhong_xuanze.put(officeid, all);
                    } else if (quxnxuan_text.getText().toString().equals("取消全选")) {
                        quxnxuan_text.setText("全选");
                        quanxuan_img.setBackgroundResource(R.drawable.xuanze_quanxuan_hui);
                        ArrayList<String> all = new ArrayList<String>();
                        for (int i = 0; i < lianxirenDatas.size(); i++) {
                            // Removes only the people currently loaded. Selections stored under
                            // other ids stay in the map.
                            yixuanren_xuanze.remove(lianxirenDatas.get(i).id);
                        }
                        // Stores an empty list instead of removing the key, so a later load still
                        // finds an entry and shows the "全选" label.
                        group_xuanzhong_xuanze.put(officeid, all);
                    }
                    zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        swipeRefreshLayout_zuzhijiegou = (SwipeRefreshLayout) this
                .findViewById(R.id.SwipeRefreshLayout_zuzhijiegou);
        swipeRefreshLayout_zuzhijiegou.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_zuzhijiegou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Pull-to-refresh and the initial post below both show the spinner and fetch. The
                // handler turns the spinner off.
                swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
                getquyuData();
            }
        });
        swipeRefreshLayout_zuzhijiegou.post(new Runnable() {

            @Override
            public void run() {
                // Posting delays the first fetch until the layout exists, which lets the spinner
                // show.
                swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
                getquyuData();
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

    @SuppressLint("HandlerLeak")
    private Handler quyuhuoquhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An arg1 of 0 means success, and msg.obj then carries the list of people.
            if (msg.arg1 == 0) {
                // Clearing first keeps a refresh from appending a second copy of every person and
                // group.
                expandableListView_clear();
                ArrayList<singlelianxirenData> tmpdataArrayList = new ArrayList<singlelianxirenData>();
                tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
                lianxirenDatas.addAll(tmpdataArrayList);
                getlianxiren_toWeb();
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
            // Runs on both paths, so the spinner stops even after a failed fetch.
            swipeRefreshLayout_zuzhijiegou.setRefreshing(false);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler gzlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<singlerenyuangongzuoliangdata> fanhuidata = new ArrayList<>();
            // The map is cleared before arg1 is checked, so a failed fetch leaves it empty rather
            // than stale.
            hashgzl.clear();
            if (msg.arg1 == 0) {
                fanhuidata = (ArrayList<singlerenyuangongzuoliangdata>) msg.obj;
                if (fanhuidata.size() > 0) {
                    for (int i = 0; i < fanhuidata.size(); i++) {
                        hashgzl.put(fanhuidata.get(i).UserId, fanhuidata.get(i));
                    }
                }
            } else {
                Tools.ShowToast("数据获取出错，请检查网络后重试！");
            }
            zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
            try {
                // If officeid has no entry, get returns null and the loop throws at once. A
                // non-numeric entry stops the loop at that point. Both exceptions are swallowed.
                for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++) {
                    int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
                    lianxirenlist_zuzhijiegou.expandGroup(y);
                }
            } catch (Exception e) {
            }
        }
    };

    private void getquyuData() {
        // The loader gets this activity's handler and officeid. Its RunDataAsync reports back
        // through quyuhuoquhandler, which then calls getlianxiren_toWeb.
        get_xd_rizhizuzhijiegouData getquyudata = new get_xd_rizhizuzhijiegouData();
        getquyudata.dataHandler = quyuhuoquhandler;
        getquyudata.officeid = officeid;
        getquyudata.RunDataAsync();
    }

    private void getlianxiren_toWeb() {
        // Copies each fetched record into a new object that adds a random left-bar color, then
        // files the copy by department name.
        for (int i = 0; i < lianxirenDatas.size(); i++) {
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = suijicolor();
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
            singlexiaozu_has.rencount = lianxirenDatas.get(i).rencount;
            singlexiaozu_has.keshicount = lianxirenDatas.get(i).keshicount;
            // keshi keeps department names in first-seen order, and zonghas groups people under
            // them. For example, A in X, B in Y and C in X give keshi [X, Y], with X holding [A,
            // C] and Y holding [B].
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
        // Each group takes its id and count from its first member. A zonghas list always has at
        // least one member because it is created holding one.
        for (String name : keshi) {
            singlezongzuData szongzu = new singlezongzuData();
            szongzu.zuid = zonghas.get(name).get(0).keshi_id;
            szongzu.zuname = name;
            szongzu.keshicount = zonghas.get(name).get(0).keshicount;
            szongzu.zuData = zonghas.get(name);
            zongzu.add(szongzu);
        }
        // The adapter is notified before groups are expanded, so the positions being expanded
        // already exist.
        zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
        try {
            for (int i = 0; i < group_zhankai_xuanze.get(officeid).size(); i++) {
                int y = Integer.parseInt(group_zhankai_xuanze.get(officeid).get(i));
                lianxirenlist_zuzhijiegou.expandGroup(y);
            }
        } catch (Exception e) {
        }
        try {
            // When every group is selected the label becomes "取消全选", otherwise "全选". With no entry
            // for officeid the label is left unchanged.
            if (group_xuanzhong_xuanze.get(officeid) != null) {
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

    private void getpgongzuoliangdata() {
        // Requests data for the current date. gzlHandler refills hashgzl from the reply and
        // re-expands the saved groups.
        get_gongzuoliangdata getgongzuoliang = new get_gongzuoliangdata();
        getgongzuoliang.dataHandler = gzlHandler;
        getgongzuoliang.time = Tools.getCurrDateStr();
        getgongzuoliang.RunDataAsync();
    }

    private void expandableListView_clear() {
        // Empties all four collections that getlianxiren_toWeb rebuilds, then refreshes the list
        // so it shows no stale rows.
        zongzu.clear();
        keshi.clear();
        zonghas.clear();
        lianxirenDatas.clear();
        zuzhijigoulistAdapter_xuanze.notifyDataSetChanged();
    }

    private String suijicolor() {
        // Each call picks one of five colors at random, so a person's color can change on every
        // reload.
        String str[] = {"#9bcc5c", "#6c9ce0", "#f78c65", "#f5a953", "#6dc750"};
        Random rad = new Random();
        return str[rad.nextInt(str.length)];
    }

    /**
     * 弹出确定取消选择框
     */
    private void Mydialog_xiexin(String title, String queding, String quxiao) {
        // All three button callbacks only dismiss the dialog, so it returns no choice to the
        // caller.
        MyDialog dialog = new MyDialog(gongzuantihui_qiehuan_xuanze.this,
                R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {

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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on ACTION_DOWN of the back key. It returns the three maps so the caller can
        // pass them back in to restore the selection, and returning true stops the default back
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            //添加要返回的数据
            intent.setClass(gongzuantihui_qiehuan_xuanze.this, Qitadanwei_activity.class);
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
        //左上角
        btn_TopLeftButton = (Button) findViewById(ResourceUtils.getId(this, "quxiaobutton"));
        btn_TopLeftButton.setVisibility(View.VISIBLE);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtils.getDrawableId(this, "top_left_btn_drawable")));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                //添加要返回的数据
                intent.setClass(gongzuantihui_qiehuan_xuanze.this, Qitadanwei_activity.class);

                // Uses the same three extra names as the back-key path, and onCreate reads these
                // names, so the returned state can be fed straight back in.
                intent.putExtra("yixuanren", yixuanren_xuanze);
                intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
                intent.putExtra("zhankai", group_zhankai_xuanze);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //右上角按钮
        btn_TopRightButton = (Button) findViewById(R.id.editbutton);

        //标题
        if (baseBundle.containsKey(APP_TITLE)) {
            // Whatever title is set here is replaced by the fixed title that onCreate sets right
            // after this method.
            SetAppTitle(baseBundle.getString(APP_TITLE));
        }
    }

}
