package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDepartmentContactListPresenterFactory
    implements Factory<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> {
  private final ActivityModule module;

  private final Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>> presenterProvider;

  public ActivityModule_ProvideDepartmentContactListPresenterFactory(
      ActivityModule module,
      Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DepartmentContactListMvpPresenter<DepartmentContactListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideDepartmentContactListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DepartmentContactListMvpPresenter<DepartmentContactListMvpView>> create(
      ActivityModule module,
      Provider<DepartmentContactListPresenter<DepartmentContactListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDepartmentContactListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDepartmentContactListPresenter(DepartmentContactListPresenter)}. */
  public static DepartmentContactListMvpPresenter<DepartmentContactListMvpView> proxyProvideDepartmentContactListPresenter(
      ActivityModule instance,
      DepartmentContactListPresenter<DepartmentContactListMvpView> presenter) {
    return instance.provideDepartmentContactListPresenter(presenter);
  }
}
