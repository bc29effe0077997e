package cn.com.solvovex.moac.ui.mine.usecar;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UseCarPresenter_Factory<V extends UseCarMvpView>
    implements Factory<UseCarPresenter<V>> {
  private final MembersInjector<UseCarPresenter<V>> useCarPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public UseCarPresenter_Factory(
      MembersInjector<UseCarPresenter<V>> useCarPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.useCarPresenterMembersInjector = useCarPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UseCarPresenter<V> get() {
    return MembersInjectors.injectMembers(
        useCarPresenterMembersInjector,
        new UseCarPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends UseCarMvpView> Factory<UseCarPresenter<V>> create(
      MembersInjector<UseCarPresenter<V>> useCarPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UseCarPresenter_Factory<V>(
        useCarPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
