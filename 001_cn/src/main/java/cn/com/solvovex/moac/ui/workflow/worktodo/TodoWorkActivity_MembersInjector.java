package cn.com.solvovex.moac.ui.workflow.worktodo;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoWorkActivity_MembersInjector
    implements MembersInjector<TodoWorkActivity> {
  private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  private final Provider<TodoWorkMvpPresenter<TodoWorkMvpView>> mPresenterProvider;

  public TodoWorkActivity_MembersInjector(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<TodoWorkMvpPresenter<TodoWorkMvpView>> mPresenterProvider) {
    this.workFlowJSInterfProvider = workFlowJSInterfProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodoWorkActivity> create(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<TodoWorkMvpPresenter<TodoWorkMvpView>> mPresenterProvider) {
    return new TodoWorkActivity_MembersInjector(workFlowJSInterfProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TodoWorkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectWorkFlowJSInterf(
      TodoWorkActivity instance, Provider<WorkFlowJSInterf> workFlowJSInterfProvider) {
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
  }

  public static void injectMPresenter(
      TodoWorkActivity instance,
      Provider<TodoWorkMvpPresenter<TodoWorkMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
