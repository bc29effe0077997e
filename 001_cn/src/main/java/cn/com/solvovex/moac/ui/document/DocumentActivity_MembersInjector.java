package cn.com.solvovex.moac.ui.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentActivity_MembersInjector
    implements MembersInjector<DocumentActivity> {
  private final Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider;

  public DocumentActivity_MembersInjector(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentActivity> create(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    return new DocumentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DocumentActivity instance,
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
