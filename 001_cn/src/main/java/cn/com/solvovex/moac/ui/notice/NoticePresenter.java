/*
 * Fetches notice columns and pages through DataManager on an I/O thread and delivers the results
 * to the attached view on the main thread. Columns are requested once, from the constructor, while
 * the view requests list pages and each page carries its type back to loadListDone unchanged.
 * Every subscription goes into the shared CompositeDisposable, and each callback first checks
 * isViewAttached, so results that arrive after detach are dropped. Only an error code of "0"
 * counts as success; any other code, or a thrown error, goes to onError.
 */
package cn.com.solvovex.moac.ui.notice;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetNoticeColumnResponse;
import cn.com.solvovex.moac.data.network.model.GetNoticeListRequest;
import cn.com.solvovex.moac.data.network.model.GetNoticeListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NoticePresenter<V extends NoticeMvpView> extends BasePresenter<V> implements NoticeMvpPresenter<V> {

    @Inject
    public NoticePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        // Starts the column request during construction, so the screen never asks for its tabs
        // itself.
        loadColumn();
    }

    private void loadColumn() {
        getCompositeDisposable().add(getDataManager()
                .getNoticeColumn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetNoticeColumnResponse>() {
                    @Override
                    public void accept(@NonNull GetNoticeColumnResponse response) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }


                        // A null error code also takes the error branch, because equals is called
                        // on the literal.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().loadColumnDone(response.getNoticeTabList());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors when loading columns are reported to the view through onError.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadListByColumn(String code, int page, int num, int type) {
        // Code, page and num come straight from the caller; the presenter keeps no paging state of
        // its own.
        getCompositeDisposable().add(getDataManager()
                .getNoticeList(new GetNoticeListRequest(code, page, num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetNoticeListResponse>() {
                    @Override
                    public void accept(@NonNull GetNoticeListResponse response) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // The spinner stops before the code check, so a response with an error
                        // code also ends the refresh or load-more.
                        getMvpView().hideLoading();

                        if ("0".equals(response.getErrorCode())) {
                            // The type is captured from the call and passed back unchanged: 0
                            // replaces the list, 1 appends and advances the page.
                            getMvpView().loadListDone(response.getNoticeList(), type);
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        if (!isViewAttached()) {
                            return;
                        }

                        // Network failures stop the spinner and are shown to the user; a failed
                        // load-more page is asked for again, as the counter moves only on arrival.
                        getMvpView().hideLoading();

                        // The stack trace goes to standard error in addition to the message shown
                        // through onError.
                        throwable.printStackTrace();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
