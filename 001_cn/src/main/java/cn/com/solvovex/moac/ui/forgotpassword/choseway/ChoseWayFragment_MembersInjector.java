/*
 * Fills ChoseWayFragment's presenter field from a provider. injectMembers rejects a null fragment
 * and then assigns the provider's get() result; the static helper makes the same assignment
 * without the null check.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseWayFragment_MembersInjector implements MembersInjector<ChoseWayFragment> {
  private final Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> mPresenterProvider;

  public ChoseWayFragment_MembersInjector(
      Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseWayFragment> create(
      Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> mPresenterProvider) {
    return new ChoseWayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseWayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new or a shared presenter depends on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * With no null check, a null instance fails with a NullPointerException on the field write.
   */
  public static void injectMPresenter(ChoseWayFragment instance,
      Provider<ChoseWayMvpPresenter<ChoseWayMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
