/*
 * Runs the list screen's three remote actions on the io scheduler, delivers their results on the
 * main thread, and adds each subscription to BasePresenter's CompositeDisposable. Loading a page
 * shows the loading indicator, then on reply hides it and either reports the error text or passes
 * the rows and the requested page to the view. Opening a file uses a copy in the download
 * directory named from the url if one exists. Otherwise it downloads the file there and then opens
 * it. Storing a file reports its outcome as a toast.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailClResponse;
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

public class ProjectDetailClPresenter<V extends ProjectDetailClMvpView> extends BasePresenter<V>
        implements ProjectDetailClMvpPresenter<V> {

    @Inject
    public ProjectDetailClPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
    @Override
    public void getProjectDetaillCl(String xmbh, String nodeid, int page, int num) {
        // The indicator is shown before subscribing; both reply paths hide it once the view is
        // still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getProjectDetailCl(new ProjectDetailRequest(xmbh, nodeid, page, num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectDetailClResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailClResponse ProjectDetailClResponse) throws Exception {
                        // A reply can arrive after onDetach; it then returns without touching the
                        // view.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only an error code of "0" counts as success; any other value, including
                        // null, sends the error text to onError.
                        if (!"0".equals(ProjectDetailClResponse.getErrorCode())) {
                            getMvpView().onError(ProjectDetailClResponse.getErrorText());
                            return;
                        }
                        // The requested page is passed back so the view can ignore a reply for a
                        // page it no longer expects.
                        getMvpView().onGetProjectDetaillCl(ProjectDetailClResponse.getData(), page);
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
    public void openOnlineFile(String url, String filename) {
        // The local name comes from the url, so opening the same url again finds the same file and
        // skips the download.
        final String fileName = FileUtils.getSaveFileName(url);
        final String dirPath = FileUtils.getDownloadFileDir(MvpApp.getContext());
        File file = new File(dirPath + "/" + fileName);
        // An existing local copy is opened directly, with no network call.
        if (file.exists()) {
            getMvpView().hideLoading();
            FileUtils.openFile(MvpApp.getContext(), file);
        } else {
            getCompositeDisposable().add(getDataManager().downloadFile(url, dirPath, fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String saveFileName) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();
                            // The path is rebuilt from dirPath and fileName, not from the emitted
                            // saveFileName.
                            File saveFile = new File(dirPath + "/" + fileName);
                            FileUtils.openFile(MvpApp.getContext(), saveFile);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed download hides the indicator and shows the throwable's
                            // message.
                            getMvpView().hideLoading();
                            getMvpView().onError(throwable.getMessage());
                        }
                    }));
        }

    }

    @Override
    public void storeOnlineFile(String fileid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().storeImageOrFile(fileid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception{
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // The same "0" success rule applies here, and any other code shows the
                        // reply's error text.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().showToast("收藏成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any failure shows a fixed toast and prints the stack trace instead of
                        // showing the error message.
                        getMvpView().hideLoading();
                        getMvpView().showToast("收藏失败");
                        throwable.printStackTrace();
                    }
                }));
    }
}
