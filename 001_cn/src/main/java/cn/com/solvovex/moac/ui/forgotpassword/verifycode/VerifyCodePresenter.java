package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.SendVerificationCodeRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Has a verification code sent to the chosen phone or mailbox.
 */
public class VerifyCodePresenter<V extends VerifyCodeMvpView> extends BasePresenter<V>
    implements VerifyCodeMvpPresenter<V> {

  @Inject
  public VerifyCodePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  @Override public void sendVerificationCode(String account, String type, String contact) {
    getMvpView().showLoading();
    getCompositeDisposable().add(getDataManager()
        .sendVerificationCode(new SendVerificationCodeRequest(account, type, contact))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<StringResponse>() {
          @Override public void accept(@NonNull StringResponse response) throws Exception {
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            if ("0".equals(response.getErrorCode())) {
              getMvpView().sendCodeFinish(response.getData());
            } else {
              getMvpView().onError(response.getErrorText());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            getMvpView().onError(throwable.getMessage());
          }
        }));
  }
}
