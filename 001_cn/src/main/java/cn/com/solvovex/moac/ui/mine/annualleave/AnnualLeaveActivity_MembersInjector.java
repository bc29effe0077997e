package cn.com.solvovex.moac.ui.mine.annualleave;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnualLeaveActivity_MembersInjector
    implements MembersInjector<AnnualLeaveActivity> {
  private final Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> mPresenterProvider;

  public AnnualLeaveActivity_MembersInjector(
      Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnualLeaveActivity> create(
      Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> mPresenterProvider) {
    return new AnnualLeaveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnualLeaveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AnnualLeaveActivity instance,
      Provider<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
