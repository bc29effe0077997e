/*
 * Assigns a MonitorRatioFragment's mPresenter from a stored Provider; the static create method
 * only wraps the constructor.
 */
package cn.com.solvovex.moac.ui.monitor.fragment;

import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorRatioFragment_MembersInjector
        implements MembersInjector<MonitorRatioFragment> {
    private final Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider;

    public MonitorRatioFragment_MembersInjector(
            Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MonitorRatioFragment> create(
            Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        return new MonitorRatioFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MonitorRatioFragment instance) {
        // Null is refused up front with a NullPointerException, before get is called on the
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form that takes the provider as an argument. It skips the null check, so a null
     * instance throws at the assignment instead, and each call asks the provider again for a
     * value.
     */
    public static void injectMPresenter(
            MonitorRatioFragment instance, Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
