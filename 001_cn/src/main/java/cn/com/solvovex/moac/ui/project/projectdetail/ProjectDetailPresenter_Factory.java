package cn.com.solvovex.moac.ui.project.projectdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProjectDetailPresenter_Factory<V extends ProjectDetailMvpView>
    implements Factory<ProjectDetailPresenter<V>> {
  private final MembersInjector<ProjectDetailPresenter<V>> projectDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProjectDetailPresenter_Factory(
      MembersInjector<ProjectDetailPresenter<V>> projectDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.projectDetailPresenterMembersInjector = projectDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProjectDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(
        projectDetailPresenterMembersInjector,
        new ProjectDetailPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ProjectDetailMvpView> Factory<ProjectDetailPresenter<V>> create(
      MembersInjector<ProjectDetailPresenter<V>> projectDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProjectDetailPresenter_Factory<V>(
        projectDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
