/*
 * Assigns the activity's presenter field from a provider and draws a new value on each call.
 * injectMembers throws NullPointerException for a null activity. The static injectMPresenter makes
 * the same assignment without that check.
 */
package cn.com.solvovex.moac.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<DialogMvpPresenter<DialogMvpView>> mPresenterProvider;

  public DialogActivity_MembersInjector(
      Provider<DialogMvpPresenter<DialogMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogActivity> create(
      Provider<DialogMvpPresenter<DialogMvpView>> mPresenterProvider) {
    return new DialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DialogActivity instance, Provider<DialogMvpPresenter<DialogMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
