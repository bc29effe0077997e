/*
 * Fetches a department contact list for one organisation number and hands the result to the
 * attached view. getOrgContactEmp wraps the number in a request and asks the DataManager for the
 * call. It subscribes on the io scheduler and delivers results on the Android main thread. The
 * subscription goes into the CompositeDisposable shared with BasePresenter. A response whose error
 * code is "0" reaches showContactList; any other code, or a thrown error, reaches onError.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.DepartmentContactListRequest;
import cn.com.solvovex.moac.data.network.model.DepartmentContactListResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DepartmentContactListPresenter <V extends DepartmentContactListMvpView > extends BasePresenter<V>
        implements DepartmentContactListMvpPresenter<V> {
    private static final String TAG = "DepartmentContact";
    @Inject
    public DepartmentContactListPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
    @Override
    public void getOrgContactEmp(String orgno) {
        // Adding the subscription to the composite disposable lets the request be disposed
        // together with the presenter's other work.
        getCompositeDisposable().add(getDataManager().getOrgDepartmentContactListApiCall(new DepartmentContactListRequest(orgno)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DepartmentContactListResponse>() {
                    @Override
                    public void accept(@NonNull DepartmentContactListResponse departmenreeResponse) throws Exception {
                        // The view may have detached while the request was running, so a late
                        // response is dropped instead of touching the view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only the exact string "0" counts as success; a null error code also
                        // fails this test and is reported through onError with the response's
                        // error text.
                        if (!"0".equals(departmenreeResponse.getErrorCode())) {
                            getMvpView().onError(departmenreeResponse.getErrorText());
                            return;
                        }
                        getMvpView().showContactList(departmenreeResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network failures are printed and reported to the view if it is still
                        // attached.
                        throwable.printStackTrace();
                        if (!isViewAttached()) {
                            return;
                        }
                        // The view gets the throwable's message text, which Java allows to be null
                        // for some exceptions.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }
}
