package com.renvora.shichangjianguan_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jngs.activity.LoginActivity;
import com.renvora.jngs.activity.splashactivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.jngs.JngsServer;

/**
 * The start command: the stand-in server in-process, then the app from its launcher (JngsApplication,
 * splashactivity) through the login to Fragment_Mainactivity and its home grid as the server's module
 * list fills it. Prints the texts on each screen and saves the last one to target/start-002.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void startsLogsInAndShowsTheHomeGrid() throws Exception {
        Activity splash = Robolectric.buildActivity(splashactivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        print(splash);

        LoginActivity login = next(LoginActivity.class).get();
        print(login);
        ((EditText) login.findViewById(R.id.userphone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        JobsAccountNoticesContactsTest.tap(login, "登录");

        Activity main = next(Fragment_Mainactivity.class).get();
        View grid = main.findViewById(R.id.bangong_gridview);
        waitFor(() -> ((ViewGroup) grid).getChildCount() > 0);
        print(main);
        assertTrue(texts(main.getWindow().getDecorView()).contains("工作日志"));
        save(main, new File("target/start-002.png"));
    }

    /** Runs the main looper (and its clock) until the app starts an activity of the given class, then starts it. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Lets the server's answers come back on their threads while the main looper runs, for up to 60 s (CI machines are loaded). */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no request of the app is still on its way, then runs what its answers posted. */
    static void answered() throws Exception {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> Arrays.stream(t.getStackTrace())
                .anyMatch(f -> f.getMethodName().equals("RunData"))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The day (yyyy-MM-dd) of the given time and today's: a row written in between shows one of them, even past midnight. */
    static List<String> days(Date since) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return Arrays.asList(day.format(since), day.format(new Date()));
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
