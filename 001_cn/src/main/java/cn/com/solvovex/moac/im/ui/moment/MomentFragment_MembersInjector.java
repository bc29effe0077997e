/*
 * Fills MomentFragment's package-private mPresenter field from a Dagger Provider, calling get()
 * each time a fragment is injected. injectMembers throws NullPointerException for a null fragment,
 * while the static injectMPresenter sets the same field without that check.
 */
package cn.com.solvovex.moac.im.ui.moment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentFragment_MembersInjector implements MembersInjector<MomentFragment> {
  private final Provider<MomentMvpPresenter<MomentMvpView>> mPresenterProvider;

  public MomentFragment_MembersInjector(
      Provider<MomentMvpPresenter<MomentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MomentFragment> create(
      Provider<MomentMvpPresenter<MomentMvpView>> mPresenterProvider) {
    return new MomentFragment_MembersInjector(mPresenterProvider);
  }

  @Override 
  public void injectMembers(MomentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MomentFragment instance, 
      Provider<MomentMvpPresenter<MomentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
