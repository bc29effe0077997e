package com.garsadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsadex.activity.view.CertAuthView;
import com.garsadex.activity.view.FlatButton;
import com.garsadex.activity.view.PasswordAuthView;
import com.garsadex.activitylock.ActivityMonitor;
import com.garsadex.activitylock.ForegroundTracker;
import com.garsadex.activitylock.LockActivity;
import com.garsadex.activitylock.LockConfigManager;
import com.garsadex.activitylock.view.LockPatternView;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.SessionManager;
import com.garsadex.bugreport.BugReporter;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.config.InjectManager;
import com.garsadex.config.VpnConfig;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.LockDefaults;
import com.garsadex.ssl.vpn.common.LockPolicy;
import com.garsadex.ssl.vpn.common.UiStrings;
import com.garsadex.sso.SsoMonitor;
import com.garsadex.test.EmptyActivity;
import com.garsadex.test.ProcessActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;
import stubs.server.vpn.VpnGateway;

/**
 * Jobs of the com.garsadex SDK, each from the VPN login that HookedActivity opens at the app's
 * start, against the gateway stand-in on this machine (the config's vpnAddress, 127.0.0.1:4430).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private static VpnGateway gateway;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new VpnGateway(4430).start();
        gateway.addAccount("bob", "Secret-123", VpnGateway.NEXT_SMS, null);
        gateway.addAccount("carol", "Secret-123", VpnGateway.NEXT_CHALLENGE, "Second-456");
        gateway.addAccount("dave", "Secret-123", VpnGateway.NEXT_NONE, null);
        gateway.addAccount("erin", "Secret-123", VpnGateway.NEXT_NONE, null);
        gateway.addCertificate("erin", certificate(makeCertificate("erin")));
        makeCertificate("stranger");
        gateway.addAccount("fred", "Secret-123", VpnGateway.NEXT_NONE, null);
        gateway.addAccount("gina", "Secret-123", VpnGateway.NEXT_NONE, null);
        gateway.addAccount("hank", "Se&cret<123>", VpnGateway.NEXT_NONE, null);
        MoasServer.start(MoasServer.PORT);
    }

    /**
     * Robolectric gives each test an application of its own, while the SDK's monitors watch the
     * application of the process once: they follow this test's application, as at a process start.
     */
    @Before
    public void monitorsFollowThisApp() throws Exception {
        ActivityMonitor.getInstance().release();
        setField(ForegroundTracker.class, null, "instance", null);
        setField(SsoMonitor.class, SsoMonitor.getInstance(), "initialized", false);
        setField(SessionManager.class, SessionManager.getInstance(), "receiverRegistered", false);
        SessionManager.getInstance().stopSessionMonitor();
    }

    /** The settings a test turned on go back to config.xml's choices. */
    @After
    public void settingsAsConfigured() {
        VpnConfig config = InjectManager.getInstance().getConfig();
        config.patternLockEnabled = false;
        config.ssoEnabled = false;
        LockPolicy.lockTimeout = LockDefaults.LOCK_INTERVAL;
    }

    /** Logs out of the gateway as the SDK does, so that each test (and one after) logs in anew. */
    @Before
    @After
    public void logOut() {
        VpnController vpn = AuthManager.getInstance().getVpnClient();
        if (vpn.vpnLogout()) {
            await(() -> !vpn.isLoggedIn());
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        gateway.stop();
        MoasServer.stop();
    }

    private EasyappUtil openVpnLogin() {
        return (EasyappUtil) open(next(openHooked()));
    }

    private HookedActivity openHooked() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The injected package carries the SDK version as meta-data of the application.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
            info.metaData.putString("com.garsadex.inject.easyapp_sdk_version", "2");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<HookedActivity> hooked = Robolectric.buildActivity(HookedActivity.class, launch).setup();
        screens.add(hooked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return hooked.get();
    }

    /** Creates the screen the intent names and lets it come to the front. */
    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void logIn(EasyappUtil login, String user, String password) {
        PasswordAuthView form = find(login.authView.getWindow().getDecorView(), PasswordAuthView.class, null);
        form.setUserName(user);
        form.setPassword(password);
        find(form, FlatButton.class, null).performClick();
    }

    /** Types the text into the dialog's field and presses its confirm button. */
    private static void answer(Dialog dialog, String text) {
        View root = dialog.getWindow().getDecorView();
        find(root, EditText.class, null).setText(text);
        find(root, Button.class, UiStrings.text.confirm).performClick();
    }

    /** The screen the activity opens next, waiting up to 10 s. */
    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen of the type that any screen opens, waiting up to 10 s; the ones before it are passed over. */
    private static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    private static AlertDialog alert() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The next dialog other than a progress dialog that shows after the previous one. */
    private static Dialog dialogAfter(Dialog previous) {
        await(() -> ShadowDialog.getLatestDialog() != previous && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first view of the type under view, with the given text when text is not null. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void smsCodeFromThePhoneCompletesTheVpnLogin() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "bob", "Secret-123");
        await(() -> login.smsDialog.isShowing() && gateway.smsCodeSentTo("bob") != null);

        answer(login.smsDialog, gateway.smsCodeSentTo("bob"));
        Intent app = next(login);
        assertNotNull(app);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", app.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheGatewaysMessage() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "bob", "Secret-123");
        await(() -> login.smsDialog.isShowing() && gateway.smsCodeSentTo("bob") != null);

        answer(login.smsDialog, "000000".equals(gateway.smsCodeSentTo("bob")) ? "111111" : "000000");
        assertEquals(UiStrings.texts.loginFailureTitle, shadowOf(alert()).getTitle().toString());
        assertTrue(shadowOf(alert()).getMessage().toString().contains("incorrect or has expired"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void challengeAnswerCompletesTheVpnLogin() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "carol", "Secret-123");
        await(() -> login.challengeDialog.isShowing());
        String shown = texts(login.challengeDialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Please enter your second password"));

        answer(login.challengeDialog, "Second-456");
        Intent app = next(login);
        assertNotNull(app);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", app.getComponent().getClassName());
    }

    @Test
    public void wrongChallengeAnswerOrAnEmptyFormIsRefused() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "carol", "");
        assertEquals(UiStrings.texts.credentialsRequiredMessage, shadowOf(alert()).getMessage().toString());
        alert().dismiss();

        logIn(login, "carol", "Secret-123");
        await(() -> login.challengeDialog.isShowing());
        answer(login.challengeDialog, "Second-000");
        Dialog refused = dialogAfter(login.challengeDialog);
        assertEquals(UiStrings.texts.loginFailureTitle, shadowOf((AlertDialog) refused).getTitle().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void captchaAfterThreeWrongPasswordsLetsTheRightPasswordThrough() throws Exception {
        EasyappUtil login = openVpnLogin();
        Dialog shown = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3; i++) {
            logIn(login, "dave", "wrong");
            shown = dialogAfter(shown);
            assertEquals(UiStrings.texts.loginFailureTitle, shadowOf((AlertDialog) shown).getTitle().toString());
            shown.dismiss();
        }
        logIn(login, "dave", "Secret-123");
        Dialog captcha = dialogAfter(shown);
        assertTrue(String.valueOf(captcha), captcha instanceof RandCodeDialog);
        await(() -> gateway.captchaShown() != null);

        View form = captcha.getWindow().getDecorView();
        find(form, EditText.class, null).setText(gateway.captchaShown());
        find(form, Button.class, UiStrings.Texts.submitText).performClick();
        Intent app = next(login);
        assertNotNull(app);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", app.getComponent().getClassName());
    }

    @Test
    public void sdkTestScreenOpensTheProcessScreen() {
        ActivityController<EmptyActivity> empty = Robolectric.buildActivity(EmptyActivity.class).setup();
        screens.add(empty);
        empty.get().findViewById(com.taobao.weex.R.drawable.abc_ic_clear_material).performClick();

        Intent next = shadowOf(empty.get()).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ProcessActivity> process = Robolectric.buildActivity(ProcessActivity.class, next).setup();
        screens.add(process);
        assertTrue(process.get().getWindow().getDecorView().isShown());
    }

    @Test
    public void certificateOnTheDeviceLogsInAndAnotherIsRefused() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File certs = new File(Environment.getExternalStorageDirectory(), ".easyapp_directory/certs");
        certs.mkdirs();
        for (String file : new String[] {"stranger.p12", "erin.p12"}) {
            Files.copy(new File("target", file).toPath(), new File(certs, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        EasyappUtil login = openVpnLogin();
        View form = login.authView.getWindow().getDecorView();
        find(form, TextView.class, UiStrings.Texts.certTab).performClick();

        pickCertificate(login, form, "stranger.p12");
        assertEquals(UiStrings.texts.loginFailureTitle, shadowOf(alert()).getTitle().toString());
        assertTrue(shadowOf(alert()).getMessage().toString().contains("not accepted"));
        alert().dismiss();

        pickCertificate(login, form, "erin.p12");
        Intent app = next(login);
        assertNotNull(app);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", app.getComponent().getClassName());
    }

    /**
     * Opens the certificate screen from the login form, selects the certificate in its list, asks
     * to use it and types its password; the screen's answer goes back to the login.
     */
    private void pickCertificate(EasyappUtil login, View form, String name) {
        // the certificate button, which names the certificate chosen last
        find(find(form, CertAuthView.class, null), Button.class, null).performClick();
        Intent opened = next(login);
        CertManageActivity certScreen = (CertManageActivity) open(opened);
        View screen = certScreen.getWindow().getDecorView();
        ListView list = find(screen, ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        find(screen, Button.class, UiStrings.text.edit).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        find(prompt.getWindow().getDecorView(), EditText.class, null).setText("Cert-123");
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(certScreen.isFinishing());
        shadowOf(login).receiveResult(opened, shadowOf(certScreen).getResultCode(), shadowOf(certScreen).getResultIntent());
    }

    @Test
    public void savedLoginWithAnAmpersandInThePasswordFillsTheNextLogin() throws Exception {
        Intent vpnLogin = next(openHooked());
        EasyappUtil login = (EasyappUtil) open(vpnLogin);
        logIn(login, "hank", "Se&cret<123>");
        assertNotNull(next(login));
        logOut();

        // the login form as the next start shows it
        EasyappUtil again = (EasyappUtil) open(vpnLogin);
        PasswordAuthView form = find(again.authView.getWindow().getDecorView(), PasswordAuthView.class, null);
        List<EditText> fields = all(form, EditText.class);
        assertEquals("hank", fields.get(0).getText().toString());
        assertEquals("Se&cret<123>", fields.get(1).getText().toString());
    }

    @Test
    public void expiredPasswordIsChangedWithTheTypedOneThenLogsIn() throws Exception {
        gateway.expirePassword("fred");
        EasyappUtil login = openVpnLogin();
        logIn(login, "fred", "Secret-123");
        AlertDialog expired = alert();
        assertEquals(UiStrings.Texts.passwordErrorTitle, shadowOf(expired).getTitle().toString());
        expired.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PasswordPolicyActivity change = (PasswordPolicyActivity) open(next(login));
        View screen = change.getWindow().getDecorView();
        List<EditText> fields = all(screen, EditText.class);

        fields.get(0).setText("abc");
        fields.get(1).setText("abc");
        int toasts = ShadowToast.shownToastCount();
        find(screen, Button.class, UiStrings.Texts.modifyOk).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(change.isFinishing());

        fields.get(0).setText("Newer-456");
        fields.get(1).setText("Newer-456");
        find(screen, Button.class, UiStrings.Texts.modifyOk).performClick();
        await(change::isFinishing);
        assertTrue(change.isFinishing());
        logIn(login, "fred", "Newer-456");
        Intent app = next(login);
        assertNotNull(app);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", app.getComponent().getClassName());
    }

    @Test
    public void patternSetAtLoginUnlocksTheAppBackFromTheBackgroundAndAWrongOneIsRefused() throws Exception {
        InjectManager.getInstance().getConfig().patternLockEnabled = true;
        LockPolicy.lockTimeout = 2000;
        EasyappUtil login = openVpnLogin();
        logIn(login, "gina", "Secret-123");
        Intent[] set = new Intent[1];
        await(() -> (set[0] = shadowOf(login).getNextStartedActivity()) != null);
        LockActivity setPattern = (LockActivity) open(set[0]);
        LockPatternView pattern = find(setPattern.getWindow().getDecorView(), LockPatternView.class, null);
        draw(pattern, 0, 1, 2, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        draw(pattern, 0, 1, 2, 5);
        assertTrue(setPattern.isFinishing());
        shadowOf(login).receiveResult(set[0], shadowOf(setPattern).getResultCode(), shadowOf(setPattern).getResultIntent());
        Activity appLogin = open(next(open(next(login))));
        ((EditText) appLogin.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) appLogin.findViewById(R.id.et_password)).setText("123456");
        appLogin.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, open(next(appLogin)).getClass());
        ActivityController<?> main = screens.get(screens.size() - 1);
        // the SDK's screens are gone by now: the lock keeps the time the app hides only then
        closeFinished();

        // the user leaves the app and comes back to it after the lock's timeout; as on a phone, the
        // main screen pauses before the screen it opens comes up, and stops once that one is up
        main.pause().stop();
        Thread.sleep(LockPolicy.lockTimeout + 500);
        main.start().resume().pause();
        open(started(EasyappUtilNonTransparent.class));
        LockActivity lock = (LockActivity) open(started(LockActivity.class));
        main.stop();
        assertFalse(lock.isFinishing());
        LockPatternView unlock = find(lock.getWindow().getDecorView(), LockPatternView.class, null);
        draw(unlock, 0, 3, 6, 7);
        assertNotNull(find(lock.getWindow().getDecorView(), TextView.class, String.format(UiStrings.Texts.remainingAttemptsFormat, 4)));
        assertFalse(lock.isFinishing());
        draw(unlock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        LockConfigManager.getInstance().load();
        assertEquals("1236", LockConfigManager.getInstance().getConfig("LockPassword", null));
    }

    /** The screens that finished go, as on a phone. */
    private void closeFinished() {
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
    }

    /** Draws the pattern through the cells (0-8, row by row) with the finger. */
    private static void draw(LockPatternView view, int... cells) {
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * cell, y = (cells[i] / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sessionChangedElsewhereEndsThisOneAndAsksToLogInAgain() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "dave", "Secret-123");
        open(next(login));
        VpnController vpn = AuthManager.getInstance().getVpnClient();
        assertTrue(vpn.isLoggedIn());

        // another process of the app reports that the session changed
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app.getPackageName() + ".ACTION_PRIVATE_SESSION_CHANGED")
                .setPackage(app.getPackageName()).putExtra("extra_pid", android.os.Process.myPid() + 1));
        Intent relogin = started(EasyappUtilNonTransparent.class);
        assertNotNull(relogin);
        assertEquals(1, relogin.getIntExtra("EasyApp.ShowMeReason", 0));
        assertEquals(UiStrings.current.reloginToast, ShadowToast.getTextOfLatestToast());
        assertFalse(vpn.isLoggedIn());

        EasyappUtil again = (EasyappUtil) open(relogin);
        logIn(again, "dave", "Secret-123");
        await(again::isFinishing);
        assertTrue(vpn.isLoggedIn());
        assertTrue(again.isFinishing());
    }

    @Test
    public void ssoFillsInTheAppsLoginFromTheGatewaysRules() throws Exception {
        InjectManager.getInstance().getConfig().ssoEnabled = true;
        gateway.addSsoRules("moac", "phone", "[{\"id\":\"LoginActivity\",\"controls\":["
                + control("edittext", R.id.et_username, "1", "zhangsan") + ","
                + control("edittext", R.id.et_password, "2", "123456") + ","
                + control("button", R.id.btn_login, "", "") + "]}]");
        EasyappUtil login = openVpnLogin();
        logIn(login, "dave", "Secret-123");
        Activity splash = open(next(login));
        Activity appLogin = open(next(splash));
        assertEquals(LoginActivity.class, appLogin.getClass());

        Intent main = next(appLogin);
        assertEquals("zhangsan", ((EditText) appLogin.findViewById(R.id.et_username)).getText().toString());
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    private static String control(String type, int id, String valueType, String value) {
        return "{\"type\":\"" + type + "\",\"delay\":0,\"match\":[{\"enable\":\"1\",\"type\":\"id\",\"value\":\"" + id
                + "\"}],\"value_type\":\"" + valueType + "\",\"value\":\"" + value + "\"}";
    }

    @Test
    public void longPressedLoginRecordsTheAppsPagesWithTheRecordCode() throws Exception {
        InjectManager.getInstance().getConfig().ssoEnabled = true;
        EasyappUtil login = openVpnLogin();
        PasswordAuthView form = find(login.authView.getWindow().getDecorView(), PasswordAuthView.class, null);
        find(form, FlatButton.class, null).performLongClick();
        logIn(login, "dave", "Secret-123");
        Dialog code = dialogAfter(login.authView);

        answerCode(code, "0000".equals(gateway.recordCodeShown()) ? "1111" : "0000");
        Dialog again = dialogAfter(code);
        assertNull(shadowOf(login).getNextStartedActivity());
        answerCode(again, gateway.recordCodeShown());
        open(next(login));
        await(() -> gateway.recordedPages("moac").containsKey("SplashActivity"));
        assertTrue(gateway.recordedPages("moac").get("SplashActivity").contains("controls"));
    }

    private static void answerCode(Dialog dialog, String code) {
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText(code);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void crashIsWrittenToTheCrashLogBeforeTheProcessEnds() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The storage is a new folder under target/ each run.
        Path storage = Files.createTempDirectory(new File("target").getAbsoluteFile().toPath(), "sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system's handler, which ends the process, is where the SDK's crash handlers hand on.
        Throwable[] ended = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ended[0] = e;
            throw new Error("the process ends here");
        });
        // What the app's start runs once storage may be written (Robolectric creates the application
        // before a test can grant the permission).
        BugReporter.init(app);
        assertTrue(Log.getCrashLogDir().startsWith(storage.toString()));

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash of a test");
        });
        crashing.start();
        crashing.join();
        assertNotNull(ended[0]);
        File[] logs = new File(Log.getCrashLogDir()).listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().startsWith("crash-"));
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("crash of a test"));
    }

    /** A certificate file as a user is given one (PKCS#12, password Cert-123), made by the JDK's keytool in target/. */
    private static File makeCertificate(String name) throws Exception {
        File file = new File("target", name + ".p12");
        file.delete();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", name, "-keyalg", "EC", "-dname", "CN=" + name, "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "Cert-123", "-keypass", "Cert-123").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        return file;
    }

    private static byte[] certificate(File file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, "Cert-123".toCharArray());
        }
        return store.getCertificate(store.aliases().nextElement()).getEncoded();
    }

    private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
