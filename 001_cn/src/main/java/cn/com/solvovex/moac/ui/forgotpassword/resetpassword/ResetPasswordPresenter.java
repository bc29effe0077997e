/*
 * Sends a password change request through DataManager on an IO thread and reports the outcome on
 * the main thread to the attached view. The request's subscription is tied to the shared
 * CompositeDisposable.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ModifyPasswordRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ResetPasswordPresenter<V extends ResetPasswordMvpView> extends BasePresenter<V>
        implements ResetPasswordMvpPresenter<V> {

    @Inject
    public ResetPasswordPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void modifyPassword(String empNo, String newPsdMd5) {

        // The same hashed value fills both password arguments of the request, because the fragment
        // already checked that the two fields match.
        ModifyPasswordRequest modifyPasswordRequest = new ModifyPasswordRequest(newPsdMd5,newPsdMd5,empNo);

        // The subscription is added to the CompositeDisposable, so it is disposed together with
        // the other work held there.
        getCompositeDisposable().add(getDataManager().modifyPassword(modifyPasswordRequest)
                .subscribeOn(Schedulers.io())//指定上游在IO线程被订阅
                .observeOn(AndroidSchedulers.mainThread())//下游在主线程被订阅
                .subscribe(response -> {
                    // Responses that arrive after the view has detached are dropped.
                    if (!isViewAttached()) {
                        return;
                    }

                    // Any emitted response leads to modifySuccess without its contents being read.
                    // Only stream errors go to onError.
                    getMvpView().modifySuccess();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Stream errors show their localized message through the view's onError.
                    getMvpView().onError(throwable.getLocalizedMessage());
                }));
    }
}
