/*
 * Debug screen that switches the signed-in account. A tap on one of four buttons picks a fixed
 * test account name, and the presenter logs the current user out. logoutSuccess then restarts the
 * login flow by signing in with that name. When the presenter reports a successful login,
 * openMainActivity clears WebView cookies and opens the main screen. The presenter must be
 * injected and attached in onCreate before any click reaches it.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import cn.com.solvovex.moac.utils.GlideUtils;

import javax.inject.Inject;

public class SwitchUserActivity extends BaseActivity implements SwitchUserView {

    @Inject
    SwitchUserMvpPresenter<SwitchUserView> mPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_user);

        // Injection has to run before onAttach below, because mPresenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);

        mPresenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
    }

    @Override
    protected void setUp() {
        tvTitle.setText("选择用户");
    }

    /**
     * All four account buttons share this handler, and the switch on the view id chooses which
     * test account to sign in with.
     */
    @OnClick({R.id.wanghongzhi, R.id.yuanzhiping, R.id.lixia, R.id.shengwenxin})
    public void onChoose(View v) {
        NotificationManager notifyMgr = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // Cancels any notification posted with id 98 before the account changes.
        notifyMgr.cancel(98);
        // Image caches are emptied both in memory and on disk, so the next account starts without
        // the previous user's cached images.
        GlideUtils.clearCacheMemory();
        GlideUtils.clearCacheDiskSelf();
        // 每个按钮对应一个固定的测试账号
        String name = "";
        switch (v.getId()) {
            case R.id.wanghongzhi:
                name = "testuser01";
                break;
            case R.id.yuanzhiping:
                name = "testuser02";
                break;
            case R.id.lixia:
                name = "testuser03";
                break;
            case R.id.shengwenxin:
                name = "testuser04";
                break;
        }
        mPresenter.logout(name);
    }


    @Override
    public void logoutSuccess(final String name) {
        // Closes the main screen that was open for the previous account and drops the static
        // reference to it.
        if (MvpApp.mainInstance != null) {
            MvpApp.mainInstance.finish();
            MvpApp.mainInstance = null;
        }
        startActivity(new Intent(this, LoginActivity.class));
        IMService.stop(this);
        // Signs in as the chosen account with a fixed password, and a successful login comes back
        // through openMainActivity.
        mPresenter.onServerLoginClick(name, "PASSWORD_PLACEHOLDER");
    }


    @Override
    public void openMainActivity() {
        //保证每次清空一下Cookie
        CookieSyncManager.createInstance(this);
        // Cookies from the previous session are wiped before the main screen loads.
        CookieManager.getInstance().removeAllCookie();

        startActivity(MainActivity.getStartIntent(this));

        finish();
    }


    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }
}
