/*
 * View contract the presenter reports to: onAttendanceDataGet receives the loaded summaries, and
 * onLoadFail signals that a load failed.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import cn.com.solvovex.moac.data.db.model.AttendanceSummary;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AttendanceAppealMvpView extends MvpView {
    void onAttendanceDataGet(List<AttendanceSummary> list);

    void onLoadFail();
}
