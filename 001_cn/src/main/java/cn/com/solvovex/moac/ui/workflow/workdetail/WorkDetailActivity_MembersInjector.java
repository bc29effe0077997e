package cn.com.solvovex.moac.ui.workflow.workdetail;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailActivity_MembersInjector
    implements MembersInjector<WorkDetailActivity> {
  private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  private final Provider<WorkDetailMvpPresenter<WorkDetailMvpView>> mPresenterProvider;

  public WorkDetailActivity_MembersInjector(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkDetailMvpPresenter<WorkDetailMvpView>> mPresenterProvider) {
    this.workFlowJSInterfProvider = workFlowJSInterfProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkDetailActivity> create(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkDetailMvpPresenter<WorkDetailMvpView>> mPresenterProvider) {
    return new WorkDetailActivity_MembersInjector(workFlowJSInterfProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectWorkFlowJSInterf(
      WorkDetailActivity instance, Provider<WorkFlowJSInterf> workFlowJSInterfProvider) {
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
  }

  public static void injectMPresenter(
      WorkDetailActivity instance,
      Provider<WorkDetailMvpPresenter<WorkDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
