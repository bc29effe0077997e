/*
 * Builds NoteBookPresenter instances for injection. Each get call takes fresh values from the
 * DataManager and CompositeDisposable providers, constructs the presenter, then runs the members
 * injector on it before returning it.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoteBookPresenter_Factory<V extends NoteBookMvpView> implements Factory<NoteBookPresenter<V>> {
  private final MembersInjector<NoteBookPresenter<V>> noteBookPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NoteBookPresenter_Factory(
      MembersInjector<NoteBookPresenter<V>> noteBookPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.noteBookPresenterMembersInjector = noteBookPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NoteBookPresenter<V> get() {
    return MembersInjectors.injectMembers(
        noteBookPresenterMembersInjector,
        new NoteBookPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies; the providers are only asked for values
   * when get is called, not when the factory is created.
   */
  public static <V extends NoteBookMvpView> Factory<NoteBookPresenter<V>> create(
      MembersInjector<NoteBookPresenter<V>> noteBookPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NoteBookPresenter_Factory<V>(
        noteBookPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
