package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.document.DocumentMvpPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.document.DocumentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDocumentMvpPresenterFactory
    implements Factory<DocumentMvpPresenter<DocumentMvpView>> {
  private final ActivityModule module;

  private final Provider<DocumentPresenter<DocumentMvpView>> presenterProvider;

  public ActivityModule_ProvideDocumentMvpPresenterFactory(
      ActivityModule module, Provider<DocumentPresenter<DocumentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DocumentMvpPresenter<DocumentMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideDocumentMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentMvpPresenter<DocumentMvpView>> create(
      ActivityModule module, Provider<DocumentPresenter<DocumentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDocumentMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDocumentMvpPresenter(DocumentPresenter)}. */
  public static DocumentMvpPresenter<DocumentMvpView> proxyProvideDocumentMvpPresenter(
      ActivityModule instance, DocumentPresenter<DocumentMvpView> presenter) {
    return instance.provideDocumentMvpPresenter(presenter);
  }
}
