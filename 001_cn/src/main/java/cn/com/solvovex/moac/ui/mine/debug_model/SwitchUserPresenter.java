/*
 * Presenter behind the switch-user screen. logout clears the stored and in-memory user, requests
 * deletion of the HMS push token, and calls the view's logoutSuccess with the chosen name. The
 * view then calls onServerLoginClick, which checks the input, sends the login request on an IO
 * thread and handles the answer on the main thread. A successful login stores the returned user
 * and tells the view to open the main screen, while any failure is shown through onError.
 * MvpApp.NORMAL_QUIT is set true on logout and back to false after a successful login.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.LoginRequest;
import cn.com.solvovex.moac.data.network.model.LoginResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class SwitchUserPresenter<V extends SwitchUserView> extends BasePresenter<V> implements SwitchUserMvpPresenter<V> {
    @Inject
    public SwitchUserPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void logout(String name) {


        // Clears the current user both in memory and in the data store before the new account
        // signs in.
        MvpApp.instance.setUser(null);
        getDataManager().deleteUser();
      MvpApp.NORMAL_QUIT=true;

        // The deletion result arrives through the handler, and logoutSuccess below is called
        // without waiting for it.
        HMSAgent.Push.deleteToken(MvpApp.instance.getHuaweiToken(), new DeleteTokenHandler() {
            @Override
            public void onResult(int rst) {
                Log.e("", "onResult: --> delete success");
            }
        });


        getMvpView().logoutSuccess(name);

    }

    @Override
    public void onServerLoginClick(String username, String password) {

        // An empty name or password stops here with an error message and sends no request; the
        // name is empty when the activity's button id matched no account.
        if ("".equals(username)){
            getMvpView().onError("请输入用户名");
            return;
        }

        if ("".equals(password)){
            getMvpView().onError("请输入密码");
            return;
        }


        getMvpView().showLoading();

        // The login name is saved before the request, so it is kept even if the login fails.
        getDataManager().saveLoginName(username);

        getCompositeDisposable().add(getDataManager()
                .doLoginApiCall(new LoginRequest(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResponse>() {
                               @Override
                               public void accept(LoginResponse loginResponse) throws Exception {
                                   // The response may arrive after the view has detached, and in
                                   // that case nothing is updated.
                                   if (!isViewAttached()){
                                       return;
                                   }
                                   getMvpView().hideLoading();
                                   // Error code "0" means success, and any other code shows the
                                   // server's error text.
                                   if ("0".equals(loginResponse.getErrorCode())){
                                          MvpApp.NORMAL_QUIT=false;
                                       getDataManager().insertUser(loginResponse.getUser());
                                       MvpApp.instance.setUser(loginResponse.getUser());

                                       getDataManager().saveUUID("");

                                       getMvpView().openMainActivity();

                                   }else {
                                       getMvpView().onError(loginResponse.getErrorText());
                                   }

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // Timeout and no-route errors show a timeout message; other
                                   // errors show a general failure message. The stack trace is printed.
                                   if (throwable instanceof SocketTimeoutException || throwable instanceof NoRouteToHostException){
                                       getMvpView().hideLoading();
                                       getMvpView().onError("请求超时，请重试");
                                   } else {
                                       getMvpView().hideLoading();
                                       getMvpView().onError("登录失败，请重试");
                                   }
                                   throwable.printStackTrace();
                               }
                           }
                ));
    }
}
