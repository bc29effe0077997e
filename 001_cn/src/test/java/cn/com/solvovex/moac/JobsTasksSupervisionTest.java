package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsWorkflowLibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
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

import cn.com.solvovex.moac.im.enity.FullImageInfo;
import cn.com.solvovex.moac.im.ui.activity.FullImageActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;
import cn.com.solvovex.moac.ui.deptask.extras.DepTaskExtrasActivity;
import cn.com.solvovex.moac.ui.deptask.list.DepTaskListActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.task.TaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the task and supervision groups, from the task tile and the screens it leads to, read back
 * on the screens that show what the MOAS stand-in then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTasksSupervisionTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity login;
    private Activity tasks;

    /** Each test starts from the seed, since the jobs change what the server holds. */
    @Before
    public void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() throws Exception {
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        MoasServer.stop();
        JobsRecordsMeetingsDocsTest.forgetFileRoots();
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

    private void logIn() throws InterruptedException {
        login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /** Logs in as zhangsan, taps the task tile of the work tab and opens task T01 from the list of my tasks. */
    private Activity openTaskDetail() throws Exception {
        tasks = open(TaskActivity.class, JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", "工作", "任务"));
        ViewGroup rows = tasks.findViewById(R.id.rv_task);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Activity detail = open(TaskDetailActivity.class, shadowOf(tasks).getNextStartedActivity());
        await(() -> texts(detail.findViewById(R.id.rv_task_detail)).contains("已收集各科室材料"));
        return detail;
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

    @Test
    public void taskTileListsTheTasksOfEachKindThatTheServerHoldsForMe() throws Exception {
        Intent intent = JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", "工作", "任务");
        assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());

        Activity tasks = open(TaskActivity.class, intent);
        View rows = tasks.findViewById(R.id.rv_task);
        await(() -> texts(rows).contains("编制年度工作计划"));
        assertFalse(texts(rows), texts(rows).contains("汇总各科室计划"));

        ((TabLayout) tasks.findViewById(R.id.tb_task_type)).getTabAt(1).select();
        await(() -> texts(rows).contains("汇总各科室计划"));
        assertFalse(texts(rows), texts(rows).contains("编制年度工作计划"));
    }

    @Test
    public void aTaskListRefreshThatFailsStopsRefreshingAndSaysSo() throws Exception {
        Activity tasks = open(TaskActivity.class, JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", "工作", "任务"));
        View rows = tasks.findViewById(R.id.rv_task);
        await(() -> texts(rows).contains("编制年度工作计划"));
        // the server is gone when the list is pulled down
        MoasServer.stop();
        ((TwinklingRefreshLayout) tasks.findViewById(R.id.trl_refresh)).startRefresh();
        await(() -> tasks.findViewById(android.support.design.R.id.snackbar_text) != null && rows.getTranslationY() == 0);
        MoasServer.start(MoasServer.PORT);
        assertTrue(tasks.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(0, rows.getTranslationY(), 0);
    }

    @Test
    public void aTaskLogFileOpenedAgainOpensOnce() throws Exception {
        Activity detail = openTaskDetail();
        tap(detail.getWindow().getDecorView(), "材料清单.xlsx");
        await(() -> shadowOf(detail).getNextStartedActivity() != null);
        tap(detail.getWindow().getDecorView(), "材料清单.xlsx");
        await(() -> shadowOf(detail).getNextStartedActivity() != null);
        // the first tap's download is over; the second's file is not opened for it again
        await(20, () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void taskDetailShowsTheServersLogsSubTasksAndParticipants() throws Exception {
        Activity detail = openTaskDetail();
        assertEquals("编制年度工作计划", ((TextView) detail.findViewById(R.id.tv_task_name)).getText().toString());
        View rows = detail.findViewById(R.id.rv_task_detail);

        TabLayout tabs = detail.findViewById(R.id.tb_task_detail);
        tabs.getTabAt(1).select();
        await(() -> texts(rows).contains("汇总各科室计划"));
        // the new-log button, word and all, is only for the log tab
        assertFalse(JobsChatTest.texts(detail.getWindow().getDecorView()).contains("写日志"));
        tabs.getTabAt(2).select();
        await(() -> texts(rows).contains("王五"));
        assertTrue(texts(rows), texts(rows).contains("王五"));
    }

    @Test
    public void myTaskLogDeletedFromTheDetailIsGoneAtTheServer() throws Exception {
        Activity detail = openTaskDetail();
        ViewGroup rows = detail.findViewById(R.id.rv_task_detail);
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !texts(rows).contains("已收集各科室材料"));

        // back on my tasks, the task opened again lists what the server still holds
        tap(detail.getWindow().getDecorView(), "返回");
        assertTrue(detail.isFinishing());
        ((ViewGroup) tasks.findViewById(R.id.rv_task)).getChildAt(0).performClick();
        Activity again = open(TaskDetailActivity.class, shadowOf(tasks).getNextStartedActivity());
        View held = again.findViewById(R.id.rv_task_detail);
        await(() -> texts(held).contains("开始起草"));
        assertFalse(texts(held), texts(held).contains("已收集各科室材料"));
    }

    @Test
    public void taskLogPictureOpensFullSizeFromTheServersAddress() throws Exception {
        Activity detail = openTaskDetail();
        ViewGroup rows = detail.findViewById(R.id.rv_task_detail);
        ViewGroup pictures = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("已收集各科室材料")) {
                pictures = rows.getChildAt(i).findViewById(R.id.tv_imgs);
            }
        }
        assertEquals(texts(rows), 1, pictures.getChildCount());
        ImageView thumbnail = (ImageView) pictures.getChildAt(0);
        await(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        Intent full = shadowOf(detail).getNextStartedActivity();

        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + MoasServer.PORT + "/upload/f/RZ02/%E7%8E%B0%E5%9C%BA%E7%85%A7%E7%89%87.jpg",
                EventBus.getDefault().getStickyEvent(FullImageInfo.class).getImageUrl());
        ImageView image = open(FullImageActivity.class, full).findViewById(R.id.iv_full_image);
        await(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() != null);
    }

    @Test
    public void taskLogWrittenFromTheDetailIsSavedAtTheServer() throws Exception {
        Activity detail = openTaskDetail();
        tap(detail.getWindow().getDecorView(), "写日志");
        Intent write = shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskLogActivity.class.getName(), write.getComponent().getClassName());

        Activity log = open(TaskLogActivity.class, write);
        ((EditText) log.findViewById(R.id.et_content)).setText("初稿已完成");
        ((EditText) log.findViewById(R.id.et_progress)).setText("60");
        log.findViewById(R.id.btn_submit).performClick();
        await(log::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(log).getResultCode());
        // handed the editor's result, the detail reloads the logs from the server
        shadowOf(detail).receiveResult(write, shadowOf(log).getResultCode(), shadowOf(log).getResultIntent());
        RecyclerView rows = detail.findViewById(R.id.rv_task_detail);
        // the new log comes last: scrolled to the end of the list
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return texts(rows).contains("初稿已完成");
        });
        assertTrue(texts(rows), texts(rows).contains("60%"));
    }

    @Test
    public void taskCopiedToAColleagueIsTakenByTheServer() throws Exception {
        Activity detail = openTaskDetail();
        tap(detail.getWindow().getDecorView(), "抄送");
        Intent copy = shadowOf(detail).getNextStartedActivity();
        assertEquals(CopyToActivity.class.getName(), copy.getComponent().getClassName());

        Activity form = open(CopyToActivity.class, copy);
        assertEquals("任务【编制年度工作计划】", ((TextView) form.findViewById(R.id.tv_copyto_title)).getText().toString());
        form.findViewById(R.id.tv_receiver).performClick();
        pickColleague(screens, form, "李四");
        assertTrue(texts(form.getWindow().getDecorView()), texts(form.getWindow().getDecorView()).contains("李四"));
        ((EditText) form.findViewById(R.id.et_remark)).setText("请知悉");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_copy_to).performClick();
        await(form::isFinishing);
        assertTrue(ShadowToast.showedToast("抄送成功"));

        // 李四 finds the task among those copied to him
        Activity tasks = open(TaskActivity.class, JobsMomentsWorkUpdateTest.tapTile(screens, "lisi", "工作", "任务"));
        ((TabLayout) tasks.findViewById(R.id.tb_task_type)).getTabAt(4).select();
        await(() -> texts(tasks.findViewById(R.id.rv_task)).contains("编制年度工作计划"));
        assertTrue(texts(tasks.findViewById(R.id.rv_task)).contains("编制年度工作计划"));
    }

    /**
     * Picks the colleague in the app's member picker that the screen has just started, once the
     * picker lists each colleague once, and hands the picker's answer back to the screen.
     */
    static void pickColleague(List<ActivityController<?>> screens, Activity screen, String name) throws Exception {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Activity picker = JobsMomentsWorkUpdateTest.open(screens, AddMemberActivity.class, pick);
        RecyclerView people = picker.findViewById(R.id.rv_members);
        await(() -> people.getChildCount() > 0);
        // scrolled to its end, the picker asks for the next page: the seed's five colleagues stay listed once each
        people.scrollToPosition(people.getAdapter().getItemCount() - 1);
        int[] rounds = {0};
        await(() -> rounds[0]++ == 10);
        assertEquals(5, people.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText(name);
        await(() -> people.getAdapter().getItemCount() == 1 && texts(people).contains(name));
        JobsMomentsWorkUpdateTest.find(people, name).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copyWithoutReceiversIsRefusedBeforeItIsSent() throws Exception {
        Activity detail = openTaskDetail();
        tap(detail.getWindow().getDecorView(), "抄送");
        Activity form = open(CopyToActivity.class, shadowOf(detail).getNextStartedActivity());
        form.findViewById(R.id.tv_copy_to).performClick();
        await(60, () -> false);

        assertFalse(form.isFinishing());
        assertFalse(ShadowToast.showedToast("抄送成功"));
    }

    @Test
    public void assignedTaskListOpensTheRepliesTheServerHolds() throws Exception {
        logIn();
        // the changxing catalogue that holds this tile is not built (Flavor gaoxin), so the list opens with its tile's intent
        Activity list = open(TaskListActivity.class, new Intent(login, TaskListActivity.class).putExtra("title", "任务"));
        list.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> texts(rows).contains("整理年度档案"));
        rows.getChildAt(0).findViewById(R.id.tv_view).performClick();
        Intent replies = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewTaskReplyActivity.class.getName(), replies.getComponent().getClassName());

        Activity reply = open(ViewTaskReplyActivity.class, replies);
        await(() -> texts(reply.findViewById(R.id.rv)).contains("已完成财务档案"));
        assertTrue(texts(reply.findViewById(R.id.rv)), texts(reply.findViewById(R.id.rv)).contains("王五"));
    }

    @Test
    public void supervisionLedgerListsTheServersTasksAndCountsAndOpensOnesDetail() throws Exception {
        logIn();
        // nothing in the app starts the ledger; it opens as its screen is written
        Activity ledger = open(DepTaskListActivity.class, new Intent());
        ViewGroup rows = ledger.findViewById(R.id.rv_task);
        TextView all = ledger.findViewById(R.id.tv_all);
        // the counts come in an answer of their own, showing "--" until then
        await(() -> texts(rows).contains("优化营商环境专项督办") && all.length() > 0 && !"--".contentEquals(all.getText()));
        assertTrue(texts(rows), texts(rows).contains("梳理审批事项清单") && !texts(rows).contains("财政资金绩效评价"));
        assertEquals("2", ((TextView) ledger.findViewById(R.id.tv_all)).getText().toString());
        // of the two, 梳理审批事项清单 is overdue, the other goes on
        assertEquals("1", ((TextView) ledger.findViewById(R.id.tv_overdue)).getText().toString());
        assertEquals("1", ((TextView) ledger.findViewById(R.id.tv_ongoing)).getText().toString());

        rows.getChildAt(0).performClick();
        await(() -> shadowOf(ledger).peekNextStartedActivity() != null);
        Intent detail = shadowOf(ledger).getNextStartedActivity();
        assertEquals(DepTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Opens supervision task DT01's detail from the ledger's first row. */
    private Activity openDepTaskDetail() throws InterruptedException {
        logIn();
        Activity ledger = open(DepTaskListActivity.class, new Intent());
        ViewGroup rows = ledger.findViewById(R.id.rv_task);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        await(() -> shadowOf(ledger).peekNextStartedActivity() != null);
        return open(DepTaskDetailActivity.class, shadowOf(ledger).getNextStartedActivity());
    }

    @Test
    public void supervisionDetailShowsTheServersLogsAndMembers() throws Exception {
        Activity detail = openDepTaskDetail();
        assertEquals("优化营商环境专项督办", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        View pages = detail.findViewById(R.id.vp_pager);
        await(() -> texts(pages).contains("已完成第一季度报送"));
        assertTrue(texts(pages), texts(pages).contains("已完成第一季度报送"));
        assertTrue(texts(detail.findViewById(R.id.tl_tabs)).contains("成员"));
    }

    /** Builds the screen again from what it saved, as a turn of the device does. */
    private Activity turn() {
        ActivityController<?> screen = screens.get(screens.size() - 1);
        screen.recreate();
        return (Activity) screen.get();
    }

    @Test
    public void supervisionLogsStayOnTheirTabWhenTheDetailIsTurned() throws Exception {
        Activity detail = openDepTaskDetail();
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(2).select();
        await(() -> texts(detail.findViewById(R.id.vp_pager)).contains("已按督办要求整改"));
        View pages = turn().findViewById(R.id.vp_pager);
        await(() -> texts(pages).contains("已按督办要求整改"));
        assertTrue(texts(pages), texts(pages).contains("已按督办要求整改"));
    }

    @Test
    public void supervisionMembersStayListedWhenTheDetailIsTurned() throws Exception {
        Activity detail = openDepTaskDetail();
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(5).select();
        await(() -> detail.findViewById(R.id.rv_member) != null && texts(detail.findViewById(R.id.rv_member)).contains("王五"));
        Activity turned = turn();
        await(() -> turned.findViewById(R.id.rv_member) != null && texts(turned.findViewById(R.id.rv_member)).contains("王五"));
        assertTrue(turned.findViewById(R.id.rv_member).isShown() && texts(turned.findViewById(R.id.rv_member)).contains("王五"));
    }

    @Test
    public void supervisionOtherInfoStaysFilledWhenTheDetailIsTurned() throws Exception {
        Activity detail = openDepTaskDetail();
        ((TabLayout) detail.findViewById(R.id.tl_tabs)).getTabAt(6).select();
        await(() -> detail.findViewById(R.id.tv_creator) != null && texts(detail.findViewById(R.id.tv_creator)).contains("李四"));
        Activity turned = turn();
        await(() -> turned.findViewById(R.id.tv_creator) != null && texts(turned.findViewById(R.id.tv_creator)).contains("李四"));
        assertEquals("李四", ((TextView) turned.findViewById(R.id.tv_creator)).getText().toString());
    }

    @Test
    public void supervisionChildTasksComeFromTheServer() throws Exception {
        Activity detail = openDepTaskDetail();
        detail.findViewById(R.id.btn_child_tasks).performClick();
        Intent children = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepChildTasksActivity.class.getName(), children.getComponent().getClassName());

        Activity list = open(DepChildTasksActivity.class, children);
        View root = list.findViewById(android.R.id.content);
        await(() -> texts(root).contains("梳理审批事项清单"));
        assertTrue(texts(root), texts(root).contains("梳理审批事项清单"));
    }

    @Test
    public void supervisionAttachmentsAreTheServersFiles() throws Exception {
        Activity detail = openDepTaskDetail();
        detail.findViewById(R.id.btn_extras).performClick();
        Intent extras = shadowOf(detail).getNextStartedActivity();
        assertEquals(DepTaskExtrasActivity.class.getName(), extras.getComponent().getClassName());

        Activity files = open(DepTaskExtrasActivity.class, extras);
        View root = files.findViewById(android.R.id.content);
        await(() -> texts(root).contains("督办通知.pdf"));
        assertTrue(texts(root), texts(root).contains("督办通知.pdf"));
    }
}
