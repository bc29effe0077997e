package cn.com.solvovex.moac.ui.meeting.meetingdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingDetailActivity_MembersInjector
    implements MembersInjector<MeetingDetailActivity> {
  private final Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>> mPresenterProvider;

  public MeetingDetailActivity_MembersInjector(
      Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingDetailActivity> create(
      Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    return new MeetingDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MeetingDetailActivity instance,
      Provider<MeetingDetailMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
