/*
 * Loads one meeting's details for the info tab and hands them to the attached view.
 * getMeetingDetailInfo shows a loading indicator and runs the DataManager request on the io
 * scheduler. The result is delivered on the Android main thread. The subscription goes into the
 * shared CompositeDisposable, which keeps it together with the presenter's other work. A success
 * ends in onGetMeetingDetailInfo, and any other outcome ends in onError.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRequest;
import cn.com.solvovex.moac.data.network.model.MeetingDetailXxResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MeetingDetailInfoPresenter<V extends MeetingDetailMvpView> extends BasePresenter<V>
        implements MeetingDetailInfoMvpPresenter<V> {

    @Inject
    public MeetingDetailInfoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getMeetingDetailInfo(String meetid) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getMeetingDetailXx(new MeetingDetailRequest(meetid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MeetingDetailXxResponse>() {
                    @Override
                    public void accept(@NonNull MeetingDetailXxResponse response) throws Exception {
                        // A reply that arrives after the view detached is dropped, so no view
                        // calls are made on a missing view.
                        if (!isViewAttached()) {
                            return;
                        }

                        // Loading is hidden before the error-code check, so it goes away on both
                        // the error and the data path.
                        getMvpView().hideLoading();

                        // Only the string "0" counts as success. Any other code, including null,
                        // sends the server's error text to onError.
                        if (!"0".equals(response.getErrorCode())) {
                            getMvpView().onError(response.getErrorText());
                            return;
                        }

                        getMvpView().onGetMeetingDetailInfo(response.getData());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        getMvpView().hideLoading();

                        // Network and parsing failures arrive here, and the exception message
                        // becomes the error text.
                        getMvpView().onError(throwable.getMessage());

                    }
                }));
    }

}
