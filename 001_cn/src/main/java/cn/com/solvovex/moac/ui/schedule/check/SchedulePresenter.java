/*
 * Carries out the schedule screen's server requests and routes each result to the attached
 * ScheduleMvpView. Two operations build an anonymous Api object that overrides param, onSuccess
 * and onFail, then post it. The rest subscribe to DataManager calls on the IO scheduler and
 * deliver results on the main thread. Every subscription goes into the shared CompositeDisposable
 * from BasePresenter, and each callback checks isViewAttached before it uses the view. In the
 * DataManager paths an errorCode of "0" means success, and qScheduleStatus is the only path that
 * drops other codes instead of passing them to onError.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import android.util.Log;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.api.GenAutoScheduleApi;
import cn.com.solvovex.moac.data.network.api.QStatusAndScheduleListApi;
import cn.com.solvovex.moac.data.network.model.BaseResponse;
import cn.com.solvovex.moac.data.network.model.CompleteScheduleRequest;
import cn.com.solvovex.moac.data.network.model.DeleteScheduleRequest;
import cn.com.solvovex.moac.data.network.model.DeleteScheduleResponse;
import cn.com.solvovex.moac.data.network.model.GenAutoScheduleRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.data.network.model.SubmitScheduleRequest;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SchedulePresenter<V extends ScheduleMvpView>
        extends BasePresenter<V> implements ScheduleMvpPresenter<V> {

    private static final String TAG = "CalendarPresenter";

    /**
     * Both dependencies go to BasePresenter, which exposes them through getDataManager and
     * getCompositeDisposable.
     */
    @Inject
    public SchedulePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qStatusAndSchedules(QStatusAndScheduleListRequest request) {
        // The anonymous subclass returns the captured request from param and gets the outcome back
        // through onSuccess or onFail.
        QStatusAndScheduleListApi api = new QStatusAndScheduleListApi() {
            @Override
            protected QStatusAndScheduleListRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(QStatusAndScheduleListResponse response) {
                if (!isViewAttached()) return;
                // Only the response's data part is passed to the view.
                getMvpView().onStatusAndSchedulesGetSuccess(response.getData());
            }

            @Override
            protected void onFail(String code, String errorText) {
                if (!isViewAttached()) return;
                getMvpView().onError(errorText);
            }
        };

        // build().post() yields the Disposable added here, so this call is held with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(api.build().post());
    }

    @Override
    public void onScheduleDelete(QStatusAndScheduleListResponse.DataBean dataBean) {
        // The request carries only the item's rcbh; the full item is kept for the success
        // callback.
        DeleteScheduleRequest request = new DeleteScheduleRequest(dataBean.getRcbh());
        getCompositeDisposable().add(
                getDataManager().deleteScheduleApiCall(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<DeleteScheduleResponse>() {
                            @Override
                            public void accept(@NonNull DeleteScheduleResponse response) throws Exception {

                                if (!isViewAttached()) return;

                                // The constant comes first so that a null errorCode counts as a
                                // failure instead of throwing; every check below follows the same
                                // pattern.
                                if ("0".equals(response.getErrorCode())){
                                    // Hands back the same item so that the view knows which entry
                                    // was deleted.
                                    getMvpView().deleteSuccess(dataBean);
                                }else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A network failure is printed and reported to the view. This
                                // flow has no loading state to clear.
                                throwable.printStackTrace();
                                if (!isViewAttached()) return;
                                getMvpView().onError("网络错误");
                            }
                        })
        );
    }

    @Override
    public void onScheduleComplete(String rcbh, String rq) {
        CompleteScheduleRequest request = new CompleteScheduleRequest(rcbh, rq);
        getCompositeDisposable().add(
                getDataManager().completeScheduleApiCall(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(@NonNull StringResponse response) throws Exception {

                                // Logs every response, success or not, at error level, before the
                                // attached check.
                                Log.e(TAG, "accept: ->"+ response.toString() );

                                if (!isViewAttached()) return;

                                if ("0".equals(response.getErrorCode())){
                                    getMvpView().completeSchedule();
                                }else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (!isViewAttached()) return;
                                getMvpView().onError("网络错误");
                            }
                        })
        );
    }

    @Override
    public void submitSchedule(String rq) {
        // rq is sent in the request and also kept for the submitComplete callback.
        SubmitScheduleRequest request = new SubmitScheduleRequest(rq);
        getCompositeDisposable().add(
                getDataManager().submitSchedule(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(StringResponse response) throws Exception {
                                if (!isViewAttached()) return;

                                if ("0".equals(response.getErrorCode())){
                                    getMvpView().submitComplete(rq);
                                }else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (!isViewAttached()) return;
                                getMvpView().onError("网络错误");
                            }
                        }));
    }

    @Override
    public void qScheduleStatus(String rq) {
        // A stream error is only printed by the error consumer. A non-"0" errorCode is ignored
        // without any notice.
        getCompositeDisposable().add(
                getDataManager().qScheduleStatus(rq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(StringResponse response) throws Exception {
                                if (!isViewAttached()) return;

                                if ("0".equals(response.getErrorCode())){
                                    // Only the status string in the response's data reaches the
                                    // view.
                                    getMvpView().qStatusSuccess(response.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void queryRzpzr() {
        // The loading indicator is shown before subscribing. Both outcomes hide it again, but only
        // if the view is still attached.
        getMvpView().showLoading();
        getCompositeDisposable().add(
                getDataManager().queryRzpzr()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StringResponse>() {
                            @Override
                            public void accept(StringResponse response) throws Exception {

                                // The attached check comes before hideLoading, so a view that has
                                // been detached is never touched.
                                if (!isViewAttached()) return;
                                getMvpView().hideLoading();

                                if ("0".equals(response.getErrorCode())) {
                                    getMvpView().pzrSuccess(response.getData());
                                }else {
                                    getMvpView().onError(response.getErrorText());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!isViewAttached()) return;
                                getMvpView().hideLoading();
                                getMvpView().onError("网络错误");
                            }
                        })
        );
    }

    @Override
    public void genAutoSchedule(GenAutoScheduleRequest request) {

        // Shown before the Api is built. onSuccess and onFail each hide the loading indicator
        // after the attached check.
        getMvpView().showLoading();

        GenAutoScheduleApi genAutoScheduleApi = new GenAutoScheduleApi(getDataManager()) {
            @Override
            protected GenAutoScheduleRequest param() {
                return request;
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                // The response body is not passed on; the view is only told that generation
                // finished.
                getMvpView().onGenAutoScheduleSuccess();
            }

            @Override
            protected void onFail(String code, String errorText) {
                // onFail receives a code and text, and only the text is shown.
                if (!isViewAttached()) return;
                getMvpView().hideLoading();
                getMvpView().onError(errorText);
            }
        };

        getCompositeDisposable().add(genAutoScheduleApi.build().post());
    }

    /**
     * Only clears mMvpView. This method does not dispose pending subscriptions, which is why each
     * callback checks isViewAttached before it uses the view.
     */
    @Override
    public void onDetach() {
        mMvpView = null;
    }
}
