package cn.com.solvovex.moac.ui.mine.normalleave;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface NormalLeaveMvpPresenter<V extends NormalLeaveMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 请假记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
