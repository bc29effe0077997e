/*
 * Loads the list of journal types for a journal-writing view and passes the result or an error
 * message to that view. It runs the data manager's request on an IO thread and delivers the
 * response on the Android main thread. Each subscription is added to the presenter's shared
 * CompositeDisposable. The view must already be attached when the load starts, because it is asked
 * to show a loading spinner right away.
 */
package cn.com.solvovex.moac.ui.journal.write;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetJournalTypeResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WriteJournalPresenter<V extends WriteJournalMvpView> extends BasePresenter<V> implements WriteJournalMvpPresenter<V> {
    @Inject
    public WriteJournalPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadJournalType() {
        // Calls getMvpView() without checking, so the view must be attached first.
        getMvpView().showLoading();
        // The request runs on Schedulers.io(), and both callbacks run on the main thread so they
        // can update views.
        getCompositeDisposable().add(getDataManager().loadJournalType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetJournalTypeResponse>() {
                    @Override
                    public void accept(GetJournalTypeResponse response) throws Exception {
                        // The response can arrive after the view has detached; returning early
                        // avoids calling into a view that is gone.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        // "0".equals(...) also handles a null error code. Any code other than "0",
                        // including null, goes to onError with the response's error text.
                        if ("0".equals(response.getErrorCode())){
                            getMvpView().loadJournalTypeFinish(response.getJournalTypeList());
                        }else{
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the spinner is hidden and the error message is shown to
                        // the user.
                        if (!isViewAttached()) return;
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
