package cn.com.solvovex.moac.ui.leave.details;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GetLeaveDetailsByEmpnoApi;
import cn.com.solvovex.moac.data.network.api.GetLeaveDetailsByPersonalApi;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByEmpnoRequest;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsByPersonalRequest;
import cn.com.solvovex.moac.data.network.model.LeaveDetailsResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads the leave details of the signed-in user or of one employee.
 */
public class LeaveDetailsPresenter<V extends LeaveDetailsMvpView> extends BasePresenter<V>
        implements LeaveDetailsMvpPresenter<V> {

    @Inject
    public LeaveDetailsPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getDetailByPersonal(final LeaveDetailsByPersonalRequest request) {
        getCompositeDisposable().add(new GetLeaveDetailsByPersonalApi() {
            @Override
            protected LeaveDetailsByPersonalRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(LeaveDetailsResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onDetailsGet(response.getList());
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }

    @Override
    public void getDetailByEmpNo(final LeaveDetailsByEmpnoRequest request) {
        getCompositeDisposable().add(new GetLeaveDetailsByEmpnoApi() {
            @Override
            protected LeaveDetailsByEmpnoRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(LeaveDetailsResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onDetailsGet(response.getList());
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }
}
