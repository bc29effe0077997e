/*
 * Supplies the work-sheet presenter under its MVP interface: get() asks the stored provider for a
 * WorkSheetPresenter and lets ActivityModule.provideWorkSheetPresenter turn it into the returned
 * interface value. Construction only records the two references, so a provider that cannot deliver
 * fails on the first get(), not when the factory is made.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpView;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWorkSheetPresenterFactory implements Factory<WorkSheetMvpPresenter<WorkSheetMvpView>> {
  private final ActivityModule module;

  private final Provider<WorkSheetPresenter<WorkSheetMvpView>> presenterProvider;

  public ActivityModule_ProvideWorkSheetPresenterFactory(
      ActivityModule module, Provider<WorkSheetPresenter<WorkSheetMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WorkSheetMvpPresenter<WorkSheetMvpView> get() {
    // Nothing is cached between calls, and a null from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideWorkSheetPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkSheetMvpPresenter<WorkSheetMvpView>> create(
      ActivityModule module, Provider<WorkSheetPresenter<WorkSheetMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWorkSheetPresenterFactory(module, presenterProvider);
  }

  public static WorkSheetMvpPresenter<WorkSheetMvpView> proxyProvideWorkSheetPresenter(
      ActivityModule instance, WorkSheetPresenter<WorkSheetMvpView> presenter) {
    return instance.provideWorkSheetPresenter(presenter);
  }
}
