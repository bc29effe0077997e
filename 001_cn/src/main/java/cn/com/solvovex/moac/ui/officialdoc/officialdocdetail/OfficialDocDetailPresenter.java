/*
 * Fetches one document's info through DataManager on the io scheduler and hands its gwinfo and
 * zwfj parts to the view on the main thread. A loading indicator is shown before subscribing, and
 * each reply path that reaches the view hides it again. The subscription is kept in the
 * CompositeDisposable from BasePresenter.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.OfficialDocInfoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OfficialDocDetailPresenter<V extends OfficialDocDetailMvpView> extends BasePresenter<V>
        implements OfficialDocDetailMvpPresenter<V> {

    @Inject
    public OfficialDocDetailPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qOfficialDocInfo(String gwid) {
        // Called synchronously, so a view must already be attached when qOfficialDocInfo runs.
        // OfficialDocDetailActivity attaches in onCreate, before any menu action can trigger this.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager()
                        .qOfficialDocInfo(gwid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<OfficialDocInfoResponse>() {
                                       @Override
                                       public void accept(@NonNull OfficialDocInfoResponse response) throws Exception {
                                           // A non-"0" error code hides the loading indicator and
                                           // reports the server's error text.
                                           if ("0".equals(response.getErrorCode())) {
                                               // The attach check runs on every reply; an error
                                               // callback after detach calls getMvpView without it.
                                               if (!isViewAttached()) {
                                                   return;
                                               }
                                               getMvpView().hideLoading();
                                               // Both parts come from the same Data object, and the
                                               // view receives them in one call.
                                               getMvpView().loadOfficialDocInfoDone(response.getData().getGwinfo(), response.getData().getZwfj());
                                           } else if (isViewAttached()) {
                                               getMvpView().hideLoading();
                                               getMvpView().onError(response.getErrorText());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        // The throwable is only printed. Unlike the error-code
                                        // branch, no message is sent to the view.
                                        throwable.printStackTrace();
                                        getMvpView().hideLoading();
                                    }
                                }));

    }
}
