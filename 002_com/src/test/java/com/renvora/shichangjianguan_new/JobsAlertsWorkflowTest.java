package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsNoticesAttendanceTest.page;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsTest.post;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.pick;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.row;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.gongwenqianpi.WrokFlowQunzhongjianduWorkActivity;
import com.renvora.gongwenqianpi.gongwenqianpiyishenheActivity;
import com.renvora.gongwenqianpi.wenjianchakanactivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.gongzuorizhi.RizhitixingDialog;
import com.renvora.jngs.service.notifyService;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.plat.service.Weizhiservice;
import com.renvora.plat.view.FloatView;
import com.renvora.plat.workflowbase.WorkFlowApplicationListViewActivity;
import com.renvora.workalarm.alarm_info_activity;
import com.renvora.workflow.WrokFlowProcessApplicationActivity;
import com.renvora.workflow.WrokFlowQunzhongjianduActivity;
import com.renvora.workreport.WorkReportDetailActivity;
import com.renvora.workreport.WorkReportMainActivity;
import com.renvora.workreport.WorkReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** The alert centre, background sign-in and log reminders, and the forward, supervision, document and report jobs of 002_com. */
@RunWith(RobolectricTestRunner.class)
public class JobsAlertsWorkflowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void alertCentreOpensItselfWithTheUnreadNoticesAndOverdueComplaintsAndARejectedCheckIsMarkedSeen() throws Exception {
        JobsNoticesAttendanceTest.sendNotice(home("zhangsan"), "周三消防检查");
        home("wangwu");
        Activity alerts = next(alarm_info_activity.class).get();
        AdapterView<?> list = alerts.findViewById(R.id.lv_alarmlist);
        assertTrue(rows(list).toString(), rows(list).contains("通知通告") && rows(list).contains("1")
                && rows(list).contains("已超期投诉") && rows(list).contains("超市出售过期牛奶") && rows(list).contains("截止日期：2026-12-05"));
        pick(list, "企业名称：历下区惠民超市");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> !rows(list).contains("企业名称：历下区惠民超市"));
        home("wangwu");
        AdapterView<?> left = next(alarm_info_activity.class).get().findViewById(R.id.lv_alarmlist);
        waitFor(() -> rows(left).contains("超市出售过期牛奶"));
        assertFalse(rows(left).toString(), rows(left).contains("企业名称：历下区惠民超市"));
    }

    @Test
    public void alertCentreDismissedForTheDayStaysClosedAndOtherUsersHaveNone() throws Exception {
        home("wangwu");
        Activity alerts = next(alarm_info_activity.class).get();
        tap(alerts, "今天不再提示");
        assertEquals("本通知窗口今天将不再主动出现", ShadowToast.getTextOfLatestToast());
        assertTrue(alerts.isFinishing());

        View other = home("zhangsan").findViewById(android.R.id.content);
        View mine = home("wangwu").findViewById(android.R.id.content);
        waitFor(() -> JobsNoticesAttendanceTest.find(mine, FloatView.class) != null);
        assertNull(startedActivity(alarm_info_activity.class));
        assertNull(JobsNoticesAttendanceTest.find(other, FloatView.class));
    }

    @Test
    public void autoSignInPostsAtTheConfiguredTimeWithTheLocationFix() throws Exception {
        home("wangwu");
        ServiceController<notifyService> service = Robolectric.buildService(notifyService.class,
                startedService(notifyService.class, notifyService.ACTION_GET_USER_SIGNINFO)).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm[] sign = new ShadowAlarmManager.ScheduledAlarm[1];
        waitFor(() -> (sign[0] = alarm(notifyService.ACTION_START_POST_SIGN)) != null);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(sign[0].triggerAtTime);
        assertEquals("23:59", String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));

        System.setProperty("stubs.location", "36.66,117.05");
        service.withIntent(shadowOf(sign[0].operation).getSavedIntent()).startCommand(0, 2);
        Robolectric.buildService(Weizhiservice.class, startedService(Weizhiservice.class, Weizhiservice.ACTION_GET_LOCATION))
                .create().startCommand(0, 1);
        System.clearProperty("stubs.location");
        waitFor(() -> signs().contains("\"sgy_lat\":\"36.66\""));
        assertTrue(signs(), signs().contains("\"sgy_id\":\"3\"") && signs().contains("\"signedtype\":\"0\""));
    }

    @Test
    public void workLogReminderSetOnTheLogScreenFiresAndShowsItsContent() throws Exception {
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Activity log = open(home("zhangsan"), "日志").get();
        AdapterView<?> list = log.findViewById(R.id.lv_rizhi);
        waitFor(() -> rows(list).contains("当天没有日志"));
        long now = System.currentTimeMillis();
        remind(log, "上周日志已交", now - 3600000);
        remind(log, "填写本周巡查日志", now + 3600000);
        waitFor(() -> list.getCount() == 2 && rows(list).contains("\n填写本周巡查日志"));
        String at = minutes.format(new Date(now + 3600000));

        home("zhangsan");
        ShadowAlarmManager.ScheduledAlarm reminder = alarm("android.intent.action.RizhiTixingReceiver");
        assertEquals(minutes.parse(at).getTime(), reminder.triggerAtTime);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().stream().filter(a -> a.operation != null
                && "android.intent.action.RizhiTixingReceiver".equals(shadowOf(a.operation).getSavedIntent().getAction())).count());

        reminder.operation.send();
        Intent show = startedService(notifyService.class, notifyService.ACTION_RIZHITIXING);
        Robolectric.buildService(notifyService.class, show).create().startCommand(0, 1);
        next(RizhitixingDialog.class);
        assertEquals(at + "\n填写本周巡查日志", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Writes a log on the work log screen with a reminder at the given time, set with its picker. */
    static void remind(Activity log, String content, long time) throws Exception {
        tap(log, "写日志");
        ((EditText) log.findViewById(R.id.gongzuoneirong)).setText(content);
        tap(log, "设置提醒时间");
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        picker.datePicker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        picker.timePicker.setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
        picker.timePicker.setCurrentMinute(at.get(Calendar.MINUTE));
        tap(picker.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提醒：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(at.getTime()), ((TextView) log.findViewById(R.id.tixing_time)).getText().toString());
        tap(log, "保存");
        waitFor(() -> rows(log.findViewById(R.id.lv_rizhi)).contains("\n" + content));
    }

    @Test
    public void workTaskIsForwardedToPickedColleagues() throws Exception {
        Activity tasks = open(home("zhangsan"), "工作任务").get();
        AdapterView<?> list = tasks.findViewById(R.id.view_pager).findViewById(R.id.lv_tasks);
        waitFor(() -> rows(list).contains("整理年度台账"));
        pick(list, "整理年度台账");
        Activity handle = Robolectric.buildActivity(WrokFlowProcessApplicationActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        tap(handle, "转派");
        Intent asked = shadowOf(handle).peekNextStartedActivityForResult().intent;
        Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
        waitFor(() -> ((ExpandableListView) picker.findViewById(R.id.diqulist)).getExpandableListAdapter().getGroupCount() > 0);
        tap(picker, "确定");
        shadowOf(handle).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("未选择接收人员", ShadowToast.getTextOfLatestToast());

        tap(picker, "全选");
        tap(picker, "确定");
        shadowOf(handle).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(handle::isFinishing);
        assertEquals("任务转派成功!", ShadowToast.getTextOfLatestToast());
        AdapterView<?> forwarded = open(home("lisi"), "工作任务").get().findViewById(R.id.view_pager).findViewById(R.id.lv_tasks);
        waitFor(() -> rows(forwarded).contains("整理年度台账"));
    }

    @Test
    public void publicSupervisionCaseIsSubmittedAndCasesAreViewedReadOnly() throws Exception {
        Activity form = open(home("zhangsan"), "群众监督").get();
        ViewGroup items = form.findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(items).contains("反映标题"));
        item(items, "反映标题").setText("菜市场电子秤缺斤短两");
        item(items, "反映内容").setText("东门菜市场三号摊位");
        tap(form, "确定");
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        AdapterView<?> cases = page(open(home("zhangsan"), "问题管理").get(), 0);
        waitFor(() -> rows(cases).contains("菜市场电子秤缺斤短两"));
        pick(cases, "菜市场电子秤缺斤短两");
        Button take = next(WrokFlowQunzhongjianduWorkActivity.class).get().findViewById(R.id.btn_ok);
        waitFor(() -> "我来办".equals(take.getText().toString()));

        Activity again = open(home("zhangsan"), "群众监督").get();
        tap(again, "查看上报");
        Activity listed = next(WorkFlowApplicationListViewActivity.class).get();
        AdapterView<?> list = listed.findViewById(R.id.lv_tasks);
        waitFor(() -> rows(list).contains("菜市场电子秤缺斤短两"));
        assertFalse(rows(list).contains("过期牛奶投诉"));
        assertTrue(row(list, "菜市场电子秤缺斤短两").contains("东门菜市场三号摊位"));
        // the drag that brings the short list's end into view asks nothing further
        waitFor(() -> { JobsDailySupervisionTest.drag((ListView) list); return list.getLastVisiblePosition() == list.getCount() - 1; });
        assertTrue(texts(list).contains("没有更多数据了"));
        pick(list, "菜市场电子秤缺斤短两");
        ViewGroup own = next(WrokFlowQunzhongjianduActivity.class).get().findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(own).contains("菜市场电子秤缺斤短两"));
        assertEquals("东门菜市场三号摊位", item(own, "反映内容").getText().toString());
        pick(list, "反映超市冷柜温度过高");
        Activity view = next(WrokFlowQunzhongjianduActivity.class).get();
        ViewGroup shown = view.findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(shown).contains("反映超市冷柜温度过高"));
        assertEquals("反映超市冷柜温度过高", item(shown, "反映标题").getText().toString());
        assertFalse(item(shown, "反映标题").isEnabled());
        assertTrue(texts(shown).contains("已责令整改"));
        assertEquals(View.GONE, view.findViewById(R.id.lay_buttom).getVisibility());

        // a second new case, and both open under 问题管理 with what was submitted
        Activity second = open(home("zhangsan"), "群众监督").get();
        ViewGroup fields = second.findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(fields).contains("反映标题"));
        item(fields, "反映标题").setText("药店出售过期感冒药");
        item(fields, "反映内容").setText("南街药店货架第二层");
        tap(second, "确定");
        waitFor(second::isFinishing);
        AdapterView<?> open = page(open(home("zhangsan"), "问题管理").get(), 0);
        for (String[] made : new String[][] {{"菜市场电子秤缺斤短两", "东门菜市场三号摊位"}, {"药店出售过期感冒药", "南街药店货架第二层"}}) {
            waitFor(() -> rows(open).contains(made[0]));
            pick(open, made[0]);
            ViewGroup opened = next(WrokFlowQunzhongjianduWorkActivity.class).get().findViewById(R.id.lay_data_continer);
            waitFor(() -> texts(opened).contains(made[1]));
            assertEquals(made[0], item(opened, "反映标题").getText().toString());
            assertEquals(made[1], item(opened, "反映内容").getText().toString());
        }
    }

    @Test
    public void signedDocumentShowsItsApproversRemarksAndAttachment() throws Exception {
        Activity inbox = open(home("zhangsan"), "公文签批").get();
        StartTest.answered();
        tap(inbox, "我的发起");
        AdapterView<?> list = page(inbox, 2);
        waitFor(() -> rows(list).contains("关于年终检查安排的通知"));
        pick(list, "关于年终检查安排的通知");
        Activity document = next(gongwenqianpiyishenheActivity.class).get();
        View root = document.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("签批意见(1条可点击查看)"));
        assertTrue(texts(root).contains("李四") && texts(root).contains("请各科室按表执行"));
        AdapterView<?> remarks = document.findViewById(R.id.qianpiyijian_list);
        assertTrue(rows(remarks).contains("同意，按期执行"));
        pick(document.findViewById(R.id.list), "年终检查表.doc");
        Activity file = next(wenjianchakanactivity.class).get();
        assertEquals("年终检查表.doc", ((TextView) file.findViewById(R.id.filename)).getText().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(file, "查看");
        assertTrue(JobsSupervisionQueryComplaintsTest.opened(file, "nianzhong.doc").contains("年终检查表"));
    }

    @Test
    public void reportRecordsAreListedAndOpenTheirDetail() throws Exception {
        Activity forms = open(home("zhangsan"), "工作表单").get();
        tap(forms, "已填报");
        AdapterView<?> list = page(forms, 1);
        waitFor(() -> rows(list).contains("周食品抽检报表"));
        pick(list, "周食品抽检报表");
        Activity records = next(WorkReportsActivity.class).get();
        AdapterView<?> recorded = records.findViewById(R.id.lv_workreport);
        waitFor(() -> rows(recorded).contains("2026-12-07 09:30"));
        assertTrue(rows(recorded).contains("抽检批次:") && rows(recorded).contains("12"));
        pick(recorded, "2026-12-07 09:30");
        Activity detail = next(WorkReportDetailActivity.class).get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("周报"));
        assertTrue(texts(root).contains("2026-12-07 09:30") && texts(root).contains("周食品抽检报表"));
    }

    @Test
    public void weeklyReportIsCompletedAndListedWithItsItems() throws Exception {
        Activity forms = open(home("zhangsan"), "工作表单").get();
        AdapterView<?> pending = page(forms, 0);
        waitFor(() -> rows(pending).contains("周食品抽检报表"));
        pick(pending, "周食品抽检报表");
        Activity report = next(WorkReportMainActivity.class).get();
        ViewGroup items = report.findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(items).contains("不合格批次"));
        item(items, "抽检批次").setText("15");
        item(items, "不合格批次").setText("2");
        tap(report, "完成");
        waitFor(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Activity again = open(home("zhangsan"), "工作表单").get();
        tap(again, "已填报");
        AdapterView<?> done = page(again, 1);
        waitFor(() -> rows(done).contains("周食品抽检报表"));
        pick(done, "周食品抽检报表");
        AdapterView<?> recorded = next(WorkReportsActivity.class).get().findViewById(R.id.lv_workreport);
        waitFor(() -> rows(recorded).contains("不合格批次:"));
        assertTrue(row(recorded, "不合格批次:").containsAll(Arrays.asList("周食品抽检报表", "抽检批次:", "15", "2")));
    }

    /** The sign-ins the stand-in holds for wangwu. */
    static String signs() {
        try {
            return post("{\"optstring\":\"sgy_get_self_signlist\",\"appid\":\"A00002\",\"optdata\":{\"uid\":\"3\"}}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The scheduled alarm whose intent has the given action, or null. */
    static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            if (a.operation != null && action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /** The next service start of the given class and action the app asked for. */
    static Intent startedService(Class<? extends Service> type, String action) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && i.getComponent().getClassName().equals(type.getName()) && action.equals(i.getAction())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    /** The next activity start of the given class the app asked for, or null. */
    static Intent startedActivity(Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** The input box of the workflow form item with the given name. */
    static EditText item(ViewGroup items, String name) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof ViewGroup && texts(child).contains(name)) return (EditText) ((ViewGroup) child).getChildAt(1);
        }
        throw new AssertionError("no form item " + name);
    }
}
