package cn.com.solvovex.moac.ui.mine.officialapply;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficialApplyPresenter_Factory<V extends OfficialApplyMvpView>
    implements Factory<OfficialApplyPresenter<V>> {
  private final MembersInjector<OfficialApplyPresenter<V>> officialApplyPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialApplyPresenter_Factory(
      MembersInjector<OfficialApplyPresenter<V>> officialApplyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialApplyPresenterMembersInjector = officialApplyPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialApplyPresenter<V> get() {
    return MembersInjectors.injectMembers(
        officialApplyPresenterMembersInjector,
        new OfficialApplyPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends OfficialApplyMvpView> Factory<OfficialApplyPresenter<V>> create(
      MembersInjector<OfficialApplyPresenter<V>> officialApplyPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialApplyPresenter_Factory<V>(
        officialApplyPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
