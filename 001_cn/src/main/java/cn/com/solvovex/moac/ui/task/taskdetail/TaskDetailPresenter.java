/*
 * Serves the task detail screen through the DataManager by fetching task details, deleting a log
 * entry and downloading attachment files, then reporting each result to the attached view. The two
 * network calls run on the io scheduler and deliver on the Android main thread. Both are added to
 * the shared CompositeDisposable, and their callbacks skip the view when it is detached. Downloads
 * work differently: they go through a download observer that is registered on the DataManager
 * before the transfer starts.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.GetTaskDetailRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class TaskDetailPresenter<V extends TaskDetailMvpView> extends BasePresenter<V>
        implements TaskDetailMvpPresenter<V> {
    private static final String TAG = "TaskDetailPresenter";

    /**
     * Dagger builds this presenter through TaskDetailPresenter_Factory, which supplies both
     * constructor arguments.
     */
    @Inject
    public TaskDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void downTaskLogFile(Context context, String url, String fileName) {
        // The directory and the saved name are computed once and passed both to the File used for
        // matching and to downloadFileHttp, so the two always agree.
        String dir = FileUtils.getDownloadFileDir(context);
        String fileLoc = FileUtils.getSaveFileName(url + fileName);

        // A new observer is added on every call and removes itself once the download finishes or
        // fails; only the finish of its own file is acted on (a failure names no file).
        final File file = new File(dir + File.separator + fileLoc);
        getDataManager().addDownloadObserver(new DataWatcher() {
            @Override
            public void notifyUpdate(DownloadEntry data) {
                if (data.getStatus() == DownloadEntry.DownloadStatus.finish
                        && !file.equals(data.getFile())) {
                    return;
                }
                // Every status other than downloading unregisters the observer, including statuses
                // the switch ignores; progress updates keep it registered and anything else ends
                // it.
                if (data.getStatus() != DownloadEntry.DownloadStatus.downloading) {
                    getDataManager().removeDownloadObserver(this);
                }
                switch (data.getStatus()) {
                    case error:
                        getMvpView().onError(data.getMessage());
                        break;
                    case finish:
                        getMvpView().onFileDownFinish(data.getFile());
                        break;
                    default:
                        break;
                }
            }
        });
        // The observer is added before the download begins, so no status from this transfer can
        // arrive before a listener exists.
        getDataManager().downloadFileHttp(url, 1.0, dir, fileLoc);
    }

    @Override
    public void loadTaskDetail(String rwbh) {
        // Subscribing starts the request, and keeping the Disposable in the composite lets the
        // request be cancelled together with the presenter's other work.
        getCompositeDisposable().add(
                getDataManager()
                        .getTaskDetail(new GetTaskDetailRequest(rwbh))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // The view may have detached while the request ran on the io
                                    // thread, and the result is dropped in that case.
                                    if (!isViewAttached())
                                        return;
                                    getMvpView().loadTaskDetailDone(response.getTaskDetail());
                                },
                                e -> {
                                    // The stack trace is printed even when no view is attached, so
                                    // failures still show in the log.
                                    e.printStackTrace();
                                    if (!isViewAttached())
                                        return;
                                    getMvpView().onError(e.getMessage());
                                }
                        )
        );
    }

    @Override
    public void deleteLog(String rzid, final int position) {
        getCompositeDisposable().add(
                getDataManager()
                        .deleteTaskLog(rzid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    if (!isViewAttached())
                                        return;
                                    // An errorCode of "0" counts as success; any other code,
                                    // including null, is shown to the view as the server's
                                    // errorText.
                                    if ("0".equals(response.getErrorCode())) {

                                        getMvpView().deleteLogSuccess(position);
                                    } else {
                                        getMvpView().onError(response.getErrorText());
                                    }
                                },
                                e -> {
                                    e.printStackTrace();
                                    if (!isViewAttached())
                                        return;
                                    getMvpView().onError(e.getMessage());
                                }
                        )
        );
    }
}
