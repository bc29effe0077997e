/*
 * Fetches a notice's HTML for the view and downloads its attachments. loadNoticeContent sends the
 * notice id, the type and the current user's employee number through the DataManager. The request
 * runs on the io scheduler and its response is delivered on the main thread; an error code of "0"
 * means success. downloadFile shows loading, starts the download and registers mDataWatcher, whose
 * callbacks hide loading and then either open the file or report the message. The request's
 * subscription is added to the CompositeDisposable held by BasePresenter.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.download.DataWatcher;
import cn.com.solvovex.moac.data.network.download.DownloadEntry;
import cn.com.solvovex.moac.data.network.model.GetNoticeContentRequest;
import cn.com.solvovex.moac.data.network.model.GetNoticeContentResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.RegexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NoticeContentPresenter<V extends NoticeContentMvpView> extends BasePresenter<V>
        implements NoticeContentMvpPresenter<V> {

    private static final String TAG = NoticeContentPresenter.class.getSimpleName();

    @Inject
    public NoticeContentPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * 根据id和类别请求公示公告详情
     * @param noticeId
     * @param noticeType
     */
    @Override
    public void loadNoticeContent(String noticeId, String noticeType) {
        // MvpApp.instance must have a current user at this point, because getEmpno is called on it
        // directly.
        String empno = MvpApp.instance.getCurrentUser().getEmpno();
        getCompositeDisposable().add(this.getDataManager()
                .getNoticeContent(new GetNoticeContentRequest(noticeId, noticeType, empno))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetNoticeContentResponse>() {
                    @Override
                    public void accept(@NonNull GetNoticeContentResponse response) throws Exception {
                        // Comparing from the literal side sends a null error code to the error
                        // branch instead of throwing.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().loadNoticeContentDone(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network failures are printed and passed to the view as an error.
                        throwable.printStackTrace();
                        // The view may be detached by the time a failure arrives, and in that case
                        // nothing is shown.
                        if (getMvpView() == null) return;
                        getMvpView().onError(throwable.getMessage());

                    }
                }));
    }

    /**
     * 下载附件并打开
     * @param fileUrl 文件下载地址
     * @param savePath
     */
    @Override
    public void downloadFile(String fileUrl, String savePath) {
        // The file name is taken from the URL by RegexUtils and passed to the download call along
        // with savePath.
        String fileName = RegexUtils.getFileName(fileUrl);
        if (getMvpView() == null) return;
        getMvpView().showLoading();
        this.getDataManager().downloadFileHttp(fileUrl, 1.0, savePath, fileName);
        // The download's outcome reaches this presenter only through mDataWatcher, which is added
        // after the download call.
        this.getDataManager().addDownloadObserver(mDataWatcher);
    }

    /**
     * One watcher object is shared by every download this presenter starts, so each finish or
     * error it receives ends loading in the same way.
     */
    DataWatcher mDataWatcher = new DataWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry downLoadEntry) {
            // Finish and error end the loading; any other status is ignored.
            switch (downLoadEntry.getStatus()) {
                case finish: {
                    if (getMvpView() == null) return;
                    getMvpView().hideLoading();
                    getMvpView().openFile(downLoadEntry.getFile());
                    break;
                }
                case error: {
                    if (getMvpView() == null) return;
                    getMvpView().hideLoading();
                    getMvpView().onError(downLoadEntry.getMessage());
                    break;
                }
            }
        }
    };
}
