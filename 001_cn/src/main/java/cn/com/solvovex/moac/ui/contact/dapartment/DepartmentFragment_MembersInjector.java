/*
 * Sets DepartmentFragment's presenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException, while the static injectMPresenter does the same assignment without
 * that check. Each call takes a new value from the provider.
 */
package cn.com.solvovex.moac.ui.contact.dapartment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentFragment_MembersInjector implements MembersInjector<DepartmentFragment> {
  private final Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> mPresenterProvider;

  public DepartmentFragment_MembersInjector(
      Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentFragment> create(
      Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> mPresenterProvider) {
    return new DepartmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DepartmentFragment instance,
      Provider<DepartmentContactMvpPresenter<DepartmentContactMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
