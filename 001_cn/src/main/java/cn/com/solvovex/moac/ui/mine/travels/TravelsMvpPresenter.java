package cn.com.solvovex.moac.ui.mine.travels;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface TravelsMvpPresenter<V extends TravelsMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 出差记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
