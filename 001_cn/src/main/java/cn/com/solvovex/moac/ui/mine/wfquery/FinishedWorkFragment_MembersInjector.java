package cn.com.solvovex.moac.ui.mine.wfquery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedWorkFragment_MembersInjector
    implements MembersInjector<FinishedWorkFragment> {
  private final Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider;

  public FinishedWorkFragment_MembersInjector(
      Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinishedWorkFragment> create(
      Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    return new FinishedWorkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishedWorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FinishedWorkFragment instance,
      Provider<WFQueryMvpPresenter<WFQueryMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
