package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsTest.post;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.renvora.plat.service.Weizhiservice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.jngs.JngsServer;

/** Attendance and leave, work-log, workflow and inspection jobs of 002_com, each from the home grid, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsLeaveWorkflowInspectionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void signInPostsTheLocationFix() throws Exception {
        System.setProperty("stubs.location", "36.65,117.12");
        Activity attendance = open(home(), "考勤").get();
        ListView types = attendance.findViewById(R.id.lv_kaoqin_types);
        waitFor(() -> texts(types).contains("上班签到"));
        JobsAccountNoticesContactsTest.tap(types, "上班签到");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        JobsAccountNoticesContactsTest.tap(confirm.getWindow().getDecorView(), "确定");

        Intent[] locate = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && i.getComponent().getClassName().equals(Weizhiservice.class.getName())) locate[0] = i;
            return locate[0] != null;
        });
        Robolectric.buildService(Weizhiservice.class, locate[0]).create().startCommand(0, 1);
        waitFor(() -> {
            try {
                String signs = post("{\"optstring\":\"sgy_get_self_signlist\",\"appid\":\"A00002\",\"optdata\":{\"uid\":\"1\"}}");
                return signs.contains("\"sgy_lat\":\"36.65\"") && signs.contains("\"signedtype\":\"1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        System.clearProperty("stubs.location");
    }
}
