package cn.com.solvovex.moac.ui.contact.personal;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.ContactDetailRequest;
import cn.com.solvovex.moac.data.network.model.ContactDetailResponse;
import cn.com.solvovex.moac.data.network.model.ContactStoreRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads a colleague's profile and adds or removes the colleague as a favourite.
 */
public class DetailPresenter<V extends DetailMvpView> extends BasePresenter<V> implements DetailMvpPresenter<V> {

    @Inject
    public DetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getContactDetail(String empNo) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getContactDetailApiCall(new ContactDetailRequest(empNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactDetailResponse>() {
                    @Override
                    public void accept(@NonNull ContactDetailResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode()) && response.getMember() != null) {
                            getMvpView().loadContactDetail(response.getMember());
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

    @Override
    public void setContactStore(String empNo, final boolean cancel) {
        getCompositeDisposable().add(getDataManager().setContactStoreApiCall(new ContactStoreRequest(empNo), cancel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(@NonNull BaseResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().onContactStoreChanged(!cancel);
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
