/*
 * Callbacks through which the presenter returns department, employee and plan lists to the screen,
 * and signals a failed page load.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface EmployeeWeeklyPlanMvpView extends MvpView {

    void onDepartmentGet(List<Department> departments);

    void onEmployeesGet(List<Employee> employees);

    void onPlansGet(List<WeeklyPlan> plans);

    void onLoadMoreFail();
}
