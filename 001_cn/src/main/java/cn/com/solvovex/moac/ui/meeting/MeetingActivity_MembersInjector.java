package cn.com.solvovex.moac.ui.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingActivity_MembersInjector
    implements MembersInjector<MeetingActivity> {
  private final Provider<MeetingMvpPresenter<MeetingMvpView>> mPresenterProvider;

  public MeetingActivity_MembersInjector(
      Provider<MeetingMvpPresenter<MeetingMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingActivity> create(
      Provider<MeetingMvpPresenter<MeetingMvpView>> mPresenterProvider) {
    return new MeetingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MeetingActivity instance, Provider<MeetingMvpPresenter<MeetingMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
