/*
 * Builds group file presenters for injection. Each get call creates a new presenter from the
 * current data manager and disposable container, then runs the members injector on it before
 * returning it. The static create method only wraps the three dependencies in a new factory.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroupFilePresenter_Factory<V extends GroupFileMvpView>
    implements Factory<GroupFilePresenter<V>> {
  private final MembersInjector<GroupFilePresenter<V>> groupFilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GroupFilePresenter_Factory(
      MembersInjector<GroupFilePresenter<V>> groupFilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.groupFilePresenterMembersInjector = groupFilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupFilePresenter<V> get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the caller
    // receives the fully prepared presenter.
    return MembersInjectors.injectMembers(
        groupFilePresenterMembersInjector,
        new GroupFilePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter lets one factory class serve any view type that extends GroupFileMvpView.
   */
  public static <V extends GroupFileMvpView> Factory<GroupFilePresenter<V>> create(
      MembersInjector<GroupFilePresenter<V>> groupFilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GroupFilePresenter_Factory<V>(
        groupFilePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
