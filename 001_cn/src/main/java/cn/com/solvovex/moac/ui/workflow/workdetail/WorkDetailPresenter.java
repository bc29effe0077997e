package cn.com.solvovex.moac.ui.workflow.workdetail;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.GetOpenWorkflowUrlResponse;
import cn.com.solvovex.moac.data.network.model.GetWholeUrlRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.RegexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

/**
 * Finds the address of a new form of one process.
 */
public class WorkDetailPresenter<V extends WorkDetailMvpView> extends BasePresenter<V> implements WorkDetailMvpPresenter<V> {

    @Inject
    public WorkDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getWholeUrl(String appid, String pdid) {
        String cookieUrl = ApiEndPoint.COOKIE_URL;
        User user = MvpApp.instance.getCurrentUser();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getWholeUrlApiCall(new GetWholeUrlRequest(appid, pdid, user.getEmpno(),
                user.getPassword(), getDataManager().queryUuid(cookieUrl), cookieUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetOpenWorkflowUrlResponse>() {
                    @Override
                    public void accept(@NonNull GetOpenWorkflowUrlResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().getUrlSuccess(response.getProcess().getUrl(), response.getProcess().getParam());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void downloadFile(String fileUrl, String dir) {
        final File file = new File(dir + File.separator + RegexUtils.getFileName(fileUrl));
        getDataManager().downloadFileHttp(fileUrl, 1.0, dir, RegexUtils.getFileName(fileUrl));
        getDataManager().addDownloadObserver(new DataWatcher() {
            @Override
            public void notifyUpdate(DownloadEntry entry) {
                // only its own file's finish is this download's (a failure names no file); once over, it stops watching
                if (entry.getStatus() == DownloadEntry.DownloadStatus.finish && !file.equals(entry.getFile())) return;
                if (entry.getStatus() != DownloadEntry.DownloadStatus.downloading) getDataManager().removeDownloadObserver(this);
                if (!isViewAttached()) return;
                switch (entry.getStatus()) {
                    case finish:
                        getMvpView().openFile(entry.getFile());
                        break;
                    case error:
                        getMvpView().onError(entry.getMessage());
                        break;
                }
            }
        });
    }
}
