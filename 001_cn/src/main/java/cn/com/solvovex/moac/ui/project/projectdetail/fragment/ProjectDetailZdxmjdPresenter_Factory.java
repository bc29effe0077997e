/*
 * Builds ProjectDetailZdxmjdPresenter instances for Dagger. Each get call constructs a presenter
 * from fresh DataManager and CompositeDisposable provider values. It then applies the members
 * injector to that presenter before returning it. The static create method only forwards its three
 * arguments to the constructor.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailZdxmjdPresenter_Factory<V extends ProjectDetailZdxmjdMvpView>
    implements Factory<ProjectDetailZdxmjdPresenter<V>> {
  private final MembersInjector<ProjectDetailZdxmjdPresenter<V>>
      projectDetailZdxmjdPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailZdxmjdPresenter_Factory(
      MembersInjector<ProjectDetailZdxmjdPresenter<V>> projectDetailZdxmjdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailZdxmjdPresenterMembersInjector = projectDetailZdxmjdPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailZdxmjdPresenter<V> get() {
    // Construction happens first and member injection second, so injected fields are set on an
    // object whose constructor has already run.
    return MembersInjectors.injectMembers(
        projectDetailZdxmjdPresenterMembersInjector,
        new ProjectDetailZdxmjdPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailZdxmjdMvpView>
      Factory<ProjectDetailZdxmjdPresenter<V>> create(
          MembersInjector<ProjectDetailZdxmjdPresenter<V>>
              projectDetailZdxmjdPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    // Keeps the type parameter V bound to ProjectDetailZdxmjdMvpView for callers that obtain the
    // factory through this method.
    return new ProjectDetailZdxmjdPresenter_Factory<V>(
        projectDetailZdxmjdPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
