package cn.com.solvovex.moac.ui.mine.baseinfo;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.BaseInfoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BaseInfoPresenter<V extends BaseInfoMvpView> extends BasePresenter<V> implements BaseInfoMvpPresenter<V> {

    @Inject
    public BaseInfoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getBaseInfo() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseInfoResponse>() {
                    @Override
                    public void accept(@NonNull BaseInfoResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            getMvpView().onBaseInfoGet(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
