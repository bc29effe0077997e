/*
 * Loads one page of query records through DataManager. The request runs on the IO scheduler, and
 * its result is handled on the Android main thread. A response with error code "0" is passed to
 * the view's onGetDataList; any other response, or a thrown error, goes to onError. Loading is
 * hidden in each of these cases.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.WFQueryResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WFQueryPresenter<V extends WFQueryMvpView> extends BasePresenter<V> implements WFQueryMvpPresenter<V> {

    @Inject
    public WFQueryPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void getDataList(final String cxlb, final int page, final int pnum) {
        // Disposes every earlier subscription first, so at most one request is live and a stale
        // page cannot reach the view after a newer one.
        getCompositeDisposable().clear();
        // The page number and page size are sent as strings.
        getCompositeDisposable().add(getDataManager().getWFQueryData(cxlb, String.valueOf(page), String.valueOf(pnum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WFQueryResponse>() {
                    @Override
                    public void accept(@NonNull WFQueryResponse wfQueryResponse) throws Exception {
                        // If the view has detached, the response is dropped without touching it.
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        // The constant comes first, so a null error code is not an exception; it
                        // takes the error branch.
                        if ("0".equals(wfQueryResponse.getErrorCode())) {
                            // Echoes the requested key and page so the view can tell a first page
                            // from one to append.
                            getMvpView().onGetDataList(cxlb, wfQueryResponse.getData(), page);
                        } else {
                            getMvpView().onError(wfQueryResponse.getErrorText());
                        }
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
}
