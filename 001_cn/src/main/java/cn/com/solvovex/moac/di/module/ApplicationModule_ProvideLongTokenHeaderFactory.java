/*
 * Produces the long-token API header from preferences: get() resolves a PreferencesHelper, gives
 * it to ApplicationModule.provideLongTokenHeader and returns the header, throwing if the module
 * returns null. It follows the same path as the protected-header factory but calls a different
 * module method.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.data.network.ApiHeader;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLongTokenHeaderFactory implements Factory<ApiHeader.LongTokenHeader> {
  private final ApplicationModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideLongTokenHeaderFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ApiHeader.LongTokenHeader get() {
    // The preferences helper is requested from the provider on every call, and the resulting
    // header is not cached here.
    return Preconditions.checkNotNull(
        module.provideLongTokenHeader(preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHeader.LongTokenHeader> create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideLongTokenHeaderFactory(module, preferencesHelperProvider);
  }

  /**
   * For callers that already hold the module and a preferences helper.
   */
  public static ApiHeader.LongTokenHeader proxyProvideLongTokenHeader(
      ApplicationModule instance, PreferencesHelper preferencesHelper) {
    return instance.provideLongTokenHeader(preferencesHelper);
  }
}
