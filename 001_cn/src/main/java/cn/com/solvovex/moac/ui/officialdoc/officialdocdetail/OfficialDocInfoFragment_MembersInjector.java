/*
 * Supplies OfficialDocInfoFragment with its presenter. injectMembers throws a NullPointerException
 * for a null fragment and otherwise sets mPresenter from the provider. The static injectMPresenter
 * performs that assignment without the null check.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialDocInfoFragment_MembersInjector
    implements MembersInjector<OfficialDocInfoFragment> {
  private final Provider<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> mPresenterProvider;

  public OfficialDocInfoFragment_MembersInjector(
      Provider<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialDocInfoFragment> create(
      Provider<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> mPresenterProvider) {
    return new OfficialDocInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialDocInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider get call happens per injection, so each fragment instance gets whatever the
    // provider returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfficialDocInfoFragment instance,
      Provider<OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
