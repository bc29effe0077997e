package cn.com.solvovex.moac.ui.dinnerallowancelist;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.network.api.GetDinnerAllowanceListApi;
import cn.com.solvovex.moac.data.network.api.QueryDepartListApi;
import cn.com.solvovex.moac.data.network.model.DepartmentListResponse;
import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListRequest;
import cn.com.solvovex.moac.data.network.model.GetDinnerAllowanceListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the department list and the night-meal allowance rows of one department and year.
 */
public class DinnerAllowanceListPresenter<V extends DinnerAllowanceListMvpView> extends BasePresenter<V>
        implements DinnerAllowanceListMvpPresenter<V> {

    @Inject
    public DinnerAllowanceListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getDepart() {
        getCompositeDisposable().add(new QueryDepartListApi(getDataManager()) {
            @Override
            protected Object param() {
                return new Object();
            }

            @Override
            protected void onSuccess(DepartmentListResponse response) {
                if (!isViewAttached()) return;
                List<Department> departments = response.getList();
                if (departments != null && !departments.isEmpty())
                    getMvpView().onDepartGet(departments);
                else getMvpView().onError("未能获取到科室列表");
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError("获取到科室列表失败，网络错误！");
            }
        }.build().post());
    }

    @Override
    public void getDinnerAllowanceList(final GetDinnerAllowanceListRequest request) {
        getCompositeDisposable().add(new GetDinnerAllowanceListApi() {
            @Override
            protected GetDinnerAllowanceListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetDinnerAllowanceListResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onAllowanceGet(response.getList());
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
                getMvpView().onLoadFail();
            }
        }.build().post());
    }
}
