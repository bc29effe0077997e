/*
 * Builds MyJournalListPresenter instances for injection: get takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter with them and then runs the
 * members injector on it. The static create method only wraps its three arguments in a new
 * factory. Nothing is cached, so every get call yields a new presenter.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyJournalListPresenter_Factory<V extends MyJournalListMvpView> implements Factory<MyJournalListPresenter<V>> {
  private final MembersInjector<MyJournalListPresenter<V>> myJournalListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MyJournalListPresenter_Factory(
      MembersInjector<MyJournalListPresenter<V>> myJournalListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.myJournalListPresenterMembersInjector = myJournalListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MyJournalListPresenter<V> get() {
    // Construction comes first and member injection second, because injectMembers works on the
    // finished instance and returns that same instance.
    return MembersInjectors.injectMembers(
        myJournalListPresenterMembersInjector,
        new MyJournalListPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MyJournalListMvpView> Factory<MyJournalListPresenter<V>> create(
      MembersInjector<MyJournalListPresenter<V>> myJournalListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MyJournalListPresenter_Factory<V>(
        myJournalListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
