package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.pick;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.tapImage;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.ImageView;

import com.renvora.jngs.receiver.BootReceiver;
import com.renvora.jngs.service.SocketProcessService;
import com.renvora.jngs.service.notifyService;
import com.renvora.plat.receiver.GeTuiPushReceiver;
import com.renvora.workreport.WorkReportDetailActivity;
import com.renvora.workreport.WorkSearchReportActivity;
import com.renvora.workreport.WorkSearchResultActivity;

import java.nio.charset.StandardCharsets;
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

import stubs.server.jngs.JngsServer;

/**
 * 002_com's report search of the work forms (57) and the work-task pushes 202 and 203, from the home grid the
 * server's module list fills, on the stand-in server.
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
        Activity forms = open(home("zhangsan"), "工作表单").get();
        ImageView find = forms.findViewById(R.id.imgSearch);
        assertNotNull(find.getDrawable());
        tapImage(find);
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
        assertTrue(rows(found).contains("2026-12-07 09:30"));
        pick(found, "周食品抽检报表");
        View detail = next(WorkReportDetailActivity.class).get().getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("周报"));
        assertTrue(texts(detail).contains("2026-12-07 09:30"));
    }

    @Test
    public void startedWorkTaskIsNotifiedToItsPoster() throws Exception {
        home("wangwu");
        Notification shown = pushed(202, 41);
        assertEquals("您提交的工作已经开始", shadowOf(shown).getContentTitle().toString());
        assertEquals("整理年度台账已经被张三接收并开始执行", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void urgedWorkTaskIsNotifiedToItsHandler() throws Exception {
        home("zhangsan");
        Notification shown = pushed(203, 42);
        assertEquals("您有被催办任务", shadowOf(shown).getContentTitle().toString());
        assertEquals("被催办任务为 \"月度工作报表\" ", shadowOf(shown).getContentText().toString());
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
