package cn.com.solvovex.moac.ui.mine.normalleave;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NormalLeavePresenter_Factory<V extends NormalLeaveMvpView>
    implements Factory<NormalLeavePresenter<V>> {
  private final MembersInjector<NormalLeavePresenter<V>> normalLeavePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NormalLeavePresenter_Factory(
      MembersInjector<NormalLeavePresenter<V>> normalLeavePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.normalLeavePresenterMembersInjector = normalLeavePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NormalLeavePresenter<V> get() {
    return MembersInjectors.injectMembers(
        normalLeavePresenterMembersInjector,
        new NormalLeavePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends NormalLeaveMvpView> Factory<NormalLeavePresenter<V>> create(
      MembersInjector<NormalLeavePresenter<V>> normalLeavePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NormalLeavePresenter_Factory<V>(
        normalLeavePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
