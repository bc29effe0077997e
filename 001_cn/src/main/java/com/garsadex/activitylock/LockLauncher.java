package com.garsadex.activitylock;

import android.app.Activity;
import android.content.Intent;

import com.garsadex.ssl.easyapp.EasyAppManager;
import com.garsadex.work.AWorkConfig;

public class LockLauncher {
    public static void enableLock() {
        EasyAppManager.getInstance().edit().setLockEnabled(true).apply();
    }

    public static void disableLock() {
        EasyAppManager.getInstance().edit().setLockEnabled(false).apply();
    }

    /**
     * API to launch lock screen to verify user's authenticity.
     * @param activity the current activity which is responsible for the lock request
     */
    public static void startLockScreen(Activity activity) {
        int loginType = AWorkConfig.getInstance().getLoginType();
        if (loginType != 0) {
            Intent intent = new Intent(activity, LockActivityForWork.class);
            intent.putExtra("EasyApp.Lock.AuthType", 0);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LockActivity.class);
            intent.putExtra("EasyApp.Lock.AuthType", 0);
            activity.startActivity(intent);
        }
    }
}
