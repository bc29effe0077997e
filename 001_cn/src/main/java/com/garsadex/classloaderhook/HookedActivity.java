/*
 * Trampoline activity that checks the auth manager's state and either launches the authentication
 * activity or brings a running authentication task to the front, then finishes. A launcher start
 * with an opaque window on API 21+ waits for onEnterAnimationComplete, or for a 600 ms
 * TimeoutRunnable, before launching. The static fields keep the sanitized launching intent,
 * task-root state and translucency for reading after this activity is gone.
 */
package com.garsadex.classloaderhook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;

import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.work.AWorkConfig;
import com.garsadex.work.WorkLoginActivity;

public class HookedActivity extends Activity {
    /**
     * Written by dispatchLaunch just before startAuthActivity copies it, and left untouched when
     * onCreate takes the bringAuthToFront path.
     */
    public static Intent hookIntent = null;
    public static boolean isTaskRoot = false;
    public static boolean isWindowTranslucent = false;
    private AuthManager authManager = null;
    private VpnController vpnClient = null;
    private AWorkConfig loginManager;
    private VpnConfig configs;

    private InjectManager injectManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.info("HookeActivity", "HookedActivity onCreate Success");
        injectManager = InjectManager.getInstance();
        authManager = AuthManager.getInstance();
        vpnClient = authManager.getVpnClient();
        loginManager = AWorkConfig.getInstance();
        configs = injectManager.getConfig();

        int status = vpnClient.vpnQueryStatus();
        Log.info("HookeActivity", "vpn Query Status:" + status);
        // Every status, including 5 and 0, falls through to the same branch, so the queried value
        // is only logged.
        switch (status) {
            case 5:
            case 0:
            default:
                // When the auth manager is not idle, this is treated as a duplicate launch: its
                // existing task is moved forward instead of starting a second flow.
                if (authManager.isIdle()) {
                    dispatchLaunch();
                } else {
                    bringAuthToFront();
                }

        }
    }

    @TargetApi(21)
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();;
        // The flag makes startAuthActivity run once. Whichever of the real callback or the 600 ms
        // timeout comes first clears it, and the later one does nothing, while removeCallbacks
        // drops a timeout that has not fired yet.
        if (waitingForAnimation) {
            waitingForAnimation = false;
            handler.removeCallbacks(timeoutTask);
            startAuthActivity();
        }
    }

    /**
     * True only between dispatchLaunch choosing to wait and the first completion signal.
     */
    private boolean waitingForAnimation = false;
    private Handler handler = new Handler();
    private void dispatchLaunch() {
        Intent intent = getIntent();
        boolean fromLauncher = Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER);
        hookIntent = sanitizeIntent(intent);
        isTaskRoot = isTaskRoot();
        isWindowTranslucent = isTranslucentWindow();
        Log.info("HookeActivity", "fromLauncher=" + fromLauncher + "\nhookIntent=" + hookIntent
                + "\nisTaskRoot=" + isTaskRoot + "\nisWindowTranslucent=" + isWindowTranslucent);

        // onEnterAnimationComplete exists only from API 21. Translucent windows, older devices and
        // non-launcher starts therefore launch at once, and only an opaque launcher start waits
        // for the animation.
        if (isWindowTranslucent || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !fromLauncher) {
            startAuthActivity();
        } else {
            waitingForAnimation = true;
            handler.postDelayed(timeoutTask, 600);
            Log.info("HookeActivity", "waiting for enter-animation complete");
        }
    }

    private final Runnable timeoutTask = new TimeoutRunnable(this);
    private void startAuthActivity() {
        Log.info("HookeActivity", "startAuthActivityNow");
        // Copying hookIntent carries its data and extras over, and then the action is forced to
        // MAIN and the component replaced.
        Intent authIntent = new Intent(hookIntent);
        authIntent.setAction(Intent.ACTION_MAIN);

        // When a re-login is needed, WorkLoginActivity is started with two extras. Otherwise the
        // auth activity configured in InjectManager is started.
        if (loginManager.shouldRelogin(true)) {
            authIntent.setComponent(new ComponentName(this, WorkLoginActivity.class));
            authIntent.putExtra("extra_start_easyapp_if_awork_loggedin", true);
            authIntent.putExtra("EasyApp.ShowMeReason", 0);
        } else {
            authIntent.setComponent(injectManager.getAuthActivity());
        }
        // This activity finishes at once, so FORWARD_RESULT hands any result target it had to the
        // started activity.
        authIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(authIntent);
        // The exit is faded while the next activity starts, and the transition is cleared again
        // after finish.
        overridePendingTransition(0, android.R.anim.fade_out);
        finish();
        overridePendingTransition(0, 0);
    }

    private void bringAuthToFront() {
        Log.info("HookeActivity", "Duplicate invoke Auth Activity, so try to bring auth activity to front...");
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Any failure, including a missing task, is logged and ignored, and the activity
            // finishes either way.
            am.moveTaskToFront(authManager.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        } catch (Exception e) {
            Log.error("HookeActivity", "move task failed", e);
        }
        finish();
    }

    /**
     * Returns true at the first of windowIsTranslucent, windowIsFloating and windowNoDisplay that
     * resolves to a non-zero value. The same TypedValue is reused, relying on each
     * resolveAttribute call to overwrite it.
     */
    private boolean isTranslucentWindow() {
        final int[] theChosenAttrs = { android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating, android.R.attr.windowNoDisplay,  };
        TypedValue tv = new TypedValue();
        boolean found = getTheme().resolveAttribute(theChosenAttrs[0], tv, true);
        Log.info("HookeActivity", "found=" + found + ", " + "windowIsTranslucent=" + tv.data);
        if (found && tv.data != 0) return true;

        found = getTheme().resolveAttribute(theChosenAttrs[1], tv, true);
        Log.info("HookeActivity", "found=" + found + ", " + "windowIsFloating=" + tv.data);
        if (found && tv.data != 0) return true;

        found = getTheme().resolveAttribute(theChosenAttrs[2], tv, true);
        Log.info("HookeActivity", "found=" + found + ", " + "windowNoDisplay=" + tv.data);
        if (found && tv.data != 0) return true;

        return false;
    }

    /**
     * Changes the passed intent in place and returns that same object. It clears the two
     * task-reset flags and the source bounds before the intent is forwarded.
     */
    private static Intent sanitizeIntent(Intent intent) {
        intent.setFlags(intent.getFlags() & ~(
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
        ));
        intent.setSourceBounds(null);
        return intent;
    }
}
