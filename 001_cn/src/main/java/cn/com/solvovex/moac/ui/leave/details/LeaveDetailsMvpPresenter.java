/*
 * Presenter contract for the leave-details screens, marked @PerActivity. It offers one query for
 * the user's own records and one query by employee number.
 */
package cn.com.solvovex.moac.ui.leave.details;

import cn.com.solvovex.moac.data.network.model.LeaveDetailsByEmpnoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByPersonalRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface LeaveDetailsMvpPresenter<V extends LeaveDetailsMvpView> extends MvpPresenter<V> {
    /**
     * Results are expected to be delivered through the view's onDetailsGet.
     */
    void getDetailByPersonal(LeaveDetailsByPersonalRequest request);

    void getDetailByEmpNo(LeaveDetailsByEmpnoRequest request);
}
