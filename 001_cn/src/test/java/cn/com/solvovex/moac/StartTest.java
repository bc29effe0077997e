package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsadex.activity.EasyappUtil;
import com.garsadex.activity.view.FlatButton;
import com.garsadex.activity.view.PasswordAuthView;
import com.garsadex.auth.AuthManager;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.ssl.vpn.VpnController;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;
import stubs.server.vpn.VpnGateway;

/**
 * The start command: starts the stand-in servers on this machine, then the app from its launcher as
 * the manifest wires it (HookedApplication, HookedActivity), through the VPN login, the splash and the
 * login with an account of the server's seed to the main screen. It prints the texts of each screen
 * it reaches and saves the last one as target/start-main.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static VpnGateway gateway;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        MoasServer.start(MoasServer.PORT);
        gateway = new VpnGateway(4430).start();
        gateway.addAccount("zhangsan", "123456", VpnGateway.NEXT_NONE, null);
    }

    @After
    public void closeScreens() throws InterruptedException {
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // logs out of the gateway as the SDK does, so that a later start logs in again
        VpnController vpn = AuthManager.getInstance().getVpnClient();
        if (vpn.vpnLogout()) {
            await(() -> !vpn.isLoggedIn(), 100);
        }
    }

    @AfterClass
    public static void stopServers() throws Exception {
        gateway.stop();
        MoasServer.stop();
    }

    @Test
    public void startsThroughBothLoginsToTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity hooked = open(HookedActivity.class, launch);

        EasyappUtil vpnLogin = (EasyappUtil) open(EasyappUtil.class, next(hooked));
        PasswordAuthView form = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PasswordAuthView.class);
        print("VPN login", form);
        form.setUserName("zhangsan");
        form.setPassword("123456");
        find(form, FlatButton.class).performClick();

        Activity splash = open(null, next(vpnLogin));
        Activity login = open(null, next(splash));
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();

        Activity main = open(null, next(login));
        assertEquals(MainActivity.class, main.getClass());
        // the tabs come from the server's ui config
        ViewGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4, 300);
        assertEquals(6, ((MainActivity) main).getSupportFragmentManager().getFragments().size());
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** Creates the screen the intent names (or type), lets it load and prints its texts. */
    private static Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        if (type == null) {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Activity activity = screen.get();
        await(() -> false, 7);
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** The screen the activity starts next, waiting up to 300 rounds for its threads and the main looper. */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 300);
        assertNotNull(activity.getClass().getSimpleName() + " started no screen", next[0]);
        return next[0];
    }

    private static void await(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + text + (text.length() == 0 ? "[" + hint + "]" : ""));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
