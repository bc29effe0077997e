/*
 * Builds SendMeJournalListPresenter instances for dependency injection. get() pulls a DataManager
 * and a CompositeDisposable from their providers, calls the constructor, and then runs the members
 * injector on the new object before returning it. Each call to get() creates a new presenter. The
 * static create method only wraps the three collaborators in a factory.
 */
package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SendMeJournalListPresenter_Factory<V extends SendMeJournalListMvpView>
    implements Factory<SendMeJournalListPresenter<V>> {
  /**
   * Runs after construction to fill the presenter's injected members.
   */
  private final MembersInjector<SendMeJournalListPresenter<V>>
      sendMeJournalListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SendMeJournalListPresenter_Factory(
      MembersInjector<SendMeJournalListPresenter<V>> sendMeJournalListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.sendMeJournalListPresenterMembersInjector = sendMeJournalListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SendMeJournalListPresenter<V> get() {
    // Constructor arguments are resolved first, then injectMembers fills any injected fields of
    // the presenter, so the object is complete when it is returned.
    return MembersInjectors.injectMembers(
        sendMeJournalListPresenterMembersInjector,
        new SendMeJournalListPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends SendMeJournalListMvpView> Factory<SendMeJournalListPresenter<V>> create(
      MembersInjector<SendMeJournalListPresenter<V>> sendMeJournalListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SendMeJournalListPresenter_Factory<V>(sendMeJournalListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
