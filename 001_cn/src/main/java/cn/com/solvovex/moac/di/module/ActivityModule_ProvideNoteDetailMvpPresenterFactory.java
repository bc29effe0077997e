package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoteDetailMvpPresenterFactory
    implements Factory<NoteDetailMvpPresenter<NoteDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<NoteDetailPresenter<NoteDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideNoteDetailMvpPresenterFactory(
      ActivityModule module, Provider<NoteDetailPresenter<NoteDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoteDetailMvpPresenter<NoteDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNoteDetailMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteDetailMvpPresenter<NoteDetailMvpView>> create(
      ActivityModule module, Provider<NoteDetailPresenter<NoteDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNoteDetailMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoteDetailMvpPresenter(NoteDetailPresenter)}. */
  public static NoteDetailMvpPresenter<NoteDetailMvpView> proxyProvideNoteDetailMvpPresenter(
      ActivityModule instance, NoteDetailPresenter<NoteDetailMvpView> presenter) {
    return instance.provideNoteDetailMvpPresenter(presenter);
  }
}
