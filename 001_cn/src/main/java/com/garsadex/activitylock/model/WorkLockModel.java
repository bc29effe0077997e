/*
 * Lock model backed by AWorkConfig. load pulls a LockState snapshot, and the getters read that
 * snapshot, while lock, resetWrongTimes and verifyPassword go through AWorkConfig. load must run
 * before any getter, since lockState starts null and the getters dereference it. Only the enabled
 * switch is held locally, and setLocked throws.
 */
package com.garsadex.activitylock.model;

import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.VpnConfig;
import com.garsadex.work.AWorkConfig;

public class WorkLockModel implements MutableLockModel {
    private final AWorkConfig aWorkConfig;
    private final VpnConfig vpnConfig;

    private boolean enabled;       // 手势密码开关是否打开
    private LockState lockState;

    public WorkLockModel(VpnConfig vpnConfig, AWorkConfig aWorkConfig) {
        this.vpnConfig = vpnConfig;
        this.aWorkConfig = aWorkConfig;
    }

    @Override
    public boolean isEnabled() {
        return vpnConfig.patternLockEnabled && enabled;
    }

    @Override
    public LockModel load() {
        // Replaces the whole snapshot, so values read before this call may be stale.
        lockState = aWorkConfig.getActivityLockInfo();
        return this;
    }

    @Override
    public LockModel save() {
        // Persists nothing, since the state is held by AWorkConfig.
        return this;
    }

    @Override
    public int getMaxWrongTimes() {
        return lockState.maxWrongTimes;
    }

    @Override
    public int getWrongTimes() {
        return lockState.wrongTimes;
    }

    @Override
    public long getHiddenDuration() {
        return lockState.hiddenDuration;
    }

    @Override
    public LockModel updateLastHiddenTime() {
        if (isEnabled() && !isLocked() && AuthManager.getInstance().isIdle()) {
            Log.info("WorkActivityLockModel", "updateLastHiddenTime");
            aWorkConfig.updateLastHiddenTime();
        } else {
            // Logs the three conditions so a skipped update can be traced.
            Log.printf("WorkActivityLockModel",
                    "not update, isLockEnabled=%b, isLocked=%b, isAuthFinish=%b",
                    isEnabled(), isLocked(), AuthManager.getInstance().isIdle());
        }
        return this;
    }

    @Override
    public long getRemainingFrozenTime() {
        return lockState.frozenDuration;
    }

    @Override
    public boolean isRetryAllowed(String password) {
        return lockState.passwordValid;
    }

    @Override
    public LockModel resetWrongTimes() {
        aWorkConfig.clearLockPassword();
        return this;
    }

    @Override
    public boolean isLocked() {
        return lockState.locked;
    }

    @Override
    public LockModel lock() {
        // Only asks AWorkConfig to lock, and isLocked keeps reporting the old snapshot until the
        // next load.
        aWorkConfig.requestPatternLock();
        return this;
    }

    @Override
    public boolean verifyPassword(String password) {
        boolean result = aWorkConfig.tryUnlockPattern(password);
        // Reloads right after the attempt so the counters, the locked flag and frozenDuration
        // reflect whatever the attempt changed.
        load();
        return result;
    }

    @Override
    public boolean isSupported() {
        return lockState.inWorkarea;
    }

    @Override
    public MutableLockModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public MutableLockModel setLocked(boolean locked) {
        throw new UnsupportedOperationException("WorkActivityLockModel not support this operation");
    }
}
