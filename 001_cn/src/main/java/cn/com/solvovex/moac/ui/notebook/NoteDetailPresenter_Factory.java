/*
 * Creates a NoteDetailPresenter for dependency injection. Each get() takes a DataManager and a
 * CompositeDisposable from its providers, constructs a new presenter with them, and runs the
 * members injector on it before returning it. create is a static shorthand for the constructor.
 */
package cn.com.solvovex.moac.ui.notebook;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoteDetailPresenter_Factory<V extends NoteDetailMvpView> implements Factory<NoteDetailPresenter<V>> {
  private final MembersInjector<NoteDetailPresenter<V>> noteDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NoteDetailPresenter_Factory(
      MembersInjector<NoteDetailPresenter<V>> noteDetailPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.noteDetailPresenterMembersInjector = noteDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NoteDetailPresenter<V> get() {
    // Constructor injection comes first and member injection second, so any injected fields are
    // set after the constructor has run. Each call builds a separate presenter with whatever
    // CompositeDisposable the provider hands out.
    return MembersInjectors.injectMembers(noteDetailPresenterMembersInjector, new NoteDetailPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends NoteDetailMvpView> Factory<NoteDetailPresenter<V>> create(
      MembersInjector<NoteDetailPresenter<V>> noteDetailPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NoteDetailPresenter_Factory<V>(noteDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
