/*
 * Presenter contract for the create-task screen: createTask submits the request, and the outcome
 * comes back through the view's callbacks.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import cn.com.solvovex.moac.data.network.model.CreateTaskRequest;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

@PerActivity
public interface CreateTaskMvpPresenter<V extends CreateTaskMvpView> extends MvpPresenter<V> {
    void createTask(CreateTaskRequest taskRequest);
}
