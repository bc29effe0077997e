/*
 * Fills EnterAccountFragment's presenter field from a provider, either through injectMembers on an
 * instance or through the static injectMPresenter.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterAccountFragment_MembersInjector
    implements MembersInjector<EnterAccountFragment> {
  private final Provider<EnterAccountMvpPresenter<EnterAccountMvpView>> mPresenterProvider;

  public EnterAccountFragment_MembersInjector(
      Provider<EnterAccountMvpPresenter<EnterAccountMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EnterAccountFragment> create(
      Provider<EnterAccountMvpPresenter<EnterAccountMvpView>> mPresenterProvider) {
    return new EnterAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EnterAccountFragment instance) {
    // A null target is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(EnterAccountFragment instance,
      Provider<EnterAccountMvpPresenter<EnterAccountMvpView>> mPresenterProvider) {
    // This path has no null check, so a null instance fails on the assignment itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
