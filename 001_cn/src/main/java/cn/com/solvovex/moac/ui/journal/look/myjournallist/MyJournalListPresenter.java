/*
 * Loads one page of journal entries for the list view. loadMyJournalList shows the loading
 * indicator and builds a request from its three arguments. It runs the data manager's call on an
 * io thread and handles the result on the main thread, where it hides the indicator and passes the
 * entries to the view. The subscription is held in the composite disposable given to the
 * constructor.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetJournalListRequest;
import cn.com.solvovex.moac.data.network.model.GetJournalListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MyJournalListPresenter<V extends MyJournalListMvpView> extends BasePresenter<V> implements MyJournalListMvpPresenter<V> {

    @Inject
    public MyJournalListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadMyJournalList(String flag, int curpage, int extpage) {
        getMvpView().showLoading();
        GetJournalListRequest myJournalRequest = new GetJournalListRequest(flag,curpage,extpage);
        getCompositeDisposable().add(getDataManager().loadJournalList(myJournalRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<GetJournalListResponse>() {
            @Override
            public void accept(GetJournalListResponse getJournalListResponse) throws Exception {
                // The view may have detached while the request ran; both consumers then return
                // without touching it.
                if (!isViewAttached()) {
                    return;
                }

                getMvpView().hideLoading();
                // A failed request hides the loading indicator in the error consumer below.
                getMvpView().loadJournalFinish(getJournalListResponse.getJournalList());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (!isViewAttached()) {
                        return;
                    }

                    // The error is not passed on to the view; its only effect here is to stop the
                    // loading indicator.
                    getMvpView().hideLoading();
                }
            }));

    }
}
