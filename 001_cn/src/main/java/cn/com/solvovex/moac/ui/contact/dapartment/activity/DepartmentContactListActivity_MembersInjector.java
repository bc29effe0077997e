/*
 * Sets DepartmentContactListActivity's presenter field from a provider, with a fresh provider
 * value on each call. injectMembers throws a NullPointerException for a null activity. The static
 * injectMPresenter does the same assignment without that check.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactListActivity_MembersInjector implements MembersInjector<DepartmentContactListActivity> {
  private final Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> mPresenterProvider;

  public DepartmentContactListActivity_MembersInjector(
      Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentContactListActivity> create(
      Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> mPresenterProvider) {
    return new DepartmentContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentContactListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at injection time, so whatever it returns then is the instance the
    // activity keeps.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DepartmentContactListActivity instance,
      Provider<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
