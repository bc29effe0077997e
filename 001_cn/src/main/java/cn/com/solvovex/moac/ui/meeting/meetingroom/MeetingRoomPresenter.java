/*
 * Runs three meeting-room network calls for an attached view: loading the room list, looking up an
 * employee's mobile number to dial, and cancelling a room application. Each call subscribes on the
 * io scheduler and delivers on the Android main thread. Each one is also added to the
 * CompositeDisposable shared through BasePresenter, so it can be disposed along with the
 * presenter. Every callback first checks that the view is still attached and returns silently
 * otherwise, so results that arrive after detach are dropped. In a response, an error code of "0"
 * means success, and any other code sends the response's error text to onError.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.ContactDetailRequest;
import cn.com.solvovex.moac.data.network.model.ContactDetailResponse;
import cn.com.solvovex.moac.data.network.model.GetMeetingRoomResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MeetingRoomPresenter<V extends MeetingRoomMvpView> extends BasePresenter<V> implements MeetingRoomMvpPresenter<V> {

    @Inject
    public MeetingRoomPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void qMeetingRoom() {
        // The spinner is shown before subscribing. Both callbacks hide it, but only when the view
        // is still attached at that point.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().qMeetingRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMeetingRoomResponse>() {
            @Override
            public void accept(@NonNull GetMeetingRoomResponse response) throws Exception {
                if (!isViewAttached()) {
                    return;
                }
                getMvpView().hideLoading();

                // Calling equals on the constant string means a null error code falls into the
                // error branch instead of throwing.
                if ("0".equals(response.getErrorCode())) {
                    getMvpView().qMeetingRoomDone(response.getMeetingRoomList());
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
                // On failure the stack trace is printed and the view gets the throwable's
                // localized message, which is null for exceptions created without a message.
                throwable.printStackTrace();
                getMvpView().hideLoading();
                getMvpView().onError(throwable.getLocalizedMessage());
            }
        }));
    }

    @Override
    public void qEmpInfo(String empNo) {
        // A network failure is reported to the view as an error when it is still attached.
        getCompositeDisposable().add(getDataManager().getContactDetailApiCall(new ContactDetailRequest(empNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContactDetailResponse>() {
                    @Override
                    public void accept(@NonNull ContactDetailResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        // On success the member's mobile number goes to the view's telTo. This
                        // lookup never shows or hides the loading indicator.
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().telTo(response.getMember().getMphone());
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
                        getMvpView().onError(throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void cancelMeetingRoomApply(String applyId) {
        // Cancels the application with the given id. Once any response arrives on the main thread
        // the view is told cancelSuccess, and if the call fails it gets onError with the
        // throwable's message.
        getCompositeDisposable().add(getDataManager().cancelMeetingRoomApply(applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }

                        getMvpView().cancelSuccess();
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
