package cn.com.solvovex.moac.ui.deptask.childtasks;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskChildTaskApi;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskDetailApi;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskDetailResponse;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DepChildTasksPresenter<V extends IDepChildTasksView> extends BasePresenter<V>
        implements IDepChildTasksPresenter<V> {

    @Inject
    public DepChildTasksPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadChildTasks(String rwbh) {
        final DepTaskGeneralRequest request = new DepTaskGeneralRequest(rwbh);
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryDepTaskChildTaskApi() {
            @Override
            protected DepTaskGeneralRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryDepTaskListResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onChildTasksGet(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        }.build().post());
    }

    @Override
    public void loadTaskDetail(String rwbh) {
        final DepTaskGeneralRequest request = new DepTaskGeneralRequest(rwbh);
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryDepTaskDetailApi() {
            @Override
            protected DepTaskGeneralRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryDepTaskDetailResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                if (response.getData() != null) getMvpView().onTaskDetailGet(response.getData());
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        }.build().post());
    }
}
