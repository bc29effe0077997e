/*
 * A long-running Android service that keeps an ongoing status-bar notification and automates
 * attendance sign-in. A repeating alarm and login/logout broadcasts control a periodic fetch of
 * sign types and sign records. The fetch result is copied into the shared lists
 * `Const.signtypeinfos` and `Const.signedinfos`, and those lists drive both the scheduling of
 * auto-sign alarms and the reminder notifications. An auto-sign runs in this order:
 * `prepareSignedInfo` builds the record in `ssInfo`, `getCurrentLoc` asks `Weizhiservice` for a
 * position, `getcomlocReceiver` adds the coordinates and calls `postSignedInfo`, and
 * `signedHandler` shows a success notification and fetches again.
 */
package com.renvora.jngs.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.activity.JngsMainActivity;
import com.renvora.jngs.activity.splashactivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.single_notify_todisplay;
import com.renvora.jngs.gongzuorizhi.RizhitixingDialog;
import com.renvora.jngs.gongzuorizhi.singleRilitixingdata;
import com.renvora.jngs.kaoqinguanli.Kaoqin_main_listview_Activity;
import com.renvora.jngs.kaoqinguanli.getSignTypeInfos;
import com.renvora.jngs.kaoqinguanli.singleSignTypeInfo;
import com.renvora.jngs.util.Common;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.dataopt.SocketDataInfo;
import com.renvora.plat.dataopt.sgyPostSignInfo;
import com.renvora.plat.service.Weizhiservice;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.util.Tools;
import com.renvora.yxplatform.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Nothing binds to it, since `onBind` returns null. Callers drive it with `startService` intents,
 * whose action picks a branch in `onStartCommand`, and with broadcasts caught by the receivers
 * registered in `onCreate`.
 */
public class notifyService extends Service {

    private static final String ACTIVITY_TAG = "Log";

    /**
     * `onStartCommand` handles this action and `ACTION_GET_SYS_CONFIG` the same way, by calling
     * `getSignedTypes` to fetch sign types and records again.
     */
    public static final String ACTION_GET_USER_SIGNINFO = "ACTION_GET_USER_SIGNINFO";
    public static final String ACTION_GET_SYS_CONFIG = "ACTION_GET_SYS_CONFIG";
    /**
     * Rebuilds reminders from the lists already held in `Const`, with no new fetch.
     */
    public static final String ACTION_CREATE_USER_SIGNNOTIFY = "ACTION_CREATE_USER_SIGNNOTIFY";

    public static String BROADCAST_START_KEEPEDIN_NOTIFY = "BROADCAST_START_KEEPEDIN_NOTIFY";

    /**
     * Caught by `startsignReceiver`, which passes the "signedtype" extra back into this service as
     * an `ACTION_START_POST_SIGN` start.
     */
    public static String BROADCAST_START_POST_SIGN = "BROADCAST_START_POST_SIGN";
    public static String ACTION_START_POST_SIGN = "ACTION_START_POST_SIGN";
    public static String ACTION_START_NOTIFY = "ACTION_START_NOTIFY";
    public static String ACTION_RIZHITIXING = "ACTION_RIZHITIXING";
    /**
     * Action of the repeating alarm set by `setGetSysConfigAlarmManager`; `getSystemConfigTimer`
     * handles it.
     */
    public static final String BROADCAST_GET_SYS_CONFIG_SET_TIMER = "BROADCAST_GET_SYS_CONFIG_SET_TIMER";
    /**
     * Handled by `recSetAlarmTimer`, which only reschedules auto-sign alarms from the current
     * lists and does not fetch.
     */
    public static final String BROADCAST_GET_SYS_CONFIG = "BROADCAST_GET_SYS_CONFIG";
    // 展示通知的key
    public static final String EXTRA_NOTIFY_DATA = "com.renvora.jngs.EXTRA_NOTIFY_DATA";

    /**
     * Each method here that posts a notification sets this to true; nothing in this class sets it
     * back to false.
     */
    public static boolean bNotifyFlag = false; // 是否显示在通知栏里面

    private RefreshReceiver refreshRev = null;

    private SocketDataReceiver tcapReceiver = null;

    /**
     * Filled in `onCreate` before `startKeepInNotify` runs, because that method uses it for the
     * ticker and the notification text.
     */
    public String strAppName = "";

    /**
     * `postSignedInfo` sets this and `signedHandler` clears it. While a post is in flight, another
     * location broadcast does not start a second post.
     */
    private boolean isInPosting = false;

    /**
     * One shared record: `prepareSignedInfo` creates it, `getcomlocReceiver` adds coordinates, and
     * `postSignedInfo` sends it. A new prepare replaces whatever was pending.
     */
    private singleSignInfo ssInfo;

    /**
     * Registered only by `getCurrentLoc` for the length of one location request, and unregistered
     * again in `signedHandler`.
     */
    private BroadcastReceiver getcomlocReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // `Bundle.getDouble` returns 0.0 for a missing key, so a broadcast without
                // coordinates still leads to a post, with "0.0" as both values.
                Double lng = bundle.getDouble("lng");
                Double lat = bundle.getDouble("lat");


                // Relies on `prepareSignedInfo` having created `ssInfo` before `getCurrentLoc`
                // registered this receiver.
                ssInfo.sgy_lat = Double.toString(lat);
                ssInfo.sgy_lng = Double.toString(lng);

                if (isInPosting == false) {
                    postSignedInfo();
                }
            }
        }

    };

    /**
     * It re-enters the service through `startService` rather than fetching directly, so the fetch
     * runs through the `onStartCommand` dispatch and its exception handling.
     */
    private BroadcastReceiver getSystemConfigTimer = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent mintent = new Intent(context, notifyService.class);
            mintent.setAction(ACTION_GET_USER_SIGNINFO);// 获取签到信息
            context.startService(mintent);
        }
    };

    /**
     * Lets other components ask for auto-sign alarms to be recomputed from the lists already
     * loaded.
     */
    private BroadcastReceiver recSetAlarmTimer = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            make_autosign_alarms();
            return;
        }
    };
    /**
     * Receives the result of `getSignTypeInfos.RunDataAsync`. A message whose `arg1` is 1 is
     * ignored and leaves the `Const` lists unchanged.
     */
    private Handler signinoninfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 != 1) {
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    ArrayList<singleSignInfo> tmpsigninfos = (ArrayList<singleSignInfo>) bundle.get("signinfo");
                    ArrayList<singleSignTypeInfo> tmpsigntypeinfos = (ArrayList<singleSignTypeInfo>) bundle.get("signtype");

                    // Both lists are cleared and refilled so they mirror the latest fetch. The two
                    // calls below read these lists, so they must run after the copy.
                    Const.signedinfos.clear();
                    Const.signedinfos.addAll(tmpsigninfos);

                    Const.signtypeinfos.clear();
                    Const.signtypeinfos.addAll(tmpsigntypeinfos);

                    make_autosign_alarms();

                    createSignNotify();
                }
            }
            return;
        }
    };
    /**
     * Receives the result of `sgyPostSignInfo.RunDataAsync`, which `postSignedInfo` started.
     */
    private Handler signedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The location receiver was needed only for this one post, so it is removed before the
            // result is handled.
            if (getcomlocReceiver != null)
                unregisterReceiver(getcomlocReceiver);

            int iRet = msg.arg1;
            isInPosting = false;
            // A post counts as successful only when `arg1` is 0 and `arg2` is positive. The
            // refetch that follows lets `getSignedInfoBySignedType` find the new record, so the
            // type is no longer treated as unsigned.
            if (iRet == 0 && msg.arg2 > 0) {
                send_signedok_notify();
                JSONObject pBusiResult = (JSONObject) msg.obj;
                String statusNameAll = pBusiResult.optString("statusNameAll");

                getSignedTypes();
            }
            return;
        }
    };
    /**
     * Logging out cancels the repeating fetch alarm.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //关闭定时任务，获取数据
            closeGetSysConfigAlarmManager();
        }

    };
    /**
     * Logging in sets up the repeating fetch alarm again.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /* 设置定时器任务，获取数据 */
            setGetSysConfigAlarmManager();

        }
    };
    /**
     * Forwards the sign type from a broadcast extra into `onStartCommand`, where the actual
     * sign-in steps run.
     */
    private BroadcastReceiver startsignReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();

                Intent intentSign = new Intent(context, notifyService.class);
                intentSign.setAction(ACTION_START_POST_SIGN);
                singleSignTypeInfo signtype = (singleSignTypeInfo) bundle.get("signedtype");
                intentSign.putExtra("signedtype", signtype);

                context.startService(intentSign);
            }
        }
    };

    /**
     * Receivers are registered first so broadcasts are caught from the start. The fetch alarm is
     * set up here only when a user is logged in, as `setGetSysConfigAlarmManager` checks.
     */
    public void onCreate() {
        super.onCreate();
        RegisterRev();
        strAppName = (String) this.getText(R.string.app_name);
        startKeepInNotify();
        // 启动获取配置定时器
        setGetSysConfigAlarmManager();

        Log.v(ACTIVITY_TAG, "运行");
    }

    /**
     * Uses notification id 10, the same id that `stopKeepInNotify` deletes through
     * `Tools.deleteNotifyInfo`. The ongoing and no-clear flags stop the user from swiping it away.
     */
    protected void startKeepInNotify() {
        try {
            bNotifyFlag = true;
            NotificationManager mNotifyManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent mIntent = new Intent(this, splashactivity.class);
            mIntent.putExtra("runtype", "notify");
            // Tapping opens the splash activity with `runtype` set to "notify".
            PendingIntent mPendIntent = PendingIntent.getActivity(this, 0, mIntent, 0);
            Notification mNotify = new Notification();
            mNotify.icon = com.renvora.shichangjianguan_new.R.drawable.ic_logo;
            mNotify.tickerText = strAppName;
            // 常驻状态栏，不可清除
            mNotify.flags |= Notification.FLAG_ONGOING_EVENT;
            mNotify.flags |= Notification.FLAG_NO_CLEAR;
            mNotify.setLatestEventInfo(this, strAppName + "正在运行", "点触可打开" + strAppName + "应用", mPendIntent);
            mNotifyManager.notify(10, mNotify);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void stopKeepInNotify() {
        try {
            Tools.deleteNotifyInfo(this, 10);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Dispatches on the intent action. Each branch handles its own failures, and the outer try
     * catches anything else, such as a null action.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                if (intent.getAction().equals(ACTION_START_POST_SIGN)) {
                    Bundle bundle = intent.getExtras();
                    singleSignTypeInfo ssti = (singleSignTypeInfo) bundle.get("signedtype");


                    // A start from an alarm set by `make_autosign_alarms` also carries the sign
                    // type id in the intent flags. For example, flags 3 become "3" and match the
                    // type whose id is "3".
                    if (ssti == null) {
                        // 闹钟的标志位中存放的是签到类型id
                        String sid = String.valueOf(intent.getFlags());
                        for (singleSignTypeInfo sd : Const.signtypeinfos) {
                            if (sd.id.equals(sid)) {
                                ssti = sd;
                                break;
                            }
                        }

                    }

                    // Goes on only when no sign record exists for this type and the user id is not
                    // "0". It then builds the record and asks for a location; the post itself
                    // happens when the location broadcast arrives.
                    singleSignInfo sinfo = getSignedInfoBySignedType(ssti);
                    if (sinfo == null)        //未签
                    {
                        if (!com.renvora.plat.data.Const.strUserID.equals("0")) {
                            prepareSignedInfo(ssti);
                            getCurrentLoc();
                        }
                    }

                } else if (intent.getAction().equals(ACTION_START_NOTIFY)) {
                    Bundle bundle = intent.getExtras();
                    single_notify_todisplay sntd = (single_notify_todisplay) bundle.getSerializable(EXTRA_NOTIFY_DATA);

                    Class<?> startinfo;
                    try {
                        // `NotifyStartModel` holds a class name. If that class cannot be loaded,
                        // or the name is null, the notification opens `JngsMainActivity` instead.
                        startinfo = Class.forName(sntd.NotifyStartModel);
                    } catch (Exception ex) {
                        startinfo = JngsMainActivity.class;
                    }
                    // `NotifyID` must be a decimal integer string. For ids from
                    // `createSignNotify`, type "5" gives "5000", which becomes notification id
                    // 5000.
                    notifyInfo(sntd.NotifyContent, sntd.NotifyTitle, startinfo, Integer.valueOf(sntd.NotifyID));
                } else if (intent.getAction().equals(ACTION_RIZHITIXING))//日志提醒
                {
                    try {
                        singleRilitixingdata sali = (singleRilitixingdata) intent.getSerializableExtra("info_tomain");
                        // A service context needs `FLAG_ACTIVITY_NEW_TASK` to start the reminder
                        // dialog activity.
                        Intent subIntent = new Intent(this, RizhitixingDialog.class);
                        subIntent.putExtra("info_tomain", sali);
                        subIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(subIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intent.getAction().equals(ACTION_GET_USER_SIGNINFO))//获取用户签到信息
                {
                    try {
                        getSignedTypes();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intent.getAction().equals(ACTION_CREATE_USER_SIGNNOTIFY))//生成签到提醒
                {
                    try {
                        createSignNotify();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intent.getAction().equals(ACTION_GET_SYS_CONFIG))//获取用户签到信息
                {
                    try {
                        getSignedTypes();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取签到信息的类型
     */
    private void getSignedTypes() {
        getSignTypeInfos gstis = new getSignTypeInfos();
        gstis.dataHandler = signinoninfoHandler;
        gstis.RunDataAsync();
    }

    private void preodoreplyMessage(Bundle myBundle) {

    }

    // Notification方式
    private void notifyInfo(String strContent, String strTitle, Class<?> StartActivityClass, int notifyID) {

        try {
            bNotifyFlag = true;
            NotificationManager mNotifyManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent mIntent = new Intent(this, StartActivityClass);

            // `NEW_TASK` is needed when starting from a service context. `CLEAR_TOP` brings an
            // existing instance of the target activity forward instead of stacking a new one.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.putExtra("runtype", "notify");

            PendingIntent mPendIntent = PendingIntent.getActivity(this, 0, mIntent, 0);
            Notification mNotify = new Notification();
            mNotify.icon = com.renvora.shichangjianguan_new.R.drawable.ic_logo;

            mNotify.sound = Uri.parse("android.resource://" + this.getPackageName() + "/2131099657");
            mNotify.tickerText = strTitle;
            mNotify.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotify.setLatestEventInfo(this, strTitle, strContent, mPendIntent);
            mNotify.contentIntent = mPendIntent;
            // 放入显示列表中
            mNotifyManager.notify(notifyID, mNotify);
        } catch (Exception e) {
            Log.e("notifyService", e.getMessage());
        }
    }

    /**
     * Removes the persistent notification and unregisters the receivers that `onCreate`
     * registered.
     */
    public void onDestroy() {

        super.onDestroy();
        stopKeepInNotify();
        UnRegisterRev();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the string form of the top activity's component name, or "" when the lookup throws,
     * for example when the task list is empty.
     */
    public String getFrontActivityClass() {
        String className = "";

        try {
            ActivityManager am =
                    (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName cn = taskInfo.get(0).topActivity;
            className = cn.toString();
        } catch (Exception ex) {
        }

        return className;
    }

    /**
     * Registers six receivers for the life of the service. The location receiver is left out
     * because `getCurrentLoc` registers it on demand.
     */
    private void RegisterRev() {
        tcapReceiver = new SocketDataReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_NETWORK_DATA_RECEIVED");

        registerReceiver(tcapReceiver, filter);

        // login成功
        IntentFilter if2 = new IntentFilter();
        if2.addAction("BROADCAST_LOGIN_SUCCESS");
        this.registerReceiver(loginReceiver, if2);

        // logout成功
        IntentFilter if3 = new IntentFilter();
        if3.addAction("BROADCAST_LOGOUT_SUCCESS");
        this.registerReceiver(logoutReceiver, if3);

        IntentFilter startsignfilter = new IntentFilter();
        startsignfilter.addAction(notifyService.BROADCAST_START_POST_SIGN);
        registerReceiver(startsignReceiver, startsignfilter);

        IntentFilter getsystemconftimer = new IntentFilter();
        getsystemconftimer.addAction(BROADCAST_GET_SYS_CONFIG_SET_TIMER);
        registerReceiver(getSystemConfigTimer, getsystemconftimer);

        IntentFilter setalarmtimer = new IntentFilter();
        setalarmtimer.addAction(BROADCAST_GET_SYS_CONFIG);
        registerReceiver(recSetAlarmTimer, setalarmtimer);

    }

    private void UnRegisterRev() {
        if (tcapReceiver != null)
            unregisterReceiver(tcapReceiver);
        if (recSetAlarmTimer != null)
            unregisterReceiver(recSetAlarmTimer);
        if (getSystemConfigTimer != null)
            unregisterReceiver(getSystemConfigTimer);
        if (refreshRev != null)
            unregisterReceiver(refreshRev);

        if (loginReceiver != null)
            unregisterReceiver(loginReceiver);
        if (logoutReceiver != null)
            unregisterReceiver(logoutReceiver);
        // The location receiver may not be registered right now, so the `IllegalArgumentException`
        // from unregistering it is ignored.
        if (getcomlocReceiver != null) {
            // 定位接收器只在定位期间注册
            try {
                unregisterReceiver(getcomlocReceiver);
            } catch (IllegalArgumentException e) {
            }
        }

        if (startsignReceiver != null)
            unregisterReceiver(startsignReceiver);


    }

    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            try {
                Bundle myBundle = arg1.getExtras();

                // A bundle without a "type" string makes `equals` throw, and the empty catch below
                // drops that broadcast.
                if (myBundle != null && myBundle.getString("type").equals("predo")) {
                    preodoreplyMessage(myBundle);
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Does not parse network data itself: it takes the `SocketDataInfo` from the broadcast extras
     * and hands it to `SocketProcessService`.
     */
    public class SocketDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle myBundle = intent.getExtras();

                if (myBundle != null) {
                    SocketDataInfo sdi = (SocketDataInfo) myBundle.get("EXT_DTA_SOCKET_COMMAND");

                    // 交给数据处理服务
                    SocketProcessService.startProcessSocketData(context, sdi);
                }
            } catch (Exception ex) {
                Log.e("SocketDataReceiver", ex.getMessage());
            }

        }
    }

    /**
     * Schedules today's 7:50 with the seconds of the current time, repeating every 4*60*60*1000 =
     * 14,400,000 ms, so around 7:50, 11:50, 15:50 and so on. If 7:50 has already passed,
     * `AlarmManager` fires the first trigger at once.
     */
    private void setGetSysConfigAlarmManager() {

        if (!Const.curUserInfo.UserId.equals("0")) {
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            Intent myIntent = new Intent();
            myIntent.setAction(BROADCAST_GET_SYS_CONFIG_SET_TIMER);

            // The same action, request code 0 and flags 0 let `closeGetSysConfigAlarmManager`
            // build an equal `PendingIntent`, so cancel matches this alarm and setting it again
            // replaces it.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, myIntent, 0);

            Calendar cNow = Calendar.getInstance();
            cNow.set(Calendar.HOUR_OF_DAY, 7);
            cNow.set(Calendar.MINUTE, 50);
            am.setRepeating(AlarmManager.RTC_WAKEUP, cNow.getTimeInMillis(), 4 * 60 * 60
                    * 1000, pi);
        }
    }

    // 关闭定时任务
    private void closeGetSysConfigAlarmManager() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent();
        myIntent.setAction(BROADCAST_GET_SYS_CONFIG_SET_TIMER);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, myIntent, 0);
        am.cancel(pi);
    }

    /**
     * Linear search that matches a record's `signedid` to the type's id. It returns the first
     * match, or null when the type has no record yet, which the callers read as not yet signed.
     */
    private singleSignInfo getSignedInfoBySignedType(singleSignTypeInfo ssi) {
        singleSignInfo sinfo = null;
        for (int i = 0; i < Const.signedinfos.size(); i++) {
            singleSignInfo tmpInfo = Const.signedinfos.get(i);
            if (tmpInfo.signedid.equals(ssi.id)) {
                sinfo = tmpInfo;
                break;
            }
        }
        return sinfo;
    }

    /**
     * Marks a post as in flight before starting the async request; `signedHandler` receives the
     * outcome.
     */
    private void postSignedInfo() {
        isInPosting = true;

        sgyPostSignInfo postSignInfo = new sgyPostSignInfo();
        postSignInfo.strUserId = com.renvora.plat.data.Const.strUserID;
        postSignInfo.ssInfo = this.ssInfo;
        postSignInfo.dataHandler = signedHandler;
        postSignInfo.RunDataAsync();
    }

    /**
     * Leaves latitude and longitude unset; `getcomlocReceiver` fills them. The client time is
     * local time in the "yyyy-MM-dd HH:mm:ss" pattern.
     */
    private void prepareSignedInfo(singleSignTypeInfo sstInfo) {
        ssInfo = new singleSignInfo();
        ssInfo.sgy_id = com.renvora.plat.data.Const.strUserID;
        ssInfo.signedtype = sstInfo.signtype;
        ssInfo.signedid = sstInfo.id;

        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(now);
        ssInfo.sgy_clienttime = strDate;
    }

    private void getCurrentLoc() {
        // The receiver is registered before the location service starts, so a quick reply is not
        // missed.
        IntentFilter gclFilter = new IntentFilter("BROADCAST_LOC_OK");
        registerReceiver(getcomlocReceiver, gclFilter);

        Intent intent1 = new Intent(this, Weizhiservice.class);
        intent1.setAction("ACTION_GET_LOCATION");
        startService(intent1);
    }

    // Notification方式
    private void send_signedok_notify() {
        try {
            bNotifyFlag = true;
            NotificationManager mNotifyManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent mIntent = new Intent(this, Kaoqin_main_listview_Activity.class);

            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.putExtra("runtype", "notify");

            PendingIntent mPendIntent = PendingIntent.getActivity(this, 0, mIntent, 0);
            Notification mNotify = new Notification();
            mNotify.icon = com.renvora.shichangjianguan_new.R.drawable.ic_logo;

            mNotify.sound = Uri.parse("android.resource://" + this.getPackageName() + "/2131099651");
            mNotify.tickerText = "签到成功";
            mNotify.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotify.setLatestEventInfo(this, "签到成功", "签到成功", mPendIntent);
            mNotify.contentIntent = mPendIntent;
            // 放入显示列表中
            mNotifyManager.notify(112, mNotify);
        } catch (Exception e) {
            Log.e("notifyService", e.getMessage());
        }
    }

    /**
     * For each sign type with no record, it parses `alerttime` as "H:m" for today, with the
     * seconds set to 1, and checks whether now falls within `Const.iTimeAlarmWuCha` ms on either
     * side of it. Example: alert "08:30" and now about 08:28:01 give `lBetween` of about -120000,
     * which passes when the tolerance is at least 120000.
     */
    private void createSignNotify() {
        if (Const.signtypeinfos.size() > 0) {
            for (singleSignTypeInfo signtype : Const.signtypeinfos) {
                singleSignInfo sinfo = getSignedInfoBySignedType(signtype);
                if (sinfo == null) {
                    if (!com.renvora.plat.data.Const.strUserID.equals("0")) {
                        Calendar cAlarm = Calendar.getInstance();
                        String[] strTempArr1 = null;
                        String strHourAndMinute = signtype.alerttime;
                        strTempArr1 = strHourAndMinute.split(":");
                        if (strTempArr1 == null) {
                            continue;
                        }
                        // Values without exactly two colon-separated parts, such as "08:30:00",
                        // are skipped. A non-numeric part makes `parseInt` throw.
                        if (strTempArr1.length != 2) {
                            continue;
                        }
                        int nHour = Integer.parseInt(strTempArr1[0]);
                        int nMinute = Integer.parseInt(strTempArr1[1]);

                        cAlarm.set(Calendar.HOUR_OF_DAY, nHour);
                        cAlarm.set(Calendar.MINUTE, nMinute);
                        cAlarm.set(Calendar.SECOND, 1);

                        long lBetween = System.currentTimeMillis() - cAlarm.getTimeInMillis();// 获取两个时间相差多少毫秒

                        if ((Math.abs(lBetween)) <= Const.iTimeAlarmWuCha) {
                            Date dNow = new Date();

                            String key_name = TimeUtils.formatDate(dNow);
                            String sharedData = (String) GlobalData.getSharedData("signtype" + signtype.id);

                            // Type "0" also starts an automatic sign-in, but only when now is at
                            // or before the alert time (`lBetween <= 0`). The reminder below is
                            // shown in either case.
                            if (signtype.signtype.equals("0")) {
                                if (lBetween <= 0) {
                                    // 现在时间小于等于预期时间
                                    prepareSignedInfo(signtype);
                                    getCurrentLoc();
                                }
                            }


                            single_notify_todisplay ntd = new single_notify_todisplay();
                            // The notification id is the type id with "000" appended, for example
                            // "12" becomes "12000", so each type gets its own notification entry.
                            ntd.NotifyID = signtype.id + "000";
                            ntd.NotifyTitle = signtype.name + "提醒";
                            ntd.NotifyContent = "您尚未对" + signtype.name + "进行签到，请及时签到";
                            ntd.NotifyStartModel = Kaoqin_main_listview_Activity.class.getName();
                            Common.ShowNotify(ntd);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a one-shot wake-up alarm for each type "0" entry at today's `signedtime`. When it
     * fires, the alarm starts this service with `ACTION_START_POST_SIGN`.
     */
    public void make_autosign_alarms() {
        if (Const.signtypeinfos.size() > 0) {
            for (singleSignTypeInfo signtype : Const.signtypeinfos) {
                if (signtype.signtype.equals("0")) {
                    //获取alarm manager
                    AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Calendar cAlarm = Calendar.getInstance();
                    String[] strTempArr1 = null;
                    String strHourAndMinute = signtype.signedtime;
                    strTempArr1 = strHourAndMinute.split(":");
                    if (strTempArr1 == null) {
                        continue;
                    }
                    if (strTempArr1.length != 2) {
                        continue;
                    }

                    int nHour = Integer.parseInt(strTempArr1[0]);
                    int nMinute = Integer.parseInt(strTempArr1[1]);

                    cAlarm.set(Calendar.HOUR_OF_DAY, nHour);
                    cAlarm.set(Calendar.MINUTE, nMinute);
                    cAlarm.set(Calendar.SECOND, 1);
                    long lBetween = System.currentTimeMillis() - cAlarm.getTimeInMillis();// 获取两个时间相差多少毫秒

                    Log.d(ACTIVITY_TAG, "计算签到提醒时间误差：" + lBetween + " 毫秒");
                    // Schedules when the time is still ahead, or past by no more than `iTimeWuCha`
                    // ms; an alarm set in the past fires at once. Example: signedtime "09:00" and
                    // now 09:02 give about 119000 ms, which is scheduled only if the tolerance is
                    // at least that.
                    if (lBetween <= com.renvora.jngs.data.Const.iTimeWuCha)
                    {
                        Intent myIntent = new Intent(this, notifyService.class);
                        myIntent.setAction(ACTION_START_POST_SIGN);
                        // The id also goes into the intent flags so `onStartCommand` can recover
                        // the type if the "signedtype" extra is missing. This requires a numeric
                        // id, or `Integer.valueOf` throws.
                        myIntent.setFlags(Integer.valueOf(signtype.id));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signedtype", signtype);
                        myIntent.putExtras(bundle);
                        PendingIntent pi =
                                PendingIntent.getService(this, Integer.valueOf(signtype.id), myIntent, 0);
                        Log.d(ACTIVITY_TAG, "设定签到提示时间为：" + cAlarm.getTime().toString());

                        am.set(AlarmManager.RTC_WAKEUP, cAlarm.getTimeInMillis(), pi);
                    } else {
                        Log.d(ACTIVITY_TAG, "签到提示时间已超过误差时间，不再进行提醒：" + cAlarm.getTime().toString());
                    }
                }
            }
        }
    }


}
