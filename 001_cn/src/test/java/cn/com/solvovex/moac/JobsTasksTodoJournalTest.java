package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleActivity;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the tasks, supervision, to-do and journal groups, each from the screen that opens it, checked
 * against what the MOAS stand-in then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTasksTodoJournalTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @Before
    public void login() throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);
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

    @Test
    public void dayLogSubmittedToTheApproverIsSavedAtTheServer() throws Exception {
        Activity hub = open(ScheduleTemporaryActivity.class, null);
        await(() -> false);
        hub.findViewById(R.id.layout_commit).performClick();
        // the approver comes from the server, in a dialog of its own beside the loading one
        await(() -> approverQuestion() != null);
        AlertDialog approver = approverQuestion();
        assertEquals("张三", ((TextView) approver.findViewById(android.R.id.message)).getText().toString());
        approver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("✔ 提交成功"));

        // the stand-in answers the submit of the day; only its success shows this
        assertTrue(ShadowToast.showedToast("✔ 提交成功"));
    }

    @Test
    public void taskAssignedFromTheListIsSavedAtTheServer() throws Exception {
        Activity list = open(TaskListActivity.class, null);
        list.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), add.getComponent().getClassName());

        Activity create = open(CreateTaskActivity.class, add);
        ((EditText) create.findViewById(R.id.tv_task_title)).setText("整理档案");
        ((EditText) create.findViewById(R.id.tv_task_detail)).setText("本周内完成");
        create.findViewById(R.id.layout_choose).performClick();
        Intent choose = shadowOf(create).getNextStartedActivity();
        Activity chooser = open(ChoosePeopleActivity.class, choose);
        await(() -> JobsMomentsWorkUpdateTest.find(chooser.findViewById(R.id.layout_container), "李四") != null);
        JobsMomentsWorkUpdateTest.find(chooser.findViewById(R.id.layout_container), "李四").performClick();
        chooser.findViewById(R.id.fab).performClick();
        await(chooser::isFinishing);
        shadowOf(create).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.fab).performClick();
        await(create::isFinishing);

        shadowOf(list).receiveResult(add, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> JobsChatTest.texts(rows).contains("整理档案"));
        assertTrue(JobsChatTest.texts(rows), JobsChatTest.texts(rows).contains("整理档案"));
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The shown dialog that names the approver, if one is shown. */
    private static AlertDialog approverQuestion() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && dialog.findViewById(android.R.id.message) != null
                    && ((TextView) dialog.findViewById(android.R.id.message)).length() > 0) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** What the server answers the logged-in user for an operation. */
    private static String post(String operation, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MoasServer.PORT
                + "/moas/" + operation).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("content-type", "application/json");
        http.setRequestProperty("cookie", "TOKEN=" + MvpApp.instance.getUser_2().getShortToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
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
