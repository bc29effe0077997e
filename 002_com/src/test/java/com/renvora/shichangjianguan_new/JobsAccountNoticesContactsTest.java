package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.renvora.jngs.activity.LoginActivity;
import com.renvora.jngs.activity.ModifyPassActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.activity.splashactivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu.LianxirenxiangqingActivity;
import com.renvora.jngs.tongzhi.ReadcontentlistActivity;
import com.renvora.jngs.tongzhi.TongzhiReadContentActivity;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** The start, account, main-screen, notice and contact jobs of 002_com, from the logged-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class JobsAccountNoticesContactsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void passwordChangeRefusesAWrongOldPasswordThenIsSaved() throws Exception {
        // wangwu, whom no other test here logs in as, so that the changed password shuts none of them out
        Activity main = home("wangwu");
        tap(main, "个人中心");
        tap(main, "密码修改");
        ModifyPassActivity pass = next(ModifyPassActivity.class).get();
        ((EditText) pass.findViewById(R.id.activity_modifypass_etOldpass)).setText("000000");
        ((EditText) pass.findViewById(R.id.activity_modifypass_etNewpass1)).setText("abc123");
        ((EditText) pass.findViewById(R.id.activity_modifypass_etNewpass2)).setText("abc123");
        tap(pass, "保存");
        waitFor(() -> "旧密码验证错误，请确认旧密码".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) pass.findViewById(R.id.activity_modifypass_etOldpass)).setText("123456");
        tap(pass, "保存");
        waitFor(pass::isFinishing);
        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userphone)).setText("wangwu");
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        tap(login, "登录");
        Activity again = next(Fragment_Mainactivity.class).get();
        tap(again, "个人中心");
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("王五"));
    }

    @Test
    public void refusedPasswordChangeClosesItsWaitDialog() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "个人中心");
        tap(main, "密码修改");
        ModifyPassActivity pass = next(ModifyPassActivity.class).get();
        ((EditText) pass.findViewById(R.id.activity_modifypass_etOldpass)).setText("000000");
        ((EditText) pass.findViewById(R.id.activity_modifypass_etNewpass1)).setText("abc123");
        ((EditText) pass.findViewById(R.id.activity_modifypass_etNewpass2)).setText("abc123");
        tap(pass, "保存");
        waitFor(() -> "旧密码验证错误，请确认旧密码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartAsksForALogin() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "个人中心");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("张三"));
        tap(main, "注销");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(main.isFinishing());
        start();
        next(LoginActivity.class);
    }

    @Test
    public void storedSessionStartsStraightOnTheMainScreen() throws Exception {
        home("zhangsan");
        Const.curUserInfo = new fm_single_userinfo_Data();
        com.renvora.plat.data.Const.curUserInfo = Const.curUserInfo;
        RuntimeEnvironment.getApplication().onCreate();
        start();
        next(Fragment_Mainactivity.class);
        assertEquals("1", Const.curUserInfo.UserId);
    }

    @Test
    public void noticeIsListedReadAndRepliedToAndTheReplyListedForItsSender() throws Exception {
        JobsNoticesAttendanceTest.sendNotice(home("zhangsan"), "周五安全检查");
        Activity main = home("lisi");
        tap(main, "通知");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("周五安全检查"));
        tap(main, "周五安全检查");
        TongzhiReadContentActivity read = next(TongzhiReadContentActivity.class).get();
        tap(read, "回复");
        assertEquals("回复内容不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) read.findViewById(com.renvora.yxplatform.R.id.editText1)).setText("已收到，按时参加");
        tap(read, "回复");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公开");
        waitFor(() -> "公开回复成功！".equals(ShadowToast.getTextOfLatestToast()));

        Activity notices = JobsTest.open(home("zhangsan"), "通知公告").get();
        // a reply not yet read turns the reminder red, with its word
        waitFor(() -> texts(notices.getWindow().getDecorView()).contains("新回复"));
        tap(notices, "新回复");
        ReadcontentlistActivity replies = next(ReadcontentlistActivity.class).get();
        waitFor(() -> texts(replies.getWindow().getDecorView()).contains("已收到，按时参加"));
        assertTrue(texts(replies.getWindow().getDecorView()).contains("李四"));
    }

    @Test
    public void kpiBoardOpensWithTheUsersPageOnThisMachine() throws Exception {
        Activity main = home("zhangsan");
        tap((View) main.findViewById(R.id.zhuye_l).getParent(), "全部功能");
        Web_public_Activity board = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9000/Statisticsshow/PhoneKpiData_index.aspx?uid=1",
                board.getIntent().getStringExtra("URL"));
    }

    @Test
    public void contactIsListedAndOpensWithItsPhone() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "通讯录");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("李四"));
        tap(main, "李四");
        LianxirenxiangqingActivity card = next(LianxirenxiangqingActivity.class).get();
        assertEquals("13900000002", ((TextView) card.findViewById(R.id.tv_mob1)).getText().toString());
    }

    @Test
    public void contactIsFoundByPartOfTheName() throws Exception {
        Activity main = home("zhangsan");
        tap(main, "通讯录");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("李四"));
        tap(main, "搜索");
        ((EditText) main.findViewById(R.id.edittext_sousuo)).setText("赵");
        waitFor(() -> texts(main.findViewById(R.id.diqulist)).contains("赵敏"));
        assertFalse(texts(main.findViewById(R.id.diqulist)).contains("李四"));
    }

    /** Logs in with the given account from the login screen and waits for the home grid. */
    static Activity home(String account) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userphone)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        tap(login, "登录");
        Activity main = next(Fragment_Mainactivity.class).get();
        AdapterView<?> grid = main.findViewById(R.id.bangong_gridview);
        waitFor(() -> grid.getChildCount() > 0);
        return main;
    }

    /** Starts the app again from its launcher. */
    static void start() {
        Robolectric.buildActivity(splashactivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** Taps the shown view with the given text: its list row, or its nearest clickable parent, which a listener must take; fails when none takes a tap. */
    static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) throws Exception {
        List<View> shown = new ArrayList<>();
        finds(root, text, shown);
        if (shown.isEmpty()) throw new AssertionError("nothing shows " + text);
        for (View found : shown) {
            for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                ViewParent parent = v.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (v.isClickable()) {
                    // a clickable view takes the touch: with no listener (nor a box to tick) the tap is lost there
                    if (!v.hasOnClickListeners() && !(v instanceof CompoundButton)) break;
                    v.performClick();
                    return;
                }
                View under = under(v, found);
                if (under != null) {
                    under.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing around " + text + " takes a tap");
    }

    /** The control that a word lies on, in the same small parent (at most three views), where a tap on the word lands. */
    static View under(View view, View word) {
        if (!(view.getParent() instanceof ViewGroup) || ((ViewGroup) view.getParent()).getChildCount() > 3) return null;
        ViewGroup parent = (ViewGroup) view.getParent();
        int[] at = new int[2];
        word.getLocationOnScreen(at);
        int x = at[0] + word.getWidth() / 2, y = at[1] + word.getHeight() / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View control = parent.getChildAt(i);
            control.getLocationOnScreen(at);
            if (control != view && control.hasOnClickListeners() && control.getVisibility() == View.VISIBLE
                    && x >= at[0] && x < at[0] + control.getWidth() && y >= at[1] && y < at[1] + control.getHeight()) return control;
        }
        return null;
    }

    /** Taps the last shown view with the text: the button below choices that show the same word. */
    static void tapLast(Activity activity, String text) {
        List<View> shown = new ArrayList<>();
        finds(activity.getWindow().getDecorView(), text, shown);
        if (shown.isEmpty()) throw new AssertionError("nothing shows " + text);
        shown.get(shown.size() - 1).performClick();
    }

    /** The shown views under the root that show the text (or, empty, the hint), in order; a tap goes to the first that takes one (not a title of the same word). */
    static void finds(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().length() > 0 ? ((TextView) view).getText().toString()
                : String.valueOf(((TextView) view).getHint()))) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finds(((ViewGroup) view).getChildAt(i), text, out);
        }
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
