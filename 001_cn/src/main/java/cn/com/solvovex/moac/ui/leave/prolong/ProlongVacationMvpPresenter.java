package cn.com.solvovex.moac.ui.leave.prolong;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ProlongVacationMvpPresenter<V extends ProlongVacationMvpView> extends MvpPresenter<V> {

    /**
     * Loads my leaves of this kind.
     */
    void getList();
}
