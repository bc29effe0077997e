/*
 * Holds one immutable snapshot of the lock settings and counters, built either field by field or
 * from a Bundle whose missing keys fall back to defaults.
 */
package com.garsadex.activitylock.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.garsadex.ssl.vpn.common.LockDefaults;

public class LockState {
    /**
     * Every number is 0, the password is null and every flag is false, so maxWrongTimes here is 0
     * rather than the Bundle default of 5.
     */
    public static final LockState DEFAULT = new LockState(null, 0, 0, 0, 0, 0, 0, false, false, false);

    public final String password;
    public final int maxWrongTimes;
    public final int wrongTimes;
    public final long lockInterval;
    public final long hiddenDuration;
    public final long freezeInterval;
    public final long frozenDuration;
    public final boolean passwordValid;
    public final boolean locked;
    public final boolean inWorkarea;

    public LockState(String password, int maxWrongTimes, int wrongTimes,
                     long lockInterval, long hiddenDuration, long freezeInterval, long frozenDuration,
                     boolean passwordValid, boolean locked, boolean inWorkarea) {
        this.password = password;
        this.maxWrongTimes = maxWrongTimes;
        this.wrongTimes = wrongTimes;

        this.lockInterval = lockInterval;
        this.hiddenDuration = hiddenDuration;

        this.freezeInterval = freezeInterval;
        this.frozenDuration = frozenDuration;

        this.passwordValid = passwordValid;
        this.locked = locked;

        this.inWorkarea = inWorkarea;
    }

    public LockState(Bundle bundle) {
        // An absent password becomes the empty string rather than null.
        this.password = bundle.getString("key.string.lock_password", "");
        this.maxWrongTimes = bundle.getInt("key.int.max_unlock_wrong_times", 5);
        // getInt and getLong without a default yield 0 for a missing key, and the same holds for
        // hiddenDuration and frozenDuration.
        this.wrongTimes = bundle.getInt("key.int.unlock_wrong_times");

        this.lockInterval = bundle.getLong("key.long.lock_interval", LockDefaults.LOCK_INTERVAL);
        this.hiddenDuration = bundle.getLong("key.long.lock_hidden_duration");

        this.freezeInterval = bundle.getLong("key.long.freeze_interval", LockDefaults.FREEZE_INTERVAL);
        this.frozenDuration = bundle.getLong("key.long.frozen_duration");

        // This is assigned after password so the fallback can read it: when the Bundle has no
        // validity flag, a non-empty password counts as valid.
        this.passwordValid = bundle.getBoolean("key.boolean.lock_password_valid", !TextUtils.isEmpty(password));
        this.locked = bundle.getBoolean("key.boolean.locked");

        this.inWorkarea = bundle.getBoolean("key.boolean.in_workarea", false);
    }
}
