package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import com.renvora.jngs.activity.LoginActivity;
import com.renvora.jngs.activity.MyDialog_SelectDate;
import com.renvora.jngs.gongzuorizhi.GZRZMainActivity;
import com.renvora.jngs.gongzuorizhi.newlogMainActivity;
import com.renvora.jngs.qingjia.QingjiaMainListActivity;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** One test a job of 002_com, from the screen that opens it, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void loginRefusesAnEmptyNameAndAWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        tap(login, "登录");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.userphone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        tap(login, "登录");
        waitFor(() -> "登录失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeGridEntryOpensItsScreen() throws Exception {
        Activity leave = open(home(), "请假").get();
        assertTrue(leave instanceof QingjiaMainListActivity);
        assertTrue(texts(leave.getWindow().getDecorView()).contains("请假"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void workLogIsSavedAndListed() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = home();
        Activity log = open(main, "工作日志").get();
        assertTrue(log instanceof newlogMainActivity);
        // it opens on 公开, the range it sends unless another is picked
        assertTrue(((RadioButton) JobsAccountNoticesContactsTest.find(log.getWindow().getDecorView(), "公开")).isChecked());
        ((EditText) log.findViewById(com.renvora.yxplatform.R.id.content)).setText("巡查三家超市");
        // 指定人 (publice 2) asks for the persons first; 公开 sends 1
        tap(log, "指定人");
        tap(log, "发布");
        assertEquals("请选择指定人！", ShadowToast.getTextOfLatestToast());
        tap(log, "公开");
        tap(log, "发布");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日志发表成功!"));
        // its one button, 确定, stands on one line at its word's real width (native graphics), with no empty button beside it
        Button ok = (Button) JobsAccountNoticesContactsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ViewGroup buttons = (ViewGroup) ok.getParent();
        assertEquals(1, ok.getLineCount());
        for (int i = 0; i < buttons.getChildCount(); i++) assertTrue(buttons.getChildAt(i) == ok || buttons.getChildAt(i).getVisibility() != View.VISIBLE);
        assertEquals("1", JobsSupervisionQueryComplaintsTest.last("xwlog").get("publice").getAsString());
        // without a picture nothing goes up; one taken by 添加图片 > 拍照 goes up with the log's id
        String logid = "\"logid\":\"" + JobsSupervisionQueryComplaintsTest.last("xwlog").get("id").getAsString() + "\"";
        assertFalse(JobsSupervisionQueryComplaintsTest.table("upload").toString().contains(logid));
        Activity withPicture = open(main, "工作日志").get();
        ((EditText) withPicture.findViewById(com.renvora.yxplatform.R.id.content)).setText("巡查药店");
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        tap(withPicture, "添加图片");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(withPicture).getNextStartedActivityForResult().intent;
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        shadowOf(withPicture).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(withPicture, "发布");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发表成功!"));
        String picturedLogid = "\"logid\":\"" + JobsSupervisionQueryComplaintsTest.last("xwlog").get("id").getAsString() + "\"";
        assertTrue(JobsSupervisionQueryComplaintsTest.last("upload").toString().contains(picturedLogid));
        assertTrue(JobsSupervisionQueryComplaintsTest.last("upload").toString().contains(shot.getName()));
        ExpandableListView staff = open(home(), "工作体会").get().findViewById(R.id.diqulist);
        waitFor(() -> staff.getExpandableListAdapter() != null && staff.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = staff.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            staff.expandGroup(g);
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                View member = groups.getChildView(g, c, false, null, staff);
                if (texts(member).contains("张三")) staff.performItemClick(member, staff.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
            }
        }
        AdapterView<?> logs = next(GZRZMainActivity.class).get().findViewById(R.id.lv_rizhi);
        waitFor(() -> JobsWorkflowReportsTest.rows(logs).stream().anyMatch(row -> row.endsWith("\n巡查三家超市")));
    }

    @Test
    public void workLogForPersonsAllTakenOffAgainAsksForThePersons() throws Exception {
        Activity log = open(home(), "工作日志").get();
        ((EditText) log.findViewById(com.renvora.yxplatform.R.id.content)).setText("复查两家餐馆");
        tap(log, "指定人");
        for (String word : new String[] {"全选", "取消全选"}) {
            tap(log, "添加");
            Intent asked = shadowOf(log).peekNextStartedActivityForResult().intent;
            Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
            waitFor(() -> texts(picker.getWindow().getDecorView()).contains(word));
            tap(picker, word);
            tap(picker, "确定");
            shadowOf(log).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        assertEquals(0, ((ViewGroup) log.findViewById(R.id.jieshouren)).getChildCount());
        tap(log, "发布");
        assertEquals("请选择指定人！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The date and time dialog (MyDialog_SelectDate): nothing in the app opens it, so it is shown as its constructor is
     * meant, with a listener that dismisses it, on the home screen. Drawn with native graphics, so a word's place is where
     * its text puts it: a tap on the word lands on the control under it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void yearAndHalfDayMoveByTheirWordsAndCloseHandsTheDialogBack() throws Exception {
        Activity main = JobsTest.home();
        boolean[] closed = new boolean[1];
        Dialog dialog = new MyDialog_SelectDate(main, new MyDialog_SelectDate.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog, Date date) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                closed[0] = true;
                dialog.dismiss();
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = dialog.getWindow().getDecorView();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(texts(shown).contains(String.valueOf(year)));

        tap(shown, "加一年");
        assertTrue(texts(shown).contains(String.valueOf(year + 1)));
        tap(shown, "减一年");
        tap(shown, "减一年");
        assertTrue(texts(shown).contains(String.valueOf(year - 1)));

        tap(shown, "设为下午");
        assertTrue(texts(shown).contains("下午") && !texts(shown).contains("上午"));
        tap(shown, "设为上午");
        assertTrue(texts(shown).contains("上午") && !texts(shown).contains("下午"));

        tap(shown, "关闭");
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }

    /** Logs in as zhangsan and waits for the home grid the server's module list fills. */
    static Activity home() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userphone)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        tap(login, "登录");
        Activity main = next(Fragment_Mainactivity.class).get();
        AdapterView<?> grid = main.findViewById(R.id.bangong_gridview);
        waitFor(() -> grid.getChildCount() > 0);
        return main;
    }

    /** Taps the home grid entry with the given title and starts the screen it asks for. */
    static ActivityController<? extends Activity> open(Activity main, String title) throws Exception {
        AdapterView<?> grid = main.findViewById(R.id.bangong_gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (texts(item).contains(title)) {
                grid.performItemClick(item, i, grid.getItemIdAtPosition(i));
                Intent started = shadowOf(main).peekNextStartedActivity();
                assertEquals(title, started.getStringExtra("cntitle"));
                return next(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class));
            }
        }
        throw new AssertionError("no home grid entry " + title);
    }

    /** The stand-in server's answer to a request, as the app's interface URL takes it. */
    static String post(String request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9000/Interface/jsoninterface.ashx").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
