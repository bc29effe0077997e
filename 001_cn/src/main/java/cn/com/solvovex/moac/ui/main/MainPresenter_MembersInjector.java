/*
 * Sets MainPresenter's injected activity field from a Dagger provider. injectMembers rejects a
 * null presenter with NullPointerException and otherwise assigns whatever the provider returns.
 * The type parameter only carries the presenter's view type through.
 */
package cn.com.solvovex.moac.ui.main;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector<V extends MainMvpView>
    implements MembersInjector<MainPresenter<V>> {
  private final Provider<Activity> activityProvider;

  public MainPresenter_MembersInjector(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static <V extends MainMvpView> MembersInjector<MainPresenter<V>> create(
      Provider<Activity> activityProvider) {
    return new MainPresenter_MembersInjector<V>(activityProvider);
  }

  @Override
  public void injectMembers(MainPresenter<V> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
  }
}
