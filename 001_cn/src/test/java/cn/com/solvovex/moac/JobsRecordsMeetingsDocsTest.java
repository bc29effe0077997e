package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the records, attendance, meetings and documents groups, each opened from its tile on the main
 * screen as the MOAS stand-in's ui config lists it, after a login at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsRecordsMeetingsDocsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() throws Exception {
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        forgetFileRoots();
    }

    /** FileProvider keeps the roots it found in this test's files dirs; the next test has dirs of its own. */
    static void forgetFileRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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

    /** Logs in as zhangsan and taps the tile of that name on the main screen's tab; returns the screen it starts. */
    private Intent tapTile(String tab, String tile) throws Exception {
        return JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", tab, tile);
    }

    /** Opens the meeting list from the 会议 tile of the home tab (a common function of the seed's accounts). */
    private Activity meetings() throws Exception {
        Intent meetings = tapTile("首页", "会议");
        assertEquals(MeetingActivity.class.getName(), meetings.getComponent().getClassName());
        Activity list = open(MeetingActivity.class, meetings);
        await(() -> texts(list.findViewById(R.id.rv)).contains("安全生产专题会"));
        return list;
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
        Intent docs = tapTile("工作", "公文");
        assertEquals(OfficialDocActivity.class.getName(), docs.getComponent().getClassName());

        Activity list = open(OfficialDocActivity.class, docs);
        View rows = list.findViewById(R.id.rv_list);
        await(() -> texts(rows).contains("关于春节值班的通知"));

        String shown = texts(rows);
        assertTrue(shown, shown.contains("关于春节值班的通知"));
        assertTrue(shown, !shown.contains("年度预算批复"));
        assertTrue(texts(list.findViewById(R.id.tl_tabs)).contains("待办公文"));

        // the document's detail: its info with the main text, its attachments and the receiving units
        ((ViewGroup) rows).getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OfficialDocDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity doc = open(OfficialDocDetailActivity.class, detail);
        View pages = doc.findViewById(R.id.vp_pager);
        await(() -> texts(pages).contains("春节值班通知正文.txt"));
        assertTrue(texts(pages), texts(pages).contains("关于春节值班的通知"));
        // its main text, once downloaded, opens in the viewer the phone offers
        JobsMomentsWorkUpdateTest.find(pages, "预览").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = doc.getContentResolver().openInputStream(view.getData())) {
            assertEquals("春节期间各科室轮流值班。", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JobsMomentsWorkUpdateTest.find(pages, "收藏").performClick();
        await(() -> ShadowToast.showedToast("收藏成功"));
        assertTrue(ShadowToast.showedToast("收藏成功"));
        selectTab(doc, "附件");
        await(() -> texts(pages).contains("春节值班表.xls"));
        selectTab(doc, "收文单位");
        await(() -> texts(pages).contains("财务科"));
        assertTrue(texts(pages), texts(pages).contains("春节值班表.xls") && texts(pages).contains("财务科"));
    }

    @Test
    public void meetingTileListsTheServersMeetingsOfTheFirstTabAndOpensOne() throws Exception {
        Activity list = meetings();
        ViewGroup rows = list.findViewById(R.id.rv);
        assertTrue(texts(rows), texts(rows).contains("一号会议室") && !texts(rows).contains("年终总结会"));
        assertTrue(texts(rows), texts(rows).contains("时间：2026-12-15 09:00 - 2026-12-15 11:00"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M01", detail.getStringExtra("meetid"));
        Activity meeting = open(MeetingDetailActivity.class, detail);
        View info = meeting.findViewById(R.id.vp_pager);
        await(() -> texts(info).contains("一号会议室"));
        assertTrue(texts(info), texts(info).contains("安全生产专题会"));
        // its materials list the one the seed holds, which opens with its content
        selectTab(meeting, "会议材料");
        await(() -> texts(info).contains("安全生产检查要点.txt"));
        JobsMomentsWorkUpdateTest.find(info, "安全生产检查要点.txt").performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = meeting.getContentResolver().openInputStream(view.getData())) {
            assertEquals("一、消防通道保持畅通。\n二、用电设备定期检查。", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JobsMomentsWorkUpdateTest.touchBack(meeting);
    }

    /** Opens the first meeting of the meeting tile's list. */
    private Activity openFirstMeeting() throws Exception {
        Activity list = meetings();
        ((ViewGroup) list.findViewById(R.id.rv)).getChildAt(0).performClick();
        Activity meeting = open(MeetingDetailActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> texts(meeting.findViewById(R.id.vp_pager)).contains("安全生产专题会"));
        return meeting;
    }

    @Test
    public void feedbackFromAMeetingsDetailShowsInItsDetail() throws Exception {
        Activity meeting = openFirstMeeting();
        // an invited user is offered the feedback
        View info = meeting.findViewById(R.id.vp_pager);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_feedback_label).getVisibility());
        JobsMomentsWorkUpdateTest.find(info, "填写反馈").performClick();
        Intent feedback = shadowOf(meeting).getNextStartedActivity();
        assertEquals(MeetingDetailInfoFankuiActivity.class.getName(), feedback.getComponent().getClassName());

        Activity form = open(MeetingDetailInfoFankuiActivity.class, feedback);
        ((Spinner) form.findViewById(R.id.sp_fkxx)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_remark)).setText("准时参加");
        await(100, () -> false);
        form.findViewById(R.id.btn_submit).performClick();
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        View again = openFirstMeeting().findViewById(R.id.vp_pager);
        await(() -> texts(again).contains("准时参加"));
        assertTrue(texts(again), texts(again).contains("可以参会\n准时参加"));
    }

    @Test
    public void projectTileListsTheServersProjectsOfTheFirstTabAndOpensOne() throws Exception {
        Activity project = firstProject();
        View pages = project.findViewById(R.id.vp_pager);
        await(() -> texts(pages).contains("园区建设有限公司"));
        assertTrue(texts(project.findViewById(R.id.tl_tabs)), texts(project.findViewById(R.id.tl_tabs)).contains("审定会"));

        selectTab(project, "重点项目进度");
        await(() -> texts(pages).contains("路基完成"));
        assertTrue(texts(pages), texts(pages).contains("市重点项目") && texts(pages).contains("600.00"));

        selectTab(project, "审定会");
        await(() -> JobsMomentsWorkUpdateTest.find(pages, "会议详情") != null);
        JobsMomentsWorkUpdateTest.find(pages, "会议详情").performClick();
        Intent meeting = shadowOf(project).getNextStartedActivity();
        assertEquals(MeetingDetailActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("M01", meeting.getStringExtra("meetid"));
        JobsMomentsWorkUpdateTest.touchBack(project);
    }

    @Test
    public void progressLogsShowTheirAttachmentsAndOneWrittenHereIsDeletedByItsAuthor() throws Exception {
        Activity project = firstProject();
        View pages = project.findViewById(R.id.vp_pager);
        await(() -> texts(project.findViewById(R.id.tl_tabs)).contains("项目进展"));
        selectTab(project, "项目进展");
        await(() -> texts(pages).contains("路基施工完成"));
        row(pages, "路基施工完成").findViewById(R.id.tv_ckfj).performClick();
        Activity files = open(ProjectDetailJzFjActivity.class, shadowOf(project).getNextStartedActivity());
        await(() -> texts(files.findViewById(R.id.rv_list)).contains("路基验收.jpg"));
        assertTrue(texts(files.findViewById(R.id.rv_list)), texts(files.findViewById(R.id.rv_list)).contains("路基验收.jpg"));
        // its picture opens in the viewer the phone offers
        row(files.findViewById(R.id.rv_list), "路基验收.jpg").findViewById(R.id.tv_yl).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = files.getContentResolver().openInputStream(view.getData())) {
            assertEquals(16, BitmapFactory.decodeStream(in).getWidth());
        }
        // its 收藏 keeps it as a favourite, and the row stays
        JobsMomentsWorkUpdateTest.find(row(files.findViewById(R.id.rv_list), "路基验收.jpg"), "收藏").performClick();
        await(() -> ShadowToast.showedToast("收藏成功"));
        assertTrue(texts(files.findViewById(R.id.rv_list)), ShadowToast.showedToast("收藏成功") && texts(files.findViewById(R.id.rv_list)).contains("路基验收.jpg"));

        // the form's 键盘 brings the keyboard and takes it away, and its 返回 leaves without writing
        JobsWorkflowLibraryTest.tap(page(pages, "路基施工完成"), "添加");
        Activity left = open(ProjectDetailJzLogActivity.class, shadowOf(project).getNextStartedActivity());
        View leftFields = left.findViewById(android.R.id.content);
        InputMethodManager keyboard = (InputMethodManager) left.getSystemService(Context.INPUT_METHOD_SERVICE);
        JobsWorkflowLibraryTest.tap(leftFields, "键盘");
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // runs what the screen posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        JobsWorkflowLibraryTest.tap(leftFields, "键盘");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idle();
        JobsWorkflowLibraryTest.tap(leftFields, "返回");
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
        shadowOf(Looper.getMainLooper()).idle();

        JobsWorkflowLibraryTest.tap(page(pages, "路基施工完成"), "添加");
        Intent write = shadowOf(project).getNextStartedActivity();
        Activity form = open(ProjectDetailJzLogActivity.class, write);
        View fields = form.findViewById(android.R.id.content);
        ((EditText) form.findViewById(R.id.task_log_txt)).setText("完成沥青铺设");
        // a photo taken with the camera is listed
        JobsWorkflowLibraryTest.tap(fields, "拍照");
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        ViewGroup picked = form.findViewById(R.id.task_log_img_list);
        await(() -> picked.getChildCount() == 1);
        // a file picked in the system's file chooser goes with it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File mix = new File(form.getCacheDir(), "沥青配比.txt");
        Files.write(mix.toPath(), "沥青配比".getBytes(StandardCharsets.UTF_8));
        JobsWorkflowLibraryTest.tap(fields, "文件");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mix)));
        await(() -> picked.getChildCount() == 2);
        // both show, side by side
        assertEquals(2, picked.getChildCount());
        // the photo is taken off again with its 删除
        JobsWorkflowLibraryTest.tap(picked.getChildAt(0), "删除");
        await(() -> picked.getChildCount() == 1);
        assertEquals(1, picked.getChildCount());
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String before = day.format(new java.util.Date());
        form.findViewById(R.id.task_log_submit).performClick();
        await(form::isFinishing);
        String after = day.format(new java.util.Date());
        shadowOf(project).receiveResult(write, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // 添加 is away while the list reloads, and back with the new log
        assertNull(JobsMomentsWorkUpdateTest.find(page(pages, "路基施工完成"), "添加"));
        await(() -> texts(pages).contains("完成沥青铺设"));
        assertTrue(JobsMomentsWorkUpdateTest.find(page(pages, "完成沥青铺设"), "添加") != null);
        // dated the day it was written, before or after a midnight that fell while it was sent
        String shown = texts(row(pages, "完成沥青铺设"));
        assertTrue(shown, shown.startsWith("完成沥青铺设\n" + before + " 00:00\n张三\n" + before + " ")
                || shown.startsWith("完成沥青铺设\n" + after + " 00:00\n张三\n" + after + " "));
        // its file is listed with the size it has
        row(pages, "完成沥青铺设").findViewById(R.id.tv_ckfj).performClick();
        Activity sent = open(ProjectDetailJzFjActivity.class, shadowOf(project).getNextStartedActivity());
        await(() -> texts(sent.findViewById(R.id.rv_list)).contains("沥青配比.txt"));
        assertTrue(texts(sent.findViewById(R.id.rv_list)), texts(sent.findViewById(R.id.rv_list)).contains("沥青配比.txt\n12B")
                && !texts(sent.findViewById(R.id.rv_list)).contains(".jpg"));

        // its 更多 offers 删除
        JobsWorkflowLibraryTest.tap(row(pages, "完成沥青铺设"), "更多");
        JobsWorkflowLibraryTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        await(() -> !texts(pages).contains("完成沥青铺设"));
        assertTrue(texts(pages), !texts(pages).contains("完成沥青铺设") && texts(pages).contains("路基施工完成"));
    }

    /** The first project of the project tile's list, opened from its row. */
    private Activity firstProject() throws Exception {
        Intent projects = tapTile("工作", "项目");
        assertEquals(ProjectActivity.class.getName(), projects.getComponent().getClassName());

        Activity list = open(ProjectActivity.class, projects);
        ViewGroup rows = list.findViewById(R.id.rv);
        await(() -> texts(rows).contains("园区道路改造"));
        assertTrue(texts(rows), texts(rows).contains("责任人：张三") && !texts(rows).contains("污水处理厂"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("X01", detail.getStringExtra("xmbh"));
        return open(ProjectDetailActivity.class, detail);
    }

    /** Taps the tab of the screen's tab row that has the title. */
    private static void selectTab(Activity screen, String title) {
        TabLayout tabs = screen.findViewById(R.id.tl_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    /** The page of the pager that shows the text. */
    private static View page(View pages, String text) {
        View page = row(pages, text);
        while (page.getParent() != pages) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** The list row under view that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void monitorTileListsTheServersItemsAndOpensOnesPage() throws Exception {
        Intent monitor = tapTile("工作", "监控");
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
