/*
 * Builds a new presenter on each get() from the data manager and disposable providers, then runs
 * the members injector on it before returning it.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailJzLogPresenter_Factory<V extends ProjectDetailJzLogMvpView>
    implements Factory<ProjectDetailJzLogPresenter<V>> {
  private final MembersInjector<ProjectDetailJzLogPresenter<V>>
      projectDetailJzLogPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailJzLogPresenter_Factory(
      MembersInjector<ProjectDetailJzLogPresenter<V>> projectDetailJzLogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailJzLogPresenterMembersInjector = projectDetailJzLogPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailJzLogPresenter<V> get() {
    // Each call asks the providers again, so whether dependencies are shared follows their scopes;
    // member injection runs after construction.
    return MembersInjectors.injectMembers(
        projectDetailJzLogPresenterMembersInjector,
        new ProjectDetailJzLogPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a factory; the caller fixes the type
   * parameter V.
   */
  public static <V extends ProjectDetailJzLogMvpView> Factory<ProjectDetailJzLogPresenter<V>> create(
      MembersInjector<ProjectDetailJzLogPresenter<V>> projectDetailJzLogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailJzLogPresenter_Factory<V>(
        projectDetailJzLogPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
