package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static cn.com.solvovex.moac.JobsChatTest.texts;
import static cn.com.solvovex.moac.JobsMomentsWorkUpdateTest.touch;
import static cn.com.solvovex.moac.JobsWorkflowLibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.customviews.badges.BadgeRadioButton;
import cn.com.solvovex.moac.ui.forgotpassword.ForgotPasswordActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.message.msgactivity.MessageActivity;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserActivity;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.work.scan.ScanActivity;
import stubs.server.Store;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the account (password, forgotten password, test user, server address) and of the main
 * screen (badges, home, work grid, all functions, quick entry, scan, messages), each reached from the
 * app's login or main screen, checked against what the MOAS stand-in then holds or answers.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsAccountHomeTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity login;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        // runs what the screens posted, such as the re-enabling of debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ApiEndPoint.setServerIp(ApiEndPoint.DEFAULT_SERVER_IP);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakesAndBasicInfoIsSaved() throws Exception {
        Activity form = modifyPasswordForm("wangwu");
        ((EditText) form.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) form.findViewById(R.id.et_confirm_password)).setText("abc123");
        ((RadioButton) form.findViewById(R.id.rb_male)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_office_location)).setText("行政楼");
        ((EditText) form.findViewById(R.id.et_office_room)).setText("301");
        form.findViewById(R.id.tv_save).performClick();
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        String saved = post("secure/getMyEmpInfor", "{}");
        assertTrue(saved, saved.contains("行政楼") && saved.contains("\"officeRoom\":\"301\""));

        assertNull(shadowOf(loggedIn("wangwu", "123456")).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(),
                shadowOf(loggedIn("wangwu", "abc123")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordOfDigitsOnlyIsRefusedBeforeTheServer() throws Exception {
        Activity form = modifyPasswordForm("zhangsan");
        ((EditText) form.findViewById(R.id.et_password)).setText("123456");
        ((EditText) form.findViewById(R.id.et_confirm_password)).setText("123456");
        ((EditText) form.findViewById(R.id.et_office_room)).setText("302");
        form.findViewById(R.id.tv_save).performClick();
        await(() -> false, 60);

        assertFalse(form.isFinishing());
        assertFalse(post("secure/getMyEmpInfor", "{}").contains("\"officeRoom\":\"302\""));
        // the form scrolls to 下一步, which shows whole and, touched at its word, opens the main screen
        View next = find(form.getWindow().getDecorView(), "下一步");
        next.requestRectangleOnScreen(new Rect(0, 0, next.getWidth(), next.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect on = new Rect();
        Rect window = new Rect();
        next.getWindowVisibleDisplayFrame(window);
        assertTrue("下一步 shows " + on + " of " + next.getWidth() + "x" + next.getHeight() + ", outside " + window,
                next.getHeight() > 0 && next.getGlobalVisibleRect(on) && on.width() == next.getWidth()
                        && on.height() == next.getHeight() && window.contains(on));
        touch(form.getWindow().getDecorView(), "下一步");
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeTheServerSent() throws Exception {
        Activity flow = codeStep();
        assertEquals("13800000002", ((TextView) flow.findViewById(R.id.tv_contact)).getText().toString());
        int sent = stored("icode").size();
        flow.findViewById(R.id.tv_send_code).performClick();
        // the screen checks the code against the one the server's answer brought back
        await(() -> stored("icode").size() > sent && ShadowToast.showedToast("验证码已发送"));
        // the code reaches the user's phone; here it is read where the stand-in keeps it
        JsonArray codes = stored("icode");
        String code = codes.get(codes.size() - 1).getAsJsonObject().get("id").getAsString();
        ((EditText) flow.findViewById(R.id.et_code)).setText(code);
        flow.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) flow.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) flow.findViewById(R.id.et_confirm_password)).setText("abc123");
        flow.findViewById(R.id.tv_confirm).performClick();
        await(flow::isFinishing);

        assertTrue(flow.isFinishing());
        assertNull(shadowOf(loggedIn("lisi", "123456")).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(),
                shadowOf(loggedIn("lisi", "abc123")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeDoesNotLeadToTheReset() throws Exception {
        Activity flow = codeStep();
        flow.findViewById(R.id.tv_send_code).performClick();
        await(() -> ShadowToast.showedToast("验证码已发送"));
        ((EditText) flow.findViewById(R.id.et_code)).setText("0000");
        flow.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(flow.findViewById(R.id.tv_confirm));
    }

    @Test
    public void forgottenPasswordGoesOnFromItsStepWhenTheScreenIsMadeAgain() throws Exception {
        login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("lisi");
        JobsWorkflowLibraryTest.tap(login.getWindow().getDecorView(), "忘记密码");
        ActivityController<ForgotPasswordActivity> screen =
                Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        screens.add(screen);
        JobsWorkflowLibraryTest.tap(screen.get().getWindow().getDecorView(), "下一步");
        await(() -> screen.get().findViewById(R.id.rb_cellphone) != null);
        // turned, the screen is made again on the step it showed, whose 下一步 leads to the code
        screen.recreate();
        Activity flow = screen.get();
        await(() -> flow.findViewById(R.id.rb_cellphone) != null
                && ((TextView) flow.findViewById(R.id.rb_cellphone)).getText().toString().contains("13800000002"));
        JobsWorkflowLibraryTest.tap(flow.getWindow().getDecorView(), "下一步");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("13800000002", ((TextView) flow.findViewById(R.id.tv_contact)).getText().toString());
    }

    /** lisi's forgotten password flow, from the login screen, at the step that sends the code to his phone. */
    private Activity codeStep() throws Exception {
        login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("lisi");
        login.findViewById(R.id.tv_forgot_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());

        Activity flow = open(ForgotPasswordActivity.class, intent);
        flow.findViewById(R.id.tv_next).performClick();
        await(() -> flow.findViewById(R.id.rb_cellphone) != null
                && ((TextView) flow.findViewById(R.id.rb_cellphone)).getText().toString().contains("13800000002"));
        flow.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return flow;
    }

    @Test
    public void switchingToTheTestUserLogsItIn() throws Exception {
        logIn();
        // nothing in the app starts the test user's switch; it opens as its screen is written
        Activity switcher = open(SwitchUserActivity.class, null);
        switcher.findViewById(R.id.wanghongzhi).performClick();
        await(switcher::isFinishing);

        assertTrue(switcher.isFinishing());
        assertEquals("E004", MvpApp.instance.getCurrentUser().getEmpno());
    }

    @Test
    public void serverAddressSetOnTheLoginScreenIsUsedForTheLogin() throws Exception {
        login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_set_ip).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(SetIpActivity.class.getName(), intent.getComponent().getClassName());
        Activity setIp = open(SetIpActivity.class, intent);
        EditText ip = setIp.findViewById(R.id.et_ip);
        assertEquals("127.0.0.1", ip.getText().toString());
        ip.setText("localhost");
        setIp.findViewById(R.id.btn_save).performClick();
        assertTrue(setIp.isFinishing());

        logIn();
        assertEquals("http://localhost:8081", ApiEndPoint.BASE_URL);
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void emptyServerAddressIsNotSaved() {
        login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_set_ip).performClick();
        Activity setIp = open(SetIpActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) setIp.findViewById(R.id.et_ip)).setText("");
        setIp.findViewById(R.id.btn_save).performClick();

        assertFalse(setIp.isFinishing());
        assertEquals("http://127.0.0.1:8081", ApiEndPoint.BASE_URL);
    }

    @Test
    public void workTabsBadgeCountsTheToDosOfMyListAndFollowsAHandBack() throws Exception {
        logIn();
        find(tab("工作"), "待办").performClick();
        Activity todos = open(ToDoListActivity.class, shadowOf(main).getNextStartedActivity());
        View pages = todos.findViewById(R.id.vp_pager);
        await(() -> listed(pages) == 2 && badge("工作") == 2);
        assertEquals(listed(pages), badge("工作"));

        JobsWorkflowLibraryTest.longTap(pages, "李四的请假申请");
        JobsWorkflowLibraryTest.handBackQuestion().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("已退回"));
        // the main screen asks for its badges again a minute later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(() -> listed(pages) == 1 && badge("工作") == 1);

        assertEquals(listed(pages), badge("工作"));
    }

    /** How many to-dos the pages of the to-do list show. */
    private static int listed(View view) {
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getChildCount();
        }
        int n = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += listed(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void homeShowsTheServersNoticeAndShortcutsThatOpenTheirScreens() throws Exception {
        logIn();
        View home = tab("首页");
        await(() -> texts(home).contains("关于元旦放假的通知"));

        // each shortcut under the banner is seen on the screen and opens its screen
        Class<?>[] opened = {ScanActivity.class, ToDoListActivity.class, ScheduleTemporaryActivity.class, DocumentActivity.class, AllFuncActivity.class};
        String[] shortcuts = {"扫一扫", "待办", "日志", "资料", "更多"};
        for (int i = 0; i < shortcuts.length; i++) {
            View shortcut = find(home, shortcuts[i]);
            assertTrue(shortcuts[i], shortcut.getWidth() > 0 && shortcut.getGlobalVisibleRect(new Rect()));
            shortcut.performClick();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void commonFunctionsChosenAmongAllAreSavedAtTheServer() throws Exception {
        logIn();
        View home = tab("首页");
        await(() -> find(home, "更多") != null);
        find(home, "更多").performClick();
        Activity all = open(AllFuncActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> texts(all.findViewById(R.id.rv_function)).contains("会议室"));
        all.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = all.findViewById(R.id.rv_function);
        find(list, "会议室").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        all.findViewById(R.id.tv_edit).performClick();
        await(() -> ((TextView) all.findViewById(R.id.tv_edit)).getText().toString().equals("编辑"));

        // the next login takes the common functions from the server and the home shows them
        logIn();
        View again = tab("首页");
        await(() -> find(again, "会议室") != null);
        assertTrue(texts(again), find(again, "会议室") != null);
    }

    @Test
    public void scannedCodeIsSentToTheServer() throws Exception {
        logIn();
        find(tab("首页"), "扫一扫").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = (ScanActivity) open(ScanActivity.class, intent);

        // the camera stand-in hands the screen a frame with a meeting's sign-in code
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("{\"ywlb\":\"hyqd\",\"ywzt\":\"M01\"}", BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        scan.onPreviewFrame(frame, camera);
        await(() -> row("scan", "ywzt", "M01") != null);

        assertEquals("M01", row("scan", "ywzt", "M01").get("ywzt").getAsString());
        assertEquals("E001", row("scan", "ywzt", "M01").get("empno").getAsString());
    }

    @Test
    public void messageCentreOfTheWorkTabListsMyNews() throws Exception {
        logIn();
        tap(tab("工作"), "消息");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());

        Activity messages = open(MessageActivity.class, intent);
        View list = messages.findViewById(R.id.rv_news);
        await(() -> texts(list).contains("请审阅整理档案任务"));
        assertFalse(texts(list), texts(list).contains("预算表已退回"));
    }

    private Activity modifyPasswordForm(String user) throws Exception {
        logIn(user, "123456");
        tab("我的").findViewById(R.id.tv_modify_password).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return open(ModifyPasswordActivity.class, intent);
    }

    private void logIn() throws Exception {
        logIn("zhangsan", "123456");
    }

    private void logIn(String user, String password) throws Exception {
        login = loggedIn(user, password);
        main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
    }

    /** The number the main screen's tab paints on its badge. */
    private int badge(String name) {
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                try {
                    Field painter = BadgeRadioButton.class.getDeclaredField("painter");
                    painter.setAccessible(true);
                    Object painted = painter.get(tabs.getChildAt(i));
                    Field number = painted.getClass().getDeclaredField("number");
                    number.setAccessible(true);
                    return number.getInt(painted);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return -1;
    }

    /** The login screen once its login went through: it has opened the main screen or shows why not. */
    private Activity loggedIn(String user, String password) throws InterruptedException {
        Activity screen = open(LoginActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_username)).setText(user);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null
                || screen.findViewById(android.support.design.R.id.snackbar_text) != null);
        return screen;
    }

    private View tab(String name) throws InterruptedException {
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                tabs.getChildAt(i).performClick();
            }
        }
        await(() -> false, 60);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }


    /** The last shown view under view that holds the text, or the clickable view around it. */
    private static View find(View view, String text) {
        View found = null;
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View in = find(((ViewGroup) view).getChildAt(i), text);
                if (in != null) {
                    found = in.isClickable() || !view.isClickable() ? in : view;
                }
            }
        }
        return found;
    }

    /** The rows the stand-in holds in a table. */
    private static JsonArray stored(String table) {
        try {
            Field store = MoasServer.class.getDeclaredField("store");
            store.setAccessible(true);
            return ((Store) store.get(null)).table(table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static com.google.gson.JsonObject row(String table, String key, String value) {
        for (JsonElement row : stored(table)) {
            if (value.equals(Store.text(row.getAsJsonObject(), key))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the server answers the logged-in user for an operation. */
    private static String post(String operation, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MoasServer.PORT
                + "/moas/" + operation).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("content-type", "application/json");
        http.setRequestProperty("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken());
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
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
}
