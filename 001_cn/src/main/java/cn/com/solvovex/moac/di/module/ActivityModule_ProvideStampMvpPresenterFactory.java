package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.stamp.StampMvpPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpView;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideStampMvpPresenterFactory
    implements Factory<StampMvpPresenter<StampMvpView>> {
  private final ActivityModule module;

  private final Provider<StampPresenter<StampMvpView>> presenterProvider;

  public ActivityModule_ProvideStampMvpPresenterFactory(
      ActivityModule module, Provider<StampPresenter<StampMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StampMvpPresenter<StampMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideStampMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StampMvpPresenter<StampMvpView>> create(
      ActivityModule module, Provider<StampPresenter<StampMvpView>> presenterProvider) {
    return new ActivityModule_ProvideStampMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideStampMvpPresenter(StampPresenter)}. */
  public static StampMvpPresenter<StampMvpView> proxyProvideStampMvpPresenter(
      ActivityModule instance, StampPresenter<StampMvpView> presenter) {
    return instance.provideStampMvpPresenter(presenter);
  }
}
