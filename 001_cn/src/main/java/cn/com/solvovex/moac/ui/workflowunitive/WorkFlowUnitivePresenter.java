package cn.com.solvovex.moac.ui.workflowunitive;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.GetJSPRequest;
import cn.com.solvovex.moac.data.network.model.GetOpenWorkflowUrlRequest;
import cn.com.solvovex.moac.data.network.model.TodoWorkRequest;
import cn.com.solvovex.moac.ui.base.BaseWorkFlowPresenter;
import cn.com.solvovex.moac.utils.RegexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class WorkFlowUnitivePresenter<V extends WorkFlowUnitiveMvpView> extends BaseWorkFlowPresenter<V> implements WorkFlowUnitiveMvpPresenter<V> {
    private static final String TAG = "WorkFlowUnitivePresente";

    /**
     * Dagger builds this through WorkFlowUnitivePresenter_Factory, which supplies the DataManager
     * and CompositeDisposable for the base presenter.
     */
    @Inject
    public WorkFlowUnitivePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getOpenUrl(UrlConfig config) {
        // The config must be stored before start(), because getFinalUrl and all four URL builders
        // read urlConfig instead of taking it as a parameter.
        this.urlConfig = config;

        start();
    }

    @Override
    public void getFinalUrl() {
        // Open types are matched as exact strings. Any other value falls to default and the view
        // gets no callback at all, and a null type would throw NullPointerException from the
        // string switch.
        switch (urlConfig.getOpenType()) {
            case "worksheet":
                getWorkSheetUrl();
                break;
            case "todowork":
                getTodoWorkflowUrl();
                break;
            case "workflow":
                getOpenWorkflowUrl();
                break;
            case "jsp":
                getJspUrl();
                break;
            default:
                break;
        }
    }

    @Override
    public void downloadFile(String url,String destDir) {
        // The target is destDir plus the platform separator plus the name RegexUtils extracts from
        // the url, so destDir "/d" with an extracted name "a.pdf" gives "/d/a.pdf". That exact
        // path is later compared with File.equals against each finished entry.
        final String fileName = RegexUtils.getFileName(url);
        final File file = new File(destDir + File.separator + fileName);
        getDataManager().downloadFileHttp(url, 1.0, destDir, fileName);

        // A new observer is added on every call and removes itself once the download finishes or
        // fails; only the finish of its own file is acted on (a failure names no file), and other
        // statuses are ignored.
        getDataManager().addDownloadObserver(new DataWatcher() {
            @Override
            public void notifyUpdate(DownloadEntry downloadEntry) {
                // A finish event for a different file returns here before the removal below, so
                // this observer stays registered while other downloads complete.
                if (downloadEntry.getStatus() == DownloadEntry.DownloadStatus.finish
                        && !file.equals(downloadEntry.getFile())) {
                    return;
                }
                // Every status other than downloading unregisters the observer, including statuses
                // the switch below ignores.
                if (downloadEntry.getStatus() != DownloadEntry.DownloadStatus.downloading) {
                    getDataManager().removeDownloadObserver(this);
                }
                switch (downloadEntry.getStatus()) {
                    case finish:
                        // Only finish reaches the view, and the file handed over is the entry's
                        // own File, which the check above has matched to the requested path.
                        getMvpView().openFile(downloadEntry.getFile());
                        break;
                }
            }
        });
    }

    private void getTodoWorkflowUrl() {
        // Credentials come from the application-wide current user, read at the moment the request
        // is built.
        String id = MvpApp.instance.getCurrentUser().getEmpno();
        String password = MvpApp.instance.getCurrentUser().getPassword();
        // Adding the subscription to the composite disposable means that disposing the composite
        // also cancels this request.
        getCompositeDisposable().add(
                getDataManager().getTodoWorkUrl(
                        new TodoWorkRequest(
                                urlConfig.getAppid(),
                                id,
                                urlConfig.getEntranceId(),
                                urlConfig.getTid(),
                                password,
                                getDataManager().queryUuid(urlConfig.getCookieUrl()),
                                urlConfig.getCookieUrl()
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // An error code of exactly "0" counts as success. Any other code,
                            // including null, sends the server's error text to the view instead.
                            if ("0".equals(response.getErrorCode())) {
                                getMvpView().getUrlSuccess(response.getData());
                            } else {
                                getMvpView().onError(response.getErrorText());
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // Failures are always logged, but they reach the view only if one is
                            // still attached, with the throwable's message as the error text.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().onError(throwable.getMessage());
                        })
        );
    }

    private void getWorkSheetUrl() {
        String uuid = getDataManager().queryUuid(urlConfig.getCookieUrl());
        // No request is made here. The query parameters are appended to the cookie URL by plain
        // concatenation, so cookie URL C, piid 5, eid 7 and uuid u give
        // C?frommobile=1&entryid=goMProcess&piid=5&eid=7&__usersession_uuid=u.
        String url = urlConfig.getCookieUrl() + "?frommobile=1&entryid=goMProcess&piid=" + urlConfig.getPiid() +
                "&eid=" + urlConfig.getEid() + "&__usersession_uuid=" + uuid;
        if (!isViewAttached()) {
            return;
        }
        getMvpView().getUrlSuccess(url);
    }

    private void getOpenWorkflowUrl() {
        final String uuid = getDataManager().queryUuid(urlConfig.getCookieUrl());
        User user = MvpApp.instance.getCurrentUser();
        // Argument order follows the request constructor: app id, pdid, employee number, password,
        // uuid, JSON payload, cookie URL.
        GetOpenWorkflowUrlRequest request = new GetOpenWorkflowUrlRequest(
                urlConfig.getAppid(),
                urlConfig.getPdid(),
                user.getEmpno(),
                user.getPassword(),
                uuid,
                urlConfig.getJson(),
                urlConfig.getCookieUrl());

        getCompositeDisposable().add(
                getDataManager().getOpenWorkflowUrl(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Both the success and failure paths check for an attached view before
                            // reading anything from the response.
                            if (!isViewAttached()) {
                                return;
                            }

                            if (!"0".equals(response.getErrorCode())) {
                                getMvpView().onError(response.getErrorText());
                                return;
                            }

                            // On success the process URL and its param go to the view together
                            // through the two-argument getUrlSuccess.
                            String param = response.getProcess().getParam();
                                getMvpView().getUrlSuccess(response.getProcess().getUrl(), param);
                        }, throwable -> {
                            throwable.printStackTrace();
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().onError(throwable.getMessage());
                        })
        );
    }

    private void getJspUrl() {
        String uuid = getDataManager().queryUuid(urlConfig.getCookieUrl());
        User user = MvpApp.instance.getCurrentUser();
        // Unlike the workflow request, this one takes the entrance value instead of pdid and puts
        // the password before the employee number.
        GetJSPRequest request = new GetJSPRequest(
                urlConfig.getAppid(),
                urlConfig.getEntrance(),
                urlConfig.getJson(),
                uuid,
                user.getPassword(),
                user.getEmpno(),
                urlConfig.getCookieUrl());

        getCompositeDisposable().add(
                getDataManager().getJspUrl(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (!isViewAttached()) {
                                return;
                            }

                            if (!"0".equals(response.getErrorCode())) {
                                getMvpView().onError(response.getErrorText());
                                return;
                            }

                            // Success hands the response data string to the single-argument
                            // getUrlSuccess as the URL.
                            getMvpView().getUrlSuccess(response.getData());
                        }, throwable -> {
                            throwable.printStackTrace();
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().onError(throwable.getMessage());
                        })
        );
    }
}
