/*
 * Puts a presenter from a Provider into NoteBookActivity's mPresenter field, either through an
 * instance built with that provider or through the static injectMPresenter.
 */
package cn.com.solvovex.moac.ui.notebook;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteBookActivity_MembersInjector implements MembersInjector<NoteBookActivity> {
  private final Provider<NoteBookMvpPresenter<NoteBookMvpView>> mPresenterProvider;

  public NoteBookActivity_MembersInjector(
      Provider<NoteBookMvpPresenter<NoteBookMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoteBookActivity> create(
      Provider<NoteBookMvpPresenter<NoteBookMvpView>> mPresenterProvider) {
    return new NoteBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoteBookActivity instance) {
    // A null activity is rejected before any field is set. Each call asks the provider again, so
    // the provider decides whether instances share a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(NoteBookActivity instance,
      Provider<NoteBookMvpPresenter<NoteBookMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
