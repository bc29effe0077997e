package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialDocPresenterFactory
    implements Factory<OfficialDocMvpPresenter<OfficialDocMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialDocPresenter<OfficialDocMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialDocPresenterFactory(
      ActivityModule module, Provider<OfficialDocPresenter<OfficialDocMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialDocMvpPresenter<OfficialDocMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialDocPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialDocMvpPresenter<OfficialDocMvpView>> create(
      ActivityModule module, Provider<OfficialDocPresenter<OfficialDocMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialDocPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialDocPresenter(OfficialDocPresenter)}. */
  public static OfficialDocMvpPresenter<OfficialDocMvpView> proxyProvideOfficialDocPresenter(
      ActivityModule instance, OfficialDocPresenter<OfficialDocMvpView> presenter) {
    return instance.provideOfficialDocPresenter(presenter);
  }
}
