package com.garsadex.work;

/**
 * The aWork lock under the name AWorkConfig gives it: a WorkLockInfo.
 */
public class LockInfo extends WorkLockInfo {
    public LockInfo(String password, int maxWrongTimes, int wrongTimes) {
        super(password, maxWrongTimes, wrongTimes);
    }
}
