package cn.com.solvovex.moac.ui.mine.changxing;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MineCXPresenter_Factory<V extends MineCXMvpView>
    implements Factory<MineCXPresenter<V>> {
  private final MembersInjector<MineCXPresenter<V>>
      mineCXPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MineCXPresenter_Factory(
      MembersInjector<MineCXPresenter<V>> mineCXPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mineCXPresenterMembersInjector = mineCXPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MineCXPresenter<V> get() {
    return MembersInjectors.injectMembers(
        mineCXPresenterMembersInjector,
        new MineCXPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MineCXMvpView> Factory<MineCXPresenter<V>> create(
      MembersInjector<MineCXPresenter<V>> mineCXPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MineCXPresenter_Factory<V>(
        mineCXPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
