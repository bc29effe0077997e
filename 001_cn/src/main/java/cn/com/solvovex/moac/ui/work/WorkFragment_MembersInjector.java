/*
 * Sets a WorkFragment's presenter field to a value taken from the supplied provider.
 */
package cn.com.solvovex.moac.ui.work;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFragment_MembersInjector implements MembersInjector<WorkFragment> {
  private final Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider;

  public WorkFragment_MembersInjector(
      Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkFragment> create(
      Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    return new WorkFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form makes no null check on instance.
   */
  public static void injectMPresenter(WorkFragment instance,
      Provider<WorkMvpPresenter<WorkMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
