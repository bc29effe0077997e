package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpView;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchGroupPresenterFactory
    implements Factory<SearchGroupMvpPresenter<SearchGroupMvpView>> {
  private final ActivityModule module;

  private final Provider<SearchGroupPresenter<SearchGroupMvpView>> presenterProvider;

  public ActivityModule_ProvideSearchGroupPresenterFactory(
      ActivityModule module, Provider<SearchGroupPresenter<SearchGroupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchGroupMvpPresenter<SearchGroupMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideSearchGroupPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchGroupMvpPresenter<SearchGroupMvpView>> create(
      ActivityModule module, Provider<SearchGroupPresenter<SearchGroupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSearchGroupPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSearchGroupPresenter(SearchGroupPresenter)}. */
  public static SearchGroupMvpPresenter<SearchGroupMvpView> proxyProvideSearchGroupPresenter(
      ActivityModule instance, SearchGroupPresenter<SearchGroupMvpView> presenter) {
    return instance.provideSearchGroupPresenter(presenter);
  }
}
