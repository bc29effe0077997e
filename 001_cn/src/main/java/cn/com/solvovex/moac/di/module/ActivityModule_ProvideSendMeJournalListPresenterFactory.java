package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSendMeJournalListPresenterFactory
    implements Factory<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> {
  private final ActivityModule module;

  private final Provider<SendMeJournalListPresenter<SendMeJournalListMvpView>> presenterProvider;

  public ActivityModule_ProvideSendMeJournalListPresenterFactory(
      ActivityModule module,
      Provider<SendMeJournalListPresenter<SendMeJournalListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendMeJournalListMvpPresenter<SendMeJournalListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideSendMeJournalListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendMeJournalListMvpPresenter<SendMeJournalListMvpView>> create(
      ActivityModule module,
      Provider<SendMeJournalListPresenter<SendMeJournalListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSendMeJournalListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSendMeJournalListPresenter(SendMeJournalListPresenter)}. */
  public static SendMeJournalListMvpPresenter<SendMeJournalListMvpView> proxyProvideSendMeJournalListPresenter(
      ActivityModule instance, SendMeJournalListPresenter<SendMeJournalListMvpView> presenter) {
    return instance.provideSendMeJournalListPresenter(presenter);
  }
}
