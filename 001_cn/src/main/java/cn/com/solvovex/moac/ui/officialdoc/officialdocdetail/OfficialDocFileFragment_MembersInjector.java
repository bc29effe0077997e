/*
 * Supplies OfficialDocFileFragment with its presenter. injectMembers rejects a null fragment with
 * a NullPointerException and otherwise assigns mPresenter from the provider. The static
 * injectMPresenter makes the same assignment without the null check.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficialDocFileFragment_MembersInjector
    implements MembersInjector<OfficialDocFileFragment> {
  private final Provider<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> mPresenterProvider;

  public OfficialDocFileFragment_MembersInjector(
      Provider<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfficialDocFileFragment> create(
      Provider<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> mPresenterProvider) {
    return new OfficialDocFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfficialDocFileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this direct assignment only compiles from the fragment's
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OfficialDocFileFragment instance,
      Provider<OfficialDocFileMvpPresenter<OfficialDocFileMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
