/*
 * Requests the weekly-plan screen makes: departments, employees of one department, and one page of
 * plans; results come back through the EmployeeWeeklyPlanMvpView callbacks.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.data.network.model.QueryEmployeeWeeklyPlanRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface EmployeeWeeklyPlanMvpPresenter<V extends EmployeeWeeklyPlanMvpView> extends MvpPresenter<V> {
    void queryDepartment();

    void queryEmployee(GetEmpByOrgNoRequest request);

    void queryPlans(QueryEmployeeWeeklyPlanRequest request);
}
