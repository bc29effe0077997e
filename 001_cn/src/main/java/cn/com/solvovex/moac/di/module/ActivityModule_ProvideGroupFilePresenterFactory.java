package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGroupFilePresenterFactory
    implements Factory<GroupFileMvpPresenter<GroupFileMvpView>> {
  private final ActivityModule module;

  private final Provider<GroupFilePresenter<GroupFileMvpView>> presenterProvider;

  public ActivityModule_ProvideGroupFilePresenterFactory(
      ActivityModule module, Provider<GroupFilePresenter<GroupFileMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GroupFileMvpPresenter<GroupFileMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideGroupFilePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupFileMvpPresenter<GroupFileMvpView>> create(
      ActivityModule module, Provider<GroupFilePresenter<GroupFileMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGroupFilePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideGroupFilePresenter(GroupFilePresenter)}. */
  public static GroupFileMvpPresenter<GroupFileMvpView> proxyProvideGroupFilePresenter(
      ActivityModule instance, GroupFilePresenter<GroupFileMvpView> presenter) {
    return instance.provideGroupFilePresenter(presenter);
  }
}
