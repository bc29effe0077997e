/*
 * Fills WebViewActivity's injected fields from three providers: the two belonging to
 * WorkFlowUnitiveActivity are set through that class's injector, then the activity's own presenter
 * field is set. The superclass step runs first, so the subclass field is assigned last.
 */
package cn.com.solvovex.moac.ui.mine.web;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity_MembersInjector;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveMvpView;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  /**
   * Two presenter providers exist because WebViewActivity declares its own mPresenter, which hides
   * the superclass field of the same name; this one feeds the superclass field.
   */
  private final Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider;

  /**
   * Feeds the mPresenter declared in WebViewActivity.
   */
  private final Provider<WebViewMvpPresenter<WebViewMvpView>> mPresenterProvider2;

  public WebViewActivity_MembersInjector(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider,
      Provider<WebViewMvpPresenter<WebViewMvpView>> mPresenterProvider2) {
    this.workFlowJSInterfProvider = workFlowJSInterfProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPresenterProvider2 = mPresenterProvider2;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView>> mPresenterProvider,
      Provider<WebViewMvpPresenter<WebViewMvpView>> mPresenterProvider2) {
    return new WebViewActivity_MembersInjector(workFlowJSInterfProvider, mPresenterProvider, mPresenterProvider2);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      // A null target fails at once, before any field is assigned.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    WorkFlowUnitiveActivity_MembersInjector.injectWorkFlowJSInterf(instance, workFlowJSInterfProvider);
    WorkFlowUnitiveActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get() is called at injection time, once for each activity instance injected.
    instance.mPresenter = mPresenterProvider2.get();
  }

  /**
   * Sets only the subclass presenter, leaving the inherited fields untouched.
   */
  public static void injectMPresenter(WebViewActivity instance,
      Provider<WebViewMvpPresenter<WebViewMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
