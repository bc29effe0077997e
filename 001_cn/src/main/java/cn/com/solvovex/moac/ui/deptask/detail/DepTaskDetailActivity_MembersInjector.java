package cn.com.solvovex.moac.ui.deptask.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepTaskDetailActivity_MembersInjector
    implements MembersInjector<DepTaskDetailActivity> {
  private final Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> mPresenterProvider;

  public DepTaskDetailActivity_MembersInjector(
      Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepTaskDetailActivity> create(
      Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> mPresenterProvider) {
    return new DepTaskDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepTaskDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DepTaskDetailActivity instance,
      Provider<IDepTaskDetailPresenter<IDepTaskDetailView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
