package cn.com.solvovex.moac.ui.mine.baseinfo;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BaseInfoPresenter_Factory<V extends BaseInfoMvpView>
    implements Factory<BaseInfoPresenter<V>> {
  private final MembersInjector<BaseInfoPresenter<V>> baseInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BaseInfoPresenter_Factory(
      MembersInjector<BaseInfoPresenter<V>> baseInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.baseInfoPresenterMembersInjector = baseInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BaseInfoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        baseInfoPresenterMembersInjector,
        new BaseInfoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends BaseInfoMvpView> Factory<BaseInfoPresenter<V>> create(
      MembersInjector<BaseInfoPresenter<V>> baseInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BaseInfoPresenter_Factory<V>(
        baseInfoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
