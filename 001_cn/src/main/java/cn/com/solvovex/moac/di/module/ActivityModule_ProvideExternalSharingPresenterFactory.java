package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideExternalSharingPresenterFactory
    implements Factory<ExternalSharingMvpPresenter<ExternalSharingMvpView>> {
  private final ActivityModule module;

  private final Provider<ExternalSharingPresenter<ExternalSharingMvpView>> presenterProvider;

  public ActivityModule_ProvideExternalSharingPresenterFactory(
      ActivityModule module,
      Provider<ExternalSharingPresenter<ExternalSharingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ExternalSharingMvpPresenter<ExternalSharingMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideExternalSharingPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalSharingMvpPresenter<ExternalSharingMvpView>> create(
      ActivityModule module,
      Provider<ExternalSharingPresenter<ExternalSharingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideExternalSharingPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideExternalSharingPresenter(ExternalSharingPresenter)}. */
  public static ExternalSharingMvpPresenter<ExternalSharingMvpView> proxyProvideExternalSharingPresenter(
      ActivityModule instance, ExternalSharingPresenter<ExternalSharingMvpView> presenter) {
    return instance.provideExternalSharingPresenter(presenter);
  }
}
