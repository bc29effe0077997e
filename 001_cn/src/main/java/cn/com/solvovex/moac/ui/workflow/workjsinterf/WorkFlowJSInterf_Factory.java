/*
 * Factory that builds a new WorkFlowJSInterf on each get call, passing in whatever activity the
 * provider returns at that moment.
 */
package cn.com.solvovex.moac.ui.workflow.workjsinterf;

import cn.com.solvovex.moac.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkFlowJSInterf_Factory implements Factory<WorkFlowJSInterf> {
  private final Provider<BaseActivity> activityProvider;

  public WorkFlowJSInterf_Factory(Provider<BaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public WorkFlowJSInterf get() {  
    return new WorkFlowJSInterf(activityProvider.get());
  }

  /**
   * Only wraps the provider; no bridge is built until get is called.
   */
  public static Factory<WorkFlowJSInterf> create(Provider<BaseActivity> activityProvider) {  
    return new WorkFlowJSInterf_Factory(activityProvider);
  }
}
