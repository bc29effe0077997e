package cn.com.solvovex.moac.ui.contact.removemember;

import android.text.TextUtils;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.RemoveMemberRequest;
import cn.com.solvovex.moac.data.network.model.RemoveMemberResponse;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class RemoveMemberPresenter<V extends RemoveMemberMvpView> extends BasePresenter<V> implements RemoveMemberMvpPresenter<V> {

    @Inject
    public RemoveMemberPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * checkRemove takes the members as a JSON array, removeMember as one comma-separated string.
     */
    @Override
    public void removeMembers(final String roomId, final List<String> empnos) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().checkRemove(roomId, new JSONArray(empnos))
                .flatMap(new Function<StringResponse, ObservableSource<RemoveMemberResponse>>() {
                    @Override
                    public ObservableSource<RemoveMemberResponse> apply(@NonNull StringResponse response) throws Exception {
                        if (!"0".equals(response.getErrorCode())) {
                            throw new Exception(response.getErrorText());
                        }
                        return getDataManager().removeMember(new RemoveMemberRequest(roomId, TextUtils.join(",", empnos)));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoveMemberResponse>() {
                    @Override
                    public void accept(@NonNull RemoveMemberResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if ("0".equals(response.getErrorCode())) {
                            getMvpView().removeSuccess();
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
}
