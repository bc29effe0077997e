/*
 * Presenter contract for the attendance appeal screen, marked @PerActivity, with a single call
 * that starts loading attendance summaries for a request.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import cn.com.solvovex.moac.data.network.model.PersonalAttendanceSummaryRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface AttendanceAppealMvpPresenter<V extends AttendanceAppealMvpView> extends MvpPresenter<V> {
    void getAttendanceData(PersonalAttendanceSummaryRequest request);
}
