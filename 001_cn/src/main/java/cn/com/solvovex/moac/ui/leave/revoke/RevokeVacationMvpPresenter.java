package cn.com.solvovex.moac.ui.leave.revoke;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface RevokeVacationMvpPresenter<V extends RevokeVacationMvpView> extends MvpPresenter<V> {

    /**
     * Loads my leaves of this kind.
     */
    void getList();
}
