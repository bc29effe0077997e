/*
 * Binds the DownloadHelper interface to the app implementation: get() resolves an
 * AppDownloadHelper from its provider and returns what ApplicationModule.provideDownloadHelper
 * yields for it, rejecting null.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.data.network.download.AppDownloadHelper;
import cn.com.solvovex.moac.data.network.download.DownloadHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadHelperFactory implements Factory<DownloadHelper> {
  private final ApplicationModule module;

  /**
   * Resolved only inside get(), so the implementation is not built when the factory is.
   */
  private final Provider<AppDownloadHelper> appDownloadHelperProvider;

  public ApplicationModule_ProvideDownloadHelperFactory(
      ApplicationModule module, Provider<AppDownloadHelper> appDownloadHelperProvider) {
    this.module = module;
    this.appDownloadHelperProvider = appDownloadHelperProvider;
  }

  @Override
  public DownloadHelper get() {
    // A null from the module throws NullPointerException with this message; otherwise the value is
    // returned as is, with no caching here.
    return Preconditions.checkNotNull(
        module.provideDownloadHelper(appDownloadHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadHelper> create(
      ApplicationModule module, Provider<AppDownloadHelper> appDownloadHelperProvider) {
    return new ApplicationModule_ProvideDownloadHelperFactory(module, appDownloadHelperProvider);
  }

  public static DownloadHelper proxyProvideDownloadHelper(
      ApplicationModule instance, AppDownloadHelper appDownloadHelper) {
    return instance.provideDownloadHelper(appDownloadHelper);
  }
}
