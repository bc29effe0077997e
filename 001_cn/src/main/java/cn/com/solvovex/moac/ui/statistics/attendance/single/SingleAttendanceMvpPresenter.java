package cn.com.solvovex.moac.ui.statistics.attendance.single;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface SingleAttendanceMvpPresenter<V extends SingleAttendanceMvpView> extends MvpPresenter<V> {

    /**
     * Loads one page of the signed-in user's attendance in month (yyyyMM).
     */
    void loadAttendanceSingle(String month, int page, int pageSize);
}
