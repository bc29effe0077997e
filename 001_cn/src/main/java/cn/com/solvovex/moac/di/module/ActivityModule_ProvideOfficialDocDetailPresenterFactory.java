package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialDocDetailPresenterFactory
    implements Factory<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialDocDetailPresenterFactory(
      ActivityModule module,
      Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialDocDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView>> create(
      ActivityModule module,
      Provider<OfficialDocDetailPresenter<OfficialDocDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialDocDetailPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialDocDetailPresenter(OfficialDocDetailPresenter)}. */
  public static OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView> proxyProvideOfficialDocDetailPresenter(
      ActivityModule instance, OfficialDocDetailPresenter<OfficialDocDetailMvpView> presenter) {
    return instance.provideOfficialDocDetailPresenter(presenter);
  }
}
