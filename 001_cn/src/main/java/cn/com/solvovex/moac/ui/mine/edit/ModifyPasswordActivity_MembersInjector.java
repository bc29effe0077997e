/*
 * Fills ModifyPasswordActivity's presenter field from a Provider: injectMembers fetches a
 * presenter and assigns it to mPresenter.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> mPresenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> mPresenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // A null activity fails here with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but statically and without the null check.
   */
  public static void injectMPresenter(
      ModifyPasswordActivity instance,
      Provider<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
