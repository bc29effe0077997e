/*
 * Builds a new ProjectDetailJzPresenter on each get() from the DataManager and CompositeDisposable
 * providers, then passes it through the members injector before returning it. create is a static
 * shortcut for the constructor. The type parameter V only carries through to the presenter's view
 * type.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailJzPresenter_Factory<V extends ProjectDetailJzMvpView> implements Factory<ProjectDetailJzPresenter<V>> {
  private final MembersInjector<ProjectDetailJzPresenter<V>> projectDetailJzPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The three dependencies are stored, not resolved; each get() asks the providers again.
   */
  public ProjectDetailJzPresenter_Factory(MembersInjector<ProjectDetailJzPresenter<V>> projectDetailJzPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailJzPresenterMembersInjector = projectDetailJzPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailJzPresenter<V> get() {
    // The constructor receives its dependencies first, and injectMembers then fills any injected
    // fields on the new object, so field injection always follows construction.
    return MembersInjectors.injectMembers(projectDetailJzPresenterMembersInjector, new ProjectDetailJzPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailJzMvpView> Factory<ProjectDetailJzPresenter<V>> create(MembersInjector<ProjectDetailJzPresenter<V>> projectDetailJzPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailJzPresenter_Factory<V>(projectDetailJzPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
