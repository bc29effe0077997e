package cn.com.solvovex.moac.im.ui.moment.sharemoment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareMomentActivity_MembersInjector implements MembersInjector<ShareMomentActivity> {
  private final Provider<ShareMomentMvpPresenter<ShareMomentMvpView>> mPresenterProvider;

  public ShareMomentActivity_MembersInjector(Provider<ShareMomentMvpPresenter<ShareMomentMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareMomentActivity> create(Provider<ShareMomentMvpPresenter<ShareMomentMvpView>> mPresenterProvider) {
    return new ShareMomentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareMomentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShareMomentActivity instance, Provider<ShareMomentMvpPresenter<ShareMomentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
