package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialApplyMvpPresenterFactory
    implements Factory<OfficialApplyMvpPresenter<OfficialApplyMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialApplyPresenter<OfficialApplyMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialApplyMvpPresenterFactory(
      ActivityModule module,
      Provider<OfficialApplyPresenter<OfficialApplyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialApplyMvpPresenter<OfficialApplyMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialApplyMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialApplyMvpPresenter<OfficialApplyMvpView>> create(
      ActivityModule module,
      Provider<OfficialApplyPresenter<OfficialApplyMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialApplyMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialApplyMvpPresenter(OfficialApplyPresenter)}. */
  public static OfficialApplyMvpPresenter<OfficialApplyMvpView> proxyProvideOfficialApplyMvpPresenter(
      ActivityModule instance, OfficialApplyPresenter<OfficialApplyMvpView> presenter) {
    return instance.provideOfficialApplyMvpPresenter(presenter);
  }
}
