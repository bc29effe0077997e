/*
 * Sets TaskFragment's mPresenter field from a provider, reading the provider on each injection.
 * create wraps a provider in a new injector. injectMPresenter makes the same assignment for a
 * given instance but without the null check.
 */
package cn.com.solvovex.moac.ui.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  private final Provider<TaskMvpPresenter<TaskMvpView>> mPresenterProvider;

  public TaskFragment_MembersInjector(
      Provider<TaskMvpPresenter<TaskMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskFragment> create(
      Provider<TaskMvpPresenter<TaskMvpView>> mPresenterProvider) {
    return new TaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    // A null fragment is rejected with an explicit message instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly requires mPresenter to be non-private in TaskFragment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TaskFragment instance, Provider<TaskMvpPresenter<TaskMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
