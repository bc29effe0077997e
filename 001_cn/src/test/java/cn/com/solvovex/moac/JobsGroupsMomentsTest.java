package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsImConversationsTest.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;

/**
 * Jobs of the groups, reached from the message tab's group row after a login at the MOAS stand-in.
 * Where a colleague writes, the IM service runs as in JobsImConversationsTest and the colleague is
 * its other client of the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsGroupsMomentsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private MainActivity main;
    private JobsImConversationsTest.Colleague lisi;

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
        if (JobsImConversationsTest.service != null) {
            JobsImConversationsTest.service.destroy();
            JobsImConversationsTest.service = null;
        }
        if (lisi != null) {
            lisi.closeBlocking();
        }
        JobsRecordsMeetingsDocsTest.forgetFileRoots();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in as the user and opens the groups screen from the message tab's 群组 entry. */
    private Activity groups(String user) throws Exception {
        main = JobsMomentsWorkUpdateTest.logIn(screens, user);
        return groups();
    }

    private Activity groups() throws Exception {
        JobsMomentsWorkUpdateTest.find(JobsMomentsWorkUpdateTest.tab(main, "消息"), "群组").performClick();
        return open(GroupActivity.class, next(main));
    }

    /** The row of the list that shows the text. */
    private static View row(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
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

    @Test
    public void whatISentInAGroupShowsWhenItIsOpenedAgainFromTheGroups() throws Exception {
        Activity groups = groups("zhangsan");
        ViewGroup conversations = main.findViewById(R.id.rv_common);
        await(JobsImConversationsTest::loggedOn);
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("办公室群"));
        // a group of others only (the seed's 信息科群) is listed only after joining it
        row(rows, "办公室群").performClick();
        Intent opened = next(groups);
        assertEquals(IMGroupActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("R01", opened.getStringExtra("id"));
        assertEquals("group", opened.getStringExtra("type"));
        Activity chat = open(IMGroupActivity.class, opened);
        for (String text : new String[] {"周五聚餐", "六点出发"}) {
            ((EditText) chat.findViewById(R.id.et_content)).setText(text);
            JobsWorkflowLibraryTest.tap(chat.getWindow().getDecorView(), "发送");
        }
        View sent = chat.findViewById(R.id.rv_chat);
        await(() -> texts(sent).contains("周五聚餐") && texts(sent).contains("六点出发"));

        // a colleague writes in the open chat: it shows there, is not counted unread on 返回 or the 消息 row, and not notified
        lisi = new JobsImConversationsTest.Colleague("E002", "李四");
        lisi.connectBlocking();
        lisi.send("{\"messagehead\":\"logon\",\"empno\":\"E002\"}");
        lisi.post("今天值班谁去");
        await(() -> startServices() && texts(sent).contains("今天值班谁去") && texts(conversations).contains("今天值班谁去"));
        assertEquals("返回", ((TextView) chat.findViewById(R.id.tv_back)).getText().toString());
        JobsWorkflowLibraryTest.tap(chat.getWindow().getDecorView(), "返回");
        assertTrue(chat.isFinishing());
        assertEquals("", ((TextView) row(conversations, "办公室群").findViewById(R.id.tv_msg_number)).getText().toString());
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, notices.getActiveNotifications().length);

        row(rows, "办公室群").performClick();
        View again = open(IMGroupActivity.class, next(groups)).findViewById(R.id.rv_chat);
        await(() -> texts(again).contains("周五聚餐") && texts(again).contains("六点出发"));
        assertTrue(texts(again), texts(again).contains("周五聚餐") && texts(again).contains("六点出发"));
    }

    @Test
    public void aGroupFoundBySearchIsJoinedAtTheServerAndOpens() throws Exception {
        Activity groups = groups("qianqi");
        JobsMomentsWorkUpdateTest.find(groups.getWindow().getDecorView(), "搜索群组").performClick();
        Intent searching = next(groups);
        assertEquals(SearchGroupActivity.class.getName(), searching.getComponent().getClassName());

        Activity search = open(SearchGroupActivity.class, searching);
        // a part of its name finds it
        ((EditText) search.findViewById(R.id.et_search)).setText("信息");
        JobsWorkflowLibraryTest.tap(search.getWindow().getDecorView(), "搜索");
        ViewGroup found = search.findViewById(R.id.rv_result);
        await(() -> texts(found).contains("信息科群"));
        found.getChildAt(0).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen shows the server's answer to the join
        await(() -> search.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("已加入[信息科群]", ((TextView) search.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // the group list, opened again, now holds the joined group, which opens its chat
        Activity again = groups();
        ViewGroup rows = again.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("信息科群"));
        row(rows, "信息科群").performClick();
        Intent chat = next(again);
        assertEquals(IMGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("R02", chat.getStringExtra("id"));
        // she counts among its members
        Activity joined = open(IMGroupActivity.class, chat);
        View title = joined.getWindow().getDecorView();
        await(() -> texts(title).contains("信息科群(3)"));
        assertTrue(texts(title), texts(title).contains("信息科群(3)"));

        // what she writes there shows on 消息, whose row opens the chat again; once its owner 王五 takes her out,
        // the chat closes and the group's row goes
        await(JobsImConversationsTest::loggedOn);
        ((EditText) joined.findViewById(R.id.et_content)).setText("大家好");
        JobsWorkflowLibraryTest.tap(title, "发送");
        JobsWorkflowLibraryTest.tap(title, "返回");
        // back on the main screen (opened after the login's)
        screens.get(1).pause().resume();
        ViewGroup conversations = main.findViewById(R.id.rv_common);
        await(() -> texts(conversations).contains("大家好"));
        JobsWorkflowLibraryTest.tap(conversations, "信息科群");
        Activity reopened = open(IMGroupActivity.class, next(main));
        await(() -> texts(reopened.findViewById(R.id.rv_chat)).contains("大家好"));
        // 王五 removes her at the server from his own device
        String token = JobsImConversationsTest.post(null, "/moas/common/login", "username=wangwu&password=123456").getJSONObject("user").getString("shortToken");
        JobsImConversationsTest.post(token, "/moas/secure/removeMember", "roomId=R02&emps=E005");
        await(reopened::isFinishing);
        assertEquals("你已不在该群中", ShadowToast.getTextOfLatestToast());
        // back on the main screen
        screens.get(1).pause().resume();
        await(() -> !texts(conversations).contains("信息科群"));
        assertTrue(texts(conversations), !texts(conversations).contains("信息科群") && !texts(conversations).contains("大家好"));
    }

    @Test
    public void aMemberSeesTheGroupsInfoFromItsChatAndQuitsIt() throws Exception {
        Activity groups = groups("wangwu");
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("办公室群"));
        row(rows, "办公室群").performClick();
        Activity chat = open(IMGroupActivity.class, next(groups));
        chat.findViewById(R.id.tv_info).performClick();
        Intent info = next(chat);
        assertEquals(GroupInfoActivity.class.getName(), info.getComponent().getClassName());

        Activity group = open(GroupInfoActivity.class, info);
        TextView members = group.findViewById(R.id.tv_members);
        await(() -> members.getText().toString().contains("李四"));
        assertTrue(members.getText().toString(), members.getText().toString().contains("张三"));
        group.findViewById(R.id.btn_quit).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the screen closes once the server has taken the quit
        await(group::isFinishing);

        // the group list, opened again, no longer holds the group
        Activity again = groups();
        ViewGroup left = again.findViewById(R.id.rv_group_list);
        await(() -> texts(left).contains("信息科群"));
        assertTrue(texts(left), !texts(left).contains("办公室群"));
    }

    @Test
    public void theGroupsFilesOpenedFromItsInfoListTheServersFiles() throws Exception {
        Activity groups = groups("zhangsan");
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("办公室群"));
        row(rows, "办公室群").performClick();
        Activity chat = open(IMGroupActivity.class, next(groups));
        chat.findViewById(R.id.tv_info).performClick();
        Activity group = open(GroupInfoActivity.class, next(chat));
        group.findViewById(R.id.tv_group_file).performClick();
        Intent files = next(group);
        assertEquals(GroupFileActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("R01", files.getStringExtra("roomId"));

        Activity list = open(GroupFileActivity.class, files);
        ViewGroup fileRows = list.findViewById(R.id.rv_list);
        await(() -> texts(fileRows).contains("值班表.xls"));
        assertTrue(texts(fileRows), texts(fileRows).contains("未下载") && !texts(fileRows).contains("预算.doc"));
        shadowOf(list).clearNextStartedActivities();
        row(fileRows, "值班表.xls").findViewById(R.id.ll_group_file_content).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent view = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (Scanner in = new Scanner(list.getContentResolver().openInputStream(view.getData()), "UTF-8")) {
            assertEquals("日期\t值班人\n12月5日\t李四", in.useDelimiter("\\A").next());
        }
        await(() -> texts(fileRows).contains("已下载"));
    }

    /** Opens the group's files from its chat's info, and taps the file's row once they are listed. */
    private Activity openFileOf(Activity groups, String group, String file) throws Exception {
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains(group));
        row(rows, group).performClick();
        Activity chat = open(IMGroupActivity.class, next(groups));
        chat.findViewById(R.id.tv_info).performClick();
        Activity info = open(GroupInfoActivity.class, next(chat));
        info.findViewById(R.id.tv_group_file).performClick();
        Activity list = open(GroupFileActivity.class, next(info));
        ViewGroup files = list.findViewById(R.id.rv_list);
        await(() -> texts(files).contains(file));
        shadowOf(list).clearNextStartedActivities();
        row(files, file).findViewById(R.id.ll_group_file_content).performClick();
        return list;
    }

    @Test
    public void aGroupFileOpenedEarlierDoesNotMakeItsScreenOpenAnotherGroupsFile() throws Exception {
        Activity first = openFileOf(groups("wangwu"), "办公室群", "值班表.xls");
        next(first);
        Activity second = openFileOf(groups(), "信息科群", "预算.doc");
        next(second);
        shadowOf(Looper.getMainLooper()).idle();
        // the first screen's download is over; the second's file is not opened there too
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
