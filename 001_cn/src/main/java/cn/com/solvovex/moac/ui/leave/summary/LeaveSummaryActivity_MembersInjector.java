/*
 * Fills the activity's presenter field from a Provider, either through the MembersInjector
 * contract or through the static helper for that single field.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveSummaryActivity_MembersInjector
    implements MembersInjector<LeaveSummaryActivity> {
  private final Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> mPresenterProvider;

  public LeaveSummaryActivity_MembersInjector(
      Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeaveSummaryActivity> create(
      Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> mPresenterProvider) {
    return new LeaveSummaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveSummaryActivity instance) {
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      LeaveSummaryActivity instance,
      Provider<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> mPresenterProvider) {
    // Asks the provider on every call, so whether the same presenter comes back depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
