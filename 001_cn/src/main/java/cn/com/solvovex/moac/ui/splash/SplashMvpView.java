package cn.com.solvovex.moac.ui.splash;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

    void openLoginActivity();

    void openMainActivity();
}
