/*
 * Runs the app's home screen, which shows a paged banner of rolling pictures, a text line that
 * cycles through unread local notices, and pages of app icons grouped into grids. onCreate wires
 * the views and starts async loaders whose results come back through Handler fields on the main
 * thread. Each Handler refills shared lists such as picInfos, notreadnotify, app_infos and the
 * shared alarmAppList, then rebuilds the matching views. Between onStart and onStop, two scheduled
 * executors post periodic ticks that advance the banner and the notice line. A login broadcast
 * refreshes alarms and apps, and a logout broadcast closes the screen.
 */
package com.renvora.jngs.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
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

import com.baidu.android.pushservice.PushManager;
import com.renvora.barcode.activity.SaoMiaoActivity;
import com.renvora.gongwenqianpi.GongWenQianPiListActivity;
import com.renvora.jngs.adapter.HomePageGridViewAdapter;
import com.renvora.jngs.adapter.RollingPicsAdapter;
import com.renvora.jngs.adapter.appListAdapter;
import com.renvora.jngs.airclassroom.TeachTypeListActivity;
import com.renvora.jngs.banshizhinan.BSZNListActivity;
import com.renvora.jngs.data.BaseDao;
import com.renvora.jngs.dataopt.get_valid_apps;
import com.renvora.jngs.gongshigonggao.GSGGMainActivity;
import com.renvora.jngs.gongzuorizhi.GZRZMainActivity;
import com.renvora.jngs.lianzheng.PolicyTypeMainActivity;
import com.renvora.jngs.minshengxinwen.XinwenListMainActivity;
import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.tongzhi.LocalNotifyListActivity;
import com.renvora.jngs.tongzhi.LocalNotifySend;
import com.renvora.jngs.tongzhi.sgyGetLocalNotifys;
import com.renvora.jngs.tongzhi.singleLocalNotifyInfo;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.jngs.yimiaotixing.YimiaoListMainActivity;
import com.renvora.jngs.zhaobumen_map.MapListActivity;
import com.renvora.jngs.zixunhudong.get_chatgroup_Items;
import com.renvora.jngs.zixunhudong.singlebaiduyuntuisonglistItem;
import com.renvora.plat.activity.BaseHorizontalMutipageActivity;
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
import com.renvora.plat.view.FloatView;
import com.renvora.plat.view.ViewPagerCubeTransformer;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.tongxunluMainActivity;
import com.renvora.workalarm.alarm_info_activity;
import com.renvora.workalarm.get_work_alarms;
import com.renvora.workflow.InnerWorkManageListActivity;
import com.renvora.workflow.QunzhongJianduManageListActivity;
import com.renvora.workflow.WrokFlowQunzhongjianduActivity;
import com.renvora.workreport.WorkReportListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用的主界面，需要的信息
 * 1.滚动图片
 * 2.局内通知
 * 3.应用九宫格
 */
public class JngsHorizontalActivity extends BaseHorizontalMutipageActivity {
    
    /**
     * Floating alert icon, created once in the first onResume; alarmHandler shows it when alarms
     * exist and the screen is in front, and onPause and onDestroy hide it.
     */
    private FloatView alertBoxView;
    /**
     * Request code passed to startActivityForResult for the scan screen and matched again in
     * onActivityResult.
     */
    public static final int iSaomiaoResult = 10;//扫一扫标识
    public static final String BROADCAST_GET_LOCAL_NOTIFY = "BROADCAST_GET_LOCAL_NOTIFY";
    public static final String EXTDTA_SERIALIZABLE = "EXTDTA_SERIALIZABLE";
    public static final int WHAT_GET_LOCAL_NOTIFY = 15;
    private RollingPicsAdapter rollingAdapter;
    private ViewPager viewPager;             //对应的viewPager
    private List<Map<String, Object>> listData;
    private appListAdapter myMainIconAdapter;
    private ArrayList<single_app_info> app_infos;

    /**
     * Index of the banner page to show next; ViewPagerTask advances it on its timer thread and
     * onPageSelected overwrites it when the page changes, so a manual swipe also moves the
     * auto-advance position.
     */
    private int iCurrentRoll = 0;

    /**
     * Banner items from the server; created empty in onCreate so that the first
     * prepareRollingPicsCom call falls back to local images.
     */
    private ArrayList<singleRollingPicItem> picInfos;
    private ArrayList<View> RollingPicViewList;        //滚动的可以滑动的外观列表
    /**
     * Indicator views for the banner, one per page for the first four pages; onPageSelected
     * switches their backgrounds.
     */
    private List<View> dots;                   //滚动的对应的小圆点的列表
    /**
     * Recreated in every onStart and shut down in every onStop, so the banner timer only runs
     * while the screen is visible.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private ScheduledExecutorService localNotifyChangExecutorService;
    private LinearLayout lay_dots;
    private EditText edt_keyword;
    private TextView tv_local_notify;
    /**
     * Unread notices only; topnotifyHandler refills it and LocalNotifyChangehandler reads it, both
     * on the main thread.
     */
    private ArrayList<singleLocalNotifyInfo> notreadnotify = new ArrayList<singleLocalNotifyInfo>();
    /**
     * Position in notreadnotify of the notice on display; it is kept in range by a modulo on every
     * tick, even after the list shrinks.
     */
    private int iCurrentNotify = 0;
    private int iActivityStat = 0;//表示该活动的状态，0=前台

    /**
     * 生命的周期函数
     */
    @Override
    public void onCreate(Bundle myBundle) {
        // The window feature must be requested before setContentView, and every findViewById below
        // depends on the layout already being set.
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.horizontalmain_activity);

        picInfos = new ArrayList<singleRollingPicItem>();
        //初始化数据库
        BaseDao.getDataBase(this);
        tv_local_notify = (TextView) this.findViewById(R.id.tv_local_notify);

        // Marks the home screen as in front; alarmHandler only shows the floating alert while this
        // value is not 0.
        com.renvora.jngs.data.Const.ZHUJIEMIAN = 1;
        // A user ID of "0" means no one is logged in, so the welcome text is set only for a real
        // user with a non-empty name.
        if (!com.renvora.plat.data.Const.strUserID.equals("0")) {
            String strUserName = com.renvora.plat.data.Const.curUserInfo.UserName;
            if (strUserName != null && !strUserName.equals("")) {
                try {
                    tv_local_notify.setText("欢迎您:" + strUserName);
                } catch (Exception ex) {
                }
            }
        }
        // These calls run in order: notices and the receiver first, then the banner using the
        // still-empty picInfos, then the icon pages with an empty app list; the async calls that
        // follow later replace the banner and the app list.
        getLocalNotifys();
        //注册广播接收者
        regRecveivers();
        //准备滚动条的内容
        prepareRollingPicsCom();
        //初始化九宫格
        prepareGuiInfos();
        // 获得应用的列表
        getAppsInfo();

        //获取系统推送过来的图片列表信息
        getRollingPics();
        //获取最新的同讯录信息
        getTongXunLuFromServer();

        //获取所有标签
        PushManager.listTags(getApplicationContext());

    }

    @Override
    protected void onDestroy() {
        // The flag is cleared first so that a late alarm result cannot show the floating view
        // again; the receiver registered in onCreate is unregistered here to match.
        com.renvora.jngs.data.Const.ZHUJIEMIAN = 0;
        alertBoxView.hide();
        unRegRecveivers();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving: only the left button calls finish, while the right
        // button and the close button just dismiss the dialog.
        new MyDialog(this, R.style.MyDialog, "您确定退出当前程序吗？", "确定", "取消", new MyDialog.DialogClickListener() {

            @Override
            public void onRightBtnClick(Dialog arg0) {
                arg0.dismiss();
            }

            @Override
            public void onLeftBtnClick(Dialog arg0) {
                finish();
            }

            @Override
            public void onguanbiBtnClick(Dialog arg0) {
                arg0.dismiss();
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The view is built on the first resume and reused after that; its click opens the alarm
        // list screen with the same animation for both enter and exit.
        if (alertBoxView == null) {
            alertBoxView = new FloatView(JngsHorizontalActivity.this);
            alertBoxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JngsHorizontalActivity.this, alarm_info_activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.jin, R.anim.jin);
                }
            });
        }
        //提示
        com.renvora.jngs.data.Const.ZHUJIEMIAN = 1;
        // Notices and alarm counts are fetched again on every resume, so returning from a
        // sub-screen shows the current state.
        getLocalNotifys();
        getalarmsinfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared before hiding, so alarm results that arrive while the screen is
        // paused leave the alert hidden.
        com.renvora.jngs.data.Const.ZHUJIEMIAN = 0;
        alertBoxView.hide();
    }

    //注册广播接收者       
    private void regRecveivers() {
        //初始化登录状态的广播接收器，并注册
        IntentFilter loginfilter = new IntentFilter();
        // One receiver handles both actions; onReceive tells them apart by the intent action.
        loginfilter.addAction("BROADCAST_LOGIN_SUCCESS");
        loginfilter.addAction("BROADCAST_LOGOUT_SUCCESS");
        registerReceiver(bLoginReceiver, loginfilter);
    }

    //注销广播接收者
    private void unRegRecveivers() {
        // Pairs with regRecveivers in onCreate, so it must run only once, in onDestroy.
        unregisterReceiver(bLoginReceiver);
    }


    /**
     * app_infos must exist before setPagesInfo runs, because it is passed to splitTypes; the first
     * build therefore shows no server apps until appsDataHandler fills the list.
     */
    private void prepareGuiInfos() {
        //初始化空间
        initPages();
        //初始化数据结构
        app_infos = new ArrayList<single_app_info>();
        //初始化vp
        setPagesInfo();
    }

    /**
     * 获取信箱及相关告警信息
     */
    protected void getalarmsinfo() {
        // The result arrives in alarmHandler; arg1 0 carries a JSONObject of per-module counts.
        get_work_alarms gwa = new get_work_alarms();
        gwa.dataHandler = alarmHandler;
        gwa.RunDataAsync();

    }

    /**
     * 检察是否安装了应用的指定的包名称，不检查签名的方式
     *
     * @param packageName
     * @return
     */
    public boolean checkBrowser(String packageName) {
        // A null or empty package name counts as not installed and is never passed to the package
        // manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Only whether the lookup throws NameNotFoundException matters. The flag also matches
            // packages that were uninstalled but whose data was kept.
            getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * 安装assets中附带的应用
     */
    private void installZxingApk() {
        // NEW_TASK lets the installer start as its own task; ACTION_VIEW with the package-archive
        // MIME type set below sends the file to the system installer.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = this.getClass().getResourceAsStream("/assets/shandongguoshui.apk");
            // The APK is copied into private storage and made world readable so the installer can
            // open it by a file URI. If the copy fails, the install intent is not started.
            fos = this.openFileOutput("shandongguoshui.apk", Context.MODE_WORLD_READABLE);
            // Copies the stream in 1024-byte chunks until read returns -1 at the end of the
            // stream.
            int len;
            byte[] buffer = new byte[1024];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            // fos is set to null after a successful close so the finally block does not close it a
            // second time.
            fos = null;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            try { if (is != null) is.close(); } catch (Exception e) { }
            try { if (fos != null) fos.close(); } catch (Exception e) { }
        }
        // Rebuilds the path that openFileOutput wrote to, which is the app files directory plus
        // the same file name, and passes it as a file URI.
        File f = new File(this.getFilesDir().getPath() + "/shandongguoshui.apk");
        intent.setDataAndType(Uri.fromFile(f), type);
        startActivity(intent);

    }

    /**
     * arg1 must be a valid index into notreadnotify; callers pass iCurrentNotify right after it is
     * reduced modulo the list size. Any failure is logged and the text is left as it was.
     */
    protected void setNotifyInfo(int arg1) {
        try {
            final singleLocalNotifyInfo slni = notreadnotify.get(arg1);
            if (slni.navtitle != null) {
                tv_local_notify.setText(slni.navtitle);
            } else {
                tv_local_notify.setText("暂无新通知");
            }
            // A status of 0 is drawn in red and any other status in white.
            if (slni.status == 0) {
                tv_local_notify.setTextColor(Color.RED);
            } else {
                tv_local_notify.setTextColor(Color.WHITE);
            }

            // The listener captures this notice, so a click always opens the notice on display at
            // the last tick, even if the list was refilled since.
            tv_local_notify.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Guards against clicks after a refresh that left no unread notices.
                    if (notreadnotify.size() == 0) {
                        Tools.ShowToast(JngsHorizontalActivity.this, "暂时未有新的通知！");
                        return;
                    }
                    // The line stays unclickable after a click until the next
                    // LocalNotifyChangehandler tick sets it clickable again, which blocks double
                    // opens.
                    tv_local_notify.setClickable(false);
                    //将这条设为已读
                    String url = com.renvora.jngs.data.Const.BASE_URL + "/interface/readlocalnotify.aspx?id="
                            + slni.id
                            + "&uid="
                            + com.renvora.plat.data.Const.strUserID;
                    // The read URL carries the notice id and the user id and is opened in the
                    // in-app web screen, titled with the notice title.
                    Intent subIntent = new Intent(JngsHorizontalActivity.this, Web_public_Activity.class);
                    subIntent.putExtra("URL", url);
                    subIntent.putExtra("TITLE", slni.navtitle);
                    startActivity(subIntent);
                }
            });
        } catch (Exception ex) {
            Log.e("", ex.getMessage());
        }
    }

    @Override
    protected void onStart() {
        iActivityStat = 0;
        Log.d("JngsMainActivity", "onStart()");
        // Banner tick: first after 5 seconds, then every 10 seconds.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 5, 10, TimeUnit.SECONDS);

        localNotifyChangExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Notice tick: first after 5 seconds, then every 5 seconds; both tasks only post to
        // handlers, so all view changes happen on the main thread.
        localNotifyChangExecutorService.scheduleAtFixedRate(new LocalNotifyChangeTask(), 5, 5, TimeUnit.SECONDS);

        super.onStart();
    }

    @Override
    protected void onStop() {

        // shutdown lets a task already running finish but schedules no more ticks; onStart makes
        // new executors, since a shut-down executor cannot be restarted.
        scheduledExecutorService.shutdown();
        localNotifyChangExecutorService.shutdown();
        super.onStop();
    }

    /**
     * 广播接收者，监听应用相关的动态广播，如
     * BROADCAST_LOGOUT_SUCCESS  注销成功后，退出该应用
     * BROADCAST_LOGIN_SUCCESS   登陆成功后，进行重新获取首页配置信息
     */
    private BroadcastReceiver bLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the user ID held in the plat Const; "0" means logged out, so the welcome text
            // is cleared and no push service is started.
            if (!Const.curUserInfo.UserId.equals("0")) {
                String strUserName = Const.curUserInfo.UserName;
                if (strUserName != null && !strUserName.equals("")) {
                    if (tv_local_notify != null)
                        tv_local_notify.setText("欢迎您:" + strUserName);
                }

                //开始方位推送服务
                int Service = com.renvora.jngs.data.Const.PUSH_TYPE;
                // PUSH_TYPE picks the channel: 2 uses GeTuiUtil, 0 starts YxSocketService, and 1
                // starts the push through Tools; any other value starts nothing.
                switch (Service) {
                    //启动个推的长链接服务
                    case 2:
                        //开启个推的服务
                        GeTuiUtil.startGetuiPush(context);
                        break;
                    //开启长链接的服务
                    case 0:
                        //开启socket接收服务
                        Intent intentSocket = new Intent(JngsHorizontalActivity.this, YxSocketService.class);
                        startService(intentSocket);
                        break;
                    //开启百度推送服务
                    case 1:
                        //启动百度推送
                        Tools.startBaiduPush(context);
                        break;
                }
            } else {
                if (tv_local_notify != null)
                    tv_local_notify.setText("");
            }
            //先判断发过来的action
            String stract = intent.getAction();
            // A logout closes this screen. Any other action, which here is only login, reloads
            // alarm counts and the app list for the new user.
            if ("BROADCAST_LOGOUT_SUCCESS".equals(stract)) {
                finish();
            } else {
                //获取相关人员信箱信息
                getalarmsinfo();
                getAppsInfo();
            }
        }

    };


    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // Wraps the index around the page count; for example, with 3 pages and index 2 the
            // next value is 0. It then posts to RollingChangehandler, which moves the pager on the
            // main thread.
            iCurrentRoll = (iCurrentRoll + 1) % RollingPicViewList.size();
            RollingChangehandler.obtainMessage().sendToTarget();
        }
    }

    private class LocalNotifyChangeTask implements Runnable {
        @Override
        public void run() {
            // Only posts a tick. The list is read on the main thread, where it is also refilled.
            LocalNotifyChangehandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Takes the chat group list from getBaiduyuntuisongData, adds each group's dialogId to the
     * shared listened-channel list, then sets that list as push tags.
     */
    private Handler databaiduyuntuisongHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {

                ArrayList<singlebaiduyuntuisonglistItem> tmpArrayList = (ArrayList<singlebaiduyuntuisonglistItem>) msg.obj;
                for (int i = 0; i < tmpArrayList.size(); i++) {
                    String dialogID = tmpArrayList.get(i).dialogId;
                    // Skips IDs already in the list, so repeated loads do not add duplicate tags.
                    if (!Const.BD_Listend_channels.contains(dialogID))
                        Const.BD_Listend_channels.add(dialogID);
                }
                //设置listen的标签
                Tools.setBaiduTags(JngsApplication.getInstance(), Const.BD_Listend_channels);

            } catch (Exception e) {
                // Any failure, including msg.obj not being the expected list, only shows a toast;
                // the tags are then not set.
                Toast.makeText(JngsHorizontalActivity.this, "获取推送列表出错！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler topnotifyHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // arg1 0 is success with an ArrayList in msg.obj; arg1 1 is failure and only logs, so
            // the previous unread list is kept.
            switch (msg.arg1) {
                case 0:
                    // The list is cleared before filling, so it always matches the latest server
                    // page; iCurrentNotify is not reset, because the next tick reduces it modulo
                    // the new size.
                    notreadnotify.clear();
                    ArrayList<singleLocalNotifyInfo> notifyInfos = (ArrayList<singleLocalNotifyInfo>) msg.obj;
                    for (singleLocalNotifyInfo slni : notifyInfos) {
                        // hasread is converted to an Integer, and only notices with value 0 are
                        // kept as unread.
                        if (Integer.valueOf(slni.hasread) == 0) {
                            notreadnotify.add(slni);
                        }
                    }
                    Log.d(LogTag, "获取局内通知数据项成功");
                    break;
                case 1:
                    Log.d(LogTag, "获取局内通知数据项失败");
                    break;
            }
        }
    };

    /**
     * On arg1 0, rebuilds the shared alarm list from the counts in the JSON. Any other arg1 leaves
     * the list and the floating view as they are, and exceptions are swallowed.
     */
    private Handler alarmHandler = new Handler() {
        public void handleMessage(Message msg) {
            int arg1 = msg.arg1;
            try {
                if (arg1 == 0) {
                    // Cleared first so that modules whose count fell to 0 disappear from the alarm
                    // list.
                    com.renvora.jngs.data.Const.alarmAppList.clear();


                    JSONObject jsObject = (JSONObject) msg.obj;
                    // optInt gives 0 for a missing key, so a module absent from the JSON adds no
                    // entry.
                    int iLocalNotifies = jsObject.optInt("localnotifys");
                    if (iLocalNotifies > 0) {
                        single_app_info app_info5 = new single_app_info();
                        app_info5.modelclass = LocalNotifyListActivity.class.getName();
                        app_info5.modeltitle = "通知通告";
                        app_info5.modelicon = "tongzhitonggao_tixing";
                        // modelgroup carries the pending count as text here; for example, a
                        // "localnotifys" value of 3 gives an entry with modelgroup "3".
                        app_info5.modelgroup = iLocalNotifies + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info5);
                    }
                    int iwfqzjd = jsObject.optInt("wfqzjd");
                    if (iwfqzjd > 0) {
                        single_app_info app_info23 = new single_app_info();
                        app_info23.modelclass = QunzhongJianduManageListActivity.class.getName();
                        app_info23.modeltitle = "问题管理";
                        app_info23.modelicon = "jianduguanli_tixing";
                        app_info23.modelgroup = iwfqzjd + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info23);
                    }
                    int igwqb = jsObject.optInt("gwqb");
                    if (igwqb > 0) {
                        single_app_info app_info24 = new single_app_info();
                        app_info24.modelclass = GongWenQianPiListActivity.class.getName();
                        app_info24.modeltitle = "公文签批";
                        app_info24.modelicon = "gongwenqianbao_tixing";
                        app_info24.modelgroup = igwqb + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info24);
                    }
                    int iwfgzrw = jsObject.optInt("wfgzrw");
                    if (iwfgzrw > 0) {
                        single_app_info app_info24 = new single_app_info();
                        app_info24.modelclass = InnerWorkManageListActivity.class.getName();
                        app_info24.modeltitle = "工作任务";
                        app_info24.modelicon = "gongzuoguanli_tixing";
                        app_info24.modelgroup = iwfgzrw + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info24);
                    }
                    int iwfreportrw = jsObject.optInt("wfreportrw");
                    if (iwfreportrw > 0) {
                        single_app_info app_info25 = new single_app_info();
                        app_info25.modelclass = WorkReportListActivity.class.getName();
                        app_info25.modeltitle = "工作表单";
                        app_info25.modelicon = "gongzuobiaodan_tixing";
                        app_info25.modelgroup = iwfreportrw + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info25);
                    }
                    int askleaverw = jsObject.optInt("askleaverw");
                    if (askleaverw > 0) {
                        single_app_info app_info26 = new single_app_info();
                        app_info26.modelclass = QingjiaMainListActivity.class.getName();
                        app_info26.modeltitle = "请假审核";
                        app_info26.modelicon = "qingjiashenhe_tixing";
                        app_info26.modelgroup = askleaverw + "";
                        com.renvora.jngs.data.Const.alarmAppList.add(app_info26);
                    }
                    // The floating view appears only when at least one module has a positive count
                    // and the home screen flag is set; with no alarms it is hidden even in the
                    // background.
                    if (com.renvora.jngs.data.Const.alarmAppList.size() > 0) {
                        if (com.renvora.jngs.data.Const.ZHUJIEMIAN != 0) {
                            alertBoxView.show();
                            alertBoxView.setImageResource(R.drawable.tixing_hong);
                        }

                    } else {
                        alertBoxView.hide();
                    }

                }
            } catch (Exception ex) {
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler RollingChangehandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Runs on the main thread because the Handler was built there; ViewPagerTask computes
            // the index on its timer thread.
            viewPager.setCurrentItem(iCurrentRoll);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler LocalNotifyChangehandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (notreadnotify != null
                    && notreadnotify.size() > 0) {
                // Cycles through the unread notices, e.g. with 2 unread the index goes 1, 0, 1, 0.
                // It starts at 1, so the first notice shown after the first tick is the second one
                // in the list.
                iCurrentNotify = (iCurrentNotify + 1) % notreadnotify.size();
                // Re-enables the click that setNotifyInfo turns off after opening a notice.
                tv_local_notify.setClickable(true);
                setNotifyInfo(iCurrentNotify);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler RollingListGethandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            //这里得到的是滚动条的信息
            if (msg.arg1 == 0) {
                // Only a success result replaces the items and rebuilds the banner; on failure the
                // banner built earlier, local or remote, stays.
                picInfos.clear();
                ArrayList<singleRollingPicItem> tmpaArrayList = (ArrayList<singleRollingPicItem>) msg.obj;
                picInfos.addAll(tmpaArrayList);
                prepareRollingPicsCom();
            }
            //根据picInfos生成相关界面
        }
    };
    private Handler appsDataHandler = new Handler(){
        public void handleMessage(Message msg) {
            // The list is cleared whatever the result, so on failure it stays empty and LoadIcons
            // falls back to the built-in set.
            app_infos.clear();
            if (msg.arg1 == 0) {
                ArrayList<single_app_info> tmpApp_infos = (ArrayList<single_app_info>) msg.obj;
                app_infos.addAll(tmpApp_infos);
            }
            // LoadIcons must run before setPagesInfo, since it adds the login or user-info entry
            // and the scan entry that the pages show.
            LoadIcons();
            setPagesInfo();
        }
    };

    /**
     * Rebuilds the whole banner from picInfos on every call: new dot list, new page list, a new
     * page listener whose remembered position starts at 0, and a new adapter. With no items it
     * uses local images.
     */
    private void prepareRollingPicsCom() {
        // 获取ViewPager和布局

        lay_dots = (LinearLayout) this.findViewById(R.id.lay_dots);
        //创建相关的工具对象
        LayoutInflater rollinflater = getLayoutInflater();
        // The first indicator is found through a different R class than the other three; all four
        // must exist in the layout, or onPageSelected fails on the missing one.
        dots = new ArrayList<View>();

        //准备小图标
        dots.add(findViewById(com.renvora.yxplatform.R.id.v_dot0));
        dots.add(findViewById(R.id.v_dot1));
        dots.add(findViewById(R.id.v_dot2));
        dots.add(findViewById(R.id.v_dot3));

        //创建一个列表，设置后面滑动的界面
        RollingPicViewList = new ArrayList<View>();
        viewPager = (ViewPager) findViewById(R.id.vp);
        // Setting a new listener here replaces the one from the previous build, so dot tracking
        // starts again from page 0.
        viewPager.setOnPageChangeListener(new RollingPicListener());

        // 1-based counter for choosing the placeholder drawable tupian1, tupian2 and so on; after
        // the loop it is one more than the number of items.
        int i = 1;

        //下载下载的图片
        if (picInfos.size() > 0) {
            for (final singleRollingPicItem srp : picInfos) {
                RelativeLayout tmpView = (RelativeLayout) rollinflater.inflate(R.layout.rollingpicitem, null);
                TextView tv_rollingtitle = (TextView) tmpView.findViewById(R.id.tv_rollingtitle);

                tv_rollingtitle.setText(srp.navtitle);
                final ImageView img_rollingpic = (ImageView) tmpView.findViewById(R.id.img_rollingpic);
                // Looks up the placeholder by name at runtime; getIdentifier returns 0 when no
                // drawable with that name exists.
                int indentify = getResources().getIdentifier(getPackageName() + ":drawable/tupian" + String.valueOf(i), null, null);
                img_rollingpic.setImageResource(indentify);

                final String rollID = srp.id;

                //创建一个图片下载任务将图片填充到界面上去
                DownLoadRollingPicTask task = new DownLoadRollingPicTask(JngsHorizontalActivity.this, srp.picpath, img_rollingpic);
                tmpView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(JngsHorizontalActivity.this, Web_public_Activity.class);
                        String strUrl = com.renvora.jngs.data.Const.ROLLING_PIC_READ_URL
                                + "?id=" + rollID;
                        intent.putExtra("URL", strUrl);
                        intent.putExtra("TITLE", "详情");
                        startActivity(intent);
                    }
                });

                task.execute();
                RollingPicViewList.add(tmpView);
                i++;
            }
            //将个数补齐
            placeNullPic(i);
            // The adapter gets the finished list, downloaded pages first and placeholders after.
            rollingAdapter = new RollingPicsAdapter();
            rollingAdapter.setListViews(RollingPicViewList);
            viewPager.setAdapter(rollingAdapter);
        } else {
            //使用本地轮询图片
            prepareLocalImageView();
        }
    }

    /**
     * Pads the banner up to two pages. i is one more than the number of items; for example, 1 item
     * gives i = 2, so one page with tupian2 is added; with 2 or more items the loop adds nothing.
     */
    private void placeNullPic(int i) {
        for (int j = i; j <= 2; j++) {
            RelativeLayout tmpView = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
            final ImageView img_rollingpic = (ImageView) tmpView.findViewById(R.id.img_rollingpic);
            int indentify = getResources().getIdentifier(getPackageName() + ":drawable/tupian" + String.valueOf(j), null, null);
            img_rollingpic.setImageResource(indentify);
            RollingPicViewList.add(tmpView);
        }
    }

    /**
     * Used when picInfos is empty. Only the first two inflated views are added to the list, so the
     * local banner has two pages, tupian1 and tupian2.
     */
    private void prepareLocalImageView() {
        RollingPicViewList = new ArrayList<View>();
        RelativeLayout tmpView1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        final ImageView img_rollingpic1 = (ImageView) tmpView1.findViewById(R.id.img_rollingpic);
        img_rollingpic1.setImageResource(R.drawable.tupian1);
        RollingPicViewList.add(tmpView1);

        RelativeLayout tmpView2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        final ImageView img_rollingpic2 = (ImageView) tmpView2.findViewById(R.id.img_rollingpic);
        img_rollingpic2.setImageResource(R.drawable.tupian2);
        RollingPicViewList.add(tmpView2);

        RelativeLayout tmpView3 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        final ImageView img_rollingpic3 = (ImageView) tmpView3.findViewById(R.id.img_rollingpic);
        img_rollingpic3.setImageResource(R.drawable.tupian1);

        RelativeLayout tmpView4 = (RelativeLayout) getLayoutInflater().inflate(R.layout.rollingpicitem, null);
        final ImageView img_rollingpic4 = (ImageView) tmpView4.findViewById(R.id.img_rollingpic);
        img_rollingpic4.setImageResource(R.drawable.tupian2);

        rollingAdapter = new RollingPicsAdapter();
        rollingAdapter.setListViews(RollingPicViewList);
        viewPager.setAdapter(rollingAdapter);
    }

    private void getRollingPics() {
        sgyGetRollingPics fgrl = new sgyGetRollingPics();
        // The result goes to RollingListGethandler, which replaces picInfos and rebuilds the
        // banner on success.
        fgrl.dataHandler = RollingListGethandler;
        fgrl.RunDataAsync();
    }

    private class RollingPicListener implements ViewPager.OnPageChangeListener {
        /**
         * Page whose dot is currently focused; it is reset only by creating a new listener.
         */
        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int index, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            // Exceptions are swallowed so that a page with no dot, past the fourth, still updates
            // iCurrentRoll and the page change is not interrupted.
            try {
                //表示索引
                iCurrentRoll = index;
                //设置底部的底图
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                // The old dot is cleared before the new one is focused; if index has no dot, get
                // throws here and oldPosition keeps its previous value.
                dots.get(index).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = index;
            } catch (Exception ex) {
            }

        }
    }


    /**
     * Fills app_infos with a built-in icon set only when the server returned nothing, tagging each
     * entry with modelgroup "0", "1" or "2" for its page. It always appends a login or user-info
     * entry and a scan entry to page "2", whatever the source.
     */
    public void LoadIcons() {
        if (app_infos.size() < 1) {
            single_app_info app_info0 = new single_app_info();
            app_info0.modelclass = LocalNotifySend.class.getName();
            app_info0.modeltitle = "下发通知";
            app_info0.modelicon = "xiafatongzhi_wu";
            app_info0.modelgroup = "0";
            app_infos.add(app_info0);

            // 通讯录
            single_app_info app_info1 = new single_app_info();
            app_info1.modelclass = tongxunluMainActivity.class.getName();
            app_info1.modeltitle = "通讯录";
            app_info1.modelicon = "tongxunluguanli";
            app_info1.modelgroup = "0";
            app_infos.add(app_info1);

            single_app_info app_info3 = new single_app_info();
            app_info3.modelclass = UserInfoActivity.class.getName();
            app_info3.modeltitle = "收入快报";
            app_info3.modelicon = "shourukuaibao";
            app_info3.modelgroup = "0";

            single_app_info app_info5 = new single_app_info();
            app_info5.modelclass = LocalNotifyListActivity.class.getName();
            app_info5.modeltitle = "通知通告";
            app_info5.modelicon = "tongzhitonggao";
            app_info5.modelgroup = "0";
            app_infos.add(app_info5);

            //考勤处理
            single_app_info app_info6 = new single_app_info();
            app_info6.modelclass = "com.renvora.jngs.kaoqinguanli.Kaoqin_main_listview_Activity";
            app_info6.modeltitle = "考勤管理";
            app_info6.modelicon = "kaoqinguanli";
            app_info6.modelgroup = "0";
            app_infos.add(app_info6);

            single_app_info app_info7 = new single_app_info();
            app_info7.modelclass = PolicyTypeMainActivity.class.getName();
            app_info7.modeltitle = "掌上廉政";
            app_info7.modelicon = "zhangshanglianzheng";
            app_info7.modelgroup = "0";
            app_infos.add(app_info7);

            single_app_info app_info10 = new single_app_info();
            app_info10.modelclass = FaGuiFirstReadListActivity.class.getName();
            app_info10.modeltitle = "政策法规库";
            app_info10.modelicon = "zhengcefaguiku";
            app_info10.modelgroup = "0";
            app_infos.add(app_info10);

            single_app_info app_info11 = new single_app_info();
            app_info11.modelclass = TeachTypeListActivity.class.getName();
            app_info11.modeltitle = "空中课堂";
            app_info11.modelicon = "kongzhongketang";
            app_info11.modelgroup = "1";
            app_infos.add(app_info11);

            single_app_info app_info12 = new single_app_info();
            app_info12.modelclass = WrokFlowQunzhongjianduActivity.class.getName();
            app_info12.modeltitle = "群众监督";
            app_info12.modelicon = "tousujubao";
            app_info12.modelgroup = "1";
            app_infos.add(app_info12);

            single_app_info app_info15 = new single_app_info();
            app_info15.modelclass = MapListActivity.class.getName();
            app_info15.modeltitle = "找部门";
            app_info15.modelicon = "zhaobumen";
            app_info15.modelgroup = "1";
            app_infos.add(app_info15);

            single_app_info app_info16 = new single_app_info();
            app_info16.modelclass = XinwenListMainActivity.class.getName();
            app_info16.modeltitle = "民生新闻";
            app_info16.modelicon = "minshengxinwen";
            app_info16.modelgroup = "1";
            app_infos.add(app_info16);

            single_app_info app_info17 = new single_app_info();
            app_info17.modelclass = BSZNListActivity.class.getName();
            app_info17.modeltitle = "办事指南";
            app_info17.modelicon = "banshizhinan";
            app_info17.modelgroup = "1";
            app_infos.add(app_info17);

            single_app_info app_info18 = new single_app_info();
            app_info18.modelclass = XinwenListMainActivity.class.getName();
            app_info18.modeltitle = "便民查询";
            app_info18.modelicon = "bianminchaxun";
            app_info18.modelgroup = "1";
            app_infos.add(app_info18);

            single_app_info app_info19 = new single_app_info();
            app_info19.modelclass = Yijianzhengjiactivity.class.getName();
            app_info19.modeltitle = "意见征集";
            app_info19.modelicon = "yijianzhengji";
            app_info19.modelgroup = "2";
            app_infos.add(app_info19);

            single_app_info app_info20 = new single_app_info();
            app_info20.modelclass = GZRZMainActivity.class.getName();
            app_info20.modeltitle = "工作日志";
            app_info20.modelicon = "gongzuorizhi";
            app_info20.modelgroup = "2";
            app_infos.add(app_info20);

            single_app_info app_info21 = new single_app_info();
            app_info21.modelclass = TeachTypeListActivity.class.getName();
            app_info21.modeltitle = "资源共享";
            app_info21.modelicon = "ziyuangongxiang";
            app_info21.modelgroup = "2";
            app_infos.add(app_info21);

            single_app_info app_info22 = new single_app_info();
            app_info22.modelclass = GSGGMainActivity.class.getName();
            app_info22.modeltitle = "公示公告";
            app_info22.modelicon = "gongshigonggao";
            app_info22.modelgroup = "2";
            app_infos.add(app_info22);

            single_app_info app_info23 = new single_app_info();
            app_info23.modelclass = QunzhongJianduManageListActivity.class.getName();
            app_info23.modeltitle = "网格任务";
            app_info23.modelicon = "jianduguanli";
            app_info23.modelgroup = "2";
            app_infos.add(app_info23);

            single_app_info app_info24 = new single_app_info();
            app_info24.modelclass = InnerWorkManageListActivity.class.getName();
            app_info24.modeltitle = "工作任务";
            app_info24.modelicon = "gongzuoguanli";
            app_info24.modelgroup = "2";
            app_infos.add(app_info24);

            single_app_info app_info25 = new single_app_info();
            app_info25.modelclass = YimiaoListMainActivity.class.getName();
            app_info25.modeltitle = "疫苗提醒";
            app_info25.modelicon = "yimiaotixing";
            app_info25.modelgroup = "2";
            app_infos.add(app_info25);

        }
        // A user ID of "0" means logged out, so a login entry is added; otherwise a user-info
        // entry is added. Both are appended after any server apps.
        if (com.renvora.plat.data.Const.curUserInfo.UserId.equals("0")) {
            single_app_info app_info12 = new single_app_info();
            app_info12.modelclass = LoginActivity.class.getName();
            app_info12.modeltitle = "账户登录";
            app_info12.modelicon = "zhanghudenglu";
            app_info12.modelgroup = "2";
            app_infos.add(app_info12);
        } else {
            single_app_info app_info12 = new single_app_info();
            app_info12.modelclass = UserInfoActivity.class.getName();
            app_info12.modeltitle = "个人信息";
            app_info12.modelicon = "zhanghuxinxi";
            app_info12.modelgroup = "2";
            app_infos.add(app_info12);
        }
        // Scan always comes last; startAppByAppInfo opens it for a result so that onActivityResult
        // gets the scanned text.
        single_app_info app_info13 = new single_app_info();
        app_info13.modelclass = SaoMiaoActivity.class.getName();
        app_info13.modeltitle = "扫一扫";
        app_info13.modelicon = "ic_saoyisao_g_wu";
        app_info13.modelgroup = "2";
        app_infos.add(app_info13);
    }

    /**
     * Parses the cached menu JSON array stored under APP_DATAS_TAG and maps each object's fields
     * onto a single_app_info. Entries are appended without clearing app_infos first.
     */
    public void GetCachedAppInfo() {
        try {
            JSONArray ja = new JSONArray(GlobalData.getSharedData(com.renvora.jngs.data.Const.APP_DATAS_TAG).toString());
            for (int i = 0; i < ja.length(); i++) {
                JSONObject js = ja.getJSONObject(i);
                single_app_info snInfo = new single_app_info();
                snInfo.id = js.optString("MenuId");
                snInfo.modelclass = js.optString("NavigateUrl");
                snInfo.modeltitle = js.optString("MenuTitle");
                snInfo.modelicon = js.optString("PhoneUrl");
                snInfo.modelindex = js.optString("SortCode");
                snInfo.modelgroup = js.optString("mgroupID");
                snInfo.isshown = js.optString("DeleteMark");
                app_infos.add(snInfo);
            }
        } catch (JSONException e) {
            // A parse error stops the loop; entries already appended stay in app_infos.
            Log.e(LogTag, e.getMessage());
        }
    }

    /**
     * 获取应用列表接口
     */
    public void getAppsInfo(){
        // The result goes to appsDataHandler, which replaces app_infos and rebuilds the icon
        // pages.
        get_valid_apps valid_apps = new get_valid_apps();
        valid_apps.dataHandler = appsDataHandler;
        valid_apps.RunDataAsync();
    }

    private void getLocalNotifys() {
        sgyGetLocalNotifys sgc = new sgyGetLocalNotifys();
        // Only the first page of notices is requested, so the unread cycle covers only notices on
        // that page.
        sgc.currentPage = "1";
        sgc.dataHandler = topnotifyHandler;
        sgc.RunDataAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens may return no intent; returning early avoids reading extras from null.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The scan screen returns its text in the "data" extra.
            case iSaomiaoResult:
                String strData = data.getStringExtra("data");
                PostAddChatGoodFriend(strData);
                break;

            default:
                break;
        }
    }

    public void PostAddChatGoodFriend(String strPhone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    public void getTongXunLuFromServer() {
        // Asks NetWorkDataService to refresh contacts; the service runs on its own and this screen
        // does not wait for a result.
        Intent intent = new Intent(this, NetWorkDataService.class);
        intent.setAction("ACTION_FRESH_CONTACTS");
        intent.putExtra("EXTDTA_COMPANY_INFO", "0");
        startService(intent);
    }

    private Handler addChatGoodFriendsHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int what = msg.what;
        }
    };


    /**
     * 获取百度推送的的相关事项
     */
    protected void getBaiduyuntuisongData() {
        // The list goes to databaiduyuntuisongHandler, which turns the dialog IDs into push tags.
        get_chatgroup_Items gzcsd = new get_chatgroup_Items();
        gzcsd.currentPage = "1";
        gzcsd.dataHandler = databaiduyuntuisongHandler;
        gzcsd.RunDataAsync();
    }

    /**
     * Launches the screen or app behind an icon, based on modelclass: "sanfang" and one external
     * package name are handled as special cases, and any other value is loaded as an activity
     * class by name.
     */
    protected void startAppByAppInfo(single_app_info saiApp_info) {
        // For "sanfang", the external app is launched if installed; otherwise the APK bundled in
        // assets is copied out and handed to the installer.
        if (saiApp_info.modelclass.equals("sanfang")) {
            String page = "com.taxapp" + "tax";
            // The string concatenation gives "com.taxapptax", the same package used in
            // setClassName below.
            if (!checkBrowser(page)) {
                installZxingApk();
            } else {
                Intent in = new Intent();
                in.setClassName("com.taxapptax", "com.taxapp.Splash");
                startActivity(in);
            }
            return;
        } else {
            try {
                if (saiApp_info.modelclass.equals("yuxin.huanxin.jinandaqiye_quan.HuanXinMainActivity")) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        Intent myintent = new Intent();
                        // getLaunchIntentForPackage returns null when the package is missing; the
                        // putExtra call then throws, and the catch shows the install toast.
                        myintent = packageManager
                                .getLaunchIntentForPackage("yuxin.huanxin.jinandaqiye_quan");
                        // Passes the user's account with the prefix "86" as the "userphone" extra.
                        myintent.putExtra("userphone", "86" + com.renvora.jngs.data.Const.curUserInfo.UserAccount);
                        startActivity(myintent);
                    } catch (Exception ex) {
                        Toast.makeText(JngsHorizontalActivity.this,
                                "没有找到应用yuxin.huanxin.qunliaodemo，请首先安装！", Toast.LENGTH_LONG).show();
                    }
                } else {

                    // modelclass must be a fully qualified activity class inside this app; an
                    // unknown name raises ClassNotFoundException and shows the "not available"
                    // toast.
                    @SuppressWarnings("rawtypes")
                    Class obj = Class.forName(saiApp_info.modelclass);

                    @SuppressWarnings("unchecked")
                    final Intent intent = new Intent(JngsHorizontalActivity.this, obj);
                    if (saiApp_info.modelclass.equals(tongxunluMainActivity.class.getName())) {
                        intent.putExtra("biaoji", "tongxunlu");
                    }
                    // Only the scan screen is started for a result, using iSaomiaoResult; every
                    // other screen gets its icon title in the "cntitle" extra.
                    if (saiApp_info.modelclass.equals(SaoMiaoActivity.class.getName())) {
                        startActivityForResult(intent, iSaomiaoResult);
                    } else {
                        intent.putExtra("cntitle", saiApp_info.modeltitle);
                        startActivity(intent);
                    }
                }
            } catch (ClassNotFoundException e) {
                // Only ClassNotFoundException is caught here; other launch errors are not handled
                // by this method.
                e.printStackTrace();
                Toast.makeText(JngsHorizontalActivity.this, "该功能暂不可用", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Rebuilds every icon page from app_infos: it clears the old pages and dots, regroups the apps
     * with splitTypes, then adds one four-column GridView and one dot for each group found.
     */
    private void setPagesInfo() {
        viewList.clear();
        lay_dots_vp.removeAllViews();
        btm_dots.clear();
        splitTypes(app_infos);
        view_pager.setPageTransformer(true,
                new ViewPagerCubeTransformer());
        // Pages are looked up by the keys "0", "1" and so on, up to the number of groups minus
        // one. A key that has no group is skipped, and the dot index still uses i.
        int iPageCount = appGroupByTypes.keySet().size();
        for (int i = 0; i < iPageCount; i++) {
            ArrayList<single_app_info> val = appGroupByTypes.get(String.valueOf(i));
            if (val == null) {
                continue;
            } else {
                GridView appPage = new GridView(this);
                appPage.setGravity(Gravity.CENTER_HORIZONTAL);
                appPage.setColumnWidth(60);
                appPage.setHorizontalSpacing(10);
                appPage.setVerticalSpacing(15);
                appPage.setAdapter(new HomePageGridViewAdapter(this, val));
                appPage.setNumColumns(4);
                appPage.setSelector(new ColorDrawable(Color.TRANSPARENT));
                appPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked cell's tag is read as its single_app_info, and that is what
                        // gets launched; the position argument is not used.
                        single_app_info sai = (single_app_info) view.getTag();
                        startAppByAppInfo(sai);
                    }
                });
                viewList.add(appPage);
                addDot(i);
            }
        }
        // The adapter gets the new page list only after all pages are built.
        pagesAdapter.setListViews(viewList);
    }

}
