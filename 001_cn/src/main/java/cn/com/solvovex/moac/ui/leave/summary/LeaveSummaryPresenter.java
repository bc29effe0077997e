/*
 * Loads departments, a department's employees and the leave summary for the screen through three
 * network API classes. Each method builds an anonymous API object whose param() supplies the
 * request body; build().post() starts the request, and the returned disposable is added to the
 * shared CompositeDisposable. onSuccess passes a non-empty list to the view or reports an error
 * message when the list is empty. onFail reports an error, except in the summary query.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.db.model.LeaveSummary;
import cn.com.solvovex.moac.data.network.api.GetLeaveSummaryApi;
import cn.com.solvovex.moac.data.network.api.QueryDepartListApi;
import cn.com.solvovex.moac.data.network.api.QueryEmpsByOrgnoApi;
import cn.com.solvovex.moac.data.network.model.DepartmentListResponse;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpsByOrgnoResponse;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryRequest;
import cn.com.solvovex.moac.data.network.model.LeaveSummaryResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaveSummaryPresenter <V extends LeaveSummaryMvpView> extends BasePresenter<V>
        implements LeaveSummaryMvpPresenter<V> {


    private static final String TAG = "LeaveSummaryPresenter";

    @Inject
    public LeaveSummaryPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getDepart() {
        getCompositeDisposable().add(new QueryDepartListApi(getDataManager()) {
            @Override
            protected Object param() {
                // The department list takes no filter, so an empty object is sent as the
                // parameter.
                return new Object();
            }

            @Override
            protected void onSuccess(DepartmentListResponse response) {
                List<Department> departments = response.getList();
                // An empty list becomes an error message instead of opening an empty chooser.
                if(!departments.isEmpty())
                    getMvpView().onDepartGet(departments);
                else getMvpView().onError("未能获取到科室列表");
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                getMvpView().onError("获取到科室列表失败，网络错误！");
            }
        }.build().post());
    }

    @Override
    public void getEmployees(final GetEmpByOrgNoRequest request) {
        getCompositeDisposable().add(new QueryEmpsByOrgnoApi(getDataManager()) {
            @Override
            protected GetEmpByOrgNoRequest param() {
                // The request is captured from the method argument, which is why that argument is
                // final.
                return request;
            }

            @Override
            protected void onSuccess(GetEmpsByOrgnoResponse response) {
                List<Employee> employees = response.getList();
                if(!employees.isEmpty())
                    getMvpView().onEmployeesGet(employees);
                else getMvpView().onError("未能获取到该科室的人员列表");
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                getMvpView().onError("获取科室人员列表：网络错误！");
            }
        }.build().post());
    }

    @Override
    public void getLeaveData(final LeaveSummaryRequest request) {
        getCompositeDisposable().add(new GetLeaveSummaryApi(){

            @Override
            protected LeaveSummaryRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(LeaveSummaryResponse response) {
                List<LeaveSummary> list = response.getList();
                // An empty result is reported as an error; the activity has already cleared its
                // table, so the table stays empty.
                if(!list.isEmpty())
                    getMvpView().onLeaveDataGet(list);
                else getMvpView().onError("没有查询到相应的请假信息");
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                // A failed query delivers an empty list rather than an error, so the view appends
                // nothing and no message is shown from this path.
                getMvpView().onLeaveDataGet(new ArrayList<LeaveSummary>());
            }
        }.build().post());
    }
}
