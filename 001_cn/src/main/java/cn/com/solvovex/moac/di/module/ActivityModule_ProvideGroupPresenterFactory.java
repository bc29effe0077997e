package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.group.GroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.GroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGroupPresenterFactory
    implements Factory<GroupMvpPresenter<GroupMvpView>> {
  private final ActivityModule module;

  private final Provider<GroupPresenter<GroupMvpView>> presenterProvider;

  public ActivityModule_ProvideGroupPresenterFactory(
      ActivityModule module, Provider<GroupPresenter<GroupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupMvpPresenter<GroupMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideGroupPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupMvpPresenter<GroupMvpView>> create(
      ActivityModule module, Provider<GroupPresenter<GroupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGroupPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideGroupPresenter(GroupPresenter)}. */
  public static GroupMvpPresenter<GroupMvpView> proxyProvideGroupPresenter(
      ActivityModule instance, GroupPresenter<GroupMvpView> presenter) {
    return instance.provideGroupPresenter(presenter);
  }
}
