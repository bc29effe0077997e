package cn.com.solvovex.moac.ui.mine.officialapply;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface OfficialApplyMvpPresenter<V extends OfficialApplyMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 办公用品领用记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
