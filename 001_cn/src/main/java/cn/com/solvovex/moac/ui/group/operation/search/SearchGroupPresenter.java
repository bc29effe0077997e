/*
 * Runs the network calls behind the group search screen. Each call runs on the I/O scheduler,
 * delivers its result on the main thread, and is added to the base presenter's
 * CompositeDisposable. Every callback first checks that a view is still attached, because replies
 * can arrive after the screen has detached.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.SearchGroupResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SearchGroupPresenter<V extends SearchGroupMvpView> extends BasePresenter<V>
        implements SearchGroupMvpPresenter<V>{

    @Inject
    public SearchGroupPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void doSearch(String key, int page, int num) {
        getCompositeDisposable().add(getDataManager().qGroupList(key, page, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchGroupResponse>() {
                    @Override
                    public void accept(SearchGroupResponse response) throws Exception {
                        if (!isViewAttached()) return;

                        final String errorCode = "0";
                        // Only an error code of "0" forwards the model list; any other code
                        // produces no view callback.
                        if (response.getErrorCode().equals(errorCode)){
                            getMvpView().searchSuccess(response.getModelList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) return;

                        getMvpView().onError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void joinGroup(String roomId) {
        // Uses the same scheduling and disposal as doSearch, but here a nonzero code is reported
        // through onError with the server's error text.
        getCompositeDisposable().add(getDataManager().joinGroup(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse response) throws Exception {
                        if (!isViewAttached()) return;

                        // Putting the constant first keeps the comparison from throwing when the
                        // response carries no error code.
                        if ("0".equals(response.getErrorCode())){
                            // The response's data string becomes the message shown to the user.
                            getMvpView().joinReceive(response.getData());
                        }else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures end here; the throwable's message may be
                        // null, and onError then receives null.
                        if (!isViewAttached()) return;

                        getMvpView().onError(throwable.getMessage());
                    }
                })
        );
    }

}
