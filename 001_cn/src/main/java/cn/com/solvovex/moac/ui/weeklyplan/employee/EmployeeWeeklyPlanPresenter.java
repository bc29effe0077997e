package cn.com.solvovex.moac.ui.weeklyplan.employee;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.network.api.QueryDepartListApi;
import cn.com.solvovex.moac.data.network.api.QueryEmployeeWeeklyPlanListApi;
import cn.com.solvovex.moac.data.network.api.QueryEmpsByOrgnoApi;
import cn.com.solvovex.moac.data.network.model.DepartmentListResponse;
import cn.com.solvovex.moac.data.network.model.EmployeeWeeklyPlanResponse;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpsByOrgnoResponse;
import cn.com.solvovex.moac.data.network.model.QueryEmployeeWeeklyPlanRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads departments, their staff and the weekly plans that match the chosen filter.
 */
public class EmployeeWeeklyPlanPresenter<V extends EmployeeWeeklyPlanMvpView> extends BasePresenter<V>
        implements EmployeeWeeklyPlanMvpPresenter<V> {

    @Inject
    public EmployeeWeeklyPlanPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void queryDepartment() {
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
                    getMvpView().onDepartmentGet(departments);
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
    public void queryEmployee(final GetEmpByOrgNoRequest request) {
        getCompositeDisposable().add(new QueryEmpsByOrgnoApi(getDataManager()) {
            @Override
            protected GetEmpByOrgNoRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetEmpsByOrgnoResponse response) {
                if (!isViewAttached()) return;
                List<Employee> employees = response.getList();
                if (employees != null && !employees.isEmpty())
                    getMvpView().onEmployeesGet(employees);
                else getMvpView().onError("未能获取到该科室的人员列表");
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError("获取科室人员列表：网络错误！");
            }
        }.build().post());
    }

    @Override
    public void queryPlans(final QueryEmployeeWeeklyPlanRequest request) {
        getCompositeDisposable().add(new QueryEmployeeWeeklyPlanListApi() {
            @Override
            protected QueryEmployeeWeeklyPlanRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(EmployeeWeeklyPlanResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onPlansGet(response.getList());
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
                getMvpView().onLoadMoreFail();
            }
        }.build().post());
    }
}
