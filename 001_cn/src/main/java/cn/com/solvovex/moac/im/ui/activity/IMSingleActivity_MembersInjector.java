package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter field is declared in IMBaseActivity, so injection is handed to the base's injector.
 */
public final class IMSingleActivity_MembersInjector implements MembersInjector<IMSingleActivity> {
  private final Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider;

  public IMSingleActivity_MembersInjector(Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMSingleActivity> create(
      Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    return new IMSingleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMSingleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IMBaseActivity_MembersInjector.create(mPresenterProvider).injectMembers(instance);
  }
}
