package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberRequest;
import cn.com.solvovex.moac.data.network.model.GetRoomMemberResponse;
import cn.com.solvovex.moac.data.network.model.RemoveMemberRequest;
import cn.com.solvovex.moac.data.network.model.RemoveMemberResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a chat room's members and removes the chosen ones after the server allows it.
 */
public class RemoveMemberPresenter<V extends RemoveMemberMvpView> extends BasePresenter<V>
        implements RemoveMemberMvpPresenter<V> {

    @Inject
    public RemoveMemberPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private final Consumer<Throwable> onFailure = new Consumer<Throwable>() {
        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            if (!isViewAttached())
                return;
            getMvpView().hideLoading();
            getMvpView().onError(throwable.getMessage());
        }
    };

    @Override
    public void getRoomMembers(String roomId) {
        getCompositeDisposable().add(getDataManager().getRoomMembers(new GetRoomMemberRequest(roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetRoomMemberResponse>() {
                    @Override
                    public void accept(@NonNull GetRoomMemberResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().loadRoomMembers(response.getMemberList());
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, onFailure));
    }

    @Override
    public void removeMembers(final String roomId, List<Member> members) {
        JSONArray array = new JSONArray();
        StringBuilder emps = new StringBuilder();
        for (Member member : members) {
            array.put(member.getEmpno());
            emps.append(member.getEmpno()).append(",");
        }
        final String empList = emps.toString();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().checkRemove(roomId, array)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(@NonNull StringResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        if ("0".equals(response.getErrorCode())) {
                            remove(roomId, empList);
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, onFailure));
    }

    private void remove(String roomId, final String emps) {
        getCompositeDisposable().add(getDataManager().removeMember(new RemoveMemberRequest(roomId, emps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoveMemberResponse>() {
                    @Override
                    public void accept(@NonNull RemoveMemberResponse response) throws Exception {
                        if (!isViewAttached())
                            return;
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().removeSuccess(emps);
                        } else {
                            getMvpView().onError(response.getErrorText());
                        }
                    }
                }, onFailure));
    }
}
