package cn.com.solvovex.moac.ui.leave.prolong;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProlongVacationPresenter_Factory<V extends ProlongVacationMvpView>
    implements Factory<ProlongVacationPresenter<V>> {
  private final MembersInjector<ProlongVacationPresenter<V>> prolongVacationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProlongVacationPresenter_Factory(
      MembersInjector<ProlongVacationPresenter<V>> prolongVacationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.prolongVacationPresenterMembersInjector = prolongVacationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProlongVacationPresenter<V> get() {
    return MembersInjectors.injectMembers(
        prolongVacationPresenterMembersInjector,
        new ProlongVacationPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ProlongVacationMvpView> Factory<ProlongVacationPresenter<V>> create(
      MembersInjector<ProlongVacationPresenter<V>> prolongVacationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProlongVacationPresenter_Factory<V>(
        prolongVacationPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
