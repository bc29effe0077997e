/*
 * Lock model that reads WorkLockInfo from AWorkConfig, keeps its locked flag in memory and checks
 * the password locally against the loaded info. A null WorkLockInfo, either before load or when
 * AWorkConfig returns none, means the model is unsupported, uses a limit of 5 and zero failures,
 * and always allows retries. Each verification updates the failure count through AWorkConfig and
 * then reloads.
 */
package com.garsadex.activitylock.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.common.LockDefaults;
import com.garsadex.work.AWorkConfig;
import com.garsadex.work.WorkLockInfo;

public class WorkLockModelV0 implements MutableLockModel {
    private final Context context;
    private final AWorkConfig aWorkConfig;
    private final VpnConfig vpnConfig;

    private boolean enabled;                    // 手势密码开关是否打开
    private WorkLockInfo workLockInfo;
    private boolean locked;                     // 本地状态锁定

    public WorkLockModelV0(Context context, VpnConfig vpnConfig, AWorkConfig aWorkConfig) {
        this.context = context;
        this.vpnConfig = vpnConfig;
        this.aWorkConfig = aWorkConfig;
    }

    @Override
    public boolean isEnabled() {
        return vpnConfig.patternLockEnabled && enabled;
    }

    @Override
    public LockModel load() {
        workLockInfo = aWorkConfig.getLockInfo();
        return this;
    }

    @Override
    public LockModel save() {
        return this;
    }

    @Override
    public int getMaxWrongTimes() {
        return workLockInfo != null ? workLockInfo.getMaxWrongTimes() : 5;
    }

    @Override
    public int getWrongTimes() {
        return workLockInfo == null ? 0 : workLockInfo.getWrongTimes();
    }

    @Override
    public long getHiddenDuration() {
        // A timed-out lock reports 0 hidden time, and otherwise the default lock interval is
        // returned.
        return aWorkConfig.isLockTimeout() ? 0 : LockDefaults.LOCK_INTERVAL;
    }

    @Override
    public LockModel updateLastHiddenTime() {
        if (isEnabled() && !isLocked() && AuthManager.getInstance().isIdle()) {
            aWorkConfig.updateLastHiddenTime();
        }

        return this;
    }

    @Override
    public long getRemainingFrozenTime() {
        // This model never reports a freeze.
        return 0;
    }

    @Override
    public boolean isRetryAllowed(String password) {
        // Retries are allowed while failures stay below the limit. With 5 allowed, 4 failures
        // still permit a try and 5 do not. With no info loaded, retries are always allowed.
        return workLockInfo == null || workLockInfo.getMaxWrongTimes() > workLockInfo.getWrongTimes();
    }

    @Override
    public LockModel resetWrongTimes() {
        // Sends the reset as a broadcast carrying request code 4. workLockInfo is not reloaded
        // here, so getWrongTimes keeps the old count until load runs.
        Intent intent = new Intent("com.garsadex.awork.action.ACTION_SEND_REQUEST");
        intent.putExtra("request", 4);
        context.sendBroadcast(intent);

        return this;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public LockModel lock() {
        Log.d("WorkActivityLockModelV0", "Lock");
        locked = true;
        return this;
    }

    @Override
    public boolean verifyPassword(String password) {
        boolean match = false;
        // Without loaded info, or once the limit is reached, no attempt is made: match stays false
        // and the failure count is not increased.
        if (null != workLockInfo && getWrongTimes() < getMaxWrongTimes()) {
            if (TextUtils.equals(password, workLockInfo.getPassword())) {
                Log.d("WorkActivityLockModelV0", "Unlock");
                locked = false;

                match = true;
                // 解锁后更新内存锁定信息
                aWorkConfig.resetUnlockWrongTimes();
                // Reloading after the counter update keeps getWrongTimes and isRetryAllowed in
                // step with the new count.
                load();
            } else {
                aWorkConfig.incUnlockWrongTimes();
                load();
            }
        }

        return match;
    }

    @Override
    public boolean isSupported() {
        return workLockInfo != null;
    }

    @Override
    public MutableLockModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public MutableLockModel setLocked(boolean locked) {
        throw new UnsupportedOperationException("WorkActivityLockModelV0 not support this operation");
    }
}
