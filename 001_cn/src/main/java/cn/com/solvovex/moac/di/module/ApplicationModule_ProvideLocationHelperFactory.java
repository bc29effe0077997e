/*
 * Maps the LocationHelper interface to AppLocationHelper for injection: each get() takes an
 * implementation from appLocationHelperProvider, passes it to
 * ApplicationModule.provideLocationHelper and returns the result, which must not be null.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.data.network.location.AppLocationHelper;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {
  private final ApplicationModule module;

  private final Provider<AppLocationHelper> appLocationHelperProvider;

  public ApplicationModule_ProvideLocationHelperFactory(
      ApplicationModule module, Provider<AppLocationHelper> appLocationHelperProvider) {
    this.module = module;
    this.appLocationHelperProvider = appLocationHelperProvider;
  }

  /**
   * Holds no instance between calls; any sharing of one location helper comes from the provider's
   * scope.
   */
  @Override
  public LocationHelper get() {
    return Preconditions.checkNotNull(
        module.provideLocationHelper(appLocationHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationHelper> create(
      ApplicationModule module, Provider<AppLocationHelper> appLocationHelperProvider) {
    return new ApplicationModule_ProvideLocationHelperFactory(module, appLocationHelperProvider);
  }

  /**
   * Calls the module directly with a ready AppLocationHelper, bypassing the provider and the null
   * check.
   */
  public static LocationHelper proxyProvideLocationHelper(
      ApplicationModule instance, AppLocationHelper appLocationHelper) {
    return instance.provideLocationHelper(appLocationHelper);
  }
}
