package cn.com.solvovex.moac.ui.base;

import android.text.TextUtils;
import android.webkit.CookieManager;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.model.CheckSessionResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.data.network.model.WorkFlowLoginResponse;
import cn.com.solvovex.moac.ui.workflowunitive.UrlConfig;
import cn.com.solvovex.moac.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Presenter of a workflow page. start() makes sure the user has a session on the workflow server
 * of the app (urlConfig's appid, else GAU) and then calls getFinalUrl, which asks for the page:
 * the server's address comes from qCookieUrl and is kept per app; a kept session (uuid and cookie
 * per server address) is checked with checkSession, otherwise the user logs on again with the
 * account's user id and password.
 */
public abstract class BaseWorkFlowPresenter<V extends MvpView> extends BasePresenter<V> {

    protected UrlConfig urlConfig;

    public BaseWorkFlowPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * 工作流服务器上的会话准备好后调用，请求页面地址
     */
    public abstract void getFinalUrl();

    public void start() {
        getCompositeDisposable().add(Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return prepareSession();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String cookieUrl) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (urlConfig != null) {
                            urlConfig.setCookieUrl(cookieUrl);
                        }
                        getFinalUrl();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Runs off the main thread; returns the workflow server address with a valid session on it.
     */
    private String prepareSession() {
        DataManager dm = getDataManager();
        String appid = urlConfig != null && !TextUtils.isEmpty(urlConfig.getAppid())
                ? urlConfig.getAppid() : AppConstants.CURRENT_PROCCESS_APPID;

        String cookieUrl = urlConfig != null ? urlConfig.getCookieUrl() : null;
        if (TextUtils.isEmpty(cookieUrl)) {
            cookieUrl = dm.queryCookieUrl(appid);
        }
        if (TextUtils.isEmpty(cookieUrl)) {
            StringResponse response = dm.getCookieUrl(appid).blockingFirst();
            if (!AppConstants.ERROR_CODE_SUCCESS.equals(response.getErrorCode()) || TextUtils.isEmpty(response.getData())) {
                throw new IllegalStateException("未获取到流程服务地址：" + response.getErrorText());
            }
            cookieUrl = response.getData();
            dm.saveCookieUrl(appid, cookieUrl);
        }

        String uuid = dm.queryUuid(cookieUrl);
        String cookie = dm.queryCookie(cookieUrl);
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(cookie)) {
            CheckSessionResponse check = dm.workFlowCheckSession(cookie, uuid, cookieUrl);
            if (check != null && AppConstants.ERROR_CODE_SUCCESS.equals(check.getErrflag())) {
                return cookieUrl;
            }
        }

        User user = MvpApp.instance.getCurrentUser();
        WorkFlowLoginResponse login = dm.workFlowLogon(user.getUserId(), user.getPassword(), cookieUrl);
        if (login == null || !AppConstants.ERROR_CODE_SUCCESS.equals(login.getErrflag())) {
            throw new IllegalStateException("流程服务登录失败");
        }
        dm.saveUuid(cookieUrl, login.getUsersessionUuid());
        dm.saveUUID(login.getUsersessionUuid());
        if (login.getCookie() != null) {
            dm.saveCookie(cookieUrl, login.getCookie());
            dm.saveCookie(login.getCookie());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(cookieUrl, login.getCookie());
        }
        return cookieUrl;
    }
}
