package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VerifyCodePresenter_Factory<V extends VerifyCodeMvpView>
    implements Factory<VerifyCodePresenter<V>> {
  private final MembersInjector<VerifyCodePresenter<V>> verifyCodePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public VerifyCodePresenter_Factory(
      MembersInjector<VerifyCodePresenter<V>> verifyCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.verifyCodePresenterMembersInjector = verifyCodePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public VerifyCodePresenter<V> get() {
    return MembersInjectors.injectMembers(
        verifyCodePresenterMembersInjector,
        new VerifyCodePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends VerifyCodeMvpView> Factory<VerifyCodePresenter<V>> create(
      MembersInjector<VerifyCodePresenter<V>> verifyCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new VerifyCodePresenter_Factory<V>(
        verifyCodePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
