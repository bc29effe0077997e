/*
 * Fetches Sdh rows for a project node and passes them to the attached view. The request runs on
 * the io scheduler and its result is delivered on the Android main thread. The subscription is
 * added to the CompositeDisposable held by the base presenter. Both the success path and the
 * failure path hide the loading indicator shown at the start, unless the view has already
 * detached.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.data.network.model.ProjectDetailSdhResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProjectDetailSdhPresenter<V extends ProjectDetailSdhMvpView> extends BasePresenter<V> implements ProjectDetailSdhMvpPresenter<V> {

    @Inject
    public ProjectDetailSdhPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getProjectDetaillSdh(String xmbh, String nodeid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getProjectDetailSdh(new ProjectDetailRequest(xmbh, nodeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectDetailSdhResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailSdhResponse response) throws Exception {
                        // A result that arrives after the view detached is dropped, so no view
                        // method runs on a destroyed fragment.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // Only an error code of exactly "0" counts as success. Any other value,
                        // including null, shows the server's error text instead of data.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }
                        getMvpView().onGetProjectDetailSdh(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // Network or parsing failures report the throwable's message, which may be
                        // null.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
