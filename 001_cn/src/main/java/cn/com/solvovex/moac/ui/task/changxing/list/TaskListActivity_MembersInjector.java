/*
 * Sets the activity's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
  private final Provider<TaskListMvpPresenter<TaskListMvpView>> mPresenterProvider;

  public TaskListActivity_MembersInjector(
      Provider<TaskListMvpPresenter<TaskListMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskListActivity> create(
      Provider<TaskListMvpPresenter<TaskListMvpView>> mPresenterProvider) {
    return new TaskListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskListActivity instance) {
    // A null activity fails at once with NullPointerException instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment without the null check; each call invokes provider.get()
   * again.
   */
  public static void injectMPresenter(
      TaskListActivity instance,
      Provider<TaskListMvpPresenter<TaskListMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
