/*
 * Builds ProjectDetailXmPresenter instances for Dagger. Each get call pulls a DataManager and a
 * CompositeDisposable from their providers and constructs the presenter with them. It then runs
 * the members injector on the new object before returning it. The static create method only
 * forwards its three arguments to the constructor.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailXmPresenter_Factory<V extends ProjectDetailXmMvpView>
    implements Factory<ProjectDetailXmPresenter<V>> {
  /**
   * Run after construction, so any field injection on the presenter works on an object whose
   * constructor has already completed.
   */
  private final MembersInjector<ProjectDetailXmPresenter<V>>
      projectDetailXmPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailXmPresenter_Factory(
      MembersInjector<ProjectDetailXmPresenter<V>> projectDetailXmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailXmPresenterMembersInjector = projectDetailXmPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailXmPresenter<V> get() {
    // Providers are queried on every get, so whether two presenters share a DataManager or
    // disposable depends only on how those providers are scoped.
    return MembersInjectors.injectMembers(
        projectDetailXmPresenterMembersInjector,
        new ProjectDetailXmPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailXmMvpView> Factory<ProjectDetailXmPresenter<V>> create(
      MembersInjector<ProjectDetailXmPresenter<V>> projectDetailXmPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailXmPresenter_Factory<V>(
        projectDetailXmPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
