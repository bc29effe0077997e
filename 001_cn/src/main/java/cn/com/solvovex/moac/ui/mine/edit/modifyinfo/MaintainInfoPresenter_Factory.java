/*
 * Builds MaintainInfoPresenter instances for injection. get takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter, and passes it through the
 * members injector before returning it. Each get call builds a new presenter, but the providers
 * decide whether the DataManager and the disposable are shared.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MaintainInfoPresenter_Factory<V extends MaintainInfoMvpView>
        implements Factory<MaintainInfoPresenter<V>> {
    private final MembersInjector<MaintainInfoPresenter<V>> maintainInfoPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MaintainInfoPresenter_Factory(
            MembersInjector<MaintainInfoPresenter<V>> maintainInfoPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.maintainInfoPresenterMembersInjector = maintainInfoPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MaintainInfoPresenter<V> get() {
        // The presenter is constructed first because the members injector needs an existing
        // instance; MembersInjectors.injectMembers returns that same instance after injection.
        return MembersInjectors.injectMembers(
                maintainInfoPresenterMembersInjector,
                new MaintainInfoPresenter<V>(
                        dataManagerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * A static entry point that only wraps the three dependencies; nothing is built until get is
     * called.
     */
    public static <V extends MaintainInfoMvpView> Factory<MaintainInfoPresenter<V>> create(
            MembersInjector<MaintainInfoPresenter<V>> maintainInfoPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MaintainInfoPresenter_Factory<V>(
                maintainInfoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
    }
}
