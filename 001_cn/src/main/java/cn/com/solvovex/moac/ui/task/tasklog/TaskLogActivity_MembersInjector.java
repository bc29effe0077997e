package cn.com.solvovex.moac.ui.task.tasklog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskLogActivity_MembersInjector
    implements MembersInjector<TaskLogActivity> {
  private final Provider<TaskLogMvpPresenter<TaskLogMvpView>> mPresenterProvider;

  public TaskLogActivity_MembersInjector(
      Provider<TaskLogMvpPresenter<TaskLogMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskLogActivity> create(
      Provider<TaskLogMvpPresenter<TaskLogMvpView>> mPresenterProvider) {
    return new TaskLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TaskLogActivity instance, Provider<TaskLogMvpPresenter<TaskLogMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
