package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static cn.com.solvovex.moac.JobsChatTest.texts;
import static cn.com.solvovex.moac.JobsWorkflowLibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dou361.download.DownloadManager;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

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
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.im.ui.moment.MomentAdapter;
import cn.com.solvovex.moac.im.ui.moment.PreviewImageActivity;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import cn.com.solvovex.moac.ui.quickentry.QuickEntryDialog;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.update.service.DownloadingService;
import cn.com.solvovex.moac.update.view.UpdateAlertDialogActivity;
import stubs.server.Store;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the moments tab, the work tab's grid, the quick entry, the about page and the update
 * check, each reached from the app's login and main screen and read back on the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsMomentsWorkUpdateTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void workTabShowsEachSegmentOfTheServerWithItsFunctions() throws Exception {
        logIn("zhangsan");
        View work = tab("工作");
        await(() -> texts(work).contains("会议室"));

        ViewGroup segments = work.findViewById(R.id.layout_segment_container);
        assertEquals(5, segments.getChildCount());
        assertEquals("常用\n待办\n日志\n资料库\n项目\n公文\n监控\n", texts(segments.getChildAt(0)));
        assertTrue(texts(segments.getChildAt(1)).startsWith("内外勤管理\n考勤打卡\n请假\n出差申请\n"));
        assertTrue(texts(segments.getChildAt(4)).startsWith("信息查询\n基本信息\n"));
        // one below the other, not on top of each other
        assertTrue(segments.getChildAt(1).getTop() >= segments.getChildAt(0).getBottom());
        find(segments, "日志").performClick();
        assertEquals(ScheduleTemporaryActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void quickEntryTabShowsTheServersEntriesAndOpensOne() throws Exception {
        logIn("zhangsan");
        tab("快捷");
        QuickEntryDialog dialog = (QuickEntryDialog) main.getSupportFragmentManager().findFragmentByTag("quick_entry");
        View entries = dialog.getView();
        await(() -> texts(entries).contains("日志"));

        assertTrue(texts(entries), texts(entries).contains("待办") && !texts(entries).contains("会议室"));
        find(entries, "日志").performClick();
        assertEquals(ScheduleTemporaryActivity.class.getName(), next(main).getComponent().getClassName());
        // the close button turns as the entries open, so the word on it is touched where it shows
        touch(entries, "关闭");
        await(() -> dialog.getDialog() == null);
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("quick_entry"));
    }

    @Test
    public void aMomentIsLikedUnlikedAndCommentedAtTheServer() throws Exception {
        logIn("zhangsan");
        View moments = tab("工作圈");
        await(() -> moment(moments, "档案整理完成了。") != null);

        // each pulled down, the feed shows what the server holds
        moment(moments, "档案整理完成了。").findViewById(R.id.tv_like).performClick();
        await(() -> likers(moments).equals("张三\n"));
        refresh(moments);
        assertEquals("张三\n", likers(moments));
        moment(moments, "档案整理完成了。").findViewById(R.id.tv_like).performClick();
        await(() -> likers(moments).isEmpty());
        refresh(moments);
        assertEquals("", likers(moments));

        // the comment box shows only from a moment's 评论 until the comment is sent
        assertEquals(null, find(moments, "发送"));
        moment(moments, "档案整理完成了。").findViewById(R.id.tv_comment).performClick();
        ((EditText) moments.findViewById(R.id.et_comment_input)).setText("辛苦了");
        shadowOf(Looper.getMainLooper()).idle();
        touch(moments, "发送");
        await(() -> texts(moment(moments, "档案整理完成了。")).contains("张三：辛苦了") && find(moments, "发送") == null);
        refresh(moments);
        assertTrue(texts(moment(moments, "档案整理完成了。")).contains("张三：辛苦了"));
    }

    @Test
    public void ownMomentAndCommentAreDeletedButNotAnothersMoment() throws Exception {
        logIn("zhangsan");
        View moments = tab("工作圈");
        await(() -> moment(moments, "档案整理完成了。") != null);
        assertEquals(View.GONE, moment(moments, "档案整理完成了。").findViewById(R.id.tv_delete).getVisibility());

        // an empty comment is not sent: pulled down, the moment holds only the second one
        moment(moments, "周五下午开会。").findViewById(R.id.tv_comment).performClick();
        moments.findViewById(R.id.tv_comment_send).performClick();
        // lets ButterKnife's debounced clicks take the next click
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) moments.findViewById(R.id.et_comment_input)).setText("三楼会议室");
        moments.findViewById(R.id.tv_comment_send).performClick();
        // a touch on the feed before the answer closes the box; the comment still shows
        touch(moments, "档案整理完成了。");
        assertEquals(View.GONE, moments.findViewById(R.id.rl_edit).getVisibility());
        await(() -> texts(moment(moments, "周五下午开会。")).contains("三楼会议室"));
        assertTrue(texts(moment(moments, "周五下午开会。")).contains("三楼会议室"));
        refresh(moments);
        assertEquals("张三：三楼会议室\n", texts(moment(moments, "周五下午开会。").findViewById(R.id.ll_comments)));
        find(moment(moments, "周五下午开会。"), "张三：三楼会议室").performClick();
        await(() -> !texts(moment(moments, "周五下午开会。")).contains("三楼会议室"));
        refresh(moments);
        assertFalse(texts(moment(moments, "周五下午开会。")).contains("三楼会议室"));

        moment(moments, "周五下午开会。").findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> moment(moments, "周五下午开会。") == null);
        refresh(moments);
        assertEquals(null, moment(moments, "周五下午开会。"));
        assertTrue(moment(moments, "档案整理完成了。") != null);
    }

    @Test
    public void aMomentPostedWithAPictureIsListedAndItsPicturePreviewed() throws Exception {
        logIn("zhangsan");
        View moments = tab("工作圈");
        // the share icon of the tab's toolbar (the binding puts shareMoment there)
        tap(moments, "分享");
        Intent intent = next(main);
        assertEquals(ShareMomentActivity.class.getName(), intent.getComponent().getClassName());
        Activity share = open(ShareMomentActivity.class, intent);
        ((EditText) share.findViewById(R.id.et_content)).setText("新办公楼启用");
        share.findViewById(R.id.btn_add_picture).performClick();
        File picture = new File(share.getCacheDir(), "lou.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        share.findViewById(R.id.tv_action).performClick();
        await(share::isFinishing);

        // pulled down, the feed shows the new moment; its picture, uploaded, opens the preview
        refresh(moments);
        ViewGroup pictures = moment(moments, "新办公楼启用").findViewById(R.id.rv_img);
        await(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        Intent preview = next(main);
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<Moment.Pic> shown = (List<Moment.Pic>) preview.getSerializableExtra("imgList");
        assertTrue(shown.get(0).getUrl(), shown.get(0).getUrl().endsWith("/lou.png"));
        ViewPager pager = (ViewPager) ((ViewGroup) open(PreviewImageActivity.class, preview).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void aboutFromTheSettingsShowsTheVersion() throws Exception {
        logIn("zhangsan");
        tab("我的").findViewById(R.id.tv_setting).performClick();
        Activity settings = open(SettingActivity.class, next(main));
        settings.findViewById(R.id.tv_about).performClick();
        await(() -> false, 60);

        assertEquals("版本 " + BuildConfig.VERSION_NAME, ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void aForcedUpdateOfferedAtTheStartIsDownloadedAndInstalled() throws Exception {
        String url = publish("51", "1");
        try {
            logIn("zhangsan");
            Intent offer = next(main);
            assertEquals(UpdateAlertDialogActivity.class.getName(), offer.getComponent().getClassName());
            Activity dialog = open(UpdateAlertDialogActivity.class, offer);
            assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
            assertEquals(View.GONE, dialog.findViewById(R.id.update_id_cancel).getVisibility());

            dialog.findViewById(R.id.update_id_ok).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.upadte_progress).getVisibility());
            Intent download = shadowOf(dialog).getNextStartedService();
            while (!download.getComponent().getClassName().equals(DownloadingService.class.getName())) {
                download = shadowOf(dialog).getNextStartedService();
            }
            DownloadingService service = Robolectric.buildService(DownloadingService.class, download).create().get();
            // as on a device, the app's own external files lie under the external storage that the file provider shares
            ShadowEnvironment.setExternalStorageDirectory(
                    service.getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().toPath());
            service.onStartCommand(download, 0, 1);
            Intent[] install = new Intent[1];
            await(() -> (install[0] = shadowOf(service).getNextStartedActivity()) != null);
            await(dialog::isFinishing);

            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertTrue(dialog.isFinishing());
            File apk = new File(DownloadManager.getInstance(service).getDownPath(), url.substring(url.lastIndexOf('/') + 1));
            assertEquals("PK apk 50", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            // withdrawn, so that no later test's main screen is offered it
            publish(String.valueOf(BuildConfig.VERSION_CODE), "0");
        }
    }

    @Test
    public void refusingAForcedUpdateClosesTheMainScreenAndTheSameVersionOffersNone() throws Exception {
        publish("51", "1");
        logIn("zhangsan");
        Activity dialog = open(UpdateAlertDialogActivity.class, next(main));
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isFinishing() && main.isFinishing());

        publish(String.valueOf(BuildConfig.VERSION_CODE), "1");
        logIn("zhangsan");
        await(() -> false, 60);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The app's update as the server offers it: the seed's apk under a new version and force flag; returns its address. */
    private static String publish(String version, String force) throws Exception {
        String url = null;
        for (JsonElement row : stored("update")) {
            if (row.getAsJsonObject().get("module").getAsString().equals("app")) {
                row.getAsJsonObject().addProperty("androidVersion", Integer.parseInt(version));
                row.getAsJsonObject().addProperty("force", force);
                row.getAsJsonObject().addProperty("androidDes", "修复了已知问题");
                url = row.getAsJsonObject().get("androidUrl").getAsString();
            }
        }
        return url;
    }

    /** Pulls the moments list down and waits for the server's answer to replace its rows. */
    private static void refresh(View moments) throws InterruptedException {
        MomentAdapter adapter = (MomentAdapter) ((RecyclerView) moments.findViewById(R.id.rv_moment)).getAdapter();
        List<Moment> shown = adapter.getData();
        ((TwinklingRefreshLayout) moments.findViewById(R.id.trl_refresh)).startRefresh();
        await(() -> adapter.getData() != shown);
    }

    /** The likers the row of the seed's moment MO1 shows. */
    private static String likers(View moments) {
        return texts(moment(moments, "档案整理完成了。").findViewById(R.id.tv_likes));
    }

    /** The row of the moments list that shows the text, scrolled to. */
    private static View moment(View moments, String text) {
        RecyclerView rows = moments.findViewById(R.id.rv_moment);
        for (int at = 0; rows.getAdapter() != null && at < rows.getAdapter().getItemCount(); at++) {
            rows.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(text)) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    private void logIn(String user) throws Exception {
        main = logIn(screens, user);
    }

    /** Logs in as the user on the login screen; returns the main screen, once it shows its tabs. */
    static MainActivity logIn(List<ActivityController<?>> screens, String user) throws Exception {
        Activity login = open(screens, LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = (MainActivity) open(screens, MainActivity.class, next(login));
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
        return main;
    }

    /**
     * Logs in as the user, turns the main screen to the tab and taps the tile of that name there, as
     * the server's ui config and the user's common functions list it; returns the screen it starts.
     */
    static Intent tapTile(List<ActivityController<?>> screens, String user, String tab, String tile) throws Exception {
        MainActivity main = logIn(screens, user);
        View page = tab(main, tab);
        await(() -> find(page, tile) != null);
        find(page, tile).performClick();
        return next(main);
    }

    private View tab(String name) throws InterruptedException {
        return tab(main, name);
    }

    static View tab(MainActivity main, String name) throws InterruptedException {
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
        return open(screens, type, intent);
    }

    static Activity open(List<ActivityController<?>> screens, Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The last shown view under view that holds the text, or the clickable view around it. */
    static View find(View view, String text) {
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

    /**
     * Touches the shown word where it shows, as a finger does: the touch lands on what lies under
     * the word, turned or not, and the click it makes has run on return.
     */
    static void touch(View root, String word) {
        View shown = find(root, word);
        assertTrue("nothing shows " + word, shown != null);
        int[] at = new int[2];
        int[] from = new int[2];
        shown.getLocationOnScreen(at);
        root.getLocationOnScreen(from);
        float x = at[0] - from[0] + shown.getWidth() / 2f;
        float y = at[1] - from[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toolbar's 返回 shows clear of the screen's title, and a touch on the word closes the screen. */
    static void touchBack(Activity screen) {
        Rect back = new Rect();
        Rect title = new Rect();
        find(screen.getWindow().getDecorView(), "返回").getGlobalVisibleRect(back);
        screen.findViewById(R.id.toolbar_title).getGlobalVisibleRect(title);
        assertFalse(back + " over " + title, Rect.intersects(back, title));
        touch(screen.getWindow().getDecorView(), "返回");
        assertTrue(screen.isFinishing());
    }

    /** The rows the stand-in holds in a table. */
    static JsonArray stored(String table) {
        try {
            Field store = MoasServer.class.getDeclaredField("store");
            store.setAccessible(true);
            return ((Store) store.get(null)).table(table);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
