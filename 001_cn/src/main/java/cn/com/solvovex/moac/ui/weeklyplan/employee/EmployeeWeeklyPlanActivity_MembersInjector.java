/*
 * Assigns the activity's presenter field from a Provider, calling get once per injection.
 * injectMembers rejects a null activity with a NullPointerException, injectMPresenter does the
 * same assignment without that check, and create only wraps the provider.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeWeeklyPlanActivity_MembersInjector
    implements MembersInjector<EmployeeWeeklyPlanActivity> {
  private final Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>>
      mPresenterProvider;

  public EmployeeWeeklyPlanActivity_MembersInjector(
      Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmployeeWeeklyPlanActivity> create(
      Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> mPresenterProvider) {
    return new EmployeeWeeklyPlanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmployeeWeeklyPlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      EmployeeWeeklyPlanActivity instance,
      Provider<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
