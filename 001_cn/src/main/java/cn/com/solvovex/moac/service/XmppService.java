/*
 * Android Service that, when created, looks up the notification manager and has Dagger inject its
 * DataManager. It does the injection through a ServiceComponent built on the application's
 * component. It allows no binding, and onStartCommand does no work. It returns START_NOT_STICKY,
 * so the system will not restart it on its own after killing it.
 */
package cn.com.solvovex.moac.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.di.component.DaggerServiceComponent;
import cn.com.solvovex.moac.di.module.ServiceModule;

import java.util.Timer;

import javax.inject.Inject;

import org.json.JSONObject;

@Deprecated
public class XmppService extends Service {

    private static final String TAG = "XmppService";
    @Inject
    DataManager mDataManager;
    private JSONObject messageJSON;
    private Timer timer;
    private NotificationManager mNotificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The cast means the app's Application class must be MvpApp, or this throws
        // ClassCastException.
        DaggerServiceComponent.builder()
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells bindService callers there is no interface to bind to.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
