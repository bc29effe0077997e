/*
 * Fills the fragment's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null fragment and otherwise assigns a fresh get() result. The static create method wraps a
 * provider in a new injector. injectMPresenter sets the field directly, without the null check.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
    private final Provider<ScheduleMvpPresenter<ScheduleMvpView>> mPresenterProvider;

    public ScheduleFragment_MembersInjector(Provider<ScheduleMvpPresenter<ScheduleMvpView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleFragment> create(Provider<ScheduleMvpPresenter<ScheduleMvpView>> mPresenterProvider) {
        return new ScheduleFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(ScheduleFragment instance, Provider<ScheduleMvpPresenter<ScheduleMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
