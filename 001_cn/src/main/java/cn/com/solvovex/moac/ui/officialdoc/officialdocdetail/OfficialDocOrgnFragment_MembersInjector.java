/*
 * Assigns the fragment's mPresenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException, then sets the field from a fresh provider call. The static
 * injectMPresenter makes the same assignment without the null check.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialDocOrgnFragment_MembersInjector
    implements MembersInjector<OfficialDocOrgnFragment> {
  /**
   * Queried once per injection, so each fragment gets whatever the provider returns at that
   * moment.
   */
  private final Provider<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> mPresenterProvider;

  public OfficialDocOrgnFragment_MembersInjector(
      Provider<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialDocOrgnFragment> create(
      Provider<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> mPresenterProvider) {
    return new OfficialDocOrgnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialDocOrgnFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfficialDocOrgnFragment instance,
      Provider<OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
