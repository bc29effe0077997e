package cn.com.solvovex.moac.ui.deptask.childtasks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepChildTasksActivity_MembersInjector
    implements MembersInjector<DepChildTasksActivity> {
  private final Provider<IDepChildTasksPresenter<IDepChildTasksView>> mPresenterProvider;

  public DepChildTasksActivity_MembersInjector(
      Provider<IDepChildTasksPresenter<IDepChildTasksView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepChildTasksActivity> create(
      Provider<IDepChildTasksPresenter<IDepChildTasksView>> mPresenterProvider) {
    return new DepChildTasksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepChildTasksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DepChildTasksActivity instance,
      Provider<IDepChildTasksPresenter<IDepChildTasksView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
