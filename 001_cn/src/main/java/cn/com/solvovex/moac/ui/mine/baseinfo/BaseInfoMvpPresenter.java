package cn.com.solvovex.moac.ui.mine.baseinfo;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface BaseInfoMvpPresenter<V extends BaseInfoMvpView> extends MvpPresenter<V> {

    /**
     * Loads the signed-in user's employee record.
     */
    void getBaseInfo();
}
