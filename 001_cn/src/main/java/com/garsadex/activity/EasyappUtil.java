package com.garsadex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

import com.garsadex.activity.password.AuthEventListener;
import com.garsadex.activity.password.SmsAuthListener;
import com.garsadex.activity.view.AuthCallback;
import com.garsadex.activity.view.AuthView;
import com.garsadex.activity.view.BaseAuthDlgViewImpl;
import com.garsadex.activity.view.LoginLongClickListener;
import com.garsadex.activity.view.SmsAuthViewImpl;
import com.garsadex.auth.AuthManager;
import com.garsadex.activitylock.LockActivity;
import com.garsadex.activitylock.LockConfigManager;
import com.garsadex.activitylock.LockLauncher;
import com.garsadex.auth.AuthResultAdapter;
import com.garsadex.auth.AuthorManager;
import com.garsadex.auth.SessionManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.ObjectStore;
import com.garsadex.ssl.vpn.common.SavedLoginStore;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.ssl.vpn.line.LineListener;
import com.garsadex.sso.NumberInputDialog;
import com.garsadex.sso.ResultCallback;
import com.garsadex.sso.SsoConfig;
import com.garsadex.sso.SsoFetchTask;
import com.garsadex.sso.SsoMonitor;
import com.garsadex.work.ReloginInfo;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * The VPN login screen, the SDK's auth activity. It is transparent and shows the login form as a
 * dialog over the app: the user name and password (or a certificate) go to the VPN line that
 * line selection finds behind config.vpnAddress; the gateway may then ask for an SMS code, a
 * challenge answer or a captcha. Once the session is up it opens the app's own launcher with the
 * intent that started HookedActivity.
 */
public class EasyappUtil extends BaseAuthActivity implements AuthCallback, LineListener, RandCodeCallback {
    static final String TAG = "EasyappUtil";

    VpnConfig config;
    VpnController vpnClient;
    VpnController authClient;
    /** The VPN line chosen by line selection, or null before that. */
    String vpnAddress = null;
    int loginType = 1;
    Dialog authView;
    SmsAuthDialog smsDialog;
    AuthDialogBase challengeDialog;
    AuthDialogBase tokenDialog;
    ArrayList ssoCookies = null;
    boolean ssoFetchDone = false;
    /** 0 at the app's start, 1 back while the app runs (lost session, lock), 2 the SSO recording login. */
    int showMeReason = 0;
    boolean lockPatternSet = true;

    private AuthView loginForm;
    private String userName = "";
    private String password = "";
    private boolean authenticated = false;
    private final UtilMessageHandler utilHandler = new UtilMessageHandler(this);
    private final EasyappMessageHandler messageHandler = new EasyappMessageHandler(this);
    private final CloseMessageHandler closeHandler = new CloseMessageHandler(this);
    private final AuthEventListener eventListener = new EasyappEventListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiStrings.init();
        config = InjectManager.getInstance().getConfig();
        vpnClient = vpnSdk;
        authClient = vpnSdk;
        authManager.addAuthResultListener(resultListener);
        showMeReason = getIntent().getIntExtra("EasyApp.ShowMeReason", 0);

        if (!authManager.shouldAuthenticate()) {
            Log.info(TAG, "no authentication needed");
            if (showMeReason == 1 && config.patternLockEnabled && LockConfigManager.getInstance().isLockEnabled()) {
                // back from the background with the session alive: the pattern lock, then the app
                LockLauncher.startLockScreen(this);
                finish();
                return;
            }
            messageHandler.sendEmptyMessage(1);
            return;
        }
        createDialogs();
        checkPermissionsAndProceed();
    }

    private void createDialogs() {
        loginForm = new AuthView(this, config);
        loginForm.setOnLoginListener(this);
        loginForm.setOnLoginLongClickListener(new LoginLongClickListener() {
            @Override
            public void onLongClick() {
                // after a long press the login records the app's login pages for SSO
                showMeReason = 2;
            }
        });
        // Builds the password/certificate tabs; the password form shows first.
        loginForm.hideSoftInput();
        authView = new Dialog(this);
        authView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authView.setCancelable(false);
        authView.setContentView(loginForm);

        smsDialog = new SmsAuthDialog(this, 60);
        smsDialog.setSmsAuthListener(new SmsAuthListener() {
            @Override
            public void onConfirm() {
                smsDialog.dismiss();
                vpnClient.setLoginParam("SmsAuth.code", smsDialog.getAuthView().getInputText());
                showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
                vpnClient.vpnLogin(2);
            }

            @Override
            public void onCancel() {
                smsDialog.dismiss();
                cancelLogin();
            }

            @Override
            public void onRegetClick(SmsAuthViewImpl view) {
                vpnClient.requestSmsCode();
                view.setRegetTimeout(60);
            }
        });

        challengeDialog = new AuthDialogBase(this, new BaseAuthDlgViewImpl(this, UiStrings.Texts.nextPassTitle));
        challengeDialog.setAuthListener(new AuthEventListener() {
            @Override
            public void onConfirm() {
                challengeDialog.dismiss();
                vpnClient.setLoginParam("ChallengeAuth.answer", challengeDialog.getAuthView().getInputText());
                showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
                vpnClient.vpnLogin(6);
            }

            @Override
            public void onCancel() {
                challengeDialog.dismiss();
                cancelLogin();
            }
        });

        tokenDialog = new AuthDialogBase(this, new BaseAuthDlgViewImpl(this, UiStrings.Texts.dialogTitle));
        tokenDialog.setAuthListener(new AuthEventListener() {
            @Override
            public void onConfirm() {
                tokenDialog.dismiss();
                vpnClient.setLoginParam("TokenAuth.token", tokenDialog.getAuthView().getInputText());
                showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
                vpnClient.vpnLogin(7);
            }

            @Override
            public void onCancel() {
                tokenDialog.dismiss();
                cancelLogin();
            }
        });
    }

    // ---- permissions ----

    void checkPermissionsAndProceed() {
        List missing = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : new String[] {Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            handleReadPhoneStatePermission();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(UiStrings.texts.confirmPermissionsTitle)
                .setMessage(UiStrings.texts.externalStoragePrompt)
                .setCancelable(false)
                .setPositiveButton(UiStrings.texts.okButton, new ListConfirmClickListener(this, missing))
                .setNegativeButton(UiStrings.texts.exitButton, new DismissClickListener(this))
                .show();
    }

    void requestPermissionsArray(List list) {
        requestPermissions((String[]) list.toArray(new String[list.size()]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionRationale();
                return;
            }
        }
        handleReadPhoneStatePermission();
    }

    /** The permissions are in place: the login form shows. */
    void handleReadPhoneStatePermission() {
        authView.show();
        eventListener.onStateChanged(0);
    }

    void showPermissionRationale() {
        new AlertDialog.Builder(this)
                .setTitle(UiStrings.texts.confirmPermissionsTitle)
                .setMessage(UiStrings.texts.externalStoragePrompt)
                .setCancelable(false)
                .setPositiveButton(UiStrings.texts.okButton, new DismissAndResetClickListener(this))
                .setNegativeButton(UiStrings.texts.exitButton, new DismissClickListener(this))
                .show();
    }

    void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void exitApp() {
        finish();
        System.exit(0);
    }

    // ---- the login form ----

    @Override
    public void onSubmit(String userName, String password, boolean needsExtTokenUi, boolean needsExtEapTokenUi,
                         boolean logonPwdExpired) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showAuthError(0, UiStrings.texts.loginFailureTitle, UiStrings.texts.credentialsRequiredMessage);
            return;
        }
        this.userName = userName;
        this.password = password;
        this.loginType = 1;
        // the forced password change sends the SDK's notes as the old password
        authManager.setNotes(password);
        eventListener.onStateChanged(vpnAddress == null ? 5 : 6);
    }

    @Override
    public void onForgot() {
    }

    @Override
    public void onCancel() {
        exitApp();
    }

    /** Starts line selection on the given address; the result comes to onContent or onError. */
    static void selectLine(EasyappUtil util, String url) {
        util.showProgress(UiStrings.texts.pleaseWaitTitle, UiStrings.texts.connectingMessage);
        new Thread(new SelectUrlTask(util, url), "select-url").start();
    }

    /** Logs in on the chosen line with the given auth type. */
    static void login(EasyappUtil util, int loginType) {
        VpnController client = util.vpnClient;
        client.setLoginParam("GarsadexSdk.AutoLogin.Off.Key", "false");
        client.setLoginParam("NamePasswordAuth.name", util.userName);
        client.setLoginParam("NamePasswordAuth.password", util.password);
        if (!client.vpnLogin(loginType)) {
            util.onError(-1);
        }
    }

    private void cancelLogin() {
        dismissProgress();
        vpnClient.vpnReset();
    }

    // ---- line selection ----

    @Override
    public void onContent(String content) throws UnknownHostException {
        try {
            URL url = new URL(content);
            int port = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
            InetAddress address = InetAddress.getByName(url.getHost());
            ObjectStore.getInstance().put("Settings_SelectedVpnAddr", address);
            ObjectStore.getInstance().put("Settings_SelectedVpnPort", Integer.valueOf(port));
            vpnAddress = content;
            new ConnectivityCheckThread(this, url.getHost(), (short) port, System.currentTimeMillis(), utilHandler).start();
        } catch (java.net.MalformedURLException e) {
            onError(-3);
        }
    }

    @Override
    public void onError(final int errCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.error(TAG, "select line failed: " + errCode);
                dismissProgress();
                vpnAddress = null;
                showAuthError(0, UiStrings.texts.failureTitle, UiStrings.texts.cannotConnectMessage);
            }
        });
    }

    /** Result of ConnectivityCheckThread: 1 reachable, 2 not. */
    void onVpnEvent(int event) {
        if (event != 1) {
            onError(-4);
            return;
        }
        InetAddress address = (InetAddress) ObjectStore.getInstance().get("Settings_SelectedVpnAddr", null);
        int port = ((Integer) ObjectStore.getInstance().get("Settings_SelectedVpnPort", Integer.valueOf(0))).intValue();
        if (!authManager.startVpnInit(address, port)) {
            onError(-5);
        }
    }

    // ---- results of the VPN controller ----

    private final AuthResultAdapter resultListener = new AuthResultAdapter() {
        @Override
        public boolean onVpnInitFailed(AuthManager manager) {
            onError(-2);
            return true;
        }

        @Override
        public boolean onVpnInitSucceeded(AuthManager manager) {
            eventListener.onStateChanged(6);
            return true;
        }

        @Override
        public boolean onAuthFailed(int type, String notes, AuthManager manager) {
            onLoginFailed(notes);
            return true;
        }

        @Override
        public boolean onAuthSucceeded(int type, String notes, AuthManager manager) {
            onLoginStep(type);
            return true;
        }

        @Override
        public boolean onAuthCancelled(AuthManager manager) {
            dismissProgress();
            return false;
        }
    };

    private void onLoginFailed(String notes) {
        dismissProgress();
        String message = TextUtils.isEmpty(notes) ? vpnClient.vpnGeterr() : notes;
        if (message != null && classifyError(message) == 1) {
            new RandCodeDialog(this, this).show();
            return;
        }
        if (message != null && classifyError(message) == 4) {
            showPasswordError(message);
            return;
        }
        showAuthError(0, UiStrings.texts.loginFailureTitle, message);
    }

    /** A login step passed: type is the step the gateway asks for next, -1 when none is left. */
    private void onLoginStep(int type) {
        dismissProgress();
        switch (type) {
            case 2:
                vpnClient.requestSmsCode();
                new EasyappLoginDialogListener(this).onProgress(type);
                return;
            case 6:
                new EasyappChallengeDialogListener(this).onProgress(type);
                return;
            case 7:
                new EasyappErrorDialogListener(this).onProgress(type);
                return;
            default:
                break;
        }
        authenticated = true;
        closeHandler.sendEmptyMessage(291);
        SessionManager.getInstance().startSessionMonitor();
        AuthorManager.getInstance().checkAuthorization(loginType);
        if (config.patternLockEnabled) {
            LockConfigManager.getInstance().init(getApplicationContext(), userName, false, true, vpnClient);
            LockLauncher.enableLock();
            LockConfigManager.getInstance().load();
            if (!LockConfigManager.getInstance().isLockEnabled()) {
                // no pattern yet: the user sets one (drawn twice), which comes back as the result
                lockPatternSet = false;
                startActivityForResult(new Intent(this, LockActivity.class).putExtra("EasyApp.Lock.AuthType", 1), 3);
            }
        }
        if (config.savePasswordEnabled) {
            SavedLoginStore.savePassword(this, config.autoLoginEnabled, userName, password);
        }
        authManager.setSession(new ReloginInfo(vpnClient.getSessionId(), loginType, userName, password, ""));
        if (config.ssoEnabled) {
            SsoConfig.init(getApplicationContext());
            new SsoFetchTask(vpnClient.getLoginUrl(), vpnClient.getSessionId(), new DataLoadedCallback(this)).execute();
        } else {
            ssoFetchDone = true;
            completeIfReady();
        }
    }

    /** The captcha that the gateway asked for; the password step is sent again with it. */
    @Override
    public void submitCode(String code) {
        vpnClient.setLoginParam("NamePasswordAuth.svpn_rand_code", code);
        showProgress(UiStrings.Text.loginProgressTitle, UiStrings.Text.loginProgressMessage);
        login(this, loginType);
    }

    void completeIfReady() {
        if (authenticated && ssoFetchDone && lockPatternSet) {
            messageHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // the certificate chosen on the certificate screen: the login runs with it
            loginForm.setTips(data.getStringExtra("pathname"));
            vpnClient.setLoginParam("CertAuth.Certs.P12File", data.getStringExtra("pathname"));
            vpnClient.setLoginParam("CertAuth.Certs.PassWord", data.getStringExtra("password"));
            loginType = 0;
            eventListener.onStateChanged(vpnAddress == null ? 5 : 6);
        }
        if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                LockConfigManager.getInstance().setConfig("LockPassword", data.getStringExtra("EasyApp.Lock.AuthPassword"));
                LockConfigManager.getInstance().save();
            }
            lockPatternSet = true;
            completeIfReady();
        }
    }

    /**
     * Opens the app's own launcher with the intent that started HookedActivity (unless the login
     * came back over the running app); with SSO on, the SSO monitor fills in the app's login pages
     * from the fetched SSO info.
     */
    void finalizeVpnSession() {
        if (config.ssoEnabled && ssoCookies != null) {
            SsoMonitor.getInstance().init(getApplication());
            SsoMonitor.getInstance().setPages(ssoCookies);
        }
        if (config.ssoEnabled && showMeReason == 2) {
            // the recording login: with the right record code the recorder starts on the app's pages
            SsoMonitor.getInstance().init(getApplication());
            new NumberInputDialog(this, new ResultCallback() {
                @Override
                public void onResult(boolean flag) {
                    if (flag) {
                        SsoMonitor.getInstance().setRunMode(2);
                        showMeReason = 0;
                        finalizeVpnSession();
                    } else {
                        SsoMonitor.getInstance().onResult(false);
                    }
                }
            }).show();
            return;
        }
        ComponentName launcher = InjectManager.getInstance().getLauncherActivity();
        // back while the app runs (reason 1), the login returns to the screen the user was on
        if (launcher != null && showMeReason != 1) {
            Intent intent = HookedActivity.hookIntent != null ? new Intent(HookedActivity.hookIntent) : new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.setComponent(launcher);
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        }
        finish();
    }

    void showAuthError(int event, String title, String message) {
        dismissProgress();
        // Only the session error (event 1) ends the VPN session when it is left.
        showAlert(event, title, message, event == 1 ? new LogoutAuthListener(this) : null);
    }

    @Override
    protected void onDestroy() {
        authManager.removeAuthResultListener(resultListener);
        if (authView != null) {
            authView.dismiss();
        }
        super.onDestroy();
    }
}
