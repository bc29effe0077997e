package cn.com.solvovex.moac.ui.allfunction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFuncActivity_MembersInjector implements MembersInjector<AllFuncActivity> {
  private final Provider<IAllFuncPresenter<IAllFunctionView>> mPresenterProvider;

  public AllFuncActivity_MembersInjector(
      Provider<IAllFuncPresenter<IAllFunctionView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllFuncActivity> create(
      Provider<IAllFuncPresenter<IAllFunctionView>> mPresenterProvider) {
    return new AllFuncActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllFuncActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AllFuncActivity instance,
      Provider<IAllFuncPresenter<IAllFunctionView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
