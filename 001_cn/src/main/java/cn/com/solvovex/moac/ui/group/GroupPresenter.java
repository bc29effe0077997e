/*
 * Fetches the signed-in user's groups and passes them to the attached view. getGroupByUserNo sends
 * a request built from the current user's employee number on an IO thread and delivers the result
 * on the main thread. The subscription goes into the composite disposable shared with the base
 * presenter. An error code of "0" leads to loadGroup; any other code, or a stream error, leads to
 * onError.
 */
package cn.com.solvovex.moac.ui.group;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetGroupByUserNoRequest;
import cn.com.solvovex.moac.data.network.model.GetGroupByUserNoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GroupPresenter<V extends GroupMvpView> extends BasePresenter<V>
implements GroupMvpPresenter<V> {

    @Inject
    public GroupPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }


    @Override
    public void getGroupByUserNo() {

        // The user number is read from the application's current user on each call, so a change of
        // user is picked up on the next resume.
        String userNo = MvpApp.instance.getCurrentUser().getEmpno();

        getCompositeDisposable().add(getDataManager()
                .getGroupByUserNo(new GetGroupByUserNoRequest(userNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetGroupByUserNoResponse>() {
                    @Override
                    public void accept(@NonNull GetGroupByUserNoResponse response) throws Exception {
                        // Only the exact string "0" counts as success. Because the constant comes
                        // first, a null error code is treated as a failure.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().loadGroup(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network failures are logged and reported to the view as an error.
                        throwable.printStackTrace();
                        // The message may be null for exceptions that have no detail text.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

}
