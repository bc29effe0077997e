/*
 * Builds OfficePresenter instances for dependency injection. Each get() pulls a DataManager and a
 * CompositeDisposable from their providers and constructs a new presenter with them. The members
 * injector then fills the presenter's injected fields. The static create method wires the three
 * dependencies into a factory.
 */
package cn.com.solvovex.moac.ui.office;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficePresenter_Factory<V extends OfficeMvpView>
        implements Factory<OfficePresenter<V>> {
    private final MembersInjector<OfficePresenter<V>> officePresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public OfficePresenter_Factory(
            MembersInjector<OfficePresenter<V>> officePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.officePresenterMembersInjector = officePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public OfficePresenter<V> get() {
        // The providers are asked on every call, so whether two presenters share a DataManager or
        // a CompositeDisposable depends on how those providers are scoped.
        return MembersInjectors.injectMembers(
                officePresenterMembersInjector,
                new OfficePresenter<V>(
                        dataManagerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends OfficeMvpView> Factory<OfficePresenter<V>> create(
            MembersInjector<OfficePresenter<V>> officePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new OfficePresenter_Factory<V>(
                officePresenterMembersInjector,
                dataManagerProvider,
                compositeDisposableProvider);
    }
}
