/*
 * Dagger factory that creates a WriteJournalPresenter from a DataManager provider and a
 * CompositeDisposable provider. It then runs the members injector on the new instance before
 * returning it. The static create method only wraps the three collaborators in a new factory.
 */
package cn.com.solvovex.moac.ui.journal.write;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WriteJournalPresenter_Factory<V extends WriteJournalMvpView>
    implements Factory<WriteJournalPresenter<V>> {
  /**
   * Applied after construction, so any injected fields or methods on the presenter are filled in
   * before get() returns.
   */
  private final MembersInjector<WriteJournalPresenter<V>> writeJournalPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WriteJournalPresenter_Factory(
      MembersInjector<WriteJournalPresenter<V>> writeJournalPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.writeJournalPresenterMembersInjector = writeJournalPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WriteJournalPresenter<V> get() {
    // Every get() builds a new presenter from whatever the two providers return at that moment,
    // then passes it through the members injector. The provider scopes decide whether the
    // DataManager and CompositeDisposable are shared.
    return MembersInjectors.injectMembers(
        writeJournalPresenterMembersInjector,
        new WriteJournalPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Keeps the generic type V, so callers get a Factory typed for their own view interface.
   */
  public static <V extends WriteJournalMvpView> Factory<WriteJournalPresenter<V>> create(
      MembersInjector<WriteJournalPresenter<V>> writeJournalPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WriteJournalPresenter_Factory<V>(
        writeJournalPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
