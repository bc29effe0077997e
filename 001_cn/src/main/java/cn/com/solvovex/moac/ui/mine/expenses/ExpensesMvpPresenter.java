package cn.com.solvovex.moac.ui.mine.expenses;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface ExpensesMvpPresenter<V extends ExpensesMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the year's 报销记录, num rows per page.
     */
    void getData(String year, int page, int num);
}
