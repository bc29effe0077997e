package com.garsadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garsadex.activity.view.FlatButton;
import com.garsadex.activity.view.PasswordAuthView;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.ssl.vpn.common.UiStrings;

import org.junit.After;
import org.junit.AfterClass;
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

import stubs.server.vpn.VpnGateway;

/**
 * The app's start through the SDK: HookedActivity sends the user to the VPN login, which logs in
 * at the gateway stand-in on this machine (the config's vpnAddress, 127.0.0.1:4430).
 */
@RunWith(RobolectricTestRunner.class)
public class VpnLoginTest {
    private static VpnGateway gateway;
    private final List<ActivityController> screens = new ArrayList<>();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new VpnGateway(4430).start();
        gateway.addAccount("alice", "Secret-123", VpnGateway.NEXT_NONE, null);
    }

    @After
    public void closeScreens() {
        for (ActivityController screen : screens) {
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
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("cn.com.solvovex.moac").applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
            info.metaData.putString("com.garsadex.inject.easyapp_sdk_version", "2");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<HookedActivity> hookedScreen = Robolectric.buildActivity(HookedActivity.class, launch).setup();
        HookedActivity hooked = hookedScreen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent auth = shadowOf(hooked).getNextStartedActivity();
        assertEquals(EasyappUtil.class.getName(), auth.getComponent().getClassName());
        ActivityController<EasyappUtil> loginScreen = Robolectric.buildActivity(EasyappUtil.class, auth).setup();
        screens.add(loginScreen);
        return loginScreen.get();
    }

    private static void logIn(EasyappUtil login, String user, String password) {
        PasswordAuthView form = find(login.authView.getWindow().getDecorView(), PasswordAuthView.class);
        form.setUserName(user);
        form.setPassword(password);
        find(form, FlatButton.class).performClick();
    }

    /** Lets the login's threads and the main looper run until done says so or 10 s passed. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rightPasswordGetsThroughToTheApp() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "alice", "Secret-123");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals("cn.com.solvovex.moac.ui.splash.SplashActivity", next[0].getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next[0].getAction());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheSdkMessage() throws Exception {
        EasyappUtil login = openVpnLogin();
        logIn(login, "alice", "wrong");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(UiStrings.texts.loginFailureTitle, shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
