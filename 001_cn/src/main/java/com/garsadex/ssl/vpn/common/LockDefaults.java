package com.garsadex.ssl.vpn.common;

/**
 * Default times of the pattern lock, in milliseconds.
 */
public class LockDefaults {
    /** The app locks after this long in the background. */
    public static final long LOCK_INTERVAL = 5 * 60 * 1000L;
    /** The lock stays frozen this long after too many wrong patterns. */
    public static final long FREEZE_INTERVAL = 10 * 60 * 1000L;
}
