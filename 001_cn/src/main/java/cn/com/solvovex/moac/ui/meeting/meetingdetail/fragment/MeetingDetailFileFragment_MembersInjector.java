/*
 * Sets the presenter field on a MeetingDetailFileFragment from a Provider. It has an instance
 * method that rejects a null fragment and a static method that assigns the field directly. Each
 * call takes a fresh value from the provider.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingDetailFileFragment_MembersInjector implements MembersInjector<MeetingDetailFileFragment> {
  private final Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> mPresenterProvider;

  public MeetingDetailFileFragment_MembersInjector(
      Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingDetailFileFragment> create(
      Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    return new MeetingDetailFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingDetailFileFragment instance) {
    if (instance == null) {
      // Checks for a null target before dereferencing it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MeetingDetailFileFragment instance,
      Provider<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    // Unlike injectMembers, this static form does not check the instance for null.
    instance.mPresenter = mPresenterProvider.get();
  }
}
