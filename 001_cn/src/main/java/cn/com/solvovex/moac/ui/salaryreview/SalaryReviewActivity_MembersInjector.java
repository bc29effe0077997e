/*
 * Sets SalaryReviewActivity.mPresenter from a Provider and asks the Provider for a value on every
 * injection call. Whether that value is new or shared depends on how the Provider is scoped.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalaryReviewActivity_MembersInjector
    implements MembersInjector<SalaryReviewActivity> {
  private final Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> mPresenterProvider;

  public SalaryReviewActivity_MembersInjector(
      Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalaryReviewActivity> create(
      Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> mPresenterProvider) {
    return new SalaryReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalaryReviewActivity instance) {
    // A null activity is rejected up front with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static form for callers that hold the Provider but no injector. Unlike injectMembers, it
   * does not check the activity for null.
   */
  public static void injectMPresenter(SalaryReviewActivity instance,
      Provider<SalaryReviewMvpPresenter<SalaryReviewMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
