/*
 * Sets a TaskListFragment's presenter field from its provider. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectPresenter makes the same assignment
 * without that check.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<IDepTaskListPresenter<IDepTaskListView>> presenterProvider;

  public TaskListFragment_MembersInjector(
      Provider<IDepTaskListPresenter<IDepTaskListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<IDepTaskListPresenter<IDepTaskListView>> presenterProvider) {
    return new TaskListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each fragment receives whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskListFragment instance,
      Provider<IDepTaskListPresenter<IDepTaskListView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
