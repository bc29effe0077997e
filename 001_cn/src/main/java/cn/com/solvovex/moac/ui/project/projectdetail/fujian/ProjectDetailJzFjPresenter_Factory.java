/*
 * Builds ProjectDetailJzFjPresenter instances for injection. get takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter and runs the members injector
 * on it before returning it. Each get call builds a new presenter, so any sharing has to come from
 * scoping around this factory. The type parameter V only carries the view type through, and create
 * is a static shorthand for the constructor.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailJzFjPresenter_Factory<V extends ProjectDetailJzFjMvpView>
    implements Factory<ProjectDetailJzFjPresenter<V>> {
  private final MembersInjector<ProjectDetailJzFjPresenter<V>>
      projectDetailJzFjPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailJzFjPresenter_Factory(
      MembersInjector<ProjectDetailJzFjPresenter<V>> projectDetailJzFjPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailJzFjPresenterMembersInjector = projectDetailJzFjPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailJzFjPresenter<V> get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same instance, so the caller gets the constructed presenter with its members filled.
    return MembersInjectors.injectMembers(
        projectDetailJzFjPresenterMembersInjector,
        new ProjectDetailJzFjPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailJzFjMvpView> Factory<ProjectDetailJzFjPresenter<V>> create(
      MembersInjector<ProjectDetailJzFjPresenter<V>> projectDetailJzFjPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailJzFjPresenter_Factory<V>(
        projectDetailJzFjPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
