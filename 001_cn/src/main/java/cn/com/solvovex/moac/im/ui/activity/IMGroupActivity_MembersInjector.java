package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseActivity_MembersInjector;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter field is declared in IMBaseActivity, so injection is handed to the base's injector.
 */
public final class IMGroupActivity_MembersInjector implements MembersInjector<IMGroupActivity> {
  private final Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider;

  public IMGroupActivity_MembersInjector(Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IMGroupActivity> create(
      Provider<IMBasePresenter<IMBaseMvpView>> mPresenterProvider) {
    return new IMGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IMGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IMBaseActivity_MembersInjector.create(mPresenterProvider).injectMembers(instance);
  }
}
