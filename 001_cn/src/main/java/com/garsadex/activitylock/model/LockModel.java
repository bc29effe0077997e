/*
 * Common contract for the lock models. load and save return the model so calls can be chained, the
 * getters report limits, counts and durations, and verifyPassword and lock change the lock state.
 */
package com.garsadex.activitylock.model;

public interface LockModel {
    boolean isEnabled();                // 功能是否启用

    LockModel load();
    LockModel save();

    int getMaxWrongTimes();
    int getWrongTimes();

    long getHiddenDuration();
    LockModel updateLastHiddenTime();

    long getRemainingFrozenTime();      // 本地版本为输错后的冻结剩余

    boolean isRetryAllowed(String password);    // 是否允许尝试
    LockModel resetWrongTimes();

    boolean isLocked();                 // 当前页面是否处于锁定
    LockModel lock();

    boolean verifyPassword(String password);

    boolean isSupported();              // 本地版本始终支持
}
