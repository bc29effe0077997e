/*
 * Loads the Swdw records for a document id and delivers them to the attached view. The request
 * runs on the io scheduler, results come back on the main thread, and the subscription is added to
 * the CompositeDisposable from BasePresenter. Both consumers return early when the view has
 * detached. Otherwise they hide loading, then either hand over the data or report an error.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetOfficialDocOrgnResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OfficialDocOrgnPresenter<V extends OfficialDocOrgnMvpView> extends BasePresenter<V>
    implements OfficialDocOrgnMvpPresenter<V> {

    @Inject
    public OfficialDocOrgnPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qOfficialDocOrgn(String gwid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().qOfficialDocOrgn(gwid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetOfficialDocOrgnResponse>() {
                    @Override
                    public void accept(@NonNull GetOfficialDocOrgnResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only the code "0" counts as success. Any other code, including null,
                        // shows the server's error text and leaves the list untouched.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }

                        getMvpView().loadOfficialDocOrgnDone(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A transport failure reports the throwable's localized message instead of
                        // server text.
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }
}
