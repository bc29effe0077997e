/*
 * Declares the schedule-check screen's presenter operations. Each one takes its request data and
 * reports its result back through the attached ScheduleMvpView, whose concrete type V the caller
 * chooses.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import cn.com.solvovex.moac.data.network.model.GenAutoScheduleRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * Scoped to one instance per activity in the dependency graph.
 */
@PerActivity
public interface ScheduleMvpPresenter<V extends ScheduleMvpView> extends MvpPresenter<V> {
    void qStatusAndSchedules(QStatusAndScheduleListRequest request);

    /**
     * Takes the whole list item so that the implementation can hand the same object back to the
     * view on success.
     */
    void onScheduleDelete(QStatusAndScheduleListResponse.DataBean schedule);

    void onScheduleComplete(String rcbh, String rq);

    void submitSchedule(String rq);

    void qScheduleStatus(String rq);

    void queryRzpzr();

    void genAutoSchedule(GenAutoScheduleRequest request);
}
