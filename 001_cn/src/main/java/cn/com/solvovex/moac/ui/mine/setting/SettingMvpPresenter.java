package cn.com.solvovex.moac.ui.mine.setting;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SettingMvpPresenter<V extends SettingMvpView> extends MvpPresenter<V> {

    /**
     * Ends the session on the server, then forgets the user here.
     */
    void logout();
}
