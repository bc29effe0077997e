package cn.com.solvovex.moac.ui.project;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectPresenter_Factory<V extends ProjectMvpView>
    implements Factory<ProjectPresenter<V>> {
  private final MembersInjector<ProjectPresenter<V>> projectPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectPresenter_Factory(
      MembersInjector<ProjectPresenter<V>> projectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectPresenterMembersInjector = projectPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectPresenter<V> get() {
    return MembersInjectors.injectMembers(
        projectPresenterMembersInjector,
        new ProjectPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ProjectMvpView> Factory<ProjectPresenter<V>> create(
      MembersInjector<ProjectPresenter<V>> projectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectPresenter_Factory<V>(
        projectPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
