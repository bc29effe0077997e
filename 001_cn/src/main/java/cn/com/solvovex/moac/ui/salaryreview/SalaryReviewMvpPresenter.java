/*
 * The presenter contract for the salary screen. getSalaryList takes a request built from a year.
 * getSalaryDetail takes a request built from an entry's getWgid, plus that entry's yf string as a
 * separate argument.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import cn.com.solvovex.moac.data.network.model.GetSalaryDetailRequest;
import cn.com.solvovex.moac.data.network.model.GetSalaryListRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface SalaryReviewMvpPresenter<V extends SalaryReviewMvpView> extends MvpPresenter<V> {

    void getSalaryList(GetSalaryListRequest request);

    void getSalaryDetail(GetSalaryDetailRequest request, String yf);
}
