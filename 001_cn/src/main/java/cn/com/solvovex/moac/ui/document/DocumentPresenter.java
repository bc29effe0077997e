/*
 * Acts as the presenter for the document screen: it loads the folder tree and paged file lists
 * through DataManager, runs file downloads, and saves chat message records. Each network call runs
 * on the io scheduler and is observed on the Android main thread. Each subscription is added to
 * the shared CompositeDisposable. Every result first checks that the view is still attached, then
 * treats error code "0" as success and sends any other code's errorText to onError. A download
 * registers a DataWatcher before it starts, and clearEvent removes the watchers and stops the
 * transfer.
 */
package cn.com.solvovex.moac.ui.document;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFolderResponse;
import cn.com.solvovex.moac.data.network.model.DocumentRequest;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.RegexUtils;

import com.unnamed.b.atv.model.TreeNode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * V is bound to DocumentMvpView so that getMvpView() offers the load, progress and error callbacks
 * used here; view attachment, DataManager and the disposable container come from BasePresenter.
 */
public class DocumentPresenter<V extends DocumentMvpView> extends BasePresenter<V> implements DocumentMvpPresenter<V> {
    private static final String TAG = "DocumentPresenter";

    @Inject
    public DocumentPresenter(DataManager mDataManager, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mCompositeDisposable);
    }

    @Override
    public void getDocumentFolderCall(String org_no, TreeNode currentNode) {
        // Adding the subscription to the composite disposable lets it be disposed along with the
        // presenter's other work, and observeOn moves both callbacks onto the main thread, where
        // the view may be touched.
        getCompositeDisposable().add(getDataManager().getDocumentFolderCall(org_no).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<DocumentFolderResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull DocumentFolderResponse documentFolderResponse) throws Exception {
                        // The response can arrive after the view has detached, so each callback
                        // checks attachment before it uses getMvpView().
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the exact string "0" counts as success; any other code, including
                        // null, sends errorText to onError and loads nothing.
                        if (!"0".equals(documentFolderResponse.getErrorCode())) {
                            getMvpView().onError(documentFolderResponse.getErrorText());
                            return;
                        }
                        getMvpView().loadFolderDone(documentFolderResponse.getData(), currentNode);
                    }
                }, new Consumer<Throwable>() {
                    // Network failures are reported to the view as an error for this call.
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getDocumentFileCall(String dir_id, int currentPage, int pageSize) {
        getCompositeDisposable().add(getDataManager().getDocumentFileCall(new DocumentRequest(dir_id, currentPage, pageSize)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<DocumentFileResponse>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull DocumentFileResponse documentFileResponse) throws Exception {
                        if (!isViewAttached())
                            return;
                        // Same success rule as the folder load: any code other than "0" reports
                        // errorText and skips loadFileDone.
                        if (!"0".equals(documentFileResponse.getErrorCode())) {
                            getMvpView().onError(documentFileResponse.getErrorText());
                            return;
                        } else {
                            getMvpView().loadFileDone(documentFileResponse.getData());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A failed page load is reported to the view as an error.
                        if (!isViewAttached())
                            return;
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void startDownFileCall(Context context, String down_uri, double file_size) {
        String category = FileUtils.getDownloadFileDir(context);
        String filename = RegexUtils.getFileName(down_uri);
        // The watcher is registered before downloadFileHttp is called, so updates from the start
        // of the transfer reach it; watchers stay registered until clearEvent calls
        // removeAllObservers.
        getDataManager().addDownloadObserver(new DataWatcher() {
            @Override
            public void notifyUpdate(DownloadEntry download) {
                if (!isViewAttached()) {
                    return;
                }
                // Statuses other than error, finish and downloading pass through the switch
                // without reaching the view.
                switch (download.getStatus()) {
                    case error: {
                        getMvpView().onError(download.getMessage());
                        break;
                    }
                    case finish: {
                        getMvpView().downloadFinish(download.getFile());
                        break;
                    }
                    case downloading: {
                        getMvpView().updateProgress(download.getProgress());
                        break;
                    }
                }

            }
        });
        // file_size, the directory and the file name are handed on unchanged; the presenter does
        // no work on them itself.
        getDataManager().downloadFileHttp(down_uri, file_size, category, filename);
    }

    @Override
    public void stopDownFileCall() {
        // Stops the transfer but leaves the registered watchers in place.
        getDataManager().stopDownload();
    }

    @Override
    public void saveMessageHis(MessageHis messageHis) {
        // Passes the record straight to DataManager without checking it or switching threads.
        getDataManager().saveMessageHis(messageHis);
    }

    @Override
    public void saveMessageInfo(MessageInfo messageInfo) {
        getDataManager().saveMessageInfo(messageInfo);
    }

    @Override
    public void clearEvent() {
        // Observers are removed before the download is stopped, so one call releases both the
        // listeners and the transfer.
        getDataManager().removeAllObservers();
        getDataManager().stopDownload();
    }


}
