/*
 * Sets the presenter field of a TaskDetailActivity from a Provider. injectMembers rejects a null
 * activity and asks the provider for a value on each call. The static injectMPresenter does the
 * same assignment without that null check.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivity_MembersInjector implements MembersInjector<TaskDetailActivity> {
  /**
   * The field is package-private in the activity, which lets this class assign it directly.
   */
  private final Provider<TaskDetailMvpPresenter<TaskDetailMvpView>> mPresenterProvider;

  public TaskDetailActivity_MembersInjector(
      Provider<TaskDetailMvpPresenter<TaskDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      Provider<TaskDetailMvpPresenter<TaskDetailMvpView>> mPresenterProvider) {
    return new TaskDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TaskDetailActivity instance,
      Provider<TaskDetailMvpPresenter<TaskDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
