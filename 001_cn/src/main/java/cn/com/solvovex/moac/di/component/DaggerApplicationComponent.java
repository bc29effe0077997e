/*
 * Builds the application-wide object graph. initialize wires a chain of Dagger providers so that
 * the DataManager is assembled from a database helper, a preferences helper, an API helper, a
 * download helper and a location helper, each created once on first use and then reused. The
 * Builder must be given an ApplicationModule before build, and every module-backed provider reads
 * from that one module. After construction, inject fills fields of MvpApp and XmppService from
 * these shared providers. The accessor methods expose the context, application and DataManager to
 * components that depend on ApplicationComponent.
 */
package cn.com.solvovex.moac.di.component;

import android.app.Application;
import android.content.Context;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.MvpApp_MembersInjector;
import cn.com.solvovex.moac.data.AppDataManager;
import cn.com.solvovex.moac.data.AppDataManager_Factory;
import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.data.db.AppDbHelper;
import cn.com.solvovex.moac.data.db.AppDbHelper_Factory;
import cn.com.solvovex.moac.data.db.DbHelper;
import cn.com.solvovex.moac.data.db.MyOpenHelper;
import cn.com.solvovex.moac.data.db.MyOpenHelper_Factory;
import cn.com.solvovex.moac.data.network.ApiHeader;
import cn.com.solvovex.moac.data.network.ApiHeader_Factory;
import cn.com.solvovex.moac.data.network.ApiHeader_PublicApiHeader_Factory;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.AppApiHelper;
import cn.com.solvovex.moac.data.network.AppApiHelper_Factory;
import cn.com.solvovex.moac.data.network.download.AppDownloadHelper;
import cn.com.solvovex.moac.data.network.download.AppDownloadHelper_Factory;
import cn.com.solvovex.moac.data.network.download.DataChanger;
import cn.com.solvovex.moac.data.network.download.DataChanger_Factory;
import cn.com.solvovex.moac.data.network.download.DownloadHelper;
import cn.com.solvovex.moac.data.network.location.AppLocationHelper;
import cn.com.solvovex.moac.data.network.location.AppLocationHelper_Factory;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.moac.data.prefs.AppPreferencesHelper;
import cn.com.solvovex.moac.data.prefs.AppPreferencesHelper_Factory;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;
import cn.com.solvovex.moac.di.module.ApplicationModule;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideApiHeaderFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideApiHelperFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideApiKeyFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideApplicationFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideContextFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideDataManagerFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideDatabaseNameFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideDbHelperFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideDownloadHelperFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideLocationHelperFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvideLongTokenHeaderFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import cn.com.solvovex.moac.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import cn.com.solvovex.moac.service.XmppService;
import cn.com.solvovex.moac.service.XmppService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned once, in initialize, and never reassigned, so the graph stays
 * fixed for the life of the component.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's context method again. It feeds
   * the open helper, the preferences helper and the data manager.
   */
  private Provider<Context> provideContextProvider;

  private Provider<String> provideDatabaseNameProvider;

  /**
   * Unscoped, but its only consumer here is the cached AppDbHelper provider. A MyOpenHelper is
   * therefore built once, when the AppDbHelper is first requested.
   */
  private Provider<MyOpenHelper> myOpenHelperProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<String> provideApiKeyProvider;

  /**
   * Unscoped: each get() builds a new PublicApiHeader from the API key, although the cached
   * ApiHeader asks for one only once.
   */
  private Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

  private Provider<ApiHeader.ProtectedApiHeader> provideApiHeaderProvider;

  private Provider<ApiHeader.LongTokenHeader> provideLongTokenHeaderProvider;

  private Provider<ApiHeader> apiHeaderProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<DataChanger> dataChangerProvider;

  private Provider<AppDownloadHelper> appDownloadHelperProvider;

  private Provider<DownloadHelper> provideDownloadHelperProvider;

  /**
   * This is the location package's DataChanger. It is written out in full because the download
   * package's DataChanger is imported under the same simple name.
   */
  private Provider<cn.com.solvovex.moac.data.network.location.DataChanger>
      locationDataChangerProvider;

  private Provider<AppLocationHelper> appLocationHelperProvider;

  private Provider<LocationHelper> provideLocationHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Members injectors for MvpApp and XmppService. Both read the same cached DataManager provider.
   */
  private MembersInjector<MvpApp> mvpAppMembersInjector;

  private MembersInjector<XmppService> xmppServiceMembersInjector;

  /**
   * Unscoped and used only by application(), which goes to the module on every call.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Reached only through Builder.build, which has already checked that the module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the provider fields it is given when it is created, so
   * a provider must be assigned before any later line passes it on. Moving the appDbHelperProvider
   * assignment above myOpenHelperProvider, for example, would hand AppDbHelper_Factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideDatabaseNameProvider =
        ApplicationModule_ProvideDatabaseNameFactory.create(builder.applicationModule);
    this.myOpenHelperProvider =
        MyOpenHelper_Factory.create(
            MembersInjectors.<MyOpenHelper>noOp(),
            provideContextProvider,
            provideDatabaseNameProvider);
    // DoubleCheck keeps the first instance and returns it on every later get(), which gives one
    // AppDbHelper per component. The module's DbHelper method below is wrapped the same way, so it
    // runs at most once.
    this.appDbHelperProvider = DoubleCheck.provider(AppDbHelper_Factory.create(myOpenHelperProvider));
    this.provideDbHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDbHelperFactory.create(
                builder.applicationModule, appDbHelperProvider));
    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));
    // The API key is read on each get() and is used only by the public header.
    this.provideApiKeyProvider =
        ApplicationModule_ProvideApiKeyFactory.create(builder.applicationModule);
    this.publicApiHeaderProvider = ApiHeader_PublicApiHeader_Factory.create(provideApiKeyProvider);
    // The module builds both the protected and the long-token headers from the cached preferences
    // helper. They are then combined with the public header into one cached ApiHeader, which
    // AppApiHelper uses together with the preferences helper.
    this.provideApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHeaderFactory.create(
                builder.applicationModule, providePreferencesHelperProvider));
    this.provideLongTokenHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLongTokenHeaderFactory.create(
                builder.applicationModule, providePreferencesHelperProvider));
    this.apiHeaderProvider =
        DoubleCheck.provider(
            ApiHeader_Factory.create(
                publicApiHeaderProvider, provideApiHeaderProvider, provideLongTokenHeaderProvider));
    this.appApiHelperProvider =
        DoubleCheck.provider(
            AppApiHelper_Factory.create(apiHeaderProvider, providePreferencesHelperProvider));
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));
    // Download chain: a cached DataChanger, given a no-op members injector so nothing is
    // field-injected into it, feeds AppDownloadHelper, which the module then exposes as a
    // DownloadHelper.
    this.dataChangerProvider =
        DoubleCheck.provider(DataChanger_Factory.create(MembersInjectors.<DataChanger>noOp()));
    this.appDownloadHelperProvider =
        DoubleCheck.provider(AppDownloadHelper_Factory.create(dataChangerProvider));
    this.provideDownloadHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDownloadHelperFactory.create(
                builder.applicationModule, appDownloadHelperProvider));
    // Location chain, built the same way as the download chain: a cached location DataChanger
    // feeds AppLocationHelper, which the module exposes as a LocationHelper.
    this.locationDataChangerProvider =
        DoubleCheck.provider(
            cn.com.solvovex.moac.data.network.location.DataChanger_Factory.create(
                MembersInjectors.<cn.com.solvovex.moac.data.network.location.DataChanger>noOp()));
    this.appLocationHelperProvider =
        DoubleCheck.provider(AppLocationHelper_Factory.create(locationDataChangerProvider));
    this.provideLocationHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocationHelperFactory.create(
                builder.applicationModule, appLocationHelperProvider));
    // AppDataManager takes the context plus the five interface-typed helpers. Because each helper
    // provider is cached, it receives the same helper instances as any other consumer of those
    // providers.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                provideDbHelperProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider,
                provideDownloadHelperProvider,
                provideLocationHelperProvider));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));
    // MvpApp is given the concrete, cached AppLocationHelper provider, the same provider the
    // LocationHelper binding is built from, and not the interface-typed one.
    this.mvpAppMembersInjector =
        MvpApp_MembersInjector.create(provideDataManagerProvider, appLocationHelperProvider);
    this.xmppServiceMembersInjector = XmppService_MembersInjector.create(provideDataManagerProvider);
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
  }

  /**
   * Sets MvpApp's injected fields from the cached providers: the DataManager and the
   * AppLocationHelper.
   */
  @Override
  public void inject(MvpApp app) {
    mvpAppMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(XmppService service) {
    xmppServiceMembersInjector.injectMembers(service);
  }

  /**
   * Every call goes through the unscoped context provider to the module. Nothing is cached at this
   * level.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  /**
   * The first get() on this provider builds the whole data graph beneath it. Later calls return
   * the same DataManager object.
   */
  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  /**
   * Holds the one required ApplicationModule. applicationModule(null) throws NullPointerException
   * straight away, and build throws IllegalStateException if no module was ever set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
