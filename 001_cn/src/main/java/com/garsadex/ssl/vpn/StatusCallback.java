/*
 * Callback contract that delivers one status string per onStatus call.
 */
package com.garsadex.ssl.vpn;

public interface StatusCallback {
    public void onStatus(String status);
}
