package cn.com.solvovex.moac.ui.mine.changxing;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MineCXMvpPresenter<V extends MineCXMvpView> extends MvpPresenter<V> {

    /**
     * Shows the logged-in user.
     */
    void loadUser();
}
