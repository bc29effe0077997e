package com.garsadex.ssl.vpn.common;

/**
 * Time in the background after which the pattern lock shows again, in milliseconds.
 */
public class LockPolicy {
    public static long lockTimeout = LockDefaults.LOCK_INTERVAL;
}
