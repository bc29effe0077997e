/*
 * Application subclass that, when the process starts, restores the saved user from shared data,
 * copies this module's settings into the shared platform Const, and starts the notification
 * service, push client and background requests. onCreate runs initUserData before initGlobalData,
 * so the platform curUserInfo is first set to the parsed user and then reassigned from this
 * module's Const.curUserInfo. Two asynchronous requests are started; the user lookup reports back
 * through getuserinfoHandler, which updates the district and style fields. The class also keeps a
 * list of activities that exit finishes together.
 */
package com.renvora.jngs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.renvora.jngs.activity.fm_single_userinfo_old;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.getuserinfo;
import com.renvora.jngs.duchakaohe.getkeShiLeiXing;
import com.renvora.jngs.service.notifyService;
import com.renvora.plat.data.BaseDao;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.CwdtApplication;
import com.renvora.plat.util.YxPushManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.LinkedList;
import java.util.List;

public class JngsApplication extends CwdtApplication {


    public static Context applicationContext;
    private static JngsApplication instance;
    private static final String TAG = null;

    public JngsApplication(){
        return;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
        //百度推送
        if (Const.PUSH_TYPE == 1) {
            initBaiduPush();
        }

        initUserData();
        // instance and applicationContext are assigned only after initUserData, so getInstance
        // calls made during that step do not see this object.
        instance = this;
        applicationContext = this;

        initGlobalData();

        //x5内核初始化回调
        QbSdk.PreInitCallback cb=new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成回调接口，此接口意味着x5加载成功与否，若加载失败则会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + arg0);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Nothing waits for the callback, so onCreate returns before the X5 core has finished
        // loading; the callback only logs the result.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * Rebuilds the user from the "userinfo" and "userinfo_scjg" shared entries and mirrors it into
     * both Const classes. Any exception silently aborts the remaining steps, so an early failure
     * also skips the user lookup, the channel entry, the notification service and push.
     */
    private void initUserData() {
        try {
//获取当前的用户
            BaseDao.getDataBase(this);

            fm_single_userinfo_Data uInfo = new fm_single_userinfo_Data();
            uInfo.fromJsonStr(GlobalData.getSharedData("userinfo").toString());

            fm_single_userinfo_old userinfo_scjg = new fm_single_userinfo_old();
            userinfo_scjg.fromJsonStr(GlobalData.getSharedData("userinfo_scjg").toString());

            Const.curUserInfo = uInfo;
            Const.curUserold = userinfo_scjg;
            Const.strUserID = uInfo.UserId;
            Const.notifypriv = userinfo_scjg.notifypriv;
            //字体大小
            Const.ZITIDAXIAO = GlobalData.getSharedData("fontsize").toString();

            com.renvora.plat.data.Const.curUserInfo = uInfo;
            com.renvora.plat.data.Const.strUserID = uInfo.UserId;
            // Starts an async lookup by account; its result arrives later in getuserinfoHandler.
            getuserinfo();//获取用户信息


            // The department channel, for example "dep_" plus id 12 giving "dep_12", is added at
            // most once even if this runs again.
            if (uInfo.department_id != null) {
                if (!com.renvora.plat.data.Const.BD_Listend_channels.contains("dep_" + uInfo.department_id)) {
                    com.renvora.plat.data.Const.BD_Listend_channels.add("dep_" + uInfo.department_id);
                }
            }


            //启动通知服务进程
            Intent intent = new Intent(this, notifyService.class);
            startService(intent);

            // A UserId of "0" skips push. A null UserId throws here and is swallowed by the catch
            // below.
            if (!com.renvora.plat.data.Const.curUserInfo.UserId.equals("0")) {
                YxPushManager.startPush(this);
            }

        } catch (Exception xe) {
        }

    }

    /**
     * Copies server addresses, ports, timing, image directory, config map and current user from
     * this module's Const into the platform Const. It calls InitData only after all the copies,
     * then starts the keShiLeiXing request.
     */
    @Override
    public void initGlobalData() {
        com.renvora.plat.data.Const.BASE_URL = Const.BASE_URL;


        com.renvora.plat.data.Const.strAppId = "A00002";
        com.renvora.plat.data.Const.version = "5.03";

        com.renvora.plat.data.Const.SOCKETRECONNECT_TIME = Const.SOCKETRECONNECT_TIME;
        com.renvora.plat.data.Const.SERVER_ADDR = Const.SERVER_ADDR;//socket链接地址
        com.renvora.plat.data.Const.SERVER_PORT = 9091;
        com.renvora.plat.data.Const.HEARTBEAT_TIME = 1;

        com.renvora.plat.data.Const.imageDir = Const.imageDir;
        com.renvora.plat.data.Const.sysConfigMap = Const.sysConfigMap;
        com.renvora.plat.data.Const.curUserInfo = Const.curUserInfo;
        com.renvora.plat.data.Const.iTimeWuCha = Const.iTimeWuCha;

        com.renvora.plat.data.Const.UPLOAD_SERVER_IP = Const.UPLOAD_SERVER_IP;
        com.renvora.plat.data.Const.UPLOAD_SERVER_PORT = Const.UPLOAD_SERVER_PORT;

        // The contains check keeps "shuiguanyuan" from being listed twice if this method runs more
        // than once.
        if (!com.renvora.plat.data.Const.BD_Listend_channels.contains("shuiguanyuan")) {
            com.renvora.plat.data.Const.BD_Listend_channels.add("shuiguanyuan");
        }

        com.renvora.plat.data.Const.JSON_INTERFACE_URL = Const.JSON_INTERFACE_URL;
        com.renvora.plat.data.Const.InitData();
        keShiLeiXing();
    }

    /**
     * Handles the getuserinfo reply. Only arg1 0 is processed, reading the "userinfo" entry from
     * the Bundle in msg.obj. Any cast or null error is swallowed, which leaves the previous
     * district and style in place.
     */
    private Handler getuserinfoHandler = new Handler() {
       //获取userinfo的方法
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    try {
                        Bundle bnd = new Bundle();
                        bnd = (Bundle) msg.obj;
                        fm_single_userinfo_Data ret = (fm_single_userinfo_Data) bnd
                                .get("basedata");
                        fm_single_userinfo_old userinfo = (fm_single_userinfo_old) bnd.get("userinfo");
                        Const.curUserold.pianqu_id = userinfo.pianqu_id;
                        Const.pianqu_id = userinfo.pianqu_id;
                        // A null style keeps the existing style in both Const classes.
                        if (userinfo.style != null) {
                            Const.strStyle = userinfo.style;
                            com.renvora.data2.Const.strStyle = userinfo.style;
                        }

                    } catch (Exception xe) {
                    }
            }
        }
    };

    public static String currentUserNick = "";
    public final String PREF_USERNAME = "username";

    /**
     * Returns the object saved in onCreate. Before onCreate has run, each call returns a new,
     * separate JngsApplication.
     */
    public static JngsApplication getInstance() {
        if (instance == null)
            return new JngsApplication();
        return instance;
    }




    public String getUserName() {
        return com.renvora.plat.data.Const.curUserInfo.UserAccount;
    }

    public String getPassword() {
        return null;
    }

    public void setUserName(String username) {

    }

    public void setPassword(String pwd) {

    }


    /**
     * Activities registered through addActivity, finished together by exit.
     */
    private List<Activity> mList = new LinkedList<Activity>();

    public boolean m_bKeyRight = true;

    /**
     * Starts the getkeShiLeiXing request asynchronously; this class sets no handler for its
     * result.
     */
    public void keShiLeiXing() {

        getkeShiLeiXing getselldata = new getkeShiLeiXing();
        getselldata.RunDataAsync();

    }


    /**
     * Reads the account from Const.curUserold, so it has to run after initUserData has assigned
     * that field.
     */
    protected void getuserinfo() {
        getuserinfo userLogin = new getuserinfo();
        userLogin.account = Const.curUserold.account;
        userLogin.dataHandler = getuserinfoHandler;
        userLogin.RunDataAsync();
    }


    // 添加Activity方法

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    /**
     * Finishes each non-null registered activity. An exception from one finish stops the loop and
     * is printed.
     */
    public void exit() {
        try {
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
