package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDepartmentContactPresenterFactory
    implements Factory<DepartmentContactMvpPresenter<DepartmentContactMvpView>> {
  private final ActivityModule module;

  private final Provider<DepartmentContactPresenter<DepartmentContactMvpView>> presenterProvider;

  public ActivityModule_ProvideDepartmentContactPresenterFactory(
      ActivityModule module,
      Provider<DepartmentContactPresenter<DepartmentContactMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DepartmentContactMvpPresenter<DepartmentContactMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideDepartmentContactPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DepartmentContactMvpPresenter<DepartmentContactMvpView>> create(
      ActivityModule module,
      Provider<DepartmentContactPresenter<DepartmentContactMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDepartmentContactPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDepartmentContactPresenter(DepartmentContactPresenter)}. */
  public static DepartmentContactMvpPresenter<DepartmentContactMvpView> proxyProvideDepartmentContactPresenter(
      ActivityModule instance, DepartmentContactPresenter<DepartmentContactMvpView> presenter) {
    return instance.provideDepartmentContactPresenter(presenter);
  }
}
