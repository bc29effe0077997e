/*
 * Delivers the write-journal presenter through WriteJournalMvpPresenter: get() obtains a
 * WriteJournalPresenter from presenterProvider and returns what
 * ActivityModule.provideWriteJournalPresenter makes of it. The factory stores only the module and
 * the provider, both final, and builds nothing until get() runs.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpView;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWriteJournalPresenterFactory implements Factory<WriteJournalMvpPresenter<WriteJournalMvpView>> {
  private final ActivityModule module;

  private final Provider<WriteJournalPresenter<WriteJournalMvpView>> presenterProvider;

  public ActivityModule_ProvideWriteJournalPresenterFactory(
      ActivityModule module,
      Provider<WriteJournalPresenter<WriteJournalMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Every call resolves the provider again, so reuse of one presenter across injections is
   * governed by the provider's scope.
   */
  @Override
  public WriteJournalMvpPresenter<WriteJournalMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideWriteJournalPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteJournalMvpPresenter<WriteJournalMvpView>> create(
      ActivityModule module,
      Provider<WriteJournalPresenter<WriteJournalMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWriteJournalPresenterFactory(module, presenterProvider);
  }

  /**
   * Same module call for a presenter the caller already has, with no null check.
   */
  public static WriteJournalMvpPresenter<WriteJournalMvpView> proxyProvideWriteJournalPresenter(
      ActivityModule instance, WriteJournalPresenter<WriteJournalMvpView> presenter) {
    return instance.provideWriteJournalPresenter(presenter);
  }
}
