package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingDetailInfoFankuiActivity_MembersInjector
    implements MembersInjector<MeetingDetailInfoFankuiActivity> {
  private final Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> mPresenterProvider;

  public MeetingDetailInfoFankuiActivity_MembersInjector(
      Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingDetailInfoFankuiActivity> create(
      Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> mPresenterProvider) {
    return new MeetingDetailInfoFankuiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingDetailInfoFankuiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MeetingDetailInfoFankuiActivity instance,
      Provider<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
