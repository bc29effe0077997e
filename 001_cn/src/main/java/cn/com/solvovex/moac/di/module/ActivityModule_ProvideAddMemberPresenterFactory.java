/*
 * Supplies an AddMemberMvpPresenter by handing an AddMemberPresenter to
 * ActivityModule.provideAddMemberPresenter. The module and the presenter provider are set once at
 * construction. Each get() calls the module again, with no caching in this class.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddMemberPresenterFactory
    implements Factory<AddMemberMvpPresenter<AddMemberMvpView>> {
  private final ActivityModule module;

  private final Provider<AddMemberPresenter<AddMemberMvpView>> presenterProvider;

  public ActivityModule_ProvideAddMemberPresenterFactory(
      ActivityModule module, Provider<AddMemberPresenter<AddMemberMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes a fresh value from presenterProvider each time. A null result from the module ends in a
   * NullPointerException carrying the message below, so callers never receive null.
   */
  @Override
  public AddMemberMvpPresenter<AddMemberMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAddMemberPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddMemberMvpPresenter<AddMemberMvpView>> create(
      ActivityModule module, Provider<AddMemberPresenter<AddMemberMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddMemberPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAddMemberPresenter(AddMemberPresenter)}. */
  public static AddMemberMvpPresenter<AddMemberMvpView> proxyProvideAddMemberPresenter(
      ActivityModule instance, AddMemberPresenter<AddMemberMvpView> presenter) {
    // No null check on this path: whatever the module returns, null included, is passed straight
    // through.
    return instance.provideAddMemberPresenter(presenter);
  }
}
