package cn.com.solvovex.moac.ui.splash;

import android.text.TextUtils;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.InitParamApi;
import cn.com.solvovex.moac.data.network.model.AutoLoginResponse;
import cn.com.solvovex.moac.data.network.model.InitParamResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V> {

    @Inject
    public SplashPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void start() {
        getCompositeDisposable().add(new InitParamApi(getDataManager()) {
            @Override
            protected void onSuccess(InitParamResponse response) {
                InitParamResponse.Params params = response.getData();
                if (params != null) {
                    // 服务器下发的上传、工作流、即时通讯地址
                    if (!TextUtils.isEmpty(params.getUpload_url())) {
                        ApiEndPoint.UPLOAD_URL = params.getUpload_url();
                    }
                    if (!TextUtils.isEmpty(params.getGet_cookie_url())) {
                        ApiEndPoint.COOKIE_URL = params.getGet_cookie_url();
                    }
                    if (!TextUtils.isEmpty(params.getWs_url())) {
                        ApiEndPoint.WS_BASE_URL = params.getWs_url();
                    }
                }
                autoLogin();
            }

            @Override
            protected void onFail(String code, String message) {
                autoLogin();
            }
        }.build().post());
    }

    private void autoLogin() {
        if (!isViewAttached()) {
            return;
        }
        User user = getDataManager().getUser();
        if (user == null || TextUtils.isEmpty(user.getShortToken())) {
            getMvpView().openLoginActivity();
            return;
        }
        getCompositeDisposable().add(getDataManager().autoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AutoLoginResponse>() {
                    @Override
                    public void accept(AutoLoginResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if ("0".equals(response.getErrorCode())) {
                            MvpApp.NORMAL_QUIT = false;
                            getMvpView().openMainActivity();
                        } else {
                            getMvpView().openLoginActivity();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().openLoginActivity();
                        }
                    }
                }));
    }
}
