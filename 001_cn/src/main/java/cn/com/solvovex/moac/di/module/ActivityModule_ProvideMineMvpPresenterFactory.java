package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.MineMvpPresenter;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMineMvpPresenterFactory
    implements Factory<MineMvpPresenter<MineMvpView>> {
  private final ActivityModule module;

  private final Provider<MinePresenter<MineMvpView>> presenterProvider;

  public ActivityModule_ProvideMineMvpPresenterFactory(
      ActivityModule module,
      Provider<MinePresenter<MineMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MineMvpPresenter<MineMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMineMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineMvpPresenter<MineMvpView>> create(
      ActivityModule module,
      Provider<MinePresenter<MineMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMineMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMineMvpPresenter(MinePresenter)}. */
  public static MineMvpPresenter<MineMvpView> proxyProvideMineMvpPresenter(
      ActivityModule instance, MinePresenter<MineMvpView> presenter) {
    return instance.provideMineMvpPresenter(presenter);
  }
}
