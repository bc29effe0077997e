/*
 * Presenter contract: log the current user out, then sign in by name and password.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SwitchUserMvpPresenter<V extends SwitchUserView> extends MvpPresenter<V> {
    void logout(String oldName);

    void onServerLoginClick(String name, String passwprd);

}
