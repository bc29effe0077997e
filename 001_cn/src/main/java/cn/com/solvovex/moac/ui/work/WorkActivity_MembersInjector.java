package cn.com.solvovex.moac.ui.work;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkActivity_MembersInjector
    implements MembersInjector<WorkActivity> {
  private final Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider;

  public WorkActivity_MembersInjector(Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkActivity> create(
      Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    return new WorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WorkActivity instance, Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
