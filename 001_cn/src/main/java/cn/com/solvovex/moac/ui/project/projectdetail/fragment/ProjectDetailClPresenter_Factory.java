/*
 * Supplies ProjectDetailClPresenter instances for the dependency graph. get() constructs a new
 * presenter from the current DataManager and CompositeDisposable providers, then runs the members
 * injector over it before returning it. create only wraps the injector and the two providers in a
 * new factory. The type parameter V just carries the view type through to the presenter it builds.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailClPresenter_Factory<V extends ProjectDetailClMvpView>
    implements Factory<ProjectDetailClPresenter<V>> {
  private final MembersInjector<ProjectDetailClPresenter<V>> projectDetailClPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailClPresenter_Factory(
      MembersInjector<ProjectDetailClPresenter<V>> projectDetailClPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailClPresenterMembersInjector = projectDetailClPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailClPresenter<V> get() {
    // Members injection runs on the constructed instance, so the constructor has already passed
    // the data manager and disposable to BasePresenter by then.
    return MembersInjectors.injectMembers(
        projectDetailClPresenterMembersInjector,
        new ProjectDetailClPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailClMvpView> Factory<ProjectDetailClPresenter<V>> create(
      MembersInjector<ProjectDetailClPresenter<V>> projectDetailClPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailClPresenter_Factory<V>(
        projectDetailClPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
