package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.texts;
import static cn.com.solvovex.moac.JobsImConversationsTest.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.im.ui.activity.ContactActivity;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;

/**
 * The IM service and the group rooms: creating a group, adding and removing members, receiving in
 * the background, sharing from another app and reconnecting, reached from the main screen after a
 * login at the MOAS stand-in. The service intents the app starts are handed to one IMService, as
 * the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsImRoomsServiceTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Colleague lisi;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void close() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (JobsImConversationsTest.service != null) {
            JobsImConversationsTest.service.destroy();
            JobsImConversationsTest.service = null;
        }
        if (lisi != null) {
            lisi.close();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void aGroupCreatedFromTheGroupsScreenIsAmongTheCreatorsGroups() throws Exception {
        MainActivity main = main("zhangsan");
        Activity groups = groups(main);
        Activity create = open(CreateRoomActivity.class, startedBy(groups, R.id.ll_create));
        ((EditText) create.findViewById(R.id.et_room_name)).setText("项目群");
        create.findViewById(R.id.btn_done).performClick();
        await(() -> startServices() && create.isFinishing());
        assertTrue(create.isFinishing());

        Activity again = groups(main);
        ViewGroup rows = again.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("项目群"));
        assertTrue(texts(rows), texts(rows).contains("项目群"));
        // its creator is its member
        find(rows, "项目群").performClick();
        Activity chat = open(IMGroupActivity.class, next(again));
        await(() -> texts(chat.getWindow().getDecorView()).contains("项目群(1)"));
        TextView members = open(GroupInfoActivity.class, startedBy(chat, "详情")).findViewById(R.id.tv_members);
        await(() -> members.getText().toString().contains("张三"));
        assertEquals("群成员(1)：张三(群主)", members.getText().toString());
    }

    @Test
    public void aGroupNameTakenOrOfOtherSignsIsRefused() throws Exception {
        Activity groups = groups(main("zhangsan"));
        Activity create = open(CreateRoomActivity.class, startedBy(groups, R.id.ll_create));
        EditText name = create.findViewById(R.id.et_room_name);
        name.setText("办公室#");
        create.findViewById(R.id.btn_done).performClick();
        assertEquals("✘ 群名称只能包含字母、数字和汉字", ShadowToast.getTextOfLatestToast());

        name.setText("办公室群");
        create.findViewById(R.id.btn_done).performClick();
        await(() -> create.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView message = create.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("群名称已存在", message.getText().toString());
        assertFalse(create.isFinishing());
    }

    @Test
    public void membersPickedFromTheGroupsInfoAreAddedAtTheServer() throws Exception {
        Activity info = info(main("zhangsan"));
        Activity add = open(AddMemberActivity.class, startedBy(info, R.id.tv_add_member));
        ViewGroup people = add.findViewById(R.id.rv_members);
        await(() -> texts(people).contains("张三"));
        ((EditText) add.findViewById(R.id.et_search)).setText("赵六");
        await(() -> texts(people).contains("赵六"));
        find(people, "赵六").performClick();
        add.findViewById(R.id.btn_confirm).performClick();
        await(() -> add.isFinishing());
        assertTrue(add.isFinishing());

        Activity again = open(GroupInfoActivity.class, info.getIntent());
        TextView members = again.findViewById(R.id.tv_members);
        await(() -> members.getText().toString().contains("赵六"));
        assertTrue(members.getText().toString(), members.getText().toString().contains("赵六"));
    }

    @Test
    public void presentMembersCannotBePickedAndAnEmptyPickIsRefused() throws Exception {
        Activity info = info(main("zhangsan"));
        Activity add = open(AddMemberActivity.class, startedBy(info, R.id.tv_add_member));
        ViewGroup people = add.findViewById(R.id.rv_members);
        int[] rounds = {0};
        await(() -> texts(people).contains("李四") && rounds[0]++ == 10);
        find(people, "李四").performClick();
        assertEquals("", texts(add.findViewById(R.id.rv_candidate)));

        add.findViewById(R.id.btn_confirm).performClick();
        await(() -> add.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("请选择人员", ((TextView) add.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theOwnerRemovesAMemberFromTheManagedGroup() throws Exception {
        Activity info = info(main("zhangsan"));
        Activity manage = open(ManageGroupActivity.class, startedBy(info, R.id.tv_manage_group));
        ListView listed = manage.findViewById(R.id.lv_list);
        await(() -> listed.getCount() > 2);
        Activity remove = open(RemoveMemberActivity.class, startedBy(manage, R.id.tv_action));
        ListView choices = remove.findViewById(R.id.lv_list);
        assertEquals(listed.getCount() - 1, choices.getCount());
        for (int i = 0; i < choices.getCount(); i++) {
            if (choices.getItemAtPosition(i).equals("王五")) {
                choices.performItemClick(null, i, i);
            }
        }
        remove.findViewById(R.id.tv_action).performClick();
        await(() -> remove.isFinishing());
        assertTrue(remove.isFinishing());

        // the group's member list, from its info opened again
        Activity again = open(GroupInfoActivity.class, info.getIntent());
        TextView members = again.findViewById(R.id.tv_members);
        await(() -> members.getText().toString().contains("李四"));
        Activity room = open(ManageRoomActivity.class, startedBy(again, R.id.tv_members));
        ListView left = room.findViewById(R.id.lv_list);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < left.getCount(); i++) {
            names.add(left.getItemAtPosition(i));
        }
        assertTrue(names.toString(), names.contains("李四") && !names.contains("王五"));
    }

    @Test
    public void aMessageReceivedInTheBackgroundIsNotifiedAndOpensItsChat() throws Exception {
        MainActivity main = main("zhangsan");
        lisi = new Colleague();
        lisi.say("下午开会");
        Notification notice = notified(main, "下午开会");
        assertEquals("李四", notice.extras.getString(Notification.EXTRA_TITLE));

        Intent chat = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(IMSingleActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("e002", chat.getStringExtra("id"));
    }

    @Test
    public void afterTheNetworkReturnsTheServiceLogsOnAgainAndGetsWhatWasSentMeanwhile() throws Exception {
        MainActivity main = main("zhangsan");
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // the chat server is lost with the network, and a colleague writes meanwhile
        MoasServer.stop();
        MoasServer.start(MoasServer.PORT);
        lisi = new Colleague();
        lisi.say("收到请回复");

        shadowOf(net).setActiveNetworkInfo(up);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Notification notice = notified(main, "收到请回复");
        // the service is told of the change (and only logs it); its retry after the lost socket logs on again
        assertTrue(String.valueOf(ShadowLog.getLogsForTag("IMService")),
                ShadowLog.getLogsForTag("IMService").stream().anyMatch(log -> log.msg.contains("netChanged() called")));
        assertEquals("李四", notice.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aServiceStoppedWhileItConnectsConnectsWhenStartedAgain() throws Exception {
        MainActivity main = main("zhangsan");
        long tries = ShadowLog.getLogsForTag("IMService").stream().filter(log -> log.msg.contains("syncAndConnect() called")).count();
        // the chat server goes away, one on its port is slow to answer the retry, and meanwhile the service is stopped (as at a logout)
        MoasServer.stop();
        try (ServerSocket slow = new ServerSocket(MoasServer.PORT + 1, 50, InetAddress.getByName("127.0.0.1"))) {
            await(() -> ShadowLog.getLogsForTag("IMService").stream().filter(log -> log.msg.contains("syncAndConnect() called")).count() > tries);
            IMService.stop(main);
            JobsImConversationsTest.service.destroy();
            JobsImConversationsTest.service = null;
        }
        MoasServer.start(MoasServer.PORT);

        IMService.start(main);
        await(JobsImConversationsTest::loggedOn);
        assertTrue(JobsImConversationsTest.loggedOn(JobsImConversationsTest.service));
    }

    @Test
    public void textSharedFromAnotherAppReachesTheColleaguePicked() throws Exception {
        MainActivity main = main("zhangsan");
        lisi = new Colleague();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "会议纪要已发");
        List<ResolveInfo> targets = main.getPackageManager().queryIntentActivities(send, 0);
        assertEquals(ExternalSharingActivity.class.getName(), targets.get(0).activityInfo.name);

        Activity share = open(ExternalSharingActivity.class, send.setClassName(main, targets.get(0).activityInfo.name));
        View people = share.findViewById(R.id.vp_sharing);
        await(() -> startServices() && texts(people).contains("李四"));
        find(people, "李四").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> startServices() && lisi.frames.toString().contains("会议纪要已发"));
        assertTrue(lisi.frames.toString(), lisi.frames.toString().contains("会议纪要已发"));
    }

    @Test
    public void aShareOfAnUnknownTypeOrOfTheAppsOwnFileIsRefused() throws Exception {
        MainActivity main = main("zhangsan");
        String refused = "✘ " + main.getString(R.string.UNSUPPORT_SHARE_TYPE);
        Activity unknown = open(ExternalSharingActivity.class, new Intent(Intent.ACTION_SEND).setType("application/json")
                .putExtra(Intent.EXTRA_TEXT, "{}").setClass(main, ExternalSharingActivity.class));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());

        File own = new File(main.getFilesDir(), "通讯录.pdf");
        Activity mine = open(ExternalSharingActivity.class, new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(own)).setClass(main, ExternalSharingActivity.class));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aPhoneBookCardPickedInAChatReachesTheColleague() throws Exception {
        MainActivity main = main("zhangsan");
        lisi = new Colleague();
        lisi.say("电话多少");
        Activity chat = open(IMSingleActivity.class, shadowOf(notified(main, "电话多少").contentIntent).getSavedIntent());
        // the device's phone book
        MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        // entries saved with a number alone, without a name, come first
        phones.addRow(new Object[] {null, "13800000001", 2, "13800000001"});
        phones.addRow(new Object[] {"", "13800000002", 3, "13800000002"});
        phones.addRow(new Object[] {"陈七", "chen qi", 1, "13900000007"});
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook(phones));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        chat.findViewById(R.id.btn_more).performClick();
        Intent picking = startedBy(chat, R.id.btn_phone_contact);
        assertEquals(ContactActivity.class.getName(), picking.getComponent().getClassName());
        Activity contacts = open(ContactActivity.class, picking);
        View rows = contacts.findViewById(R.id.rv_contact);
        await(() -> texts(rows).contains("陈七"));
        find(rows, "陈七").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> contacts.isFinishing());
        shadowOf(chat).receiveResult(picking, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        await(() -> startServices() && lisi.frames.toString().contains("13900000007"));
        assertTrue(lisi.frames.toString(), lisi.frames.toString().contains("陈七"));
    }

    /** The notification of the message with the text, once the service has shown it. */
    private Notification notified(Activity main, String text) throws InterruptedException {
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> startServices() && notices.getActiveNotifications().length > 0
                && text.equals(shadowOf(notices).getNotification(98).extras.getString(Notification.EXTRA_TEXT)));
        return shadowOf(notices).getNotification(98);
    }

    /** Logs in as the user, opens the main screen and connects its IM service. */
    private MainActivity main(String user) throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
        await(JobsImConversationsTest::loggedOn);
        return main;
    }

    /** The groups screen, from the message tab's group row. */
    private Activity groups(MainActivity main) throws Exception {
        View page = tab(main, "消息");
        page.findViewById(R.id.ll_group).performClick();
        return open(GroupActivity.class, next(main));
    }

    /** The information of 办公室群, from its chat. */
    private Activity info(MainActivity main) throws Exception {
        Activity groups = groups(main);
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("办公室群"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("办公室群")) {
                rows.getChildAt(i).performClick();
            }
        }
        Activity chat = open(IMGroupActivity.class, next(groups));
        return open(GroupInfoActivity.class, startedBy(chat, "详情"));
    }

    private View tab(MainActivity main, String name) throws InterruptedException {
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                tabs.getChildAt(i).performClick();
            }
        }
        int[] rounds = {0};
        await(() -> rounds[0]++ == 5);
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

    /** Clicks the view and returns the screen it starts. */
    private static Intent startedBy(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /** Taps the word the screen shows and returns the screen it starts. */
    private static Intent startedBy(Activity activity, String word) throws InterruptedException {
        find(activity.getWindow().getDecorView(), word).performClick();
        return next(activity);
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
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

    /** The device's contacts provider, which holds the given phone rows. */
    private static class PhoneBook extends ContentProvider {
        private final Cursor phones;

        PhoneBook(Cursor phones) {
            this.phones = phones;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** 李四 on a second client of the chat stand-in: what it is sent, and what it says. */
    private static class Colleague extends WebSocketClient {
        final List<String> frames = new CopyOnWriteArrayList<>();

        Colleague() throws Exception {
            super(new URI("ws://127.0.0.1:" + (MoasServer.PORT + 1) + "/websocket"));
            // a chat stand-in just restarted may not listen yet
            for (int i = 0; i < 50 && !(i == 0 ? connectBlocking() : reconnectBlocking()); i++) {
                Thread.sleep(100);
            }
            send("{\"messagehead\":\"logon\",\"empno\":\"E002\"}");
        }

        /** A text to 张三. */
        void say(String text) throws Exception {
            JSONObject mine = new JSONObject().put("id", "e002").put("username", "李四").put("avatar", "")
                    .put("messagetype", "text").put("content", text);
            JSONObject peer = new JSONObject().put("id", "e001").put("name", "张三").put("avatar", "").put("type", "friend");
            send(new JSONObject().put("messagehead", "friend_dh").put("mine", mine).put("to", peer)
                    .put("clhzkey", "E002" + System.nanoTime()).toString());
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
