package cn.com.solvovex.moac.ui.task.tasklog;

import cn.com.solvovex.moac.data.network.model.AddTaskLogRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface TaskLogMvpPresenter<V extends TaskLogMvpView> extends MvpPresenter<V> {

    void addTaskLog(AddTaskLogRequest request);
}
