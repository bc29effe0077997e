package cn.com.solvovex.moac.ui.contact.personal;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DetailPresenter_Factory<V extends DetailMvpView>
    implements Factory<DetailPresenter<V>> {
  private final MembersInjector<DetailPresenter<V>> detailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DetailPresenter_Factory(
      MembersInjector<DetailPresenter<V>> detailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.detailPresenterMembersInjector = detailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DetailPresenter<V> get() {
    return MembersInjectors.injectMembers(
        detailPresenterMembersInjector,
        new DetailPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DetailMvpView> Factory<DetailPresenter<V>> create(
      MembersInjector<DetailPresenter<V>> detailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DetailPresenter_Factory<V>(
        detailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
