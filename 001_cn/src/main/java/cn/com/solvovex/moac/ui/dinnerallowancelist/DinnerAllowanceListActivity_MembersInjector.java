/*
 * Assigns the activity's presenter field from a provider and draws a new value on each call.
 * injectMembers throws NullPointerException for a null activity, while the static injectMPresenter
 * makes the same assignment with no null check. This must run before mPresenter is used, which the
 * activity's onCreate ensures by injecting before onAttach.
 */
package cn.com.solvovex.moac.ui.dinnerallowancelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DinnerAllowanceListActivity_MembersInjector
    implements MembersInjector<DinnerAllowanceListActivity> {
  private final Provider<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>>
      mPresenterProvider;

  public DinnerAllowanceListActivity_MembersInjector(
      Provider<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DinnerAllowanceListActivity> create(
      Provider<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> mPresenterProvider) {
    return new DinnerAllowanceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DinnerAllowanceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DinnerAllowanceListActivity instance,
      Provider<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
