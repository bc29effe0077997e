package cn.com.solvovex.moac.im.ui.location;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BaiduPresenter_Factory<V extends BaiduMvpView>
    implements Factory<BaiduPresenter<V>> {
  private final MembersInjector<BaiduPresenter<V>> baiduPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BaiduPresenter_Factory(
      MembersInjector<BaiduPresenter<V>> baiduPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baiduPresenterMembersInjector = baiduPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BaiduPresenter<V> get() {
    return MembersInjectors.injectMembers(
        baiduPresenterMembersInjector,
        new BaiduPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends BaiduMvpView> Factory<BaiduPresenter<V>> create(
      MembersInjector<BaiduPresenter<V>> baiduPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BaiduPresenter_Factory<V>(
        baiduPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
