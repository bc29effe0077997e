/*
 * Fills the presenter field of a MonitorOtherFragment from a Provider held since construction;
 * create is a static shortcut for the constructor.
 */
package cn.com.solvovex.moac.ui.monitor.fragment;

import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorOtherFragment_MembersInjector
        implements MembersInjector<MonitorOtherFragment> {
    private final Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider;

    public MonitorOtherFragment_MembersInjector(
            Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MonitorOtherFragment> create(
            Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        return new MonitorOtherFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MonitorOtherFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException before the provider is
        // asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, this static variant takes the provider on each call and has no null
     * check, so a null instance fails on the field write itself.
     */
    public static void injectMPresenter(
            MonitorOtherFragment instance, Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
