/*
 * Exposes the work-flow presenter as WorkFlowMvpPresenter: the module and presenter provider
 * captured at construction are combined in get(), which resolves a WorkFlowPresenter and passes it
 * to ActivityModule.provideWorkFlowPresenter.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpView;
import cn.com.solvovex.moac.ui.workflow.WorkFlowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWorkFlowPresenterFactory implements Factory<WorkFlowMvpPresenter<WorkFlowMvpView>> {
  private final ActivityModule module;

  private final Provider<WorkFlowPresenter<WorkFlowMvpView>> presenterProvider;

  public ActivityModule_ProvideWorkFlowPresenterFactory(
      ActivityModule module, Provider<WorkFlowPresenter<WorkFlowMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WorkFlowMvpPresenter<WorkFlowMvpView> get() {
    // Returns the module's result unchanged when it is not null; otherwise checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWorkFlowPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkFlowMvpPresenter<WorkFlowMvpView>> create(
      ActivityModule module, Provider<WorkFlowPresenter<WorkFlowMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWorkFlowPresenterFactory(module, presenterProvider);
  }

  /**
   * Skips both the provider and the null check; the caller supplies the presenter.
   */
  public static WorkFlowMvpPresenter<WorkFlowMvpView> proxyProvideWorkFlowPresenter(
      ActivityModule instance, WorkFlowPresenter<WorkFlowMvpView> presenter) {
    return instance.provideWorkFlowPresenter(presenter);
  }
}
