package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;

/**
 * The one-to-one chat, reached from the message tab's conversation after a login at the MOAS
 * stand-in. The service intents the app starts are handed to one IMService, as the system would;
 * the colleague is a second client of the chat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsChatTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<IMService> service;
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
        if (service != null) {
            service.destroy();
        }
        lisi.closeBlocking();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void textSentInAColleaguesChatReachesHimAndHisReplyShows() throws Exception {
        lisi = new Colleague();
        lisi.connectBlocking();
        lisi.send("{\"messagehead\":\"logon\",\"empno\":\"E002\"}");
        lisi.say("在吗");

        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
        startServices();
        View page = tab(main, "消息");
        await(() -> texts(page).contains("在吗") && service != null && JobsImConversationsTest.loggedOn(service));
        find(page, "李四").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IMSingleActivity.class.getName(), intent.getComponent().getClassName());

        Activity chat = open(IMSingleActivity.class, intent);
        ((EditText) chat.findViewById(R.id.et_content)).setText("马上到");
        chat.findViewById(R.id.btn_send).performClick();
        startServices();
        await(() -> lisi.frames.toString().contains("马上到"));
        assertTrue(lisi.frames.toString(), lisi.frames.toString().contains("马上到"));

        lisi.say("好的");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("好的"));
        assertTrue(texts(rows), texts(rows).contains("马上到") && texts(rows).contains("好的"));
    }

    /** Hands the app's started IMService intents to the one service, created at the first. */
    private void startServices() {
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
    }

    private View tab(MainActivity main, String name) throws InterruptedException {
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

    /** Lets the threads and the main looper run until done says so, up to 300 rounds (a server's answer on a loaded machine). */
    static void await(BooleanSupplier done) throws InterruptedException {
        await(done, 300);
    }

    /** The same for the given number of rounds; await(() -> false, 60) is a fixed wait of 60. */
    static void await(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    public static String texts(View view) {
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

    /** The last shown view under view that holds the text, and the clickable row around it. */
    public static View find(View view, String text) {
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

    /** 李四 on a second client of the chat stand-in: what it is sent, and what it says. */
    private static class Colleague extends WebSocketClient {
        final List<String> frames = new CopyOnWriteArrayList<>();

        Colleague() throws Exception {
            super(new URI("ws://127.0.0.1:" + (MoasServer.PORT + 1) + "/websocket"));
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
