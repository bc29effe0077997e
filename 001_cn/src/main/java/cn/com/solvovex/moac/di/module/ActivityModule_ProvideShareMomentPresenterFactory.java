package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShareMomentPresenterFactory
    implements Factory<ShareMomentMvpPresenter<ShareMomentMvpView>> {
  private final ActivityModule module;

  private final Provider<ShareMomentPresenter<ShareMomentMvpView>> presenterProvider;

  public ActivityModule_ProvideShareMomentPresenterFactory(
      ActivityModule module, Provider<ShareMomentPresenter<ShareMomentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShareMomentMvpPresenter<ShareMomentMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideShareMomentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareMomentMvpPresenter<ShareMomentMvpView>> create(
      ActivityModule module, Provider<ShareMomentPresenter<ShareMomentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideShareMomentPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideShareMomentPresenter(ShareMomentPresenter)}. */
  public static ShareMomentMvpPresenter<ShareMomentMvpView> proxyProvideShareMomentPresenter(
      ActivityModule instance, ShareMomentPresenter<ShareMomentMvpView> presenter) {
    return instance.provideShareMomentPresenter(presenter);
  }
}
