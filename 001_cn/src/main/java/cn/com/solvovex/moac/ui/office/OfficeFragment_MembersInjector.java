/*
 * Sets the presenter field of an OfficeFragment from a provider given at construction.
 * injectMembers rejects a null fragment with a NullPointerException before it reads the provider.
 * The static injectMPresenter sets the same field without that check.
 */
package cn.com.solvovex.moac.ui.office;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficeFragment_MembersInjector implements MembersInjector<OfficeFragment> {
  private final Provider<OfficePresenter<OfficeMvpView>> mPresenterProvider;

  public OfficeFragment_MembersInjector(
      Provider<OfficePresenter<OfficeMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficeFragment> create(
      Provider<OfficePresenter<OfficeMvpView>> mPresenterProvider) {
    return new OfficeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfficeFragment instance, Provider<OfficePresenter<OfficeMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
