/*
 * Sets the activity's mPresenter field from a Dagger Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectMPresenter assigns without that
 * check. Whether each get() returns a shared or a fresh presenter depends on how the provider is
 * bound, not on this class.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingRoomActivity_MembersInjector
    implements MembersInjector<MeetingRoomActivity> {
  private final Provider<MeetingRoomMvpPresenter<MeetingRoomMvpView>> mPresenterProvider;

  public MeetingRoomActivity_MembersInjector(
      Provider<MeetingRoomMvpPresenter<MeetingRoomMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingRoomActivity> create(
      Provider<MeetingRoomMvpPresenter<MeetingRoomMvpView>> mPresenterProvider) {
    return new MeetingRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingRoomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(MeetingRoomActivity instance,
      Provider<MeetingRoomMvpPresenter<MeetingRoomMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
