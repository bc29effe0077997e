/*
 * Fills the two injectable fields of a NoticeContentActivity, the WorkFlowJSInterf and the
 * presenter, from providers handed in at construction. injectMembers asks each provider for a
 * value on every call. The two static inject methods each set one field from a provider given at
 * the call, and they skip the null check. Whether get() returns a shared or a new object depends
 * on how each provider is bound.
 */
package cn.com.solvovex.moac.ui.notice.noticecontent;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeContentActivity_MembersInjector implements MembersInjector<NoticeContentActivity> {
  private final Provider<WorkFlowJSInterf> workFlowJSInterfProvider;

  private final Provider<NoticeContentMvpPresenter<NoticeContentMvpView>> mPresenterProvider;

  public NoticeContentActivity_MembersInjector(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<NoticeContentMvpPresenter<NoticeContentMvpView>> mPresenterProvider) {
    this.workFlowJSInterfProvider = workFlowJSInterfProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeContentActivity> create(
      Provider<WorkFlowJSInterf> workFlowJSInterfProvider,
      Provider<NoticeContentMvpPresenter<NoticeContentMvpView>> mPresenterProvider) {
    return new NoticeContentActivity_MembersInjector(
        workFlowJSInterfProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeContentActivity instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectWorkFlowJSInterf(
      NoticeContentActivity instance, Provider<WorkFlowJSInterf> workFlowJSInterfProvider) {
    instance.workFlowJSInterf = workFlowJSInterfProvider.get();
  }

  public static void injectMPresenter(
      NoticeContentActivity instance,
      Provider<NoticeContentMvpPresenter<NoticeContentMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
