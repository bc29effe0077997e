/*
 * Sets the presenter field of a MaintainInfoActivity from a Provider, either through the
 * MembersInjector interface or through the static injectPresenter helper. Both paths assign
 * whatever the provider returns at the moment of the call.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintainInfoActivity_MembersInjector
        implements MembersInjector<MaintainInfoActivity> {
    private final Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> presenterProvider;

    public MaintainInfoActivity_MembersInjector(
            Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MaintainInfoActivity> create(
            Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> presenterProvider) {
        return new MaintainInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MaintainInfoActivity instance) {
        // A null activity fails at once with a clear message instead of a bare dereference error.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            MaintainInfoActivity instance,
            Provider<MaintainInfoMvpPresenter<MaintainInfoMvpView>> presenterProvider) {
        // Unlike injectMembers, this path does no null check on instance.
        instance.presenter = presenterProvider.get();
    }
}
