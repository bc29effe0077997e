package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nononsenseapps.filepicker.FilePickerActivity;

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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.document.DocumentFileActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.workflow.WorkFlowActivity;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.weex_support.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;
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
    private MainActivity main;
    private String user;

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
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        JobsRecordsMeetingsDocsTest.forgetFileRoots();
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

    private void logIn() throws InterruptedException {
        login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /** Logs in as zhangsan and taps the tile of that name on the main screen's tab; returns the screen it starts. */
    private Intent tapTile(String tab, String tile) throws Exception {
        return tapTile("zhangsan", tab, tile);
    }

    /**
     * Taps the tile on the main screen's tab as the user, who logs in unless logged in already; another user
     * logged in before logs out first in the settings, as one does to hand the phone on.
     */
    private Intent tapTile(String as, String tab, String tile) throws Exception {
        if (main != null && !as.equals(user)) {
            JobsMomentsWorkUpdateTest.tab(main, "我的").findViewById(R.id.tv_setting).performClick();
            Activity settings = open(SettingActivity.class, JobsMomentsWorkUpdateTest.next(main));
            settings.findViewById(R.id.btn_logout).performClick();
            await(settings::isFinishing);
            main = null;
        }
        if (main == null) {
            main = JobsMomentsWorkUpdateTest.logIn(screens, as);
            user = as;
        }
        View page = JobsMomentsWorkUpdateTest.tab(main, tab);
        await(() -> JobsMomentsWorkUpdateTest.find(page, tile) != null);
        JobsMomentsWorkUpdateTest.find(page, tile).performClick();
        return JobsMomentsWorkUpdateTest.next(main);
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

    /** Taps the text (or a text holding it) as a user does: the nearest view around it that takes clicks, or the control it lies on. */
    public static void tap(View root, String text) {
        View word = find(root, text);
        assertTrue("nothing shows " + text, word != null);
        for (View view = word; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
            View under = under(view, word);
            if (under != null) {
                under.performClick();
                return;
            }
        }
        throw new AssertionError("nothing around " + text + " takes a tap");
    }

    /** The control that a word lies on, in the same small parent (at most three views), where a tap on the word lands. */
    static View under(View view, View word) {
        if (!(view.getParent() instanceof ViewGroup) || ((ViewGroup) view.getParent()).getChildCount() > 3) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int[] at = new int[2];
        word.getLocationOnScreen(at);
        int x = at[0] + word.getWidth() / 2, y = at[1] + word.getHeight() / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View control = parent.getChildAt(i);
            control.getLocationOnScreen(at);
            if (control != view && control.hasOnClickListeners() && control.getVisibility() == View.VISIBLE
                    && x >= at[0] && x < at[0] + control.getWidth() && y >= at[1] && y < at[1] + control.getHeight()) {
                return control;
            }
        }
        return null;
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

    /** Opens my to-dos from the to-do tile. */
    private Activity openToDos() throws Exception {
        return openToDos("zhangsan", "李四的请假申请", "王五的出差申请");
    }

    /** Opens the user's to-dos from the to-do tile, once they list the to-dos named. */
    private Activity openToDos(String as, String... named) throws Exception {
        Intent todo = tapTile(as, "首页", "待办");
        assertEquals(ToDoListActivity.class.getName(), todo.getComponent().getClassName());
        Activity list = open(ToDoListActivity.class, todo);
        // each process's tab loads its own to-dos
        for (String label : named) {
            await(() -> texts(list.findViewById(R.id.vp_pager)).contains(label));
        }
        return list;
    }

    /** Opens the to-do of that name from the user's to-do list in its form. */
    private Activity openToDo(String as, String label) throws Exception {
        Activity list = openToDos(as, label);
        tap(list.findViewById(R.id.vp_pager), label);
        return open(WorkFlowUnitiveActivity.class, shadowOf(list).getNextStartedActivity());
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
        JobsMomentsWorkUpdateTest.touchBack(list);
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

    /** The leave form's screen, opened from its tile on the work tab as zhangsan. */
    private Activity leaveForm() throws Exception {
        Intent apply = tapTile("工作", "请假");
        assertEquals(WorkFlowUnitiveActivity.class.getName(), apply.getComponent().getClassName());
        return open(WorkFlowUnitiveActivity.class, apply);
    }

    /** Sends the form's page to 李四 as its submit button does, then closes the form with the answer's button. */
    private void apply(Activity form, String page, String title) throws Exception {
        String answer = submit(page, "提交", "title", title, "content", "家中有事", "dqblr", option(page, "李四"));
        pressOnPage(form, answer, "关闭");
        assertTrue(answer, form.isFinishing());
    }

    /**
     * The page the screen's web view shows, which Robolectric's does not load: the one it was posted to, or else
     * the one it loaded, as the stand-in serves it.
     */
    static String shown(Activity screen) throws Exception {
        PostedWebView web = (PostedWebView) shadowOf(web(screen));
        await(() -> web.posted != null || web.getLastLoadedUrl() != null);
        return web.posted != null ? fetch(web.posted.split("\\?", 2)[0], web.posted.split("\\?", 2)[1])
                : fetch(web.getLastLoadedUrl(), null);
    }

    /** What the address answers a post of the form (urlencoded), or a get without one. */
    static String fetch(String address, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("content-type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /**
     * Sends the page's form as its button of that text does: its hidden fields, the first choice of each list, the
     * button's own value and the fields filled in (name, value, ...); returns the answer page.
     */
    static String submit(String page, String button, String... filled) throws Exception {
        assertTrue(page, page.contains(">" + button + "</button>"));
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher field = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">|<select name=\"(\\w+)\"><option value=\"(\\w*)\""
                + "|<button name=\"(\\w+)\" value=\"(\\w+)\">" + button + "<").matcher(page);
        while (field.find()) {
            int at = field.group(1) != null ? 1 : field.group(3) != null ? 3 : 5;
            fields.put(field.group(at), unescape(field.group(at + 1)));
        }
        for (int i = 0; i < filled.length; i += 2) {
            fields.put(filled[i], filled[i + 1]);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, action.find());
        return fetch(unescape(action.group(1)), form.toString());
    }

    /** The value of the page's list choice of that name. */
    static String option(String page, String name) {
        Matcher option = Pattern.compile("<option value=\"(\\w*)\">" + name + "</option>").matcher(page);
        assertTrue(page, option.find());
        return option.group(1);
    }

    /** The name of the page's field that the word labels. */
    static String input(String page, String label) {
        Matcher input = Pattern.compile(label + " <input name=\"(\\w+)\"").matcher(page);
        assertTrue(page, input.find());
        return input.group(1);
    }

    /** Does what the page's button or link of that text does: calls the script interface the app gave the page. */
    static void pressOnPage(Activity screen, String page, String text) throws Exception {
        Matcher call = Pattern.compile("onclick=\"android\\.(\\w+)\\(('([^']*)')?\\)\">" + text + "<").matcher(page);
        assertTrue(page, call.find());
        Object script = shadowOf(web(screen)).getJavascriptInterface("android");
        if (call.group(3) == null) {
            script.getClass().getMethod(call.group(1)).invoke(script);
        } else {
            script.getClass().getMethod(call.group(1), String.class).invoke(script, unescape(call.group(3)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    @Test
    public void applicationMadeFromItsTileIsListedAsStartedByMeAndInProgress() throws Exception {
        Activity form = leaveForm();
        String page = shown(form);
        assertTrue(page, page.contains("请假申请"));
        apply(form, page, "事假一天");

        Activity query = openWorkflowQuery();
        View started = queryTab(query, 0, "wfq");
        await(() -> texts(started).contains("请假申请"));
        assertTrue(texts(started), texts(started).contains("请假申请"));
        View running = queryTab(query, 1, "wzb");
        await(() -> texts(running).contains("请假申请"));
        // 李四 has it now
        assertTrue(texts(running), texts(running).contains("李四"));
    }

    @Test
    public void applicationIsApprovedOnTheApproversToDoPageAndThenListedAsFinished() throws Exception {
        Activity form = leaveForm();
        apply(form, shown(form), "事假一天");

        // 李四 logs in, finds it among his to-dos and approves it on its page, naming nobody after him
        Activity todo = openToDo("lisi", "张三的请假申请");
        String page = shown(todo);
        assertTrue(page, page.contains("事假一天"));
        pressOnPage(todo, submit(page, "同意"), "关闭");
        assertTrue(todo.isFinishing());

        View finished = queryTab(openWorkflowQuery(), 2, "wbj");
        await(() -> texts(finished).contains("请假申请"));
        assertTrue(texts(finished), texts(finished).contains("请假申请"));
    }

    @Test
    public void applicationReturnedOnTheToDoPageIsBackAmongTheStartersToDos() throws Exception {
        Activity form = leaveForm();
        apply(form, shown(form), "事假一天");
        Activity todo = openToDo("lisi", "张三的请假申请");
        pressOnPage(todo, submit(shown(todo), "退回"), "关闭");

        Activity mine = openToDos("zhangsan", "张三的请假申请");
        String tabs = texts(mine.findViewById(R.id.tl_tabs));
        assertTrue(tabs, tabs.contains("请假申请(2)"));
    }

    /** 张三 applies with a file of the phone's storage picked on the form's 附件; returns 李四's to-do page of it. */
    private Activity toDoWithAnAttachment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Files.write(new File(Environment.getExternalStorageDirectory(), "r4-体检预约单.txt").toPath(), "事假一天".getBytes(StandardCharsets.UTF_8));
        Activity form = leaveForm();
        String page = shown(form);
        pressOnPage(form, page, "附件");

        // the app's file picker opens on the phone's storage, where the file is picked
        Intent picking = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = open(FilePickerActivity.class, picking);
        View files = picker.findViewById(android.R.id.list);
        await(() -> JobsMomentsWorkUpdateTest.find(files, "r4-体检预约单.txt") != null);
        JobsMomentsWorkUpdateTest.find(files, "r4-体检预约单.txt").performClick();
        picker.findViewById(com.nononsenseapps.filepicker.R.id.nnf_button_ok).performClick();
        shadowOf(form).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> "javascript:onUploadFileDone('上传成功')".equals(shadowOf(web(form)).getLastLoadedUrl()));
        apply(form, page, "事假一天");
        return openToDo("lisi", "张三的请假申请");
    }

    @Test
    public void attachmentWithAChineseNameGoesUpAndOpensThroughThePagesScriptInterface() throws Exception {
        // 李四 taps it on his to-do's page: once downloaded it opens in the viewer the phone offers
        Activity todo = toDoWithAnAttachment();
        shadowOf(todo).clearNextStartedActivities();
        pressOnPage(todo, shown(todo), "r4-体检预约单.txt");
        await(() -> shadowOf(todo).peekNextStartedActivity() != null);
        Intent view = shadowOf(todo).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = todo.getContentResolver().openInputStream(view.getData())) {
            assertEquals("事假一天", new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void attachmentTappedAgainOnTheToDoPageOpensOnce() throws Exception {
        Activity todo = toDoWithAnAttachment();
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(todo).clearNextStartedActivities();
            pressOnPage(todo, shown(todo), "r4-体检预约单.txt");
            await(() -> shadowOf(todo).peekNextStartedActivity() != null);
        }
        shadowOf(todo).getNextStartedActivity();
        // the first tap's download is over and opens nothing more
        assertNull(shadowOf(todo).getNextStartedActivity());
    }

    @Test
    public void attachmentTappedAgainOnTheOldWorkScreensToDoOpensOnce() throws Exception {
        toDoWithAnAttachment();
        // 李四 opens it from the old work screen's 待办理 (nothing in the app starts it; it opens as it is written)
        Activity works = open(WorkFlowActivity.class, new Intent());
        tabsOf(works.findViewById(android.R.id.content), 2).getTabAt(1).select();
        View rows = works.findViewById(R.id.rv);
        await(() -> texts(rows).contains("张三的请假申请"));
        tap(rows, "张三的请假申请");
        Activity todo = open(TodoWorkActivity.class, shadowOf(works).getNextStartedActivity());
        for (int tap = 0; tap < 2; tap++) {
            shadowOf(todo).clearNextStartedActivities();
            pressOnPage(todo, shown(todo), "r4-体检预约单.txt");
            await(() -> shadowOf(todo).peekNextStartedActivity() != null);
        }
        shadowOf(todo).getNextStartedActivity();
        // the first tap's download is over and opens nothing more
        await(20, () -> shadowOf(todo).peekNextStartedActivity() != null);
        assertNull(shadowOf(todo).getNextStartedActivity());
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
        String url = shadowOf(web(form)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BASE + "/workflow/todo?tid=W01&__usersession_uuid="));
    }

    /** Opens the workflow query from its tile. */
    private Activity openWorkflowQuery() throws Exception {
        Intent query = tapTile("工作", "流程查询");
        assertEquals(WFQueryActivity.class.getName(), query.getComponent().getClassName());
        return open(WFQueryActivity.class, query);
    }

    /** The list of the workflow query's tab of that kind (its WFQueryType key), shown. */
    private static View queryTab(Activity query, int tab, String type) {
        tabsOf(query.findViewById(android.R.id.content), 4).getTabAt(tab).select();
        for (Fragment fragment : ((FragmentActivity) query).getSupportFragmentManager().getFragments()) {
            if (type.equals(fragment.getArguments().getString("type"))) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void processSheetOpensOnTheWorkflowSessionTheServerGave() throws Exception {
        Activity query = openWorkflowQuery();
        View started = queryTab(query, 0, "wfq");
        await(() -> texts(started).contains("出差申请"));
        tap(started, "出差申请");
        Intent sheet = shadowOf(query).getNextStartedActivity();
        assertEquals("worksheet", sheet.getStringExtra("openType"));

        Activity form = open(WorkFlowUnitiveActivity.class, sheet);
        await(() -> shadowOf(web(form)).getLastLoadedUrl() != null);
        String url = shadowOf(web(form)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BASE + "/workflow?frommobile=1&entryid=goMProcess&piid=PI02&eid="));
        // the session the stand-in's workflow logon gave lets the page open
        String page = fetch(url, null);
        assertTrue(page, page.contains("赴杭州学习") && page.contains("张三"));
    }

    @Test
    public void instanceCopiedToMeIsListedUnderCopiedToMe() throws Exception {
        Activity query = openWorkflowQuery();
        View copied = queryTab(query, 3, "csw");
        await(() -> texts(copied).contains("用车申请"));
        assertTrue(texts(copied), texts(copied).contains("用车申请") && texts(copied).contains("王五")
                && !texts(copied).contains("出差申请"));
        JobsMomentsWorkUpdateTest.touchBack(query);
    }

    @Test
    public void workflowQueryListsItsRowsAgainWhenItsScreenIsMadeAgain() throws Exception {
        View before = queryTab(openWorkflowQuery(), 0, "wfq");
        await(() -> texts(before).contains("出差申请"));
        // turned, the screen is made again with the tabs it showed, which load again
        ActivityController<?> screen = screens.get(screens.size() - 1);
        screen.recreate();
        View started = queryTab((Activity) screen.get(), 0, "wfq");
        await(() -> texts(started).contains("出差申请"));
        assertTrue(texts(started), texts(started).contains("出差申请"));
    }

    @Test
    public void monitorItemOpensItsPageForMe() throws Exception {
        Activity dashboard = open(MonitorActivity.class, tapTile("工作", "监控"));
        ViewGroup rows = dashboard.findViewById(R.id.rv_monitor);
        await(() -> texts(rows).contains("值班监控"));
        tap(rows, "值班监控");

        Activity page = open(WorkFlowUnitiveActivity.class, shadowOf(dashboard).getNextStartedActivity());
        String report = shown(page);
        assertTrue(report, report.contains("<h3>值班监控</h3>") && report.contains("用户 张三"));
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
        await(60, () -> false);
        return hub;
    }

    @Test
    public void journalOfAChosenTypeIsWrittenInTheFormTheServerNames() throws Exception {
        Activity hub = openJournalTab(1);
        View types = hub.findViewById(R.id.rv_journal_type);
        await(() -> texts(types).contains("日报"));
        // each type's word shows within the screen, under its icon
        View screen = types.getRootView();
        for (String type : new String[] {"日报", "周报"}) {
            View word = find(types, type);
            int[] at = new int[2];
            word.getLocationOnScreen(at);
            assertTrue(type + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + word.getWidth() <= screen.getWidth() && at[1] + word.getHeight() <= screen.getHeight());
        }
        tap(types, "日报");
        Intent write = shadowOf(hub).getNextStartedActivity();
        assertEquals("GaRb", write.getStringExtra("pdid"));

        Activity form = open(WorkFlowUnitiveActivity.class, write);
        PostedWebView web = (PostedWebView) shadowOf(web(form));
        await(() -> web.posted != null);
        assertTrue(web.posted, web.posted.startsWith(BASE + "/workflow/process?frommobile=1&entryid=goMNew&pdid=GaRb&__usersession_uuid="));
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

        // a tap on a room's name books that room
        tap(list.findViewById(R.id.rv_meetingroom), "二号会议室");
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals("GaHyssqByRoom", book.getStringExtra("pdid"));
        assertEquals("{\"roomno\":\"R2\"}", book.getStringExtra("extraParam"));
        // its form, filled in by its words, books it: back on the list (which reloads), the room opens my booking
        Activity form = open(WorkFlowUnitiveActivity.class, book);
        String page = shown(form);
        pressOnPage(form, submit(page, "提交", input(page, "开始时间"), "20261220090000", input(page, "结束时间"), "20261220110000",
                input(page, "申请说明"), "周例会", "dqblr", option(page, "李四")), "关闭");
        screens.get(screens.size() - 2).pause().resume();
        ViewGroup rooms = list.findViewById(R.id.rv_meetingroom);
        await(() -> JobsMomentsWorkUpdateTest.find(rooms.getChildAt(1), "展开") != null);
        View room = rooms.getChildAt(1);
        tap(room, "展开");
        String booked = texts(room);
        assertTrue(booked, booked.contains("二号会议室") && booked.contains("我") && booked.contains("12-20 09:00 - 12-20 11:00")
                && booked.contains("修改") && booked.contains("取消"));
        // its change form, once the booking is laid out, shows what it was booked for
        shadowOf(Looper.getMainLooper()).idle();
        tap(room.findViewById(R.id.ll_meeting_room_child), "修改");
        String change = shown(open(WorkFlowUnitiveActivity.class, shadowOf(list).getNextStartedActivity()));
        assertTrue(change, change.contains("周例会"));

        // 李四 sees it under my name, and its 电话 calls my mobile
        Activity seen = open(MeetingRoomActivity.class, tapTile("lisi", "工作", "会议室"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ViewGroup others = seen.findViewById(R.id.rv_meetingroom);
        await(() -> others.getChildCount() > 1 && JobsMomentsWorkUpdateTest.find(others.getChildAt(1), "展开") != null);
        tap(others.getChildAt(1), "展开");
        assertTrue(texts(others.getChildAt(1)), texts(others.getChildAt(1)).contains("张三"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(others.getChildAt(1).findViewById(R.id.ll_meeting_room_child), "电话");
        await(() -> shadowOf(seen).peekNextStartedActivity() != null);
        assertEquals("tel:13800000001", shadowOf(seen).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancellingMyBookingTakesOnlyThatBookingOffTheRoom() throws Exception {
        Activity list = openMeetingRooms();
        View room = ((ViewGroup) list.findViewById(R.id.rv_meetingroom)).getChildAt(0);
        tap(room, "展开");
        // the bookings it opens are laid out under the room's name, its arrow's word now 收起; mine, the first, shows
        // 取消 where another's shows 电话
        shadowOf(Looper.getMainLooper()).idle();
        int[] name = new int[2], opened = new int[2];
        room.findViewById(R.id.tv_meeting_room_name).getLocationOnScreen(name);
        room.findViewById(R.id.ll_meeting_room_child).getLocationOnScreen(opened);
        assertTrue(name[1] + " " + opened[1], opened[1] >= name[1] + room.findViewById(R.id.tv_meeting_room_name).getHeight());
        assertNotNull(JobsMomentsWorkUpdateTest.find(room, "收起"));
        tap(((ViewGroup) room.findViewById(R.id.ll_meeting_room_child)).getChildAt(0), "取消");
        await(() -> ShadowToast.showedToast("取消成功"));

        // the list reloads folded; the room opened again shows only 李四's booking
        ViewGroup rooms = list.findViewById(R.id.rv_meetingroom);
        await(() -> ((ViewGroup) rooms.getChildAt(0).findViewById(R.id.ll_meeting_room_child)).getChildCount() == 0);
        tap(rooms.getChildAt(0), "展开");
        ViewGroup bookings = rooms.getChildAt(0).findViewById(R.id.ll_meeting_room_child);
        assertEquals(texts(bookings), 1, bookings.getChildCount());
        assertTrue(texts(bookings), texts(bookings).contains("李四") && !texts(bookings).contains("我"));
    }

    @Test
    public void myBookingIsChangedInItsFormAndAnotherBookerIsCalledOnTheNumberTheServerHolds() throws Exception {
        Activity list = openMeetingRooms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ViewGroup rooms = list.findViewById(R.id.rv_meetingroom);
        // a room nobody booked has nothing to open
        assertTrue(texts(rooms.getChildAt(1)).contains("二号会议室"));
        assertNull(JobsMomentsWorkUpdateTest.find(rooms.getChildAt(1), "展开"));
        View room = rooms.getChildAt(0);
        tap(room, "展开");
        ViewGroup bookings = room.findViewById(R.id.ll_meeting_room_child);
        // the bookings it opens are laid out; mine, the first, is changed in the booking change form
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(JobsMomentsWorkUpdateTest.find(bookings.getChildAt(1), "修改"));
        tap(bookings.getChildAt(0), "修改");
        Intent change = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkFlowUnitiveActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("GaHyssqxg", change.getStringExtra("pdid"));
        assertEquals("{\"sqid\":\"S01\"}", change.getStringExtra("extraParam"));
        // it shows my booking, whose new start the list shows once back
        Activity form = open(WorkFlowUnitiveActivity.class, change);
        String page = shown(form);
        assertTrue(page, page.contains("value=\"20261215090000\"") && page.contains("安全生产专题会"));
        pressOnPage(form, submit(page, "提交", "kssj", "20261215100000", "dqblr", option(page, "李四")), "关闭");

        tap(bookings.getChildAt(1), "电话");
        await(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        // back on the list (its screen, under the form's), which reloads folded, my booking shows its new start;
        // the arrow's 收起 folds it again
        screens.get(screens.size() - 2).pause().resume();
        await(() -> JobsMomentsWorkUpdateTest.find(rooms.getChildAt(0), "展开") != null);
        tap(rooms.getChildAt(0), "展开");
        assertTrue(texts(rooms.getChildAt(0)), texts(rooms.getChildAt(0)).contains("12-15 10:00"));
        tap(rooms.getChildAt(0), "收起");
        assertNotNull(JobsMomentsWorkUpdateTest.find(rooms.getChildAt(0), "展开"));
    }

    @Test
    public void documentTileBrowsesTheServersFolderTreeAndListsAFoldersFiles() throws Exception {
        Intent library = tapTile("首页", "资料");
        assertEquals(DocumentActivity.class.getName(), library.getComponent().getClassName());
        Activity folders = open(DocumentActivity.class, library);
        View tree = folders.findViewById(R.id.fl_container);
        await(() -> texts(tree).contains("会议纪要"));
        assertFalse(texts(tree), texts(tree).contains("人事制度"));
        // a folder with folders in it lists its own files from its 查看, and stays folded
        tap((View) JobsMomentsWorkUpdateTest.find(tree, "制度文件").getParent(), "查看");
        Intent own = shadowOf(folders).getNextStartedActivity();
        assertEquals(DocumentFileActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("F1", own.getStringExtra("dir_id"));
        assertFalse(texts(tree), texts(tree).contains("人事制度"));

        tap(tree, "制度文件");
        await(() -> texts(tree).contains("人事制度"));
        tap(tree, "人事制度");
        Intent files = shadowOf(folders).getNextStartedActivity();
        assertEquals("F11", files.getStringExtra("dir_id"));

        Activity list = open(DocumentFileActivity.class, files);
        await(() -> texts(list.findViewById(R.id.rv)).contains("考勤管理办法.pdf"));
        assertFalse(texts(list.findViewById(R.id.rv)).contains("第一次办公会纪要.docx"));
        // tapped, it is downloaded and opens in the viewer the phone offers
        tap(list.findViewById(R.id.rv), "考勤管理办法.pdf");
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent view = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = list.getContentResolver().openInputStream(view.getData())) {
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).startsWith("%PDF-"));
        }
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
    public void assistanceVisitFormPushedByTheHandbookPageIsSavedAtTheServer() throws Exception {
        open(WeexActivity.class, tapTile("工作", "帮扶手册"));
        // the page's part, which the Weex stand-in does not run: it pushes the form, named as AppConstants names it, with the family
        WeexSupport.getNavigatorHandler().push("DWAddAssistVC?jtbh=JT01&hzxm=" + URLEncoder.encode("赵大", "UTF-8"), "添加帮扶记录");
        Intent pushed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddAssistHisActivity.class.getName(), pushed.getComponent().getClassName());
        Activity form = open(AddAssistHisActivity.class, pushed);
        View page = form.findViewById(android.R.id.content);
        assertTrue(texts(page), texts(page).contains("赵大"));
        ((EditText) form.findViewById(R.id.assist_log_txt)).setText("送去冬衣两件");
        // without a time it is refused with the form's own message
        tap(page, "提交");
        await(() -> texts(page).contains("请选择帮扶时间"));
        assertTrue(texts(page), texts(page).contains("请选择帮扶时间") && !form.isFinishing());

        tap(page, "帮扶时间");
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2026, 11, 13);
        tap(day.getWindow().getDecorView(), "OK");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(page), texts(page).contains("帮扶时间\n2026.12.13"));
        tap(page, "帮扶人");
        JobsTasksSupervisionTest.pickColleague(screens, form, "王五");
        assertTrue(texts(page), texts(page).contains("帮扶人\n王五"));
        // a photo picked in the system's chooser is shown on the form
        File photo = new File(form.getCacheDir(), "冬衣.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(page, "图片");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) form.findViewById(R.id.assist_log_img_list)).getChildCount());
        // and a photo taken with the phone's camera joins it
        tap(page, "拍照");
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        // both show, side by side within the list's width
        RecyclerView photos = form.findViewById(R.id.assist_log_img_list);
        assertEquals(2, photos.getChildCount());
        assertTrue(photos.getChildAt(0).getRight() <= photos.getChildAt(1).getLeft() && photos.getChildAt(1).getRight() <= photos.getWidth());
        tap(page, "提交");
        await(form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(ShadowToast.showedToast("保存成功"));
    }
}
