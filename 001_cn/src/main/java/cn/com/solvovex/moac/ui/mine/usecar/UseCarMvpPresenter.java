package cn.com.solvovex.moac.ui.mine.usecar;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface UseCarMvpPresenter<V extends UseCarMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 用车记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
