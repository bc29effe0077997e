/*
 * Sends the screen's two network requests through DataManager and passes each reply back to the
 * attached view. Both methods follow the same path: the call runs on the io scheduler, its result
 * is observed on the Android main thread, and the subscription is added to the shared
 * CompositeDisposable. A reply with error code "0" goes to the success callback. Any other code
 * shows the server's error text, and a thrown error shows its localized message. Every callback
 * first checks that a view is still attached, and drops the result if not.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetMaintainInfoRequest;
import cn.com.solvovex.moac.data.network.model.GetMaintainInfoResponse;
import cn.com.solvovex.moac.data.network.model.MaintainInfoRequest;
import cn.com.solvovex.moac.data.network.model.MaintainInfoResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MaintainInfoPresenter<V extends MaintainInfoMvpView> extends BasePresenter<V>
        implements MaintainInfoMvpPresenter<V> {

    @Inject
    public MaintainInfoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void maintainInfo(String officetel, String mphone, String email) {
        // Keeping the Disposable in the composite means that disposing the composite cancels this
        // request.
        getCompositeDisposable().add(getDataManager().maintainInfo(
                new MaintainInfoRequest(officetel, mphone, email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaintainInfoResponse>() {
                    @Override
                    public void accept(@NonNull MaintainInfoResponse maintainInfoResponse) throws Exception {
                        // The reply can arrive after the activity has detached, so nothing is sent
                        // to a view that is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        // "0".equals copes with a null error code: null counts as a failure and
                        // shows the error text.
                        if ("0".equals(maintainInfoResponse.getErrorCode())) {
                            getMvpView().maintainSuccess();
                        } else {
                            getMvpView().onError(maintainInfoResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // getLocalizedMessage can be null, for example for an exception created
                        // without a message; onError then receives null.
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void getInfo() {
        // Sends an empty request; the returned data fills the three editable fields.
        getCompositeDisposable().add(getDataManager().getMaintainInfo(
                new GetMaintainInfoRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMaintainInfoResponse>() {
                    @Override
                    public void accept(@NonNull GetMaintainInfoResponse maintainInfoResponse) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Uses the same rule as the save reply: only code "0" delivers data, so
                        // the fields stay unchanged on any failure.
                        if ("0".equals(maintainInfoResponse.getErrorCode())) {
                            getMvpView().getMainTain(maintainInfoResponse.getData());
                        } else {
                            getMvpView().onError(maintainInfoResponse.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }
}
