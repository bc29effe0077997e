/*
 * Callbacks that the schedule presenter invokes on the main thread when a request succeeds;
 * failures arrive through MvpView.onError instead.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

public interface ScheduleMvpView extends MvpView {

    void onStatusAndSchedulesGetSuccess(QStatusAndScheduleListResponse.Data data);

    void deleteSuccess(QStatusAndScheduleListResponse.DataBean schedule);

    void completeSchedule();

    /**
     * Receives the same rq that was submitted.
     */
    void submitComplete(String rq);

    void qStatusSuccess(String status);

    void pzrSuccess(String data);

    void onGenAutoScheduleSuccess();
}
