/*
 * Handler side of the resource timer. It receives messages posted by ResourceTimeUpdateTask, with
 * what 291, arg1 as the access time and arg2 as the validity period. It reloads the config file,
 * and stores and saves the pair only when the new time is later than the saved one.
 */
package com.garsadex.activitylock;

import android.os.Handler;
import android.os.Message;

import com.garsadex.bugreport.logger.Log;

import java.lang.ref.WeakReference;

class ResourceTimeHandler extends Handler {
    /**
     * A weak reference lets the manager be collected while messages are queued; once it is gone,
     * messages are dropped.
     */
    private WeakReference managerRef;

    public ResourceTimeHandler(LockConfigManager manager) {
        managerRef = new WeakReference(manager);
    }

    public void handleMessage(Message msg) {
        Log.debug("EasyApp.Lock.Config", "update resource time");
        LockConfigManager manager = (LockConfigManager) managerRef.get();
        if (manager != null) {
            if (msg.what == 291) {
                // The file is reloaded first so the comparison uses its latest value. For example,
                // a saved 1000 and an arg1 of 1005 updates the file, while an arg1 of 1000 leaves
                // it unchanged.
                manager.load();

                long prevResAccessTime = Long.parseLong(manager.getConfig("ResourceLastAccessTime", "0"));
                long currResAccessTime = msg.arg1;
                long timeoutSeconds = msg.arg2;
                if (currResAccessTime > prevResAccessTime) {
                    manager.setConfig("ResourceLastAccessTime", Long.toString(currResAccessTime));
                    manager.setConfig("ResourceValidityPeriod", Long.toString(timeoutSeconds));
                    manager.save();
                }

                Log.debug("EasyApp.Lock.Config", "resAccessTime: " + currResAccessTime + ", validityPeriod: " + timeoutSeconds);
            }
        }
    }
}
