package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.ui.base.FunctionRegister;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the records, attendance, meetings and documents groups, each opened from its function tile
 * as the home screen's click handler opens it, after a login at the MOAS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsRecordsMeetingsDocsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity login;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Logs in as zhangsan and taps the function tile with the given id; returns the screen it starts. */
    private Intent tapTile(String fnid) throws InterruptedException {
        logIn();
        new FunctionRegister().handleClick(new Function(fnid, "", "", 0, ",", ""), login.findViewById(R.id.btn_login));
        return shadowOf(login).getNextStartedActivity();
    }

    private void logIn() throws InterruptedException {
        login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);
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
    public void officialDocTileListsTheServersDocumentsOfTheFirstTab() throws Exception {
        Intent docs = tapTile("3701F01007");
        assertEquals(OfficialDocActivity.class.getName(), docs.getComponent().getClassName());

        Activity list = open(OfficialDocActivity.class, docs);
        View rows = list.findViewById(R.id.rv_list);
        await(() -> texts(rows).contains("关于春节值班的通知"));

        String shown = texts(rows);
        assertTrue(shown, shown.contains("关于春节值班的通知"));
        assertTrue(shown, !shown.contains("年度预算批复"));
        assertTrue(texts(list.findViewById(R.id.tl_tabs)).contains("待办公文"));
    }

    @Test
    public void meetingTileListsTheServersMeetingsOfTheFirstTabAndOpensOne() throws Exception {
        Intent meetings = tapTile("3701F05003");
        assertEquals(MeetingActivity.class.getName(), meetings.getComponent().getClassName());

        Activity list = open(MeetingActivity.class, meetings);
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> texts(rows).contains("安全生产专题会"));
        assertTrue(texts(rows), texts(rows).contains("一号会议室") && !texts(rows).contains("年终总结会"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M01", detail.getStringExtra("meetid"));
        Activity meeting = open(MeetingDetailActivity.class, detail);
        View info = meeting.findViewById(R.id.vp_pager);
        await(() -> texts(info).contains("一号会议室"));
        assertTrue(texts(info), texts(info).contains("安全生产专题会"));
    }

    /** Opens the first meeting of the meeting tile's list. */
    private Activity openFirstMeeting() throws InterruptedException {
        Activity list = open(MeetingActivity.class, tapTile("3701F05003"));
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Activity meeting = open(MeetingDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> texts(meeting.findViewById(R.id.vp_pager)).contains("安全生产专题会"));
        return meeting;
    }

    @Test
    public void feedbackFromAMeetingsDetailShowsInItsDetail() throws Exception {
        Activity meeting = openFirstMeeting();
        meeting.findViewById(R.id.tv_fankui).performClick();
        Intent feedback = shadowOf(meeting).getNextStartedActivity();
        assertEquals(MeetingDetailInfoFankuiActivity.class.getName(), feedback.getComponent().getClassName());

        Activity form = open(MeetingDetailInfoFankuiActivity.class, feedback);
        ((Spinner) form.findViewById(R.id.sp_fkxx)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_remark)).setText("准时参加");
        await(() -> false);
        form.findViewById(R.id.btn_submit).performClick();
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        View again = openFirstMeeting().findViewById(R.id.vp_pager);
        await(() -> texts(again).contains("准时参加"));
        assertTrue(texts(again), texts(again).contains("准时参加"));
    }

    @Test
    public void projectTileListsTheServersProjectsOfTheFirstTabAndOpensOne() throws Exception {
        Intent projects = tapTile("3701F01006");
        assertEquals(ProjectActivity.class.getName(), projects.getComponent().getClassName());

        Activity list = open(ProjectActivity.class, projects);
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> texts(rows).contains("园区道路改造"));
        assertTrue(texts(rows), texts(rows).contains("责任人：张三") && !texts(rows).contains("污水处理厂"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("X01", detail.getStringExtra("xmbh"));
    }

    @Test
    public void monitorTileListsTheServersItemsAndOpensOnesPage() throws Exception {
        Intent monitor = tapTile("3701F01004");
        assertEquals(MonitorActivity.class.getName(), monitor.getComponent().getClassName());

        Activity dashboard = open(MonitorActivity.class, monitor);
        ViewGroup rows = dashboard.findViewById(R.id.rv_monitor);
        await(() -> texts(rows).contains("值班监控"));
        assertTrue(texts(rows), texts(rows).contains("重大项目"));

        rows.getChildAt(0).performClick();
        Intent page = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WorkFlowUnitiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("jk_zb", page.getStringExtra("entrance"));
    }
}
