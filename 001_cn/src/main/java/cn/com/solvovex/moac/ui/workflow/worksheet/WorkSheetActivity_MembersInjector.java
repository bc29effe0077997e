/*
 * Fills the two @Inject fields of a WorkSheetActivity. injectMembers rejects a null activity, then
 * takes a value from each provider and writes workFlowJSInterf and then mPresenter. The static
 * inject methods each set a single field from a given provider.
 */
package cn.com.solvovex.moac.ui.workflow.worksheet;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetActivity_MembersInjector implements MembersInjector<WorkSheetActivity> {
  private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  private final Provider<WorkSheetMvpPresenter<WorkSheetMvpView>> mPresenterProvider;

  public WorkSheetActivity_MembersInjector(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkSheetMvpPresenter<WorkSheetMvpView>> mPresenterProvider) {  
    this.workFlowJSInterfProvider = workFlowJSInterfProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<WorkSheetActivity> create(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkSheetMvpPresenter<WorkSheetMvpView>> mPresenterProvider) {  
      return new WorkSheetActivity_MembersInjector(
          workFlowJSInterfProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetActivity instance) {  
    // Checked first, so a null instance fails with a clear message before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectWorkFlowJSInterf(
      WorkSheetActivity instance, Provider<WorkFlowJSInterf> workFlowJSInterfProvider) {
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
  }

  public static void injectMPresenter(
      WorkSheetActivity instance,
      Provider<WorkSheetMvpPresenter<WorkSheetMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
