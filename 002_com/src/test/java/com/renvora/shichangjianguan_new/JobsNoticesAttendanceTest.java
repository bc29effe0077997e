package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsTest.post;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.renvora.jings.huping.banbenshuoming_activity;
import com.renvora.jings.huping.gongnengjieshao_activity;
import com.renvora.jngs.activity.splashactivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.service.Weizhiservice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** The account, home, notice, contact and attendance jobs of 002_com, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class JobsNoticesAttendanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void hostAppLaunchLogsInWithItsAppKey() throws Exception {
        Const.curUserInfo = new fm_single_userinfo_Data();
        com.renvora.plat.data.Const.curUserInfo = Const.curUserInfo;
        Robolectric.buildActivity(splashactivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("appkey", "YOUR_APP_KEY").putExtra("account", "lisi")).setup();
        next(Fragment_Mainactivity.class);
        assertEquals("2", Const.curUserInfo.UserId);
        assertEquals("登录成功，感谢您的使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndItsNotes() throws Exception {
        Activity main = home("zhangsan");
        main.findViewById(R.id.gerenzhongxin_l).performClick();
        tap(main, "关于");
        Activity about = next(AboutActivity_xgyj.class).get();
        assertTrue(texts(about.getWindow().getDecorView()).contains("软件版本: V5.03"));
        tap(about, "版本说明");
        Activity notes = next(banbenshuoming_activity.class).get();
        assertTrue(texts(notes.getWindow().getDecorView()).contains("当前版本：V5.03"));
    }

    @Test
    public void helpOpensTheServersHelpPage() throws Exception {
        Activity main = home("zhangsan");
        main.findViewById(R.id.gerenzhongxin_l).performClick();
        tap(main, "功能介绍");
        Activity help = next(gongnengjieshao_activity.class).get();
        WebView web = find(help.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1:9000/help/INDEX.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void signInIsStoredAndShownWithItsStatus() throws Exception {
        System.setProperty("stubs.location", "36.65,117.12");
        Activity attendance = open(home("zhangsan"), "考勤").get();
        ListView types = attendance.findViewById(R.id.lv_kaoqin_types);
        waitFor(() -> texts(types).contains("上班签到"));
        types.performItemClick(types.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] locate = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && i.getComponent().getClassName().equals(Weizhiservice.class.getName())) locate[0] = i;
            return locate[0] != null;
        });
        Robolectric.buildService(Weizhiservice.class, locate[0]).create().startCommand(0, 1);
        waitFor(() -> "考勤成功，考勤状态为：正常".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("stubs.location");
        String signs = post("{\"optstring\":\"sgy_get_self_signlist\",\"appid\":\"A00002\",\"optdata\":{\"uid\":\"1\"}}");
        assertTrue(signs, signs.contains("\"sgy_lat\":\"36.65\""));
    }

    static <T extends android.view.View> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
