package com.garsadex.work;

/**
 * The aWork lock of the work area: its password and how many wrong tries are allowed and made.
 */
public class WorkLockInfo {
    private final String password;
    private final int maxWrongTimes;
    private final int wrongTimes;

    public WorkLockInfo(String password, int maxWrongTimes, int wrongTimes) {
        this.password = password;
        this.maxWrongTimes = maxWrongTimes;
        this.wrongTimes = wrongTimes;
    }

    public String getPassword() {
        return password;
    }

    public int getMaxWrongTimes() {
        return maxWrongTimes;
    }

    public int getWrongTimes() {
        return wrongTimes;
    }
}
