package cn.com.solvovex.moac.ui.statistics.attendance.single;

import cn.com.solvovex.moac.data.network.model.GetAttendanceResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface SingleAttendanceMvpView extends MvpView {

    /**
     * Gets one page of the month's attendance; may be null.
     */
    void loadSingleAttendanceFinish(List<GetAttendanceResponse.Attendance> list);
}
