package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialDocOrgnPresenterFactory
    implements Factory<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialDocOrgnPresenterFactory(
      ActivityModule module,
      Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialDocOrgnPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> create(
      ActivityModule module,
      Provider<OfficialDocOrgnPresenter<OfficialDocOrgnMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialDocOrgnPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialDocOrgnPresenter(OfficialDocOrgnPresenter)}. */
  public static OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView> proxyProvideOfficialDocOrgnPresenter(
      ActivityModule instance, OfficialDocOrgnPresenter<OfficialDocOrgnMvpView> presenter) {
    return instance.provideOfficialDocOrgnPresenter(presenter);
  }
}
