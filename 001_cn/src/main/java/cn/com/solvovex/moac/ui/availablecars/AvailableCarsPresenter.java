package cn.com.solvovex.moac.ui.availablecars;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.QueryCarListApi;
import cn.com.solvovex.moac.data.network.api.QueryDriverListApi;
import cn.com.solvovex.moac.data.network.model.BaseRequest;
import cn.com.solvovex.moac.data.network.model.QueryCarListRequest;
import cn.com.solvovex.moac.data.network.model.QueryCarListResponse;
import cn.com.solvovex.moac.data.network.model.QueryDriverListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Loads the drivers and the cars that match a driver and plate number.
 */
public class AvailableCarsPresenter<V extends AvailableCarsMvpView> extends BasePresenter<V>
        implements AvailableCarsMvpPresenter<V> {

    @Inject
    public AvailableCarsPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void queryDrivers() {
        getCompositeDisposable().add(new QueryDriverListApi() {
            @Override
            protected Object param() {
                return new BaseRequest();
            }

            @Override
            protected void onSuccess(QueryDriverListResponse response) {
                if (!isViewAttached()) return;
                getMvpView().onDriversGet(response.getList());
            }

            @Override
            protected void onFail(String errorCode, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorText);
            }
        }.build().post());
    }

    @Override
    public void queryCars(final QueryCarListRequest request) {
        getMvpView().showLoading();
        getCompositeDisposable().add(new QueryCarListApi() {
            @Override
            protected QueryCarListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QueryCarListResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onCarsGet(response.getList());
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
