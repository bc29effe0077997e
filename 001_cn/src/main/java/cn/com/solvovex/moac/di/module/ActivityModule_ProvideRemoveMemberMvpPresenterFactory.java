package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpView;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRemoveMemberMvpPresenterFactory
    implements Factory<RemoveMemberMvpPresenter<RemoveMemberMvpView>> {
  private final ActivityModule module;

  private final Provider<RemoveMemberPresenter<RemoveMemberMvpView>> presenterProvider;

  public ActivityModule_ProvideRemoveMemberMvpPresenterFactory(
      ActivityModule module,
      Provider<RemoveMemberPresenter<RemoveMemberMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RemoveMemberMvpPresenter<RemoveMemberMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideRemoveMemberMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveMemberMvpPresenter<RemoveMemberMvpView>> create(
      ActivityModule module,
      Provider<RemoveMemberPresenter<RemoveMemberMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRemoveMemberMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRemoveMemberMvpPresenter(RemoveMemberPresenter)}. */
  public static RemoveMemberMvpPresenter<RemoveMemberMvpView> proxyProvideRemoveMemberMvpPresenter(
      ActivityModule instance, RemoveMemberPresenter<RemoveMemberMvpView> presenter) {
    return instance.provideRemoveMemberMvpPresenter(presenter);
  }
}
