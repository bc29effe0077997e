/*
 * Shows a contact directory as an expandable list, grouped by the first pinyin letter of each
 * name, with a fixed top group that opens other screens. On start, a non-zero count from
 * TongxunluinfoDao means the local store is read; otherwise gettongxunluData fetches contacts with
 * quyuhuoquhandler as its dataHandler. Fresh server data is grouped and written to the store on a
 * worker thread, then posted back to the main thread, where PinyinzhuanhuanHandler refreshes the
 * adapter and expands every group. The fields zimu, zonghas, zongzu and lianxirenDatas are shared
 * state that each load or search clears and rebuilds. Search mode swaps the list for store query
 * results, and cancelling reloads from the store.
 */
package com.renvora.jngs.tongxunlu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_qitadanwei.Qitadanwei_activity;
import com.renvora.jngs.tongxunlu_zidingyifenzu.Zidingyifenzulist_activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.sortlistview.TestPinYin4j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Silences the lint warning for case conversion without a locale, such as the toUpperCase()
 * applied to pinyin before its first letter becomes a group key.
 */
@SuppressLint("DefaultLocale")
public class Tongxunlu_main_Fragment extends Fragment {

    // ------------ ListView Data ----------
    private RelativeLayout tongxunlu_relative, sousuo_relative, quxiao_relative;
    private ImageView sousuo_img;
    private EditText eidttext_sousuo;
    private SideBar sideBar;//右侧搜索
    private TextView dialogTxt;
    private ExpandableListView lianxirenlist;
    /**
     * Raw contact rows of the current load; expandableListView_clear empties it and each load
     * refills it before grouping.
     */
    private ArrayList<singlelianxirenData> lianxirenDatas;
    /**
     * Built on zongzu, so it sees changes to that list after notifyDataSetChanged; its sousuo
     * field carries the current search text.
     */
    private tongxunlulistAdapter tongxunlulistAdapter;
    private TestPinYin4j testPinYin4j;
    /**
     * Keys are the same letters held in zimu; each maps to the contacts of that group in load
     * order.
     */
    private HashMap<String, ArrayList<singlelianxirenData>> zonghas;//组装全部数据，使单独空间
    /**
     * The group list the adapter displays; after a normal load index 0 is the top group, while
     * search results hold letter groups only.
     */
    private ArrayList<singlezongzuData> zongzu;
    /**
     * Distinct group letters, sorted before groups are built; the side bar listener also checks it
     * before jumping.
     */
    private ArrayList<String> zimu;
    private TongxunluinfoDao tDao = new TongxunluinfoDao();
    private SwipeRefreshLayout swipeRefreshLayout_txl;
    /**
     * Read and reset at the start of every handler message, so one pull refresh clears the store
     * at most once.
     */
    private boolean shuaxinqingkong = false;//下拉刷新时，新数据到达后再清空本地库

    // ----------------运行结果-----------------
    private Handler quyuhuoquhandler = new Handler() {
        // arg1 of 0 takes the load path and any other value only asks PinyinzhuanhuanHandler to
        // redraw what is shown; the start-up path also sends 0, with no obj, when the store has
        // rows.
        @Override
        public void handleMessage(Message msg) {
            //拼音转化之前显示数据
            ArrayList<singlelianxirenData> tmpdataArrayList = new ArrayList<>();
            try {
                // If obj is not an ArrayList the cast throws, and the empty list created above
                // stays in place.
                tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
            } catch (Exception e) {
            }
            // The flag is copied and cleared before branching, so even a reply with a non-zero
            // arg1 ends the pending clear and the store keeps its rows.
            boolean qingkong = shuaxinqingkong;
            shuaxinqingkong = false;
            if (msg.arg1 == 0) {
                //收到新数据之后再删除数据库中所有数据，避免出现重复数据
                if (qingkong) {
                    // Clearing only once a reply with arg1 0 has arrived means a failed refresh
                    // never leaves the store empty.
                    tDao.ClearTongxunluContacts();
                }
                //先从本地库加载数据显示
                int dbconts = tDao.selectTongxunluContacts(Const.curUserInfo.OrganizationId);
                if (dbconts != 0) {
                    getlianxiren_toDao();
                } else {
                    // Shown data is emptied first; yuanshiDatas is a snapshot the worker thread
                    // reads, and zimu_tmp and zonghas_tmp are filled off the main thread and only
                    // copied into the shared fields inside the posted Runnable.
                    expandableListView_clear();
                    lianxirenDatas.addAll(tmpdataArrayList);
                    final ArrayList<singlelianxirenData> yuanshiDatas = new ArrayList<singlelianxirenData>(lianxirenDatas);
                    final ArrayList<String> zimu_tmp = new ArrayList<String>();
                    final HashMap<String, ArrayList<singlelianxirenData>> zonghas_tmp = new HashMap<String, ArrayList<singlelianxirenData>>();
                    //加载完成之后，需要将其保存到数据库中，方便以后显示加载
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //在拼音转化的时候，同时将数据插入数据库，方便以后数据显示
                            for (int i = 0; i < yuanshiDatas.size(); i++) {
                                // The group key is the first letter of the upper-cased pinyin, so
                                // "张三" goes under "Z"; an empty or missing name gives no letter,
                                // so that contact is skipped.
                                String xingming = yuanshiDatas.get(i).name;
                                String pinyin = xingming == null ? "" : testPinYin4j.getPinYin(xingming).toUpperCase();
                                if (pinyin.length() == 0) {
                                    continue;
                                }
                                String singlezimu = pinyin.substring(0, 1);
                                singlelianxirenData singlexiaozu_has = new singlelianxirenData();
                                singlexiaozu_has.name = yuanshiDatas.get(i).name;
                                singlexiaozu_has.id = yuanshiDatas.get(i).id;
                                // The random colour is saved with the contact, so later store
                                // loads reuse the same colour instead of drawing a new one.
                                singlexiaozu_has.leftviewcolor = suijicolor();
                                singlexiaozu_has.phone1 = yuanshiDatas.get(i).phone1;
                                singlexiaozu_has.phone2 = yuanshiDatas.get(i).phone2;
                                singlexiaozu_has.phone3 = yuanshiDatas.get(i).phone3;
                                // Only the single letter is kept, and store loads group by this
                                // stored value without converting names again.
                                singlexiaozu_has.name_pinyin = singlezimu;
                                singlexiaozu_has.keshiname = yuanshiDatas.get(i).keshiname;
                                singlexiaozu_has.keshi_id = yuanshiDatas.get(i).keshi_id;
                                singlexiaozu_has.office_id = yuanshiDatas.get(i).office_id;
                                singlexiaozu_has.officename = yuanshiDatas.get(i).officename;
                                //查询本地库中此联系人是否存在，若不存在则执行插入动作
                                if (!tDao.TongxunluItemExists(singlexiaozu_has.id)) {
                                    if (tDao.InsertLocalNotifyItem(singlexiaozu_has) == false) {
                                        Log.e("", "本地数据库插入联系人出错");
                                    }
                                } else {
                                    Log.e("", "联系人已存在");
                                }
                                if (!zimu_tmp.contains(singlezimu)) {
                                    zimu_tmp.add(singlezimu);
                                }
                                //设置右侧点击
                                Rightjiansuo();
                                if (!zonghas_tmp.containsKey(singlezimu)) {
                                    ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
                                    lianxiren_has.add(singlexiaozu_has);
                                    zonghas_tmp.put(singlezimu, lianxiren_has);
                                } else {
                                    zonghas_tmp.get(singlezimu).add(singlexiaozu_has);
                                }
                            }
                            // Groups follow the order of the sorted letters; the top entry from
                            // Settoplistdata is added before them, so it always stays at index 0.
                            // zongzu is the list shown, so it is filled on the main thread, before the
                            // notify of PinyinzhuanhuanHandler.
                            PinyinzhuanhuanHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            // The swap runs on the main thread, so the adapter never sees zimu,
                            // zonghas or zongzu half filled by the worker.
                            zimu.clear();
                            zimu.addAll(zimu_tmp);
                            zonghas.clear();
                            zonghas.putAll(zonghas_tmp);
                            zongzu.clear();
                            // Natural String order, for example ["Z","A","L"] becomes
                            // ["A","L","Z"], which sets the group order below.
                            Collections.sort(zimu);
                            //设置置顶列表
                            Settoplistdata();
                            //设置其他数据
                            for (String name : zimu) {
                                singlezongzuData szongzu = new singlezongzuData();
                                szongzu.zuname = name;
                                szongzu.zuData = zonghas.get(name);
                                zongzu.add(szongzu);
                            }
                            // An empty message is enough; PinyinzhuanhuanHandler ignores its
                            // contents.
                            Message msg = new Message();
                            PinyinzhuanhuanHandler.sendMessage(msg);
                            }
                            });
                        }
                    }).start();
                }


            } else {
                // No data is rebuilt here; the current list is redrawn and the spinner stops.
                Message msgNext = new Message();
                PinyinzhuanhuanHandler.sendMessage(msgNext);
            }
        }
    };
    /**
     * Shared final step of a load: notify the adapter, expand every group and stop the refresh
     * spinner.
     */
    private Handler PinyinzhuanhuanHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            tongxunlulistAdapter.notifyDataSetChanged();
            try {
                // Every group is opened because group taps are swallowed by the click listener
                // below, so expanded groups are the only way to see contacts; any exception from
                // expanding is ignored.
                for (int i = 0; i < zongzu.size(); i++) {
                    lianxirenlist.expandGroup(i);
                }
            } catch (Exception e) {
            }
            swipeRefreshLayout_txl.setRefreshing(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Views are looked up later through getActivity().findViewById, so this layout must be
     * attached to the activity's view tree by onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.diqu_main, container, false);
    }

    /**
     * Wiring order matters: the shared lists and adapter exist before any listener or load runs,
     * and swipeRefreshLayout_txl is assigned before the post that first uses it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化右侧翻页文本
        this.dialogTxt = (TextView) getActivity().findViewById(R.id.txt_dialog);
        // 右侧列表
        this.sideBar = (SideBar) getActivity().findViewById(R.id.sild_bar);
        // The side bar shows the touched letter in dialogTxt.
        sideBar.setmTextDialog(dialogTxt);
        testPinYin4j = TestPinYin4j.getInstance();
        lianxirenDatas = new ArrayList<singlelianxirenData>();
        //组装所有数据
        zonghas = new HashMap<String, ArrayList<singlelianxirenData>>();
        zongzu = new ArrayList<singlezongzuData>();
        //分组
        zimu = new ArrayList<String>();
        //中间显示结果
        lianxirenlist = (ExpandableListView) getActivity().findViewById(R.id.diqulist);
        //隐藏自带的指示器
        lianxirenlist.setGroupIndicator(null);
        // The adapter keeps this zongzu instance, so the field is only cleared and refilled and
        // never reassigned.
        tongxunlulistAdapter = new tongxunlulistAdapter(getActivity(), zongzu);
        lianxirenlist.setAdapter(tongxunlulistAdapter);

        tongxunlu_relative = (RelativeLayout) getActivity().findViewById(R.id.tongxunlu_relative);
        sousuo_relative = (RelativeLayout) getActivity().findViewById(R.id.sousuo_relative);
        quxiao_relative = (RelativeLayout) getActivity().findViewById(R.id.quxiao_relative);
        // Leaving search restores the title bar and side bar, clears the adapter's search text and
        // rebuilds the full list from the store.
        quxiao_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongxunlu_relative.setVisibility(View.VISIBLE);
                sousuo_relative.setVisibility(View.GONE);
                sideBar.setVisibility(View.VISIBLE);
                eidttext_sousuo.setText("");
                tongxunlulistAdapter.sousuo = "";
                //重新获取联系人列表
                getlianxiren_toDao();
            }
        });
        //eidttext搜索
        eidttext_sousuo = (EditText) getActivity().findViewById(R.id.edittext_sousuo);
        // Each text change rebuilds the list from a store query; no top group is added, so index 0
        // here is the first letter group.
        eidttext_sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query is searched; clearing the field empties the list, and the full
                // list returns only through the cancel button.
                if (eidttext_sousuo.getText().toString().length() != 0) {
                    //搜索结果显示
                    tongxunlulistAdapter.sousuo = eidttext_sousuo.getText().toString();
                    expandableListView_clear();
                    //从本地库查询搜索结果
                    ArrayList<singlelianxirenData> tmpdataArrayList_dao = tDao.gettongxunluinfo_sousuo(eidttext_sousuo.getText().toString(), Const.curUserInfo.OrganizationId);
                    lianxirenDatas.addAll(tmpdataArrayList_dao);
                    // Copies each row and groups it by its stored letter, the same steps as
                    // getlianxiren_toDao but without the top group or side bar listener.
                    for (int k = 0; k < lianxirenDatas.size(); k++) {
                        singlelianxirenData singlexiaozu_has = new singlelianxirenData();
                        singlexiaozu_has.name = lianxirenDatas.get(k).name;
                        singlexiaozu_has.id = lianxirenDatas.get(k).id;
                        singlexiaozu_has.leftviewcolor = lianxirenDatas.get(k).leftviewcolor;
                        singlexiaozu_has.name_pinyin = lianxirenDatas.get(k).name_pinyin;
                        singlexiaozu_has.keshi_id = lianxirenDatas.get(k).keshi_id;
                        singlexiaozu_has.keshiname = lianxirenDatas.get(k).keshiname;
                        singlexiaozu_has.office_id = lianxirenDatas.get(k).office_id;
                        singlexiaozu_has.officename = lianxirenDatas.get(k).officename;
                        singlexiaozu_has.phone1 = lianxirenDatas.get(k).phone1;
                        singlexiaozu_has.phone2 = lianxirenDatas.get(k).phone2;
                        singlexiaozu_has.phone3 = lianxirenDatas.get(k).phone3;
                        if (!zimu.contains(singlexiaozu_has.name_pinyin)) {
                            zimu.add(singlexiaozu_has.name_pinyin);
                        }
                        if (!zonghas.containsKey(singlexiaozu_has.name_pinyin)) {
                            ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
                            lianxiren_has.add(singlexiaozu_has);
                            zonghas.put(singlexiaozu_has.name_pinyin, lianxiren_has);
                        } else {
                            zonghas.get(singlexiaozu_has.name_pinyin).add(singlexiaozu_has);
                        }
                    }

                    Collections.sort(zimu);

                    for (String name : zimu) {
                        singlezongzuData szongzu = new singlezongzuData();
                        szongzu.zuname = name;
                        szongzu.zuData = zonghas.get(name);
                        zongzu.add(szongzu);
                    }
                    tongxunlulistAdapter.notifyDataSetChanged();
                    try {
                        for (int l = 0; l < zongzu.size(); l++) {
                            lianxirenlist.expandGroup(l);
                        }
                    } catch (Exception e) {
                    }
                    // Stops a spinner that may still be running from an earlier load.
                    swipeRefreshLayout_txl.setRefreshing(false);
                } else {
                    expandableListView_clear();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Enters search mode: the side bar is hidden and the list stays empty until text is typed.
        sousuo_img = (ImageView) getActivity().findViewById(R.id.sousuo_img);
        sousuo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongxunlu_relative.setVisibility(View.GONE);
                sousuo_relative.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.GONE);
                //清空搜索结果
                expandableListView_clear();
            }
        });
        lianxirenlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                singlelianxirenData slxrdData = new singlelianxirenData();
                // The row view's tag is used as the contact; its name selects the target screen.
                slxrdData = (singlelianxirenData) v.getTag();
                // Top group entry names route to their screens; Settoplistdata adds only "组织机构",
                // and any other name opens the detail screen with the contact serialized under
                // "data".
                if (slxrdData.name.equals("组织机构")) {
                    Intent intent = new Intent(getActivity(), Tongxunlu_main_zuzhijigou.class);
                    startActivity(intent);
                } else if (slxrdData.name.equals("其他单位")) {
                    Intent intent = new Intent(getActivity(), Qitadanwei_activity.class);
                    intent.putExtra("from", "tongxunlu");
                    startActivity(intent);
                } else if (slxrdData.name.equals("自定义分组")) {
                    Intent intent = new Intent(getActivity(), Zidingyifenzulist_activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LianxirenxiangqingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", slxrdData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        // Group headers react to nothing, so every group stays as expanded by the load.
        lianxirenlist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;//返回true表明自行处理展开或闭合，不再由系统处理
            }
        });

        swipeRefreshLayout_txl = (SwipeRefreshLayout) getActivity().findViewById(R.id.SwipeRefreshLayout_txl);
        swipeRefreshLayout_txl.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_txl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refreshing is refused in search mode, because a reload would replace the search
                // results with the full list.
                if (sousuo_relative.getVisibility() == View.VISIBLE) {
                    swipeRefreshLayout_txl.setRefreshing(false);
                } else {
                    swipeRefreshLayout_txl.setRefreshing(true);
                    //从网络服务器获取数据
                    shuaxinqingkong = true;//新数据到达之后再删除数据库中所有数据，避免出现重复数据
                    // The reply arrives on quyuhuoquhandler, which clears the store first and
                    // then, since the store is empty, groups and saves the server list.
                    getquyuData();
                }
            }
        });
        /*
         * 第一次进入页面时，自动显示等待刷新动画。
         * setRefreshing() 需要在布局测量完成之后调用，因此放在 post() 中执行。
         */
        swipeRefreshLayout_txl.post(new Runnable() {
            @Override
            public void run() {
                // 正常查询
                int dbconts = tDao.selectTongxunluContacts(Const.curUserInfo.OrganizationId);
                if (dbconts != 0) {
                    swipeRefreshLayout_txl.setRefreshing(true);
                    // Sent with arg1 0 and no obj; the handler's count check finds rows and
                    // rebuilds from the store.
                    Message msg = new Message();
                    msg.arg1 = 0;
                    quyuhuoquhandler.sendMessage(msg);
                } else {
                    swipeRefreshLayout_txl.setRefreshing(true);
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

    //随机获取颜色
    private String suijicolor() {
        // One of five colours is chosen uniformly at random on each call.
        String[] arr = {"#9bcc5c", "#6c9ce0", "#f78c65", "#f5a953", "#6dc750"};
        Random rad = new Random();
        return arr[rad.nextInt(arr.length)];
    }

    /**
     * Starts the asynchronous fetch; its result is handled in quyuhuoquhandler, whose arg1 selects
     * the branch.
     */
    private void getquyuData() {
        gettongxunluData getquyudata = new gettongxunluData();
        getquyudata.dataHandler = quyuhuoquhandler;
        getquyudata.RunDataAsync();
    }

    //从本地库获取数据
    private void getlianxiren_toDao() {
        // Rebuilds the whole list on the main thread from stored rows, for example letters
        // "W","L","W" give zimu ["L","W"] and zongzu [top, L with 1 contact, W with 2].
        expandableListView_clear();
        ArrayList<singlelianxirenData> tmpdataArrayList_dao = new ArrayList<>();
        tmpdataArrayList_dao = tDao.gettongxunluinfo(Const.curUserInfo.OrganizationId);
        lianxirenDatas.addAll(tmpdataArrayList_dao);
        for (int i = 0; i < lianxirenDatas.size(); i++) {
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = lianxirenDatas.get(i).leftviewcolor;
            singlexiaozu_has.name_pinyin = lianxirenDatas.get(i).name_pinyin;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
            singlexiaozu_has.phone1 = lianxirenDatas.get(i).phone1;
            singlexiaozu_has.phone2 = lianxirenDatas.get(i).phone2;
            singlexiaozu_has.phone3 = lianxirenDatas.get(i).phone3;
            if (!zimu.contains(singlexiaozu_has.name_pinyin)) {
                zimu.add(singlexiaozu_has.name_pinyin);
            }
            //设置右侧点击
            Rightjiansuo();
            if (!zonghas.containsKey(singlexiaozu_has.name_pinyin)) {
                ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<singlelianxirenData>();
                lianxiren_has.add(singlexiaozu_has);
                zonghas.put(singlexiaozu_has.name_pinyin, lianxiren_has);
            } else {
                zonghas.get(singlexiaozu_has.name_pinyin).add(singlexiaozu_has);
            }
        }
        // Sorting must come before the groups are built, because zongzu follows zimu's order.
        Collections.sort(zimu);
        //设置置顶列表
        Settoplistdata();
        //设置其他数据
        for (String name : zimu) {
            singlezongzuData szongzu = new singlezongzuData();
            szongzu.zuname = name;
            szongzu.zuData = zonghas.get(name);
            zongzu.add(szongzu);
        }
        tongxunlulistAdapter.notifyDataSetChanged();
        try {
            for (int i = 0; i < zongzu.size(); i++) {
                lianxirenlist.expandGroup(i);
            }
        } catch (Exception e) {
        }
        swipeRefreshLayout_txl.setRefreshing(false);
    }

    /**
     * Empties all four shared structures and redraws; the expand loop runs zero times because
     * zongzu is already empty.
     */
    private void expandableListView_clear() {
        zongzu.clear();
        zimu.clear();
        zonghas.clear();
        lianxirenDatas.clear();
        tongxunlulistAdapter.notifyDataSetChanged();
        try {
            for (int i = 0; i < zongzu.size(); i++) {
                lianxirenlist.expandGroup(i);
            }
        } catch (Exception e) {
        }
    }

    //设置置顶列表
    private void Settoplistdata() {
        // Appends one group of type "1" holding the single "组织机构" entry; callers run it after
        // clearing and before the letter groups so it lands at index 0.
        ArrayList<singlelianxirenData> datas = new ArrayList<singlelianxirenData>();
        singlelianxirenData syi2 = new singlelianxirenData();
        syi2.name = "组织机构";
        syi2.lefimg = R.drawable.zuzhijiegou_top;
        syi2.leftviewcolor = "#ffffff";
        datas.add(syi2);
        singlezongzuData topdata = new singlezongzuData();
        topdata.type = "1";
        topdata.zuname = "#￥%";
        topdata.zuData = datas;
        zongzu.add(topdata);
    }

    //设置右侧点击
    private void Rightjiansuo() {
        // 设置触摸事件的监听器
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Only letters present in zimu are looked up; the adapter maps the letter's char
                // to a group index, and -1 means no match.
                if (zimu.contains(letter)) {
                    {
                        int position = tongxunlulistAdapter.getPositionForSection(letter.charAt(0));
                        if (position != -1) {
                            lianxirenlist.setSelectedGroup(position);
                        }
                    }
                }
                // The heart entry jumps to group 0, which after a normal load is the top group.
                if (letter.equals("❤")) {
                    lianxirenlist.setSelectedGroup(0);
                }
            }
        });
    }

    /**
     * Shows a MyDialog with the given title and button labels; each of its three callbacks only
     * dismisses it.
     */
    private void Mydialog_xiexin(String title, String queding, String quxiao, final singlelianxirenData xieyoujian) {
        MyDialog mydialog = new MyDialog(getActivity(), R.style.MyDialog, title, queding, quxiao, new MyDialog.DialogClickListener() {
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
        mydialog.show();

    }
}
