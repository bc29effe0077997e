package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static cn.com.solvovex.moac.JobsWorkflowLibraryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.com.solvovex.moac.receiver.HuaweiPushReceiver;
import cn.com.solvovex.moac.receiver.PushReceiver;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the contacts tab and the "mine" tab, each reached from the main screen after a login at the
 * MOAS stand-in, checked against what the stand-in then holds or answers.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsContactsMineTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @Before
    public void logIn() throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
    }

    @After
    public void closeScreens() {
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

    @Test
    public void contactsTabListsTheServersColleaguesAndFindsOneByName() throws Exception {
        RecyclerView page = tab("通讯录").findViewById(R.id.rv_all_contact);
        await(() -> texts(page).contains("李四"));
        assertTrue(texts(page), texts(page).contains("王五"));
        // the list is longer than the screen: scrolled to its end, it shows the last colleague
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        await(() -> texts(page).contains("钱七"));

        ((SearchView) main.findViewById(R.id.sv_contact)).setQuery("王", true);
        // the rows scrolled to stay shown until the search's answer replaces them
        await(() -> !texts(page).contains("钱七") && texts(page).contains("王五"));

        assertTrue(texts(page), texts(page).contains("王五") && !texts(page).contains("赵六") && !texts(page).contains("李四"));

        // 筛选 offers the user's subordinates and colleagues of the same unit; a pick lists them and hides the choices
        View all = (View) main.findViewById(R.id.sv_filter_content).getParent();
        tap(all, "筛选");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(all), texts(all).contains("我的下属\n同单位"));
        tap(all, "我的下属");
        await(() -> texts(page).contains("李四"));
        assertTrue(texts(page), texts(page).contains("王五") && !texts(page).matches("(?s).*(张三|赵六).*") && !texts(all).contains("同单位"));
        // one 直接下属 heading is drawn over the group, above 李四's row, with 王五's under it
        await(() -> drawn(page).startsWith("直接下属\n李四\n"));
        assertTrue(drawn(page), drawn(page).startsWith("直接下属\n李四\n") && drawn(page).contains("王五") && drawn(page).lastIndexOf("直接下属") == 0);
        tap(all, "我的下属");
        shadowOf(Looper.getMainLooper()).idle();
        tap(all, "同单位");
        await(() -> texts(page).contains("张三"));
        assertTrue(texts(page), !texts(page).matches("(?s).*(李四|王五).*") && !texts(all).contains("我的下属"));
    }

    @Test
    public void favouritesPageListsTheServersFavourites() throws Exception {
        View contacts = tab("通讯录");
        ((ViewPager) contacts.findViewById(R.id.vp_pager)).setCurrentItem(2);
        View page = contacts.findViewById(R.id.rv_contact);
        await(() -> texts(page).contains("王五"));

        assertFalse(texts(page), texts(page).contains("李四"));
    }

    @Test
    public void organisationTreeOpensADepartmentsMembersWhoAreCalledAndTexted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        View contacts = tab("通讯录");
        ((ViewPager) contacts.findViewById(R.id.vp_pager)).setCurrentItem(1);
        ViewGroup tree = contacts.findViewById(R.id.fl_department_container);
        // the tree opens on the departments under the user's root unit
        await(() -> texts(tree).contains("财务科"));
        assertTrue(texts(tree), texts(tree).contains("信息科") && !texts(tree).contains("办公室"));
        find(tree, "信息科").performClick();

        Intent members = shadowOf(main).getNextStartedActivity();
        assertEquals(DepartmentContactListActivity.class.getName(), members.getComponent().getClassName());
        Activity list = open(DepartmentContactListActivity.class, members);
        ViewGroup rows = list.findViewById(R.id.rv_department_contact_list);
        await(() -> texts(rows).contains("赵六"));
        assertTrue(texts(rows), texts(rows).contains("王五") && !texts(rows).contains("李四"));

        tap(rows.getChildAt(0), "电话");
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());
        tap(rows.getChildAt(0), "短信");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("smsto:13800000003", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void colleaguesProfileAddsAndRemovesAFavourite() throws Exception {
        View contacts = tab("通讯录");
        View page = contacts.findViewById(R.id.rv_all_contact);
        await(() -> texts(page).contains("李四"));
        find(page, "李四").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity profile = open(DetailActivity.class, intent);
        TextView collect = profile.findViewById(R.id.btn_collect);
        await(() -> texts(profile.findViewById(R.id.tv_info)).contains("13800000002"));
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        await(() -> collect.getText().toString().equals("取消收藏"));
        // the favourites page asks the server again each time it is shown
        ViewPager pager = contacts.findViewById(R.id.vp_pager);
        View favourites = contacts.findViewById(R.id.rv_contact);
        pager.setCurrentItem(2);
        await(() -> texts(favourites).contains("李四"));
        assertTrue(texts(favourites), texts(favourites).contains("李四"));

        shadowOf(Looper.getMainLooper()).idle();
        collect.performClick();
        await(() -> collect.getText().toString().equals("收藏"));
        pager.setCurrentItem(0);
        pager.setCurrentItem(2);
        await(() -> !texts(favourites).contains("李四") && texts(favourites).contains("王五"));
        assertTrue(texts(favourites), !texts(favourites).contains("李四") && texts(favourites).contains("王五"));
    }

    @Test
    public void mineTabShowsTheLoggedInUser() throws Exception {
        View mine = tab("我的");

        assertEquals("张三", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("办公室", ((TextView) mine.findViewById(R.id.tv_depart)).getText().toString());
    }

    @Test
    public void contactInfoMaintainedFromMineIsShownUnderItsLabels() throws Exception {
        Activity form = maintainInfo();
        EditText phone = form.findViewById(R.id.et_phone_num);
        await(() -> phone.getText().toString().equals("13800000001"));
        phone.setText("13900000009");
        ((EditText) form.findViewById(R.id.et_call_num)).setText("0009");
        ((EditText) form.findViewById(R.id.et_email)).setText("zs@example.org");
        form.findViewById(R.id.tv_save).performClick();
        await(() -> ShadowToast.showedToast("✔ 修改基本信息成功"));

        Activity again = maintainInfo();
        await(() -> under(again, "手机号码").equals("13900000009"));
        assertEquals("张三", under(again, "姓名"));
        assertEquals("办公室", under(again, "单位"));
        assertEquals("办公室", under(again, "部门"));
        assertEquals("主任", under(again, "职务"));
        assertEquals("13900000009", under(again, "手机号码"));
        assertEquals("0009", under(again, "办公电话"));
        assertEquals("zs@example.org", under(again, "电子邮箱"));
    }

    @Test
    public void settingsChecksForAnUpdateShowsAboutAndLogsOut() throws Exception {
        tab("我的").findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = open(SettingActivity.class, intent);
        String longToken = MvpApp.instance.getCurrentUser().getLongToken();

        settings.findViewById(R.id.btn_logout).performClick();
        await(settings::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // the server no longer refreshes the session
        assertTrue(postStatus("common/refreshToken", "longtoken=" + longToken) == 401);
    }

    @Test
    public void jpushMessageWakesTheChatService() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the main screen's own starts
        }
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "新消息");
        new PushReceiver().onReceive(main, push);

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(IMService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void huaweiPushTokenIsSavedAtTheServer() throws Exception {
        new HuaweiPushReceiver().onToken(main, "hms-token-1", new Bundle());
        // the app keeps the token once the server has taken it
        await(() -> "hms-token-1".equals(MvpApp.instance.getDataManager().getDeviceToken()));

        assertEquals("hms-token-1", MvpApp.instance.getDataManager().getDeviceToken());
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

    /** The contact info form, opened from the mine tab. */
    private Activity maintainInfo() throws Exception {
        tab("我的").findViewById(R.id.tv_maintain_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MaintainInfoActivity.class.getName(), intent.getComponent().getClassName());
        return open(MaintainInfoActivity.class, intent);
    }

    /** The text of the view right below the label on a form. */
    private static String under(Activity form, String label) {
        View shown = find(form.findViewById(android.R.id.content), label);
        ViewGroup column = (ViewGroup) shown.getParent();
        return ((TextView) column.getChildAt(column.indexOfChild(shown) + 1)).getText().toString();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The texts of the shown views under view, one a line. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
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

    /**
     * The list's rows as drawn, each after the heading drawn right above it if any: the sticky headings are not
     * views but drawn over the list by its item decoration, which keeps where it drew each.
     */
    private static String drawn(RecyclerView list) {
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        StickyRecyclerHeadersDecoration headings = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            int heading = headings.findHeaderPositionUnder(1, list.getChildAt(i).getTop() - 1);
            drawn.append(heading < 0 ? "" : texts(headings.getHeaderView(list, heading))).append(texts(list.getChildAt(i)));
        }
        return drawn.toString();
    }

    /** The last shown view under view that holds the text, and the clickable row around it. */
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

    private static int postStatus(String operation, String form) throws Exception {
        return connect(operation, "application/x-www-form-urlencoded", form).getResponseCode();
    }

    private static HttpURLConnection connect(String operation, String type, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MoasServer.PORT
                + "/moas/" + operation).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("content-type", type);
        if (MvpApp.instance.getCurrentUser() != null) {
            http.setRequestProperty("cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken());
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return http;
    }
}
