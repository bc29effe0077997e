package cn.com.solvovex.moac.ui.availablecars;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AvailableCarsPresenter_Factory<V extends AvailableCarsMvpView>
    implements Factory<AvailableCarsPresenter<V>> {
  private final MembersInjector<AvailableCarsPresenter<V>> availableCarsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AvailableCarsPresenter_Factory(
      MembersInjector<AvailableCarsPresenter<V>> availableCarsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.availableCarsPresenterMembersInjector = availableCarsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AvailableCarsPresenter<V> get() {
    return MembersInjectors.injectMembers(
        availableCarsPresenterMembersInjector,
        new AvailableCarsPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends AvailableCarsMvpView> Factory<AvailableCarsPresenter<V>> create(
      MembersInjector<AvailableCarsPresenter<V>> availableCarsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AvailableCarsPresenter_Factory<V>(
        availableCarsPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
