/*
 * Pattern lock screen with two uses, chosen by the EasyApp.Lock.AuthType extra. Type 0 checks the
 * drawn pattern against the stored LockPassword and counts failures in AuthFailedTimes; at five
 * failures it wipes the saved login and session file. Type 1 hands whatever pattern is drawn back
 * in the EasyApp.Lock.AuthPassword extra. A successful type 0 check leaves through
 * releaseLockAndFinish, while switching user runs handleLogoutFlow, whose path depends on startup
 * auth and VPN state.
 */
package com.garsadex.activitylock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activity.EasyappUtilNonTransparent;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activitylock.view.ForgotListener;
import com.garsadex.activitylock.view.LockPageView;
import com.garsadex.activitylock.view.SubmitListener;
import com.garsadex.activitylock.view.SwitchUserListener;
import com.garsadex.auth.AuthResultAdapter;
import com.garsadex.auth.SessionManager;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.easyapp.EasyAppManager;
import com.garsadex.ssl.vpn.common.EventReporter;
import com.garsadex.ssl.vpn.common.ObjectStore;
import com.garsadex.ssl.vpn.common.SavedLoginStore;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.io.File;
import java.net.InetAddress;

public class LockActivity extends BaseAuthActivity implements SubmitListener, ForgotListener, SwitchUserListener {

    /**
     * 0 verifies and releases the lock, and 1 only collects a pattern. Any other value takes the
     * type 0 paths in onCreate and onResume but the type 1 path in verifyPattern.
     */
    private int authType = 0;

    /**
     * When true, the screen stays up even if the lock has not expired, and switching user logs out
     * differently.
     */
    private boolean startupAuth = false;

    // 用来绘制解锁界面的View
    private LockPageView pageView = null;

    // 用来保存全局配置信息
    private ObjectStore appSettings;
    // 用来保存手势信息
    LockConfigManager lockPrefs;

    private String password = null;

    private VpnConfig sessionConfig;

    private final AuthResultAdapter logoutListener = new LockActivityAuthCallback(this);
    private final AuthResultAdapter connectListener = new LockAuthCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        LayoutUtils.apply(this);

        Intent intent = getIntent();
        authType = intent.getIntExtra("EasyApp.Lock.AuthType", 0);
        startupAuth = intent.getBooleanExtra("EasyApp.Lock.StartupAuth", false);

        lockPrefs = LockConfigManager.getInstance();
        appSettings = ObjectStore.getInstance();
        sessionConfig = InjectManager.getInstance().getConfig();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (authType == 0) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        pageView = new LockPageView(this, authType, sessionConfig.vpnEnabled);
        setContentView(pageView);
        pageView.setOnSubmitListener(this);
        pageView.setOnForgotPasswordListener(this);
        pageView.setOnSwitchUserListener(this);
        EventReporter.report(6914, "show pattern lock");

        lockPrefs.load();

        //得到最原始的密码
        password = lockPrefs.getConfig("LockPassword", null);
        // Type 1 closes at once when a usable pattern exists. Type 0 closes and releases the lock
        // when this is not startup auth and the lock has not expired.
        if (authType == 1) {
            if (hasActiveLock()) {
                finish();
            }
        } else {
            if (!startupAuth && !activityLock.isLockExpired()) {
                releaseLockAndFinish();
            }
        }
    }

    /**
     * Active means a non-empty stored pattern and at most four recorded failures; a missing
     * counter reads as 0.
     */
    private boolean hasActiveLock() {
        String password = lockPrefs.getConfig("LockPassword", null);
        int failedTimes = Integer.parseInt(lockPrefs.getConfig("AuthFailedTimes", "0"));
        return !TextUtils.isEmpty(password) && failedTimes < 5;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockPrefs.load();
        password = lockPrefs.getConfig("LockPassword", null);
        if (authType == 1) {
            if (hasActiveLock()) {
                finish();
            }
        } else {
            // Same test as onCreate, repeated on each resume because the lock can expire while the
            // screen is paused.
            if (startupAuth || activityLock.isLockExpired()) {
                activityLock.startResourceTimer();
                int failedTimes = Integer.parseInt(lockPrefs.getConfig("AuthFailedTimes", "0"));

                boolean needReAuth = false;
                // Re-authentication is needed only when the VPN is enabled and connected but the
                // file named under Settings_SessionFile does not exist.
                if (sessionConfig.vpnEnabled && vpnSdk.isVpnConnected()) {
                    ObjectStore appSettings = ObjectStore.getInstance();
                    String sessionFile = (String) appSettings.get("Settings_SessionFile", "com.example.easyapp.no_this_file");
                    File session = new File(sessionFile);
                    needReAuth = !session.exists();
                }

                // With a usable pattern, the screen is left for input unless the resource has
                // expired or re-auth is needed. With no pattern, or five or more failures, only
                // the invalid-pattern dialog is offered.
                if (password != null && failedTimes < 5) {
                    boolean isExpired = lockPrefs.isResourceExpired();
                    if (isExpired || needReAuth) {
                        dismissProgress();
                        dismissAlert();
                        showRetryPrompt();
                    }
                } else {
                    dismissProgress();
                    dismissAlert();
                    showInvalidPatternDialog();
                }
            } else {
                releaseLockAndFinish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on the lock screen.
    }

    @Override
    public void verifyPattern(String pattern) {
        if (authType == 0) {
            if (password.equals(pattern)) {
                lockPrefs.load();
                lockPrefs.setConfig("AuthFailedTimes", Integer.toString(0));
                lockPrefs.save();
                setResult(RESULT_OK);
                EventReporter.report(6918, "pattern-lock auth passed");
                releaseLockAndFinish();
            } else {
                lockPrefs.load();
                String format = UiStrings.Texts.remainingAttemptsFormat;
                // The counter is incremented first and never capped, while the remainder is
                // clamped at 0. A stored 3 gives 4 failures and 1 attempt left; a stored 4 gives 5
                // failures and 0 left, which wipes the session file and saved login.
                int failedTimes = Integer.parseInt(lockPrefs.getConfig("AuthFailedTimes", "0")) + 1;
                int remainingAttempts = (5 - failedTimes) <= 0 ? 0 : 5 - failedTimes;
                String messageText = String.format(format, remainingAttempts);
                pageView.setDisplayMode(0, messageText);
                lockPrefs.setConfig("AuthFailedTimes", Integer.toString(failedTimes));
                lockPrefs.save();

                EventReporter.report(6917, "pattern-lock auth failed");

                if (0 == remainingAttempts) {
                    SessionManager.deleteSessionFile();
                    SavedLoginStore.clear(this);
                    showInvalidPatternDialog();
                }
            }
        } else {
            // Non-zero types only return the raw pattern for the caller to check; nothing is
            // compared here.
            Intent intent = new Intent();
            intent.putExtra("EasyApp.Lock.AuthPassword", pattern);
            setResult(RESULT_OK, intent);
            Toast.makeText(this, UiStrings.Texts.authPassedToast, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onSwitchUser() {
        EventReporter.report(6920, "start switching user...");
        SavedLoginStore.clear(this);
        SessionManager.deleteSessionFile();
        handleLogoutFlow();
    }

    public void showRetryPrompt(){
        dismissProgress();
        dismissAlert();
        showAlert(2, UiStrings.Texts.retryTitle, UiStrings.Texts.retryMessage, new LockAuthListener(this));
    }

    private void showInvalidPatternDialog() {
        showAlert(2, UiStrings.Texts.invalidPatternTitle, UiStrings.Texts.invalidPatternMessage, new InvalidPatternListener(this));
    }

    /**
     * Without VPN at startup, the screen just cancels and releases. With VPN at startup, it
     * cancels, registers connectListener and reconnects to the stored server and port, releasing
     * at once if connect returns false. Otherwise it registers logoutListener and asks the VPN to
     * log out, falling back to logoutAndShowReason when not connected or when vpnLogout returns
     * false.
     */
    final void handleLogoutFlow() {
        if (!sessionConfig.vpnEnabled && startupAuth) {
            setResult(RESULT_CANCELED);
            releaseLockAndFinish();
        } else if (startupAuth) {
            setResult(RESULT_CANCELED);
            authManager.registerListener(connectListener);
            InetAddress vpnServer = (InetAddress) appSettings.get("Settings_SelectedVpnAddr", null);
            // Unboxed from the Integer stored under Settings_SelectedVpnPort, with 0 when nothing
            // is stored.
            int port = (Integer) appSettings.get("Settings_SelectedVpnPort", 0);
            if (!authManager.connect(vpnServer, port)) {
                vpnSdk.disconnect();
                releaseLockAndFinish();
            }
            showStatusDialog(UiStrings.Texts.logoutTitle, UiStrings.Texts.logoutMessage);
        } else {
            authManager.registerListener(logoutListener);
            showStatusDialog(UiStrings.Texts.logoutTitle, UiStrings.Texts.logoutMessage);
            if (!vpnSdk.isVpnConnected() || !vpnSdk.vpnLogout()) {
                logoutAndShowReason();
            }
        }
    }

    /**
     * logoutListener is unregistered before the VPN is disconnected and its session cleared; then
     * the reason screen opens with ShowMeReason 1 and the lock is released.
     */
    final void logoutAndShowReason() {
        dismissProgress();
        authManager.unregisterListener(logoutListener);
        resetVpnSession();
        Intent intent = new Intent(this, EasyappUtilNonTransparent.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EasyApp.ShowMeReason", 1);
        startActivity(intent);
        releaseLockAndFinish();
    }

    final void resetVpnSession() {
        vpnSdk.disconnect();
        vpnSdk.clearSession();
    }

    @Override
    public void onForgotPassword() {
        showAlert(8, UiStrings.Texts.forgotTitle, UiStrings.Texts.forgotMessage, new PatternCleanListener(this));
    }

    /**
     * Stops the EasyApp session before releasing activityLock and finishing.
     */
    final void releaseLockAndFinish() {
        EasyAppManager.getInstance().getSession().setActive(false).stop();
        activityLock.releaseLock();
        finish();
    }
}
