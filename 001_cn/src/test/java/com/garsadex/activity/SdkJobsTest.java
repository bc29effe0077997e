package com.garsadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsadex.activity.view.FlatButton;
import com.garsadex.activity.view.PasswordAuthView;
import com.garsadex.auth.AuthManager;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.UiStrings;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    }

    /** Logs out of the gateway as the SDK does, so that each test (and one after) logs in anew. */
    @Before
    @After
    public void logOut() throws InterruptedException {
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
    public static void stopGateway() {
        gateway.stop();
    }

    private EasyappUtil openVpnLogin() {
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
        Intent auth = shadowOf(hooked.get()).getNextStartedActivity();
        ActivityController<EasyappUtil> login = Robolectric.buildActivity(EasyappUtil.class, auth).setup();
        screens.add(login);
        return login.get();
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

    /** The screen the login opens once it is through, waiting up to 10 s. */
    private static Intent next(EasyappUtil login) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    private static AlertDialog alert() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The next dialog other than a progress dialog that shows after the previous one. */
    private static Dialog dialogAfter(Dialog previous) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != previous && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The first view of the type under view, with the given text when text is not null. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) {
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
