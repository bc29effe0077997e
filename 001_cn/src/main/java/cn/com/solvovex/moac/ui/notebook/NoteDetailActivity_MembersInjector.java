/*
 * Fills the activity's presenter field from a Provider. injectMembers rejects a null activity with
 * a NullPointerException and then takes a value from the provider. The static injectMPresenter
 * assigns the field without that null check.
 */
package cn.com.solvovex.moac.ui.notebook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteDetailActivity_MembersInjector implements MembersInjector<NoteDetailActivity> {
  private final Provider<NoteDetailMvpPresenter<NoteDetailMvpView>> mPresenterProvider;

  public NoteDetailActivity_MembersInjector(
      Provider<NoteDetailMvpPresenter<NoteDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteDetailActivity> create(
      Provider<NoteDetailMvpPresenter<NoteDetailMvpView>> mPresenterProvider) {
    return new NoteDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(NoteDetailActivity instance,
      Provider<NoteDetailMvpPresenter<NoteDetailMvpView>> mPresenterProvider) {
    // Calls the provider on each use, so whether instances are shared depends on the provider
    // given.
    instance.mPresenter = mPresenterProvider.get();
  }
}
