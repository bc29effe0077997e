package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.SendVerificationCodeRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VerifyCodePresenter<V extends VerifyCodeMvpView> extends BasePresenter<V>
    implements VerifyCodeMvpPresenter<V> {

  /**
   * The code the server sent, handed back in the reply's data.
   */
  private String sentCode;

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
          @Override public void accept(StringResponse response) throws Exception {
            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            if ("0".equals(response.getErrorCode())) {
              sentCode = response.getData();
              getMvpView().sendCodeFinish();
            } else {
              getMvpView().onError(response.getErrorText());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            if (!isViewAttached()) return;
            getMvpView().hideLoading();
            getMvpView().onError("网络错误，请稍后重试");
          }
        }));
  }

  @Override public void verifyCode(String code) {
    if (sentCode == null) {
      getMvpView().onError("请先发送验证码");
    } else if (sentCode.equals(code)) {
      getMvpView().verifySuccess();
    } else {
      getMvpView().onError("验证码错误");
    }
  }
}
