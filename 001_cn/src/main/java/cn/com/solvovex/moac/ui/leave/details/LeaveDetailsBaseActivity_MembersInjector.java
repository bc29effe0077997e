/*
 * Dagger members injector for LeaveDetailsBaseActivity. It sets the mPresenter field from a
 * provider, either on a whole instance or through a static helper.
 */
package cn.com.solvovex.moac.ui.leave.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveDetailsBaseActivity_MembersInjector
    implements MembersInjector<LeaveDetailsBaseActivity> {
  private final Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> mPresenterProvider;

  public LeaveDetailsBaseActivity_MembersInjector(
      Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeaveDetailsBaseActivity> create(
      Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> mPresenterProvider) {
    return new LeaveDetailsBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveDetailsBaseActivity instance) {
    // A null instance throws at once instead of failing inside the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers that inject only this field; unlike injectMembers, it does not check
   * for a null instance.
   */
  public static void injectMPresenter(
      LeaveDetailsBaseActivity instance,
      Provider<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
