package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the notices: the columns and their notices, reached from the message tab, and one notice
 * with its attachment, reached from the home screen's notice strip, after a login at the MOAS
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsNoticesTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;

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
        JobsRecordsMeetingsDocsTest.forgetFileRoots();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void noticesOfTheChosenColumnAreListedFromTheMessageTab() throws Exception {
        logIn();
        tab("消息").findViewById(R.id.ll_notice).performClick();
        Intent intent = next(main);
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        Activity notices = open(NoticeActivity.class, intent);
        TabLayout tabs = notices.findViewById(R.id.tb_notice);
        ViewGroup rows = notices.findViewById(R.id.rv_notice);
        await(() -> texts(rows).contains("关于元旦放假的通知"));

        assertEquals(2, tabs.getTabCount());
        assertEquals("公示公告", tabs.getTabAt(1).getText());
        assertTrue(texts(rows), texts(rows).contains("办公室") && !texts(rows).contains("干部任前公示"));
        tabs.getTabAt(1).select();
        await(() -> texts(rows).contains("干部任前公示"));
        assertTrue(texts(rows), !texts(rows).contains("关于元旦放假的通知"));
    }

    @Test
    public void aNoticeFromTheHomeStripShowsItsContentAndDownloadsItsAttachment() throws Exception {
        logIn();
        View home = tab("首页");
        await(() -> find(home, "关于元旦放假的通知") != null);
        find(home, "关于元旦放假的通知").performClick();
        Activity notices = open(NoticeActivity.class, next(main));
        Intent intent = next(notices);
        assertEquals("GG01", intent.getStringExtra("ggbh"));
        Activity notice = open(NoticeContentActivity.class, intent);
        WebView page = notice.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        assertEquals("关于元旦放假的通知", ((TextView) notice.findViewById(R.id.iv_title)).getText().toString());
        String content = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(content, content.startsWith("元旦放假一天。"));

        // the attachment's link calls the interface the app hands the page as "android", naming the file by fname
        Matcher link = Pattern.compile("android\\.downloadFile\\('([^']*)'\\)").matcher(content);
        assertTrue(content, link.find());
        // as on a device, the app's own external files lie under the external storage that the file provider shares
        ShadowEnvironment.setExternalStorageDirectory(
                notice.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
        ((WorkFlowJSInterf) shadowOf(page).getJavascriptInterface("android")).downloadFile(link.group(1));
        Intent open = next(notice);
        File saved = new File(FileUtils.getDownloadFileDir(notice), "anpai.txt");
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        assertEquals("一月一日放假", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aNoticesAttachmentOnceDownloadedLeavesNoLoadingOnTheScreen() throws Exception {
        logIn();
        View home = tab("首页");
        await(() -> find(home, "关于元旦放假的通知") != null);
        find(home, "关于元旦放假的通知").performClick();
        Activity notices = open(NoticeActivity.class, next(main));
        Activity notice = open(NoticeContentActivity.class, next(notices));
        WebView page = notice.findViewById(R.id.webview);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        Matcher link = Pattern.compile("android\\.downloadFile\\('([^']*)'\\)").matcher(shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(link.find());
        ShadowEnvironment.setExternalStorageDirectory(
                notice.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());

        // the loading shows while the attachment downloads, and is gone once it opens
        ((WorkFlowJSInterf) shadowOf(page).getJavascriptInterface("android")).downloadFile(link.group(1));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(Intent.ACTION_CHOOSER, next(notice).getAction());
        await(() -> !loading.isShowing());
        assertTrue(!loading.isShowing());
    }

    private void logIn() throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        main = (MainActivity) open(MainActivity.class, next(login));
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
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

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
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
}
