package cn.com.solvovex.moac.ui.schedule.add;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddScheduleActivity_MembersInjector
    implements MembersInjector<AddScheduleActivity> {
  private final Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> mPresenterProvider;

  public AddScheduleActivity_MembersInjector(
      Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddScheduleActivity> create(
      Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> mPresenterProvider) {
    return new AddScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddScheduleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddScheduleActivity instance,
      Provider<AddScheduleMvpPresenter<AddScheduleMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
