/*
 * Keeps the pattern-lock state for the local page. The password, failure count, hide time and
 * freeze start live in LockConfigManager under string keys. The on/off switch and the locked flag
 * are plain fields that load and save never touch. verifyPassword is the only method here that
 * advances the failure count or starts a freeze, and getWrongTimes and getRemainingFrozenTime read
 * those results back from the config.
 */
package com.garsadex.activitylock.model;

import android.text.TextUtils;

import com.garsadex.activitylock.LockConfigManager;
import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.common.LockDefaults;

public class LocalLockModel implements MutableLockModel {
    private final VpnConfig vpnConfig;
    private final LockConfigManager configManager;

    private boolean enabled;       // 手势密码开关是否打开

    // 最大错误次数
    private int maxWrongTimes = 5;

    // 锁定间隔
    private long lockInterval = LockDefaults.LOCK_INTERVAL;

    // 冻结间隔
    private long frozenDuration = LockDefaults.FREEZE_INTERVAL;

    private boolean locked;    // 当前页面是否被锁

    public LocalLockModel(VpnConfig vpnConfig, LockConfigManager configManager) {
        this.vpnConfig = vpnConfig;
        this.configManager = configManager;
    }

    @Override
    public boolean isEnabled() {
        // Both the global pattern-lock setting in VpnConfig and this model's own switch must be
        // on.
        return vpnConfig.patternLockEnabled && enabled;
    }

    @Override
    public LockModel load() {
        configManager.load();
        return this;
    }

    @Override
    public LockModel save() {
        configManager.save();
        return this;
    }

    @Override
    public int getMaxWrongTimes() {
        return maxWrongTimes;
    }

    @Override
    public int getWrongTimes() {
        // The count is stored as text, so a missing key counts as 0 and a non-numeric value makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(configManager.getConfig("AuthFailedTimes", "0"));
    }

    @Override
    public long getHiddenDuration() {
        return configManager.getRemainingHiddenTime();
    }

    @Override
    public LockModel updateLastHiddenTime() {
        Log.d("LocalActivityLockModel", "updateLastHiddenTimeIfNeed");
        // The hide time is stamped only while the lock is on, the page is unlocked and AuthManager
        // is idle, so time spent locked or mid-authentication is not recorded.
        if (isEnabled() && !isLocked() && AuthManager.getInstance().isIdle()) {
            configManager.setConfig("LastAppHiddenTime", Long.toString(System.currentTimeMillis()));
        }

        return this;
    }

    @Override
    public long getRemainingFrozenTime() {
        // Freeze start plus freeze length minus now. If frozen at 1,000,000 ms with a 30,000 ms
        // freeze and now is 1,010,000, 20,000 ms remain. The value is zero or negative once the
        // freeze has passed or when no freeze start is stored.
        long freezeDuration = Long.parseLong(configManager.getConfig("LastFrozenTime", "0")) + frozenDuration - System.currentTimeMillis();
        return freezeDuration;
    }

    @Override
    public boolean isRetryAllowed(String password) {
        return configManager.isLockEnabled();
    }

    @Override
    public LockModel resetWrongTimes() {
        configManager.clearConfig();
        return this;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public LockModel lock() {
        locked = true;
        return this;
    }

    @Override
    public boolean verifyPassword(String password) {
        boolean match = TextUtils.equals(password, configManager.getConfig("LockPassword", null));

        if (match) {
            configManager.setConfig("AuthFailedTimes", Integer.toString(0));
            setLocked(false);
        } else {
            int wrongTimes = Integer.parseInt(configManager.getConfig("AuthFailedTimes", "0")) + 1;

            configManager.setConfig("AuthFailedTimes", Integer.toString(wrongTimes));

            // With the limit of 5, after four earlier failures this one makes 4+1=5, which reaches
            // the limit and starts the freeze now. A sixth failure gives 6>=5 and stamps
            // LastFrozenTime again, so the freeze restarts from the latest miss.
            if (wrongTimes >= getMaxWrongTimes()) {
                configManager.setConfig("LastFrozenTime", Long.toString(System.currentTimeMillis()));
            }
        }

        return match;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public MutableLockModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public MutableLockModel setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }
}
