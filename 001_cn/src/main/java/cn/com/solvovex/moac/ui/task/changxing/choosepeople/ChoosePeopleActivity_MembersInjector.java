/*
 * Dagger members injector that sets ChoosePeopleActivity's mPresenter from a provider. It is
 * called through the activity component's inject before the activity attaches the presenter.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePeopleActivity_MembersInjector implements MembersInjector<ChoosePeopleActivity> {
  private final Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> mPresenterProvider;

  public ChoosePeopleActivity_MembersInjector(
      Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoosePeopleActivity> create(
      Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> mPresenterProvider) {
    return new ChoosePeopleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoosePeopleActivity instance) {
    // A null activity is rejected with a NullPointerException rather than failing later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only this one field, with no null check on instance.
   */
  public static void injectMPresenter(
      ChoosePeopleActivity instance,
      Provider<ChoosePeopleMvpPresenter<ChoosePeopleMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
