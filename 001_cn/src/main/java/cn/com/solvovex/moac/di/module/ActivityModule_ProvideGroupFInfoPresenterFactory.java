package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGroupFInfoPresenterFactory
    implements Factory<GroupInfoMvpPresenter<GroupInfoMvpView>> {
  private final ActivityModule module;

  private final Provider<GroupInfoPresenter<GroupInfoMvpView>> presenterProvider;

  public ActivityModule_ProvideGroupFInfoPresenterFactory(
      ActivityModule module, Provider<GroupInfoPresenter<GroupInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupInfoMvpPresenter<GroupInfoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideGroupFInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupInfoMvpPresenter<GroupInfoMvpView>> create(
      ActivityModule module, Provider<GroupInfoPresenter<GroupInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGroupFInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideGroupFInfoPresenter(GroupInfoPresenter)}. */
  public static GroupInfoMvpPresenter<GroupInfoMvpView> proxyProvideGroupFInfoPresenter(
      ActivityModule instance, GroupInfoPresenter<GroupInfoMvpView> presenter) {
    return instance.provideGroupFInfoPresenter(presenter);
  }
}
