/*
 * Sets the mPresenter field of a MeetingDetailInfoFragment from a Provider. create wraps the
 * provider once. Each injectMembers call asks that provider for a value, so whether fragments
 * share one presenter depends on the provider behind it.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingDetailInfoFragment_MembersInjector
    implements MembersInjector<MeetingDetailInfoFragment> {
  /**
   * Queried on every injection, never cached here.
   */
  private final Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> mPresenterProvider;

  public MeetingDetailInfoFragment_MembersInjector(
      Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeetingDetailInfoFragment> create(
      Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    return new MeetingDetailInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeetingDetailInfoFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that takes the provider per call and assigns the field directly, with no null
   * check on the instance.
   */
  public static void injectMPresenter(
      MeetingDetailInfoFragment instance,
      Provider<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
