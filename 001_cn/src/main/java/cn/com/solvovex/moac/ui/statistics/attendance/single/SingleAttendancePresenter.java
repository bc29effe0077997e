/*
 * Loads one page of single-attendance records for a month and passes them to the attached view.
 * loadAttendanceSingle builds a request, runs the data-manager call on the IO scheduler and
 * delivers the result on the Android main thread. The subscription goes into the
 * CompositeDisposable held by BasePresenter, so it shares that set's lifetime. The success and
 * error paths both check that the view is still attached before using it.
 */
package cn.com.solvovex.moac.ui.statistics.attendance.single;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetAttendanceRequest;
import cn.com.solvovex.moac.data.network.model.GetAttendanceResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SingleAttendancePresenter<V extends SingleAttendanceMvpView> extends BasePresenter<V>
        implements SingleAttendanceMvpPresenter<V> {
    @Inject
    public SingleAttendancePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadAttendanceSingle(String month, int page, int pageSize) {
        // The second request argument is always null here; only month, page and pageSize come from
        // the caller.
        GetAttendanceRequest getAttendanceRequest = new GetAttendanceRequest(month, null, page, pageSize);
        // Keeping the subscription in the composite disposable means that disposing or clearing
        // that set also cancels a load that is still in flight.
        getCompositeDisposable().add(
                getDataManager().loadSingleAttendance(getAttendanceRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<GetAttendanceResponse>() {
                            @Override
                            public void accept(GetAttendanceResponse getAttendanceResponse) throws Exception {

                                // The response can arrive after the view has detached, for example
                                // after the user left the screen. Returning here keeps getMvpView
                                // from being used without a view.
                                if (!isViewAttached()) {
                                    return;
                                }
                                // Only the exact string "0" counts as success. Any other error
                                // code goes to onError with the server's error text, and so does a
                                // null code, which "0".equals handles without throwing.
                                if ("0".equals(getAttendanceResponse.getErrorCode())) {
                                    getMvpView().loadSingleAttendanceFinish(getAttendanceResponse.getAttendanceList());
                                } else {
                                    getMvpView().onError(getAttendanceResponse.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                if (!isViewAttached()) {
                                    return;
                                }
                                // Failures in the call or in delivery land here.
                                // getLocalizedMessage may return null, and that value is passed to
                                // onError as it is.
                                getMvpView().onError(throwable.getLocalizedMessage());
                            }
                        })

        );
    }
}
