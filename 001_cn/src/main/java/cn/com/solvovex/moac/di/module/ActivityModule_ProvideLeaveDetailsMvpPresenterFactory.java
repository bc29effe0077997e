package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLeaveDetailsMvpPresenterFactory
    implements Factory<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> {
  private final ActivityModule module;

  private final Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> presenterProvider;

  public ActivityModule_ProvideLeaveDetailsMvpPresenterFactory(
      ActivityModule module,
      Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeaveDetailsMvpPresenter<LeaveDetailsMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideLeaveDetailsMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveDetailsMvpPresenter<LeaveDetailsMvpView>> create(
      ActivityModule module,
      Provider<LeaveDetailsPresenter<LeaveDetailsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLeaveDetailsMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLeaveDetailsMvpPresenter(LeaveDetailsPresenter)}. */
  public static LeaveDetailsMvpPresenter<LeaveDetailsMvpView> proxyProvideLeaveDetailsMvpPresenter(
      ActivityModule instance, LeaveDetailsPresenter<LeaveDetailsMvpView> presenter) {
    return instance.provideLeaveDetailsMvpPresenter(presenter);
  }
}
