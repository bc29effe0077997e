/*
 * Supplies an AddAssistHisMvpPresenter by passing an AddAssistHisPresenter to
 * ActivityModule.provideAddAssistHisPresenter. The module and the presenter provider are fixed
 * when the object is built, through create or the constructor. Every get() repeats the module
 * call, and this class caches nothing.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpPresenter;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddAssistHisPresenterFactory
    implements Factory<AddAssistHisMvpPresenter<AddAssistHisMvpView>> {
  private final ActivityModule module;

  private final Provider<AddAssistHisPresenter<AddAssistHisMvpView>> presenterProvider;

  public ActivityModule_ProvideAddAssistHisPresenterFactory(
      ActivityModule module,
      Provider<AddAssistHisPresenter<AddAssistHisMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Pulls a presenter from presenterProvider on each call. If the module returns null,
   * Preconditions.checkNotNull throws NullPointerException with the given message rather than
   * returning it.
   */
  @Override
  public AddAssistHisMvpPresenter<AddAssistHisMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAddAssistHisPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAssistHisMvpPresenter<AddAssistHisMvpView>> create(
      ActivityModule module,
      Provider<AddAssistHisPresenter<AddAssistHisMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddAssistHisPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAddAssistHisPresenter(AddAssistHisPresenter)}. */
  public static AddAssistHisMvpPresenter<AddAssistHisMvpView> proxyProvideAddAssistHisPresenter(
      ActivityModule instance, AddAssistHisPresenter<AddAssistHisMvpView> presenter) {
    // Unlike get(), this path has no null check, so a null from the module goes straight back to
    // the caller.
    return instance.provideAddAssistHisPresenter(presenter);
  }
}
