/*
 * Dagger factory for ApiHeader.ProtectedApiHeader: create only stores the String provider, and
 * each get pulls a cookie string from it at that moment and builds a new header around it.
 */
package cn.com.solvovex.moac.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_ProtectedApiHeader_Factory implements Factory<ApiHeader.ProtectedApiHeader> {
    private final Provider<String> cookieProvider;

    public ApiHeader_ProtectedApiHeader_Factory(Provider<String> cookieProvider) {
        this.cookieProvider = cookieProvider;
    }

    @Override
    public ApiHeader.ProtectedApiHeader get() {
        return new ApiHeader.ProtectedApiHeader(cookieProvider.get());
    }

    public static Factory<ApiHeader.ProtectedApiHeader> create(Provider<String> cookieProvider) {
        return new ApiHeader_ProtectedApiHeader_Factory(cookieProvider);
    }
}
