package cn.com.solvovex.moac.ui.login;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.LoginRequest;
import cn.com.solvovex.moac.data.network.model.LoginResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {

    @Inject
    public LoginPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public String getLoginName() {
        return getDataManager().getLoginName();
    }

    @Override
    public void onServerLoginClick(String username, String password) {
        if (username == null || username.isEmpty()) {
            getMvpView().onError("请输入用户名");
            return;
        }
        if (password == null || password.isEmpty()) {
            getMvpView().onError("请输入密码");
            return;
        }

        getMvpView().showLoading();
        getDataManager().saveLoginName(username);

        getCompositeDisposable().add(getDataManager()
                .doLoginApiCall(new LoginRequest(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(loginResponse.getErrorCode())) {
                            MvpApp.NORMAL_QUIT = false;
                            getDataManager().insertUser(loginResponse.getUser());
                            MvpApp.instance.setUser(loginResponse.getUser());
                            // 切换账号后清空工作流的 UUID
                            getDataManager().saveUUID("");
                            getMvpView().openMainActivity(loginResponse.getUser());
                        } else {
                            getMvpView().onError(loginResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().onError("网络错误，请稍后重试");
                    }
                }));
    }
}
