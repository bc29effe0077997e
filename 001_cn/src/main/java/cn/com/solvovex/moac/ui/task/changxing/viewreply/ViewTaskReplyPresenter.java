/*
 * Sends a reply-list request through GetTaskReplyListApi and routes its result to the attached
 * view: the response list on success, or a failure call plus the server message on failure.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GetTaskReplyListApi;
import cn.com.solvovex.moac.data.network.model.GetTaskReplyListRequest;
import cn.com.solvovex.moac.data.network.model.GetTaskReplyListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ViewTaskReplyPresenter<V extends ViewTaskReplyMvpView> extends BasePresenter<V> implements ViewTaskReplyMvpPresenter<V> {

    @Inject
    public ViewTaskReplyPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTaskReply(GetTaskReplyListRequest request) {
        // Adding the call's disposable to the shared container lets it be disposed together with
        // the container's other subscriptions.
        getCompositeDisposable().add(new GetTaskReplyListApi() {
            @Override
            protected GetTaskReplyListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(GetTaskReplyListResponse response) {
                getMvpView().onTaskReplyGet(response.getList());
            }

            @Override
            protected void onFail(String code, String msg) {
                // The failure callback runs before onError, so the refresh indicator stops before
                // the message is shown.
                getMvpView().onGetTaskReplyFail();
                getMvpView().onError(msg);
            }
        }.build().post());
    }
}
