package com.garsadex.sso;

/**
 * Answer of the SSO retry prompts: onResult for the code prompt, onRetryResult for the blocked
 * prompt (true = log out).
 */
public interface RetryResultListener {
    void onResult(boolean flag);

    void onRetryResult(boolean stateLogout);
}
