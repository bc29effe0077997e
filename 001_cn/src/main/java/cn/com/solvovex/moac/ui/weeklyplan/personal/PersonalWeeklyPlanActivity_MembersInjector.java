package cn.com.solvovex.moac.ui.weeklyplan.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalWeeklyPlanActivity_MembersInjector
    implements MembersInjector<PersonalWeeklyPlanActivity> {
  private final Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> mPresenterProvider;

  public PersonalWeeklyPlanActivity_MembersInjector(
      Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalWeeklyPlanActivity> create(
      Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> mPresenterProvider) {
    return new PersonalWeeklyPlanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalWeeklyPlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PersonalWeeklyPlanActivity instance,
      Provider<PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
