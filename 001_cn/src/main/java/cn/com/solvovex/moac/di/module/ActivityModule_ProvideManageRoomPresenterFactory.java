package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideManageRoomPresenterFactory
    implements Factory<ManageRoomMvpPresenter<ManageRoomMvpView>> {
  private final ActivityModule module;

  private final Provider<ManageRoomPresenter<ManageRoomMvpView>> presenterProvider;

  public ActivityModule_ProvideManageRoomPresenterFactory(
      ActivityModule module, Provider<ManageRoomPresenter<ManageRoomMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ManageRoomMvpPresenter<ManageRoomMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideManageRoomPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageRoomMvpPresenter<ManageRoomMvpView>> create(
      ActivityModule module, Provider<ManageRoomPresenter<ManageRoomMvpView>> presenterProvider) {
    return new ActivityModule_ProvideManageRoomPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideManageRoomPresenter(ManageRoomPresenter)}. */
  public static ManageRoomMvpPresenter<ManageRoomMvpView> proxyProvideManageRoomPresenter(
      ActivityModule instance, ManageRoomPresenter<ManageRoomMvpView> presenter) {
    return instance.provideManageRoomPresenter(presenter);
  }
}
