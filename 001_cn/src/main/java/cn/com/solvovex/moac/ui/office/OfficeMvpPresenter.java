package cn.com.solvovex.moac.ui.office;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface OfficeMvpPresenter<V extends OfficeMvpView> extends MvpPresenter<V> {
    /**
     * Only toggles the loading indicator in the presenter.
     */
    void initBanner();

    /**
     * 加载我的工作列表
     *
     * @param type String <br>
     *             1--已认领 <br>
     *             0--未认领 <br>
     */
    void loadWorkList(String type);
}
