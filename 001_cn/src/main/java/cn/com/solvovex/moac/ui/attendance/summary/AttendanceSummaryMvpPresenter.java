/*
 * Requests the summary screen makes of its presenter: the department list, the employees of one
 * department, and attendance summaries for a date, department and possibly null employee.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import cn.com.solvovex.moac.data.network.model.AttendanceSummaryRequest;
import cn.com.solvovex.moac.data.network.model.GetEmpByOrgNoRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface AttendanceSummaryMvpPresenter<V extends AttendanceSummaryMvpView> extends MvpPresenter<V> {
    void getDepart();

    void getEmployees(GetEmpByOrgNoRequest request);

    void getAttendanceData(AttendanceSummaryRequest request);
}
