package cn.com.solvovex.moac.ui.mine.normalleave;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalLeaveActivity_MembersInjector
    implements MembersInjector<NormalLeaveActivity> {
  private final Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> mPresenterProvider;

  public NormalLeaveActivity_MembersInjector(
      Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NormalLeaveActivity> create(
      Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> mPresenterProvider) {
    return new NormalLeaveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NormalLeaveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NormalLeaveActivity instance,
      Provider<NormalLeaveMvpPresenter<NormalLeaveMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
