package cn.com.solvovex.moac.ui.mine;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MineMvpPresenter<V extends MineMvpView> extends MvpPresenter<V> {

    /**
     * Shows the logged-in user.
     */
    void loadUser();
}
