/*
 * Loads the tab list and document pages through DataManager on the io scheduler and delivers
 * results on the Android main thread. Each subscription is added to the CompositeDisposable from
 * BasePresenter. Both the success and failure handlers return early when no view is attached, so a
 * reply that arrives after detach is dropped. An error code of "0" counts as success, and any
 * other code sends the server's error text to onError. A thrown error sends a fixed message
 * instead.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.OfficialDocResponse;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OfficialDocPresenter<V extends OfficialDocMvpView> extends BasePresenter<V>
        implements OfficialDocMvpPresenter<V> {

    @Inject
    public OfficialDocPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getAllTabs() {
        // Adding the Disposable to the shared container is the only reference kept to this
        // request.
        getCompositeDisposable().add(
                getDataManager()
                        .qOfficialDocTabs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<TabResponse>() {
                                       @Override
                                       public void accept(@NonNull TabResponse tabResponse) throws Exception {
                                           if (!isViewAttached()) {
                                               return;
                                           }
                                           // Calling equals on the literal avoids a
                                           // NullPointerException when the response carries no
                                           // error code. A null code goes to the else branch and
                                           // reports getErrorText.
                                           if ("0".equals(tabResponse.getErrorCode())) {
                                               getMvpView().onGetAllTabsDone(tabResponse.getData());
                                           } else {
                                               getMvpView().onError(tabResponse.getErrorText());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        if (!isViewAttached()) {
                                            return;
                                        }
                                        // The throwable itself is not passed on; the view receives
                                        // only the fixed text.
                                        getMvpView().onError("获取栏目失败");
                                    }
                                }));
    }

    @Override
    public void getTabData(String id, int begin, int number) {
        getCompositeDisposable().add(
                getDataManager()
                        .qOfficialDocList(id, begin, number)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<OfficialDocResponse>() {
                                       @Override
                                       public void accept(@NonNull OfficialDocResponse officialDocResponse) throws Exception {
                                           if (!isViewAttached()) {
                                               return;
                                           }
                                           if ("0".equals(officialDocResponse.getErrorCode())) {
                                               // id and begin are captured from this call and
                                               // returned with the list, so the view can match each
                                               // result to its request when replies to several
                                               // calls are pending. begin arrives in the view's
                                               // page parameter.
                                               getMvpView().onGetTabDataDone(officialDocResponse.getGwList(), id, begin);
                                           } else {
                                               getMvpView().onError(officialDocResponse.getErrorText());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        if (!isViewAttached()) {
                                            return;
                                        }
                                        getMvpView().onError("获取列表数据失败");
                                    }
                                }));
    }
}
