package cn.com.solvovex.moac.ui.mine.wfquery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFQueryActivity_MembersInjector
    implements MembersInjector<WFQueryActivity> {
  private final Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider;

  public WFQueryActivity_MembersInjector(
      Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WFQueryActivity> create(
      Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    return new WFQueryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WFQueryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WFQueryActivity instance, Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
