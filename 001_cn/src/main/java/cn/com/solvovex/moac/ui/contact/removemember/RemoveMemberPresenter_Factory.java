package cn.com.solvovex.moac.ui.contact.removemember;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RemoveMemberPresenter_Factory<V extends RemoveMemberMvpView>
    implements Factory<RemoveMemberPresenter<V>> {
  private final MembersInjector<RemoveMemberPresenter<V>> removeMemberPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RemoveMemberPresenter_Factory(
      MembersInjector<RemoveMemberPresenter<V>> removeMemberPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.removeMemberPresenterMembersInjector = removeMemberPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RemoveMemberPresenter<V> get() {
    return MembersInjectors.injectMembers(
        removeMemberPresenterMembersInjector,
        new RemoveMemberPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends RemoveMemberMvpView> Factory<RemoveMemberPresenter<V>> create(
      MembersInjector<RemoveMemberPresenter<V>> removeMemberPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RemoveMemberPresenter_Factory<V>(
        removeMemberPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
