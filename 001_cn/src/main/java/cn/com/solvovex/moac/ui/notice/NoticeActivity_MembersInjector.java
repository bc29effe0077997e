/*
 * Sets the activity's presenter field from a Provider, so the activity receives a presenter each
 * time its component injects it.
 */
package cn.com.solvovex.moac.ui.notice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticeMvpPresenter<NoticeMvpView>> mPresenterProvider;

  public NoticeActivity_MembersInjector(
      Provider<NoticeMvpPresenter<NoticeMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(
      Provider<NoticeMvpPresenter<NoticeMvpView>> mPresenterProvider) {
    return new NoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    // A null activity fails fast with a descriptive message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectMPresenter(
      NoticeActivity instance, Provider<NoticeMvpPresenter<NoticeMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
