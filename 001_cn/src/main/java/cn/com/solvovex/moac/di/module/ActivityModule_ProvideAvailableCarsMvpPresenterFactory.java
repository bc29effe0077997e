/*
 * Supplies the AvailableCarsMvpPresenter binding by pulling a concrete AvailableCarsPresenter from
 * a provider and handing it to the ActivityModule's provideAvailableCarsMvpPresenter method. The
 * module and provider are fixed in the constructor, so each get call runs the same two steps in
 * the same order.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAvailableCarsMvpPresenterFactory implements Factory<AvailableCarsMvpPresenter<AvailableCarsMvpView>> {
    private final ActivityModule module;

    /**
     * Queried on every get, so whether callers share one presenter depends on how this provider is
     * scoped, not on this factory.
     */
    private final Provider<AvailableCarsPresenter<AvailableCarsMvpView>> presenterProvider;

    public ActivityModule_ProvideAvailableCarsMvpPresenterFactory(
            ActivityModule module,
            Provider<AvailableCarsPresenter<AvailableCarsMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * A null result from the module makes checkNotNull throw NullPointerException with the message
     * below instead of returning null.
     */
    public AvailableCarsMvpPresenter<AvailableCarsMvpView> get() {
        return Preconditions.checkNotNull(
                module.provideAvailableCarsMvpPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AvailableCarsMvpPresenter<AvailableCarsMvpView>>
    create(
            ActivityModule module,
            Provider<AvailableCarsPresenter<AvailableCarsMvpView>> presenterProvider) {
        return new ActivityModule_ProvideAvailableCarsMvpPresenterFactory(module, presenterProvider);
    }

    /**
     * Skips both the provider and the null check, so a null from the module reaches the caller
     * unchanged.
     */
    public static AvailableCarsMvpPresenter<AvailableCarsMvpView>
    proxyProvideAvailableCarsMvpPresenter(
            ActivityModule instance, AvailableCarsPresenter<AvailableCarsMvpView> presenter) {
        return instance.provideAvailableCarsMvpPresenter(presenter);
    }
}
