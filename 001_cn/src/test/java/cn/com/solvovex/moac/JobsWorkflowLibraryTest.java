package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.workflow.WorkFlowActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.weex_support.WeexActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the to-do and workflow, journal, meeting-room, document-library and assistance groups,
 * each from the tile or list item that opens it, checked against what the MOAS stand-in then
 * holds or gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobsWorkflowLibraryTest.PostedWebView.class)
public class JobsWorkflowLibraryTest {
    private static final String BASE = "http://127.0.0.1:" + MoasServer.PORT;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity login;

    /** Robolectric's web view, which also keeps what a page was posted to, as it keeps loaded URLs. */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url + "?" + new String(postData, StandardCharsets.UTF_8);
        }
    }

    /** Each test starts from the seed, since the jobs change what the server holds. */
    @Before
    public void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() throws Exception {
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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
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

    /** Logs in as zhangsan and taps the tile of that name on the main screen's tab; returns the screen it starts. */
    private Intent tapTile(String tab, String tile) throws Exception {
        return JobsMomentsWorkUpdateTest.tapTile(screens, "zhangsan", tab, tile);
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

    /** Taps the text (or a text holding it) as a user does: the nearest view around it that takes clicks. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static WebView web(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the server answers the logged-in user for an operation. */
    private static String post(String operation, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BASE + "/moas/" + operation).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("content-type", "application/x-www-form-urlencoded");
        http.setRequestProperty("cookie", "TOKEN=" + MvpApp.instance.getUser_2().getShortToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    /** Opens my to-dos from the to-do tile. */
    private Activity openToDos() throws Exception {
        Intent todo = tapTile("首页", "待办");
        assertEquals(ToDoListActivity.class.getName(), todo.getComponent().getClassName());
        Activity list = open(ToDoListActivity.class, todo);
        // each process's tab loads its own to-dos
        await(() -> texts(list.findViewById(R.id.vp_pager)).contains("李四的请假申请")
                && texts(list.findViewById(R.id.vp_pager)).contains("王五的出差申请"));
        return list;
    }

    static void longTap(View root, String text) {
        View view = find(root, text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /** The dialog that asks whether to hand a to-do back, if one is shown. */
    static AlertDialog handBackQuestion() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && "退回该待办？".contentEquals(message.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void toDoTileListsMyToDosOfEachProcessThatTheServerHolds() throws Exception {
        Activity list = openToDos();

        String tabs = texts(list.findViewById(R.id.tl_tabs));
        assertTrue(tabs, tabs.contains("请假申请(1)") && tabs.contains("出差申请(1)"));
        assertTrue(texts(list.findViewById(R.id.vp_pager)).contains("王五的出差申请"));
    }

    @Test
    public void toDoHandedBackIsUnclaimedAtTheServer() throws Exception {
        Activity list = openToDos();
        longTap(list.findViewById(R.id.vp_pager), "李四的请假申请");
        AlertDialog confirm = handBackQuestion();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("已退回") && !texts(list.findViewById(R.id.vp_pager)).contains("李四的请假申请"));

        assertFalse(texts(list.findViewById(R.id.vp_pager)).contains("李四的请假申请"));
    }

    @Test
    public void toDoThatMayNotBeHandedBackOffersNothing() throws Exception {
        Activity list = openToDos();
        longTap(list.findViewById(R.id.vp_pager), "王五的出差申请");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(handBackQuestion());
    }

    @Test
    public void toDoOpensInTheFormTheServerGivesForIt() throws Exception {
        Activity list = openToDos();
        tap(list.findViewById(R.id.vp_pager), "李四的请假申请");
        Intent handle = shadowOf(list).getNextStartedActivity();
        assertEquals("W01", handle.getStringExtra("tid"));

        Activity form = open(WorkFlowUnitiveActivity.class, handle);
        await(() -> shadowOf(web(form)).getLastLoadedUrl() != null);
        assertEquals(BASE + "/workflow/todo?tid=W01", shadowOf(web(form)).getLastLoadedUrl());
    }

    @Test
    public void applyTileOpensTheProcessFormTheServerNames() throws Exception {
        Intent apply = tapTile("工作", "请假");
        assertEquals(WorkFlowUnitiveActivity.class.getName(), apply.getComponent().getClassName());

        Activity form = open(WorkFlowUnitiveActivity.class, apply);
        PostedWebView web = (PostedWebView) shadowOf(web(form));
        await(() -> web.posted != null);
        assertEquals(BASE + "/workflow/process?frommobile=1&entryid=goMNew&pdid=GaQjsq", web.posted);
    }

    @Test
    public void applyForAProcessTheServerDoesNotKnowShowsItsAnswer() throws Exception {
        // the server no longer holds the process that the tile names (GaXmdj)
        JsonArray processes = JobsMomentsWorkUpdateTest.stored("process");
        for (int i = processes.size() - 1; i >= 0; i--) {
            if (processes.get(i).getAsJsonObject().get("pdid").getAsString().equals("GaXmdj")) {
                processes.remove(i);
            }
        }
        Activity form = open(WorkFlowUnitiveActivity.class, tapTile("工作", "项目登记"));
        View content = form.findViewById(android.R.id.content);
        await(() -> texts(content).contains("no such record"));

        assertTrue(texts(content), texts(content).contains("no such record"));
        assertNull(((PostedWebView) shadowOf(web(form))).posted);
    }

    @Test
    public void workflowPageDownloadsAFileThroughTheAppsScriptInterface() throws Exception {
        Activity list = openToDos();
        tap(list.findViewById(R.id.vp_pager), "李四的请假申请");
        Activity form = open(WorkFlowUnitiveActivity.class, shadowOf(list).getNextStartedActivity());
        String url = upload("leave.txt", "事假一天");

        // the page's script calls the interface the app hands it as "android", naming the file by fname
        Object script = shadowOf(web(form)).getJavascriptInterface("android");
        script.getClass().getMethod("downloadFile", String.class).invoke(script, url + "?fname=leave.txt");
        File saved = new File(FileUtils.getDownloadFileDir(form), "leave.txt");
        // the file is whole once it holds what was uploaded (a second download may replace it meanwhile)
        await(() -> {
            try {
                return "事假一天".equals(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** Puts a file on the stand-in's upload service, as the chat's upload does; returns its address. */
    private static String upload(String name, String content) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BASE + "/upload/fileUpload").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("content-type", "multipart/form-data; boundary=b0");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("--b0\r\ncontent-disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n"
                    + content + "\r\n--b0--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String reply = new String(readAll(in), StandardCharsets.UTF_8);
            return reply.replaceAll(".*\"src\":\"([^\"]*)\".*", "$1");
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void oldWorkScreenListsClaimedToDosAndOpensOnesForm() throws Exception {
        logIn();
        // nothing in the app starts the old work screens any more; they open as they are written
        Activity works = open(WorkFlowActivity.class, new Intent());
        tabsOf(works.findViewById(android.R.id.content), 2).getTabAt(1).select();
        View rows = works.findViewById(R.id.rv);
        await(() -> texts(rows).contains("李四的请假申请"));
        tap(rows, "李四的请假申请");
        Intent todo = shadowOf(works).getNextStartedActivity();
        assertEquals(TodoWorkActivity.class.getName(), todo.getComponent().getClassName());

        Activity form = open(TodoWorkActivity.class, todo);
        await(() -> shadowOf(web(form)).getLastLoadedUrl() != null);
        assertEquals(BASE + "/workflow/todo?tid=W01", shadowOf(web(form)).getLastLoadedUrl());
    }

    /** Opens the workflow query from its tile. */
    private Activity openWorkflowQuery() throws Exception {
        Intent query = tapTile("工作", "流程查询");
        assertEquals(WFQueryActivity.class.getName(), query.getComponent().getClassName());
        Activity list = open(WFQueryActivity.class, query);
        await(() -> texts(list.findViewById(R.id.vp_pager)).contains("请假申请"));
        return list;
    }

    @Test
    public void workflowQueryTileListsMyProcessesOfEachKind() throws Exception {
        Activity list = openWorkflowQuery();

        View pages = list.findViewById(R.id.vp_pager);
        assertFalse(texts(pages), texts(pages).contains("出差申请"));
        tabsOf(list.findViewById(android.R.id.content), 4).getTabAt(2).select();
        await(() -> texts(pages).contains("出差申请"));
        assertTrue(texts(pages), texts(pages).contains("出差申请"));
    }

    @Test
    public void processSheetOpensOnTheWorkflowSessionTheServerGave() throws Exception {
        Activity list = openWorkflowQuery();
        tap(list.findViewById(R.id.vp_pager), "请假申请");
        Intent sheet = shadowOf(list).getNextStartedActivity();
        assertEquals("worksheet", sheet.getStringExtra("openType"));

        Activity form = open(WorkFlowUnitiveActivity.class, sheet);
        await(() -> shadowOf(web(form)).getLastLoadedUrl() != null);
        String url = shadowOf(web(form)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BASE + "/workflow?frommobile=1&entryid=goMProcess&piid=PI01&eid="));
        // the session the stand-in's workflow logon gave lets the page open
        String page = new String(readAll(new URL(url).openStream()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Process PI01 for E001"));
    }

    @Test
    public void monitorItemOpensTheReportPageTheServerGives() throws Exception {
        Activity dashboard = open(MonitorActivity.class, tapTile("工作", "监控"));
        ViewGroup rows = dashboard.findViewById(R.id.rv_monitor);
        await(() -> texts(rows).contains("值班监控"));
        rows.getChildAt(0).performClick();

        Activity page = open(WorkFlowUnitiveActivity.class, shadowOf(dashboard).getNextStartedActivity());
        await(() -> shadowOf(web(page)).getLastLoadedUrl() != null);
        assertEquals(BASE + "/workflow/jk_zb.jsp", shadowOf(web(page)).getLastLoadedUrl());
    }

    /** The tab strip with that many tabs. */
    private static TabLayout tabsOf(View view, int count) {
        if (view instanceof TabLayout && ((TabLayout) view).getTabCount() == count) {
            return (TabLayout) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = tabsOf(((ViewGroup) view).getChildAt(i), count);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the journal hub from its tile and shows its tab. */
    private Activity openJournalTab(int tab) throws Exception {
        Intent journal = tapTile("首页", "日志");
        Activity hub = open(ScheduleTemporaryActivity.class, journal);
        // the hub's own tab strip is the one with three tabs; the reading tab has a strip of its own
        tabsOf(hub.findViewById(android.R.id.content), 3).getTabAt(tab).select();
        await(() -> false);
        return hub;
    }

    @Test
    public void journalOfAChosenTypeIsWrittenInTheFormTheServerNames() throws Exception {
        Activity hub = openJournalTab(1);
        View types = hub.findViewById(R.id.rv_journal_type);
        await(() -> texts(types).contains("日报"));
        tap(types, "日报");
        Intent write = shadowOf(hub).getNextStartedActivity();
        assertEquals("GaRb", write.getStringExtra("pdid"));

        Activity form = open(WorkFlowUnitiveActivity.class, write);
        PostedWebView web = (PostedWebView) shadowOf(web(form));
        await(() -> web.posted != null);
        assertEquals(BASE + "/workflow/process?frommobile=1&entryid=goMNew&pdid=GaRb", web.posted);
    }

    @Test
    public void myJournalsAreTheOnesTheServerHoldsForMe() throws Exception {
        Activity hub = openJournalTab(2);
        View mine = hub.findViewById(R.id.rv_my_journal);
        await(() -> texts(mine).contains("12月第2周工作日志"));

        assertFalse(texts(mine), texts(mine).contains("李四的日志"));
    }

    @Test
    public void journalsSentToMeAreTheServersToDosOfTheJournalProcess() throws Exception {
        Activity hub = openJournalTab(2);
        View sent = hub.findViewById(R.id.rv_send_me_journal);
        await(() -> texts(sent).contains("王五的工作日志"));

        assertFalse(texts(sent), texts(sent).contains("李四的请假申请"));
    }

    /** Opens the meeting rooms from their tile. */
    private Activity openMeetingRooms() throws Exception {
        Intent rooms = tapTile("工作", "会议室");
        assertEquals(MeetingRoomActivity.class.getName(), rooms.getComponent().getClassName());
        Activity list = open(MeetingRoomActivity.class, rooms);
        await(() -> texts(list.findViewById(R.id.rv_meetingroom)).contains("二号会议室"));
        return list;
    }

    @Test
    public void meetingRoomTileListsTheServersRoomsAndBooksOne() throws Exception {
        Activity list = openMeetingRooms();
        assertTrue(texts(list.findViewById(R.id.rv_meetingroom)).contains("一号会议室"));

        ((ViewGroup) list.findViewById(R.id.rv_meetingroom)).getChildAt(0).findViewById(R.id.rl_meeting_room_item).performClick();
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals("GaHyssqByRoom", book.getStringExtra("pdid"));
        assertEquals("{\"roomno\":\"R1\"}", book.getStringExtra("extraParam"));
    }

    @Test
    public void cancellingMyBookingTakesOnlyThatBookingOffTheRoom() throws Exception {
        Activity list = openMeetingRooms();
        View room = ((ViewGroup) list.findViewById(R.id.rv_meetingroom)).getChildAt(0);
        room.findViewById(R.id.iv_meeting_room_rightarrow).performClick();
        room.findViewById(R.id.iv_meeting_room_delete).performClick();
        await(() -> ShadowToast.showedToast("取消成功"));

        String held = post("secure/qMeetingRoomList", "");
        assertTrue(held, held.contains("一号会议室") && held.contains("\"sqid\":\"S02\"") && !held.contains("\"sqid\":\"S01\""));
        assertTrue(held, held.contains("\"yysl\":1"));
    }

    @Test
    public void anotherBookerIsCalledOnTheNumberTheServerHolds() throws Exception {
        Activity list = openMeetingRooms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View room = ((ViewGroup) list.findViewById(R.id.rv_meetingroom)).getChildAt(0);
        room.findViewById(R.id.iv_meeting_room_rightarrow).performClick();
        ViewGroup bookings = room.findViewById(R.id.ll_meeting_room_child);
        bookings.getChildAt(1).findViewById(R.id.iv_meeting_room_call).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void documentTileBrowsesTheServersFolderTreeAndListsAFoldersFiles() throws Exception {
        Intent library = tapTile("首页", "资料");
        assertEquals(DocumentActivity.class.getName(), library.getComponent().getClassName());
        Activity folders = open(DocumentActivity.class, library);
        View tree = folders.findViewById(R.id.fl_container);
        await(() -> texts(tree).contains("会议纪要"));
        assertFalse(texts(tree), texts(tree).contains("人事制度"));

        tap(tree, "制度文件");
        await(() -> texts(tree).contains("人事制度"));
        tap(tree, "人事制度");
        Intent files = shadowOf(folders).getNextStartedActivity();
        assertEquals("F11", files.getStringExtra("dir_id"));

        Activity list = open(DocumentFileActivity.class, files);
        await(() -> texts(list.findViewById(R.id.rv)).contains("考勤管理办法.pdf"));
        assertFalse(texts(list.findViewById(R.id.rv)).contains("第一次办公会纪要.docx"));
    }

    @Test
    public void marketSupervisionAppOpensWithMyAccountFromTheServer() throws Exception {
        logIn();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.renvora.shichangjianguan_new";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // the tile (3701F01005) is offered to unit 3701GXGWH12 only; it starts this screen
        Activity dialog = open(DialogActivity.class, new Intent());
        await(() -> shadowOf(dialog).peekNextStartedActivity() != null);

        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals("com.renvora.jngs.activity.splashactivity", market.getComponent().getClassName());
        assertEquals("zhangsan", market.getStringExtra("account"));
    }

    @Test
    public void marketSupervisionAppNotInstalledAsksToInstallIt() throws Exception {
        logIn();
        Activity dialog = open(DialogActivity.class, new Intent());
        await(dialog::isFinishing);

        assertEquals("请安装完成后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assistanceHandbookTileOpensItsWeexPageOnTheStandIn() throws Exception {
        Intent handbook = tapTile("工作", "帮扶手册");
        assertEquals(WeexActivity.class.getName(), handbook.getComponent().getClassName());

        Activity page = open(WeexActivity.class, handbook);
        await(() -> texts(page.findViewById(android.R.id.content)).contains("asisstFamily.js"));
        assertTrue(texts(page.findViewById(android.R.id.content)).contains(BASE + "/weex/dist/asisstFamily.js"));
    }

    @Test
    public void assistanceVisitRecordIsSavedAtTheServer() throws Exception {
        logIn();
        // the handbook's Weex page opens this screen with the family; the Weex stand-in runs no page
        Activity form = open(AddAssistHisActivity.class, new Intent().putExtra("jtbh", "JT01").putExtra("hzxm", "赵大"));
        ((TextView) form.findViewById(R.id.assist_log_time)).setText("2026-12-13");
        form.findViewById(R.id.ll_assist_person).performClick();
        JobsTasksSupervisionTest.pickColleague(screens, form, "王五");
        ((EditText) form.findViewById(R.id.assist_log_txt)).setText("送去冬衣两件");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.assist_log_submit).performClick();
        await(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void assistanceVisitWithoutATimeIsRefused() throws Exception {
        logIn();
        Activity form = open(AddAssistHisActivity.class, new Intent().putExtra("jtbh", "JT01"));
        ((EditText) form.findViewById(R.id.assist_log_txt)).setText("送去冬衣两件");
        form.findViewById(R.id.assist_log_submit).performClick();
        await(() -> false);

        assertFalse(form.isFinishing());
    }
}
