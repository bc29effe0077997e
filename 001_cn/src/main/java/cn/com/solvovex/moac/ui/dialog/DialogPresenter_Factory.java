/*
 * Builds a new DialogPresenter on every get(), taking the data manager and composite disposable
 * from their providers. It then runs the members injector on that instance and returns it. create
 * is a static shortcut for the constructor.
 */
package cn.com.solvovex.moac.ui.dialog;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DialogPresenter_Factory<V extends DialogMvpView>
    implements Factory<DialogPresenter<V>> {
  private final MembersInjector<DialogPresenter<V>> dialogPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DialogPresenter_Factory(
      MembersInjector<DialogPresenter<V>> dialogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dialogPresenterMembersInjector = dialogPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DialogPresenter<V> get() {
    // Members injection runs after construction, on the same instance that is returned.
    return MembersInjectors.injectMembers(
        dialogPresenterMembersInjector,
        new DialogPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DialogMvpView> Factory<DialogPresenter<V>> create(
      MembersInjector<DialogPresenter<V>> dialogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DialogPresenter_Factory<V>(
        dialogPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
