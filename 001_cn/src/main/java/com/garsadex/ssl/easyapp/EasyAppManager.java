package com.garsadex.ssl.easyapp;

import android.content.Context;

import com.garsadex.activitylock.LockConfigManager;
import com.garsadex.activitylock.model.LocalLockModel;
import com.garsadex.activitylock.model.MutableLockModel;
import com.garsadex.activitylock.model.WorkLockModel;
import com.garsadex.auth.SessionManager;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.utils.BitmapCache;
import com.garsadex.work.AWorkConfig;

/**
 * The SDK's per-process state: the image cache, the pattern-lock model (local, or aWork's when
 * the login goes through aWork) and the session monitor.
 */
public class EasyAppManager {
    private static EasyAppManager instance;

    private final Context context;
    private final BitmapCache cacheManager = new BitmapCache(0.125f);
    private MutableLockModel lockModel;
    private final Session session = new Session();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new EasyAppManager(context);
        }
    }

    public static EasyAppManager getInstance() {
        return instance;
    }

    private EasyAppManager(Context context) {
        this.context = context;
    }

    public BitmapCache getCacheManager() {
        return cacheManager;
    }

    public synchronized MutableLockModel getLockModel() {
        if (lockModel == null) {
            VpnConfig config = InjectManager.getInstance().getConfig();
            if (AWorkConfig.getInstance().getLoginType() != 0) {
                lockModel = new WorkLockModel(config, AWorkConfig.getInstance());
            } else {
                lockModel = new LocalLockModel(config, LockConfigManager.getInstance());
            }
        }
        return lockModel;
    }

    public Session getSession() {
        return session;
    }

    public Editor edit() {
        return new Editor();
    }

    /** Changes to the lock settings, written by apply(). */
    public class Editor {
        private Boolean lockEnabled;

        public Editor setLockEnabled(boolean enabled) {
            lockEnabled = Boolean.valueOf(enabled);
            return this;
        }

        public void apply() {
            if (lockEnabled != null) {
                getLockModel().setEnabled(lockEnabled.booleanValue()).save();
            }
        }
    }

    /** The session monitor of the logged-in user. */
    public class Session {
        private boolean active = true;

        public Session setActive(boolean active) {
            this.active = active;
            return this;
        }

        public void stop() {
            if (!active) {
                SessionManager.getInstance().stopSessionMonitor();
            }
        }
    }
}
