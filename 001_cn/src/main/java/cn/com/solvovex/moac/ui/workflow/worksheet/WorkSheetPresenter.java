/*
 * Prepares the workflow page URL and handles file downloads for a WorkSheetMvpView. getUrlWhole
 * saves the piid and, on a new thread, checks for a stored cookie and user id. If both are set it
 * checks them with a cookie-URL request; if either is missing, or that request fails, it logs in
 * with the current user's account and stores the returned cookie and session id. Both paths end in
 * getUrlEnd, which passes the composed URL to the view if one is still attached. downloadFile
 * starts an HTTP download and registers mDataWatcher, which hides loading and then either opens
 * the file or shows the error.
 */
package cn.com.solvovex.moac.ui.workflow.worksheet;

import android.util.Log;
import android.webkit.CookieManager;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.api.WorkFlowCookieUrlApi;
import cn.com.solvovex.moac.data.network.api.WorkFlowLogonApi;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.WorkFlowLogonResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import okhttp3.Response;

/**
 * 工作流查看Presenter
 *
 * @param <V>
 */
public class WorkSheetPresenter<V extends WorkSheetMvpView> extends BasePresenter<V> implements WorkSheetMvpPresenter<V> {

    private static final String TAG = "WorkSheetPresenter";
    /**
     * Set by getUrlWhole and read later by getUrlEnd once the cookie check or login answers; each
     * new getUrlWhole call overwrites it.
     */
    private String piid;

    @Inject
    public WorkSheetPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getUrlWhole(final String piid) {
        this.piid = piid;
        // getCookieUrl runs on a separate thread started on every call, so getUrlWhole returns at
        // once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCookieUrl();
            }
        }).start();
    }

    @Override
    public void downloadFile(String fileUrl, String dir) {
        String saveFileName = FileUtils.getSaveFileName(fileUrl);
        // With no view attached, no loading is shown, no download starts and no observer is added.
        if (getMvpView() == null) {
            return;
        }
        getMvpView().showLoading();
        getDataManager().downloadFileHttp(fileUrl, 1.0, dir, saveFileName);
        // 添加下载观察者
        getDataManager().addDownloadObserver(mDataWatcher);
    }

    /**
     * 文件下载监听
     */
    DataWatcher mDataWatcher = new DataWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            // Only finish and error act; any other status falls to default and is ignored.
            switch (entry.getStatus()) {
                case finish: {
                    // The view may have detached while the download ran; returning here also skips
                    // hideLoading.
                    if (getMvpView() == null) {
                        return;
                    }
                    Log.e(TAG, "notifyUpdate: -> download finish");
                    getMvpView().hideLoading();
                    getMvpView().openFile(entry.getFile());
                }
                break;
                case error: {
                    if (getMvpView() == null) {
                        return;
                    }
                    getMvpView().hideLoading();
                    getMvpView().onError(entry.getMessage());
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * 获得Cookie路径
     */
    private void getCookieUrl() {
        try {
            String cookie = getDataManager().getCookie();
            String user_id = getDataManager().getUUID();
            // An empty stored cookie or empty user id counts as having no session, so it goes
            // straight to login without the cookie check.
            if ("".equals(cookie) || "".equals(user_id)) {
                doLogOn();
            } else {
                getCompositeDisposable()
                        .add(new WorkFlowCookieUrlApi(user_id) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // Reads the user id again from the data manager rather than using
                                // the local user_id.
                                getUrlEnd(getDataManager().getUUID());
                            }

                            @Override
                            protected void onFail(String errorCode, String errorMsg) {
                                // Any failure of the cookie check, whatever its code, falls back
                                // to a fresh login.
                                doLogOn();
                            }
                        }
                                .build().post()
                        );
            }
        } catch (Exception e) {
            // Exceptions from reading the stored values or building the request are printed and
            // swallowed, so the view gets neither a URL nor an error.
            e.printStackTrace();
        }
    }

    /**
     * 重新登陆操作
     */
    private void doLogOn() {
        // 获得账号和密码
        String workFlowAccount = MvpApp.instance.getCurrentUser().getUserId();
        String workFlowPassword = MvpApp.instance.getCurrentUser().getPassword();
        getCompositeDisposable()
                .add(new WorkFlowLogonApi(workFlowAccount, workFlowPassword) {

                    @Override
                    protected void onSuccess(WorkFlowLogonResponse response) {
                    }

                    @Override
                    protected void onFail(String errorCode, String errorMsg) {
                        ToastUtils.shortErrorToast(MvpApp.getContext(), errorMsg);
                    }

                    // The session is stored here because it needs the raw response for its
                    // Set-Cookie header.
                    @Override
                    protected void onOkHttpResponse(Response response, WorkFlowLogonResponse data) {
                        String errorCode = data.getErrorCode();
                        String user_id;
                        // Only error code "0" counts as success; any other code stores nothing and
                        // builds no URL.
                        if ("0".equals(errorCode)) {
                            String cookie = response.header("Set-Cookie");
                            CookieManager cookieManager = CookieManager.getInstance();
                            // Putting the cookie into the WebView's CookieManager for COOKIE_URL
                            // lets the page load carry the login session. Saving it also lets the
                            // next getCookieUrl skip login.
                            cookieManager.setAcceptCookie(true);
                            cookieManager.setCookie(ApiEndPoint.COOKIE_URL, cookie);
                            // 存储cookie
                            getDataManager().saveCookie(cookie);
                            user_id = data.get__usersession_uuid();
                            getDataManager().saveUUID(user_id);
                            // Uses the session uuid from the login body, the same value just
                            // saved.
                            getUrlEnd(data.get__usersession_uuid());
                        }
                    }
                }.build().post());
    }


    /**
     * 获得URL最终的路径
     *
     * @param user_id
     */
    private void getUrlEnd(String user_id) {
        // For example, piid "P1" and user id "U1" give COOKIE_URL +
        // "?frommobile=1&entryid=goMProcess&piid=P1&__usersession_uuid=U1"; both values are
        // appended without URL encoding.
        String workFlowURL = ApiEndPoint.COOKIE_URL + "?frommobile=1&entryid=goMProcess&piid=" + piid + "&__usersession_uuid=" + user_id;
        // The URL is built first but dropped if the view has detached meanwhile.
        if (!isViewAttached()) {
            return;
        }
        getMvpView().getUrlSuccess(workFlowURL);
    }
}
