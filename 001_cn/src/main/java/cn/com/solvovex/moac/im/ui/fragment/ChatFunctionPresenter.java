/*
 * Runs the chat screen's image compression and its picture and file uploads on the io scheduler,
 * and hands each result back on the main thread to the attached ChatFunctionMvpView. compressImg
 * brackets its work with showLoading and hideLoading. Both upload methods open with the
 * name-and-size showLoading and close with hideProgress, on success and on failure alike. Upload
 * subscriptions go into the composite disposable from BasePresenter, and every callback first
 * checks isViewAttached, so results that arrive after the view detaches are dropped.
 */
package cn.com.solvovex.moac.im.ui.fragment;

import android.content.Context;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.UploadResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.utils.BitmapUtils;
import cn.com.solvovex.moac.utils.FileUtils;

import com.androidnetworking.interfaces.UploadProgressListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class ChatFunctionPresenter<V extends ChatFunctionMvpView> extends BasePresenter<V> implements ChatFunctionMvpPresenter<V> {

    private static final String TAG = "ChatFunctionPresenter";

    /**
     * Dagger builds this presenter through ChatFunctionPresenter_Factory, and both dependencies
     * are passed straight to BasePresenter.
     */
    @Inject
    public ChatFunctionPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * showLoading runs on the caller's thread before anything is scheduled, and the string
     * BitmapUtils.compressImage returns is what compressSuccess receives.
     */
    @Override
    public void compressImg(final Context context,final String filePath) {
        getMvpView().showLoading();
        // The map step ignores its argument and reads the captured filePath. The quality argument
        // 60 is passed through to BitmapUtils as given. This subscription is not added to the
        // composite disposable. A failed compression only hides the loading indicator.
        Observable.just(filePath).map(new Function<String, String>() {
            @Override
            public String apply(@NonNull String s) throws Exception {
                return BitmapUtils.compressImage(context, filePath, new File(filePath).getName(), 60);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // The view may have detached while compression ran on the io thread, so
                        // nothing is touched unless it is still attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().compressSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                    }
                });
    }

    @Override
    public void uploadChatPicture(String filePath, UploadProgressListener uploadProgressListener) {
        // The File only labels the progress display; the upload itself is given the path string.
        final File file = new File(filePath);
        try {
            // An exception while reading the size is printed and swallowed, so the upload below
            // still starts even if showLoading never ran.
            getMvpView().showLoading(file.getName(), FileUtils.getFileSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getCompositeDisposable().add(getDataManager().uploadChatPicture(filePath, uploadProgressListener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(@NonNull UploadResponse response) throws Exception {
                        if(!isViewAttached()) return;
                        getMvpView().hideProgress();
                        // Success is signalled inside the response body: only an errmsg equal to
                        // the empty string yields the uploaded src, and any other message is
                        // passed to onError.
                        if ("".equals(response.getData().getErrmsg())) {
                            getMvpView().onChatPictureUpload(response.getData().getSrc());
                        } else {
                            getMvpView().onError(response.getData().getErrmsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if(!isViewAttached()) return;
                        getMvpView().hideProgress();
                        // A transport failure, unlike a server-side error, always gets the same
                        // fixed message about checking the network and retrying.
                        getMvpView().onError("上传失败，请检查网络后重试");
                    }
                }));
    }

    /**
     * Follows the same flow as uploadChatPicture, except that the File object itself is uploaded
     * and is kept final so the success callback can hand it back.
     */
    @Override
    public void uploadChatFile(final File file, final UploadProgressListener listener) {
        try {
            getMvpView().showLoading(file.getName(), FileUtils.getFileSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getCompositeDisposable().add(getDataManager().uploadChatFile(file, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadResponse>() {
                    @Override
                    public void accept(@NonNull UploadResponse response) throws Exception {
                        if(!isViewAttached()) return;
                        getMvpView().hideProgress();
                        if ("".equals(response.getData().getErrmsg())) {
                            // The view receives both the server src and the local File, so it can
                            // pair the remote address with the file that was sent.
                            getMvpView().onChatFileUpload(response.getData().getSrc(), file);
                        } else {
                            getMvpView().onError(response.getData().getErrmsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if(!isViewAttached()) return;
                        getMvpView().hideProgress();
                        getMvpView().onError("上传失败，请检查网络后重试");
                    }
                }));
    }

}
