package cn.com.solvovex.moac.ui.mine.officialapply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialApplyActivity_MembersInjector
    implements MembersInjector<OfficialApplyActivity> {
  private final Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> mPresenterProvider;

  public OfficialApplyActivity_MembersInjector(
      Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialApplyActivity> create(
      Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> mPresenterProvider) {
    return new OfficialApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfficialApplyActivity instance,
      Provider<OfficialApplyMvpPresenter<OfficialApplyMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
