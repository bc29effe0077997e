/*
 * Runs three network requests for a task screen and reports each outcome to the view it is given:
 * a page of the task list, the task counts, and one task's detail. Each method first shows loading
 * on the view. It then builds an anonymous API object whose param() returns the caller's request,
 * posts it, and adds the returned disposable to the shared CompositeDisposable. Every callback
 * hides loading before it forwards data or an error message.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskDetailApi;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskListApi;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskNumberApi;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.DepTaskNumberRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskDetailResponse;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskListRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskListResponse;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskNumberResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DepTaskListPresenter<V extends IDepTaskListView> extends BasePresenter<V>
        implements IDepTaskListPresenter<V> {
    private static final String TAG = "TaskPresenter";
    @Inject
    public DepTaskListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void loadTask(final V view, final QueryDepTaskListRequest request) {
        view.showLoading();
        // Keeping the disposable in the composite means disposing that composite also cancels any
        // request still in flight.
        getCompositeDisposable().add(new QueryDepTaskListApi() {
            @Override
            protected QueryDepTaskListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryDepTaskListResponse response) {
                view.hideLoading();
                view.onTasksGet(response.getList(), request.getPage());
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                view.hideLoading();
                view.onTaskGetError(request.getPage(), msg);
            }
        }.build().post());
    }

    @Override
    public void queryTaskNumber(final V view, final DepTaskNumberRequest request) {
        view.showLoading();
        getCompositeDisposable().add(new QueryDepTaskNumberApi() {
            @Override
            protected DepTaskNumberRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryDepTaskNumberResponse response) {
                view.hideLoading();
                // A successful response with no data payload becomes a failure carrying a fixed
                // message, so onTaskNumberGet never receives null.
                if (response.getData() != null) {
                    view.onTaskNumberGet(response.getData());
                } else {
                    view.onTaskNumberGetFail("数据错误");
                }
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                view.hideLoading();
                view.onTaskNumberGetFail(msg);
            }
        }.build().post());
    }

    @Override
    public void loadTaskDetail(final V view, final DepTaskGeneralRequest request) {
        view.showLoading();
        getCompositeDisposable().add(new QueryDepTaskDetailApi() {
            @Override
            protected DepTaskGeneralRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryDepTaskDetailResponse response) {
                view.hideLoading();
                // This uses the same null-data check as the count query: a missing payload is
                // reported through the failure callback with a fixed message.
                if (response.getData() != null) {
                    mMvpView.onTaskDetailGet(response.getData());
                } else {
                    mMvpView.onTaskDetailGetFail("数据错误");
                }
            }

            @Override
            protected void onFail(String errorCode, String msg) {
                view.hideLoading();
                view.onTaskDetailGetFail(msg);
            }
        }.build().post());
    }


}
