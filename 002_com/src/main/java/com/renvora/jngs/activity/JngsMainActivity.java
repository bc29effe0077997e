/*
 * Runs the home screen, which has a paged picture banner with four dot indicators, a grid of entry
 * icons and a single text line that cycles through unread notices. onCreate starts several
 * background fetches: notices on two threads, push channels, icons, banner pictures, and a
 * contacts refresh through a service. Each result comes back on the main thread through its own
 * Handler. The notice path is the longest: a worker thread stores new rows in LocalNotifyDao and
 * messages serviceHandler, which sends BROADCAST_GET_LOCAL_NOTIFY. getLocalNotifyReceiver then
 * collects unread rows into localNotifyInfos_maindialog, and LocalNotifyChangeTask shows them in
 * turn. onStart creates the two timers that rotate the banner and the notices, and onStop shuts
 * them down. Receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.renvora.jngs.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.barcode.activity.SaoMiaoActivity;
import com.renvora.jngs.adapter.RollingPicsAdapter;
import com.renvora.jngs.adapter.appListAdapter;
import com.renvora.jngs.airclassroom.TeachTypeListActivity;
import com.renvora.jngs.data.BaseDao;
import com.renvora.jngs.dataopt.get_valid_apps;
import com.renvora.jngs.lianzheng.PolicyTypeMainActivity;
import com.renvora.jngs.tongzhi.LocalNotifyDao;
import com.renvora.jngs.tongzhi.LocalNotifyListActivity;
import com.renvora.jngs.tongzhi.LocalNotifySend;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.jngs.tongzhi.sgyGetLocalNotifys;
import com.renvora.jngs.tongzhi.singleLocalNotifyInfo;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.jngs.zhaobumen_map.MapListActivity;
import com.renvora.jngs.zixunhudong.get_chatgroup_Items;
import com.renvora.jngs.zixunhudong.singlebaiduyuntuisonglistItem;
import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.data.singleRollingPicItem;
import com.renvora.plat.dataopt.sgyGetRollingPics;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.service.YxSocketService;
import com.renvora.plat.util.DownLoadRollingPicTask;
import com.renvora.plat.util.GeTuiUtil;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.tongxunluMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JngsMainActivity extends AbstractCwdtActivity {

    //region 公共数据及常量

    public static final String	EXTDTA_SERIALIZABLE				= "EXTDTA_SERIALIZABLE";
    /**
     * Message code shared by both notice-fetch threads and by serviceHandler, the only case that
     * handler acts on; arg1 is 0 on success and 1 on failure.
     */
    public static final int WHAT_GET_LOCAL_NOTIFY = 15;

    /**
     * Action that serviceHandler broadcasts after a notice fetch, and that getLocalNotifyReceiver
     * listens for, so fetch results reach the screen by broadcast.
     */
    public static final String	BROADCAST_GET_LOCAL_NOTIFY		= "BROADCAST_GET_LOCAL_NOTIFY";

    private List<Map<String, Object>> listData;
    /**
     * Written by ViewPagerTask on the timer thread and by RollingPicListener on a swipe, and read
     * by RollingChangehandler to choose the banner page.
     */
    private int iCurrentRoll = 0;                                   //当前的轮播图片索引
    /**
     * Index into localNotifyInfos_maindialog; it is advanced modulo that list's size before each
     * display, so it stays in range when the list shrinks.
     */
    private int iCurrentNotify = 0;									//当前的通知索引

    private EditText edt_keyword;									// 搜索框


    /**
     * Created empty in onCreate and refilled by RollingListGethandler; prepareRollingPicsCom uses
     * its size to choose between downloaded pages and local placeholder pages.
     */
    private ArrayList<singleRollingPicItem> picInfos;			// 滚动图片数据

    /**
     * The same list instance is handed to appListAdapter, so adding or clearing entries and then
     * calling notifyDataSetChanged redraws the grid.
     */
    private ArrayList<single_app_info>						app_infos;
    /**
     * Created anew in every onStart and shut down in onStop, because a shut-down executor cannot
     * be scheduled again.
     */
    private ScheduledExecutorService						scheduledExecutorService;						// 滚动图片切换线程
    private ScheduledExecutorService						localNotifyChangExecutorService;
    private ViewPager										viewPager;
    /**
     * Rebuilt by each banner preparation; ViewPagerTask takes its size as the modulus for the next
     * page.
     */
    private ArrayList<View>									RollingPicViewList;
    private appListAdapter myMainIconAdapter;
    private RollingPicsAdapter								rollingAdapter;
    private GridView										mygridview;
    private TextView 										tv_local_notify;

    /**
     * Replaced wholesale by refreshLocalNotify with the newest rows, and by getLocalNotifyReceiver
     * with the full stored list.
     */
    private ArrayList<singleLocalNotifyInfo> localNotifyInfos = new ArrayList<singleLocalNotifyInfo>();
    /**
     * Unread notices (status 0) in display order; it stays null until the first notice broadcast
     * arrives, and rotation does nothing while it is null or empty.
     */
    private ArrayList<singleLocalNotifyInfo> localNotifyInfos_maindialog;//通知
    /**
     * Request code for the scan screen; onActivityResult matches it to route the scanned text.
     */
    public static final int iSaomiaoResult = 10;

    private int		iActivityStat				= 0;

    /**
     * Exactly four indicator views, filled in prepareRollingPicsCom and addressed by page index in
     * RollingPicListener.
     */
    private List<View>										dots;
    private LinearLayout									lay_dots;


    //endregion

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // Must be called before setContentView, because Android refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.newnongyemain_activity);
        // Must exist before prepareRollingPicsCom reads its size; because it is still empty at
        // that point, the first banner is built from local images.
        picInfos = new ArrayList<singleRollingPicItem>();

        //初始化数据库
        BaseDao.getDataBase(this);

        // Without a logged-in user, the line stays blank until a notice rotates in.
        tv_local_notify = (TextView)findViewById(R.id.tv_local_notify);
        // 这里初始化了用户中心的信息，在首页头部显示
        if (!Const.strUserID.equals("0")) {
            // A welcome text is set only for a logged-in user (id other than "0") with a non-empty
            // name; the first rotating notice replaces it later.
            String strUserName = Const.curUserInfo.UserName;
            if (strUserName != null && !strUserName.equals(""))
                try {
                    tv_local_notify.setText("欢迎您:" + strUserName);
                } catch (Exception e) {
                }
        }
        // 单独启动滚动通知的线程，异步获取其他数据
        prepareLocalNotifyInfo();
        // 获取百度推送需要监听的频道
        getBaiduyuntuisongData();
        // 从服务器获取滚动通知信息
        getLocalNotifys();

        // Registration still precedes every notice broadcast, because serviceHandler runs on the
        // main thread and cannot handle the fetch threads' messages until onCreate has returned.
        regRecveivers();// 注册广播接收部件


        // picInfos is empty here, so this first pass builds four local pages;
        // RollingListGethandler rebuilds the banner when server data arrives.
        prepareRollingPicsCom();
        // 初始化图标网格

        prepareGuiInfos();
        // 加载初始的图标
        LoadIcons();
        // Reloads the newest stored notices; any rows that were inserted meanwhile by the fetch
        // threads are included.
        refreshLocalNotify();
        // Asynchronous; the reply goes to appsDataHandler, which clears the grid list and reloads
        // it, replacing what LoadIcons added just above.
        getAppsInfo();
        getRollingPics();
        // Only starts the service; this screen takes no callback from it.
        getTongXunLuFromServer();

    }

    @Override
    protected void onDestroy() {
        // Each receiver was registered in onCreate, so unregistering them all here keeps the
        // pairing one-to-one for the activity's life.
        unRegRecveivers();

        super.onDestroy();
    }

    //region OnCreate内所有子功能包含取值，注册接收器，优化
    /**
     * @category 注册广播接收部件：登录/登出、局内通知获取、通知已读
     */
    private void regRecveivers() {
        {
            // Login and logout share one receiver; onReceive tells them apart by the intent
            // action.
            IntentFilter loginfilter = new IntentFilter();
            loginfilter.addAction("BROADCAST_LOGIN_SUCCESS");
            loginfilter.addAction("BROADCAST_LOGOUT_SUCCESS");
            registerReceiver(bLoginReceiver, loginfilter);
        }
        {
            IntentFilter glnFilter = new IntentFilter(BROADCAST_GET_LOCAL_NOTIFY);
            registerReceiver(getLocalNotifyReceiver, glnFilter);
        }
        {
            IntentFilter lnrrFilter = new IntentFilter(LocalNotifyListActivity.BROADCAST_LOCALNOTIFY_READED);
            registerReceiver(localNotifyReadedReceiver, lnrrFilter);
        }
    }

    private void prepareLocalNotifyInfo() {
        // Looked up again so that this method works even when called before the lookup in
        // onCreate.
        tv_local_notify = (TextView)findViewById(R.id.tv_local_notify);
        refreshLocalNotify();
        // RunData performs a blocking fetch, so it runs off the main thread, and its result is
        // handed back through a Message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetLocalNotifys sgc = new sgyGetLocalNotifys();
                Boolean bRet = sgc.RunData();
                try {
                    // Obtaining the message from serviceHandler binds it to that handler, so
                    // sendToTarget delivers it on the main thread.
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_GET_LOCAL_NOTIFY;
                    msg.arg1 = (bRet ? 0 : 1);
                    if (bRet) {
                        LocalNotifyDao lnd = new LocalNotifyDao();
                        // Only ids not already stored are inserted, so a repeat fetch adds no
                        // duplicates and stored rows keep their read status.
                        for (singleLocalNotifyInfo slni : sgc.retRows){
                            if(!lnd.LocalNotifyItemExists(slni.id))
                                lnd.InsertLocalNotifyItem(slni);
                        }
                        // obj is set only on success; on failure the handler broadcasts an empty
                        // bundle.
                        msg.obj = sgc.retRows;
                    }
                    msg.sendToTarget();
                } catch (Exception e) {
                    // If the database or message work throws, no message is sent and no broadcast
                    // follows for this fetch.
                    Log.e(LogTag, e.getMessage());
                }
            }
        }).start();
    }

    private void unRegRecveivers() {
        unregisterReceiver(bLoginReceiver);
        // bLoginReceiver is unregistered without a check; the other two are guarded by null tests.
        if (getLocalNotifyReceiver != null) {
            unregisterReceiver(getLocalNotifyReceiver);
        }
        if(localNotifyReadedReceiver!=null){
            unregisterReceiver(localNotifyReadedReceiver);
        }
    }
    //endregion

    @Override
    protected void onStart() {
        iActivityStat = 0;
        Log.d("JngsMainActivity", "onStart()");
        // A fresh executor is needed on each start because onStop shut the previous one down.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first page change happens 5 s after start, and later ones every 10 s.
        scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 5, 10, TimeUnit.SECONDS);
        localNotifyChangExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Notices change every 5 s, starting 5 s after start.
        localNotifyChangExecutorService.scheduleAtFixedRate(new LocalNotifyChangeTask(), 5, 5, TimeUnit.SECONDS);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // shutdown only stops further scheduled runs; a run already in progress may still post to
        // the handlers.
        scheduledExecutorService.shutdown();
        localNotifyChangExecutorService.shutdown();
        super.onStop();
    }

    //region 消息的处理接收容器

    /**
     * 监听登录后的广播，用于改变界面的显示状态
     */
    private BroadcastReceiver bLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A user id of "0" means no one is logged in; for a real user, the welcome text is set
            // and push is started.
            if (!Const.curUserInfo.UserId.equals("0")) {

                String strUserName = Const.curUserInfo.UserName;

                if (strUserName != null && !strUserName.equals(""))
                    if (tv_local_notify != null)
                        tv_local_notify.setText("欢迎您:" + strUserName);

                //初始化推送
                    switch (com.renvora.jngs.data.Const.PUSH_TYPE) {
                        // PUSH_TYPE chooses the push mechanism: 0 starts YxSocketService, 1 calls
                        // Tools.startBaiduPush, 2 calls GeTuiUtil.startGetuiPush, and any other
                        // value starts nothing.
                        case 0://云讯推送
                            Intent intentSocket = new Intent(JngsMainActivity.this, YxSocketService.class);
                            JngsMainActivity.this.startService(intentSocket);
                            break;
                        case 1://百度推送
                            Tools.startBaiduPush(context);
                            break;
                        case 2://个推
                            GeTuiUtil.startGetuiPush(context);
                            break;
                        default:break;
                    }

            } else {
                // After a logout the user id reads "0", so the header text is cleared before the
                // action check below.
                if (tv_local_notify != null)
                    tv_local_notify.setText("");
            }

            String stract = intent.getAction();
            // Logout closes this screen. Any other action is treated as a login and reloads the
            // icons, so LoadIcons swaps the login entry for the personal-info entry.
            if ("BROADCAST_LOGOUT_SUCCESS".equals(stract)) {// 登出
                JngsMainActivity.this.finish();
            } else {// 登录
                getAppsInfo();
            }
        }

    };
    /**
     * 接收Intent返回值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan returns null data and is ignored.
        if (data != null) {
            switch (requestCode) {
                case iSaomiaoResult:
                    // The scanned text arrives in the "data" extra.
                    String strData = data.getStringExtra("data");
                    PostAddChatGoodFriend(strData);
                    break;
            }
        }
    }

    /**
     * @category 改变消息中心底部的消息显示
     */
    protected void setNotifyInfo(int arg1) {
        try {
            // Throws if the unread list is null or the index is out of range; the catch below logs
            // the error and leaves the line unchanged.
            final singleLocalNotifyInfo slni = localNotifyInfos_maindialog.get(arg1);
            tv_local_notify.setText(slni.navtitle);

            // Unread notices (status 0) are shown in red and all others in white.
            if (slni.status == 0) {
                tv_local_notify.setTextColor(Color.RED);
            } else {
                tv_local_notify.setTextColor(Color.WHITE);
            }
            // The listener is replaced at every rotation and captures slni and arg1 as they were
            // when it was set.
            tv_local_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalNotifyDao lnd = new LocalNotifyDao();
                    // Marks the shown notice as read ("1") in the local database before it is
                    // opened.
                    lnd.SetLocalNotifyStatus(slni.id, "1");
                    refreshLocalNotify();
                    // refreshLocalNotify reloads localNotifyInfos only, so this size test is on
                    // the unread rotation list, which still holds the clicked entry.
                    if (localNotifyInfos_maindialog.size() == 0) {
                        Tools.ShowToast(JngsMainActivity.this, "暂时未有新的通知！");
                    } else {
                        // Blocks repeat clicks until the next rotation sets the line clickable
                        // again.
                        tv_local_notify.setClickable(false);

                        // Removes the entry by its captured index so it leaves the rotation; the
                        // next rotation takes the modulo of the new size.
                        localNotifyInfos_maindialog.remove(arg1);
                        // The notice id and the current user id are passed as query parameters to
                        // the read page, which ReadContentActivity loads from its "url" extra.
                        String url = com.renvora.jngs.data.Const.BASE_URL + "/interface/readlocalnotify.aspx?id=" + slni.id + "&uid="
                                + Const.strUserID;

                        Intent subIntent = new Intent(JngsMainActivity.this, ReadContentActivity.class);
                        subIntent.putExtra("url", url);
                        startActivity(subIntent);
                    }
                }
            });
        } catch (Exception e1) {
            Log.e("", e1.getMessage());
        }
    }
    /**
     * @category 从本地数据库刷新最新通知
     */
    private void refreshLocalNotify() {
        LocalNotifyDao lnd = new LocalNotifyDao();
        // Replaces the list object instead of merging into it.
        localNotifyInfos = lnd.getNewestLocalNotifys();
    }

    /**
     * @category 实例化消息UI的线程，每5秒切换一个消息
     */
    private class LocalNotifyChangeTask implements Runnable {
        public void run() {
            // The timer runs on a worker thread, so the view update is posted to the main-thread
            // handler.
            LocalNotifyChangehandler.post(new Runnable() {
                public void run() {
                    if (localNotifyInfos_maindialog != null && !localNotifyInfos_maindialog.isEmpty()) {
                        // With 3 unread notices and iCurrentNotify at 2, the next index is (2+1)%3
                        // = 0. Because the index starts at 0, the first notice shown is the one at
                        // index 1.
                        iCurrentNotify = (iCurrentNotify + 1) % localNotifyInfos_maindialog.size();
                        tv_local_notify.setClickable(true);
                        setNotifyInfo(iCurrentNotify);
                    }
                }
            });
        }
    }

    /**
     * @category 实例化滚动切换的线程，每10秒切换一个滚动图片
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // With four pages and iCurrentRoll at 3, the next index is (3+1)%4 = 0. The page is
            // set on the main thread by RollingChangehandler.
            iCurrentRoll = (iCurrentRoll + 1) % RollingPicViewList.size();
            RollingChangehandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * @category Handler，用于处理列表内的数据更新，更新消息动态
     */
    private Handler LocalNotifyChangehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runnables posted by LocalNotifyChangeTask run directly and never reach
            // handleMessage; a plain message sent here would be read as an index in arg1.
            setNotifyInfo(msg.arg1);
        }
    };
    /**
     * @category Handler，用于收到推送的百度列表消息
     */
    private Handler	databaiduyuntuisongHandler	= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // A null or wrongly typed obj throws inside the try, and the user sees a toast
                // instead.
                ArrayList<singlebaiduyuntuisonglistItem> tmpArrayList = (ArrayList<singlebaiduyuntuisonglistItem>) msg.obj;
                for (int i = 0; i < tmpArrayList.size(); i++) {
                    String dialogID = tmpArrayList.get(i).dialogId;
                    // Each dialog id is added once, so the channel list acts as a set across
                    // repeated fetches.
                    if (!Const.BD_Listend_channels.contains(dialogID)) {
                        Const.BD_Listend_channels.add(dialogID);// 增加需要监听的推送
                    }
                }
                // This fixed channel is added on every successful pass, whether or not the server
                // returned any groups.
                if (!Const.BD_Listend_channels.contains("shuiguanyuan")) {
                    Const.BD_Listend_channels.add("shuiguanyuan");// 增加需要监听的推送
                }
                // The whole accumulated channel list is sent as tags each time, not only the new
                // ids.
                Tools.setBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);

            } catch (Exception e) {
                Toast.makeText(JngsMainActivity.this, "获取推送列表出错！", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * @category Handler，用于处理局内通知获取结果并发送广播
     */
    Handler serviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle extBundle = new Bundle();
            // The progress dialog is closed for every message, before the code is checked.
            closeProgressDialog();

            switch (msg.what) {
                case WHAT_GET_LOCAL_NOTIFY:
                    if (msg.arg1 == 0) {
                        extBundle.putSerializable(EXTDTA_SERIALIZABLE, (Serializable) msg.obj);
                        Log.d(LogTag, "获取局内通知数据项成功");
                    } else {
                        Log.d(LogTag, "获取局内通知数据项失败");
                    }
                    // The broadcast is sent on both success and failure; on failure the bundle is
                    // empty.
                    Tools.SendBroadCast(JngsMainActivity.this, BROADCAST_GET_LOCAL_NOTIFY, extBundle);
                    break;
            }
        }
    };

    /**
     * @category 接收通知已读的广播，刷新通知数据
     */
    private BroadcastReceiver localNotifyReadedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only the newest-notice list; the unread rotation list keeps its entries
            // until the next notice broadcast.
            refreshLocalNotify();
        }
    };

    /**
     * @category 接收局内通知获取完成的广播，筛选出未读通知
     */
    private BroadcastReceiver getLocalNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A status of 0 takes the reload path, and 0 is also what getInt returns when the
                // key is absent; any other value shows a failure toast.
                int iStatus = bundle
                        .getInt("EXTDTA_GLOBAL_RETURN_STATUS");
                if (iStatus == 0) {
                    refreshLocalNotify();
                    LocalNotifyDao lnd = new LocalNotifyDao();
                    // Overwrites the list refreshLocalNotify just loaded, so the filter below runs
                    // over every stored notice.
                    localNotifyInfos = lnd.getLocalNotifys();

                    // A new list on every broadcast; iCurrentNotify is not reset, but the modulo
                    // at the next rotation brings it back in range.
                    localNotifyInfos_maindialog = new ArrayList<singleLocalNotifyInfo>();

                    if (localNotifyInfos != null) {
                        for (int i = 0; i < localNotifyInfos.size(); i++) {
                            singleLocalNotifyInfo singledata = localNotifyInfos.get(i);
                            if (singledata.status == 0) {
                                localNotifyInfos_maindialog.add(singledata);
                            }
                        }
                    }
                } else {
                    Tools.ShowToast(JngsMainActivity.this, "获取局内通知信息失败");
                }
            }
        }

    };

    //endregion

    //region 滚动信息的容器

    /**
     * @category Handler，用于切换当前的滚动图片
     */
    private Handler RollingChangehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread because ViewPager may only be changed there.
            viewPager.setCurrentItem(iCurrentRoll);
        }
    };

    /**
     * @category GuidePageChangeListener 滚动监听类
     */
    private class RollingPicListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Index of the dot currently highlighted, so the dot can be cleared when the page changes.
         */
        private int	oldPosition	= 0;

        @Override
        public void onPageSelected(int position) {
            try {
                // A manual swipe moves the shared index, so auto-rotation continues from the page
                // the user chose.
                iCurrentRoll = position;
                // Only four dots exist. A page index above 3 throws, and the empty catch leaves
                // the dots and oldPosition as they were.
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = position;
            } catch (Exception e) {
            }
        }
    }

    /**
     * @category Handler，用于列表数据获取的执行方法
     */
    private Handler		RollingListGethandler	= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only a successful fetch replaces the pictures; on failure the current banner stays.
            if (msg.arg1 == 0) {
                picInfos.clear();
                ArrayList<singleRollingPicItem> tmpaArrayList = (ArrayList<singleRollingPicItem>) msg.obj;
                picInfos.addAll(tmpaArrayList);

                // Rebuilds the page views, dots, listener and adapter from the new picInfos.
                prepareRollingPicsCom();
            }
        }
    };

    //endregion

    //region app列表数据的容器，界面初始化和获取已移至下一个版块
    /**
     * @category Handler，用于接收app列表数据并刷新界面
     */
    private Handler appsDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cleared even on failure, so LoadIcons then sees an empty list and adds the default
            // icons.
            app_infos.clear();
            if (msg.arg1 == 0) {
                ArrayList<single_app_info> tmpApp_infos =
                        (ArrayList<single_app_info>) msg.obj;
                // When the server list is non-empty, LoadIcons skips the defaults and only appends
                // its fixed trailing entries.
                app_infos.addAll(tmpApp_infos);
            }
            LoadIcons();//优先保证加载默认的图标
        }
    };
    //endregion

    //region 添加好友（空实现）
    private Handler addChatGoodFriendsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * @category 无效，接收好友相关
     */
    public void PostAddChatGoodFriend(final String strPhone) {
        new Thread(new Runnable() {
            public void run() {
            }
        }).start();

    }
    //endregion

    //region 通讯录
    /**
     * @category 启动服务从服务器刷新通讯录
     */
    public void getTongXunLuFromServer() {
        // Asks NetWorkDataService to refresh contacts, with "0" as the company extra.
        Intent intent = new Intent(this, NetWorkDataService.class);
        intent.setAction("ACTION_FRESH_CONTACTS");
        intent.putExtra("EXTDTA_COMPANY_INFO", "0");
        startService(intent);
    }

    //endregion

    //region 滚动图片模块
    private void prepareRollingPicsCom() {
        lay_dots = (LinearLayout) findViewById(R.id.lay_dots);
        LayoutInflater rollinflater = getLayoutInflater();
        dots = new ArrayList<View>();
        dots.add(this.findViewById(com.renvora.yxplatform.R.id.v_dot0));
        dots.add(this.findViewById(R.id.v_dot1));
        dots.add(this.findViewById(R.id.v_dot2));
        dots.add(this.findViewById(R.id.v_dot3));

        // One-based slot number for the drawable name tupianN; placeNullPic continues from it.
        int i = 1;
        RollingPicViewList = new ArrayList<View>();

        viewPager = (ViewPager) findViewById(R.id.vp);

        // A new listener is attached on each rebuild, and its oldPosition starts again at 0.
        viewPager.setOnPageChangeListener(new RollingPicListener());

        if (picInfos.size() > 0) {
            for (final singleRollingPicItem srp : picInfos) {
                RelativeLayout tmpView = (RelativeLayout) rollinflater.inflate(R.layout.rollingpicitem, null);
                TextView tv_rollingtitle = (TextView) tmpView.findViewById(R.id.tv_rollingtitle);
                tv_rollingtitle.setText(srp.navtitle);
                ImageView img_rollingpic = (ImageView) tmpView.findViewById(R.id.img_rollingpic);


                // Looks up the placeholder drawable named tupianN; getIdentifier returns 0 when no
                // such name exists.
                int indentify = getResources().getIdentifier(getPackageName() + ":drawable/tupian" + String.valueOf(i), null, null);
                img_rollingpic.setImageResource(indentify);

                // The download task gets the same ImageView whose placeholder was just set.
                DownLoadRollingPicTask task = new DownLoadRollingPicTask(this, srp.picpath, img_rollingpic);

                // Copied into a final local so the click listener below can capture it.
                final String rollID = srp.id;

                tmpView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // Opens the banner item's read page on BASE_URL, carrying the item id,
                        // through ACTION_VIEW.
                        Uri strUrl = Uri.parse(com.renvora.jngs.data.Const.BASE_URL + "/interface/rollingread.aspx?id=" + rollID);
                        intent.setData(strUrl);
                        startActivity(intent);
                    }
                });

                task.execute();
                RollingPicViewList.add(tmpView);
                i++;
            }
            // Pads the banner to four pages. With 2 pictures i is 3, so tupian3 and tupian4 are
            // added; with 5 or more pictures nothing is added.
            placeNullPic(i);

            rollingAdapter = new RollingPicsAdapter();
            rollingAdapter.setListViews(RollingPicViewList);
            viewPager.setAdapter(rollingAdapter);
        } else {
            // With no server pictures, four identical local pages are used, matching the four
            // dots.
            prepareLocalImageView();
        }
    }

    private void placeNullPic(int i) {
        // Runs from the next free slot up to slot 4 inclusive.
        for (int j = i; j <= 4; j++) {
            RelativeLayout tmpView = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);

            ImageView img_rollingpic = (ImageView) tmpView.findViewById(R.id.img_rollingpic);
            int indentify = getResources().getIdentifier(getPackageName() + ":drawable/tupian" + String.valueOf(j), null, null);
            img_rollingpic.setImageResource(indentify);
            RollingPicViewList.add(tmpView);
        }
    }

    /**
     * Builds four pages that all show R.drawable.top1 and installs them as the banner adapter's
     * pages.
     */
    private void prepareLocalImageView() {
        //新建一个List用来存放View
        RollingPicViewList = new ArrayList<View>();
        //实例化View
        RelativeLayout tmpView1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        ImageView img_rollingpic1 = (ImageView) tmpView1.findViewById(R.id.img_rollingpic);
        img_rollingpic1.setImageResource(R.drawable.top1);
        RollingPicViewList.add(tmpView1);
        RelativeLayout tmpView2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        ImageView img_rollingpic2 = (ImageView) tmpView2.findViewById(R.id.img_rollingpic);
        img_rollingpic2.setImageResource(R.drawable.top1);
        RollingPicViewList.add(tmpView2);
        RelativeLayout tmpView3 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        ImageView img_rollingpic3 = (ImageView) tmpView3.findViewById(R.id.img_rollingpic);
        img_rollingpic3.setImageResource(R.drawable.top1);
        RollingPicViewList.add(tmpView3);
        RelativeLayout tmpView4 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        ImageView img_rollingpic4 = (ImageView) tmpView4.findViewById(R.id.img_rollingpic);
        img_rollingpic4.setImageResource(R.drawable.top1);
        RollingPicViewList.add(tmpView4);

        rollingAdapter = new RollingPicsAdapter();
        rollingAdapter.setListViews(RollingPicViewList);
        viewPager.setAdapter(rollingAdapter);
    }

    /**
     * Runs asynchronously; the result arrives in RollingListGethandler.
     */
    private void getRollingPics() {
        sgyGetRollingPics fgrl = new sgyGetRollingPics();
        fgrl.dataHandler = RollingListGethandler;
        fgrl.RunDataAsync();
    }

    //endregion

    //region 图标入口模块，实现了注册用户和未注册用户的入口变化
    /**
     * @category 初始化图标网格及点击事件
     */
    private void prepareGuiInfos() {
        // The list and adapter must be created before LoadIcons, which calls notifyDataSetChanged
        // on myMainIconAdapter.
        app_infos = new ArrayList<single_app_info>();
        mygridview = (GridView) findViewById(R.id.mainicons);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // The click position indexes app_infos directly, because the adapter was built
                // over the same list.
                single_app_info saiApp_info = app_infos.get(arg2);

                // The "sanfang" entry launches a fixed external package by explicit class. If
                // checkBrowser finds the package missing, the bundled installer is offered
                // instead.
                if (saiApp_info.modelclass.equals("sanfang")) {
                    String page = "com.taxapptax";
                    if (!checkBrowser(page)) {
                        installZxingApk();
                    } else {
                        Intent in = new Intent();
                        in.setClassName("com.taxapptax", "com.taxapp.Splash");
                        startActivity(in);
                    }
                } else {
                    try {
                        // One special class name is started as a separate installed app.
                        // getLaunchIntentForPackage returns null when it is absent, the putExtra
                        // below then throws, and the catch shows the install-first toast.
                        if (!saiApp_info.modelclass.equals("yuxin.huanxin.jinandaqiye_quan.HuanXinMainActivity")) {
                            // Class names can come from the server, so Class.forName may throw
                            // ClassNotFoundException, which shows the unavailable-feature toast.
                            Intent intent = new Intent(JngsMainActivity.this,
                                    Class.forName(saiApp_info.modelclass));

                            // A guest (user id "0") may open only the login and scan screens;
                            // every other entry asks the user to log in.
                            if ((Const.curUserInfo.UserId
                                    .equals("0"))
                                    && (!saiApp_info.modelclass
                                    .equals(LoginActivity.class.getName()))
                                    && (!saiApp_info.modelclass
                                    .equals(SaoMiaoActivity.class.getName()))) {
                                Tools.ShowToast("请登录后使用本功能");
                            } else {
                                if (saiApp_info.modelclass
                                        .equals(tongxunluMainActivity.class.getName())) {// 选择从通讯录过来的.
                                    intent.putExtra("biaoji", "tongxunlu");
                                }
                                if (saiApp_info.modelclass.equals(SaoMiaoActivity.class
                                        .getName())) {
                                    // Scan is started for a result so that onActivityResult
                                    // receives the scanned text under iSaomiaoResult.
                                    startActivityForResult(intent, iSaomiaoResult);
                                } else {
                                    // Every other screen receives the icon's title in the
                                    // "cntitle" extra.
                                    intent.putExtra("cntitle", saiApp_info.modeltitle);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            try {
                                Intent myintent = getPackageManager()
                                        .getLaunchIntentForPackage(
                                                "yuxin.huanxin.jinandaqiye_quan");
                                myintent.putExtra("userphone", "86" + com.renvora.jngs.data.Const.curUserInfo.UserAccount);
                                startActivity(myintent);
                            } catch (Exception e) {
                                Toast.makeText(
                                        JngsMainActivity.this,
                                        "没有找到应用yuxin.huanxin.qunliaodemo，请首先安装！",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(JngsMainActivity.this, "该功能暂不可用", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        myMainIconAdapter = new appListAdapter(this, app_infos);
        mygridview.setAdapter(myMainIconAdapter);
    }

    /**
     * Returns false for a null or empty name. Otherwise it returns true when getApplicationInfo
     * finds the package; GET_UNINSTALLED_PACKAGES also matches packages that were removed but
     * whose data was kept.
     */
    public boolean checkBrowser(String packageName) {
        boolean hasBrowser = false;
        if (packageName == null || "".equals(packageName))
            return false;

        try {
            getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            hasBrowser = true;
        } catch (PackageManager.NameNotFoundException e) {
            hasBrowser = false;
        }
        return hasBrowser;
    }

    /**
     * Copies a bundled apk from the classpath "/assets" path into the app's files directory, then
     * opens it with the package-archive MIME type so the system offers to install it. If the copy
     * fails, it returns without starting anything.
     */
    private void installZxingApk() {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);

        String type = "application/vnd.android.package-archive";

        getAssets();

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = this.getClass().getResourceAsStream(
                    "/assets/shandongguoshui.apk");
            // openFileOutput writes under getFilesDir, which is why the File below is built from
            // that directory.
            fos = openFileOutput("shandongguoshui.apk", Context.MODE_WORLD_READABLE);
            // Copies in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            // Set to null after an explicit close so that the finally block does not close it
            // twice.
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try { if (is != null) is.close(); } catch (Exception e) { }
            try { if (fos != null) fos.close(); } catch (Exception e) { }
        }

        File f = new File(getFilesDir().getPath() + "/shandongguoshui.apk");

        intent.setDataAndType(Uri.fromFile(f), type);
        startActivity(intent);
    }

    /**
     * Adds eight default entries when the list is empty. It then always appends four entries:
     * login or personal info, depending on the user, plus scan, the external app and
     * find-department. Calling it again without clearing appends these four again.
     */
    public void LoadIcons() {

        // The list is empty when the server returned nothing, failed, or has not yet answered.
        if (app_infos.size() < 1) {
            single_app_info app_info0 = new single_app_info();
            app_info0.modelclass = LocalNotifySend.class.getName();
            app_info0.modeltitle = "下发通知";
            app_info0.modelicon = "xiafatongzhi";
            app_infos.add(app_info0);

            single_app_info app_info1 = new single_app_info();
            app_info1.modelclass = tongxunluMainActivity.class.getName();
            app_info1.modeltitle = "通讯录管理";
            app_info1.modelicon = "tongxunluguanli";
            app_infos.add(app_info1);

            single_app_info app_info3 = new single_app_info();
            app_info3.modelclass = UserInfoActivity.class.getName();
            app_info3.modeltitle = "收入快报";
            app_info3.modelicon = "shourukuaibao";
            app_infos.add(app_info3);

            single_app_info app_info5 = new single_app_info();
            app_info5.modelclass = LocalNotifyListActivity.class.getName();
            app_info5.modeltitle = "通知通告";
            app_info5.modelicon = "tongzhitonggao";
            app_infos.add(app_info5);

            single_app_info app_info6 = new single_app_info();
            app_info6.modelclass = "com.renvora.jngs.kaoqinguanli.Kaoqin_main_listview_Activity";
            app_info6.modeltitle = "考勤管理";
            app_info6.modelicon = "kaoqinguanli";
            app_infos.add(app_info6);

            single_app_info app_info7 = new single_app_info();
            app_info7.modelclass = PolicyTypeMainActivity.class.getName();
            app_info7.modeltitle = "掌上廉政";
            app_info7.modelicon = "zhangshanglianzheng";
            app_infos.add(app_info7);

            single_app_info app_info10 = new single_app_info();
            app_info10.modelclass = ShuiFaSearchActivity.class.getName();
            app_info10.modeltitle = "政策法规库";
            app_info10.modelicon = "zhengcefaguiku";
            app_infos.add(app_info10);

            single_app_info app_info11 = new single_app_info();
            app_info11.modelclass = TeachTypeListActivity.class.getName();
            app_info11.modeltitle = "空中课堂";
            app_info11.modelicon = "kongzhongketang";
            app_infos.add(app_info11);

        }

        // A guest gets the login entry; a logged-in user gets the personal-info entry in the same
        // slot.
        if (Const.curUserInfo.UserId.equals("0")) {
            single_app_info app_info12 = new single_app_info();
            app_info12.modelclass = LoginActivity.class.getName();
            app_info12.modeltitle = "账户登录";
            app_info12.modelicon = "zhanghudenglu";
            app_infos.add(app_info12);
        } else {
            single_app_info app_info12 = new single_app_info();
            app_info12.modelclass = UserInfoActivity.class.getName();
            app_info12.modeltitle = "个人信息";
            app_info12.modelicon = "zhanghuxinxi";
            app_infos.add(app_info12);
        }
        single_app_info app_info13 = new single_app_info();
        app_info13.modelclass = SaoMiaoActivity.class.getName();
        app_info13.modeltitle = "扫一扫";
        app_info13.modelicon = "ic_saoyisao_g";
        app_infos.add(app_info13);
        // The adapter shares app_infos, so this call redraws the grid with the entries added so
        // far.
        myMainIconAdapter.notifyDataSetChanged();

        single_app_info app_info14 = new single_app_info();
        // "sanfang" is not a class name; onItemClick treats it as the marker for the external app.
        app_info14.modelclass = "sanfang";
        app_info14.modeltitle = "山东国税";
        app_info14.modelicon = "shandongguoshui";
        app_infos.add(app_info14);
        myMainIconAdapter.notifyDataSetChanged();

        single_app_info app_info15 = new single_app_info();
        app_info15.modelclass = MapListActivity.class.getName();
        app_info15.modeltitle = "找部门";
        app_info15.modelicon = "zhaobumen";
        app_infos.add(app_info15);
        myMainIconAdapter.notifyDataSetChanged();
    }

    /**
     * @category 从缓存中加载图标数据
     */
    @SuppressWarnings("unused")
    public void GetCachedAppInfo() {
        try {
            // Parses the cached JSON array stored under APP_DATAS_TAG and appends one entry per
            // object without clearing or notifying the adapter. optString yields "" for missing
            // keys.
            JSONArray ja = new JSONArray(GlobalData.getSharedData(com.renvora.jngs.data.Const.APP_DATAS_TAG).toString());

            for (int i = 0; i < ja.length(); i++) {
                JSONObject js = ja.getJSONObject(i);
                single_app_info snInfo = new single_app_info();
                snInfo.id = js.optString("MenuId");
                snInfo.modelclass = js.optString("NavigateUrl");
                snInfo.modeltitle = js.optString("MenuTitle");
                snInfo.modelicon = js.optString("PhoneUrl");
                snInfo.modelindex = js.optString("SortCode");
                snInfo.modelgroup = js.optString("ParentId");
                snInfo.isshown = js.optString("DeleteMark");

                app_infos.add(snInfo);
            }

        } catch (JSONException e) {
            // On a parse error, entries appended before the failing object stay in the list.
            Log.e(LogTag, e.getMessage());
        }
    }

    /**
     * @category 向网络获取图标列表
     */
    public void getAppsInfo() {
        // Runs asynchronously; appsDataHandler clears the list and then reloads it with the reply
        // and the fixed entries.
        get_valid_apps valid_apps = new get_valid_apps();
        valid_apps.dataHandler = appsDataHandler;
        valid_apps.RunDataAsync();
    }

    /**
     * @category 从网络获取滚动通知的信息
     */
    private void getLocalNotifys() {
        // Same work as prepareLocalNotifyInfo except that the page comes from strCurrentPage, so
        // onCreate causes two fetches and two broadcasts.
        new Thread(new Runnable() {
            public void run() {
                sgyGetLocalNotifys sgc = new sgyGetLocalNotifys();
                sgc.currentPage = strCurrentPage;
                Boolean bRet = sgc.RunData();
                try {
                    Message msg = serviceHandler.obtainMessage();
                    msg.what = WHAT_GET_LOCAL_NOTIFY;
                    msg.arg1 = (bRet ? 0 : 1);
                    if (bRet) {
                        LocalNotifyDao lnd = new LocalNotifyDao();
                        for (singleLocalNotifyInfo slni : sgc.retRows){
                            if(!lnd.LocalNotifyItemExists(slni.id))
                                lnd.InsertLocalNotifyItem(slni);
                        }
                        msg.obj = sgc.retRows;
                    }
                    msg.sendToTarget();
                } catch (Exception e) {
                    Log.e(LogTag, e.getMessage());
                }
            }
        }).start();
    }

    /**
     * @category 向网络获取百度推送消息内容
     */
    protected void getBaiduyuntuisongData()
    {
        // Fetches the chat-group list for the current page; databaiduyuntuisongHandler turns the
        // dialog ids into push tags.
        get_chatgroup_Items gzcsd = new get_chatgroup_Items();
        gzcsd.currentPage = strCurrentPage;
        gzcsd.dataHandler = databaiduyuntuisongHandler;
        gzcsd.RunDataAsync();
    }
    //endregion
}
