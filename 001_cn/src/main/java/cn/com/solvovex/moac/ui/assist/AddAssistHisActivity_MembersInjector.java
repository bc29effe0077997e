package cn.com.solvovex.moac.ui.assist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAssistHisActivity_MembersInjector
    implements MembersInjector<AddAssistHisActivity> {
  private final Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>> mPresenterProvider;

  public AddAssistHisActivity_MembersInjector(
      Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddAssistHisActivity> create(
      Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>> mPresenterProvider) {
    return new AddAssistHisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddAssistHisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddAssistHisActivity instance,
      Provider<AddAssistHisMvpPresenter<AddAssistHisMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
