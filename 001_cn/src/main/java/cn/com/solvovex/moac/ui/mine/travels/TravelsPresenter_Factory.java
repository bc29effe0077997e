package cn.com.solvovex.moac.ui.mine.travels;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TravelsPresenter_Factory<V extends TravelsMvpView>
    implements Factory<TravelsPresenter<V>> {
  private final MembersInjector<TravelsPresenter<V>> travelsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TravelsPresenter_Factory(
      MembersInjector<TravelsPresenter<V>> travelsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.travelsPresenterMembersInjector = travelsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TravelsPresenter<V> get() {
    return MembersInjectors.injectMembers(
        travelsPresenterMembersInjector,
        new TravelsPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TravelsMvpView> Factory<TravelsPresenter<V>> create(
      MembersInjector<TravelsPresenter<V>> travelsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TravelsPresenter_Factory<V>(
        travelsPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
