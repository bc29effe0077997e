/*
 * Callbacks the presenter uses to hand the screen the department, employee and leave summary lists
 * it has loaded.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.data.db.model.LeaveSummary;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface LeaveSummaryMvpView extends MvpView {
    void onDepartGet(List<Department> data);

    void onEmployeesGet(List<Employee> data);

    void onLeaveDataGet(List<LeaveSummary> list);
}
