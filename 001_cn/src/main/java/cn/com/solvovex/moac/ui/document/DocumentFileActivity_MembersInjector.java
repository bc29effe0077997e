package cn.com.solvovex.moac.ui.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentFileActivity_MembersInjector
    implements MembersInjector<DocumentFileActivity> {
  private final Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider;

  public DocumentFileActivity_MembersInjector(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DocumentFileActivity> create(
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    return new DocumentFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DocumentFileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DocumentFileActivity instance,
      Provider<DocumentMvpPresenter<DocumentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
