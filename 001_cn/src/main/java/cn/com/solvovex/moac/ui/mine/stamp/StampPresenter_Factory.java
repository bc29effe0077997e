package cn.com.solvovex.moac.ui.mine.stamp;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class StampPresenter_Factory<V extends StampMvpView>
    implements Factory<StampPresenter<V>> {
  private final MembersInjector<StampPresenter<V>> stampPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StampPresenter_Factory(
      MembersInjector<StampPresenter<V>> stampPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.stampPresenterMembersInjector = stampPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StampPresenter<V> get() {
    return MembersInjectors.injectMembers(
        stampPresenterMembersInjector,
        new StampPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends StampMvpView> Factory<StampPresenter<V>> create(
      MembersInjector<StampPresenter<V>> stampPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StampPresenter_Factory<V>(
        stampPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
