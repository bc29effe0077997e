package cn.com.solvovex.moac.ui.splash;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {

    /**
     * Loads the server addresses, then logs in again with the stored user's token when there is
     * one; the view opens the main screen or the login screen.
     */
    void start();
}
