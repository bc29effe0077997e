/*
 * Loads the rows for a project code and node id through DataManager.getProjectDetailZdxmjd and
 * delivers them to the attached view. The work runs on the io scheduler and results are observed
 * on the Android main thread. The subscription is tracked in the composite disposable. Every
 * response is logged at error level before any check is made. Success requires the error code "0";
 * other codes pass the error text to onError, and stream errors hide loading and pass the
 * exception message.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.util.Log;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ProjectDetailRequest;
import cn.com.solvovex.moac.data.network.model.ProjectDetailZdxmjdResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProjectDetailZdxmjdPresenter<V extends ProjectDetailZdxmjdMvpView>
        extends BasePresenter<V>
        implements ProjectDetailZdxmjdMvpPresenter<V> {

    private static final String TAG = "ProjectDetailZdxmjdPres";

    @Inject
    public ProjectDetailZdxmjdPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getProjectDetaillXm(String xmbh, String nodeid) {
        getCompositeDisposable().add(getDataManager().getProjectDetailZdxmjd(new ProjectDetailRequest(xmbh, nodeid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectDetailZdxmjdResponse>() {
                    @Override
                    public void accept(@NonNull ProjectDetailZdxmjdResponse response) throws Exception {
                        // Logging happens before the attach check, so the line is written even
                        // when the result is then dropped.
                        Log.e(TAG, "accept: ->" + response.toString());
                        // Results arriving after the fragment's onDestroyView has detached the
                        // view are discarded here.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // With the literal first, a null error code is treated as a failure rather
                        // than throwing.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }

                        getMvpView().onGetProjectDetailZdxmjd(response.getData());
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
