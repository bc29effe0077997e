/*
 * Supplies a ModifyScheduleActivity with its presenter through Dagger's MembersInjector:
 * injectMembers takes a presenter from the provider given at construction and writes it into
 * mPresenter. The static injectMPresenter does the same assignment without an injector instance.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyScheduleActivity_MembersInjector
    implements MembersInjector<ModifyScheduleActivity> {
  private final Provider<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> mPresenterProvider;

  public ModifyScheduleActivity_MembersInjector(
      Provider<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyScheduleActivity> create(
      Provider<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> mPresenterProvider) {
    return new ModifyScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyScheduleActivity instance) {
    // A null activity fails with an explicit message rather than a bare dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ModifyScheduleActivity instance,
      Provider<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> mPresenterProvider) {
    // Has no null check, so a null instance throws NullPointerException on this assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
