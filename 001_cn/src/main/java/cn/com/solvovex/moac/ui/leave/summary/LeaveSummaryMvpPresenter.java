/*
 * Declares the three requests the leave summary screen makes; each answer arrives through the
 * matching LeaveSummaryMvpView callback or through onError.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface LeaveSummaryMvpPresenter<V extends LeaveSummaryMvpView> extends MvpPresenter<V> {
    void getDepart();

    void getEmployees(GetEmpByOrgNoRequest request);

    void getLeaveData(LeaveSummaryRequest request);
}
