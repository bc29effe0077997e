package cn.com.solvovex.moac;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.location.AppLocationHelper;
import cn.com.solvovex.moac.di.component.ApplicationComponent;
import cn.com.solvovex.moac.di.component.DaggerApplicationComponent;
import cn.com.solvovex.moac.di.module.ApplicationModule;
import cn.com.solvovex.moac.service.AppStatusTracker;
import cn.com.solvovex.moac.service.updateapp.UpdateConfig;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.utils.AppLogger;
import cn.com.solvovex.moac.utils.NetUtils;
import cn.com.solvovex.moac.websocket.WsStatus;
import cn.com.solvovex.moac.weex_module.LocationHandler;
import cn.com.solvovex.moac.weex_module.NavigatorHandler;
import cn.com.solvovex.moac.weex_module.NetHandler;
import cn.com.solvovex.weex_support.WeexSupport;
import cn.jpush.android.api.JPushInterface;

import com.androidnetworking.AndroidNetworking;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Application entry point. When it runs in the main process it builds the Dagger graph and
 * initialises the SDKs. It also keeps process-wide state such as the current user and the IM
 * status.
 */
public class MvpApp extends Application {

    public static String ChatUserID;

    public static MainActivity mainInstance;
    public static boolean NORMAL_QUIT;

    public static MvpApp instance;
    private ApplicationComponent mApplicationComponent;

    @Inject
    DataManager mDataManager;

    @Inject
    AppLocationHelper mAppLocationHelper;

    private User user;
    private String huaweiToken;
    public WsStatus mImServiceStatus;


    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }


    public void init() {
        String appName = getAppName(android.os.Process.myPid());
        // Application.onCreate runs once in every process of the app. Secondary processes have a
        // different process name, so they stop here and skip SDK setup and injection.
        if (appName == null || !appName.equalsIgnoreCase(getPackageName())) {// 必须添加此判断
            // 如果不是主进程则不进行 APP 初始化
            return;
        }
        // Set only in the main process, so getContext() returns null in any other process.
        instance = this;

        // component
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection has to happen before the Weex handlers below, which are given mDataManager.
        mApplicationComponent.inject(this);

        Stetho.initializeWithDefaults(this);

        AppLogger.init();

        AndroidNetworking.initialize(this);

        UpdateConfig.init(this);

        NetUtils.initListener(this);

        AppStatusTracker.init(this);

        //百度地图
        if (!Flavor.dongyingOutSource.match()) {
            // The Baidu map SDK is only initialised when the current flavor is not
            // dongyingOutSource.
            SDKInitializer.initialize(getApplicationContext());
        }

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Pinyin init
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));

        // init log for app
        Logger.addLogAdapter(new AndroidLogAdapter());

        // weex init
        WeexSupport.init(this);
        WeexSupport.WEEX_URL = ApiEndPoint.BASE_URL + "/weex/dist/";
        WeexSupport.setNetHandler(new NetHandler(mDataManager));
        WeexSupport.setLocationHandler(new LocationHandler(mDataManager));
        WeexSupport.setNavigatorHandler(new NavigatorHandler(this));
    }

    /**
     * Looks up the process name for the given pid among the running app processes. Returns null
     * when no entry matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            if (info.pid == pID) {
                processName = info.processName;
                return processName;
            }
        }
        return processName;
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    /**
     * Returns null in non-main processes, and also before init() has run.
     */
    public static MvpApp getContext() {
        return instance;
    }

    /**
     * Loads the user from DataManager on first call and caches it. If nothing is stored it falls
     * back to an empty User, so the result is never null.
     */
    public User getCurrentUser() {
        if (user == null) {
            user = mDataManager.getUser();
            if (user == null) {
                user = new User();
            }
        }
        return user;
    }

    /**
     * Passing null clears the cached user and also deletes the stored user. The next getCurrentUser
     * call then returns a fresh empty User.
     */
    public void setUser(User user) {
        this.user = user;
        if (user == null) {
            mDataManager.deleteUser();
        }
    }

    /**
     * Reads the stored device token again while the cached value is null or empty.
     */
    public String getHuaweiToken() {
        if (TextUtils.isEmpty(huaweiToken)) {
            huaweiToken = mDataManager.getDeviceToken();
        }
        return huaweiToken;
    }

    public WsStatus getImServiceStatus() {
        return mImServiceStatus;
    }

    public void setImServiceStatus(WsStatus status) {
        this.mImServiceStatus = status;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }
}
