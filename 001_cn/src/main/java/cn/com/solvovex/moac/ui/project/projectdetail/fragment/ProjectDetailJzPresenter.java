/*
 * Runs the Jz list and delete requests through DataManager on the io scheduler and delivers the
 * replies on the main thread. Each subscription is added to the shared CompositeDisposable. Every
 * callback first checks isViewAttached, so replies that arrive after detach are ignored. An
 * errorCode of "0" counts as success; any other code passes errorText to onError, and a stream
 * failure passes its message.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProjectDetailJzPresenter<V extends ProjectDetailJzMvpView> extends BasePresenter<V> implements ProjectDetailJzMvpPresenter<V> {

    @Inject
    public ProjectDetailJzPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void getProjectDetaillJz(String xmbh, String nodeid, final int page, int num) {

        // The loading indicator is shown before subscribing. Both the success path and the failure
        // path hide it, but only while the view is still attached.
        getMvpView().showLoading();

        // page is final so that the callback can hand back the page this request asked for, which
        // lets the view drop replies for pages it no longer expects.
        getCompositeDisposable().add(getDataManager().getProjectDetailJz(new ProjectDetailRequest(xmbh, nodeid, page, num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectDetailJzResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailJzResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().hideLoading();
                        // Putting the literal first means a null errorCode counts as a failure
                        // instead of throwing.
                        if ("0".equals(response.getErrorCode())) {
                            try {
                                // Exceptions thrown by the view while it handles the data are
                                // reported to the view as an error.
                                getMvpView().onGetProjectDetaillJz(response.getData(), page);
                            } catch (Exception e) {
                                getMvpView().onError(e.getMessage());
                            }
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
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
    public void deleteProjectProgress(ProjectDetailJzResponse.ProjectDetailJzData data) {
        // The entry is deleted by its rzbh; no loading indicator is shown for this call.
        getCompositeDisposable().add(getDataManager().deleteProjectProgress(data.getRzbh())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On success the view is only told that the delete finished, and it
                        // reloads the list itself.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().deleteProgressSuccess();
                        } else {
                            getMvpView().onError(response.getErrorText());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getMessage());
                    }
                }));

    }
}
