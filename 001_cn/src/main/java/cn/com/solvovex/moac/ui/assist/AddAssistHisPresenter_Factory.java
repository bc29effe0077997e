/*
 * Supplies AddAssistHisPresenter instances for Dagger. get builds a new presenter from the
 * DataManager and CompositeDisposable providers, then runs the members injector on it before
 * returning it. create is a static shortcut that calls the constructor with the same three
 * arguments.
 */
package cn.com.solvovex.moac.ui.assist;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddAssistHisPresenter_Factory<V extends AddAssistHisMvpView> implements Factory<AddAssistHisPresenter<V>> {
  /**
   * Applied to every new presenter after construction, so that injected fields and methods are
   * filled.
   */
  private final MembersInjector<AddAssistHisPresenter<V>> addAssistHisPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddAssistHisPresenter_Factory(
      MembersInjector<AddAssistHisPresenter<V>> addAssistHisPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.addAssistHisPresenterMembersInjector = addAssistHisPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddAssistHisPresenter<V> get() {
    // Each call creates a new presenter and asks both providers again; nothing is cached here.
    return MembersInjectors.injectMembers(addAssistHisPresenterMembersInjector, new AddAssistHisPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Passes the type parameter V through, so one factory is created for each view type.
   */
  public static <V extends AddAssistHisMvpView> Factory<AddAssistHisPresenter<V>> create(MembersInjector<AddAssistHisPresenter<V>> addAssistHisPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddAssistHisPresenter_Factory<V>(addAssistHisPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
