package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsAlertsWorkflowTest.startedService;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.click;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.row;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.tap;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.last;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.table;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvora.attach.ImageListActivity;
import com.renvora.dzdang.CompanyListActivity;
import com.renvora.dzdang.dzdHisActivity;
import com.renvora.jings.jixiaozhibiao.QiYeXiangQing_activity;
import com.renvora.jings.jixiaozhibiao.post_zitianbao_Activity;
import com.renvora.jings.jixiaozhibiao.zb_caozuotishi_Activity;
import com.renvora.jings.jixiaozhibiao.zhibiao_fujian_Activity;
import com.renvora.jings.jixiaozhibiao.zitijiao_list_Activity;
import com.renvora.jings.tousuchuli.ThreePageMine;
import com.renvora.jings.tousuguanli.Threepage;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.dataopt.singleAskLeaveInfo;
import com.renvora.jngs.kaoqinguanli.AskLeaveInfoActivity;
import com.renvora.jngs.kaoqinguanli.AskLeaveListActivity;
import com.renvora.jngs.kaoqinguanli.QingjiajiluActivity;
import com.renvora.jngs.receiver.LeaveOffAlarmReceiver;
import com.renvora.plat.activity.CaptureActivity;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.tousuchuli.ManyixiangqingActivity;
import com.renvora.tousuchuli.SJTS_selfdescribe;
import com.renvora.tousuchuli.SJTS_yibanDescribe;
import com.renvora.tousuchuli_xiaji.GenghuanFenliuActivity;
import com.renvora.tousuchuli_xiaji.GenghuanFenliuActivity2;
import com.renvora.tousuchuli_xiaji.GenghuanFenliuActivity3;
import com.renvora.tousuchuli_xiaji.XiajiWodeTousuActivity;
import com.renvora.workalarm.alarm_info_activity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/**
 * One test a job of 002_com's complaint handling by the subordinate (reply, return, extend,
 * re-divert), KPI data with attachments, the legacy leave (outing requests, the leave-off alarm,
 * the leader's approval and rejection, the leave-off, the list and report), companies under an
 * indicator, the company photo
 * album and company archive history, each opened from the home grid the server's module list
 * fills. The screen is tall, so that lists under large headers show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class JobsComplaintsKpiDataTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void complaintIsRepliedTo() throws Exception {
        ThreePageMine mine = complaints();
        XiajiWodeTousuActivity detail = myComplaint(mine, "无证经营投诉");
        EditText reply = detail.findViewById(R.id.et_zong);
        waitFor(() -> "已回复投诉人".equals(reply.getText().toString()));
        // before a pick the satisfaction row says what a tap on it opens
        assertEquals("请选择满意度", String.valueOf(((TextView) detail.findViewById(R.id.shifoumanyi)).getHint()));
        reply.setText("已责令补办营业执照");
        ((EditText) detail.findViewById(R.id.chulirendianhua)).setText("0531-8888");
        // 满意度's choices show whole, and 联系不到 tapped is sent
        tap(detail, "请选择满意度");
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        ManyixiangqingActivity satisfaction = Robolectric.buildActivity(ManyixiangqingActivity.class, asked).setup().get();
        JobsDailySupervisionTest.whole(satisfaction);
        tap(satisfaction, "联系不到");
        tap(satisfaction, "确定");
        shadowOf(detail).receiveResult(asked, shadowOf(satisfaction).getResultCode(), shadowOf(satisfaction).getResultIntent());
        tap(detail, "确认回复");
        waitFor(detail::isFinishing);
        answered();
        ThreePageMine complaints = complaints();
        click(complaints.getWindow().getDecorView(), "我的投诉");
        answered();
        // the tab returned to, reloaded on the reply's word, lists what the reopened one does
        assertEquals(rows(complaints.lv_currentListView), rows(mine.lv_currentListView));
        assertTrue(rows(mine.lv_currentListView).size() > 1);
        click(complaints.getWindow().getDecorView(), "已办投诉");
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(find(complaints.lv_currentListView, "无证经营投诉")).contains("已完成"));
        tap(complaints.lv_currentListView, "无证经营投诉");
        SJTS_yibanDescribe done = next(SJTS_yibanDescribe.class).get();
        waitFor(() -> texts(done.getWindow().getDecorView()).contains("已责令补办营业执照"));
        assertEquals("0531-8888", row("workflow", "app_id", "32").get("deal_phone").getAsString());
        assertEquals("2", row("workflow", "app_id", "32").get("is_manyi").getAsString());
    }

    @Test
    public void complaintIsReturnedToTheCentre() throws Exception {
        XiajiWodeTousuActivity detail = myComplaint("超市出售过期牛奶");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("孙五"));
        ((EditText) detail.findViewById(R.id.et_zong)).setText("不属本所辖区");
        tap(detail, "处理中心");
        tap(detail, "确认回退");
        choose("处理中心");
        waitFor(detail::isFinishing);
        JsonObject asked = last("PostTouShuComplaint");
        assertEquals("31", asked.get("applicationid").getAsString());
        assertEquals("21", asked.get("flowingid").getAsString());
        assertEquals("6", row("workflow", "app_id", "31").get("app_workstep").getAsString());
        SJTS_selfdescribe returned = superiorsComplaint("超市出售过期牛奶", "回退");
        assertTrue(texts(returned.getWindow().getDecorView()).contains("不属本所辖区"));
    }

    @Test
    public void complaintIsExtended() throws Exception {
        XiajiWodeTousuActivity detail = myComplaint("虚假宣传投诉");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("药店虚假宣传疗效"));
        ((EditText) detail.findViewById(R.id.et_zong)).setText("需调取广告原件");
        tap(detail, "确认延期");
        waitFor(detail::isFinishing);
        assertEquals("22", last("PostTouShuComplaint").get("flowingid").getAsString());
        SJTS_selfdescribe extended = superiorsComplaint("虚假宣传投诉", "延期");
        assertTrue(texts(extended.getWindow().getDecorView()).contains("需调取广告原件"));
        JobsAccountNoticesContactsTest.home("wangwu");
        AdapterView<?> alerts = next(alarm_info_activity.class).get().findViewById(R.id.lv_alarmlist);
        assertTrue(JobsWorkflowReportsTest.rows(alerts).contains("已延期投诉") && JobsWorkflowReportsTest.rows(alerts).contains("药店虚假宣传疗效"));
    }

    @Test
    public void complaintIsRedivertedAndReturnedWithinTheStation() throws Exception {
        XiajiWodeTousuActivity detail = myComplaint("价格欺诈投诉");
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("价格投诉"));
        tap(detail, "更改分流");
        GenghuanFenliuActivity first = next(GenghuanFenliuActivity.class).get();
        tap(first.findViewById(com.renvora.yxplatform.R.id.listView), "市场监管局");
        GenghuanFenliuActivity2 second = next(GenghuanFenliuActivity2.class).get();
        tap(second.findViewById(com.renvora.yxplatform.R.id.listView), "食品安全科");
        GenghuanFenliuActivity3 third = next(GenghuanFenliuActivity3.class).get();
        tap(third.findViewById(com.renvora.yxplatform.R.id.listView), "食品流通股");
        shadowOf(getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals("食品流通股", ((TextView) detail.findViewById(R.id.fenliuxinxi)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_zong)).setText("转食品流通股办理");
        tap(detail, "确认回退");
        choose("所内");
        waitFor(detail::isFinishing);
        JsonObject asked = last("PostTouShuComplaint");
        assertEquals("36", asked.get("applicationid").getAsString());
        assertEquals("1111", asked.get("flowingid").getAsString());
        assertEquals("5", row("workflow", "app_id", "36").get("app_workstep").getAsString());
    }

    @Test
    public void complaintActionsWantTheirText() throws Exception {
        XiajiWodeTousuActivity detail = myComplaint("超市出售过期牛奶");
        EditText text = detail.findViewById(R.id.et_zong);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("孙五"));
        text.setText("");
        int asked = table("PostTouShuComplaint").size();
        tap(detail, "确认回复");
        assertEquals("请填写回复内容！", ShadowToast.getTextOfLatestToast());
        tap(detail, "确认回退");
        assertEquals("请填写回退内容！", ShadowToast.getTextOfLatestToast());
        tap(detail, "确认延期");
        assertEquals("请填写延期理由！", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        assertEquals(asked, table("PostTouShuComplaint").size());
    }

    @Test
    public void complaintReplyWhosePhotoIsNotUploadedSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        ThreePageMine complaints = complaints();
        click(complaints.getWindow().getDecorView(), "我的投诉");
        shadowOf(getMainLooper()).idle();
        tap(complaints.lv_currentListView, "虚假宣传投诉");
        ActivityController<XiajiWodeTousuActivity> opened = next(XiajiWodeTousuActivity.class);
        XiajiWodeTousuActivity detail = opened.get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("药店虚假宣传疗效"));
        ((EditText) detail.findViewById(R.id.et_zong)).setText("宣传单已收缴");
        tap(detail, "添加附件");
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[] {1, 2, 3});
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        JngsServer.stop(); // the network drops as the reply goes
        try {
            tap(detail, "确认回复");
            waitFor(() -> "附件上传失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
            // the screen left, so its shared photo list is emptied for the next one
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void kpiDataIsSubmittedWithAPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        ActivityController<zitijiao_list_Activity> submitted = submittedData();
        click(submitted.get().getWindow().getDecorView(), "添加");
        post_zitianbao_Activity add = next(post_zitianbao_Activity.class).get();
        tap(add, "添加附件");
        ImageListActivity photos = next(ImageListActivity.class).get();
        for (int i = 0; i < 2; i++) {
            click(photos.getWindow().getDecorView(), "拍照");
            Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
            File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            Files.write(shot.toPath(), new byte[] {1, 2, (byte) (3 + i)});
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
            // a photo is named by the second it is taken in: the next one is taken in a later second
            waitFor(() -> !shot.getName().contains(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        }
        click(photos.getWindow().getDecorView(), "完成");
        shadowOf(add).receiveResult(photos.getIntent(), Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        assertEquals("已选 2/3 个附件", ((TextView) add.findViewById(R.id.txt_fujian)).getText().toString());
        ((EditText) add.findViewById(R.id.ed_data1)).setText("55");
        click(add.getWindow().getDecorView(), "提交");
        waitFor(add::isFinishing);
        // the photos go up after the form closes, with no sign on any screen
        waitFor(() -> uploadsFor(last("zitidata").get("id").getAsString()) == 2);
        submitted.pause().resume();
        ListView list = submitted.get().findViewById(R.id.lv_policylist);
        answered();
        waitFor(() -> { JobsDailySupervisionTest.drag(list); return JobsDailySupervisionTest.rows(list, "55").size() == 1; });
        int row = JobsDailySupervisionTest.rows(list, "55").get(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        tap(next(zb_caozuotishi_Activity.class).get(), "查看附件");
        zhibiao_fujian_Activity files = next(zhibiao_fujian_Activity.class).get();
        assertTrue(texts(files.findViewById(R.id.fujianbuju)).contains("附件2"));
        click(files.findViewById(R.id.fujianbuju), "附件1");
        Intent[] opened = new Intent[1];
        waitFor(() -> opened[0] != null || (opened[0] = shadowOf(files).getNextStartedActivity()) != null);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(opened[0].getData().getPath()).toPath()));
    }

    @Test
    public void photosStayWhenTheScreenTurnsWhileTheCameraIsOpen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        click(submittedData().get().getWindow().getDecorView(), "添加");
        post_zitianbao_Activity add = next(post_zitianbao_Activity.class).get();
        tap(add, "添加附件");
        ActivityController<ImageListActivity> photos = next(ImageListActivity.class);
        for (int i = 0; i < 2; i++) {
            click(photos.get().getWindow().getDecorView(), "拍照");
            Intent camera = shadowOf(photos.get()).getNextStartedActivityForResult().intent;
            File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            Files.write(shot.toPath(), new byte[] {1, 2, (byte) (3 + i)});
            if (i == 1) photos.recreate(); // the screen turns while the camera takes the second photo
            shadowOf(photos.get()).receiveResult(camera, Activity.RESULT_OK, null);
            waitFor(() -> !shot.getName().contains(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        }
        click(photos.get().getWindow().getDecorView(), "完成");
        shadowOf(add).receiveResult(photos.get().getIntent(), Activity.RESULT_OK, shadowOf(photos.get()).getResultIntent());
        assertEquals("已选 2/3 个附件", ((TextView) add.findViewById(R.id.txt_fujian)).getText().toString());
    }

    @Test
    public void submittedDataAttachmentIsDownloadedAndOpened() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        zitijiao_list_Activity submitted = submittedData().get();
        tap(submitted.findViewById(R.id.lv_policylist), "九月抽检");
        tap(next(zb_caozuotishi_Activity.class).get(), "查看附件");
        zhibiao_fujian_Activity files = next(zhibiao_fujian_Activity.class).get();
        click(files.findViewById(R.id.fujianbuju), "附件1");
        Intent[] opened = new Intent[1];
        waitFor(() -> opened[0] != null || (opened[0] = shadowOf(files).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        File file = new File(opened[0].getData().getPath());
        assertEquals("chouyang-62.jpg", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("/kpifiles/chouyang-62.jpg"));
    }

    @Test
    public void submittedDataIsDeleted() throws Exception {
        zitijiao_list_Activity submitted = submittedData().get();
        tap(submitted.findViewById(R.id.lv_policylist), "八月抽检");
        zb_caozuotishi_Activity actions = next(zb_caozuotishi_Activity.class).get();
        tap(actions, "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitFor(actions::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        ListView list = submittedData().get().findViewById(R.id.lv_policylist);
        find(list, "十月抽检");
        assertTrue(JobsDailySupervisionTest.rows(list, "八月抽检").isEmpty());
    }

    @Test
    public void dataWithoutAttachmentsShowsNoneAndADeclinedDeleteKeepsIt() throws Exception {
        zitijiao_list_Activity submitted = submittedData().get();
        tap(submitted.findViewById(R.id.lv_policylist), "十月抽检");
        zb_caozuotishi_Activity actions = next(zb_caozuotishi_Activity.class).get();
        tap(actions, "查看附件");
        assertEquals("暂无附件", ShadowToast.getTextOfLatestToast());
        tap(actions, "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否");
        shadowOf(getMainLooper()).idle();
        assertFalse(actions.isFinishing());
        assertTrue(texts(find(submittedData().get().findViewById(R.id.lv_policylist), "十月抽检")).contains("40"));
    }

    @Test
    public void outingsAreReviewedByTheLeaderAndTheApprovedOneIsClosedByItsLeaveOffWithItsAlarmAndReport() throws Exception {
        Activity attendance = open(home(), "考勤管理").get();
        applyForOuting(attendance, "外出参加培训会");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            ComponentName to = shadowOf(a.operation).getSavedIntent().getComponent();
            if (to != null && to.getClassName().equals(LeaveOffAlarmReceiver.class.getName())) alarm = a;
        }
        Intent leaveOff = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-02-03 17:00").getTime(), alarm.triggerAtTime);
        assertEquals("外出参加培训会", ((singleAskLeaveInfo) leaveOff.getSerializableExtra("leaveinfo")).leavereason);
        applyForOuting(attendance, "外出走访企业");

        tap(open(home("wangwu"), "考勤管理").get(), "请假");
        AskLeaveListActivity toReview = next(AskLeaveListActivity.class).get();
        click(toReview.getWindow().getDecorView(), "请假审核");
        AdapterView<?> pending = toReview.findViewById(R.id.lv_askleave);
        pullToRefresh(pending);
        assertTrue(texts(find(pending, "外出参加培训会")).contains("已申请"));
        assertEquals(1, Collections.frequency(texts(pending), "外出参加培训会"));
        tap(pending, "外出走访企业");
        AskLeaveInfoActivity rejection = next(AskLeaveInfoActivity.class).get();
        TextView requester = rejection.findViewById(R.id.txt_leaveuser);
        waitFor(() -> "张三".equals(requester.getText().toString()));
        tap(rejection, "驳回");
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) rejection.findViewById(R.id.edt_bohuiremark)).setText("与例会时间冲突");
        tap(rejection, "驳回");
        waitFor(rejection::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        tap(pending, "外出参加培训会");
        AskLeaveInfoActivity review = next(AskLeaveInfoActivity.class).get();
        assertTrue(texts(review.getWindow().getDecorView()).contains("请假开始时间 2030-02-01 08:00"));
        click(review.getWindow().getDecorView(), "同意");
        waitFor(review::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());

        tap(open(home(), "考勤管理").get(), "请假");
        AskLeaveListActivity leaves = next(AskLeaveListActivity.class).get();
        AdapterView<?> list = leaves.findViewById(R.id.lv_askleave);
        click(leaves.getWindow().getDecorView(), "我的请假");
        pullToRefresh(list);
        assertTrue(texts(find(list, "已驳回")).contains("外出走访企业"));
        tap(list, "外出走访企业");
        assertEquals("已驳回", ((TextView) next(AskLeaveInfoActivity.class).get().findViewById(R.id.btn_submitleaveinfo)).getText().toString());
        assertTrue(texts(find(list, "已同意")).contains("外出参加培训会"));
        tap(list, "外出参加培训会");
        AskLeaveInfoActivity mine = next(AskLeaveInfoActivity.class).get();
        TextView offButton = mine.findViewById(R.id.btn_submitleaveinfo);
        assertEquals("销假", offButton.getText().toString());
        assertTrue(offButton.isEnabled());
        tap(mine, "销假");
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_POST_ASK_LEAVE_OFF")).create().startCommand(0, 1);
        waitFor(mine::isFinishing);
        assertEquals("销假信息提交完毕", ShadowToast.getTextOfLatestToast());
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_GET_ASK_LEAVES")).create().startCommand(0, 1);
        assertTrue(texts(find(list, "已销假")).contains("外出参加培训会"));
        tap(list, "外出参加培训会");
        TextView closed = next(AskLeaveInfoActivity.class).get().findViewById(R.id.btn_submitleaveinfo);
        assertEquals("已销假", closed.getText().toString());
        assertFalse(closed.isEnabled());
        tap(leaves, "请假报表");
        WebView report = next(QingjiajiluActivity.class).get().findViewById(R.id.web_detail);
        assertTrue(shadowOf(report).getLastLoadedUrl().startsWith("http://127.0.0.1:9000/Interface/AskLeaveLogReport.aspx?userarea="));
    }

    @Test
    public void companiesCountedUnderAnIndicatorOpenTheirDetail() throws Exception {
        Activity companies = open(home(), "指标企业").get();
        tap(companies.findViewById(R.id.lv_policylist), "历城区便民药店");
        Activity detail = next(QiYeXiangQing_activity.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("工业南路8号"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("  王五"));
    }

    @Test
    public void companyAlbumTakesAPhotoAndListsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        Activity album = open(home(), "企业相册").get();
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_GET_COM_PICS")).create().startCommand(0, 1);
        tap(album, "拍照");
        CaptureActivity capture = next(CaptureActivity.class).get();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(album).receiveResult(capture.getIntent(), Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_POST_COM_PIC")).create().startCommand(0, 1);
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_GET_COM_PICS")).create().startCommand(0, 1);
        AdapterView<?> photos = album.findViewById(R.id.lv_piclist);
        waitFor(() -> texts(photos).contains(shot.getName()));
        assertEquals("提交企业相册数据成功...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos.getCount());
    }

    @Test
    public void companyArchiveHistoryIsListed() throws Exception {
        Activity groups = open(home(), "企业分组").get();
        tap(find(groups.findViewById(R.id.grouplist), "重点监管企业(1)"), "重点监管企业(1)");
        CompanyListActivity companies = next(CompanyListActivity.class).get();
        tap(find(companies.findViewById(R.id.companylist), "历下区惠民超市"), "历下区惠民超市");
        dzdHisActivity history = next(dzdHisActivity.class).get();
        AdapterView<?> list = history.findViewById(R.id.yubanhislist);
        assertTrue(texts(find(list, "营业执照年检资料")).contains("审核通过"));
        tap(list, "营业执照年检资料");
        assertEquals("81", next(dzdHisActivity.class).get().getIntent().getStringExtra("Has_Appid"));
    }

    /** Opens the complaint whose row shows the text from the "mine" page of complaint handling. */
    private static XiajiWodeTousuActivity myComplaint(String title) throws Exception {
        return myComplaint(complaints(), title);
    }

    private static XiajiWodeTousuActivity myComplaint(ThreePageMine complaints, String title) throws Exception {
        click(complaints.getWindow().getDecorView(), "我的投诉");
        shadowOf(getMainLooper()).idle();
        tap(complaints.lv_currentListView, title);
        return next(XiajiWodeTousuActivity.class).get();
    }

    /** Opens complaint handling from the home grid, once its first tab is listed. */
    private static ThreePageMine complaints() throws Exception {
        ThreePageMine complaints = (ThreePageMine) open(home(), "投诉处理").get();
        // the first tab's list has come back, as its answer fills whichever tab is shown when it arrives
        find(complaints.lv_currentListView, "噪音扰民投诉");
        return complaints;
    }

    /** Opens the complaint whose row shows the text and the state from the superior's "mine" page of complaint management. */
    private static SJTS_selfdescribe superiorsComplaint(String title, String state) throws Exception {
        Threepage complaints = (Threepage) open(home(), "投诉管理").get();
        // the first tab's list has come back, as its answer fills whichever tab is shown when it arrives
        find(complaints.lv_currentListView, "占道经营投诉");
        click(complaints.getWindow().getDecorView(), "我的投诉");
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(find(complaints.lv_currentListView, title)).contains(state));
        tap(complaints.lv_currentListView, title);
        return next(SJTS_selfdescribe.class).get();
    }

    /** Waits for the dialog that asks how to return and picks the way. */
    private static void choose(String way) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(way));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), way);
    }

    /** Pulls the list down, as a user refreshes it, and runs the first page's request that this starts. */
    private static void pullToRefresh(AdapterView<?> list) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_GET_ASK_LEAVES")).create().startCommand(0, 1);
    }

    /** Applies for an outing from the attendance screen, its times set with the screen's own picker. */
    static void applyForOuting(Activity attendance, String reason) throws Exception {
        tap(attendance, "公务外派");
        AskLeaveInfoActivity info = next(AskLeaveInfoActivity.class).get();
        pick(info, "请假开始时间 ", 2030, 1, 1, 8);
        pick(info, "请假结束时间 ", 2030, 1, 3, 17);
        ((EditText) info.findViewById(R.id.edt_leavereason)).setText(reason);
        tap(info, "确认请假");
        Robolectric.buildService(NetWorkDataService.class, startedService(NetWorkDataService.class, "ACTION_POST_ASK_LEAVE")).create().startCommand(0, 1);
        waitFor(info::isFinishing);
        assertEquals("提交请假信息完毕", ShadowToast.getTextOfLatestToast());
    }

    /** Sets a leave time with the screen's own date and time picker. */
    private static void pick(Activity screen, String button, int year, int month, int day, int hour) throws Exception {
        tap(screen, button);
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        picker.datePicker.updateDate(year, month, day);
        picker.timePicker.setHour(hour);
        picker.timePicker.setMinute(0);
        tap(picker.getWindow().getDecorView(), "确定");
        shadowOf(getMainLooper()).idle();
    }

    private static ActivityController<zitijiao_list_Activity> submittedData() throws Exception {
        Activity indicators = open(home(), "绩效指标").get();
        tap(indicators.findViewById(R.id.lv_policylist), "食品抽检完成率");
        return next(zitijiao_list_Activity.class);
    }

    /** How many uploads the stand-in keeps for the record. */
    private static int uploadsFor(String id) {
        int count = 0;
        for (JsonElement e : table("upload")) {
            if (e.getAsJsonObject().has("nid") && id.equals(e.getAsJsonObject().get("nid").getAsString())) count++;
        }
        return count;
    }
}
