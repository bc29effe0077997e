package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialDocInfoPresenterFactory
    implements Factory<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialDocInfoPresenterFactory(
      ActivityModule module,
      Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialDocInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> create(
      ActivityModule module,
      Provider<OfficialDocInfoPresenter<OfficialDocInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialDocInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialDocInfoPresenter(OfficialDocInfoPresenter)}. */
  public static OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView> proxyProvideOfficialDocInfoPresenter(
      ActivityModule instance, OfficialDocInfoPresenter<OfficialDocInfoMvpView> presenter) {
    return instance.provideOfficialDocInfoPresenter(presenter);
  }
}
