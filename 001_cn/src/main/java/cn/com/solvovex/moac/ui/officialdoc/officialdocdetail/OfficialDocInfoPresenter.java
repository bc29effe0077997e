/*
 * Drives the document-info screen by running DataManager requests on the io scheduler and
 * delivering their results on the Android main thread to the view. Every subscription goes into
 * the CompositeDisposable taken from BasePresenter. qOfficialDocInfo shows loading and, on error
 * code "0", passes the Gwinfo and Zwfj list to the view. openOnlineFile opens a local copy when
 * one exists and otherwise downloads the file first. storeOnlineFile posts the url and reports the
 * outcome as a toast.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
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

public class OfficialDocInfoPresenter<V extends OfficialDocInfoMvpView> extends BasePresenter<V>
        implements OfficialDocInfoMvpPresenter<V> {

    @Inject
    public OfficialDocInfoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qOfficialDocInfo(String gwid) {
        // Loading is shown here. The "0" branch and the error branches below hide it. The "0"
        // branch returns first if the view has detached.
        getMvpView().showLoading();
        // subscribeOn(io) keeps the network request off the main thread. observeOn(mainThread)
        // makes both consumers run on the UI thread, where view calls are allowed.
        getCompositeDisposable().add(getDataManager().qOfficialDocInfo(gwid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfficialDocInfoResponse>() {
                    @Override
                    public void accept(@NonNull OfficialDocInfoResponse response) throws Exception {
                        // A non-"0" error code hides the loading indicator and reports the
                        // server's error text.
                        if("0".equals(response.getErrorCode())){
                            // With the view detached there is nowhere to deliver results, so the
                            // success path stops here. The else-if below applies the same check to
                            // the error-code path.
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();
                            // The response data is split into its Gwinfo part and its Zwfj list
                            // before being handed to the view.
                            getMvpView().loadOfficialDocInfoDone(response.getData().getGwinfo(), response.getData().getZwfj());
                        } else if (isViewAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request only logs the stack trace and hides loading. Unlike the
                        // non-"0" branch, it passes no message to the view.
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void openOnlineFile(final String url) {
        // The local path is dirPath + "/" + fileName, both derived by FileUtils from the url and
        // the app context. The success consumer rebuilds the same path, so it finds the file where
        // downloadFile was told to write it.
        final String fileName = FileUtils.getSaveFileName(url);
        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext());
        File file = new File(dirPath + "/" + fileName);
        // An existing file is opened at once with no network request. This method never calls
        // showLoading itself, yet it calls hideLoading on each outcome.
        if(file.exists()){
            getMvpView().hideLoading();
            FileUtils.openFile(MvpApp.getContext(), file);
        }else {
            // downloadFile writes to dirPath/fileName. The emitted String is not used, because the
            // file is reopened from that known path.
            getCompositeDisposable().add(getDataManager().downloadFile(url, dirPath, fileName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String s) throws Exception {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    File file = new File(dirPath + "/" + fileName);
                    FileUtils.openFile(MvpApp.getContext(), file);
                }
            }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A download failure hides loading and passes the throwable's message
                            // to onError.
                            getMvpView().hideLoading();
                            getMvpView().onError(throwable.getMessage());
                        }
                    }));
        }

    }

    @Override
    public void storeOnlineFile(String url) {
        // Sends the url to storeImageOrFile. The result appears only as a toast or an error text,
        // never as data.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().storeImageOrFile(url)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only the code "0" counts as success. Any other code, including null,
                        // shows the server's error text and skips the success toast.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }

                        getMvpView().showToast("收藏成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        // On a transport failure there is no server text, so a fixed failure toast
                        // is shown and the stack trace is printed.
                        getMvpView().showToast("收藏失败");
                        throwable.printStackTrace();
                    }
                }));
    }
}
