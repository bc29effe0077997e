/*
 * Creates AppDbHelper instances for Dagger. Each get() takes a MyOpenHelper from the stored
 * provider and passes it to the constructor, so any reuse of that helper depends on the provider,
 * not on this factory.
 */
package cn.com.solvovex.moac.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDbHelper_Factory implements Factory<AppDbHelper> {
    private final Provider<MyOpenHelper> myOpenHelperProvider;

    public AppDbHelper_Factory(Provider<MyOpenHelper> myOpenHelperProvider) {
        this.myOpenHelperProvider = myOpenHelperProvider;
    }

    @Override
    public AppDbHelper get() {
        return new AppDbHelper(myOpenHelperProvider.get());
    }

    public static Factory<AppDbHelper> create(Provider<MyOpenHelper> myOpenHelperProvider) {
        return new AppDbHelper_Factory(myOpenHelperProvider);
    }
}
