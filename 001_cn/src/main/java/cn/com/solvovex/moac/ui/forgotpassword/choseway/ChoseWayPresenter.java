/*
 * Loads account info for the contact-method step. qAccountInfo runs the DataManager request on the
 * io scheduler, delivers the result on the main thread, and forwards either the response's Account
 * or the error's localized message to the view. Each subscription is added to the
 * CompositeDisposable passed in by injection.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetAccountInfoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChoseWayPresenter<V extends ChoseWayMvpView> extends BasePresenter<V>
    implements ChoseWayMvpPresenter<V> {

  @Inject
  public ChoseWayPresenter(DataManager mDataManager, CompositeDisposable mCompositeDisposable) {
    super(mDataManager, mCompositeDisposable);
  }

  @Override public void qAccountInfo(String account) {
    getCompositeDisposable().add(getDataManager()
        .qAccountInfo(account)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<GetAccountInfoResponse>() {
          @Override public void accept(GetAccountInfoResponse response) throws Exception {
            // The view may detach before the response arrives; in that case the result is dropped.
            if(!isViewAttached()) return;
            getMvpView().qAccountInfoFinish(response.getAccount());
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            if(!isViewAttached()) return;
            // getLocalizedMessage can return null, so onError may receive null.
            getMvpView().onError(throwable.getLocalizedMessage());
          }
        }));
  }

  @Override public void onDetach() {}
}
