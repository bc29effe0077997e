package cn.com.solvovex.moac.ui.schedule.add;

import cn.com.solvovex.moac.data.network.model.AddScheduleRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import java.io.File;
import java.util.Map;

@PerActivity
public interface AddScheduleMvpPresenter<V extends AddScheduleMvpView> extends MvpPresenter<V> {

    /**
     * Uploads the new schedule with its attachments.
     */
    void onSubmitScheduleClick(AddScheduleRequest request, Map<String, File> fileMap);

    void qUrgencyDegree();

    void qScheduleType();
}
