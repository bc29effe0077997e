/*
 * Declares the callbacks the add-schedule presenter invokes on its view: a successful submit, and
 * the loaded urgency-degree and schedule-type code lists.
 */
package cn.com.solvovex.moac.ui.schedule.add;

import cn.com.solvovex.moac.data.network.model.CodeResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface AddScheduleMvpView extends MvpView {

    void submitSchedule();

    void getUrgencyDegreeDone(List<CodeResponse.Code> codes);

    void getScheduleTypeDone(List<CodeResponse.Code> codes);
}
