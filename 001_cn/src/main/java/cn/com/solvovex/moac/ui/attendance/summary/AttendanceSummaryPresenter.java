package cn.com.solvovex.moac.ui.attendance.summary;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.network.api.GetAttendanceSummaryApi;
import cn.com.solvovex.moac.data.network.api.QueryDepartListApi;
import cn.com.solvovex.moac.data.network.api.QueryEmpsByOrgnoApi;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryRequest;
import cn.com.solvovex.moac.data.network.model.AttendanceSummaryResponse;
import cn.com.solvovex.moac.data.network.model.DepartmentListResponse;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpsByOrgnoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the departments, their staff and the attendance summaries of the chosen year.
 */
public class AttendanceSummaryPresenter<V extends AttendanceSummaryMvpView> extends BasePresenter<V>
        implements AttendanceSummaryMvpPresenter<V> {

    @Inject
    public AttendanceSummaryPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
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
    public void getEmployees(final GetEmpByOrgNoRequest request) {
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
    public void getAttendanceData(final AttendanceSummaryRequest request) {
        getCompositeDisposable().add(new GetAttendanceSummaryApi() {
            @Override
            protected AttendanceSummaryRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(AttendanceSummaryResponse response) {
                if (!isViewAttached()) return;
                List<AttendanceSummary> list = response.getList();
                if (list == null || list.isEmpty()) getMvpView().onError("没有查询到相应的考勤信息");
                getMvpView().onAttendanceDataGet(list);
            }

            @Override
            protected void onFail(String returnNo, String errorMsg) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorMsg);
            }
        }.build().post());
    }
}
