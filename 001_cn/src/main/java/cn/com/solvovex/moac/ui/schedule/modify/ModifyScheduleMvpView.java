/*
 * Callbacks through which the presenter returns results to the schedule-editing screen: two code
 * lists, the loaded schedule with its attachments, and an update-success signal.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import cn.com.solvovex.moac.data.network.api.GetScheduleResponse;
import cn.com.solvovex.moac.data.network.api.ScheduleExtra;
import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ModifyScheduleMvpView extends MvpView {
    void getUrgencyDegreeDone(List<CodeResponse.Code> codeList);

    void getScheduleTypeDone(List<CodeResponse.Code> codeList);

    /**
     * Carries no data; ModifySchedulePresenter calls it only after the update answers errorCode
     * "0".
     */
    void modifySchedule();

    void loadDone(GetScheduleResponse.Schedule schedule, List<ScheduleExtra> fjds);
}
