package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsNoticesAttendanceTest.page;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.pick;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.renvora.jngs.receiver.BootReceiver;
import com.renvora.jngs.service.SocketProcessService;
import com.renvora.jngs.service.notifyService;
import com.renvora.plat.receiver.GeTuiPushReceiver;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.workflow.WorkFlowTaskCreateActivity;
import com.renvora.workflow.WrokFlowProcessApplicationActivity;
import com.renvora.workreport.WorkReportDetailActivity;
import com.renvora.workreport.WorkSearchReportActivity;
import com.renvora.workreport.WorkSearchResultActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/**
 * 002_com's report search of the work forms (57), the work tasks the user started (我的发起) and the work-task
 * pushes 202 and 203, from the home grid the server's module list fills, on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsReportSearchPushesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void reportRecordIsFoundByTitleAndDays() throws Exception {
        task("周食品抽检报表");
        Activity forms = open(home("zhangsan"), "工作表单").get();
        tap(forms, "查找");
        WorkSearchReportActivity search = next(WorkSearchReportActivity.class).get();
        ((EditText) search.findViewById(R.id.Spinner01)).setText("抽检");
        tap(search, "查找");
        AdapterView<?> today = next(WorkSearchResultActivity.class).get().findViewById(R.id.lv_workreport);
        answered();
        assertFalse(rows(today).contains("周食品抽检报表"));
        tap(search, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 1);
        tap(picker.getWindow().getDecorView(), "OK");
        shadowOf(Looper.getMainLooper()).idle();
        tap(search, "查找");
        AdapterView<?> found = next(WorkSearchResultActivity.class).get().findViewById(R.id.lv_workreport);
        waitFor(() -> rows(found).contains("周食品抽检报表"));
        assertEquals(1, Collections.frequency(rows(found), "周食品抽检报表"));
        assertTrue(rows(found).contains("2026-12-07 09:30"));
        pick(found, "周食品抽检报表");
        View detail = next(WorkReportDetailActivity.class).get().getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("周报"));
        assertTrue(texts(detail).contains("2026-12-07 09:30"));
    }

    @Test
    public void startedWorkTaskIsNotifiedToItsPoster() throws Exception {
        task("核对早市摊位证照信息");
        AdapterView<?> inbox = page(open(home("lisi"), "工作任务").get(), 0);
        waitFor(() -> rows(inbox).contains("核对早市摊位证照信息"));
        pick(inbox, "核对早市摊位证照信息");
        Activity started = next(WrokFlowProcessApplicationActivity.class).get();
        waitFor(() -> "信息提交成功".equals(ShadowToast.getTextOfLatestToast()));
        home("zhangsan");
        Notification shown = pushed(202, Integer.parseInt(started.getIntent().getStringExtra(WorkFlowFormActivity.EXT_APPID)));
        assertEquals("您提交的工作已经开始", shadowOf(shown).getContentTitle().toString());
        assertEquals("核对早市摊位证照信息已经被李四接收并开始执行", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void startedWorkTasksAreListedAndOneIsUrgedToItsReceiver() throws Exception {
        task("清点夜市摊位灭火器");
        task("抽查农贸市场电子秤");
        Activity tasks = open(home("zhangsan"), "工作任务").get();
        answered();
        tap(tasks, "我的发起");
        AdapterView<?> mine = page(tasks, 2);
        waitFor(() -> rows(mine).containsAll(Arrays.asList("清点夜市摊位灭火器", "抽查农贸市场电子秤")));
        assertFalse(rows(mine).contains("整理年度台账"));
        // the poster, zhangsan, by the name the list shows him by
        assertTrue(JobsWorkflowReportsTest.row(mine, "抽查农贸市场电子秤").contains("发布人：张三"));
        pick(mine, "抽查农贸市场电子秤");
        Activity urged = next(WrokFlowProcessApplicationActivity.class).get();
        tap(urged, "催办");
        waitFor(() -> "任务催办成功".equals(ShadowToast.getTextOfLatestToast()));
        home("lisi");
        Notification shown = pushed(203, Integer.parseInt(urged.getIntent().getStringExtra(WorkFlowFormActivity.EXT_APPID)));
        assertEquals("您有被催办任务", shadowOf(shown).getContentTitle().toString());
        assertEquals("被催办任务为 \"抽查农贸市场电子秤\" ", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void finishedWorkTaskIsReviewedByItsPosterAndTheReviewIsKeptAsWritten() throws Exception {
        task("复核集贸市场计量器具");
        AdapterView<?> inbox = page(open(home("lisi"), "工作任务").get(), 0);
        waitFor(() -> rows(inbox).contains("复核集贸市场计量器具"));
        pick(inbox, "复核集贸市场计量器具");
        Activity handle = next(WrokFlowProcessApplicationActivity.class).get();
        waitFor(() -> "信息提交成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(handle, "完成");
        waitFor(handle::isFinishing);
        // reviewed, then opened again and sent as it is shown
        for (int i = 0; i < 2; i++) {
            Activity tasks = open(home("zhangsan"), "工作任务").get();
            answered();
            tap(tasks, "我的发起");
            AdapterView<?> mine = page(tasks, 2);
            waitFor(() -> rows(mine).contains("复核集贸市场计量器具"));
            pick(mine, "复核集贸市场计量器具");
            Activity review = next(WrokFlowProcessApplicationActivity.class).get();
            EditText box = review.findViewById(R.id.txt_gongzuodianping);
            if (i == 0) box.setText("计量器具已全部复核");
            assertEquals("计量器具已全部复核", box.getText().toString());
            tap(review, "工作点评");
            waitFor(review::isFinishing);
        }
        Activity done = open(home("lisi"), "工作任务").get();
        answered();
        tap(done, "已办");
        AdapterView<?> handled = page(done, 1);
        waitFor(() -> rows(handled).contains("复核集贸市场计量器具"));
        pick(handled, "复核集贸市场计量器具");
        EditText read = next(WrokFlowProcessApplicationActivity.class).get().findViewById(R.id.txt_gongzuodianping);
        assertEquals("计量器具已全部复核 \n- 来自 张三", read.getText().toString());
    }

    /** zhangsan posts a work task of the title to 李四, picked among the contacts. */
    static void task(String title) throws Exception {
        tap(open(home("zhangsan"), "工作任务").get(), "新建任务");
        Activity create = next(WorkFlowTaskCreateActivity.class).get();
        ((EditText) create.findViewById(R.id.edt_tcap_title)).setText(title);
        tap(create, "选择接收人");
        JobsOnSiteCheckTest.lisi(create);
        tap(create, "提交");
        waitFor(() -> "任务已下发".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the app's notify service as after a boot, has the push "command#id" arrive, and returns its notification. */
    static Notification pushed(int command, int id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) { }
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Robolectric.buildService(notifyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent push = new Intent();
        push.putExtra("action", 10001);
        push.putExtra("payload", (command + "#" + id).getBytes(StandardCharsets.UTF_8));
        new GeTuiPushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(SocketProcessService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(command) != null);
        return shadowOf(manager).getNotification(command);
    }
}
