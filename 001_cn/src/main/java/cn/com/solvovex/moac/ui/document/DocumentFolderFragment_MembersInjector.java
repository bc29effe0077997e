package cn.com.solvovex.moac.ui.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentFolderFragment_MembersInjector
    implements MembersInjector<DocumentFolderFragment> {
  private final Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider;

  public DocumentFolderFragment_MembersInjector(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentFolderFragment> create(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    return new DocumentFolderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentFolderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DocumentFolderFragment instance,
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
