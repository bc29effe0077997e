/*
 * Supplies an AddScheduleMvpPresenter by asking a provider for the concrete AddSchedulePresenter
 * and passing it to the ActivityModule's provideCalendarPresenter. The module and provider are set
 * once in the constructor. Every get repeats the fetch-then-convert sequence and rejects a null
 * result.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCalendarPresenterFactory implements Factory<AddScheduleMvpPresenter<AddScheduleMvpView>> {
    private final ActivityModule module;

    /**
     * Read on each get call; whether the same presenter comes back each time depends on this
     * provider's own scope.
     */
    private final Provider<AddSchedulePresenter<AddScheduleMvpView>> presenterProvider;

    public ActivityModule_ProvideCalendarPresenterFactory(
            ActivityModule module,
            Provider<AddSchedulePresenter<AddScheduleMvpView>> presenterProvider) {

        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public AddScheduleMvpPresenter<AddScheduleMvpView> get() {
        // A null from provideCalendarPresenter triggers NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideCalendarPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddScheduleMvpPresenter<AddScheduleMvpView>>
    create(
            ActivityModule module,
            Provider<AddSchedulePresenter<AddScheduleMvpView>> presenterProvider) {
        return new ActivityModule_ProvideCalendarPresenterFactory(module, presenterProvider);
    }

    /**
     * Calls the module directly with a presenter the caller already holds, bypassing the provider
     * and the null check.
     */
    public static AddScheduleMvpPresenter<AddScheduleMvpView>
    proxyProvideCalendarPresenter(
            ActivityModule instance, AddSchedulePresenter<AddScheduleMvpView> presenter) {
        return instance.provideCalendarPresenter(presenter);
    }
}
