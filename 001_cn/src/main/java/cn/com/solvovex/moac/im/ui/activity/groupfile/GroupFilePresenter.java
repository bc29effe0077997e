/*
 * Loads, deletes and downloads group files for an attached view. List and delete requests run on
 * the io scheduler, and their results are delivered on the main thread. Each result checks that
 * the view is still attached, treats only an error code of "0" as success, and hides the loading
 * indicator before reporting. Downloads skip the network when the target file already exists.
 * Otherwise they register a watcher with the data manager, which reports finish, cancel or error
 * and then unregisters itself. Subscriptions go into the shared CompositeDisposable.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.GroupFileResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class GroupFilePresenter<V extends GroupFileMvpView> extends BasePresenter<V> implements GroupFileMvpPresenter<V> {

    @Inject
    public GroupFilePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getGroupFile(String groupId, boolean showLoading) {
        if (showLoading) {
            // hideLoading is still called on every reply, even when showLoading was false for a
            // pull refresh.
            getMvpView().showLoading();
        }
        getCompositeDisposable().add(getDataManager()
                .getGroupFile(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GroupFileResponse>() {
                    @Override
                    public void accept(@NonNull GroupFileResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();

                        // A null error code is not "0", so it is reported as an error with the
                        // response's error text.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().getFileFinish(response.getData());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // On failure the loading indicator is hidden and the error is shown, if the
                        // view is still attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());

                    }
                }));
    }

    @Override
    public void delGroupFile(String wjbh, int position) {
        // Deletes always show the loading indicator, which is hidden on success, on an error code
        // and on failure.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .delGroupFile(wjbh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().hideLoading();
                        // The position is passed through unchanged, so the view can match the
                        // reply to the item it stored.
                        getMvpView().delFileFinish(position);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());

                    }
                }));
    }

    @Override
    public void dowGroupFile(Context context, String url) {
        // The local path is the download directory plus the name derived from the URL, and the
        // same path is used for the existence check and the download target.
        String fileDir = FileUtils.getDownloadFileDir(context);
        String fileName = FileUtils.getSaveFileName(url);
        if(FileUtils.isFileExit(fileDir,fileName))
        {
            File file = new File(fileDir+File.separator+fileName);
            // A file already on disk is returned at once, without showing loading or making any
            // request.
            getMvpView().dowFileFinish(file);
        }else {
            final File saveFile = new File(fileDir + File.separator + fileName);
            DataWatcher downloadDataWatcher = new DataWatcher() {
                @Override
                public void notifyUpdate(final DownloadEntry data) {
                    // The finish of another file is another download's; cancel and error name no
                    // file.
                    if (data.getStatus() == DownloadEntry.DownloadStatus.finish
                            && !saveFile.equals(data.getFile())) {
                        return;
                    }
                    // Finish, cancel and error end the download, so the watcher removes itself and
                    // later downloads do not reach it.
                    if (data.getStatus() != DownloadEntry.DownloadStatus.downloading) {
                        getDataManager().removeDownloadObserver(this);
                    }
                    // A downloading status matches no case, so progress updates are ignored and
                    // the watcher stays registered.
                    switch (data.getStatus()) {
                        case finish:
                            getMvpView().hideLoading();
                            getMvpView().dowFileFinish(data.getFile());
                            break;
                        case cancel:
                            getMvpView().hideLoading();
                            break;
                        case error:
                            getMvpView().hideLoading();
                            getMvpView().onError(data.getMessage());
                            break;
                    }
                }
            };
            // The watcher is registered before the download starts so no status update is missed,
            // and removes itself once the download ends.
            getDataManager().addDownloadObserver(downloadDataWatcher);
            getMvpView().showLoading();
            getDataManager().downloadFileHttp(url, 1.0,fileDir,fileName);
        }

    }
}
