/*
 * Builds MomentPresenter instances for Dagger. get takes a DataManager and a CompositeDisposable
 * from their providers, constructs a new presenter, then runs the members injector on it. Each get
 * call returns a fresh presenter, though the providers may hand out shared dependencies.
 */
package cn.com.solvovex.moac.im.ui.moment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MomentPresenter_Factory<V extends MomentMvpView> implements Factory<MomentPresenter<V>> {
  private final MembersInjector<MomentPresenter<V>> momentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MomentPresenter_Factory(MembersInjector<MomentPresenter<V>> momentPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.momentPresenterMembersInjector = momentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MomentPresenter<V> get() {
    // Constructor injection happens first, then field and method injection run on the built
    // object.
    return MembersInjectors.injectMembers(momentPresenterMembersInjector, new MomentPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The static entry point only wraps the three arguments, and V is fixed at the call site.
   */
  public static <V extends MomentMvpView> Factory<MomentPresenter<V>> create(MembersInjector<MomentPresenter<V>> momentPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MomentPresenter_Factory<V>(momentPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
