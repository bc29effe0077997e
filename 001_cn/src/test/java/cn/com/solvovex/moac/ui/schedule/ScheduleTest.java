package cn.com.solvovex.moac.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import stubs.server.moas.MoasServer;

/**
 * The journal hub (日志): the schedule tab's create button opens the schedule editor, whose commit saves
 * the schedule at the MOAS stand-in, where the user's schedule overview then holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void addedScheduleIsSavedAtTheServer() throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);

        Activity hub = open(ScheduleTemporaryActivity.class, null);
        await(() -> false);
        hub.findViewById(R.id.layout_create).performClick();
        Intent add = shadowOf(hub).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), add.getComponent().getClassName());

        Activity editor = open(AddScheduleActivity.class, add);
        ((EditText) editor.findViewById(R.id.et_modify_title)).setText("周例会");
        editor.findViewById(R.id.tv_commit).performClick();
        await(editor::isFinishing);

        assertTrue(editor.isFinishing());
        assertTrue(overview().contains("周例会"));
    }

    /** The user's schedules as the server holds them. */
    private static String overview() throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MoasServer.PORT
                + "/moas/secure/qScheduleAndStatusOverview").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("cookie", "TOKEN=" + MvpApp.instance.getUser_2().getShortToken());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }
}
