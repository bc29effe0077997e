package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShareMomentPresenter_Factory<V extends ShareMomentMvpView>
    implements Factory<ShareMomentPresenter<V>> {
  private final MembersInjector<ShareMomentPresenter<V>> shareMomentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ShareMomentPresenter_Factory(
      MembersInjector<ShareMomentPresenter<V>> shareMomentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.shareMomentPresenterMembersInjector = shareMomentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ShareMomentPresenter<V> get() {
    return MembersInjectors.injectMembers(
        shareMomentPresenterMembersInjector,
        new ShareMomentPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ShareMomentMvpView> Factory<ShareMomentPresenter<V>> create(
      MembersInjector<ShareMomentPresenter<V>> shareMomentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ShareMomentPresenter_Factory<V>(
        shareMomentPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
