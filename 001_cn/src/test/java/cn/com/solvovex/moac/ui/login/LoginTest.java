package cn.com.solvovex.moac.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.splash.SplashActivity;
import stubs.server.moas.MoasServer;

/**
 * The app's own login at the MOAS stand-in: a wrong password is refused with the server's text, and
 * a short token the server no longer holds is refreshed with the long token on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    private Activity open(Class<? extends Activity> type) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
        screens.add(screen);
        return screen.get();
    }

    private Activity logIn(String password) throws InterruptedException {
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null
                || login.findViewById(android.support.design.R.id.snackbar_text) != null);
        return login;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity login = logIn("wrong");

        assertNull(shadowOf(login).getNextStartedActivity());
        TextView message = login.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("wrong user name or password", message.getText().toString());
    }

    @Test
    public void expiredShortTokenIsRefreshedOnTheNextStart() throws Exception {
        Activity login = logIn("123456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        MvpApp.instance.getCurrentUser().setShortToken("expired");

        Activity splash = open(SplashActivity.class);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        assertNotNull(next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertNotEquals("expired", MvpApp.instance.getCurrentUser().getShortToken());
    }
}
