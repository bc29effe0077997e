package cn.com.solvovex.moac.ui.travel;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface TravelMvpPresenter<V extends TravelMvpView> extends MvpPresenter<V> {

    /**
     * Loads my business trips.
     */
    void getList();
}
