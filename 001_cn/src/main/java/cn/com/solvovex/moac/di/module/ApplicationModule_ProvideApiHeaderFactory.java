/*
 * Builds the protected API header by passing a PreferencesHelper from the provider to
 * ApplicationModule.provideApiHeader. Each get() resolves the preferences helper again and asks
 * the module for the header value, which must not be null.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.data.network.ApiHeader;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiHeaderFactory implements Factory<ApiHeader.ProtectedApiHeader> {
  private final ApplicationModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideApiHeaderFactory(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * No header is cached here; a null result throws NullPointerException with the message below.
   */
  @Override
  public ApiHeader.ProtectedApiHeader get() {
    return Preconditions.checkNotNull(
        module.provideApiHeader(preferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHeader.ProtectedApiHeader> create(
      ApplicationModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideApiHeaderFactory(module, preferencesHelperProvider);
  }

  /**
   * Lets a caller holding a module and a preferences helper get the header without going through a
   * provider.
   */
  public static ApiHeader.ProtectedApiHeader proxyProvideApiHeader(
      ApplicationModule instance, PreferencesHelper preferencesHelper) {
    return instance.provideApiHeader(preferencesHelper);
  }
}
