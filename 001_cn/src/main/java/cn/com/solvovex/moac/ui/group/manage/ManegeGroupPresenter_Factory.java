package cn.com.solvovex.moac.ui.group.manage;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ManegeGroupPresenter_Factory<V extends ManegeGroupMvpView>
    implements Factory<ManegeGroupPresenter<V>> {
  private final MembersInjector<ManegeGroupPresenter<V>> manegeGroupPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ManegeGroupPresenter_Factory(
      MembersInjector<ManegeGroupPresenter<V>> manegeGroupPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.manegeGroupPresenterMembersInjector = manegeGroupPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ManegeGroupPresenter<V> get() {
    return MembersInjectors.injectMembers(
        manegeGroupPresenterMembersInjector,
        new ManegeGroupPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ManegeGroupMvpView> Factory<ManegeGroupPresenter<V>> create(
      MembersInjector<ManegeGroupPresenter<V>> manegeGroupPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ManegeGroupPresenter_Factory<V>(
        manegeGroupPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
