package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsTest.post;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.pick;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.days;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvora.barcode.activity.SaoMiaoActivity;
import com.renvora.jings.huping.banbenshuoming_activity;
import com.renvora.jings.huping.gongnengjieshao_activity;
import com.renvora.jngs.activity.ShowInWebActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.activity.splashactivity;
import com.renvora.jngs.kaoqinguanli.AlarmReceiver;
import com.renvora.jngs.kaoqinguanli.SignedonListActivity;
import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.qingjia.new_qingjiamain_Activity;
import com.renvora.jngs.qingjia.qingjia_wodefaqi_Activity;
import com.renvora.jngs.qingjia.qingjia_wodeshenhe_Activity;
import com.renvora.jngs.tongxunlu.Tongxunlu_main_zuzhijigou;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongxunlu_zidingyifenzu.Zidingyifenzulist_person_activity;
import com.renvora.jngs.tongzhi.NewNotifyActivity;
import com.renvora.workflow.workTongJiActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.service.Weizhiservice;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** The account, home, notice, contact and attendance jobs of 002_com, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class JobsNoticesAttendanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void hostAppLaunchLogsInWithItsAppKeyAndAnUnknownAccountIsRefused() throws Exception {
        Const.curUserInfo = new fm_single_userinfo_Data();
        com.renvora.plat.data.Const.curUserInfo = Const.curUserInfo;
        Robolectric.buildActivity(splashactivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("appkey", "YOUR_APP_KEY").putExtra("account", "nobody")).setup();
        waitFor(() -> "登录失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Const.curUserInfo.UserId);

        Robolectric.buildActivity(splashactivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("appkey", "YOUR_APP_KEY").putExtra("account", "lisi")).setup();
        next(Fragment_Mainactivity.class);
        assertEquals("2", Const.curUserInfo.UserId);
        assertEquals("登录成功，感谢您的使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndItsNotes() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "个人中心");
        tap(main, "关于");
        Activity about = next(AboutActivity_xgyj.class).get();
        assertTrue(texts(about.getWindow().getDecorView()).contains("软件版本: V5.03"));
        tap(about, "版本说明");
        Activity notes = next(banbenshuoming_activity.class).get();
        assertTrue(texts(notes.getWindow().getDecorView()).contains("当前版本：V5.03"));
    }

    @Test
    public void helpOpensTheServersHelpPage() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "个人中心");
        tap(main, "功能介绍");
        Activity help = next(gongnengjieshao_activity.class).get();
        WebView web = find(help.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1:9000/help/INDEX.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void signInIsStoredAndListedWithItsTimeAndStatusByTheWorkingHours() throws Exception {
        System.setProperty("stubs.location", "36.65,117.12");
        Activity attendance = open(home("zhangsan"), "考勤").get();
        ListView types = attendance.findViewById(R.id.lv_kaoqin_types);
        waitFor(() -> texts(types).contains("上班签到"));
        Date before = new Date();
        tap(types, "上班签到");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        Intent[] locate = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && i.getComponent().getClassName().equals(Weizhiservice.class.getName())) locate[0] = i;
            return locate[0] != null;
        });
        Robolectric.buildService(Weizhiservice.class, locate[0]).create().startCommand(0, 1);
        System.clearProperty("stubs.location");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("考勤成功，考勤状态为："));
        String status = ShadowToast.getTextOfLatestToast().replace("考勤成功，考勤状态为：", "");
        // 上班签到 is on time until 09:00, as the seed's working hours have it, by the time it was sent at
        SimpleDateFormat minutes = new SimpleDateFormat("HH:mm");
        assertTrue(status, Arrays.asList(before, new Date()).stream()
                .anyMatch(at -> status.equals(minutes.format(at).compareTo("09:00") > 0 ? "迟到" : "正常")));
        String signs = post("{\"optstring\":\"sgy_get_self_signlist\",\"appid\":\"A00002\",\"optdata\":{\"uid\":\"1\"}}");
        assertTrue(signs, signs.contains("\"sgy_lat\":\"36.65\""));

        pick(types, "考勤记录");
        ListView list = next(SignedonListActivity.class).get().findViewById(R.id.lv_signedlist);
        waitFor(() -> rows(list).contains("上班签到"));
        assertTrue(rows(list).toString(), rows(list).contains(status)
                && rows(list).stream().anyMatch(text -> days(before).stream().anyMatch(text::startsWith)));
    }

    @Test
    public void legacyPersonalCentreShowsTheUserAndOpensTheHelpGuide() throws Exception {
        Activity centre = open(home("zhangsan"), "个人信息").get();
        assertTrue(texts(centre.getWindow().getDecorView()).contains("当前用户：zhangsan"));
        tap(centre, "帮助指南");
        Activity guide = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9060/guanhuai/help/index.html", guide.getIntent().getStringExtra("URL"));
    }

    @Test
    public void allFunctionsGridOpensAnEntryOutsideTheOfficeGroup() throws Exception {
        Activity all = open(home("zhangsan"), "全部功能").get();
        AdapterView<?> grid = all.findViewById(R.id.qbgngridview);
        waitFor(() -> texts(grid).contains("部门统计"));
        assertFalse(texts(grid).contains("请假"));
        tap(grid, "部门统计");
        Activity statistics = next(workTongJiActivity.class).get();
        WebView web = find(statistics.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1:9000/report/KeshiAnalysisTotal.aspx", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void chatEntryLaunchesTheInstalledChatAppWithTheUsersPhone() throws Exception {
        Activity main = home("zhangsan");
        AdapterView<?> grid = main.findViewById(R.id.bangong_gridview);
        tap(grid, "环信");
        assertEquals("没有找到应用yuxin.huanxin.qunliaodemo，请首先安装！", ShadowToast.getTextOfLatestToast());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("yuxin.huanxin.jinandaqiye_quan", "yuxin.huanxin.jinandaqiye_quan.HuanXinMainActivity");
        ComponentName chat = launch.getComponent();
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(chat, new IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        tap(grid, "环信");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("yuxin.huanxin.jinandaqiye_quan", started.getPackage() != null ? started.getPackage() : started.getComponent().getPackageName());
        assertEquals("86zhangsan", started.getStringExtra("userphone"));
    }

    @Test
    public void noticeIsSentWithATypeAndPickedRecipientsThenListedOnceAndDeleted() throws Exception {
        ActivityController<? extends Activity> sent = sendNotice(home("zhangsan"), "周一例会");
        String mine = post("{\"optstring\":\"sgygetownnotify\",\"appid\":\"A00002\",\"optdata\":{\"uid\":\"1\"}}");
        assertTrue(mine, mine.contains("\"navtitle\":\"周一例会\"") && mine.contains("\"fenleiid\":\"1\"")
                && mine.contains("2|"));

        ListView list = sent.get().findViewById(R.id.lv_localnotify);
        waitFor(() -> rows(list).contains("周一例会"));
        answered();
        assertEquals(1, Collections.frequency(rows(list), "周一例会"));
        View row = JobsAccountNoticesContactsTest.find(list, "周一例会");
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "数据删除成功...".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !rows(list).contains("周一例会"));
    }

    /**
     * Sends a notice of the first type to everyone picked with 全选, from 下发通知's add button, and
     * returns the sent list the send screen goes back to.
     */
    static ActivityController<? extends Activity> sendNotice(Activity main, String title) throws Exception {
        ActivityController<? extends Activity> sent = open(main, "下发通知");
        tap(sent.get(), "添加");
        Intent sending = shadowOf(sent.get()).peekNextStartedActivityForResult().intent;
        NewNotifyActivity notify = next(NewNotifyActivity.class).get();
        Spinner types = notify.findViewById(R.id.quxianxuanze_sp);
        waitFor(() -> types.getCount() == 3);
        types.setSelection(1);
        ((EditText) notify.findViewById(R.id.txt_notifytitle)).setText(title);
        ((EditText) notify.findViewById(R.id.txt_notifycontent)).setText("九点三楼会议室");
        tap(notify, "发送");
        assertEquals("请添加接收人", ShadowToast.getTextOfLatestToast());

        tap(notify, "添加人员");
        Intent asked = shadowOf(notify).peekNextStartedActivityForResult().intent;
        Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
        waitFor(() -> texts(picker.getWindow().getDecorView()).contains("全选"));
        waitFor(() -> ((ExpandableListView) picker.findViewById(R.id.diqulist)).getExpandableListAdapter().getGroupCount() > 0);
        tap(picker, "全选");
        tap(picker, "确定");
        shadowOf(notify).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        tap(notify, "发送");
        waitFor(notify::isFinishing);
        assertEquals("通知信息发送成功！", ShadowToast.getTextOfLatestToast());
        shadowOf(sent.get()).receiveResult(sending, shadowOf(notify).getResultCode(), shadowOf(notify).getResultIntent());
        return sent;
    }

    @Test
    public void otherUnitsAreListedAndOpenTheirStaff() throws Exception {
        Activity units = open(home("zhangsan"), "其他单位").get();
        waitFor(() -> texts(units.getWindow().getDecorView()).contains("历下市场监管所"));
        tap(units, "历下市场监管所");
        Activity staff = next(Tongxunlu_main_zuzhijigou.class).get();
        assertEquals("2", staff.getIntent().getStringExtra("officeid"));
        View list = staff.findViewById(R.id.diqulist);
        waitFor(() -> texts(list).contains("综合科(1)"));
        assertFalse(texts(list).contains("市场监管科(1)"));
    }

    @Test
    public void otherUnitsAreLeftByTheirReturnButtonAndByTheBackKey() throws Exception {
        Activity units = open(home("zhangsan"), "其他单位").get();
        tap(units, "返回");
        assertTrue(units.isFinishing());
        Activity again = open(home("zhangsan"), "其他单位").get();
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void noticeSentToOnePickedColleagueIsListedForHimAlone() throws Exception {
        ActivityController<? extends Activity> sent = open(home("zhangsan"), "下发通知");
        tap(sent.get(), "添加");
        NewNotifyActivity notify = next(NewNotifyActivity.class).get();
        Spinner types = notify.findViewById(R.id.quxianxuanze_sp);
        waitFor(() -> types.getCount() == 3);
        types.setSelection(1);
        ((EditText) notify.findViewById(R.id.txt_notifytitle)).setText("执法车辆年检");
        ((EditText) notify.findViewById(R.id.txt_notifycontent)).setText("周三前送检");
        tap(notify, "添加人员");
        Intent asked = shadowOf(notify).peekNextStartedActivityForResult().intent;
        Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
        ExpandableListView staff = picker.findViewById(R.id.diqulist);
        waitFor(() -> texts(staff).contains("执法大队"));
        tap(staff, "执法大队");
        waitFor(() -> texts(staff).contains("王五"));
        View wangwu = JobsAccountNoticesContactsTest.find(staff, "王五");
        while (wangwu.getParent() != staff) wangwu = (View) wangwu.getParent();
        tap(wangwu, "选择人员");
        tap(picker, "确定");
        shadowOf(notify).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        tap(notify, "发送");
        waitFor(notify::isFinishing);
        assertEquals("通知信息发送成功！", ShadowToast.getTextOfLatestToast());

        Activity his = home("wangwu");
        tap(his, "通知");
        waitFor(() -> texts(his.getWindow().getDecorView()).contains("执法车辆年检"));
        Activity other = home("lisi");
        tap(other, "通知");
        answered();
        assertFalse(texts(other.getWindow().getDecorView()).contains("执法车辆年检"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void colleagueTakenOffOnASecondPickGetsNoNotice() throws Exception {
        ActivityController<? extends Activity> sent = open(home("zhangsan"), "下发通知");
        tap(sent.get(), "添加");
        NewNotifyActivity notify = next(NewNotifyActivity.class).get();
        Spinner types = notify.findViewById(R.id.quxianxuanze_sp);
        waitFor(() -> types.getCount() == 3);
        types.setSelection(1);
        ((EditText) notify.findViewById(R.id.txt_notifytitle)).setText("消防器材自查");
        ((EditText) notify.findViewById(R.id.txt_notifycontent)).setText("周五前报送");
        // first 李四, then, picked again, 李四 taken off and 王五 ticked
        for (String[][] pick : new String[][][] {{{"市场监管科", "李四"}}, {{"市场监管科", "李四"}, {"执法大队", "王五"}}}) {
            tap(notify, "添加人员");
            Intent asked = shadowOf(notify).peekNextStartedActivityForResult().intent;
            Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
            ExpandableListView staff = picker.findViewById(R.id.diqulist);
            for (String[] person : pick) {
                waitFor(() -> texts(staff).contains(person[0]));
                if (!texts(staff).contains(person[1])) tap(staff, person[0]);
                waitFor(() -> texts(staff).contains(person[1]));
                View row = JobsAccountNoticesContactsTest.find(staff, person[1]);
                while (row.getParent() != staff) row = (View) row.getParent();
                tap(row, "选择人员");
            }
            tap(picker, "确定");
            shadowOf(notify).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        tap(notify, "发送");
        waitFor(notify::isFinishing);
        assertEquals("通知信息发送成功！", ShadowToast.getTextOfLatestToast());

        Activity his = home("wangwu");
        tap(his, "通知");
        waitFor(() -> texts(his.getWindow().getDecorView()).contains("消防器材自查"));
        Activity other = home("lisi");
        tap(other, "通知");
        answered();
        assertFalse(texts(other.getWindow().getDecorView()).contains("消防器材自查"));
    }

    @Test
    public void attendanceReportOpensForAUserWhoMayViewIt() throws Exception {
        Activity attendance = open(home("zhangsan"), "考勤").get();
        tap(attendance, "报表");
        Activity report = next(ShowInWebActivity.class).get();
        assertEquals("http://127.0.0.1:9000/interface/SignedOn.aspx", report.getIntent().getStringExtra(ShowInWebActivity.EXT_URL));
    }

    @Test
    public void customGroupIsListedWithItsMembers() throws Exception {
        Activity groups = open(home("zhangsan"), "自定义分组").get();
        waitFor(() -> texts(groups.getWindow().getDecorView()).contains("食品安全检查组"));
        tap(groups, "食品安全检查组");
        Activity members = next(Zidingyifenzulist_person_activity.class).get();
        ListView list = members.findViewById(R.id.grouppersonlist);
        waitFor(() -> texts(list).contains("王五"));
        assertTrue(texts(list).contains("李四"));
        assertFalse(texts(list).contains("张三"));
    }

    @Test
    public void timedSignInAlarmIsSetAndCancelled() throws Exception {
        Activity timed = open(home("zhangsan"), "定时签到").get();
        tap(timed, "时间");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        tap(picker.getWindow().getDecorView(), "OK");
        assertEquals("08：30", ((EditText) timed.findViewById(R.id.shangdao_shijan)).getText().toString());
        tap(timed, "重复");
        assertEquals("设置定时签到成功! ", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) timed.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(com.renvora.jngs.kaoqinguanli.dingshikaoqin_activity.DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        tap(timed, "取消");
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void myLeaveRequestIsListedOnceAndCancelledKeepingItsEnd() throws Exception {
        ActivityController<? extends Activity> leave = open(home("zhangsan"), "请假");
        String end = applyForLeave(leave.get(), "陪同家人就医");
        tap(leave.get(), "我的请假");
        AdapterView<?> list = page(leave.get(), 0);
        waitFor(() -> rows(list).contains("陪同家人就医"));
        assertEquals(1, rows(list).stream().filter("陪同家人就医"::equals).count());
        assertTrue(rows(list).toString(), rows(list).contains("请假人:张三") && rows(list).contains("事假"));
        Object listed = item(list, "陪同家人就医");
        pick(list, "陪同家人就医");
        Activity mine = next(qingjia_wodefaqi_Activity.class).get();
        assertEquals(end, ((TextView) mine.findViewById(R.id.jieshushijian)).getText().toString());
        tap(mine, "撤销请假");
        waitFor(() -> "请假信息设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mine.isFinishing());

        leave.pause().resume();
        waitFor(() -> item(list, "陪同家人就医") != null && item(list, "陪同家人就医") != listed);
        pick(list, "陪同家人就医");
        Activity cancelled = next(qingjia_wodefaqi_Activity.class).get();
        assertEquals(end, ((TextView) cancelled.findViewById(R.id.jieshushijian)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void othersLeaveIsApprovedOutOfTheLeadersPendingTabAndItsRequesterReadsTheOpinion() throws Exception {
        JobsComplaintsKpiDataTest.applyForOuting(open(home("lisi"), "考勤管理").get(), "外出参加培训会");
        ActivityController<? extends Activity> mine = open(home("lisi"), "请假");
        applyForLeave(mine.get(), "回老家办证");
        applyForLeave(mine.get(), "陪孩子看病");
        ActivityController<? extends Activity> leader = open(home("zhangsan"), "请假");
        Activity leave = leader.get();
        tap(leave, "待审核");
        AdapterView<?> list = page(leave, 2);
        waitFor(() -> rows(list).contains("回老家办证"));
        answered();
        // each request once, and no row for the outing, which is not a leave request
        assertEquals(1, Collections.frequency(rows(list), "回老家办证"));
        assertEquals(1, Collections.frequency(rows(list), "陪孩子看病"));
        assertEquals(2, Collections.frequency(rows(list), "请假人:李四"));
        // a drag to the end of the short list asks no second page
        JobsDailySupervisionTest.drag((ListView) list);
        pick(list, "回老家办证");
        Activity review = next(qingjia_wodeshenhe_Activity.class).get();
        assertTrue(texts(review.getWindow().getDecorView()).containsAll(Arrays.asList("请假人：李四", "请假类型：事假")));
        tap(review, "驳回");
        assertEquals("请填写驳回意见", ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.edt_shenheyijian)).setText("同意，注意安全");
        tap(review, "通过");
        waitFor(() -> "审核成功".equals(ShadowToast.getTextOfLatestToast()));
        leader.pause().resume();
        waitFor(() -> !rows(list).contains("回老家办证"));
        // the other request stays listed after the leader looks at it and comes back
        pick(list, "陪孩子看病");
        next(qingjia_wodeshenhe_Activity.class);
        leader.pause().resume();
        answered();
        assertTrue(rows(list).contains("陪孩子看病"));
        tap(leave, "已审核");
        AdapterView<?> reviewed = page(leave, 1);
        waitFor(() -> rows(reviewed).contains("回老家办证"));
        applyForLeave(leave, "参加业务培训");
        tap(leave, "我的请假");
        AdapterView<?> sent = page(leave, 0);
        waitFor(() -> rows(sent).contains("参加业务培训"));
        assertFalse(rows(sent).contains("陪孩子看病"));

        home("lisi");
        tap(mine.get(), "我的请假");
        AdapterView<?> own = page(mine.get(), 0);
        waitFor(() -> rows(own).contains("回老家办证"));
        pick(own, "回老家办证");
        Activity detail = next(qingjia_wodefaqi_Activity.class).get();
        waitFor(() -> rows(detail.findViewById(R.id.qianpiyijian_list)).contains("同意，注意安全"));
    }

    @Test
    public void taskHubOpensAfterTheSentNoticeList() throws Exception {
        Activity main = home("zhangsan");
        open(main, "下发通知");
        Activity tasks = open(main, "任务管理").get();
        assertTrue(texts(tasks.getWindow().getDecorView()).containsAll(Arrays.asList("任务登记", "任务处理", "任务受领")));
    }

    @Test
    public void homeBannerShowsTheServersPictureTitleAndOpensItsPage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = home("zhangsan");
        TextView caption = main.findViewById(R.id.gonggao_text);
        waitFor(() -> "全市食品安全宣传周启动".equals(caption.getText().toString()));
        ViewPager banner = main.findViewById(R.id.vp);
        ImageView picture = banner.getChildAt(0).findViewById(R.id.img_rollingpic);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Web_public_Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9000/interface/rollingread.aspx?id=1", page.getStringExtra("URL"));
    }

    @Test
    public void legacyHomeShowsTheServersModulesAndOpensOne() throws Exception {
        Activity legacy = open(home("zhangsan"), "旧版主页").get();
        AdapterView<?> icons = legacy.findViewById(R.id.mainicons);
        waitFor(() -> rows(icons).contains("请假"));
        pick(icons, "请假");
        next(QingjiaMainListActivity.class);
    }

    @Test
    public void scanIsStartedForItsResultFromTheHomeGrid() throws Exception {
        Activity main = home("zhangsan");
        tap(main.findViewById(R.id.bangong_gridview), "扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SaoMiaoActivity.class.getName(), scan.intent.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanHandsBackTheCodeTheCameraShot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        Activity main = home("zhangsan");
        tap(main.findViewById(R.id.bangong_gridview), "扫一扫");
        SaoMiaoActivity scan = Robolectric.buildActivity(SaoMiaoActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera, another app, is handed a file on the storage card, as the other camera screens do, not one in
        // the app's private cache, where it can't write
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(shot.getPath(), shot.getPath().startsWith(Environment.getExternalStorageDirectory().getPath() + "/"));
        BitMatrix code = new QRCodeWriter().encode("370102000020", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) photo.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        try (FileOutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
        assertEquals("370102000020", shadowOf(scan).getResultIntent().getStringExtra("data"));
    }

    /** Applies for leave from the leave list with the first type and the given reason, its times set with the app's picker; returns the end. */
    static String applyForLeave(Activity leave, String reason) throws Exception {
        tap(leave, "请假");
        Activity apply = next(new_qingjiamain_Activity.class).get();
        Spinner types = apply.findViewById(R.id.spin_leavetype);
        waitFor(() -> types.getCount() == 3);
        for (Object[] at : new Object[][] {{"开始时间", 7, 8}, {"结束时间", 8, 17}}) {
            tap(apply, (String) at[0]);
            DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
            picker.datePicker.updateDate(2030, 0, (int) at[1]);
            picker.timePicker.setCurrentHour((int) at[2]);
            picker.timePicker.setCurrentMinute(0);
            tap(picker.getWindow().getDecorView(), "确定");
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) apply.findViewById(R.id.edt_leavereason)).setText(reason);
        tap(apply, "提交");
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        return ((TextView) apply.findViewById(R.id.btn_leaveend)).getText().toString();
    }

    /** The adapter's item of the list row that shows the given text, or null. */
    static Object item(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, (ViewGroup) list)).contains(text)) return list.getAdapter().getItem(i);
        }
        return null;
    }

    /** The list of the given page of a screen's view pager, by the page index its tag holds. */
    static AdapterView<?> page(Activity activity, int index) {
        ViewGroup pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            AdapterView<?> list = pager.getChildAt(i).findViewById(R.id.lv_tasks);
            if (Integer.valueOf(index).equals(list.getTag())) return list;
        }
        throw new AssertionError("no page " + index);
    }

    static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
