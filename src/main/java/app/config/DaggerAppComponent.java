/*
 * Builds the app's dependency graph with Dagger and Hilt. One application-wide component holds
 * lazily created singletons, and child components for retained activities, activities, fragments,
 * services and view models read those singletons through their appComponent reference.
 * Builder.build fills in default modules and creates AppComponentImpl, whose initialize method
 * wraps each binding in a DoubleCheck around a SwitchingProvider chosen by an integer id. Child
 * components are made through builder methods in a fixed chain: application, then
 * activity-retained, then activity, then fragment, with view model components built from the
 * activity's view model factory. Members injection hands out the same cached singletons
 * everywhere, while each view model, and each repository built for one, is new on every request.
 */
package app.config;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.api.AdCampaignApi;
import app.api.AdvertiserApi;
import app.api.ArticleApi;
import app.api.CategoryApi;
import app.api.FavoriteApi;
import app.api.FlyerApi;
import app.api.ZenvoDexApi;
import app.api.HealthcareApi;
import app.api.HomeApi;
import app.api.CurationApi;
import app.api.LiveApi;
import app.api.MessageBoxApi;
import app.api.PaymentApi;
import app.api.PushTokenApi;
import app.api.RankingApi;
import app.api.RecipeApi;
import app.api.RichPopupApi;
import app.api.SearchTrendApi;
import app.api.SignageNotificationApi;
import app.api.SigninApi;
import app.api.SurveyApi;
import app.api.UserApi;
import app.article.content.ArticleFragment;
import app.article.content.ArticleListViewModelProvider;
import app.article.content.ArticleViewModelProvider;
import app.beacon.BeaconMonitor;
import dao.RecipeViewHistoryDao;
import app.decoration.HealthcareHomeFragment;
import app.decoration.HealthcareHomeInjector;
import app.decoration.HealthcareHomeTopViewModelProvider;
import app.decoration.HealthcareHomeViewModelProvider;
import app.di.AdvertiserApiProvider;
import app.di.AdvertiserRepositoryLookup;
import app.di.ApiClientProvider;
import app.di.ApiProvider;
import app.di.ApiServiceFactory;
import app.di.ApiServiceLookup;
import app.di.AppConfigProvider;
import app.di.AppDatabaseProvider;
import app.di.AppNavigatorFactory;
import app.di.ArticleApiProvider;
import app.di.CategoryApiProvider;
import app.di.CommonLoggerProvider;
import app.di.CommonPreferenceProvider;
import app.di.CommonPrefsProvider;
import app.di.ComponentAccess;
import app.di.ConfigAccess;
import app.di.ConfigProvider;
import app.di.DatabaseModule;
import app.di.EventDaoProvider;
import app.di.FavoriteApiProvider;
import app.di.FirebaseLoggerProvider;
import app.di.FlyerApiProvider;
import app.di.ZenvoDexApiProvider;
import app.di.GsonProvider;
import app.di.HealthPreferenceLookup;
import app.di.HealthcareApiProvider;
import app.di.HealthcareRepositoryLookup;
import app.di.HomeApiProvider;
import app.di.CurationApiProvider;
import app.di.LiveApiProvider;
import app.di.LoggingPrefsProvider;
import app.di.NetworkModule;
import app.di.PaymentApiProvider;
import app.di.PreferenceModule;
import app.di.PreferenceProvider;
import app.di.PresenterProvider;
import app.di.PushTokenApiProvider;
import app.di.RankingApiProvider;
import app.di.RecipeAccess;
import app.di.RecipeApiProvider;
import app.di.RepositoryModule;
import app.di.RepositoryProvider;
import app.di.RetrofitProvider;
import app.di.SearchHistoryStoreProvider;
import app.di.SearchTrendApiLookup;
import app.di.SecondaryPresenterProvider;
import app.di.ServiceFactory;
import app.di.ServiceProviders;
import app.di.SessionLoggerProvider;
import app.di.SignageNotificationApiLookup;
import app.di.SigninApiProvider;
import app.di.SurveyApiLookup;
import app.di.SyncRepositoryProvider;
import app.di.UserAgentBuilderProvider;
import app.di.UserAgentModule;
import app.di.UserApiLookup;
import app.di.UserRepositoryProvider;
import app.di.UserStateProvider;
import app.di.VideoPrefsProvider;
import app.di2.BeaconSignageManager;
import app.di2.SignageModule;
import app.di2.SignageModuleProvider;
import app.fcm.FcmServiceFields;
import app.zenvodex.FoodCreatorsFragment;
import app.zenvodex.FoodCreatorsFragmentSetters;
import app.zenvodex.FoodCreatorsViewModelKey;
import app.healthcare2.HealthcareExplanationFragment;
import app.healthcare2.HealthcareExplanationFragmentFields;
import app.healthcare2.HealthcareHomeFragmentFields;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.history2.SearchHistoryStore;
import app.history2.SettingsStore;
import app.history2.SignagePreferences;
import app.history2.VideoPrefs;
import app.home2.FragmentFieldInjector;
import app.home2.HomeFragment;
import app.home2.HomeRepository;
import app.home2.HomeViewModelKeyProvider;
import es.HomeVideoFragment;
import app.homevideo.HomeVideoFragmentFields;
import es.HomeVideoPagerManager;
import app.logging.AnalyticsTracker;
import app.logging.EventListener;
import app.logging.ResultCallback;
import app.logging.Tracker;
import app.main.FragmentFieldSetters;
import app.main.MainActivityFields;
import app.main.MainViewModelKey;
import app.main.SplashFragment;
import app.menu2.MenuAnnotationRepository;
import app.messagebox.setting.AccountSettingViewModelKey;
import app.messagebox.setting.LoggerInjector;
import app.messagebox.setting.MsgBoxAccountSettingFragment;
import app.msgbox.CoordinatorInjector;
import app.msgbox.MsgBoxAccountListFragment;
import app.msgbox.MsgBoxViewModelKeyProvider;
import app.msgbox2.MsgBoxInjections;
import app.msgbox2.MsgBoxMessageListFragment;
import app.msgbox2.MsgBoxMessageListInjector;
import app.msgbox2.ViewModelLookupBase;
import app.param.AppConfig;
import io.RankingFragment;
import io.RankingViewModelKey;
import app.repository.AdvertiserRepository;
import app.repository.ArticleRepository;
import app.repository.HealthcareRepository;
import app.repository.LiveRepository;
import app.repository.LoginRepository;
import app.repository.PushTokenRepository;
import app.repository.RecipeRepository;
import app.repository.UserLocationRepository;
import app.scheme.LaunchActivityFields;
import app.search.FragmentFields;
import app.search.SearchKeywordFieldInjector;
import app.search.SearchTrendAndHistoryFragment;
import app.search.SearchTrendViewModelKey;
import app.search.TopSearchKeywordFragment;
import app.search.ViewModelKeyProvider;
import app.services.ServicesModule;
import app.services.ServicesModuleFactory;
import app.survey2.SurveyDetailBinder;
import app.survey2.SurveyDetailFragment;
import app.survey2.SurveyViewModelNames;
import app.survey2.SurveysTopActivityBinder;
import app.survey2.SurveysTopFragment;
import app.tabs.MenuFragmentInjections;
import app.tabs.TopListViewModelProvider;
import app.tabs.TopSharedViewModelProvider;
import app.tabs.TopViewModelProvider;
import app.top.TopActivityFields;
import app.top.TopViewModelKeyProvider;
import app.synedex.SyneDexFragment;
import app.synedex.SyneDexFragmentFields;
import app.synedex.SyneDexViewModelKey;
import custommenu.CustomMenuService;
import zenvodex.ZenvoDexFragment;
import zenvodex.ZenvoDexViewModelResolver;
import zenvodex.FragmentFieldSetter;
import navigation.AppRouter;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import tv.every.delishkitchen.MainApplication;
import tv.every.delishkitchen.core.db.AppDatabase;
import tv.every.delishkitchen.feature_food_creator.ZenvoDexActivity;
import tv.every.delishkitchen.feature_food_creator.ZenvoDexViewModel;
import tv.every.delishkitchen.feature_food_creators.FoodCreatorsActivity;
import tv.every.delishkitchen.feature_food_creators.FoodCreatorsViewModel;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopListViewModel;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel;
import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListActivity;
import tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListViewModel;
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageActivity;
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageListViewModel;
import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingActivity;
import tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingViewModel;
import tv.every.delishkitchen.feature_survey.SurveysTopActivity;
import tv.every.delishkitchen.feature_survey.SurveysTopViewModel;
import tv.every.delishkitchen.features.article.ArticleActivity;
import tv.every.delishkitchen.features.article.ArticleListActivity;
import tv.every.delishkitchen.features.article.ArticleListViewModel;
import tv.every.delishkitchen.features.article.ArticleViewModel;
import tv.every.delishkitchen.features.feature_ranking.RankingActivity;
import tv.every.delishkitchen.features.feature_ranking.RankingViewModel;
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel;
import tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel;
import tv.every.delishkitchen.scheme.LaunchActivity;
import tv.every.delishkitchen.service.DelishFcmListenerService;
import tv.every.delishkitchen.ui.main.MainActivity;
import tv.every.delishkitchen.ui.main.MainViewModel;
import tv.every.delishkitchen.ui.top.TopActivity;
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplySettingActivity;
import tv.every.delishkitchen.api.CheckinCampaignApi;
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplyViewModel;
import tv.every.delishkitchen.features.deals.ui.home.shop.DealsShopInfoActivity;
import tv.every.delishkitchen.features.ai_recipe.AiRecipeActivity;
import airecipe.AiRecipeApi;
import airecipe.AiRecipeViewModel;
import tv.every.delishkitchen.ui.top.TopSharedViewModel;
import tv.every.delishkitchen.ui.top.home.HomeViewModel;
import tv.every.delishkitchen.ui.top.menu.CustomMealMenuTopFragment;
import tv.every.delishkitchen.ui.top.menu.CustomMealMenuTopFragmentInjections;
import tv.every.delishkitchen.ui.top.myRecipe.SyneDexViewModel;
import tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel;
import tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel;

/**
 * Abstract holder for the builder and the nested component implementations; no instance of it is
 * made here, so builder() is the only entry point.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a fresh Builder on every call. Builders share no state, so two builders produce two
   * independent graphs, each with its own singleton caches.
   */
  public static DaggerAppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Collects module instances for the application component. Only the application context module
   * has a setter; every other module field stays null until build() replaces it with a new default
   * instance.
   */
  public static final class Builder {
    /**
     * Required input: build() throws IllegalStateException through checkBuilderRequirement if this
     * is still null.
     */
    private ApplicationContextModule appModule;

    private CommonPreferenceProvider commonPreferenceProvider;

    private ApiServiceFactory apiServiceFactory;

    private ServiceFactory serviceFactory;

    private ConfigProvider configProvider;

    private ServicesModule servicesModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private PreferenceModule preferenceModule;

    private ServiceProviders serviceProviders;

    private RepositoryModule repositoryModule;

    private AppNavigatorFactory appNavigatorFactory;

    private SignageModule signageModule;

    private UserAgentModule userAgentModule;

    /**
     * Private, so a Builder can only come from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects a null module at once with a NullPointerException instead of leaving the failure to
     * build(), and returns this so calls can be chained.
     */
    public DaggerAppComponent.Builder appModule(ApplicationContextModule appModule) {
      this.appModule = Preconditions.checkNotNullFromProvides(appModule);
      return this;
    }

    /**
     * Checks the one required module first, then creates each missing module. Because the null
     * checks keep modules already created, a second build() on the same builder reuses the first
     * call's module objects but still returns a new AppComponentImpl whose singleton caches start
     * empty.
     */
    public BaseHiltComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (commonPreferenceProvider == null) {
        this.commonPreferenceProvider = new CommonPreferenceProvider();
      }
      if (apiServiceFactory == null) {
        this.apiServiceFactory = new ApiServiceFactory();
      }
      if (serviceFactory == null) {
        this.serviceFactory = new ServiceFactory();
      }
      if (configProvider == null) {
        this.configProvider = new ConfigProvider();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (serviceProviders == null) {
        this.serviceProviders = new ServiceProviders();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (appNavigatorFactory == null) {
        this.appNavigatorFactory = new AppNavigatorFactory();
      }
      if (signageModule == null) {
        this.signageModule = new SignageModule();
      }
      if (userAgentModule == null) {
        this.userAgentModule = new UserAgentModule();
      }
      // The argument order must match the fourteen-parameter AppComponentImpl constructor; the
      // CommonPreferenceProvider passed first after appModule is kept there in the field named
      // bannerProvider.
      return new AppComponentImpl(appModule, commonPreferenceProvider, apiServiceFactory, serviceFactory, configProvider, servicesModule, networkModule, databaseModule, preferenceModule, serviceProviders, repositoryModule, appNavigatorFactory, signageModule, userAgentModule);
    }
  }

  /**
   * Creates an activity component tied to one application component and one retained component.
   * The activity must be supplied through activity() before build().
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Null until activity() is called, and build() refuses to proceed while it is null.
     */
    private Activity activity;

    private ActivityBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public DaggerAppComponent.ActivityBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNullFromProvides(activity);
      return this;
    }

    @Override
    public BaseActivityComponent build() {
      // Throws IllegalStateException when activity() was never called. ActivityCImpl receives the
      // activity but keeps only the two parent components.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Needs no inputs besides its parent. Each build() returns a new ActivityRetainedComponentImpl
   * with its own cached ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseFragmentComponent build() {
      // A distinct retained component per call; activity builders made from it are tied to this
      // instance rather than to any earlier one.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Creates a fragment component that keeps references to all three parents, so the fragment
   * reaches application singletons and reuses its activity's view model factory.
   */
  private static final class FragmentBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() checks it before creating the component.
     */
    private Fragment fragment;

    private FragmentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerAppComponent.FragmentBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException.
      this.fragment = (Fragment) Preconditions.checkNotNullFromProvides(fragment);
      return this;
    }

    @Override
    public MultiInterfaceBase build() {
      // Throws IllegalStateException if fragment() was never called. FragmentCImpl accepts the
      // fragment but does not store it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a service component whose only parent is the application component; services have no
   * retained or activity scope in this graph.
   */
  private static final class ServiceBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DaggerAppComponent.ServiceBuilder service(Service service) {
      // A null service fails here with NullPointerException.
      this.service = (Service) Preconditions.checkNotNullFromProvides(service);
      return this;
    }

    @Override
    public BaseObserver build() {
      // Throws IllegalStateException if service() was never called; ServiceComponentImpl accepts
      // the service but does not store it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Application-scope component. Each binding field is a DoubleCheck around a SwitchingProvider,
   * so an object is created on the first get() and that same instance is returned for the rest of
   * this component's life. Child components read these fields directly through their appComponent
   * reference.
   */
  private static final class AppComponentImpl extends BaseHiltComponent {
    /**
     * The module fields are read inside SwitchingProvider.get() when it calls static provide
     * methods, so they must be assigned before any provider is queried; the constructor sets them
     * all before calling initialize().
     */
    private final ServiceFactory serviceFactory;

    private final SignageModule signageModule;

    private final ApplicationContextModule applicationContextModule;

    private final ServicesModule servicesModule;

    private final ServiceProviders serviceProviders;

    private final ApiServiceFactory apiServiceFactory;

    private final NetworkModule networkModule;

    private final ConfigProvider configProvider;

    private final UserAgentModule userAgentModule;

    private final PreferenceModule preferenceModule;

    private final AppNavigatorFactory appNavigatorFactory;

    private final RepositoryModule repositoryModule;

    /**
     * Holds the CommonPreferenceProvider given to the builder. Case 29 passes it to
     * PreferenceProvider.provideCommonPreference to create the SettingsStore singleton.
     */
    private final CommonPreferenceProvider bannerProvider;

    private final DatabaseModule databaseModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder so they all share this
     * one component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Raw Provider types: each caller casts the result of get() to the type it expects, so a
     * mismatched type shows up only at that call, as a ClassCastException.
     */
    private Provider appInitializerProvider;

    private Provider beaconMonitorProvider;

    private Provider signagePreferencesProvider;

    private Provider appConfigProvider;

    private Provider commonPrefsProvider;

    private Provider userAgentProvider;

    private Provider loggingPrefsProvider;

    private Provider eventListenerProvider;

    private Provider analyticsTrackerProvider;

    private Provider apiClientProvider;

    private Provider gsonProvider;

    private Provider retrofitProvider;

    private Provider signageNotificationApiProvider;

    private Provider resultCallbackProvider;

    private Provider beaconSignageManagerProvider;

    private Provider videoPrefsProvider;

    /**
     * Filled by case 16 through CommonLoggerProvider.provideCommonLogger; injectMainApplication
     * casts its value to Tracker.
     */
    private Provider tokenStoreProvider;

    private Provider recipeApiProvider;

    /**
     * Filled by case 19 from common prefs and app config. The same router instance is set on many
     * activities, fragments and view models below.
     */
    private Provider appRouterProvider;

    /**
     * Filled by case 17 through RepositoryProvider.provideRecipeRepository from the recipe API,
     * common prefs and router; injectMainApplication casts its value to AppLifecycleTracker.
     */
    private Provider appLifecycleTrackerProvider;

    private Provider categoryApiProvider;

    /**
     * Filled by case 21 with a CurationApi; injectLaunchActivity passes it to setLaunchApi.
     */
    private Provider launchApiProvider;

    private Provider flyerApiProvider;

    private Provider advertiserApiProvider;

    private Provider messageBoxApiProvider;

    private Provider surveyApiProvider;

    private Provider liveApiProvider;

    private Provider signinApiProvider;

    /**
     * Filled by case 29. Several inject methods and view models receive it as a SettingsStore.
     */
    private Provider settingsStoreProvider;

    private Provider loginRepositoryProvider;

    private Provider searchHistoryStoreProvider;

    private Provider articleApiProvider;

    private Provider appDatabaseProvider;

    private Provider recipeViewHistoryDaoProvider;

    private Provider customMenuServiceProvider;

    private Provider zenvoDexApiProvider;

    private Provider healthcareApiProvider;

    private Provider userApiProvider;

    private Provider healthcareRepositoryProvider;

    private Provider userLocationRepositoryProvider;

    private Provider homeApiProvider;

    private Provider favoriteApiProvider;

    private Provider pushTokenApiProvider;

    private Provider pushTokenRepositoryProvider;

    private Provider paymentApiProvider;

    private Provider adCampaignApiProvider;

    private Provider advertiserRepositoryProvider;

    private Provider rankingApiProvider;

    private Provider searchTrendApiProvider;

    private Provider richPopupApiProvider;

    /**
     * Stores every module and then sets up the providers. No binding object is created here; the
     * first one is built only when some provider's get() runs, for instance from
     * inject(MainApplication).
     */
    private AppComponentImpl(ApplicationContextModule appModule,
        CommonPreferenceProvider commonPreferenceProvider, ApiServiceFactory apiServiceFactory,
        ServiceFactory serviceFactory, ConfigProvider configProvider,
        ServicesModule servicesModule, NetworkModule networkModule, DatabaseModule databaseModule,
        PreferenceModule preferenceModule, ServiceProviders serviceProviders,
        RepositoryModule repositoryModule, AppNavigatorFactory appNavigatorFactory,
        SignageModule signageModule, UserAgentModule userAgentModule) {
      this.serviceFactory = serviceFactory;
      this.signageModule = signageModule;
      this.applicationContextModule = appModule;
      this.servicesModule = servicesModule;
      this.serviceProviders = serviceProviders;
      this.apiServiceFactory = apiServiceFactory;
      this.networkModule = networkModule;
      this.configProvider = configProvider;
      this.userAgentModule = userAgentModule;
      this.preferenceModule = preferenceModule;
      this.appNavigatorFactory = appNavigatorFactory;
      this.repositoryModule = repositoryModule;
      this.bannerProvider = commonPreferenceProvider;
      this.databaseModule = databaseModule;
      // Runs after all module fields are set, because the providers created inside read those
      // fields whenever get() is called.
      initialize(appModule, commonPreferenceProvider, apiServiceFactory, serviceFactory, configProvider, servicesModule, networkModule, databaseModule, preferenceModule, serviceProviders, repositoryModule, appNavigatorFactory, signageModule, userAgentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule appModule,
        final CommonPreferenceProvider commonPreferenceProvider,
        final ApiServiceFactory apiServiceFactory, final ServiceFactory serviceFactory,
        final ConfigProvider configProvider, final ServicesModule servicesModule,
        final NetworkModule networkModule, final DatabaseModule databaseModule,
        final PreferenceModule preferenceModule, final ServiceProviders serviceProviders,
        final RepositoryModule repositoryModule, final AppNavigatorFactory appNavigatorFactory,
        final SignageModule signageModule, final UserAgentModule userAgentModule) {
      // Fields are assigned so that a binding comes after the ones it needs; appConfig, id 8,
      // comes before commonPrefs, id 7, which uses it. Since SwitchingProvider reads these fields
      // only inside get(), the order matters only if get() were called before initialize()
      // returns. Ids are not in field order; each id only has to match its case in
      // SwitchingProvider.get().
      this.appInitializerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 0));
      this.beaconMonitorProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 2));
      this.signagePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 3));
      this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 8));
      this.commonPrefsProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 7));
      this.userAgentProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 9));
      this.loggingPrefsProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 11));
      this.eventListenerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 12));
      this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 10));
      this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 6));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 13));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 5));
      this.signageNotificationApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 4));
      this.resultCallbackProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 14));
      // Id 1 needs ids 2, 3, 4, 14 and 10. Its first get() therefore builds the beacon monitor,
      // signage preferences, the signage notification API with the chain 4, 5, 6, 7, 8 plus 9, 10
      // and 13, and the result callback, each once.
      this.beaconSignageManagerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 1));
      this.videoPrefsProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 15));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 16));
      // The recipe API, id 18, is placed before the router and lifecycle tracker because case 17
      // reads both ids 18 and 19.
      this.recipeApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 18));
      this.appRouterProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 19));
      this.appLifecycleTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 17));
      this.categoryApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 20));
      this.launchApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 21));
      this.flyerApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 22));
      this.advertiserApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 23));
      this.messageBoxApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 24));
      this.surveyApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 25));
      this.liveApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 26));
      this.signinApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 28));
      this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 29));
      // The login repository, id 27, follows the sign-in API, id 28, and the settings store, id
      // 29, which case 27 reads.
      this.loginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 27));
      this.searchHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 30));
      this.articleApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 31));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 33));
      // The DAO, id 32, reads the database provider, id 33, so one database instance backs this
      // DAO for the component's lifetime.
      this.recipeViewHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 32));
      this.customMenuServiceProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 34));
      this.zenvoDexApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 35));
      this.healthcareApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 37));
      this.userApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 38));
      // The healthcare repository, id 36, comes after the healthcare API, id 37, and the user API,
      // id 38, which it reads together with the message box API, id 24.
      this.healthcareRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 36));
      this.userLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 39));
      this.homeApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 40));
      this.favoriteApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 41));
      this.pushTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 43));
      // The push token repository, id 42, comes after the push token API, id 43, which it wraps.
      this.pushTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 42));
      this.paymentApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 44));
      this.adCampaignApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 45));
      this.advertiserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 46));
      this.rankingApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 47));
      this.searchTrendApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 48));
      this.richPopupApiProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponentImpl, 49));
    }

    /**
     * A new ServiceBuilder on every call; each service component it builds is separate, but all of
     * them read this component's singletons.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceBuilder(appComponentImpl);
    }

    @Override
    public void inject(MainApplication arg0) {
      injectMainApplication(arg0);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedBuilder(appComponentImpl);
    }

    /**
     * Calling each provider here is what first creates these singletons, in the order shown,
     * unless something requested them earlier. The signage manager and analytics tracker getters
     * pull in most of the network and preference graph, so this method usually pays that creation
     * cost. The same instances are later handed to activities, fragments, services and view
     * models.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
      // Case 0 needs only the service factory module, so this first call does not touch the
      // network or preference bindings.
      MainApplicationInjector.setAppInitializer(instance, (AppInitializer) appInitializerProvider.get());
      // This get() triggers case 1 and, through it, the beacon monitor, Retrofit, HTTP client,
      // Gson, prefs and analytics tracker; the calls after it find those already cached.
      MainApplicationInjector.setNotifier(instance, (BeaconSignageManager) beaconSignageManagerProvider.get());
      MainApplicationInjector.setPlayerPreference(instance, (VideoPrefs) videoPrefsProvider.get());
      MainApplicationInjector.setCommonPreference(instance, (CommonPrefs) commonPrefsProvider.get());
      MainApplicationInjector.setSessionHolder(instance, (AnalyticsTracker) analyticsTrackerProvider.get());
      MainApplicationInjector.setTokenStore(instance, (Tracker) tokenStoreProvider.get());
      MainApplicationInjector.setUserRepository(instance, (AppLifecycleTracker) appLifecycleTrackerProvider.get());
      return instance;
    }

    // Creates the singleton binding that belongs to the given id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      /**
       * Fixed at construction and used only to pick one case in get(); initialize() creates
       * providers with ids 0 to 49.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Calls the static provide method for this id with a module instance and the dependencies
        // it needs, each fetched from another cached provider. This class keeps no cache itself;
        // the DoubleCheck wrapper set up in initialize() makes each case run once per component as
        // long as it returns normally.
        switch (id) {
          case 0: {
          // Result goes to appInitializerProvider and is cast to AppInitializer in
          // injectMainApplication.
          return (T) UserStateProvider.provideUserState(appComponent.serviceFactory);
        } 
          case 1: {
          // The context comes straight from the application context module each time rather than
          // from a cached binding, while every other argument is an application singleton.
          return (T) SignageModuleProvider.provideSignage(appComponent.signageModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (BeaconMonitor) appComponent.beaconMonitorProvider.get(), (SignagePreferences) appComponent.signagePreferencesProvider.get(), (SignageNotificationApi) appComponent.signageNotificationApiProvider.get(), (ResultCallback) appComponent.resultCallbackProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 2: {
          // Builds the beacon monitor from the services module and the context;
          // CheckinCampaignApplySettingActivity later receives this same instance.
          return (T) ServicesModuleFactory.create(appComponent.servicesModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 3: {
          // Result is stored in signagePreferencesProvider and read by case 1 as
          // SignagePreferences.
          return (T) HealthPreferenceLookup.resolveHealthPreference(appComponent.serviceProviders, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 4: {
          // The API bindings, ids 4, 18, 20 to 26, 28, 31, 34, 35, 37, 38, 40, 41, 43 to 45 and 47
          // to 49, each take apiServiceFactory and the one shared Retrofit, so they all share one
          // HTTP client and one Gson instance.
          return (T) SignageNotificationApiLookup.resolveSignageNotificationApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 5: {
          // Retrofit needs the HTTP client, id 6, cast to OkHttpClient, and Gson, id 13; asking
          // for any API therefore creates both once.
          return (T) RetrofitProvider.provideRetrofitInstance(appComponent.networkModule, (okhttp3.OkHttpClient) appComponent.apiClientProvider.get(), (Gson) appComponent.gsonProvider.get());
        } 
          case 6: {
          // Creating the client also creates common prefs, id 7, the user agent, id 9, and the
          // analytics tracker, id 10.
          return (T) ApiClientProvider.provideApiClientInstance(appComponent.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (CommonPrefs) appComponent.commonPrefsProvider.get(), (UserAgentProvider) appComponent.userAgentProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 7: {
          // Common prefs depend on app config, id 8, so app config always exists before any common
          // prefs instance.
          return (T) CommonPrefsProvider.provideCommonPrefs(appComponent.serviceProviders, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (AppConfig) appComponent.appConfigProvider.get());
        } 
          case 8: {
          // Needs only the config provider module.
          return (T) AppConfigProvider.provideAppConfigInstance(appComponent.configProvider);
        } 
          case 9: {
          return (T) UserAgentBuilderProvider.provideUserAgentBuilderInstance(appComponent.userAgentModule);
        } 
          case 10: {
          // The analytics tracker depends on common prefs, id 7, logging prefs, id 11, and the
          // event listener, id 12.
          return (T) SessionLoggerProvider.provideSessionLoggerInstance(appComponent.preferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (CommonPrefs) appComponent.commonPrefsProvider.get(), (LoggingPrefs) appComponent.loggingPrefsProvider.get(), (EventListener) appComponent.eventListenerProvider.get());
        } 
          case 11: {
          return (T) LoggingPrefsProvider.provideLoggingPrefs(appComponent.serviceProviders, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 12: {
          // Result is stored in eventListenerProvider and read by case 10 as EventListener.
          return (T) FirebaseLoggerProvider.provideFirebaseLoggerInstance(appComponent.preferenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 13: {
          return (T) GsonProvider.provideGsonInstance(appComponent.networkModule);
        } 
          case 14: {
          // Needs only the preference module; case 1 reads the result as a ResultCallback.
          return (T) RecipeAccess.getResultCallback(appComponent.preferenceModule);
        } 
          case 15: {
          return (T) VideoPrefsProvider.provideVideoPrefs(appComponent.serviceProviders, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 16: {
          // Result is stored in tokenStoreProvider and cast to Tracker in injectMainApplication.
          return (T) CommonLoggerProvider.provideCommonLogger(appComponent.preferenceModule);
        } 
          case 17: {
          // Reads the recipe API, id 18, common prefs, id 7, and the router, id 19; the result is
          // stored in appLifecycleTrackerProvider.
          return (T) RepositoryProvider.provideRecipeRepository(appComponent.serviceFactory, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (RecipeApi) appComponent.recipeApiProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get(), (AppRouter) appComponent.appRouterProvider.get());
        } 
          case 18: {
          return (T) RecipeApiProvider.provideRecipeApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 19: {
          // The router needs no network binding, only common prefs and app config, so creating it
          // does not build Retrofit.
          return (T) SyncRepositoryProvider.provideSyncRepository(appComponent.appNavigatorFactory, (CommonPrefs) appComponent.commonPrefsProvider.get(), (AppConfig) appComponent.appConfigProvider.get());
        } 
          case 20: {
          return (T) CategoryApiProvider.provideCategoryApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 21: {
          return (T) CurationApiProvider.provideCurationApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 22: {
          return (T) FlyerApiProvider.provideFlyerApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 23: {
          return (T) AdvertiserApiProvider.provideAdvertiserApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 24: {
          // Message box API; reused by the healthcare repository in case 36 and by several view
          // models.
          return (T) ConfigAccess.getMessageBoxApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 25: {
          return (T) SurveyApiLookup.resolveSurveyApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 26: {
          return (T) LiveApiProvider.provideLiveApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 27: {
          // Login repository: reads the sign-in API, id 28, common prefs, the settings store, id
          // 29, and the analytics tracker.
          return (T) PresenterProvider.provideLoginPresenter(appComponent.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (SigninApi) appComponent.signinApiProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get(), (SettingsStore) appComponent.settingsStoreProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 28: {
          return (T) SigninApiProvider.provideSigninApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 29: {
          // Uses the module kept in bannerProvider; the result is the SettingsStore read in case
          // 27 and by many inject methods.
          return (T) PreferenceProvider.provideCommonPreference(appComponent.bannerProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 30: {
          // Search history store; LaunchActivity, TopActivity and the search trend view model all
          // receive this one instance.
          return (T) SearchHistoryStoreProvider.provideSearchHistoryStore(appComponent.serviceProviders, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 31: {
          return (T) ArticleApiProvider.provideArticleApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 32: {
          // Reads the database from id 33, so the DAO and any later database user share one
          // AppDatabase.
          return (T) EventDaoProvider.provideEventDaoInstance(appComponent.databaseModule, (AppDatabase) appComponent.appDatabaseProvider.get());
        } 
          case 33: {
          return (T) AppDatabaseProvider.provideAppDatabaseInstance(appComponent.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
        } 
          case 34: {
          // Custom menu service; read by view model cases 2 and 4 and by the menu annotation
          // repository.
          return (T) ComponentAccess.getCustomMenuService(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 35: {
          return (T) ZenvoDexApiProvider.provideZenvoDexApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 36: {
          // The healthcare repository combines three APIs, healthcare, id 37, message box, id 24,
          // and user, id 38, with common prefs.
          return (T) HealthcareRepositoryLookup.resolveHealthcareRepository(appComponent.repositoryModule, (HealthcareApi) appComponent.healthcareApiProvider.get(), (MessageBoxApi) appComponent.messageBoxApiProvider.get(), (UserApi) appComponent.userApiProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get());
        } 
          case 37: {
          return (T) HealthcareApiProvider.provideHealthcareApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 38: {
          return (T) UserApiLookup.resolveUserApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 39: {
          // The user location repository shares the user API instance from id 38 with case 36.
          return (T) UserRepositoryProvider.provideUserRepository(appComponent.repositoryModule, (UserApi) appComponent.userApiProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get());
        } 
          case 40: {
          return (T) HomeApiProvider.provideHomeApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 41: {
          return (T) FavoriteApiProvider.provideFavoriteApiInstance(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 42: {
          // Result is stored in pushTokenRepositoryProvider and cast to PushTokenRepository by the
          // service component and MainViewModel.
          return (T) SecondaryPresenterProvider.provideSecondaryPresenter(appComponent.repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), (PushTokenApi) appComponent.pushTokenApiProvider.get());
        } 
          case 43: {
          return (T) PushTokenApiProvider.providePushTokenApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 44: {
          return (T) PaymentApiProvider.providePaymentApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 45: {
          return (T) ApiProvider.provideAdCampaignApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 46: {
          // Advertiser repository over the advertiser API, id 23, which LaunchActivity also
          // receives directly.
          return (T) AdvertiserRepositoryLookup.resolveAdvertiserRepository(appComponent.repositoryModule, (AdvertiserApi) appComponent.advertiserApiProvider.get());
        } 
          case 47: {
          return (T) RankingApiProvider.provideRankingApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 48: {
          return (T) SearchTrendApiLookup.resolveSearchTrendApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          case 49: {
          return (T) ApiServiceLookup.resolveRichPopupApi(appComponent.apiServiceFactory, (retrofit2.Retrofit) appComponent.retrofitProvider.get());
        } 
          // Reached only for an id with no case; the ids passed in initialize() are 0 to 49, and
          // each has a case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scope component with no bindings of its own; it sets members on the push listener
   * service from application singletons.
   */
  private static final class ServiceComponentImpl extends BaseObserver {
    private final AppComponentImpl appComponent;

    private final ServiceComponentImpl serviceComponentImpl = this;

    /**
     * The service argument is accepted but not stored; only the application component is kept.
     */
    private ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;

    }

    /**
     * Sets the push token repository and common prefs; both are application singletons, so the
     * service shares them with activities and view models.
     */
    private DelishFcmListenerService injectDelishFcmListenerService(
        DelishFcmListenerService instance) {
      FcmServiceFields.injectNotifier(instance, (PushTokenRepository) appComponent.pushTokenRepositoryProvider.get());
      FcmServiceFields.injectMessageHandler(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      return instance;
    }

    @Override
    public void inject(DelishFcmListenerService arg0) {
      injectDelishFcmListenerService(arg0);
    }
  }

  /**
   * Scope above activities: holds one cached ActivityRetainedLifecycle and creates activity
   * builders tied to itself.
   */
  private static final class ActivityRetainedComponentImpl extends BaseFragmentComponent {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
      initializeSavedStateHandles();
    }

    @SuppressWarnings("unchecked")
    private void initializeSavedStateHandles() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through id 0; later calls return that same instance.
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component made here points at this retained component and at the shared
      // application component.
      return new ActivityBuilder(appComponent, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists in this scope; any other id throws AssertionError.
        switch (id) {
          case 0: {
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        } 
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model-scope component built once per ViewModelCBuilder.build(). Its providers are not
   * wrapped in DoubleCheck, so each get() builds a new view model, and the repositories from the
   * create methods are new for each view model even though the APIs and preferences inside them
   * are application singletons.
   */
  private static final class ViewModelCImpl extends BaseLifecycleHost {
    private Provider articleListViewModelProvider;

    private Provider articleViewModelProvider;

    private Provider customMealMenuTopListViewModelProvider;

    private Provider customMealMenuTopSharedViewModelProvider;

    private Provider customMealMenuTopViewModelProvider;

    private Provider zenvoDexViewModelProvider;

    private Provider foodCreatorsViewModelProvider;

    private Provider healthcareHomeTopViewModelProvider;

    private Provider healthcareHomeViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider msgBoxAccountListViewModelProvider;

    private Provider msgBoxAccountSettingViewModelProvider;

    private Provider msgBoxMessageListViewModelProvider;

    private Provider rankingViewModelProvider;

    private Provider searchTrendAndHistoryViewModelProvider;

    private Provider surveysTopViewModelProvider;

    private Provider syneDexViewModelProvider;

    private Provider topSearchKeywordViewModelProvider;

    private Provider topSharedViewModelProvider;

    private Provider aiRecipeViewModelProvider;
    /**
     * Provider for startscreen.StartViewModel, id 21; it is registered under a string literal both
     * in the map and in the key set.
     */
    private Provider startViewModelProvider;

    private Provider checkinCampaignApplyViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The handle given to the builder; every view model built here that takes a SavedStateHandle
     * receives this same object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The ViewModelLifecycle is required by the builder but is only passed to
     * initializeViewModels, not kept in a field.
     */
    private ViewModelCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;
      initializeViewModels(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * A new ArticleRepository per call around the shared article API; ArticleListViewModel, case
     * 0, and ArticleViewModel, case 1, each get their own.
     */
    private ArticleRepository createArticleRepository() {
      return new ArticleRepository((ArticleApi) appComponent.articleApiProvider.get());
    }

    /**
     * A new repository per call around the shared custom menu service; used only by case 4.
     */
    private MenuAnnotationRepository createMenuAnnotationRepository() {
      return new MenuAnnotationRepository((CustomMenuService) appComponent.customMenuServiceProvider.get());
    }

    /**
     * Combines the home API and the recipe API singletons; a new instance is made for each
     * HomeViewModel.
     */
    private HomeRepository createHomeRepository() {
      return new HomeRepository((HomeApi) appComponent.homeApiProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initializeViewModels(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.articleListViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.articleViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.customMealMenuTopListViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.customMealMenuTopSharedViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.customMealMenuTopViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.zenvoDexViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.foodCreatorsViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 6);
      this.healthcareHomeTopViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 7);
      this.healthcareHomeViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 9);
      this.mainViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 10);
      this.msgBoxAccountListViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 11);
      this.msgBoxAccountSettingViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 12);
      this.msgBoxMessageListViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 13);
      this.rankingViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 14);
      this.searchTrendAndHistoryViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 15);
      this.surveysTopViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 16);
      this.syneDexViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 17);
      this.topSearchKeywordViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 18);
      this.topSharedViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 19);
      this.aiRecipeViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 20);
      this.startViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 21);
      this.checkinCampaignApplyViewModelProvider = new SwitchingProvider<Object>(appComponent, activityRetainedComponentImpl, viewModelCImpl, 22);
    }

    /**
     * A new repository per call around the shared live API; used only by HomeViewModel.
     */
    private LiveRepository createLiveRepository() {
      return new LiveRepository((LiveApi) appComponent.liveApiProvider.get());
    }

    /**
     * Pairs the view-history DAO with the recipe API; only ArticleViewModel, case 1, uses it here.
     */
    private RecipeRepository createRecipeRepository() {
      return new RecipeRepository((RecipeViewHistoryDao) appComponent.recipeViewHistoryDaoProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get());
    }

    /**
     * Maps view model class names to their providers. The caller picks a provider by name and
     * calls get(), which creates a new view model each time.
     */
    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class names and must equal the names returned by
      // ActivityCImpl.getViewModelKeys. ImmutableMap's builder throws IllegalArgumentException on
      // a duplicate key, and the size hint of 23 matches the entry count. A new map is built on
      // every call, but the providers in it are the same fields each time.
      return ImmutableMap.builderWithExpectedSize(23).put("airecipe.AiRecipeViewModel", aiRecipeViewModelProvider).put("tv.every.delishkitchen.features.article.ArticleListViewModel", articleListViewModelProvider).put("tv.every.delishkitchen.features.article.ArticleViewModel", articleViewModelProvider).put("tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopListViewModel", customMealMenuTopListViewModelProvider).put("tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel", customMealMenuTopSharedViewModelProvider).put("tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel", customMealMenuTopViewModelProvider).put("tv.every.delishkitchen.feature_food_creator.ZenvoDexViewModel", zenvoDexViewModelProvider).put("tv.every.delishkitchen.feature_food_creators.FoodCreatorsViewModel", foodCreatorsViewModelProvider).put("tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeTopViewModel", healthcareHomeTopViewModelProvider).put("tv.every.delishkitchen.features.healthcare.ui.home.HealthcareHomeViewModel", healthcareHomeViewModelProvider).put("tv.every.delishkitchen.ui.top.home.HomeViewModel", homeViewModelProvider).put("tv.every.delishkitchen.ui.main.MainViewModel", mainViewModelProvider).put("tv.every.delishkitchen.feature_message_box.account.MsgBoxAccountListViewModel", msgBoxAccountListViewModelProvider).put("tv.every.delishkitchen.feature_message_box.setting.MsgBoxAccountSettingViewModel", msgBoxAccountSettingViewModelProvider).put("tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageListViewModel", msgBoxMessageListViewModelProvider).put("tv.every.delishkitchen.features.feature_ranking.RankingViewModel", rankingViewModelProvider).put("tv.every.delishkitchen.ui.top.search.SearchTrendAndHistoryViewModel", searchTrendAndHistoryViewModelProvider).put("tv.every.delishkitchen.feature_survey.SurveysTopViewModel", surveysTopViewModelProvider).put("tv.every.delishkitchen.ui.top.myRecipe.SyneDexViewModel", syneDexViewModelProvider).put("tv.every.delishkitchen.ui.top.search.TopSearchKeywordViewModel", topSearchKeywordViewModelProvider).put("tv.every.delishkitchen.ui.top.TopSharedViewModel", topSharedViewModelProvider).put("startscreen.StartViewModel", startViewModelProvider).put("tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplyViewModel", checkinCampaignApplyViewModelProvider).build();
    }

    /**
     * Creates view models by id, reaching application singletons through appComponent and scope
     * state, the saved state handle and repository factories, through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 22 follow the order of the fields. A new view model needs four things: a
        // field, a case here, a map entry in getHiltViewModelMap, and a key in getViewModelKeys.
        switch (id) {
          case 0: {
          // The Application comes from the context module; the repository is new, while the router
          // and tracker are shared singletons.
          return (T) new ArticleListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), viewModelCImpl.createArticleRepository(), (AppRouter) appComponent.appRouterProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 1: {
          // Receives two new repositories, article and recipe, plus the shared saved state handle,
          // app config, router and tracker.
          return (T) new ArticleViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.createArticleRepository(), viewModelCImpl.createRecipeRepository(), (AppConfig) appComponent.appConfigProvider.get(), (AppRouter) appComponent.appRouterProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 2: {
          // Reads the custom menu service and recipe API singletons together with the saved state
          // handle.
          return (T) new CustomMealMenuTopListViewModel(viewModelCImpl.savedStateHandle, (CustomMenuService) appComponent.customMenuServiceProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get());
        } 
          case 3: {
          // Takes no dependencies, so it can be built without touching any application binding.
          return (T) new CustomMealMenuTopSharedViewModel();
        } 
          case 4: {
          return (T) new CustomMealMenuTopViewModel((CustomMenuService) appComponent.customMenuServiceProvider.get(), viewModelCImpl.createMenuAnnotationRepository());
        } 
          case 5: {
          // Reads the saved state handle and the shared API from id 35; FoodCreatorsViewModel,
          // case 6, receives the same API instance.
          return (T) new ZenvoDexViewModel(viewModelCImpl.savedStateHandle, (ZenvoDexApi) appComponent.zenvoDexApiProvider.get());
        } 
          case 6: {
          return (T) new FoodCreatorsViewModel((ZenvoDexApi) appComponent.zenvoDexApiProvider.get());
        } 
          case 7: {
          // Both healthcare view models, cases 7 and 8, and MainViewModel receive the same
          // healthcare repository singleton.
          return (T) new HealthcareHomeTopViewModel((HealthcareRepository) appComponent.healthcareRepositoryProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get());
        } 
          case 8: {
          return (T) new HealthcareHomeViewModel((HealthcareRepository) appComponent.healthcareRepositoryProvider.get());
        } 
          case 9: {
          // Gets new home and live repositories on each creation, plus the shared location
          // repository, survey and favorite APIs, router and common prefs.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), (UserLocationRepository) appComponent.userLocationRepositoryProvider.get(), viewModelCImpl.createHomeRepository(), viewModelCImpl.createLiveRepository(), (CommonPrefs) appComponent.commonPrefsProvider.get(), (SurveyApi) appComponent.surveyApiProvider.get(), (FavoriteApi) appComponent.favoriteApiProvider.get(), (AppRouter) appComponent.appRouterProvider.get());
        } 
          case 10: {
          // Takes the widest set of singletons here; if it is the first to ask, this creates the
          // login, healthcare, location and push token repositories together with their APIs.
          return (T) new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), (LoginRepository) appComponent.loginRepositoryProvider.get(), (HealthcareRepository) appComponent.healthcareRepositoryProvider.get(), (UserLocationRepository) appComponent.userLocationRepositoryProvider.get(), (PushTokenRepository) appComponent.pushTokenRepositoryProvider.get(), (LiveApi) appComponent.liveApiProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get(), (SurveyApi) appComponent.surveyApiProvider.get(), (PaymentApi) appComponent.paymentApiProvider.get(), (AdCampaignApi) appComponent.adCampaignApiProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), (SettingsStore) appComponent.settingsStoreProvider.get());
        } 
          case 11: {
          // Needs only the analytics tracker and the message box API.
          return (T) new MsgBoxAccountListViewModel((AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), (MessageBoxApi) appComponent.messageBoxApiProvider.get());
        } 
          case 12: {
          return (T) new MsgBoxAccountSettingViewModel(viewModelCImpl.savedStateHandle, (MessageBoxApi) appComponent.messageBoxApiProvider.get());
        } 
          case 13: {
          // Reads the advertiser repository, id 46, which in turn builds the advertiser API if
          // nothing created it earlier.
          return (T) new MsgBoxMessageListViewModel(viewModelCImpl.savedStateHandle, (AdvertiserRepository) appComponent.advertiserRepositoryProvider.get(), (MessageBoxApi) appComponent.messageBoxApiProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 14: {
          // Takes the Application, the saved state handle, the ranking and favorite APIs, the
          // location repository, common prefs and the tracker.
          return (T) new RankingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), viewModelCImpl.savedStateHandle, (RankingApi) appComponent.rankingApiProvider.get(), (FavoriteApi) appComponent.favoriteApiProvider.get(), (UserLocationRepository) appComponent.userLocationRepositoryProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 15: {
          // The search trend API, id 48, is created only when this view model or another user
          // first asks for it.
          return (T) new SearchTrendAndHistoryViewModel((SearchTrendApi) appComponent.searchTrendApiProvider.get(), (SearchHistoryStore) appComponent.searchHistoryStoreProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 16: {
          return (T) new SurveysTopViewModel(viewModelCImpl.savedStateHandle, (SurveyApi) appComponent.surveyApiProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), (CommonPrefs) appComponent.commonPrefsProvider.get());
        } 
          case 17: {
          // Needs only common prefs.
          return (T) new SyneDexViewModel((CommonPrefs) appComponent.commonPrefsProvider.get());
        } 
          case 18: {
          // The category and recipe APIs are the same instances that LaunchActivity and
          // HomeFragment receive.
          return (T) new TopSearchKeywordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), (CategoryApi) appComponent.categoryApiProvider.get(), (RecipeApi) appComponent.recipeApiProvider.get(), (SettingsStore) appComponent.settingsStoreProvider.get());
        } 
          case 19: {
          // The rich popup API, id 49, is read only here in this file.
          return (T) new TopSharedViewModel((MessageBoxApi) appComponent.messageBoxApiProvider.get(), (UserApi) appComponent.userApiProvider.get(), (RichPopupApi) appComponent.richPopupApiProvider.get());
        } 
          case 20: {
          // Retrofit.create builds a new AiRecipeApi proxy for every view model instead of reading
          // a cached API binding, unlike the API bindings in the application component.
          return (T) new AiRecipeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), ((retrofit2.Retrofit) appComponent.retrofitProvider.get()).create(AiRecipeApi.class));
          } 
            case 21: {
          // Built with its fully qualified name; it shares the user API, survey API and tracker
          // singletons with the other view models.
          return (T) new startscreen.StartViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), viewModelCImpl.savedStateHandle, (UserApi) appComponent.userApiProvider.get(), (SurveyApi) appComponent.surveyApiProvider.get(), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          case 22: {
          // Like case 20, the CheckinCampaignApi proxy comes from Retrofit.create on each call
          // rather than from a cached binding.
          return (T) new CheckinCampaignApplyViewModel(((retrofit2.Retrofit) appComponent.retrofitProvider.get()).create(CheckinCampaignApi.class), (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        } 
          // Ids above 22 have no case and throw AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scope component: sets members on activities from application singletons and supplies
   * the view model factory and fragment builders.
   */
  private static final class ActivityCImpl extends BaseActivityComponent {
    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      // The activity is accepted but not kept; only the two parent components are stored.
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponent, activityRetainedComponentImpl));
    }

    /**
     * Three names are string literals and the rest come from key helper methods; each must equal
     * one key of getHiltViewModelMap for its view model to be found.
     */
    public Set getViewModelKeys() {
      // ImmutableSet.of drops duplicate names without error, so a repeated key here passes
      // unnoticed, while the same repeat in getHiltViewModelMap throws. The twenty-three names pair one
      // to one with that map's keys.
      return ImmutableSet.of("airecipe.AiRecipeViewModel", ArticleListViewModelProvider.getViewModelClassName(), ArticleViewModelProvider.getViewModelClassName(), TopListViewModelProvider.getViewModelClass(), TopSharedViewModelProvider.getViewModelClass(), TopViewModelProvider.getViewModelClass(), ZenvoDexViewModelResolver.resolveViewModelName(), FoodCreatorsViewModelKey.provide(), HealthcareHomeTopViewModelProvider.getViewModelClassName(), HealthcareHomeViewModelProvider.getViewModelClassName(), HomeViewModelKeyProvider.getKeyName(), MainViewModelKey.getViewModelKey(), MsgBoxViewModelKeyProvider.viewModelKey(), AccountSettingViewModelKey.getViewModelKey(), ViewModelLookupBase.getViewModel(), RankingViewModelKey.resolveViewModel(), SearchTrendViewModelKey.getViewModelName(), SurveyViewModelNames.getViewModelClassName(), SyneDexViewModelKey.getViewModelClassName(), ViewModelKeyProvider.provide(), TopViewModelKeyProvider.viewModelKey(), "startscreen.StartViewModel", "tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplyViewModel");
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentBuilder(appComponent, activityRetainedComponentImpl, activityCImpl);
    }

    /**
     * Sets the three members shared by BaseActivity subclasses. injectMainActivity and
     * injectTopActivity repeat the same three calls before their own fields, and several inject
     * overloads call this first.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      ActivityMembersInjector.setCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      ActivityMembersInjector.setSessionPreference(instance, (LoggingPrefs) appComponent.loggingPrefsProvider.get());
      ActivityMembersInjector.setLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Requesting these thirteen values on first launch creates every binding behind them,
     * including the network stack, the login repository and the search history store.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivityFields.setRecipeApi(instance, (RecipeApi) appComponent.recipeApiProvider.get());
      LaunchActivityFields.setCategoryApi(instance, (CategoryApi) appComponent.categoryApiProvider.get());
      // The value is the CurationApi singleton from id 21, set through the launch API setter.
      LaunchActivityFields.setLaunchApi(instance, (CurationApi) appComponent.launchApiProvider.get());
      LaunchActivityFields.setFlyerApi(instance, (FlyerApi) appComponent.flyerApiProvider.get());
      LaunchActivityFields.setAdvertiserApi(instance, (AdvertiserApi) appComponent.advertiserApiProvider.get());
      LaunchActivityFields.setMessageBoxApi(instance, (MessageBoxApi) appComponent.messageBoxApiProvider.get());
      LaunchActivityFields.setSurveyApi(instance, (SurveyApi) appComponent.surveyApiProvider.get());
      LaunchActivityFields.setLiveApi(instance, (LiveApi) appComponent.liveApiProvider.get());
      // The login repository needs the sign-in API and settings store, so this call may create
      // both.
      LaunchActivityFields.setLoginRepository(instance, (LoginRepository) appComponent.loginRepositoryProvider.get());
      LaunchActivityFields.setCommonPrefs(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      LaunchActivityFields.setSearchHistoryStore(instance, (SearchHistoryStore) appComponent.searchHistoryStoreProvider.get());
      LaunchActivityFields.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      LaunchActivityFields.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Applies the three BaseActivity members, then the router; the router is the same instance the
     * view models receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      ActivityMembersInjector.setCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      ActivityMembersInjector.setSessionPreference(instance, (LoggingPrefs) appComponent.loggingPrefsProvider.get());
      ActivityMembersInjector.setLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      MainActivityFields.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      return instance;
    }

    /**
     * Sets only the router; the activity's view model gets its other dependencies from the view
     * model component.
     */
    private MsgBoxMessageActivity injectMsgBoxMessageActivity(MsgBoxMessageActivity instance) {
      MsgBoxInjections.injectHandler(instance, (AppRouter) appComponent.appRouterProvider.get());
      return instance;
    }

    /**
     * Sets only the analytics tracker, passed through the setter named setPresenter.
     */
    private SurveysTopActivity injectSurveysTopActivity(SurveysTopActivity instance) {
      SurveysTopActivityBinder.setPresenter(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Applies the three BaseActivity members, then the activity's own fields, which include the
     * search history store and settings store singletons.
     */
    private TopActivity injectTopActivity(TopActivity instance) {
      ActivityMembersInjector.setCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      ActivityMembersInjector.setSessionPreference(instance, (LoggingPrefs) appComponent.loggingPrefsProvider.get());
      ActivityMembersInjector.setLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      TopActivityFields.setRecipeApi(instance, (RecipeApi) appComponent.recipeApiProvider.get());
      TopActivityFields.setSearchHistoryStore(instance, (SearchHistoryStore) appComponent.searchHistoryStoreProvider.get());
      // HomeVideoPagerManager is constructed directly rather than taken from a provider, so this
      // activity and each HomeFragment or HomeVideoFragment get separate instances.
      TopActivityFields.setHomeVideoPagerManager(instance, new HomeVideoPagerManager());
      TopActivityFields.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      TopActivityFields.setSettingsStore(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      return instance;
    }

    /**
     * Nothing is set on this activity type; the call returns without touching it.
     */
    @Override
    public void inject(ArticleListActivity arg0) {
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(MsgBoxAccountListActivity arg0) {
    }

    @Override
    public void inject(MsgBoxMessageActivity arg0) {
      injectMsgBoxMessageActivity(arg0);
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(MsgBoxAccountSettingActivity arg0) {
    }

    @Override
    public void inject(TopActivity arg0) {
      injectTopActivity(arg0);
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(ZenvoDexActivity arg0) {
    }

    @Override
    public void inject(LaunchActivity arg0) {
      injectLaunchActivity(arg0);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(FoodCreatorsActivity arg0) {
    }

    @Override
    public void inject(SurveysTopActivity arg0) {
      injectSurveysTopActivity(arg0);
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(ArticleActivity arg0) {
    }

    /**
     * No members are set for this activity type.
     */
    @Override
    public void inject(RankingActivity arg0) {
    }

    @Override
    public void inject(BaseActivity arg0) {
      injectBaseActivity(arg0);
    }

    @Override
    public void inject(DealsShopInfoActivity arg0) {
      injectBaseActivity(arg0);
      arg0.router = (AppRouter) appComponent.appRouterProvider.get();
    }

    @Override
    public void inject(CheckinCampaignApplySettingActivity arg0) {
      // Both singletons come from the application component; the signage manager was itself built
      // from this same beacon monitor instance in case 1.
      injectBaseActivity(arg0);
      arg0.signageNotificationManager = (BeaconSignageManager) appComponent.beaconSignageManagerProvider.get();
      arg0.beaconMonitorManager = (BeaconMonitor) appComponent.beaconMonitorProvider.get();
    }

    @Override
    public void inject(AiRecipeActivity arg0) {
      // Same pattern as DealsShopInfoActivity: shared base members, then a direct router field
      // assignment.
      injectBaseActivity(arg0);
      arg0.router = (AppRouter) appComponent.appRouterProvider.get();
    }

    @Override
    public void inject(tv.every.delishkitchen.features.start.StartActivity arg0) {
      // Same pattern as DealsShopInfoActivity: shared base members, then a direct router field
      // assignment.
      injectBaseActivity(arg0);
      arg0.router = (AppRouter) appComponent.appRouterProvider.get();
    }

    @Override
    public void injectSurveyStartView(tv.every.delishkitchen.features.start.survey.SurveyStartView arg0) {
      arg0.abTestPreference = (SettingsStore) appComponent.settingsStoreProvider.get();
    }
  }

  /**
   * Fragment-scope component: sets members on fragments from application singletons and hands out
   * its parent activity's view model factory.
   */
  private static final class FragmentCImpl extends MultiInterfaceBase {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Handles the app.tabs type; the app.hilt type of the same simple name has its own overload at
     * the end and receives nothing.
     */
    private app.tabs.CustomMealMenuTopFragment2 injectCustomMealMenuTopFragment2(
        app.tabs.CustomMealMenuTopFragment2 instance) {
      MenuFragmentInjections.setSharedViewModel(instance, (AppRouter) appComponent.appRouterProvider.get());
      MenuFragmentInjections.setMenuViewModel(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private CustomMealMenuTopFragment injectCustomMealMenuTopFragment(
        CustomMealMenuTopFragment instance) {
      // Tracker, router and common prefs are all application singletons shared with the activity
      // that hosts this fragment.
      CustomMealMenuTopFragmentInjections.injectLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      CustomMealMenuTopFragmentInjections.injectRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      CustomMealMenuTopFragmentInjections.injectCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      return instance;
    }

    private HealthcareExplanationFragment injectHealthcareExplanationFragment(
        HealthcareExplanationFragment instance) {
      HealthcareExplanationFragmentFields.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      HealthcareExplanationFragmentFields.setCommonPrefs(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      HealthcareExplanationFragmentFields.setSettingsStore(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      HealthcareExplanationFragmentFields.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      return instance;
    }

    private HealthcareHomeFragment injectHealthcareHomeFragment(HealthcareHomeFragment instance) {
      HealthcareHomeInjector.injectLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      HealthcareHomeInjector.injectCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      HealthcareHomeInjector.injectRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      // Also receives app config, unlike the app.healthcare2 HealthcareHomeFragment, which gets
      // only tracker, router and common prefs.
      HealthcareHomeInjector.injectConfig(instance, (AppConfig) appComponent.appConfigProvider.get());
      return instance;
    }

    /**
     * Handles the app.healthcare2 type; the app.decoration HealthcareHomeFragment is handled by
     * injectHealthcareHomeFragment.
     */
    private app.healthcare2.HealthcareHomeFragment injectHealthcareFragment(app.healthcare2.HealthcareHomeFragment instance) {
      HealthcareHomeFragmentFields.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      HealthcareHomeFragmentFields.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      HealthcareHomeFragmentFields.setCommonPrefs(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      FragmentFieldInjector.injectLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      // A new HomeVideoPagerManager per fragment, separate from the one given to TopActivity.
      FragmentFieldInjector.injectHomeVideoPagerManager(instance, new HomeVideoPagerManager());
      FragmentFieldInjector.injectCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      FragmentFieldInjector.injectRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      FragmentFieldInjector.injectCategoryApi(instance, (CategoryApi) appComponent.categoryApiProvider.get());
      FragmentFieldInjector.injectAbTestPreference(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      FragmentFieldInjector.injectPlayerPreference(instance, (VideoPrefs) appComponent.videoPrefsProvider.get());
      // The signage manager getter may build the beacon and network bindings if nothing requested
      // them before.
      FragmentFieldInjector.injectSignageNotificationManager(instance, (BeaconSignageManager) appComponent.beaconSignageManagerProvider.get());
      return instance;
    }

    private HomeVideoFragment injectHomeVideoFragment(HomeVideoFragment instance) {
      // A new pager manager per HomeVideoFragment, separate from the ones given to TopActivity and
      // HomeFragment.
      HomeVideoFragmentFields.setHomeVideoPagerManager(instance, new HomeVideoPagerManager());
      HomeVideoFragmentFields.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private ZenvoDexFragment injectZenvoDexFragment(ZenvoDexFragment instance) {
      // Router and tracker are the same instances used by the activity scope.
      FragmentFieldSetter.setRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      FragmentFieldSetter.setLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private FoodCreatorsFragment injectFoodCreatorsFragment(FoodCreatorsFragment instance) {
      // Passes the router through the setter named setViewModelFactory.
      FoodCreatorsFragmentSetters.setViewModelFactory(instance, (AppRouter) appComponent.appRouterProvider.get());
      FoodCreatorsFragmentSetters.setTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // Sets four singletons; the settings store is the same one given to TopSearchKeywordFragment
      // and SearchTrendAndHistoryFragment.
      FragmentFieldSetters.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      FragmentFieldSetters.setAppRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      FragmentFieldSetters.setCommonPrefs(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      FragmentFieldSetters.setSettingsStore(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      return instance;
    }

    private MsgBoxAccountListFragment injectMsgBoxAccountListFragment(
        MsgBoxAccountListFragment instance) {
      // Sets only the analytics tracker, through CoordinatorInjector.
      CoordinatorInjector.injectCoordinator(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private MsgBoxAccountSettingFragment injectMsgBoxAccountSettingFragment(
        MsgBoxAccountSettingFragment instance) {
      // Sets only the analytics tracker.
      LoggerInjector.setLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private MsgBoxMessageListFragment injectMsgBoxMessageListFragment(
        MsgBoxMessageListFragment instance) {
      // Router and tracker are the same instances used by MsgBoxMessageActivity and the message
      // list view model.
      MsgBoxMessageListInjector.injectRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      MsgBoxMessageListInjector.injectLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private RankingFragment injectRankingFragment(RankingFragment instance) {
      // Each setter takes a different singleton type: the tracker, then common prefs, then the
      // router.
      io.FragmentFieldSetter.setSecondDependency(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      io.FragmentFieldSetter.setFirstDependency(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      io.FragmentFieldSetter.setThirdDependency(instance, (AppRouter) appComponent.appRouterProvider.get());
      return instance;
    }

    private SearchTrendAndHistoryFragment injectSearchTrendAndHistoryFragment(
        SearchTrendAndHistoryFragment instance) {
      // The four setters receive tracker, router, common prefs and settings store, in that order.
      FragmentFields.setBinding(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      FragmentFields.setRetainedState(instance, (AppRouter) appComponent.appRouterProvider.get());
      FragmentFields.setSecondaryFactory(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      FragmentFields.setPrimaryFactory(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      return instance;
    }

    private SurveysTopFragment injectSurveysTopFragment(SurveysTopFragment instance) {
      // Passes the tracker through setPresenter and the router through setViewModel.
      SurveyDetailBinder.setPresenter(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      SurveyDetailBinder.setViewModel(instance, (AppRouter) appComponent.appRouterProvider.get());
      return instance;
    }

    private SyneDexFragment injectSyneDexFragment(SyneDexFragment instance) {
      // Sets only the analytics tracker.
      SyneDexFragmentFields.setAnalyticsTracker(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    private TopSearchKeywordFragment injectTopSearchKeywordFragment(
        TopSearchKeywordFragment instance) {
      // Sets tracker, router, common prefs and settings store, the same four singletons that
      // SplashFragment receives.
      SearchKeywordFieldInjector.injectLogger(instance, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
      SearchKeywordFieldInjector.injectRouter(instance, (AppRouter) appComponent.appRouterProvider.get());
      SearchKeywordFieldInjector.injectCommonPreference(instance, (CommonPrefs) appComponent.commonPrefsProvider.get());
      SearchKeywordFieldInjector.injectAbTestPreference(instance, (SettingsStore) appComponent.settingsStoreProvider.get());
      return instance;
    }

    /**
     * No members are set on this fragment type.
     */
    @Override
    public void inject(ArticleFragment arg0) {
    }

    @Override
    public void inject(ZenvoDexFragment arg0) {
      injectZenvoDexFragment(arg0);
    }

    @Override
    public void inject(HealthcareExplanationFragment arg0) {
      injectHealthcareExplanationFragment(arg0);
    }

    @Override
    public void inject(CustomMealMenuTopFragment arg0) {
      injectCustomMealMenuTopFragment(arg0);
    }

    @Override
    public void inject(HealthcareHomeFragment arg0) {
      injectHealthcareHomeFragment(arg0);
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    @Override
    public void inject(HomeVideoFragment arg0) {
      injectHomeVideoFragment(arg0);
    }

    @Override
    public void inject(app.tabs.CustomMealMenuTopFragment2 arg0) {
      injectCustomMealMenuTopFragment2(arg0);
    }

    @Override
    public void inject(FoodCreatorsFragment arg0) {
      injectFoodCreatorsFragment(arg0);
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }

    @Override
    public void inject(MsgBoxAccountSettingFragment arg0) {
      injectMsgBoxAccountSettingFragment(arg0);
    }

    @Override
    public void inject(MsgBoxAccountListFragment arg0) {
      injectMsgBoxAccountListFragment(arg0);
    }

    @Override
    public void inject(MsgBoxMessageListFragment arg0) {
      injectMsgBoxMessageListFragment(arg0);
    }

    @Override
    public void inject(RankingFragment arg0) {
      injectRankingFragment(arg0);
    }

    /**
     * Handles the app.healthcare2 type; the app.decoration type with the same simple name uses the
     * overload that also sets app config.
     */
    @Override
    public void inject(app.healthcare2.HealthcareHomeFragment arg0) {
      injectHealthcareFragment(arg0);
    }

    @Override
    public void inject(SearchTrendAndHistoryFragment arg0) {
      injectSearchTrendAndHistoryFragment(arg0);
    }

    @Override
    public void inject(TopSearchKeywordFragment arg0) {
      injectTopSearchKeywordFragment(arg0);
    }

    @Override
    public void inject(SurveysTopFragment arg0) {
      injectSurveysTopFragment(arg0);
    }

    /**
     * No members are set on this fragment type.
     */
    @Override
    public void inject(SurveyDetailFragment arg0) {
    }

    @Override
    public void inject(SyneDexFragment arg0) {
      injectSyneDexFragment(arg0);
    }

    /**
     * This overload is for the app.hilt type and sets nothing; the app.tabs type of the same
     * simple name is handled above and receives router and tracker.
     */
    @Override
    public void inject(app.hilt.CustomMealMenuTopFragment2 arg0) {
    }
  }

  /**
   * Collects the two inputs a view model component needs; a new builder is made on every
   * getHiltInternalFactoryFactory call, so components are never shared between builders.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public BaseLifecycleHost build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public DaggerAppComponent.ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNullFromProvides(handle);
      return this;
    }

    @Override
    public DaggerAppComponent.ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNullFromProvides(lifecycle);
      return this;
    }
  }
}
