/*
 * Builds ProjectDetailInfoPresenter instances for injection. Each get call takes a fresh
 * DataManager and CompositeDisposable from their providers, constructs the presenter, and then
 * applies the members injector to it.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailInfoPresenter_Factory<V extends ProjectDetailInfoMvpView> implements Factory<ProjectDetailInfoPresenter<V>> {
  /**
   * Runs any field or method injection on each new presenter after its constructor has finished.
   */
  private final MembersInjector<ProjectDetailInfoPresenter<V>> projectDetailInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailInfoPresenter_Factory(
      MembersInjector<ProjectDetailInfoPresenter<V>> projectDetailInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailInfoPresenterMembersInjector = projectDetailInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailInfoPresenter<V> get() {
    // Constructor arguments are supplied first and members injection runs second, so injected
    // members are added to an already built presenter. The instance returned is the one that was
    // passed in.
    return MembersInjectors.injectMembers(projectDetailInfoPresenterMembersInjector, new ProjectDetailInfoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. The type parameter lets the caller choose
   * the view type.
   */
  public static <V extends ProjectDetailInfoMvpView> Factory<ProjectDetailInfoPresenter<V>> create(
      MembersInjector<ProjectDetailInfoPresenter<V>> projectDetailInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailInfoPresenter_Factory<V>(projectDetailInfoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
