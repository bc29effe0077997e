/*
 * Sends task list requests through GetTaskListCreatedByMeApi and hands the outcome to the attached
 * view. Each call builds a one-off API object that returns the given request, posts it, and adds
 * the resulting disposable to the CompositeDisposable received at construction.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GetTaskListCreatedByMeApi;
import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskListCreatedByMeResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TaskListPresenter<V extends TaskListMvpView> extends BasePresenter<V> implements TaskListMvpPresenter<V>{

    @Inject
    public TaskListPresenter(DataManager manager, CompositeDisposable compositeDisposable) {
        super(manager, compositeDisposable);
    }

    @Override
    public void getTaskList(GetTaskListCreatedByMeRequest request) {
        getCompositeDisposable().add(new GetTaskListCreatedByMeApi() {

            @Override
            protected GetTaskListCreatedByMeRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetTaskListCreatedByMeResponse response) {
                // The response's list goes straight to the view, which handles the empty case
                // itself.
                getMvpView().onTaskListGet(response.getList());
            }

            @Override
            protected void onFail(String errCode, String errMsg) {
                // The view first finishes its refresh indicator, then shows the server's error
                // message.
                getMvpView().onTaskLoadFail();
                getMvpView().onError(errMsg);
            }
        }.build().post());
    }
}
