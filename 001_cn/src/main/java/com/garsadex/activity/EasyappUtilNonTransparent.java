package com.garsadex.activity;

/**
 * The VPN login screen on a plain (not transparent) window, used when the login comes back while
 * the app is running: after a logout, a lost session or from the lock screen.
 */
public class EasyappUtilNonTransparent extends EasyappUtil {
}
