/*
 * Hosts the app's main tabbed screen and connects it to the main presenter, push registration,
 * badge updates and instant-messaging startup. onCreate injects the presenter, binds views, reads
 * the badge and chat switches from resources and attaches the presenter, which later calls loadUI
 * with the tab list. loadUI builds the tabs and, when badges are enabled, starts badge polling. On
 * the first resume with chat enabled it asks the presenter to sync messages, and syncSuccess then
 * starts IMService and a repeating timer that restarts it. Methods marked @Subscribe receive badge
 * counts and device tokens, and the static MvpApp.mainInstance points at the live screen.
 */
package cn.com.solvovex.moac.ui.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Tab;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.model.BadgeNumberResponse;
import cn.com.solvovex.moac.data.network.model.GetBadgeNumberRequest;
import cn.com.solvovex.moac.im.event.PreviewBackEvent;
import cn.com.solvovex.moac.receiver.model.DeviceTokenEvent;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.model.BadgeUpdateEvent;
import cn.com.solvovex.moac.ui.base.TabHub;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.utils.BadgeUtil;
import cn.com.solvovex.moac.utils.DialogUtil;
import cn.com.solvovex.moac.utils.DoubleClickExitHelper;
import cn.com.solvovex.moac.utils.GlideUtils;
import cn.jpush.android.api.JPushInterface;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ValidateTokenActivity implements MainMvpView {
    private static final String TAG = "MainActivity";

    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;
    @Inject
    DoubleClickExitHelper mDoubleClickExitHelper;

    @BindView(R.id.rg_columns)
    RadioGroup rgColumns;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.view_front)
    View viewFront;

    /**
     * Read from R.bool.show_badge in onCreate; when false, loadUI never starts badge polling.
     */
    private boolean showBadge = false;
    /**
     * Read from R.bool.need_chat_service; it gates the one-time message sync in onResume and so
     * everything that follows from it.
     */
    private boolean needChatService = false;

    /**
     * Shared singleton: the same instance is registered with the tabs in loadUI, passed to the
     * presenter's badge polling, fed by onBadgeUpdate and unregistered in onDestroy.
     */
    private BadgeUtil.Notifier notifier = BadgeUtil.Notifier.getInstance(); //角标Notifier
    private TabHub tabHub = new TabHub(this); //页签控制对象
    /**
     * Cleared after the first sync so later resumes do not sync again.
     */
    private boolean isFirst = true; //是否是第一次进入页面
    private NotificationManager mNotificationManager;

    /**
     * Created by pollingService and cancelled in onDestroy.
     */
    private Timer timer;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Injection must run before onAttach below, since it is what supplies mPresenter.
        getActivityComponent().inject(this);
        setTransparentStatusDark();
        // Views are bound before the presenter is attached, because attaching starts the loading
        // flow that ends in loadUI, which uses rgColumns.
        setUnBinder(ButterKnife.bind(this));
        // Publishes this instance app-wide; onDestroy clears the reference only if it still points
        // here.
        MvpApp.mainInstance = this;
        // Both switches are read before onAttach so that showBadge is set before loadUI can use
        // it.
        showBadge = getResources().getBoolean(R.bool.show_badge);
        needChatService = getResources().getBoolean(R.bool.need_chat_service);
        mPresenter.onAttach(MainActivity.this);

        setUp();
        GlideUtils.clearCacheMemory();
        GlideUtils.clearCacheDiskSelf();
        setUpPush();

    }

    private void setUpPush() {
        // The push alias is the current user's empno; getCurrentUser() must already hold a user here or
        // this throws.
        JPushInterface.setAlias(this, 0, MvpApp.instance.getCurrentUser().getEmpno());

    }

    @Override
    protected void onDestroy() {
        // Detaching also stops the presenter's badge polling.
        mPresenter.onDetach();
        tabHub.unregisterBadges(notifier);
        // Stops the IMService restart timer so it no longer fires after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A newer MainActivity may already have replaced the shared reference, so only this
        // instance's own entry is cleared.
        if (MvpApp.mainInstance == this) {
            MvpApp.mainInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        ShortcutBadger.removeCount(getApplicationContext());

        //仅在该渠道下提示用户完善个人信息
        if (!"gaoxin".equals("changxing")) {
            return;
        }
        User user = (User) getIntent().getSerializableExtra("user");

        if (user != null && "1".equals(user.getNeedxgxx())) {
            final String negativeText = "下次再说";
            final String positiveText = "前去完善";
            DialogUtil.showDialog(
                    this,
                    "提示",
                    "您的个人信息尚待完善，是否前去完善个人信息",
                    positiveText, negativeText,
                    new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(MainActivity.this,
                                    MaintainInfoActivity.class);
                            intent.putExtra("user", MvpApp.instance.getCurrentUser());
                            startActivity(intent);
                        }
                    }, new DialogUtil.OnNegativeClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Sends the user to the home screen instead of finishing, so this activity stays in its task
     * and Back never closes the main screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }


    //根据页签列表加载首页
    @Override
    public void loadUI(List<Tab> tabList) {
        //生成Tab
        tabHub.bindRadioGroup(rgColumns).bindTabs(this, tabList).registerBadges(notifier).show();
        // Moves the tab bar to the top of its parent's drawing order so sibling views do not draw
        // over it.
        rgColumns.bringToFront();

        // Polling starts at most once per presenter, because startQueryBadge ignores calls once
        // its manager exists.
        if (showBadge) {
            //启动后台角标管理
            mPresenter.startQueryBadge(new GetBadgeNumberRequest(), notifier);
        }
    }

    /**
     * Runs on the main thread; it turns the event's number and badge id into a BadgeNumber and
     * hands it to the shared notifier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeUpdate(BadgeUpdateEvent event) {
        BadgeNumberResponse.BadgeNumber badgeNumber = new BadgeNumberResponse.BadgeNumber(event.getNumber(), event.getBadgeId());
        notifier.notifyUpdate(badgeNumber);
    }

    /**
     * Copies the returned extras into a new Bundle and posts it as a PreviewBackEvent for
     * whichever subscriber handles preview mode.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        //预览模式，拖动后退事件。
        EventBus.getDefault().post(new PreviewBackEvent(new Bundle(data.getExtras())));
    }

    /**
     * Shows or hides the tab RadioGroup; takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setRadioGroupVisibility(int visibility) {
        rgColumns.setVisibility(visibility);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launcher icon badge count on every return to this screen.
        ShortcutBadger.removeCount(getApplicationContext());

        //首次进入界面时同步消息
        if (isFirst && needChatService) {
            mPresenter.syncMessage();
            isFirst = false;
        }

    }

    /**
     * Starts IMService on the Timer's background thread, first after 3 seconds and then every 10
     * seconds, e.g. at 3 s, 13 s and 23 s.
     */
    public void pollingService() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                IMService.start(MainActivity.this);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 3000, 10000);
    }

    /**
     * Receives a device token posted on EventBus, on the main thread, and has the presenter store
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHuaweiRegister(DeviceTokenEvent deviceTokenEvent) {
        mPresenter.saveDeviceToken(deviceTokenEvent.getDeviceToken());
    }

    /**
     * Called by the presenter after a successful sync, on an RxJava I/O thread rather than the
     * main thread; it starts IMService at once and then the repeating restart timer.
     */
    @Override
    public void syncSuccess() {
        IMService.start(this);
        pollingService();
    }
}
