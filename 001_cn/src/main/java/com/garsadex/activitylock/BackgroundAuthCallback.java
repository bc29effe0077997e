/*
 * Reacts to auth and VPN results during a background relogin. A successful VPN init triggers
 * vpnLogin(19). A successful auth reconnects the VPN client and, for login type 0, starts the
 * resource timer in LockConfigManager. Each failure path and a logout detach this listener and
 * then call scheduleRelogin, which deletes the saved session file and posts a ReloginRunnable
 * after a delay. checkTopActivity reads the activity reported by TopActivityTracker and then
 * either only logs, asks a LockActivity to retry, or covers the screen with a login activity
 * through launchLoginScreen.
 */
package com.garsadex.activitylock;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activity.EasyappUtilNonTransparent;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;
import com.garsadex.auth.SessionManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.EventTracer;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.work.AWorkConfig;
import com.garsadex.work.WorkLoginActivity;

/**
 * Relogins in the background after the session became invalid. When that does not succeed, the top
 * activity is checked: a LockActivity shows its retry prompt, other screens get a login screen on top.
 */
public class BackgroundAuthCallback extends AuthResultAdapter {
    private final AuthManager session;
    private final AWorkConfig workManager;
    /**
     * Handler() binds to the Looper of the thread that constructs this callback, so the delayed
     * relogin runnables run on that thread.
     */
    private final Handler handler = new Handler();

    public BackgroundAuthCallback(AuthManager session) {
        this.session = session;
        this.workManager = AWorkConfig.getInstance();
    }

    @Override
    public boolean onVpnInitSucceeded(AuthManager authManager) {
        if (workManager.getLoginType() == 2) {
            // For login type 2, the relogin info held by AWorkConfig replaces the current session
            // before the VPN login is attempted.
            session.setSession(workManager.getReloginInfo());
        }

        if (authManager.getVpnClient().vpnLogin(19)) {
            Log.info("EasyApp.BgAuth", "call share login success");
        } else {
            Log.error("EasyApp.BgAuth", "call share login failed");
            // The listener is removed before the retry is scheduled, so results from the abandoned
            // attempt no longer reach this instance and cannot schedule a second retry.
            authManager.removeAuthResultListener(this);
            scheduleRelogin(500);
        }

        return true;
    }

    @Override
    public boolean onVpnInitFailed(AuthManager authManager) {
        authManager.removeAuthResultListener(this);
        scheduleRelogin(500);

        return true;
    }

    @Override
    public boolean onAuthSucceeded(int errorCode, String failReason, AuthManager authManager) {
        Log.info("EasyApp.BgAuth", "onAuthSuccess");
        authManager.getVpnClient().connect();

        // After success the listener is detached, so later auth results from other flows do not
        // reach it.
        authManager.removeAuthResultListener(this);
        authManager.setSkipAuth(false);
        if (workManager.getLoginType() == 0) {
            LockConfigManager.getInstance().startResourceTimer();
        }
        EventTracer.trace(6928, "background session auth passed");

        return true;
    }

    @Override
    public boolean onAuthFailed(int errorCode, String failReason, AuthManager authManager) {
        Log.info("EasyApp.BgAuth", "onAuthFailed");
        authManager.removeAuthResultListener(this);
        scheduleRelogin(500);

        return true;
    }

    @Override
    public boolean onAuthLoggedOut(AuthManager authManager) {
        Log.info("EasyApp.BgAuth", "Logout success");

        // A completed logout requests an SMS code from the VPN client and retries after 100 ms,
        // which is shorter than the 500 ms used for failures.
        authManager.getVpnClient().requestSmsCode();

        authManager.removeAuthResultListener(this);
        scheduleRelogin(100);

        return true;
    }

    public void scheduleRelogin(int delay) {
        // Each call deletes the session file and posts a new runnable. Calls are not merged, so
        // two calls post two runnables.
        SessionManager.deleteSessionFile();
        handler.postDelayed(new ReloginRunnable(this), delay);
    }

    final void checkTopActivity() {
        Activity top = TopActivityTracker.getInstance().getTopActivity();

        // The skip-auth flag is reset on every branch, including when no activity is tracked.
        session.setSkipAuth(false);

        Log.info("EasyApp.BgAuth", "topActivity = " + top);
        // With no tracked top activity nothing is launched; only a log line is written.
        if (top == null) {
            Log.info("EasyApp.BgAuth", "wait until go into foreground, then relogin");
        } else if (top instanceof LockActivity) {
            ((LockActivity) top).showRetryPrompt();
        } else if (!(top instanceof BaseAuthActivity)) {
            // LockActivity is handled above, and BaseAuthActivity screens are left alone. Any
            // other activity gets the login screen launched over it.
            launchLoginScreen(top);
        }
    }

    void launchLoginScreen(Activity topActivity) {
        // show re-login prompt on top of current screen
        if (workManager.getLoginType() == 2) {
            // For login type 2, the current session is marked invalid in AWorkConfig, then
            // WorkLoginActivity is opened with extra_start_easyapp_if_awork_loggedin set to true.
            workManager.markSessionInvalid(session.getSession());

            Intent intent = new Intent(topActivity, WorkLoginActivity.class);
            intent.putExtra("extra_start_easyapp_if_awork_loggedin", true);
            intent.putExtra("EasyApp.ShowMeReason", 1);
            // FLAG_ACTIVITY_SINGLE_TOP reuses the target if it is already on top instead of
            // stacking a second copy. FLAG_FROM_BACKGROUND marks the launch as not started by the
            // user.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
            topActivity.startActivity(intent);
        } else {
            // Every other login type shows the relogin toast and opens EasyappUtilNonTransparent
            // with the same ShowMeReason value of 1.
            Toast.makeText(topActivity, UiStrings.current.reloginToast, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(topActivity, EasyappUtilNonTransparent.class);
            intent.putExtra("EasyApp.ShowMeReason", 1);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_FROM_BACKGROUND);
            topActivity.startActivity(intent);
        }
    }
}
