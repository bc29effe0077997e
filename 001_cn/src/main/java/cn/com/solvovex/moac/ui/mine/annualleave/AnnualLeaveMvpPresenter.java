package cn.com.solvovex.moac.ui.mine.annualleave;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface AnnualLeaveMvpPresenter<V extends AnnualLeaveMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 年休假记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
