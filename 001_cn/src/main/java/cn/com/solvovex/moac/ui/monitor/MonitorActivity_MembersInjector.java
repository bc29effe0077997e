/*
 * Supplies MonitorActivity with its presenter: each injection takes a value from the provider and
 * assigns it straight to the activity's package-visible mPresenter field.
 */
package cn.com.solvovex.moac.ui.monitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorActivity_MembersInjector implements MembersInjector<MonitorActivity> {
  private final Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider;

  public MonitorActivity_MembersInjector(
      Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorActivity> create(
      Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
    return new MonitorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MonitorActivity instance, Provider<MonitorMvpPresenter<MonitorMvpView>> mPresenterProvider) {
    // This path has no null check, so a null instance throws NullPointerException at the
    // assignment, after the provider has been called.
    instance.mPresenter = mPresenterProvider.get();
  }
}
