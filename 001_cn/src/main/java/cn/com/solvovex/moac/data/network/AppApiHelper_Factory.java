/*
 * Dagger factory that builds AppApiHelper from two injected providers, one for ApiHeader and one
 * for PreferencesHelper. create only wraps the providers; nothing is resolved until get, which
 * pulls a value from each provider on every call and so constructs a new AppApiHelper each time.
 */
package cn.com.solvovex.moac.data.network;

import cn.com.solvovex.moac.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
    private final Provider<ApiHeader> apiHeaderProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AppApiHelper_Factory(Provider<ApiHeader> apiHeaderProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        this.apiHeaderProvider = apiHeaderProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    @Override
    public AppApiHelper get() {
        // Arguments are fetched in constructor order, header first.
        return new AppApiHelper(apiHeaderProvider.get(), preferencesHelperProvider.get());
    }

    public static Factory<AppApiHelper> create(Provider<ApiHeader> apiHeaderProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AppApiHelper_Factory(apiHeaderProvider, preferencesHelperProvider);
    }
}
