package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoRequest;
import cn.com.solvovex.moac.data.network.model.GetGroupInfoResponse;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GroupInfoPresenter<V extends GroupInfoMvpView> extends BasePresenter<V> implements GroupInfoMvpPresenter<V> {

    @Inject
    public GroupInfoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getGroupInfo(String roomId) {
        getCompositeDisposable().add(getDataManager().getGroupInfo(new GetGroupInfoRequest(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetGroupInfoResponse>() {
                    @Override
                    public void accept(@NonNull GetGroupInfoResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            getMvpView().loadGroupInfo(response.getData());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void getRoomMembers(String roomId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getRoomMembers(new GetRoomMemberRequest(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetRoomMemberResponse>() {
                    @Override
                    public void accept(@NonNull GetRoomMemberResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().loadMembers(response.getMemberList());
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
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void quitGroup(String roomId) {
        leave(getDataManager().quitGroup(roomId), roomId);
    }

    @Override
    public void dismissGroup(String roomId) {
        leave(getDataManager().dismissGroup(roomId), roomId);
    }

    /**
     * On success the group's local history goes too; the server tells the other members.
     */
    private void leave(Observable<StringResponse> call, final String roomId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            cleanHistoryMessage(roomId);
                            getMvpView().leaveGroupDone();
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
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void cleanHistoryMessage(String roomId) {
        getDataManager().deleteHistoryMessage(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), roomId.toLowerCase());
    }
}
