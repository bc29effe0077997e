package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNormalLeaveMvpPresenterFactory
    implements Factory<NormalLeaveMvpPresenter<NormalLeaveMvpView>> {
  private final ActivityModule module;

  private final Provider<NormalLeavePresenter<NormalLeaveMvpView>> presenterProvider;

  public ActivityModule_ProvideNormalLeaveMvpPresenterFactory(
      ActivityModule module, Provider<NormalLeavePresenter<NormalLeaveMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NormalLeaveMvpPresenter<NormalLeaveMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNormalLeaveMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NormalLeaveMvpPresenter<NormalLeaveMvpView>> create(
      ActivityModule module, Provider<NormalLeavePresenter<NormalLeaveMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNormalLeaveMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNormalLeaveMvpPresenter(NormalLeavePresenter)}. */
  public static NormalLeaveMvpPresenter<NormalLeaveMvpView> proxyProvideNormalLeaveMvpPresenter(
      ActivityModule instance, NormalLeavePresenter<NormalLeaveMvpView> presenter) {
    return instance.provideNormalLeaveMvpPresenter(presenter);
  }
}
