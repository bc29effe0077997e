/*
 * Fetches the collected-contacts list through DataManager on the io scheduler and delivers it on
 * the Android main thread to the attached CollectMvpView. Each subscription is added to the
 * CompositeDisposable held by BasePresenter. A response with error code "0" goes to loadData2List.
 * Any other code, or a thrown error, goes to onError with its text.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ContactCollectResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CollectPresenter<V extends CollectMvpView> extends BasePresenter<V>
        implements CollectMvpPresenter<V>{
    @Inject
    public CollectPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadDataByInternet() {
        // Each call starts its own request and earlier ones keep running, so setUp followed by
        // onResume can deliver two results in turn.
        getCompositeDisposable().add(getDataManager().getWdscContactApiCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactCollectResponse>() {
                    @Override
                    public void accept(@NonNull ContactCollectResponse contactCollectResponse)
                            throws Exception {
                        // Results that arrive after the view has detached are dropped without
                        // reaching it.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the exact string "0" means success. For example, "1" or a null code
                        // both go to onError with getErrorText.
                        if (!"0".equals(contactCollectResponse.getErrorCode())) {
                            getMvpView().onError(contactCollectResponse.getErrorText());
                        } else {
                            getMvpView().loadData2List(contactCollectResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network failures are passed to the view as an error message.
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
