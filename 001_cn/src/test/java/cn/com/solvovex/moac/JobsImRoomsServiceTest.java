package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberActivity;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomActivity;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberActivity;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.group.manage.ManageGroupActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.websocket.WsStatus;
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
    private ServiceController<IMService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void close() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    @Test
    public void aGroupCreatedFromTheGroupsScreenIsListedWithItsCreator() throws Exception {
        Activity groups = groups(main("zhangsan"));
        Activity create = open(CreateRoomActivity.class, startedBy(groups, R.id.ll_create));
        ((EditText) create.findViewById(R.id.et_room_name)).setText("项目群");
        create.findViewById(R.id.btn_done).performClick();
        await(() -> startServices() && create.isFinishing());
        assertTrue(create.isFinishing());

        Activity again = open(GroupActivity.class, new Intent(create, GroupActivity.class));
        ViewGroup rows = again.findViewById(R.id.rv_group_list);
        await(() -> texts(rows).contains("项目群"));
        assertTrue(texts(rows), texts(rows).contains("项目群"));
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

        Activity again = open(GroupInfoActivity.class, info.getIntent());
        TextView members = again.findViewById(R.id.tv_members);
        await(() -> members.getText().toString().contains("李四"));
        assertFalse(members.getText().toString(), members.getText().toString().contains("王五"));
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
        await(() -> startServices() && MvpApp.instance.getImServiceStatus() == WsStatus.CONNECT_SUCCESS);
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
        rows.getChildAt(0).performClick();
        Activity chat = open(IMGroupActivity.class, next(groups));
        return open(GroupInfoActivity.class, startedBy(chat, R.id.tv_info));
    }

    /** Hands the app's started IMService intents to the one service, created at the first. */
    private boolean startServices() {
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

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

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
}
