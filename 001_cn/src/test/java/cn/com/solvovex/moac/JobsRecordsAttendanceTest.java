package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsByPersonalActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.weex_support.WeexSupport;
import stubs.server.moas.MoasServer;

/**
 * Jobs of my records (leave, trips, expenses, car, seal, supplies, base info) and attendance, each
 * opened from its tile on the work tab as the MOAS stand-in's ui config lists it, after a login there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobsWorkflowLibraryTest.PostedWebView.class)
public class JobsRecordsAttendanceTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity login;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        System.clearProperty("stubs.location");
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

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Runs the screens until done, a server round-trip's while at most: a loaded machine answers slowly. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Logs in as the user and taps the tile of that name on the work tab; returns the screen it opens. */
    private Activity tapTile(String user, String tile) throws Exception {
        return open(JobsMomentsWorkUpdateTest.tapTile(screens, user, "工作", tile));
    }

    private void logIn(String user) throws Exception {
        login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /**
     * Logs in and opens a screen of the changxing catalogue with the intent its tile gives
     * (FunctionRegister.startNormalActivity). This build's flavour is gaoxin, whose catalogue
     * registers none of these tiles, so no tile of this build opens them.
     */
    private Activity openChangxing(String user, Class<? extends Activity> type, String title) throws Exception {
        logIn(user);
        // lets ButterKnife's debounced clicks take the next click
        shadowOf(Looper.getMainLooper()).idle();
        return open(new Intent(login, type).putExtra("title", title));
    }

    /** Logs in and opens a changxing screen that its tile starts with the tile's function (appid, process). */
    private Activity openChangxingFunction(Class<? extends Activity> type, String fnid, String name, String pdid) throws Exception {
        logIn("zhangsan");
        shadowOf(Looper.getMainLooper()).idle();
        return open(new Intent(login, type).putExtra("function", new FunctionTemp.FunctionParcelable(fnid, name, "GAU", pdid)));
    }

    /** Presses the positive button of the dialog on top. */
    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the year in a record screen's year chooser and waits for its rows. */
    private static String recordsOf(Activity records, int year) throws InterruptedException {
        records.findViewById(R.id.tv_year).performClick();
        choose(Calendar.getInstance().get(Calendar.YEAR) - year);
        View rows = records.findViewById(R.id.rv);
        await(() -> !texts(rows).isEmpty());
        return texts(rows);
    }

    /** Taps the view and picks the item at the position of the chooser that pops up. */
    private static void pick(Activity screen, int view, int position) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen.findViewById(view).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        choose(position);
    }

    /** Picks the item at the position of the chooser that popped up last. */
    private static void choose(int position) {
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(position), position, position);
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
    public void myLeaveAndAnnualLeaveRecordsOfAChosenYear() throws Exception {
        String leave = recordsOf(tapTile("zhangsan", "请假记录"), 2025);
        assertTrue(leave, leave.contains("请假类型：事假") && leave.contains("请假事由：家中有事"));
        assertTrue(leave, !leave.contains("感冒"));

        String annual = recordsOf(tapTile("zhangsan", "年休假记录"), 2025);
        assertTrue(annual, annual.contains("休假天数：5.0") && annual.contains("起始日期：2025-07-01"));
    }

    @Test
    public void myTripAndReimbursementRecordsOfAChosenYear() throws Exception {
        String trips = recordsOf(tapTile("zhangsan", "出差记录"), 2025);
        assertTrue(trips, trips.contains("出差地：杭州") && trips.contains("结束时间：2025-05-12"));

        String expenses = recordsOf(tapTile("zhangsan", "报销记录"), 2025);
        assertTrue(expenses, expenses.contains("报销类别：差旅费") && expenses.contains("金额：1280.00"));
    }

    @Test
    public void myCarSealAndSuppliesRecordsOfAChosenYear() throws Exception {
        String cars = recordsOf(tapTile("zhangsan", "用车记录"), 2025);
        assertTrue(cars, cars.contains("车辆：浙E12345") && cars.contains("里程：10200.0 - 10350.0公里"));

        String seals = recordsOf(tapTile("zhangsan", "用印记录"), 2025);
        assertTrue(seals, seals.contains("印章：单位公章") && seals.contains("申请原因：合同盖章"));

        String supplies = recordsOf(tapTile("zhangsan", "办公用品记录"), 2025);
        assertTrue(supplies, supplies.contains("物品：打印纸 A4") && supplies.contains("领用数量：5"));
    }

    @Test
    public void baseInfoTileShowsTheServersRecordOfMe() throws Exception {
        Activity info = tapTile("lisi", "基本信息");
        TextView content = info.findViewById(R.id.tv_content);
        await(() -> content.getText().length() > 0);
        String shown = content.getText().toString();
        assertTrue(shown, shown.contains("姓名：李四") && shown.contains("单位：财务科") && shown.contains("手机：13800000002"));
        assertTrue(shown, shown.contains("性别：女") && shown.contains("职务：科长") && !shown.contains("null"));
    }

    @Test
    public void aYearWithoutRecordsShowsNoneAndAnotherYearOnlyMine() throws Exception {
        Activity leave = tapTile("lisi", "请假记录");
        View screen = leave.getWindow().getDecorView();
        await(() -> texts(screen).contains("没有查询到相应的记录"));
        assertTrue(texts(screen), texts(screen).contains("没有查询到相应的记录"));

        String shown = recordsOf(leave, 2025);
        assertTrue(shown, shown.contains("请假类型：病假") && !shown.contains("事假"));
    }

    @Test
    public void attendanceTileShowsTodaysWeexPageWhoseLocationComesFromTheFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("stubs.location", "36.66,117.12");
        try {
            Activity attendance = tapTile("zhangsan", "考勤打卡");
            String page = texts(attendance.findViewById(R.id.fl_container));
            assertTrue(page, page.contains("考勤签到") && page.contains("127.0.0.1:8081/weex/dist/attendance.js"));

            // the page's location module answers with the fix the screen started on opening
            Object[] fix = new Object[1];
            WeexSupport.getLocationHandler().getLocation(location -> fix[0] = location);
            await(() -> fix[0] != null);
            assertEquals(36.66, ((BDLocation) fix[0]).getLatitude(), 1e-6);
        } finally {
            System.clearProperty("stubs.location");
        }
    }

    @Test
    public void attendanceStatisticsAndAppealTabsShowTheirPagesForMe() throws Exception {
        Activity attendance = tapTile("zhangsan", "考勤打卡");
        View tabs = attendance.findViewById(R.id.btn_tab);
        JobsWorkflowLibraryTest.tap(tabs, "统计");
        String statistics = JobsWorkflowLibraryTest.fetch(loadedPage(attendance, "kq_kqtj"), null);
        assertTrue(statistics, statistics.contains("<h3>考勤统计</h3>") && statistics.contains("用户 张三"));
        JobsWorkflowLibraryTest.tap(tabs, "我的申诉");
        String appeals = JobsWorkflowLibraryTest.fetch(loadedPage(attendance, "kq_wdss"), null);
        assertTrue(appeals, appeals.contains("<h3>我的申诉</h3>") && appeals.contains("用户 张三"));
        // back from another screen (as from the file picker the page opens), the page is kept, not loaded anew
        WebView page = attendance.findViewById(R.id.wb_work_detail);
        page.loadUrl("javascript:onUploadFileDone('上传成功')");
        screens.get(screens.size() - 1).pause().stop().restart().start().resume();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("javascript:onUploadFileDone('上传成功')", shadowOf(page).getLastLoadedUrl());
    }

    /** The address the screen's web view loaded last, once it names the page. */
    private static String loadedPage(Activity screen, String name) throws InterruptedException {
        String[] url = new String[1];
        await(() -> {
            WebView page = screen.findViewById(R.id.wb_work_detail);
            url[0] = page == null ? null : shadowOf(page).getLastLoadedUrl();
            return url[0] != null && url[0].contains(name);
        });
        return url[0];
    }

    @Test
    public void diaryWrittenFromTheNotebookIsStoredListedAndEdited() throws Exception {
        Activity notebook = openChangxing("zhangsan", NoteBookActivity.class, "日记本");
        JobsWorkflowLibraryTest.tap(notebook.getWindow().getDecorView(), "添加");
        Activity write = open(shadowOf(notebook).getNextStartedActivity());
        ((EditText) write.findViewById(R.id.et_title)).setText("周一日记");
        ((EditText) write.findViewById(R.id.et_content)).setText("整理考勤资料");
        write.findViewById(R.id.tv_save).performClick();
        await(() -> shadowOf(write).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        ViewGroup rows = notebook.findViewById(R.id.rv);
        notebook.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("周一日记"));
        assertTrue(texts(rows), texts(rows).contains("整理考勤资料") && !texts(rows).contains("周五日记"));

        rows.getChildAt(0).performClick();
        Activity edit = open(shadowOf(notebook).getNextStartedActivity());
        EditText content = edit.findViewById(R.id.et_content);
        await(() -> content.getText().toString().equals("整理考勤资料"));
        content.setText("整理考勤和请假资料");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_save).performClick();
        await(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);

        shadowOf(Looper.getMainLooper()).idle();
        notebook.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("整理考勤和请假资料"));
        assertTrue(texts(rows), texts(rows).contains("整理考勤和请假资料"));

        // opened again and left as loaded, its button reads 完成 and closes the screen
        rows.getChildAt(0).performClick();
        Activity again = open(shadowOf(notebook).getNextStartedActivity());
        EditText loaded = again.findViewById(R.id.et_content);
        await(() -> loaded.getText().toString().equals("整理考勤和请假资料"));
        JobsWorkflowLibraryTest.tap(again.getWindow().getDecorView(), "完成");
        assertTrue(again.isFinishing());
    }

    @Test
    public void diaryEditedFromTheNotebookShowsItsEditsInTheListItReturnsTo() throws Exception {
        Activity notebook = openChangxing("wangwu", NoteBookActivity.class, "日记本");
        JobsWorkflowLibraryTest.tap(notebook.getWindow().getDecorView(), "添加");
        Activity write = open(shadowOf(notebook).getNextStartedActivity());
        ((EditText) write.findViewById(R.id.et_title)).setText("周二日记");
        ((EditText) write.findViewById(R.id.et_content)).setText("巡检机房");
        write.findViewById(R.id.tv_save).performClick();
        await(() -> shadowOf(write).getResultCode() == Activity.RESULT_OK);
        ViewGroup rows = notebook.findViewById(R.id.rv);
        notebook.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("周二日记"));

        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(notebook).getNextStartedActivity();
        Activity edit = open(opened);
        EditText content = edit.findViewById(R.id.et_content);
        await(() -> content.getText().toString().equals("巡检机房"));
        ((EditText) edit.findViewById(R.id.et_title)).setText("周二日记（改）");
        content.setText("巡检机房和网络");
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_save).performClick();
        await(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        // saved, the button reads 完成 and goes back to the list, which shows the edits without asking again
        JobsWorkflowLibraryTest.tap(edit.getWindow().getDecorView(), "完成");
        assertTrue(edit.isFinishing());
        shadowOf(notebook).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(texts(rows), texts(rows).contains("周二日记（改）") && texts(rows).contains("巡检机房和网络"));
    }

    @Test
    public void diaryWrittenAndSavedIsListedOnceAfterItsFormIsTypedOnAndPressedAgain() throws Exception {
        Activity notebook = openChangxing("qianqi", NoteBookActivity.class, "日记本");
        JobsWorkflowLibraryTest.tap(notebook.getWindow().getDecorView(), "添加");
        Activity write = open(shadowOf(notebook).getNextStartedActivity());
        ((EditText) write.findViewById(R.id.et_title)).setText("周三日记");
        EditText content = write.findViewById(R.id.et_content);
        content.setText("盘点办公用品");
        TextView save = write.findViewById(R.id.tv_save);
        save.performClick();
        await(() -> save.getText().toString().equals("完成"));
        // typed on as far as the form still takes typing, then its button pressed again
        if (content.isEnabled()) {
            content.setText("盘点办公用品和耗材");
        }
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        await(() -> save.getText().toString().equals("完成"));

        ViewGroup rows = notebook.findViewById(R.id.rv);
        notebook.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("周三日记"));
        assertEquals(texts(rows), texts(rows).indexOf("周三日记"), texts(rows).lastIndexOf("周三日记"));
    }

    @Test
    public void notebookListsMyDiariesAndDeletesOne() throws Exception {
        Activity notebook = openChangxing("lisi", NoteBookActivity.class, "日记本");
        ViewGroup rows = notebook.findViewById(R.id.rv);
        notebook.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("周五日记"));
        assertTrue(texts(rows), texts(rows).contains("核对本周请假汇总"));

        JobsWorkflowLibraryTest.tap(rows.getChildAt(0), "删除");
        confirm();
        await(() -> !texts(rows).contains("周五日记"));
        assertEquals("", texts(rows));
    }

    @Test
    public void clockInInsideTheGeofenceIsStoredAndListedInMyAttendance() throws Exception {
        Activity sign = openClock("30.9105,119.9105");
        String[] at = clockIn(sign);
        View screen = sign.getWindow().getDecorView();
        assertTrue(texts(screen), texts(screen).contains("签到成功"));

        shadowOf(Looper.getMainLooper()).idle();
        JobsWorkflowLibraryTest.tap(screen, "查询");
        JobsWorkflowLibraryTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查询我的");
        Activity mine = open(shadowOf(sign).getNextStartedActivity());
        View rows = mine.findViewById(R.id.rv);
        // the clock-in's day and state are those of the moment the server took it, between the two readings
        await(() -> texts(rows).contains(at[0].substring(0, 10) + " 打卡") || texts(rows).contains(at[1].substring(0, 10) + " 打卡"));
        assertTrue(texts(rows), texts(rows).contains(at[0].substring(0, 10) + " 打卡") || texts(rows).contains(at[1].substring(0, 10) + " 打卡"));
        assertTrue(texts(rows), texts(rows).contains(late(at[0]) ? "迟到" : "正常") || texts(rows).contains(late(at[1]) ? "迟到" : "正常"));
    }

    @Test
    public void clockInThenOutShowInTodaysAttendanceSummaryOfMyDepartment() throws Exception {
        Activity sign = openClock("30.9105,119.9105");
        String[] at = clockIn(sign);

        Activity summary = openChangxing("zhangsan", AttendanceSummaryActivity.class, "考勤结果汇总");
        pick(summary, R.id.tv_department, 0);
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = summary.findViewById(R.id.rv);
        await(() -> texts(rows).contains("张三"));
        // the clock-in is the time of its half day, marked when it is late; the day's clock-outs are still to come
        View row = rows.getChildAt(0);
        boolean morning = at[1].substring(11).compareTo("12:00:00") < 0;
        TextView time = row.findViewById(morning ? R.id.tv_clock_in_am : R.id.tv_clock_in_pm);
        TextView mark = row.findViewById(morning ? R.id.tag_clock_in_am : R.id.tag_clock_in_pm);
        boolean marked = mark.getVisibility() == View.VISIBLE && "迟到".contentEquals(mark.getText());
        assertTrue(texts(rows), !"--:--".contentEquals(time.getText()) && (late(at[0]) == marked || late(at[1]) == marked));
        assertTrue(texts(rows), "--:--".contentEquals(((TextView) row.findViewById(R.id.tv_clock_out_am)).getText())
                && "--:--".contentEquals(((TextView) row.findViewById(R.id.tv_clock_out_pm)).getText()));

        // 签退 on the clock screen: queried again, the summary shows a clock-out time in the day's row
        shadowOf(Looper.getMainLooper()).idle();
        JobsWorkflowLibraryTest.tap(sign.getWindow().getDecorView(), "签退");
        await(() -> texts(sign.getWindow().getDecorView()).contains("签退成功"));
        assertTrue(texts(sign.getWindow().getDecorView()), texts(sign.getWindow().getDecorView()).contains("签退成功"));
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.btn_query).performClick();
        await(() -> rows.getChildCount() > 0 && clockedOut(rows.getChildAt(0)));
        assertTrue(texts(rows), rows.getChildCount() > 0 && clockedOut(rows.getChildAt(0)));
    }

    /** Whether the summary's row shows a clock-out time in the morning or the afternoon. */
    private static boolean clockedOut(View row) {
        return !"--:--".contentEquals(((TextView) row.findViewById(R.id.tv_clock_out_am)).getText())
                || !"--:--".contentEquals(((TextView) row.findViewById(R.id.tv_clock_out_pm)).getText());
    }

    /**
     * Taps 签到 once it takes taps and waits for its success; returns the clock's readings (yyyy-MM-dd HH:mm:ss)
     * just before the tap and after the answer, between which the server took the clock-in.
     */
    private static String[] clockIn(Activity sign) throws InterruptedException {
        ImageView clockIn = sign.findViewById(R.id.iv_sign_in);
        await(clockIn::isClickable);
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String before = clock.format(new java.util.Date());
        JobsWorkflowLibraryTest.tap(sign.getWindow().getDecorView(), "签到");
        await(() -> texts(sign.getWindow().getDecorView()).contains("签到成功"));
        return new String[] {before, clock.format(new java.util.Date())};
    }

    /** Whether a clock-in at the time is late by the seed's working hours, from 09:00 in the morning and 13:30 in the afternoon. */
    private static boolean late(String at) {
        String time = at.substring(11);
        return time.compareTo(time.compareTo("12:00:00") < 0 ? "09:00:00" : "13:30:00") > 0;
    }

    @Test
    public void outsideTheGeofenceTheClockButtonsStayDisabled() throws Exception {
        Activity sign = openClock("30.95,119.95");
        ImageView clockIn = sign.findViewById(R.id.iv_sign_in);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(!clockIn.isClickable() && !sign.findViewById(R.id.iv_sign_out).isClickable());
    }

    @Test
    public void theClockScreenComeBackToFollowsAWalkIntoTheGeofence() throws Exception {
        Activity sign = openClock("30.95,119.95");
        ImageView clockIn = sign.findViewById(R.id.iv_sign_in);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(!clockIn.isClickable());
        // left for another app and come back to, then walked into the geofence: 签到 takes taps again
        screens.get(screens.size() - 1).pause().resume();
        System.setProperty("stubs.location", "30.9105,119.9105");
        await(clockIn::isClickable);
        assertTrue(clockIn.isClickable());
        clockIn(sign);
        assertTrue(texts(sign.getWindow().getDecorView()), texts(sign.getWindow().getDecorView()).contains("签到成功"));
    }

    /** Opens the changxing clock screen with the location stand-in reporting the given point. */
    private Activity openClock(String point) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("stubs.location", point);
        return openChangxing("zhangsan", SignInAndOutActivity.class, "考勤");
    }

    @Test
    public void extendAndCancelLeaveListMyLeavesAndOpenTheirProcessForOne() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(ProlongVacationActivity.class, RevokeVacationActivity.class)) {
            Activity leaves = openChangxingFunction(type, "3305F0009", "续假", "P01");
            ViewGroup rows = leaves.findViewById(R.id.fl_container);
            await(() -> texts(rows).contains("事假"));
            assertTrue(texts(rows), texts(rows).contains("2025-03-02 09:00 - 2025-03-03 17:00") && !texts(rows).contains("病假"));

            ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
            Intent process = shadowOf(leaves).getNextStartedActivity();
            assertEquals(WorkFlowUnitiveActivity.class.getName(), process.getComponent().getClassName());
            assertEquals("{\"qjid\":\"L01\"}", process.getStringExtra("extraParam"));
        }
    }

    @Test
    public void travelReimbursementListsMyTripsAndOpensTheProcessForOne() throws Exception {
        Activity trips = openChangxingFunction(TravelActivity.class, "3305F0012", "差旅报销", "P01");
        ViewGroup rows = trips.findViewById(R.id.fl_container);
        await(() -> texts(rows).contains("出差地：杭州"));

        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        Intent process = shadowOf(trips).getNextStartedActivity();
        assertEquals(WorkFlowUnitiveActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("{\"ccsqlsh\":\"CC01\"}", process.getStringExtra("extraParam"));
    }

    @Test
    public void salarySlipsOfAChosenYearAndOnesDetail() throws Exception {
        Activity salary = openChangxing("zhangsan", SalaryReviewActivity.class, "工资查看");
        shadowOf(Looper.getMainLooper()).idle();
        salary.findViewById(R.id.layout_year).performClick();
        choose(Calendar.getInstance().get(Calendar.YEAR) - 2025);
        ViewGroup rows = salary.findViewById(R.id.rv);
        await(() -> texts(rows).contains("2025年11月"));
        assertTrue(texts(rows), texts(rows).contains("6320.5"));

        rows.getChildAt(0).performClick();
        await(() -> ((FragmentActivity) salary).getSupportFragmentManager().findFragmentByTag("detail") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View detail = ((DialogFragment) ((FragmentActivity) salary).getSupportFragmentManager().findFragmentByTag("detail"))
                .getDialog().getWindow().getDecorView();
        String shown = texts(detail);
        assertTrue(shown, shown.contains("岗位工资\n5000") && shown.contains("公积金\n479.5") && shown.contains("6320.5"));
    }

    @Test
    public void availableCarsOfAChosenDriver() throws Exception {
        Activity cars = openChangxing("zhangsan", AvailableCarsActivity.class, "车辆信息");
        cars.findViewById(R.id.tv_driver).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        choose(1);
        cars.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = cars.findViewById(R.id.rv);
        // the screen first lists every car, then the chosen driver's
        await(() -> texts(rows).contains("浙E67890") && !texts(rows).contains("浙E12345"));
        assertTrue(texts(rows), texts(rows).contains("司机：刘师傅") && !texts(rows).contains("浙E12345"));
    }

    @Test
    public void leaveSummaryOfADepartmentAndOneEmployeesDetails() throws Exception {
        Activity summary = openChangxing("zhangsan", LeaveSummaryActivity.class, "请假汇总");
        summary.findViewById(R.id.tv_year).performClick();
        choose(Calendar.getInstance().get(Calendar.YEAR) - 2025);
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.tv_department).performClick();
        await(() -> texts(summary.findViewById(R.id.tv_department)).isEmpty()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        choose(1);
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = summary.findViewById(R.id.rv);
        await(() -> texts(rows).contains("李四"));
        assertTrue(texts(rows), !texts(rows).contains("张三"));

        rows.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Activity details = open(shadowOf(summary).getNextStartedActivity());
        View detailRows = details.findViewById(R.id.rv);
        await(() -> texts(detailRows).contains("病假"));
        assertTrue(texts(detailRows), texts(detailRows).contains("感冒") && !texts(detailRows).contains("事假"));
    }

    @Test
    public void myLeaveDetailsOfAChosenYear() throws Exception {
        Activity details = openChangxing("zhangsan", LeaveDetailsByPersonalActivity.class, "我的请假详情");
        details.findViewById(R.id.layout_year).performClick();
        choose(Calendar.getInstance().get(Calendar.YEAR) - 2025);
        View rows = details.findViewById(R.id.rv);
        await(() -> texts(rows).contains("事假"));
        assertTrue(texts(rows), texts(rows).contains("2025-03-02-2025-03-03") && !texts(rows).contains("病假"));
    }

    @Test
    public void myWeeklyPlanIsWrittenThenEditedAtTheServer() throws Exception {
        Activity plan = openChangxing("wangwu", PersonalWeeklyPlanActivity.class, "周计划");
        // this week has no plan yet
        await(() -> texts(plan.getWindow().getDecorView()).contains("no such record"));
        ((EditText) plan.findViewById(R.id.et_szzj)).setText("完成考勤统计");
        ((EditText) plan.findViewById(R.id.et_bzjh)).setText("整理请假汇总");
        plan.findViewById(R.id.btn_save).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // opened again and edited once the stored plan has come back, as the screen's own reload after saving may still be on its way
        Activity stored = openChangxing("wangwu", PersonalWeeklyPlanActivity.class, "周计划");
        EditText bzjh = stored.findViewById(R.id.et_bzjh);
        await(() -> "整理请假汇总".equals(bzjh.getText().toString()));
        bzjh.setText("整理请假和出差汇总");
        ShadowToast.reset();
        stored.findViewById(R.id.btn_save).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = openChangxing("wangwu", PersonalWeeklyPlanActivity.class, "周计划");
        EditText next = again.findViewById(R.id.et_bzjh);
        await(() -> next.getText().length() > 0);
        assertEquals("整理请假和出差汇总", next.getText().toString());
        assertEquals("完成考勤统计", ((EditText) again.findViewById(R.id.et_szzj)).getText().toString());
    }

    @Test
    public void employeesWeeklyPlansOfADepartmentAndWeekAndOnesDetail() throws Exception {
        Activity plans = openChangxing("zhangsan", EmployeeWeeklyPlanActivity.class, "员工周计划");
        pick(plans, R.id.tv_year, Calendar.getInstance().get(Calendar.YEAR) - 2025);
        pick(plans, R.id.tv_week, 48);
        pick(plans, R.id.tv_department, 1);
        shadowOf(Looper.getMainLooper()).idle();
        plans.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = plans.findViewById(R.id.rv);
        await(() -> texts(rows).contains("李四"));
        assertTrue(texts(rows), texts(rows).contains("核对年终报表") && texts(rows).contains("第48周"));

        rows.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Activity detail = open(shadowOf(plans).getNextStartedActivity());
        String shown = texts(detail.findViewById(R.id.tv_content));
        assertTrue(shown, shown.contains("李四  第48周") && shown.contains("完成预算编制"));
    }

    @Test
    public void nightMealAllowancesOfAMonthAndDepartment() throws Exception {
        Activity allowances = openChangxing("zhangsan", DinnerAllowanceListActivity.class, "夜餐补贴列表");
        pick(allowances, R.id.tv_year, Calendar.getInstance().get(Calendar.YEAR) - 2025);
        // the month chooser follows the year's
        choose(10);
        pick(allowances, R.id.tv_department, 2);
        shadowOf(Looper.getMainLooper()).idle();
        allowances.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = allowances.findViewById(R.id.rv);
        await(() -> texts(rows).contains("李四"));
        assertTrue(texts(rows), texts(rows).contains("补贴金额：30") && !texts(rows).contains("张三"));
    }

    /** Opens the appeal screen as its tile does (its function's process is the appeal's) and queries November 2025. */
    private Activity appealsOfNovember2025() throws Exception {
        Activity appeal = openChangxingFunction(AttendanceAppealActivity.class, "3305F0015", "考勤申诉", "GaKqss");
        pick(appeal, R.id.layout_month, Calendar.getInstance().get(Calendar.YEAR) - 2025);
        // the month chooser follows the year's
        choose(10);
        shadowOf(Looper.getMainLooper()).idle();
        appeal.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = appeal.findViewById(R.id.rv);
        await(() -> texts(rows).contains("09:15"));
        return appeal;
    }

    @Test
    public void lateDayAppealedFromItsRowIsUnderWayThenShowsItsHandlingOnceApproved() throws Exception {
        Activity appeal = appealsOfNovember2025();
        ViewGroup rows = appeal.findViewById(R.id.rv);
        assertTrue(texts(rows), texts(rows).contains("无需申诉") && texts(rows).contains("迟到"));

        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView action = rows.getChildAt(i).findViewById(R.id.tv_appeal);
            if (action.isEnabled()) {
                action.performClick();
            }
        }
        Intent process = shadowOf(appeal).getNextStartedActivity();
        assertEquals(WorkFlowUnitiveActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("{\"qdid\":\"Q02\"}", process.getStringExtra("extraParam"));

        // the appeal's form goes to 李四; a new query shows the day under way
        Activity form = open(process);
        String page = JobsWorkflowLibraryTest.shown(form);
        JobsWorkflowLibraryTest.pressOnPage(form, JobsWorkflowLibraryTest.submit(page, "提交", "title", "11月19日迟到",
                "content", "路上堵车", "dqblr", JobsWorkflowLibraryTest.option(page, "李四")), "关闭");
        shadowOf(Looper.getMainLooper()).idle();
        appeal.findViewById(R.id.btn_query).performClick();
        await(() -> texts(rows).contains("正在申诉"));
        assertTrue(texts(rows), texts(rows).contains("正在申诉"));

        // 李四 approves it on his to-do's page, naming nobody after him; the day then shows the appeal handled
        Activity todos = open(JobsMomentsWorkUpdateTest.tapTile(screens, "lisi", "首页", "待办"));
        await(() -> texts(todos.findViewById(R.id.vp_pager)).contains("张三的考勤申诉"));
        JobsWorkflowLibraryTest.tap(todos.findViewById(R.id.vp_pager), "张三的考勤申诉");
        Activity todo = open(shadowOf(todos).getNextStartedActivity());
        JobsWorkflowLibraryTest.pressOnPage(todo, JobsWorkflowLibraryTest.submit(JobsWorkflowLibraryTest.shown(todo), "同意"), "关闭");
        View handled = appealsOfNovember2025().findViewById(R.id.rv);
        assertTrue(texts(handled), texts(handled).contains("已办结") && !texts(handled).contains("正在申诉"));
    }

    @Test
    public void attendanceSummaryOfADayAndDepartment() throws Exception {
        Activity summary = openChangxing("zhangsan", AttendanceSummaryActivity.class, "考勤结果汇总");
        summary.findViewById(R.id.tv_year).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog day = null;
        for (Fragment shown : ((FragmentActivity) summary).getSupportFragmentManager().getFragments()) {
            day = shown instanceof DatePickerDialog ? (DatePickerDialog) shown : day;
        }
        day.onDayOfMonthSelected(2025, Calendar.NOVEMBER, 18);
        day.getDialog().findViewById(com.fourmob.datetimepicker.R.id.done).performClick();
        pick(summary, R.id.tv_department, 0);
        shadowOf(Looper.getMainLooper()).idle();
        summary.findViewById(R.id.btn_query).performClick();
        ViewGroup rows = summary.findViewById(R.id.rv);
        await(() -> texts(rows).contains("张三"));
        assertTrue(texts(rows), texts(rows).contains("08:30") && texts(rows).contains("17:30") && !texts(rows).contains("09:15"));
    }
}
