/*
 * Declares the presenter call that sends a task list request; results come back through the view's
 * onTaskListGet or onTaskLoadFail.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface TaskListMvpPresenter<V extends TaskListMvpView> extends MvpPresenter<V> {

    void getTaskList(GetTaskListCreatedByMeRequest request);

}
