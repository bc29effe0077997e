package cn.com.solvovex.moac.ui.base;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.utils.AppLogger;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base of every presenter: keeps the data manager, the subscriptions of the screen and the view
 * between onAttach and onDetach. onDetach disposes what is still running.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private final CompositeDisposable mCompositeDisposable;

    protected V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * 网络请求失败：token失效时转到登录，其他错误提示给用户
     */
    @Override
    public void handleApiError(ANError error) {
        if (!isViewAttached()) {
            return;
        }
        AppLogger.e(error, "handleApiError: %d %s", error.getErrorCode(), error.getErrorDetail());
        if (error.getErrorCode() == 401) {
            setUserAsLoggedOut();
            getMvpView().openActivityOnTokenExpire();
            return;
        }
        getMvpView().onError("网络错误！");
    }

    @Override
    public void setUserAsLoggedOut() {
        MvpApp.instance.setUser(null);
    }
}
