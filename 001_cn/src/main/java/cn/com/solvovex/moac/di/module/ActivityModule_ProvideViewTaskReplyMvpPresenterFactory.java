/*
 * Makes the view-task-reply presenter available under its MVP interface type: get() asks the
 * stored provider for a ViewTaskReplyPresenter and routes it through
 * ActivityModule.provideViewTaskReplyMvpPresenter before returning it. Both collaborators are
 * final and set once in the constructor.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpView;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideViewTaskReplyMvpPresenterFactory implements Factory<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> {
  private final ActivityModule module;

  private final Provider<ViewTaskReplyPresenter<ViewTaskReplyMvpView>> presenterProvider;

  public ActivityModule_ProvideViewTaskReplyMvpPresenterFactory(
      ActivityModule module, Provider<ViewTaskReplyPresenter<ViewTaskReplyMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * No caching happens here: every call requests a presenter from the provider and invokes the
   * module method again, so whether callers share one presenter is decided by the provider.
   */
  @Override
  public ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideViewTaskReplyMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView>> create(
      ActivityModule module,
      Provider<ViewTaskReplyPresenter<ViewTaskReplyMvpView>> presenterProvider) {
    return new ActivityModule_ProvideViewTaskReplyMvpPresenterFactory(module, presenterProvider);
  }

  public static ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView> proxyProvideViewTaskReplyMvpPresenter(
      ActivityModule instance, ViewTaskReplyPresenter<ViewTaskReplyMvpView> presenter) {
    return instance.provideViewTaskReplyMvpPresenter(presenter);
  }
}
