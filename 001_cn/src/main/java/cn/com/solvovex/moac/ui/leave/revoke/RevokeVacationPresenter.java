package cn.com.solvovex.moac.ui.leave.revoke;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryRevokeListApi;
import cn.com.solvovex.moac.data.network.model.BaseRequest;
import cn.com.solvovex.moac.data.network.model.ProlongAndRevokeListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class RevokeVacationPresenter<V extends RevokeVacationMvpView> extends BasePresenter<V> implements RevokeVacationMvpPresenter<V> {

    @Inject
    public RevokeVacationPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getList() {
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryRevokeListApi(getDataManager()) {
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
