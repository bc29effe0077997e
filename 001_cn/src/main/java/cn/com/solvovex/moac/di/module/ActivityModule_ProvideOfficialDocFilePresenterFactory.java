package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideOfficialDocFilePresenterFactory
    implements Factory<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> {
  private final ActivityModule module;

  private final Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>> presenterProvider;

  public ActivityModule_ProvideOfficialDocFilePresenterFactory(
      ActivityModule module,
      Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public OfficialDocFileMvpPresenter<OfficialDocFileMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideOfficialDocFilePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> create(
      ActivityModule module,
      Provider<OfficialDocFilePresenter<OfficialDocFileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideOfficialDocFilePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideOfficialDocFilePresenter(OfficialDocFilePresenter)}. */
  public static OfficialDocFileMvpPresenter<OfficialDocFileMvpView> proxyProvideOfficialDocFilePresenter(
      ActivityModule instance, OfficialDocFilePresenter<OfficialDocFileMvpView> presenter) {
    return instance.provideOfficialDocFilePresenter(presenter);
  }
}
