package cn.com.solvovex.moac.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoubleClickExitHelper_Factory implements Factory<DoubleClickExitHelper> {
  private final Provider<Activity> activityProvider;

  public DoubleClickExitHelper_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DoubleClickExitHelper get() {
    return new DoubleClickExitHelper(activityProvider.get());
  }

  public static Factory<DoubleClickExitHelper> create(Provider<Activity> activityProvider) {
    return new DoubleClickExitHelper_Factory(activityProvider);
  }
}
