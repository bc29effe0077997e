package cn.com.solvovex.moac.di.module;

import android.app.Application;
import android.content.Context;

import cn.com.solvovex.moac.data.AppDataManager;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.AppDbHelper;
import cn.com.solvovex.moac.data.db.DbHelper;
import cn.com.solvovex.moac.data.network.ApiHeader;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.AppApiHelper;
import cn.com.solvovex.moac.data.network.download.AppDownloadHelper;
import cn.com.solvovex.moac.data.network.download.DownloadHelper;
import cn.com.solvovex.moac.data.network.location.AppLocationHelper;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.moac.data.prefs.AppPreferencesHelper;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;
import cn.com.solvovex.moac.di.ApiInfo;
import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.di.DatabaseInfo;
import cn.com.solvovex.moac.di.PreferenceInfo;
import cn.com.solvovex.moac.utils.AppConstants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @DatabaseInfo
    String provideDatabaseName() {
        return AppConstants.DB_NAME;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return AppConstants.PREF_NAME;
    }

    @Provides
    @ApiInfo
    String provideApiKey() {
        return AppConstants.API_KEY;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }

    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    ApiHeader.ProtectedApiHeader provideApiHeader(PreferencesHelper preferencesHelper) {
        return new ApiHeader.ProtectedApiHeader(preferencesHelper.getCookie());
    }

    @Provides
    @Singleton
    ApiHeader.LongTokenHeader provideLongTokenHeader(PreferencesHelper preferencesHelper) {
        return new ApiHeader.LongTokenHeader(preferencesHelper.getCookie());
    }

    @Provides
    @Singleton
    DownloadHelper provideDownloadHelper(AppDownloadHelper appDownloadHelper) {
        return appDownloadHelper;
    }

    @Provides
    @Singleton
    LocationHelper provideLocationHelper(AppLocationHelper appLocationHelper) {
        return appLocationHelper;
    }
}
