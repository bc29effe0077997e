/*
 * Operations the schedule-editing screen asks of its presenter: load one schedule, fetch urgency
 * and type code lists, open an attachment by URL, and submit changes with files.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import cn.com.solvovex.moac.data.network.model.ModifyScheduleRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.io.File;
import java.util.Map;

@PerActivity
public interface ModifyScheduleMvpPresenter<V extends ModifyScheduleMvpView> extends MvpPresenter<V> {
    void loadScheduleDetail(String scheduleId);

    void qUrgencyDegree();

    void qScheduleType();

    void openOnlineExtraFile(String downloadUrl, String fileName);

    void onModifyScheduleClick(ModifyScheduleRequest request, Map<String, File> files);
}
