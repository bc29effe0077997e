/*
 * Fills the activity's injected presenter field from a provider, taking a fresh value from the
 * provider on each call.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewTaskReplyActivity_MembersInjector implements MembersInjector<ViewTaskReplyActivity> {
  private final Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> mPresenterProvider;

  public ViewTaskReplyActivity_MembersInjector(
      Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewTaskReplyActivity> create(
      Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> mPresenterProvider) {
    return new ViewTaskReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewTaskReplyActivity instance) {
    // A null target fails fast with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets only mPresenter, for callers that hold no injector instance.
   */
  public static void injectMPresenter(
      ViewTaskReplyActivity instance,
      Provider<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
