package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroupInfoPresenter_Factory<V extends GroupInfoMvpView>
    implements Factory<GroupInfoPresenter<V>> {
  private final MembersInjector<GroupInfoPresenter<V>> groupInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GroupInfoPresenter_Factory(
      MembersInjector<GroupInfoPresenter<V>> groupInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.groupInfoPresenterMembersInjector = groupInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupInfoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        groupInfoPresenterMembersInjector,
        new GroupInfoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends GroupInfoMvpView> Factory<GroupInfoPresenter<V>> create(
      MembersInjector<GroupInfoPresenter<V>> groupInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GroupInfoPresenter_Factory<V>(
        groupInfoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
