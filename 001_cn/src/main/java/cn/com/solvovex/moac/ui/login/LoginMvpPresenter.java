package cn.com.solvovex.moac.ui.login;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface LoginMvpPresenter<V extends LoginMvpView> extends MvpPresenter<V> {

    /**
     * The login name saved by the last login, to fill the name field.
     */
    String getLoginName();

    void onServerLoginClick(String username, String password);
}
