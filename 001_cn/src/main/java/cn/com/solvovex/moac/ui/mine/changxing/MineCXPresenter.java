package cn.com.solvovex.moac.ui.mine.changxing;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MineCXPresenter<V extends MineCXMvpView> extends BasePresenter<V> implements MineCXMvpPresenter<V> {

    @Inject
    public MineCXPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadUser() {
        getMvpView().showUser(MvpApp.instance.getCurrentUser());
    }
}
