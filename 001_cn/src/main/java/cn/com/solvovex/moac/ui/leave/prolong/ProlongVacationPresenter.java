package cn.com.solvovex.moac.ui.leave.prolong;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryProlongListApi;
import cn.com.solvovex.moac.data.network.model.BaseRequest;
import cn.com.solvovex.moac.data.network.model.ProlongAndRevokeListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProlongVacationPresenter<V extends ProlongVacationMvpView> extends BasePresenter<V> implements ProlongVacationMvpPresenter<V> {

    @Inject
    public ProlongVacationPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getList() {
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryProlongListApi(getDataManager()) {
            @Override
            protected Object param() {
                return new BaseRequest();
            }

            @Override
            protected void onSuccess(ProlongAndRevokeListResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onListGet(response.getList());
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
