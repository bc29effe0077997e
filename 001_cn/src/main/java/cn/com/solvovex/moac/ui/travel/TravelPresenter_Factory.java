package cn.com.solvovex.moac.ui.travel;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TravelPresenter_Factory<V extends TravelMvpView>
    implements Factory<TravelPresenter<V>> {
  private final MembersInjector<TravelPresenter<V>> travelPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TravelPresenter_Factory(
      MembersInjector<TravelPresenter<V>> travelPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.travelPresenterMembersInjector = travelPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TravelPresenter<V> get() {
    return MembersInjectors.injectMembers(
        travelPresenterMembersInjector,
        new TravelPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TravelMvpView> Factory<TravelPresenter<V>> create(
      MembersInjector<TravelPresenter<V>> travelPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TravelPresenter_Factory<V>(
        travelPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
