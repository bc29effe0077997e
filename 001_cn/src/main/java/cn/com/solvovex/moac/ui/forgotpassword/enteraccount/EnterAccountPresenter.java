/*
 * Looks up account info through DataManager on an IO thread and handles the result on the main
 * thread. The attached view then receives either the account or an error message.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EnterAccountPresenter<V extends EnterAccountMvpView> extends BasePresenter<V>
        implements EnterAccountMvpPresenter<V> {

    @Inject
    public EnterAccountPresenter(DataManager dataManager,CompositeDisposable compositeDisposable) {
        super(dataManager,compositeDisposable);
    }

    @Override
    public void qAccountInfo(String account) {

        // The subscription is added to the CompositeDisposable, so it is disposed together with
        // the other work held there.
        getCompositeDisposable().add(getDataManager().qAccountInfo(account)
                .subscribeOn(Schedulers.io())//指定上游在IO线程被订阅
                .observeOn(AndroidSchedulers.mainThread())//下游在主线程被订阅
                .subscribe(response -> {
                    // Results that arrive after the view has detached are dropped.
                    if (!isViewAttached()) {
                        return;
                    }

                    // Only error code "0" counts as success. Any other code, null included, goes
                    // to onError with the response's errorText.
                    if("0".equals(response.getErrorCode())){
                        getMvpView().qAccountInfoFinish(response.getAccount());
                    }else{
                        getMvpView().onError(response.getErrorText());
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }
                    // Stream errors show their localized message in place of a response.
                    getMvpView().onError(throwable.getLocalizedMessage());

                }));
    }
}
