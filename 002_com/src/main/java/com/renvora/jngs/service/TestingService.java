/*
 * Logs coordinates from "BROADCAST_LOC_OK" broadcasts. On a "wakeuptest" start command, it asks
 * Weizhiservice for a location with ACTION_GET_LOCATION. The receiver is registered in onCreate
 * and unregistered in onDestroy, so it is active for the service's whole lifetime.
 */
package com.renvora.jngs.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.renvora.plat.service.Weizhiservice;

public class TestingService extends Service {
    private String LogTag = "TestingService";
    private PowerManager.WakeLock mPowerWakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can be used only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        Log.d(LogTag,"onCreate");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_LOC_OK");
        // This registration is paired with unregisterReceiver in onDestroy; without that pairing
        // the receiver would outlive the service.
        registerReceiver(broadcastReceiver,intentFilter);
        super.onCreate();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "lat" or "lng" key reads as 0.0 from getDouble.
            double strLat = intent.getExtras().getDouble("lat");
            double strlng = intent.getExtras().getDouble("lng");
            Log.d(LogTag,"经度："+strLat);
            Log.d(LogTag,"纬度："+strlng);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LogTag,"onStartCommand");
        // A null intent from a system restart is skipped here.
        if(intent!=null && intent.getAction()!=null){
            String strAct =intent.getAction();
            Log.d(LogTag,strAct);
            // Any other action is only logged.
            if(strAct.equals("wakeuptest")){
                Intent intent2 = new Intent(this, Weizhiservice.class);
                intent2.setAction("ACTION_GET_LOCATION");
                startService(intent2);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void openScreen() {
        Log.d(LogTag,"openScreen");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
        // ON_AFTER_RELEASE keeps it lit a little longer after release. The lock stays held until
        // releaseLock is called.
        mPowerWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE,
                "AlarmTiShiActivity");
        mPowerWakeLock.acquire();
    }
    private void releaseLock() {
        Log.d(LogTag,"releaseLock");
        try {
            // Release is skipped if openScreen never ran, and a failure during release is logged.
            if (mPowerWakeLock != null){
                mPowerWakeLock.release();
            }
        } catch (Exception e) {
            Log.e("AlarmTiShiActivity",e.getMessage());
        }
    }
}
