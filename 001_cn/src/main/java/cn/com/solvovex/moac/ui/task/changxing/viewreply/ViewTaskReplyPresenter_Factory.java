/*
 * Builds a presenter on each get call by taking a DataManager and a CompositeDisposable from their
 * providers, passing them to the constructor, then running the members injector on the new object.
 * No instance is cached here, so each call yields a new presenter.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ViewTaskReplyPresenter_Factory<V extends ViewTaskReplyMvpView> implements Factory<ViewTaskReplyPresenter<V>> {
  private final MembersInjector<ViewTaskReplyPresenter<V>> viewTaskReplyPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewTaskReplyPresenter_Factory(
      MembersInjector<ViewTaskReplyPresenter<V>> viewTaskReplyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.viewTaskReplyPresenterMembersInjector = viewTaskReplyPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewTaskReplyPresenter<V> get() {
    // Members are injected after construction, so fields marked for injection are not set until
    // the constructor has returned.
    return MembersInjectors.injectMembers(
        viewTaskReplyPresenterMembersInjector,
        new ViewTaskReplyPresenter<>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments; nothing is fetched until get is
   * called.
   */
  public static <V extends ViewTaskReplyMvpView> Factory<ViewTaskReplyPresenter<V>> create(
      MembersInjector<ViewTaskReplyPresenter<V>> viewTaskReplyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ViewTaskReplyPresenter_Factory<>(viewTaskReplyPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
