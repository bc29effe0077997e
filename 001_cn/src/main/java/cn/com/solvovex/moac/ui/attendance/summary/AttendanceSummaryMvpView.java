/*
 * Callbacks through which results reach the summary screen: departments, one department's
 * employees, and attendance summaries, which the activity ignores when null.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Employee;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AttendanceSummaryMvpView extends MvpView {
    void onDepartGet(List<Department> list);

    void onEmployeesGet(List<Employee> list);

    void onAttendanceDataGet(List<AttendanceSummary> data);
}
