/*
 * Sends the copy request and reports the outcome to the attached view. copyTo shows a loading
 * indicator, builds a CopyToRequest and runs the data manager call on the IO scheduler. It handles
 * the answer on the main thread, and the subscription is kept in the composite disposable.
 */
package cn.com.solvovex.moac.ui.copyto;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.CopyToRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CopyToPresenter<V extends CopyToMvpView> extends BasePresenter<V> implements CopyToMvpPresenter<V> {
    @Inject
    public CopyToPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void copyTo(String xmbh, String title, String remark, String empnolist, String type) {
        getMvpView().showLoading();
        // The argument order differs from copyTo's: the request takes type before remark and
        // empnolist.
        getCompositeDisposable().add(getDataManager().copyTo(new CopyToRequest(
                xmbh,title,type,remark,empnolist
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse stringResponse) throws Exception {
                        // The view may have been detached while the request ran, so nothing is
                        // touched then, and the loading indicator is left as it is.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().copyToSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Every failure yields the same retry message; the throwable itself is not
                        // shown.
                        getMvpView().onError("抄送失败，请重试");
                    }
                }));
    }
}
