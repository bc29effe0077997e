package cn.com.solvovex.moac.ui.workflow.worktodo;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.TodoWorkRequest;
import cn.com.solvovex.moac.data.network.model.TodoWorkResponse;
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
 * Finds the address of the form that handles one to-do.
 */
public class TodoWorkPresenter<V extends TodoWorkMvpView> extends BasePresenter<V> implements TodoWorkMvpPresenter<V> {

    @Inject
    public TodoWorkPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTodoWorkUrl(String appid, String entranceId, String tid) {
        String cookieUrl = ApiEndPoint.COOKIE_URL;
        User user = MvpApp.instance.getCurrentUser();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getTodoWorkUrl(new TodoWorkRequest(appid, user.getEmpno(), entranceId, tid,
                user.getPassword(), getDataManager().queryUuid(cookieUrl), cookieUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TodoWorkResponse>() {
                    @Override
                    public void accept(@NonNull TodoWorkResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().getUrlSuccess(response.getData(), null);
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
