/*
 * Fetches one project's detail record for a project code and node id, then hands the result to the
 * attached view. The request runs on the io scheduler and its result is delivered on the Android
 * main thread. The subscription is added to the presenter's composite disposable so it is tracked
 * with the presenter's other work. A response counts as success only when its error code equals
 * the string "0". Any other code, or a stream error, goes to the view's onError after the loading
 * indicator is hidden.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.data.network.model.ProjectDetailXmResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProjectDetailXmPresenter<V extends ProjectDetailXmMvpView> extends BasePresenter<V>
        implements ProjectDetailXmMvpPresenter<V> {


    @Inject
    public ProjectDetailXmPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getProjectDetaillXm(String xmbh, String nodeid) {
        // Both ids are wrapped into one ProjectDetailRequest, and the method returns as soon as
        // the subscription is registered, so the view always hears back later rather than during
        // this call.
        getCompositeDisposable().add(getDataManager().getProjectDetailXm(new ProjectDetailRequest(xmbh, nodeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectDetailXmResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailXmResponse response) throws Exception {
                        // The view may have been detached while the request was in flight; leaving
                        // here avoids calling a view that is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Putting the "0" literal first sends a null error code down the error
                        // branch instead of throwing.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }

                        getMvpView().onGetProjectDetailXm(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
