/*
 * Fetches either the claimed or the unclaimed work list from DataManager, running the request on
 * the IO scheduler and delivering the result on the Android main thread. A response whose error
 * code is "0" hands its data to the view's loadWorkList. Any other code shows the response's error
 * text, and a failed stream shows the throwable's message, both through onError. Each subscription
 * is added to the CompositeDisposable given to the base presenter, so disposing that container
 * stops pending loads.
 */
package cn.com.solvovex.moac.ui.office;

import android.util.Log;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.TokenExpiredException;
import cn.com.solvovex.moac.data.network.model.WorkListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OfficePresenter<V extends OfficeMvpView> extends BasePresenter<V> implements OfficeMvpPresenter<V> {
    private static final String TAG = "OfficePresenter";

    @Inject
    public OfficePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void initBanner() {
        getMvpView().showLoading();
        getMvpView().hideLoading();
    }

    @Override
    public void loadWorkList(String type) {
        //type---1:已认领工作列表，0：待认领工作列表
        if ("1".equals(type)) {
            // Only the exact string "1" selects claimed work; "0", null or any other value falls
            // through to the unclaimed request in the else branch.
            getCompositeDisposable().add(getDataManager()
                    .getClaimedWorkList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WorkListResponse>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull WorkListResponse response) throws Exception {

                            // Comparing from the constant side means a null error code counts as a
                            // failure and reaches onError instead of throwing.
                            if ("0".equals(response.getErrorCode())) {
                                getMvpView().loadWorkList(response.getData());
                            } else {
                                getMvpView().onError(response.getErrorText());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            // An expired token is also logged here; the view is told about
                            // network failures.
                            if (throwable instanceof TokenExpiredException) {
                                Log.e(TAG, "accept: -> true");
                            }

                            throwable.printStackTrace();
                            // getMessage() can be null for some throwables, and that null is
                            // passed to onError as it is.
                            getMvpView().onError(throwable.getMessage());
                        }
                    })
            );
        } else {
            // Mirrors the claimed branch step for step, and only the DataManager call differs, so
            // any change to result handling must be made in both branches.
            getCompositeDisposable().add(getDataManager()
                    .getUnClaimedWorkList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WorkListResponse>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull WorkListResponse response) throws Exception {

                            if ("0".equals(response.getErrorCode())) {
                                getMvpView().loadWorkList(response.getData());
                            } else {
                                getMvpView().onError(response.getErrorText());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            if (throwable instanceof TokenExpiredException) {
                                Log.e(TAG, "accept: -> true");
                            }

                            throwable.printStackTrace();
                            getMvpView().onError(throwable.getMessage());
                        }
                    }));
        }
    }
}
