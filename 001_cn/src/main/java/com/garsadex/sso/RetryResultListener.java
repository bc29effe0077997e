package com.garsadex.sso;

/**
 * Answer of the SSO retry prompts: onResult for the code prompt, onResult2 for the blocked
 * prompt (true = log out).
 */
public interface RetryResultListener {
    void onResult(boolean flag);

    void onResult2(boolean stateLogout);
}
