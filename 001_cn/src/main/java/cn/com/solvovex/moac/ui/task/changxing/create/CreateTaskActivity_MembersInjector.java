/*
 * Sets CreateTaskActivity's mPresenter from a provider. injectMembers rejects a null activity with
 * a NullPointerException before assigning, while the static injectMPresenter assigns directly with
 * no null check. Each call asks the provider again, so whether activities share a presenter
 * depends on the provider.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTaskActivity_MembersInjector implements MembersInjector<CreateTaskActivity> {
  private final Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> mPresenterProvider;

  public CreateTaskActivity_MembersInjector(
      Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateTaskActivity> create(
      Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> mPresenterProvider) {
    return new CreateTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateTaskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CreateTaskActivity instance,
      Provider<CreateTaskMvpPresenter<CreateTaskMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
