package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory
    implements Factory<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> {
  private final ActivityModule module;

  private final Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>> presenterProvider;

  public ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory(
      ActivityModule module,
      Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView> get() {
    return Preconditions.checkNotNull(
        module.providePersonalWeeklyPlanMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> create(
      ActivityModule module,
      Provider<PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePersonalWeeklyPlanMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#providePersonalWeeklyPlanMvpPresenter(PersonalWeeklyPlanPresenter)}. */
  public static PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView> proxyProvidePersonalWeeklyPlanMvpPresenter(
      ActivityModule instance, PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView> presenter) {
    return instance.providePersonalWeeklyPlanMvpPresenter(presenter);
  }
}
