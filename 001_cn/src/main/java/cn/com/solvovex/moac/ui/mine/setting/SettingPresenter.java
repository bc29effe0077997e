package cn.com.solvovex.moac.ui.mine.setting;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.network.model.LogoutRequest;
import cn.com.solvovex.moac.data.network.model.StringResponse;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SettingPresenter<V extends SettingMvpView> extends BasePresenter<V> implements SettingMvpPresenter<V> {

    @Inject
    public SettingPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void logout() {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .logout(new LogoutRequest(MvpApp.instance.getCurrentUser().getLongToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringResponse>() {
                    @Override
                    public void accept(StringResponse response) throws Exception {
                        clearUser();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 网络不通时也在本地退出
                        clearUser();
                    }
                }));
    }

    private void clearUser() {
        MvpApp.NORMAL_QUIT = true;
        MvpApp.instance.setUser(null);
        getDataManager().clearData();
        if (isViewAttached()) {
            getMvpView().hideLoading();
            getMvpView().logoutSuccess();
        }
    }
}
