package cn.com.solvovex.moac.ui.weeklyplan.personal;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PersonalWeeklyPlanPresenter_Factory<V extends PersonalWeeklyPlanMvpView>
    implements Factory<PersonalWeeklyPlanPresenter<V>> {
  private final MembersInjector<PersonalWeeklyPlanPresenter<V>> personalWeeklyPlanPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PersonalWeeklyPlanPresenter_Factory(
      MembersInjector<PersonalWeeklyPlanPresenter<V>> personalWeeklyPlanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.personalWeeklyPlanPresenterMembersInjector = personalWeeklyPlanPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PersonalWeeklyPlanPresenter<V> get() {
    return MembersInjectors.injectMembers(
        personalWeeklyPlanPresenterMembersInjector,
        new PersonalWeeklyPlanPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends PersonalWeeklyPlanMvpView> Factory<PersonalWeeklyPlanPresenter<V>> create(
      MembersInjector<PersonalWeeklyPlanPresenter<V>> personalWeeklyPlanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PersonalWeeklyPlanPresenter_Factory<V>(
        personalWeeklyPlanPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
