package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static cn.com.solvovex.moac.JobsChatTest.texts;
import static cn.com.solvovex.moac.JobsImConversationsTest.startServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.im.ui.sharecontact.ShareContactActivity;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.utils.FileUtils;
import stubs.server.Store;
import stubs.server.moas.MoasServer;

/**
 * What a user does with the messages of a chat: recall and forward them (long-press), open and
 * keep a file, tap a business link or an action in a system message or a copy-to card, and the
 * messages missed while away, caught up at start. 张三 uses the app; his colleagues are other
 * clients of the chat stand-in, and the service intents the app starts go to one IMService, as
 * the system would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsImMessagesTest {
    private static final String BASE = "http://127.0.0.1:" + MoasServer.PORT;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final List<Colleague> colleagues = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
        // the chat socket listens once its own thread is up
        for (int i = 0; i < 50; i++) {
            try (Socket chat = new Socket("127.0.0.1", MoasServer.PORT + 1)) {
                break;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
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
        for (Colleague colleague : colleagues) {
            colleague.closeBlocking();
        }
        MoasServer.stop();
    }

    @Test
    public void ownMessageIsRecalledAtBothEndsAndAColleaguesIsForwardedToAnother() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        Colleague wangwu = colleague("E003", "王五");
        lisi.say("text", "在吗");
        Activity chat = chatWithLisi("在吗");
        ((EditText) chat.findViewById(R.id.et_content)).setText("马上到");
        chat.findViewById(R.id.btn_send).performClick();
        startServices();
        await(() -> lisi.frames.toString().contains("马上到"));

        View rows = chat.findViewById(R.id.rv_chat);
        choose(rows, "马上到", R.string.im_withdraw);
        startServices();
        await(() -> texts(rows).contains("你撤回了一条消息") && lisi.frames.toString().contains("\"emit\":\"ch\""));
        assertFalse(texts(rows), texts(rows).contains("马上到"));
        String sent = lisi.frame("cs").getJSONObject("data").getString("cid");
        assertEquals(sent, lisi.frame("ch").getString("scid"));

        choose(rows, "在吗", R.string.im_forward);
        Intent picking = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShareContactActivity.class.getName(), picking.getComponent().getClassName());
        Activity picker = open(ShareContactActivity.class, picking);
        View contacts = picker.findViewById(R.id.fl_container);
        await(() -> texts(contacts).contains("王五"));
        find(contacts, "王五").performClick();
        shadowOf(chat).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        startServices();
        await(() -> wangwu.frames.toString().contains("在吗"));
        assertEquals("在吗", wangwu.frame("cs").getJSONObject("data").getString("content"));
    }

    @Test
    public void aChatFileOpensOnceDownloadedAndIsKeptInMyCollection() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        lisi.say("text", "在吗");
        Activity chat = chatWithLisi("在吗");
        // the file is sent from the chat's own file button, picked in the system's file chooser
        File sent = new File(chat.getFilesDir(), "duty.txt");
        Files.write(sent.toPath(), "周一张三值班".getBytes(StandardCharsets.UTF_8));
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_file).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(sent)));
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> startServices() && lisi.frames.toString().contains("duty.txt") && texts(rows).contains("duty.txt"));
        String wjbh = lisi.frame("cs").getJSONObject("data").getString("content").replaceAll(".*wjbh=(\\w+).*", "$1");

        find(rows, "duty.txt").performClick();
        await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(chat).getNextStartedActivity().getAction());
        File file = new File(FileUtils.getDownloadFileDir(chat), "duty.txt");
        assertEquals("周一张三值班", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        choose(rows, "duty.txt", R.string.im_store);
        await(() -> row("fileCollect", "fileUrl", wjbh) != null);
        assertNotNull(row("fileCollect", "fileUrl", wjbh));
    }

    @Test
    public void aTaskLinkInASystemMessageOpensTheTaskTheServerHolds() throws Exception {
        colleague("E002", "李四").say("system", "您有新的任务 a(showRenWuTreeRES('T01'))[查看任务]");
        Activity chat = chatWithLisi("[系统消息]");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("您有新的任务 [查看任务]"));

        tapLink(find(rows, "您有新的任务 [查看任务]"));
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity task = open(TaskDetailActivity.class, opened);
        await(() -> texts(task.findViewById(R.id.tv_task_name)).contains("编制年度工作计划"));
        assertEquals("编制年度工作计划", ((TextView) task.findViewById(R.id.tv_task_name)).getText().toString());
    }

    @Test
    public void anActionInASystemMessageIsRunByTheServer() throws Exception {
        colleague("E002", "李四").say("system", "请假申请待审批 a(doFuncByIm('F01','agree'))[同意]");
        Activity chat = chatWithLisi("[系统消息]");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("请假申请待审批 [同意]"));

        tapLink(find(rows, "请假申请待审批 [同意]"));
        await(() -> row("imFunc", "funcId", "F01") != null);
        assertEquals("agree", Store.text(row("imFunc", "funcId", "F01"), "para"));
    }

    @Test
    public void messagesSentWhileAwayAreFetchedAtStartBeforeTheChatConnects() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        String sent = lisi.say("text", "明早九点开会");
        await(() -> lisi.frames.toString().contains(sent));
        MainActivity main = logIn();
        View page = tab(main, "消息");
        await(() -> texts(page).contains("明早九点开会"));
        assertTrue(texts(page), texts(page).contains("明早九点开会"));
        assertNull(JobsImConversationsTest.service);
    }

    // the rules the jobs rest on

    @Test
    public void aMessageRecalledWhileAwayShowsAsRecalledAfterTheCatchUpBehindTheNewerOne() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        lisi.recall(lisi.say("text", "今晚加班"));
        String later = lisi.say("text", "改到明天");
        // the server has kept all he sent (it answers in order) before 张三 comes back and catches up
        await(() -> lisi.frames.toString().contains(later));
        MainActivity main = logIn();
        View page = tab(main, "消息");
        await(() -> texts(page).contains("改到明天"));
        assertTrue(texts(page), texts(page).contains("改到明天"));

        find(page, "李四").performClick();
        Activity chat = open(IMSingleActivity.class, shadowOf(main).getNextStartedActivity());
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("改到明天"));
        assertTrue(texts(rows), texts(rows).contains("李四撤回了一条消息") && !texts(rows).contains("今晚加班"));
    }

    @Test
    public void aCopyToCardShowsItsLinesAndOpensTheTaskItPointsTo() throws Exception {
        colleague("E002", "李四").say("cs", "SgaCarbon(" + new JSONObject().put("onclickjs", "showRenWuTreeRES('T01')")
                .put("csmbmc", "任务抄送").put("title", "编制年度工作计划").put("ywxq", "").put("bz", "请知悉") + ")");
        Activity chat = chatWithLisi("[抄送信息]");
        ViewGroup rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("备注：请知悉"));

        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView card = rows.getChildAt(i).findViewById(R.id.chat_item_content_text);
            if (card.getText().toString().contains("任务抄送")) {
                assertTrue(card.getText().toString(), card.getText().toString().contains("编制年度工作计划"));
                card.performClick();
            }
        }
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("T01", opened.getStringExtra("rwbh"));
    }

    @Test
    public void aFileTheServerNoLongerHoldsIsNeitherDownloadedNorKept() throws Exception {
        Colleague lisi = colleague("E002", "李四");
        lisi.say("file", "file(" + BASE + "/upload/f/0/gone.txt?wjbh=NONE)[gone.txt]");
        Activity chat = chatWithLisi("gone.txt");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("gone.txt"));

        find(rows, "gone.txt").performClick();
        View content = chat.findViewById(android.R.id.content);
        await(() -> texts(content).contains("no such record"));
        assertTrue(texts(content), texts(content).contains("no such record"));
        assertNull(shadowOf(chat).getNextStartedActivity());
        choose(rows, "gone.txt", R.string.im_store);
        await(() -> false, 60);
        assertNull(row("fileCollect", "fileUrl", "NONE"));
    }

    @Test
    public void aDocumentTheServerNoLongerHoldsEndsTheWaitOfItsCopyTo() throws Exception {
        colleague("E002", "李四").say("system", "您有新的公文 a(showGongWenFromDIV('G99'))[查看公文]");
        Activity chat = chatWithLisi("[系统消息]");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("您有新的公文 [查看公文]"));

        tapLink(find(rows, "您有新的公文 [查看公文]"));
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(OfficialDocDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity doc = open(OfficialDocDetailActivity.class, opened);
        View content = doc.findViewById(android.R.id.content);
        await(() -> texts(content).contains("no such record"));
        // 抄送 asks the server for the document first: its refusal ends the wait, and no copy-to form opens
        JobsWorkflowLibraryTest.tap(doc.getWindow().getDecorView(), "抄送");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertNull(shadowOf(doc).getNextStartedActivity());
    }

    @Test
    public void aLinkThePhoneCanNotRunAsksForThePcInstead() throws Exception {
        colleague("E002", "李四").say("system", "新的督办事项 a(showDbTree('D01'))[办理]");
        Activity chat = chatWithLisi("[系统消息]");
        View rows = chat.findViewById(R.id.rv_chat);
        await(() -> texts(rows).contains("新的督办事项 [办理]"));

        tapLink(find(rows, "新的督办事项 [办理]"));
        assertEquals("手机端暂不支持改操作，请在电脑端操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /** 张三 logs in on the app's login screen; the main screen once its tabs are there. */
    private MainActivity logIn() throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        RadioGroup tabs = main.findViewById(R.id.rg_columns);
        await(() -> tabs.getChildCount() > 4);
        return main;
    }

    /** The chat with 李四, opened from the message tab once it shows what he sent. */
    private Activity chatWithLisi(String shown) throws Exception {
        MainActivity main = logIn();
        startServices();
        View page = tab(main, "消息");
        await(() -> texts(page).contains(shown) && JobsImConversationsTest.loggedOn());
        find(page, "李四").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IMSingleActivity.class.getName(), intent.getComponent().getClassName());
        Activity chat = open(IMSingleActivity.class, intent);
        startServices();
        return chat;
    }

    /** Long-presses a message, once it is shown, and picks an item of its menu. */
    private static void choose(View rows, String text, int item) throws InterruptedException {
        await(() -> find(rows, text) != null);
        View message = find(rows, text);
        message.performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).equals(message.getContext().getString(item))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        await(() -> false, 60);
    }

    /** Taps the link of a system message: its span, then the click the tap ends in. */
    private static void tapLink(View text) throws InterruptedException {
        for (ClickableSpan span : ((Spanned) ((TextView) text).getText()).getSpans(0, ((TextView) text).length(), ClickableSpan.class)) {
            span.onClick(text);
            text.performClick();
        }
        await(() -> false, 60);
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

    /** The stand-in's row of a table whose field holds the value. */
    private static JsonObject row(String table, String key, String value) {
        try {
            Field store = MoasServer.class.getDeclaredField("store");
            store.setAccessible(true);
            for (JsonElement row : ((Store) store.get(null)).table(table)) {
                if (value.equals(Store.text(row.getAsJsonObject(), key))) {
                    return row.getAsJsonObject();
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Colleague colleague(String empno, String name) throws Exception {
        Colleague colleague = new Colleague(empno, name);
        colleagues.add(colleague);
        colleague.connectBlocking();
        colleague.send("{\"messagehead\":\"logon\",\"empno\":\"" + empno + "\"}");
        return colleague;
    }

    /** A colleague on a client of the chat stand-in: what it is sent, and what it says to 张三. */
    private static class Colleague extends WebSocketClient {
        final List<String> frames = new CopyOnWriteArrayList<>();
        final String empno;
        final String name;

        Colleague(String empno, String name) throws Exception {
            super(new URI("ws://127.0.0.1:" + (MoasServer.PORT + 1) + "/websocket"));
            this.empno = empno;
            this.name = name;
        }

        /** A message to 张三; its client key. */
        String say(String type, String content) throws Exception {
            JSONObject mine = new JSONObject().put("id", empno.toLowerCase()).put("username", name).put("avatar", "")
                    .put("messagetype", type).put("content", content).put("fsize", 12);
            JSONObject peer = new JSONObject().put("id", "e001").put("name", "张三").put("avatar", "").put("type", "friend");
            String key = empno + System.nanoTime();
            send(new JSONObject().put("messagehead", "friend_dh").put("mine", mine).put("to", peer)
                    .put("clhzkey", key).toString());
            return key;
        }

        void recall(String key) throws Exception {
            JSONObject mine = new JSONObject().put("id", empno).put("username", name);
            send(new JSONObject().put("messagehead", "onMessage_ch").put("mine", mine).put("scid", key)
                    .put("clhzkey", empno + System.nanoTime()).toString());
        }

        /** The last frame of an emit sent to this colleague. */
        JSONObject frame(String emit) throws Exception {
            JSONObject last = null;
            for (String frame : frames) {
                if (emit.equals(new JSONObject(frame).optString("emit"))) {
                    last = new JSONObject(frame);
                }
            }
            return last;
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
