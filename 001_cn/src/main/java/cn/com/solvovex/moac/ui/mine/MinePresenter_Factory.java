package cn.com.solvovex.moac.ui.mine;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MinePresenter_Factory<V extends MineMvpView>
    implements Factory<MinePresenter<V>> {
  private final MembersInjector<MinePresenter<V>>
      minePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter<V>> minePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MinePresenter<V> get() {
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MineMvpView> Factory<MinePresenter<V>> create(
      MembersInjector<MinePresenter<V>> minePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MinePresenter_Factory<V>(
        minePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
