package com.garsadex.ssl.vpn.common;

/**
 * Time in the background after which the aWork lock shows again, in milliseconds.
 */
public class Timeouts {
    public static final long LOCK_TIMEOUT = LockDefaults.LOCK_INTERVAL;
}
