package cn.com.solvovex.moac.ui.deptask.detail;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryDepTaskDetailApi;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskDetailResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DepTaskDetailPresenter<V extends IDepTaskDetailView> extends BasePresenter<V>
        implements IDepTaskDetailPresenter<V> {

    @Inject
    public DepTaskDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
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
