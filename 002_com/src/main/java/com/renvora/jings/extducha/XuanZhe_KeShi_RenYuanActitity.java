/*
 * Shows the contacts of an office grouped by department in an expandable list, each with their
 * deduction score for the item passed in, and opens DuChaShuJuTJActivity for a tapped person. On
 * start it first loads the score records. Its handler then builds the list from the local contact
 * store if that has rows for the office, or else fetches contacts from the server. Server results
 * are grouped on a worker thread, saved locally and handed back to the UI thread. Pull-to-refresh
 * deletes the stored contacts for the office and fetches again.
 */
package com.renvora.jings.extducha;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.gongzuorizhi.getjiduxuanzeData;
import com.renvora.jngs.tongxunlu.TongxunluinfoDao;
import com.renvora.jngs.tongxunlu.gettongxunluData;
import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.sortlistview.TestPinYin4j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class XuanZhe_KeShi_RenYuanActitity extends  AbstractCwdtActivity {
    /**
     * The item passed in as jianfenitem. Its id selects the score records, and it is forwarded
     * with each tapped person.
     */
    private singlejianfendata inJianFenData;


    private TongxunluinfoDao tDao = new TongxunluinfoDao();
    private TestPinYin4j testPinYin4j;         // 汉字转拼音


    private ExpandableListView lianxirenlist_zuzhijiegou;
    /**
     * Volatile because it is replaced on the UI thread and read by the worker thread in
     * getlianxiren_toWeb. Each load swaps in a new list, and that list's identity marks which load
     * is current.
     */
    private volatile ArrayList<singlelianxirenData> lianxirenDatas;


    /**
     * Groups shown by the adapter. The adapter holds this same list, so it is filled and cleared
     * in place and never replaced.
     */
    private ArrayList<singlezongzuData> zongzu ;             // 分组列表

    /**
     * Department names in first-seen order, which fixes the group order. zonghas maps each name to
     * its members.
     */
    private ArrayList<String> keshi;    //部门
    private HashMap<String,ArrayList<singlelianxirenData>>zonghas ;


    private SwipeRefreshLayout swipeRefreshLayout_zuzhijiegou;


    /**
     * Defaults to the signed-in user's organization, read when the activity object is constructed.
     * An officeid extra replaces it in onCreate.
     */
    private String officeid=Const.curUserInfo.OrganizationId;


    //自定义适配器
    private XuanZhe_KeShi_RenYuanAdapter zuzhijigoulistAdapter;


    /**
     * Score records from the server. getJianFenValue looks people up here, so they must be loaded
     * before the list is built, which the start-up order ensures.
     */
    private ArrayList<singlejianfenresult> renYuanJianFenRecord = new ArrayList<singlejianfenresult>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tongxunlu_zuzhijiegou);

        PrepareComponents();
        SetAppTitle("组织机构");
        if (getIntent().getStringExtra("officeid") != null) {
            officeid = getIntent().getStringExtra("officeid");
        }
        if (getIntent().getStringExtra("title") != null) {
            SetAppTitle(getIntent().getStringExtra("title"));
        }

        if(getIntent().getSerializableExtra("jianfenitem") != null){
            inJianFenData = (singlejianfendata)getIntent().getSerializableExtra("jianfenitem");
        }

        testPinYin4j = TestPinYin4j.getInstance();

        lianxirenDatas = new ArrayList<singlelianxirenData>();
        zonghas = new HashMap<String,ArrayList<singlelianxirenData>>();
        zongzu = new ArrayList<>();
        keshi = new ArrayList<>();

        lianxirenlist_zuzhijiegou = (ExpandableListView) findViewById(R.id.diqulist);
        lianxirenlist_zuzhijiegou.setGroupIndicator(null);// 去掉group 默认的分组箭头

        zuzhijigoulistAdapter = new XuanZhe_KeShi_RenYuanAdapter(this, zongzu);
        lianxirenlist_zuzhijiegou.setAdapter(zuzhijigoulistAdapter);

        lianxirenlist_zuzhijiegou.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                singlelianxirenData slxrdData = new singlelianxirenData();
                // The row's tag is cast to a contact, so the adapter's child rows must carry a
                // singlelianxirenData tag.
                slxrdData = (singlelianxirenData) v.getTag();
                Intent intent = new Intent(XuanZhe_KeShi_RenYuanActitity.this, DuChaShuJuTJActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", slxrdData);
                bundle.putSerializable("jianguan",inJianFenData);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }

        });
        //点击组时展开或收起
        lianxirenlist_zuzhijiegou.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Toggles the group itself and returns true, so the list's default group-click
                // handling is skipped.
                if (lianxirenlist_zuzhijiegou.isGroupExpanded(groupPosition)) {
                    lianxirenlist_zuzhijiegou.collapseGroup(groupPosition);
                } else {
                    lianxirenlist_zuzhijiegou.expandGroup(groupPosition);
                }
                return true;
            }
        });


        swipeRefreshLayout_zuzhijiegou = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_zuzhijiegou);
        swipeRefreshLayout_zuzhijiegou.setColorSchemeResources(R.color.blueStatus);
        swipeRefreshLayout_zuzhijiegou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout_zuzhijiegou.setRefreshing(true);
                // Clearing the stored contacts first lets getlianxiren_toWeb insert every fetched
                // contact again, since it skips ids that are already stored.
                tDao.ClearTongxunluContacts_office(officeid);
                getquyuData();
            }
        });


        // Posted so the first load starts after the view is attached. The score request then
        // drives the contact load from its own handler.
        swipeRefreshLayout_zuzhijiegou.post(new Runnable() {
            @Override
            public void run() {
                getExtJianFenDuChaData();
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
     * 从服务器获取联系人数据
     */
    private void getquyuData(){
        // Results arrive on quyuhuoquhandler.
        gettongxunluData getquyudata = new gettongxunluData();
        getquyudata.dataHandler = quyuhuoquhandler;
        getquyudata.officeid = officeid;
        getquyudata.RunDataAsync();
    }


    //联系人获取判断的handler
    private Handler quyuhuoquhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // arg1 0 means success. arg2 3 is the local-store signal sent by JianDuDataHandler,
            // and any other success carries the fetched contacts in obj.
            if (msg.arg1 == 0) {
                expandableListView_clear();
                if(msg.arg2==3){
                    getlianxiren_toDao();
                }else{
                    ArrayList<singlelianxirenData> tmpdataArrayList = new ArrayList<singlelianxirenData>();
                    tmpdataArrayList = (ArrayList<singlelianxirenData>) msg.obj;
                    // Copied into a new list so this load has its own identity, which
                    // getlianxiren_toWeb checks before publishing.
                    lianxirenDatas = new ArrayList<singlelianxirenData>(tmpdataArrayList);
                    // Pinyin conversion, grouping and database writes run off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getlianxiren_toWeb();
                        }
                    }).start();
                }
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
                swipeRefreshLayout_zuzhijiegou.setRefreshing(false);
            }
        }
    };


    /**
     * Rebuilds the groups synchronously on the UI thread from the stored contacts. It keeps each
     * contact's stored colour and initial and attaches their current score. Example: stored A
     * (dept X), B (dept Y), C (dept X) give the groups X [A, C] and then Y [B].
     */
    private void getlianxiren_toDao(){
        expandableListView_clear();
        ArrayList<singlelianxirenData> tmpdataArrayList_dao = new ArrayList<singlelianxirenData>();
        tmpdataArrayList_dao = tDao.gettongxunluinfo(officeid);
        lianxirenDatas = tmpdataArrayList_dao;

        for(int i=0;i<lianxirenDatas.size();i++){
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = lianxirenDatas.get(i).leftviewcolor;
            singlexiaozu_has.name_pinyin = lianxirenDatas.get(i).name_pinyin;
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
            singlexiaozu_has.phone1 = lianxirenDatas.get(i).phone1;
            singlexiaozu_has.phone2 = lianxirenDatas.get(i).phone2;
            singlexiaozu_has.phone3 = lianxirenDatas.get(i).phone3;
            singlexiaozu_has.JianfenValue = getJianFenValue(lianxirenDatas.get(i).id);

            if(!keshi.contains(singlexiaozu_has.keshiname)){
                keshi.add(singlexiaozu_has.keshiname);
            }

            //按科室分组
            if(!zonghas.containsKey(singlexiaozu_has.keshiname)){
                ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<>();
                lianxiren_has.add(singlexiaozu_has);
                zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
            }else{
                zonghas.get(singlexiaozu_has.keshiname).add(singlexiaozu_has);
            }
        }

        for (String string : keshi) {
            singlezongzuData szongzu = new singlezongzuData();
            // The group id comes from the first member's department id.
            szongzu.zuid=zonghas.get(string).get(0).keshi_id;
            szongzu.zuname=string;
            szongzu.zuData =zonghas.get(string);
            zongzu.add(szongzu);
        }
        zuzhijigoulistAdapter.notifyDataSetChanged();

    }

    /**
     * Scans the score records in a linear pass. The last record whose userno equals the id wins,
     * and "0" is returned when none match. Example: the records (u1,"2") and (u1,"3") give "3" for
     * u1 and "0" for u2.
     */
    private  String getJianFenValue(String strUserid){
        String strRet ="0";
        for(int i=0;i<renYuanJianFenRecord.size(); i++){
            singlejianfenresult oneData = renYuanJianFenRecord.get(i);
            if(oneData.userno.equals(strUserid)){
                strRet = oneData.fenzhi;
            }
        }
        return  strRet;
    }
    /**
     * 联系人本地化
     */
    private void getlianxiren_toWeb(){
        // Works on a snapshot of the current list and builds its groups in local collections, so
        // the shared fields are not written from this worker thread.
        final ArrayList<singlelianxirenData> lianxirenDatas = this.lianxirenDatas;
        ArrayList<String> keshi = new ArrayList<String>();
        HashMap<String,ArrayList<singlelianxirenData>> zonghas = new HashMap<String,ArrayList<singlelianxirenData>>();
        final ArrayList<singlezongzuData> zongzu = new ArrayList<singlezongzuData>();
        for(int i=0;i<lianxirenDatas.size();i++){

            String singlezimu= testPinYin4j.getPinYin(lianxirenDatas.get(i).name);
            // Takes the upper-cased first letter of the pinyin. Math.min turns an empty pinyin
            // into an empty string instead of throwing.
            singlezimu=singlezimu.toUpperCase().substring(0,Math.min(1,singlezimu.length()));//获取每个联系人的姓名首字母
            singlelianxirenData singlexiaozu_has = new singlelianxirenData();
            singlexiaozu_has.name = lianxirenDatas.get(i).name;
            singlexiaozu_has.id = lianxirenDatas.get(i).id;
            singlexiaozu_has.leftviewcolor = suijicolor();
            singlexiaozu_has.keshiname = lianxirenDatas.get(i).keshiname;
            singlexiaozu_has.keshi_id = lianxirenDatas.get(i).keshi_id;
            singlexiaozu_has.office_id = lianxirenDatas.get(i).office_id;
            singlexiaozu_has.officename = lianxirenDatas.get(i).officename;
            singlexiaozu_has.phone1 = lianxirenDatas.get(i).phone1;
            singlexiaozu_has.phone2 = lianxirenDatas.get(i).phone2;
            singlexiaozu_has.phone3 = lianxirenDatas.get(i).phone3;
            singlexiaozu_has.name_pinyin = singlezimu;
            singlexiaozu_has.JianfenValue = getJianFenValue(lianxirenDatas.get(i).id);
            // Inserts only ids not already stored. Insert failures and existing ids are only
            // logged.
            if(!tDao.TongxunluItemExists(singlexiaozu_has.id)){
                if(!tDao.InsertLocalNotifyItem(singlexiaozu_has)){
                    Log.e("","本地数据库插入联系人出错");
                }
            }else{
                Log.e("","联系人已存在");
            }

            if(!keshi.contains(singlexiaozu_has.keshiname)){
                keshi.add(singlexiaozu_has.keshiname);
            }

            //按科室分组
            if(!zonghas.containsKey(singlexiaozu_has.keshiname)){
                ArrayList<singlelianxirenData> lianxiren_has = new ArrayList<>();
                lianxiren_has.add(singlexiaozu_has);
                zonghas.put(singlexiaozu_has.keshiname, lianxiren_has);
            }else{
                zonghas.get(singlexiaozu_has.keshiname).add(singlexiaozu_has);
            }

        }
        for (String string : keshi) {
            singlezongzuData szongzu = new singlezongzuData();
            szongzu.zuid=zonghas.get(string).get(0).keshi_id;
            szongzu.zuname=string;
            szongzu.zuData =zonghas.get(string);
            zongzu.add(szongzu);
        }
        // The runnable and the message both go to zhuangtaiHandler's queue, so the groups are
        // added before the notify that follows. If a newer load has replaced lianxirenDatas
        // meanwhile, these groups are not added.
        zhuangtaiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lianxirenDatas == XuanZhe_KeShi_RenYuanActitity.this.lianxirenDatas) {
                    XuanZhe_KeShi_RenYuanActitity.this.zongzu.addAll(zongzu);
                }
            }
        });
        Message msg = new Message();
        zhuangtaiHandler.sendMessage(msg);
    }
    @SuppressLint("HandlerLeak")
    private Handler  zhuangtaiHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ends a server load by refreshing the list and stopping the refresh spinner.
            zuzhijigoulistAdapter.notifyDataSetChanged();
            swipeRefreshLayout_zuzhijiegou.setRefreshing(false);

        }
    };

    /**
     * Empties the shared groups in place and starts a new lianxirenDatas, which also makes any
     * pending worker result stale.
     */
    private void expandableListView_clear(){

        zongzu.clear();
        keshi.clear();
        zonghas.clear();
        lianxirenDatas = new ArrayList<singlelianxirenData>();

        zuzhijigoulistAdapter.notifyDataSetChanged();
    }


    /**
     * 随机选择颜色
     */
    private String suijicolor(){
        // Picks one of five fixed colours at random for each fetched contact. getlianxiren_toDao
        // keeps the stored colour instead.
        String[] arr={"#9bcc5c","#6c9ce0","#f78c65","#f5a953","#6dc750"};
        Random rad=new Random();
        String color=arr[rad.nextInt(arr.length)];
        return  color;
    }


    /**
     * Requests score records for the user's department, the passed-in item's id and
     * Const.nowjidu_id. The results go to JianDuDataHandler.
     */
    public void getExtJianFenDuChaData(){
        getRealDuChaJianFenData getselldata = new getRealDuChaJianFenData();
        getselldata.dataHandler = JianDuDataHandler;
        getselldata.currentPage = strCurrentPage;
        getselldata.keshiid = Const.curUserInfo.department_id;
        getselldata.strKaoHeItemId = inJianFenData.id;
        getselldata.strJiDuId = Const.nowjidu_id;
        getselldata.RunDataAsync();
    }


    private Handler JianDuDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<singlejianfenresult> tmpdataArrayList = new ArrayList<singlejianfenresult>();
            // On success the records arrive in a Bundle under basezbdata. On failure the previous
            // records stay and a toast is shown, but the contact load still goes ahead.
            if (msg.arg1 == 0) {
                Bundle data = new Bundle();
                data = (Bundle) msg.obj;
                tmpdataArrayList = (ArrayList<singlejianfenresult>) data.get("basezbdata");
                renYuanJianFenRecord = tmpdataArrayList;
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }

            //判断本地保存联系人数据库中是否存在联系人
            if (tDao.selectTongxunluContacts(officeid)!=0){
                Message msgtongxun = new Message();
                msgtongxun.arg1=0;
                msgtongxun.arg2=3;
                quyuhuoquhandler.sendMessage(msgtongxun);
            }else {
                swipeRefreshLayout_zuzhijiegou.setRefreshing (true);
                getquyuData();
            }
        }
    };


    /**
     * Requests the jidu entry flagged as current (isnow "1"). jiduHandler only reports failure.
     */
    public void nowjidu(){
        getjiduxuanzeData getselldata = new getjiduxuanzeData();
        getselldata.dataHandler = jiduHandler;
        getselldata.isnow = "1";
        getselldata.currentPage = strCurrentPage;
        getselldata.RunDataAsync();
    }

    private Handler jiduHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 != 0) {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };
}
