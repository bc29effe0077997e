package cn.com.solvovex.moac.ui.signinandout;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignInAndOutPresenter_Factory<V extends SignInAndOutMvpView>
    implements Factory<SignInAndOutPresenter<V>> {
  private final MembersInjector<SignInAndOutPresenter<V>> signInAndOutPresenterMembersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  public SignInAndOutPresenter_Factory(
      MembersInjector<SignInAndOutPresenter<V>> signInAndOutPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    this.signInAndOutPresenterMembersInjector = signInAndOutPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
  }

  @Override
  public SignInAndOutPresenter<V> get() {
    return MembersInjectors.injectMembers(
        signInAndOutPresenterMembersInjector,
        new SignInAndOutPresenter<V>(
            mDataManagerProvider.get(),
            mCompositeDisposableProvider.get()));
  }

  public static <V extends SignInAndOutMvpView> Factory<SignInAndOutPresenter<V>> create(
      MembersInjector<SignInAndOutPresenter<V>> signInAndOutPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider,
      Provider<CompositeDisposable> mCompositeDisposableProvider) {
    return new SignInAndOutPresenter_Factory<V>(
        signInAndOutPresenterMembersInjector, mDataManagerProvider, mCompositeDisposableProvider);
  }
}
