/*
 * Builds a new ChoosePeoplePresenter on each get() request. It pulls a DataManager and a
 * CompositeDisposable from their providers and passes them to the constructor, then hands the new
 * instance to the members injector before returning it. The static create method only wraps the
 * constructor, so callers can get the factory with the view type V inferred.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChoosePeoplePresenter_Factory<V extends ChoosePeopleMvpView>
    implements Factory<ChoosePeoplePresenter<V>> {
  private final MembersInjector<ChoosePeoplePresenter<V>> choosePeoplePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChoosePeoplePresenter_Factory(
      MembersInjector<ChoosePeoplePresenter<V>> choosePeoplePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.choosePeoplePresenterMembersInjector = choosePeoplePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChoosePeoplePresenter<V> get() {
    // The providers are asked again on every call, so nothing is cached here. injectMembers runs
    // after construction and returns that same instance.
    return MembersInjectors.injectMembers(
        choosePeoplePresenterMembersInjector,
        new ChoosePeoplePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ChoosePeopleMvpView> Factory<ChoosePeoplePresenter<V>> create(
      MembersInjector<ChoosePeoplePresenter<V>> choosePeoplePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChoosePeoplePresenter_Factory<V>(
        choosePeoplePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
