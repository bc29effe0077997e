/*
 * Provides the work-detail presenter of the workflow screens under WorkDetailMvpPresenter: get()
 * resolves a WorkDetailPresenter from the provider and returns the result of
 * ActivityModule.provideWorkDetailPresenter for it, failing fast on null. The static proxy lets a
 * caller apply the same module method to a presenter it built itself.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpView;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWorkDetailPresenterFactory implements Factory<WorkDetailMvpPresenter<WorkDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<WorkDetailPresenter<WorkDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideWorkDetailPresenterFactory(
      ActivityModule module, Provider<WorkDetailPresenter<WorkDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call goes back to the provider and the module; whether the same presenter comes back
   * depends on the provider, not on this class.
   */
  @Override
  public WorkDetailMvpPresenter<WorkDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideWorkDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkDetailMvpPresenter<WorkDetailMvpView>> create(
      ActivityModule module,
      Provider<WorkDetailPresenter<WorkDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWorkDetailPresenterFactory(module, presenterProvider);
  }

  public static WorkDetailMvpPresenter<WorkDetailMvpView> proxyProvideWorkDetailPresenter(
      ActivityModule instance, WorkDetailPresenter<WorkDetailMvpView> presenter) {
    return instance.provideWorkDetailPresenter(presenter);
  }
}
