/*
 * Submits a create-task request and reports the outcome to the attached view. createTask builds a
 * CreateTaskApi whose param returns the given request, posts it, and adds the returned handle to
 * the presenter's CompositeDisposable.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.CreateTaskApi;
import cn.com.solvovex.moac.data.network.api.base.NoRxJavaApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CreateTaskRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class CreateTaskPresenter<V extends CreateTaskMvpView> extends BasePresenter<V> implements CreateTaskMvpPresenter<V> {
    @Inject
    public CreateTaskPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void createTask(final CreateTaskRequest taskRequest) {
        NoRxJavaApi api = new CreateTaskApi() {
            @Override
            protected CreateTaskRequest param() {
                return taskRequest;
            }

            @Override
            protected void onSuccess(BaseResponse responseBody) {
                // Success passes no data from the response body on to the view.
                getMvpView().onTaskCreateSuccess();
            }

            @Override
            protected void onFail(String errorCode, String errorMsg) {
                // On failure the view first shows the server message through onError, then gets
                // onTaskCreateFail. errorCode is not used.
                getMvpView().onError(errorMsg);
                getMvpView().onTaskCreateFail();
            }
        }.build();
        getCompositeDisposable().add(api.post());
    }
}
