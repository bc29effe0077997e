/*
 * Builds AddSchedulePresenter instances for Dagger. It takes the DataManager and
 * CompositeDisposable from their providers, calls the constructor, then applies the members
 * injector to the new object.
 */
package cn.com.solvovex.moac.ui.schedule.add;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddSchedulePresenter_Factory<V extends AddScheduleMvpView> implements Factory<AddSchedulePresenter<V>> {
    private final MembersInjector<AddSchedulePresenter<V>> addSchedulePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddSchedulePresenter_Factory(
            MembersInjector<AddSchedulePresenter<V>> addSchedulePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.addSchedulePresenterMembersInjector = addSchedulePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Each call creates a new presenter and requests fresh values from both providers. Whether
     * those values are shared depends on the providers' scoping. The presenter returned is the one
     * injectMembers hands back.
     */
    @Override
    public AddSchedulePresenter<V> get() {
        return MembersInjectors.injectMembers(
                addSchedulePresenterMembersInjector,
                new AddSchedulePresenter<V>(
                        dataManagerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that wraps the three providers in a new factory; V is fixed by the
     * caller's context.
     */
    public static <V extends AddScheduleMvpView> Factory<AddSchedulePresenter<V>> create(
            MembersInjector<AddSchedulePresenter<V>> addSchedulePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AddSchedulePresenter_Factory<V>(
                addSchedulePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
    }
}
