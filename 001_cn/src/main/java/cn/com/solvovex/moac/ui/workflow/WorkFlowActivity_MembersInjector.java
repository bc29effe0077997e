package cn.com.solvovex.moac.ui.workflow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkFlowActivity_MembersInjector
    implements MembersInjector<WorkFlowActivity> {
  private final Provider<WorkFlowMvpPresenter<WorkFlowMvpView>> mPresenterProvider;

  public WorkFlowActivity_MembersInjector(
      Provider<WorkFlowMvpPresenter<WorkFlowMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkFlowActivity> create(
      Provider<WorkFlowMvpPresenter<WorkFlowMvpView>> mPresenterProvider) {
    return new WorkFlowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkFlowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WorkFlowActivity instance,
      Provider<WorkFlowMvpPresenter<WorkFlowMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
