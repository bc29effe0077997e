package cn.com.solvovex.moac.ui.schedule;

import static cn.com.solvovex.moac.JobsChatTest.find;
import static cn.com.solvovex.moac.JobsChatTest.texts;
import static cn.com.solvovex.moac.JobsWorkflowLibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import stubs.server.moas.MoasServer;

/**
 * The journal hub (日志), opened from the main screen: its reading tab counts the journals sent to me; two
 * schedules written with the editor (their types and urgencies from the server's code list, named again on one's
 * 修改 form, also after a save that changed only its 内容; its 返回 leaves it), one then completed, two whose start
 * and end are picked with the editor's pickers (on their day, again once the hub is reopened; one written with no type
 * or urgency but 提交领导 shows their words on its 修改 form, where they are picked and saved; both forms, scrolled to
 * each word before it is tapped, and the hub's rows of the day whole under its calendar, on the host's default screen),
 * and the day's meetings generated as schedules (生成日程) show in the hub's list of the day; each row's done control reads
 * 完成 or 未完成 (what a tap makes it, at once, with no 刷新), and the second row's 删除, touched where it shows, deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity main;

    /** Each test starts from the seed: on the day of the seed's meeting, a schedule written today would list beside it. */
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
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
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

    /** Logs in as zhangsan and taps 日志 on the main screen's home. */
    private Activity openHub() throws InterruptedException {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        await(() -> find(main.getWindow().getDecorView(), "日志") != null);
        return reopenHub();
    }

    /** Taps 日志 on the main screen's home again. */
    private Activity reopenHub() {
        find(main.getWindow().getDecorView(), "日志").performClick();
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleTemporaryActivity.class.getName(), hub.getComponent().getClassName());
        return open(ScheduleTemporaryActivity.class, hub);
    }

    /** Refreshes the hub's list of the selected day, as a user does, until it shows what is awaited. */
    private static ViewGroup refreshedUntil(Activity hub, Predicate<ViewGroup> shown) throws InterruptedException {
        ViewGroup list = ((ScheduleLayout) hub.findViewById(R.id.sl_schedule)).getSchedulerRecyclerView();
        await(() -> {
            tap(hub.getWindow().getDecorView(), "刷新");
            return shown.test(list);
        });
        return list;
    }

    /** The titles of the listed schedules. */
    private static String titles(ViewGroup list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_calendar_title)).getText()).append('\n');
        }
        return titles.toString();
    }

    /** Taps the day in the hub's month calendar, swiping to its month first. */
    /** Taps a row of the hub's day list and returns its 修改 form once the form shows the given word. */
    private Activity modify(Activity hub, String row, String shown) throws Exception {
        tap(hub.getWindow().getDecorView(), row);
        Activity form = open(ModifyScheduleActivity.class, shadowOf(hub).getNextStartedActivity());
        await(() -> find(form.getWindow().getDecorView(), shown) != null);
        return form;
    }

    private static void tapDay(Activity hub, int year, int month, int day) {
        ScheduleLayout calendar = hub.findViewById(R.id.sl_schedule);
        View days = calendar.getMonthCalendar().getCurrentMonthView();
        for (int i = 0, months; i < 60
                && (months = (year - calendar.getCurrentSelectYear()) * 12 + month - calendar.getCurrentSelectMonth()) != 0; i++) {
            // a swipe to the left shows the next month
            float from = days.getWidth() * (months > 0 ? 0.8f : 0.2f), to = days.getWidth() - from;
            touch(days, MotionEvent.ACTION_DOWN, from, 10, 0);
            touch(days, MotionEvent.ACTION_MOVE, (from + to) / 2, 10, 10);
            touch(days, MotionEvent.ACTION_UP, to, 10, 20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        int rows = (first.get(Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        float x = (cell % 7 + 0.5f) * days.getWidth() / 7, y = (cell / 7 + 0.5f) * days.getHeight() / rows;
        touch(days, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(days, MotionEvent.ACTION_UP, x, y, 10);
    }

    private static void touch(View view, int action, float x, float y, long after) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, y, 0));
    }

    /**
     * Writes a schedule of the type at that place of the server's list, 紧急, with the round add button of the hub;
     * with no type name, one with no type or urgency that goes to the leader (提交领导).
     */
    private void addSchedule(Activity hub, String title, int type, String typeName) throws InterruptedException {
        addSchedule(hub, title, type, typeName, 0, 0);
    }

    /**
     * As above; a day above 0 has its start and end picked with the form's pickers, tapping the time rows the
     * form fills for today: that day of December 2026 from the hour to the next.
     */
    private void addSchedule(Activity hub, String title, int type, String typeName, int day, int hour) throws InterruptedException {
        tap(hub.getWindow().getDecorView(), "添加");
        Intent add = shadowOf(hub).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), add.getComponent().getClassName());

        Activity editor = open(AddScheduleActivity.class, add);
        ((EditText) editor.findViewById(R.id.et_modify_title)).setText(title);
        if (day > 0) {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            pickTime(editor, today + " 08:30", day, hour);
            pickTime(editor, today + " 17:30", day, hour + 1);
        }
        // the schedule types and urgencies come from the server's code list
        View form = editor.getWindow().getDecorView();
        if (typeName != null) {
            choose(form, "日程类型", type, typeName);
            choose(form, "紧急程度", 1, "紧急");
        } else {
            scrollTo(form, "提交领导");
            find(form, "提交领导").performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        scrollTo(form, "提交");
        find(form, "提交").performClick();
        await(editor::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the word on the form and picks the entry at that place of the code list it opens. */
    private static void choose(View form, String word, int place, String name) throws InterruptedException {
        scrollTo(form, word);
        TextView chosen = (TextView) find(form, word);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        await(() -> {
            chosen.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        ListView codes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        codes.performItemClick(codes.getChildAt(place), place, place);
        assertEquals(name, chosen.getText().toString());
    }

    /** Scrolls the form to the word, as a user brings it into view, and checks it then lies within the window's visible area. */
    private static void scrollTo(View form, String word) {
        View shown = find(form, word);
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertWhole(shown, word);
    }

    /** Checks that the view shows whole, not cut by what holds it, within the window's visible area. */
    private static void assertWhole(View shown, String word) {
        Rect on = new Rect();
        boolean seen = shown.getGlobalVisibleRect(on) && on.width() == shown.getWidth() && on.height() == shown.getHeight();
        Rect visible = new Rect();
        shown.getWindowVisibleDisplayFrame(visible);
        assertTrue(word + " shows " + on + " of " + shown.getWidth() + "x" + shown.getHeight() + ", outside " + visible,
                seen && visible.contains(on));
    }

    /** Taps the time row showing shown and picks that day of December 2026 at the hour in the dialogs it opens. */
    private static void pickTime(Activity editor, String shown, int day, int hour) {
        find(editor.getWindow().getDecorView(), shown).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, Calendar.DECEMBER, day);
        find(date.getWindow().getDecorView(), "OK").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        find(time.getWindow().getDecorView(), "OK").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hubFromTheMainScreenCountsTheJournalsSentToMe() throws Exception {
        Activity hub = openHub();
        View screen = hub.getWindow().getDecorView();
        await(() -> texts(screen).contains("看日志(1)"));

        assertTrue(texts(screen), texts(screen).contains("看日志(1)"));
    }

    /** Made again, as on a rotation, the hub shows one tab's page at a time: 写日志 has no 日程 page left over it. */
    @Test
    public void theHubMadeAgainShowsOnlyTheChosenTab() throws Exception {
        openHub();
        ActivityController<?> screen = screens.get(screens.size() - 1);
        screen.recreate();
        Activity hub = (Activity) screen.get();
        find(hub.getWindow().getDecorView(), "写日志").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View pages = hub.findViewById(R.id.fl_container);
        assertTrue(texts(pages), find(pages, "刷新") == null);
    }

    @Test
    public void twoSchedulesWrittenThenOneCompletedShowInTheDaysList() throws Exception {
        Activity hub = openHub();
        addSchedule(hub, "周例会", 1, "会议");
        addSchedule(hub, "走访企业", 0, "工作");
        ViewGroup list = refreshedUntil(hub, shown -> titles(shown).contains("走访企业"));
        assertEquals("1.周例会\n2.走访企业\n", titles(list));
        // its 修改 form names the type and urgency it was written with
        Activity form = modify(hub, "2.走访企业", "走访企业");
        View change = form.getWindow().getDecorView();
        assertTrue(texts(change), find(change, "工作") != null && find(change, "紧急") != null);
        // saved with only its 内容 changed, it keeps them
        ((EditText) form.findViewById(R.id.et_modify_content)).setText("带上名片");
        tap(change, "提交");
        await(form::isFinishing);
        View saved = modify(hub, "2.走访企业", "带上名片").getWindow().getDecorView();
        assertTrue(texts(saved), find(saved, "工作") != null && find(saved, "紧急") != null);
        // the form's 返回, touched where its word shows, leaves it
        tap(hub.getWindow().getDecorView(), "添加");
        Activity editor = open(AddScheduleActivity.class, shadowOf(hub).getNextStartedActivity());
        finger(editor, find(editor.getWindow().getDecorView(), "返回"));
        assertTrue(editor.isFinishing());

        // each row's done control reads what a tap does; tapped by its word, the first is done and then reads 未完成
        assertTrue(texts(list), find(list.getChildAt(1), "完成") != null);
        tap(list.getChildAt(0), "完成");
        int done = ContextCompat.getColor(hub, R.color.gray);
        // with no 刷新, the row turns grey and reads 未完成 once the server takes it; 刷新 loads the same
        await(() -> find(list.getChildAt(0), "未完成") != null);
        assertEquals(done, ((TextView) list.getChildAt(0).findViewById(R.id.tv_calendar_title)).getCurrentTextColor());
        refreshedUntil(hub, shown -> ((TextView) shown.getChildAt(0).findViewById(R.id.tv_calendar_title)).getCurrentTextColor() == done);
        assertEquals("1.周例会\n2.走访企业\n", titles(list));
        assertEquals(done, ((TextView) list.getChildAt(0).findViewById(R.id.tv_calendar_title)).getCurrentTextColor());
        assertTrue(texts(list), find(list.getChildAt(0), "未完成") != null);
        // 未完成 tapped turns it back to 完成
        tap(list.getChildAt(0), "未完成");
        await(() -> find(list.getChildAt(0), "完成") != null);
        assertTrue(texts(list), find(list.getChildAt(0), "完成") != null);

        // the second row, swiped left, shows its 删除; touched where the word shows, it deletes the row and opens no form
        View row = list.getChildAt(1), screen = hub.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        touch(screen, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(screen, MotionEvent.ACTION_MOVE, x - 40, y, 10);
        touch(screen, MotionEvent.ACTION_MOVE, x - 160, y, 20);
        touch(screen, MotionEvent.ACTION_UP, x - 160, y, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        finger(hub, ((ViewGroup) row.findViewById(R.id.tv_schedule_delete)).getChildAt(0));
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        // gone from the list, it stays gone when its day is tapped again, before any 刷新
        await(() -> !titles(list).contains("走访企业"));
        Calendar today = Calendar.getInstance();
        tapDay(hub, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.周例会\n", titles(list));
        refreshedUntil(hub, shown -> !titles(shown).contains("走访企业"));
        assertEquals("1.周例会\n", titles(list));
    }

    /** Touches the screen where the view shows, as a finger does: down and up at its centre, on the window's root. */
    private static void finger(Activity screen, View word) {
        int[] at = new int[2];
        word.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            touch(screen.getWindow().getDecorView(), action, at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void schedulesTimedWithTheFormsPickersShowOnTheirDayAlsoAfterReopening() throws Exception {
        Activity hub = openHub();
        // the add and change forms open on the host's default screen, where they are longer than the window
        addSchedule(hub, "路基验收", 0, "工作", 18, 19);
        addSchedule(hub, "复核图纸", 0, null, 18, 9);
        tapDay(hub, 2026, Calendar.DECEMBER, 18);
        ViewGroup list = refreshedUntil(hub, shown -> titles(shown).contains("复核图纸"));
        assertEquals("1.路基验收\n2.复核图纸\n", titles(list));
        // on that screen too the hub shows the day's rows whole under its calendar
        assertWhole(find(list, "1.路基验收"), "1.路基验收");
        assertWhole(find(list, "2.复核图纸"), "2.复核图纸");

        tap(hub.getWindow().getDecorView(), "返回");
        assertTrue(hub.isFinishing());
        Activity again = reopenHub();
        tapDay(again, 2026, Calendar.DECEMBER, 18);
        list = refreshedUntil(again, shown -> titles(shown).contains("复核图纸"));
        assertEquals("1.路基验收\n2.复核图纸\n", titles(list));
        // its 修改 form shows the unpicked type and urgency by their words; picked there, they are saved
        Activity form = modify(again, "2.复核图纸", "复核图纸");
        View change = form.getWindow().getDecorView();
        assertTrue(texts(change), find(change, "日程类型") != null && find(change, "紧急程度") != null);
        assertTrue(((Switch) form.findViewById(R.id.switch_submit_leader)).isChecked());
        choose(change, "日程类型", 1, "会议");
        choose(change, "紧急程度", 1, "紧急");
        shadowOf(Looper.getMainLooper()).idle();
        scrollTo(change, "提交");
        tap(change, "提交");
        await(form::isFinishing);
        View saved = modify(again, "2.复核图纸", "复核图纸").getWindow().getDecorView();
        assertTrue(texts(saved), find(saved, "会议") != null && find(saved, "紧急") != null);
    }

    @Test
    public void theDaysMeetingIsGeneratedAsASchedule() throws Exception {
        Activity hub = openHub();
        // the seed's 安全生产专题会 is on 2026-12-15
        tapDay(hub, 2026, Calendar.DECEMBER, 15);
        shadowOf(Looper.getMainLooper()).idle();
        tap(hub.getWindow().getDecorView(), "生成日程");
        ViewGroup list = refreshedUntil(hub, shown -> titles(shown).contains("安全生产专题会"));

        assertEquals("1.安全生产专题会\n", titles(list));
    }
}
