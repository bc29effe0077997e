package cn.com.solvovex.moac.ui.allfunction;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllFuncPresenter_Factory<V extends IAllFunctionView>
    implements Factory<AllFuncPresenter<V>> {
  private final MembersInjector<AllFuncPresenter<V>>
      allFuncPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AllFuncPresenter_Factory(
      MembersInjector<AllFuncPresenter<V>> allFuncPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.allFuncPresenterMembersInjector = allFuncPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AllFuncPresenter<V> get() {
    return MembersInjectors.injectMembers(
        allFuncPresenterMembersInjector,
        new AllFuncPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends IAllFunctionView> Factory<AllFuncPresenter<V>> create(
      MembersInjector<AllFuncPresenter<V>> allFuncPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AllFuncPresenter_Factory<V>(
        allFuncPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
