package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.main.MainActivity;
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
        Activity hub = open(ScheduleTemporaryActivity.class, JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", "首页", "日志"));
        await(60, () -> false);
        JobsChatTest.find(hub.getWindow().getDecorView(), "提交").performClick();
        // the approver comes from the server, in a dialog of its own beside the loading one
        await(() -> approverQuestion() != null);
        AlertDialog approver = approverQuestion();
        assertEquals("张三", ((TextView) approver.findViewById(android.R.id.message)).getText().toString());
        approver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("✔ 提交成功"));

        // the day reads back from the server as submitted and not yet approved
        ImageView mark = hub.findViewById(R.id.iv_schedule_status);
        Drawable.ConstantState unapproved = ContextCompat.getDrawable(hub, R.mipmap.icon_unapproved).getConstantState();
        await(() -> mark.isShown() && unapproved.equals(mark.getDrawable().getConstantState()));
        assertTrue(ShadowToast.showedToast("✔ 提交成功"));
        assertTrue(mark.isShown() && unapproved.equals(mark.getDrawable().getConstantState()));
    }

    @Test
    public void taskAssignedFromTheListIsSavedAtTheServer() throws Exception {
        MainActivity main = JobsMomentsWorkUpdateTest.logIn(screens, "zhangsan");
        // the changxing catalogue that holds this tile is not built (Flavor gaoxin), so the list opens with its tile's intent
        Activity list = open(TaskListActivity.class, new Intent(main, TaskListActivity.class).putExtra("title", "任务"));
        list.findViewById(R.id.tv_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), add.getComponent().getClassName());

        Activity create = open(CreateTaskActivity.class, add);
        // its round button and the word on it show once the task has a title, a detail and people
        assertNull(JobsChatTest.find(create.getWindow().getDecorView(), "提交"));
        ((EditText) create.findViewById(R.id.tv_task_title)).setText("整理档案");
        ((EditText) create.findViewById(R.id.tv_task_detail)).setText("本周内完成");
        create.findViewById(R.id.layout_choose).performClick();
        Intent choose = shadowOf(create).getNextStartedActivity();
        Activity chooser = open(ChoosePeopleActivity.class, choose);
        View people = chooser.findViewById(R.id.layout_container);
        // the assignees are chosen by the server's departments
        await(() -> JobsMomentsWorkUpdateTest.find(people, "李四") != null);
        assertTrue(JobsChatTest.texts(people), JobsChatTest.texts(people).contains("财务科") && JobsChatTest.texts(people).contains("信息科"));
        JobsMomentsWorkUpdateTest.find(chooser.findViewById(R.id.layout_container), "李四").performClick();
        JobsWorkflowLibraryTest.tap(chooser.getWindow().getDecorView(), "确定");
        await(chooser::isFinishing);
        shadowOf(create).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        JobsWorkflowLibraryTest.tap(create.getWindow().getDecorView(), "提交");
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

    /** Runs the screens until done, a server round-trip's while at most: a loaded machine answers slowly. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        await(200, done);
    }

    /** Runs the screens until done, for at most that many rounds of 100 ms. */
    private static void await(int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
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
}
