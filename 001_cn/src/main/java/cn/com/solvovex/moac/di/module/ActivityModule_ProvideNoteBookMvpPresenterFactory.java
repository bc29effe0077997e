package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.notebook.NoteBookMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoteBookMvpPresenterFactory
    implements Factory<NoteBookMvpPresenter<NoteBookMvpView>> {
  private final ActivityModule module;

  private final Provider<NoteBookPresenter<NoteBookMvpView>> presenterProvider;

  public ActivityModule_ProvideNoteBookMvpPresenterFactory(
      ActivityModule module, Provider<NoteBookPresenter<NoteBookMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoteBookMvpPresenter<NoteBookMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNoteBookMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteBookMvpPresenter<NoteBookMvpView>> create(
      ActivityModule module, Provider<NoteBookPresenter<NoteBookMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNoteBookMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoteBookMvpPresenter(NoteBookPresenter)}. */
  public static NoteBookMvpPresenter<NoteBookMvpView> proxyProvideNoteBookMvpPresenter(
      ActivityModule instance, NoteBookPresenter<NoteBookMvpView> presenter) {
    return instance.provideNoteBookMvpPresenter(presenter);
  }
}
