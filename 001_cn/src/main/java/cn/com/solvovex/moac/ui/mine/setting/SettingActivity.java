package cn.com.solvovex.moac.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.updateapp.UpdateConfig;
import cn.com.solvovex.moac.ui.about.AboutFragment;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.login.LoginActivity;
import cn.com.solvovex.moac.ui.mine.SetIpActivity;

import javax.inject.Inject;

/**
 * 设置：检查更新、服务器地址、关于、退出登录
 */
public class SettingActivity extends ValidateTokenActivity implements SettingMvpView {

    @Inject
    SettingMvpPresenter<SettingMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
    }

    @OnClick(R.id.tv_check_update)
    public void checkUpdate(View view) {
        UpdateConfig.manualUpdate(this, false);
    }

    @OnClick(R.id.tv_set_ip)
    public void setIp(View view) {
        startActivity(new Intent(this, SetIpActivity.class));
    }

    @OnClick(R.id.tv_about)
    public void about(View view) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, AboutFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.btn_logout)
    public void logout(View view) {
        mPresenter.logout();
    }

    @Override
    public void logoutSuccess() {
        IMService.stop(this);
        if (MvpApp.mainInstance != null) {
            MvpApp.mainInstance.finish();
            MvpApp.mainInstance = null;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
