package cn.com.solvovex.moac.ui.mine.stamp;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface StampMvpPresenter<V extends StampMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 用印记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
