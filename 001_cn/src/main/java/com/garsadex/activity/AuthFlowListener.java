package com.garsadex.activity;

/**
 * Notices of the auth flow: password about to expire, forced logout, and progress codes.
 */
public interface AuthFlowListener extends AlertCallback {
    default void onProgress(int eventCode) {
    }
}
