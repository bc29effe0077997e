package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static cn.com.solvovex.moac.JobsChatTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.sharecontact.ShareContactActivity;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.websocket.WsStatus;
import stubs.server.moas.MoasServer;

/**
 * The message tab's conversations and what a chat sends besides text (group messages, voice,
 * pictures, files, places and colleagues' cards), after a login at the MOAS stand-in. The service
 * intents the app starts go to one IMService, as in JobsChatTest; colleagues are other clients
 * of the chat stand-in and see what it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsImConversationsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<Colleague> colleagues = new ArrayList<>();
    /** The one IM service a test's started intents go to (the IM tests share it); none before the first. */
    static ServiceController<IMService> service;
    private MainActivity main;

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
        if (service != null) {
            service.destroy();
            service = null;
        }
        for (Colleague colleague : colleagues) {
            colleague.closeBlocking();
        }
        System.clearProperty("stubs.location");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void conversationsShowTheirUnreadCountsAndADeletedOneIsGone() throws Exception {
        View page = messages("zhangsan");
        Colleague lisi = colleague("E002", "李四");
        Colleague wangwu = colleague("E003", "王五");
        lisi.say("e001", "张三", "在吗");
        lisi.say("e001", "张三", "下午开会");
        wangwu.say("e001", "张三", "材料已交");
        await(() -> texts(page).contains("下午开会") && texts(page).contains("材料已交"));
        assertTrue(texts(page), texts(page).contains("李四\n2\n下午开会\n") && texts(page).contains("王五\n1\n材料已交\n"));
        // the page's title reads 消息 in white, inside its top bar, with no empty line under the bar
        await(() -> find(page, "消息") != null);
        TextView shown = (TextView) find(page, "消息");
        assertTrue(texts(page), shown != null);
        Rect title = new Rect();
        Rect bar = new Rect();
        shown.getGlobalVisibleRect(title);
        page.findViewById(R.id.toolbar).getGlobalVisibleRect(bar);
        assertTrue(title + " out of " + bar, !title.isEmpty() && bar.contains(title));
        assertEquals(Color.WHITE, shown.getCurrentTextColor());
        Rect notice = new Rect();
        find(page, "通知").getGlobalVisibleRect(notice);
        assertEquals("no empty line under the bar", bar.bottom, notice.top);

        View row = find(page, "李四");
        while (row.getId() != R.id.ll_item_content) {
            row = (View) row.getParent();
        }
        ((View) row.getParent()).findViewById(R.id.btn_del).performClick();
        await(() -> !texts(page).contains("李四") && texts(page).contains("材料已交"));
        assertTrue(texts(page), !texts(page).contains("下午开会") && texts(page).contains("材料已交"));
    }

    @Test
    public void aGroupMessageReachesTheOtherMembersAndTheirsShows() throws Exception {
        View page = messages("zhangsan");
        Colleague lisi = colleague("E002", "李四");
        lisi.post("今天值班谁去");
        await(() -> texts(page).contains("今天值班谁去"));
        find(page, "办公室群").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IMGroupActivity.class.getName(), intent.getComponent().getClassName());

        Activity chat = open(IMGroupActivity.class, intent);
        TextView title = chat.findViewById(R.id.tv_title);
        await(() -> title.getText().toString().startsWith("办公室群("));
        ((EditText) chat.findViewById(R.id.et_content)).setText("我去");
        chat.findViewById(R.id.btn_send).performClick();
        await(() -> startServices() && lisi.got("我去") != null);
        JSONObject data = lisi.got("我去").getJSONObject("data");
        assertEquals("liaotian", lisi.got("我去").getString("emit"));
        assertEquals("e001", data.getString("fromid"));
        assertEquals("办公室群", data.getString("name"));
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("今天值班谁去") && texts(rows).contains("我去"));
        assertTrue(texts(rows), texts(rows).contains("今天值班谁去") && texts(rows).contains("我去"));
    }

    @Test
    public void aGroupMessageOfARemovedMemberIsRefused() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        // the owner removes members from the group's info in its chat, reached from the groups screen
        tab(logIn("zhangsan"), "消息").findViewById(R.id.ll_group).performClick();
        Activity groups = open(GroupActivity.class, next(main));
        ViewGroup rows = groups.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("办公室群"));
        rows.getChildAt(0).performClick();
        Activity group = open(IMGroupActivity.class, next(groups));
        group.findViewById(R.id.tv_info).performClick();
        Activity info = open(GroupInfoActivity.class, next(group));
        info.findViewById(R.id.tv_manage_group).performClick();
        Activity manage = open(ManageGroupActivity.class, next(info));
        await(() -> ((ListView) manage.findViewById(R.id.lv_list)).getCount() == 3);
        manage.findViewById(R.id.tv_action).performClick();
        Activity remove = open(RemoveMemberActivity.class, next(manage));
        // lisi writes to the group, and the owner takes wangwu out before he reads it
        lisi.post("明天放假");
        await(() -> lisi.frames.toString().contains("clientreply"));
        ListView members = remove.findViewById(R.id.lv_list);
        for (int i = 0; i < members.getCount(); i++) {
            if (members.getItemAtPosition(i).equals("王五")) {
                members.performItemClick(null, i, i);
            }
        }
        remove.findViewById(R.id.tv_action).performClick();
        await(remove::isFinishing);
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();

        View page = messages("wangwu");
        await(() -> texts(page).contains("明天放假"));
        find(page, "办公室群").performClick();
        Activity chat = open(IMGroupActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) chat.findViewById(R.id.et_content)).setText("收到");
        chat.findViewById(R.id.btn_send).performClick();
        await(() -> texts(chat.getWindow().getDecorView()).contains("你已不在该群中"));
        startServices();
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lisi.got("收到"));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aPictureAFileAndAVoiceAreUploadedAndTheirAddressesReachTheColleague() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        Activity chat = chatWith(lisi);
        ShadowActivity shadow = shadowOf(chat);
        chat.findViewById(R.id.btn_more).performClick();

        File picture = new File(chat.getFilesDir(), "duty.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.btn_picture).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        await(() -> startServices() && lisi.got("img[") != null);
        String address = between(lisi.got("img[").getJSONObject("data").getString("content"), "img\\[(.*)\\]");
        byte[] sent = download(address);
        Bitmap received = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(40, received.getWidth());
        // the server keeps a record of the chat's picture under the number its address carries
        String token = post(null, "/moas/common/login", "username=lisi&password=123456").getJSONObject("user").getString("shortToken");
        String wjbh = between(address, "wjbh=(\\w+)");
        assertEquals(wjbh, post(token, "/moas/secure/checkFileExists", "wjbh=" + wjbh).getJSONObject("file").getString("wjbh"));

        File file = new File(chat.getFilesDir(), "值班表.txt");
        Files.write(file.toPath(), "周一 张三".getBytes(StandardCharsets.UTF_8));
        chat.findViewById(R.id.btn_file).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        await(() -> startServices() && lisi.got("file(") != null);
        String content = lisi.got("file(").getJSONObject("data").getString("content");
        assertTrue(content, content.endsWith("[值班表.txt]"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), download(between(content, "file\\((.*)\\)\\[")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.btn_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.btn_voice).performClick();
        await(() -> startServices() && lisi.got("audio[") != null);
        content = lisi.got("audio[").getJSONObject("data").getString("content");
        assertArrayEquals(Microphone.SPOKEN, download(between(content, "audio\\[(.*?)\\]")));
    }

    @Test
    public void aPlaceIsSentFromTheMapAndOpensOnItAgain() throws Exception {
        System.setProperty("stubs.location", "36.68,117.02");
        Colleague lisi = colleague("E002", "李四");
        Activity chat = chatWith(lisi);
        ShadowActivity shadow = shadowOf(chat);
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_location).performClick();
        Intent picking = shadow.getNextStartedActivityForResult().intent;
        assertTrue(picking.getBooleanExtra(BaiduActivity.DEFINE_UI_TAG_LOCATION, false));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<BaiduActivity> map = Robolectric.buildActivity(BaiduActivity.class, picking).setup();
        screens.add(map);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the search stand-in finds no place, so the fix is what is sent
        ((SearchView) map.get().findViewById(R.id.baidu_search)).setQuery("市政府", false);
        shadowOf(Looper.getMainLooper()).idle();
        map.get().findViewById(R.id.tv_head_send).performClick();
        assertTrue(map.get().isFinishing());
        shadow.receiveResult(picking, shadowOf(map.get()).getResultCode(), shadowOf(map.get()).getResultIntent());
        await(() -> startServices() && lisi.got("location[") != null);
        String content = lisi.got("location[").getJSONObject("data").getString("content");
        assertTrue(content, content.startsWith("location[36.68][117.02]"));

        lisi.say("e001", "张三", "location[36.66][117.05][市政府][龙奥北路]", "location");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("市政府"));
        find(rows, "市政府").performClick();
        Intent viewing = shadow.getNextStartedActivity();
        Activity place = open(BaiduActivity.class, viewing);
        assertEquals("市政府", ((TextView) place.findViewById(R.id.tv_target_name)).getText().toString());
    }

    @Test
    public void aPlaceIsNotSentBeforeOneIsChosen() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        Activity chat = chatWith(lisi);
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_location).performClick();
        // no fix and nothing found: sending asks for a place and keeps the map open
        Activity map = open(BaiduActivity.class, shadowOf(chat).getNextStartedActivityForResult().intent);
        map.findViewById(R.id.tv_head_send).performClick();
        assertTrue(!map.isFinishing());
        assertEquals("请选择一个确定位置后再发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColleaguesCardChosenFromTheContactsReachesTheChat() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        Activity chat = chatWith(lisi);
        ShadowActivity shadow = shadowOf(chat);
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_contact).performClick();
        Intent choosing = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ShareContactActivity.class.getName(), choosing.getComponent().getClassName());
        assertEquals("IM", choosing.getStringExtra("from"));

        Activity contacts = open(ShareContactActivity.class, choosing);
        View list = contacts.findViewById(R.id.rv_all_contact);
        await(() -> texts(list).contains("王五"));
        find(list, "王五").performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(contacts.isFinishing());
        shadow.receiveResult(choosing, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        await(() -> startServices() && lisi.got("contact[") != null);
        assertEquals("contact[王五][13800000003][][E003]", lisi.got("contact[").getJSONObject("data").getString("content"));
    }

    /** Logs the user in and opens the message tab, with the chat service running. */
    private View messages(String user) throws Exception {
        logIn(user);
        await(JobsImConversationsTest::loggedOn);
        return tab(main, "消息");
    }

    /** Logs the user in on the login screen; the main screen, once it shows its tabs. */
    private MainActivity logIn(String user) throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
        return main;
    }

    private static View tab(MainActivity main, String name) {
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) {
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** 张三's chat with the colleague, opened from the conversation the colleague started. */
    private Activity chatWith(Colleague colleague) throws Exception {
        colleague.say("e001", "张三", "在吗");
        View page = messages("zhangsan");
        await(() -> texts(page).contains("在吗"));
        find(page, colleague.name).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IMSingleActivity.class.getName(), intent.getComponent().getClassName());
        return open(IMSingleActivity.class, intent);
    }

    /**
     * Whether the service's socket is up and the chat server has confirmed its logon: the 消息 tab may show a
     * colleague's message from the HTTP sync before that, and the service drops what a chat sends until then.
     */
    static boolean loggedOn(ServiceController<IMService> service) {
        try {
            Field logon = IMService.class.getDeclaredField("alreadyLogon");
            logon.setAccessible(true);
            return MvpApp.instance.getImServiceStatus() == WsStatus.CONNECT_SUCCESS && logon.getBoolean(service.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands on the started service intents, then whether the one service is logged on. */
    static boolean loggedOn() {
        return startServices() && service != null && loggedOn(service);
    }

    /** Hands the app's started IMService intents to the one service, created at the first. */
    static boolean startServices() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (!IMService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                // on a device the hook hands the app's own application to what starts after it
                Application hook = RuntimeEnvironment.getApplication();
                RuntimeEnvironment.application = MvpApp.instance;
                try {
                    service = Robolectric.buildService(IMService.class, intent).create().startCommand(0, 0);
                } finally {
                    RuntimeEnvironment.application = hook;
                }
            } else {
                service.get().onStartCommand(intent, 0, 0);
            }
        }
        return true;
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

    private Colleague colleague(String empno, String name) throws Exception {
        Colleague colleague = new Colleague(empno, name);
        colleagues.add(colleague);
        colleague.connectBlocking();
        colleague.send("{\"messagehead\":\"logon\",\"empno\":\"" + empno + "\"}");
        return colleague;
    }

    /** A form posted to the MOAS stand-in, with the short token as its cookie. */
    static JSONObject post(String token, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + MoasServer.PORT + path).openConnection();
        http.setDoOutput(true);
        if (token != null) {
            http.setRequestProperty("Cookie", "TOKEN=" + token);
        }
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String between(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(text, matcher.find());
        return matcher.group(1);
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

    /** The microphone, which Robolectric's recorder lacks: what is said lands in the recorder's file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static final byte[] SPOKEN = "#!AMR\n".getBytes(StandardCharsets.UTF_8);

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), SPOKEN);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A colleague on another client of the chat stand-in: what it is sent, and what it says. */
    static class Colleague extends WebSocketClient {
        final List<String> frames = new CopyOnWriteArrayList<>();
        final String empno;
        final String name;

        Colleague(String empno, String name) throws Exception {
            super(new URI("ws://127.0.0.1:" + (MoasServer.PORT + 1) + "/websocket"));
            this.empno = empno.toLowerCase();
            this.name = name;
        }

        void say(String to, String toName, String text) throws Exception {
            say(to, toName, text, "text");
        }

        /** A message to one colleague. */
        void say(String to, String toName, String content, String type) throws Exception {
            JSONObject peer = new JSONObject().put("id", to).put("name", toName).put("avatar", "").put("type", "friend");
            send(new JSONObject().put("messagehead", "friend_dh").put("mine", mine(content, type)).put("to", peer)
                    .put("clhzkey", empno + System.nanoTime()).toString());
        }

        /** A text to the group 办公室群, its id lower-cased as the app sends it. */
        void post(String text) throws Exception {
            JSONObject group = new JSONObject().put("id", "r01").put("groupname", "办公室群").put("name", "办公室群")
                    .put("type", "group");
            send(new JSONObject().put("messagehead", "group_dh").put("mine", mine(text, "text")).put("to", group)
                    .put("clhzkey", empno + System.nanoTime()).toString());
        }

        private JSONObject mine(String content, String type) throws Exception {
            return new JSONObject().put("id", empno).put("username", name).put("avatar", "")
                    .put("messagetype", type).put("content", content);
        }

        /** The first frame from someone else handed to this colleague whose content holds the text, or null. */
        JSONObject got(String text) {
            for (String frame : frames) {
                try {
                    JSONObject json = new JSONObject(frame);
                    JSONObject data = json.optJSONObject("data");
                    if (data != null && !data.optString("fromid").equals(empno) && data.optString("content").contains(text)) {
                        return json;
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return null;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        /** Keeps the frame and answers its key, as the app does, so that the server sends it no more. */
        @Override
        public void onMessage(String message) {
            frames.add(message);
            try {
                JSONObject frame = new JSONObject(message);
                if (frame.has("hzkey")) {
                    send(new JSONObject().put("messagehead", "answer").put("hzkey", frame.getString("hzkey")).toString());
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
