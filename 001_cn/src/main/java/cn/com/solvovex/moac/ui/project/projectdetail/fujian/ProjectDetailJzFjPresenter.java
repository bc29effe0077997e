/*
 * Runs the three screen actions against DataManager with RxJava. The work runs on the io scheduler
 * and results are handled on the Android main thread. Every subscription is added to the
 * CompositeDisposable held by BasePresenter. Success handlers return early when no view is
 * attached, then hide the loading indicator. The two handlers that get a response object treat
 * only errorCode "0" as success and send other codes to onError with errorText.
 * getProjectDetaillJzFj passes the data list to onGetProjectDetailFj, openOnlineFile downloads
 * into the app's download folder and opens the file, and storeOnlineFile reports its outcome with
 * a toast.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzFjResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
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

public class ProjectDetailJzFjPresenter<V extends ProjectDetailJzFjMvpView> extends BasePresenter<V> implements ProjectDetailJzFjMvpPresenter<V> {
    @Inject
    public ProjectDetailJzFjPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getProjectDetaillJzFj(String xmbh, String rzbh) {
        // Loading is shown before the request starts, and the handlers below hide it again.
        getMvpView().showLoading();
        // The request carries both keys: xmbh through the constructor and rzbh through setRzbh.
        ProjectDetailRequest request = new ProjectDetailRequest(xmbh);
        request.setRzbh(rzbh);
        getCompositeDisposable().add(getDataManager().getProjectDetailJzFj(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProjectDetailJzFjResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailJzFjResponse response) throws Exception {
                        // The response can arrive after onDestroy has detached the activity;
                        // returning here keeps the handler from calling a view that is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Calling "0".equals avoids a NullPointerException when errorCode is null,
                        // and it treats a null code as an error.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().onGetProjectDetailFj(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void openOnlineFile(String url, String wjmc) {
        // The local name is derived from the url by getSaveFileName, and the folder is the app's
        // download directory from FileUtils.
        final String fileName = FileUtils.getSaveFileName(url);
        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext());
        getCompositeDisposable().add(getDataManager().downloadFile(url, dirPath, fileName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Rebuilds the file path from the same dirPath and fileName that were
                        // given to downloadFile, joined with a slash, so it points where the
                        // download was written.
                        File file = new File(dirPath + "/" + fileName);
                        FileUtils.openFile(MvpApp.getContext(), file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void storeOnlineFile(String url) {
        // The loading indicator covers the store request until one of the handlers below hides it.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().storeImageOrFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().showToast("收藏成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Unlike the other two actions, a failed store shows a fixed toast and
                        // prints the stack trace instead of passing the message to onError.
                        getMvpView().hideLoading();
                        getMvpView().showToast("收藏失败");
                        throwable.printStackTrace();
                    }
                })
        );
    }
}
