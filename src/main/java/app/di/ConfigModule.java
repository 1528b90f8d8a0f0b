/*
 * Builds a Koin module that binds AppConfig to one lazily created singleton in the root scope. The
 * module is built once, during class initialization, when ModuleDSLKt.module runs
 * ConfigModuleDefinition.define against a new Module. define wraps the stateless ConfigDefinition
 * lambda in a BeanDefinition and a SingleInstanceFactory. When AppConfig is first resolved, Koin
 * invokes ConfigDefinition, which reaches ConfigImpl through provideConfig and createConfig.
 * ConfigImpl keeps no fields: each getter reads app.config.AppConfig at call time, either a static
 * constant or a getter on its INSTANCE.
 */
package app.di;

import app.param.AppConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import java.util.List;

public final class ConfigModule {
    public static final ConfigModule INSTANCE = new ConfigModule();
    /**
     * The false argument is the module's created-at-start flag, which define reads back through
     * get_createdAtStart(). The definition lambda runs here, once, while the class initializes.
     */
    private static final Module module = ModuleDSLKt.module(false, ConfigModuleDefinition.INSTANCE);

    private ConfigModule() {
    }

    /**
     * Returns a new ConfigImpl on each call. Only the singleton kind set in define limits the
     * container to one instance; nothing here does.
     */
    private final AppConfig createConfig() {
        return new ConfigImpl();
    }

    /**
     * Returns the one Module built at class initialization, so every caller gets that same object.
     */
    public final Module getModule() {
        return module;
    }

    /**
     * Arity-one module lambda. Koin calls invoke with the Module being built, and invoke forwards
     * it to define and returns Unit, as a Kotlin function type requires.
     */
    static final class ConfigModuleDefinition extends Lambda implements Function1 {
        public static final ConfigModuleDefinition INSTANCE = new ConfigModuleDefinition();

        ConfigModuleDefinition() {
            super(1);
        }

        /**
         * Arity-two creation lambda stored in the BeanDefinition. Koin calls invoke with the
         * resolving Scope and the lookup parameters.
         */
        static final class ConfigDefinition extends Lambda implements Function2 {
            public static final ConfigDefinition INSTANCE = new ConfigDefinition();

            ConfigDefinition() {
                super(2);
            }

            /**
             * Neither argument is used beyond its null check, because AppConfig needs no
             * dependencies. Parameters passed to an AppConfig lookup therefore have no effect on
             * what is built.
             */
            public final AppConfig create(Scope factory, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(factory, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return ConfigModule.provideConfig(ConfigModule.INSTANCE);
            }

            @Override
            public Object invoke(Object scope, Object parameters) {
                // The casts assume Koin passes a Scope and a ParametersHolder. Any other argument
                // types fail here with ClassCastException before create runs.
                return create((Scope) scope, (ParametersHolder) parameters);
            }
        }

        @Override
        public Object invoke(Object koinModule) {
            define((Module) koinModule);
            return Unit.INSTANCE;
        }

        /**
         * Registers exactly one definition, built from the root-scope qualifier, AppConfig as
         * primary class, no name qualifier, the ConfigDefinition lambda, Kind.Singleton and no
         * secondary types. As a result, AppConfig is the only type it answers to.
         */
        public final void define(Module $this$module) {
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            ConfigDefinition configDefinition = ConfigDefinition.INSTANCE;
            StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Singleton kind pairs with the SingleInstanceFactory below. The lambda runs on the
            // first request, and its result is reused for every later one.
            Kind kind = Kind.Singleton;
            List secondaryTypes = CollectionsKt.emptyList();
            // The null third argument means no name qualifier, so a plain get of AppConfig matches
            // this definition.
            BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(AppConfig.class), null, configDefinition, kind, secondaryTypes);
            SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
            // Indexes the factory under AppConfig's class key; without this step a lookup by type
            // would not find it.
            $this$module.indexPrimaryType(instanceFactory);
            // As in CoreModule, prepareForCreationAtStart() is called for this singleton factory only when get_createdAtStart() is true.
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(instanceFactory);
            }
            new KoinDefinition($this$module, instanceFactory);
        }
    }

    /**
     * Static entry used by ConfigDefinition.create. Passing ConfigModule.INSTANCE lets the nested
     * lambda class reach the private createConfig.
     */
    public static final AppConfig provideConfig(ConfigModule $this) {
        return $this.createConfig();
    }

    /**
     * Stateless AppConfig implementation with a package-private constructor, so code outside
     * app.di obtains it through provideConfig. Nothing is cached, so every value is read from
     * app.config.AppConfig on each call.
     */
    public static final class ConfigImpl implements AppConfig {
        ConfigImpl() {
        }

        @Override
        public String getAdjustAppToken() {
            return app.config.AppConfig.INSTANCE.getAdjustAppToken();
        }

        @Override
        public String getAppVersion() {
            return app.config.AppConfig.INSTANCE.getAppVersion();
        }

        @Override
        public String getOsVersion() {
            // Static fields such as OS_VERSION are read directly rather than through INSTANCE
            // getters. The same holds for getHelpUrl, getHealthcareRegisterUrl and the other
            // WEBVIEW_ constants below.
            return app.config.AppConfig.OS_VERSION;
        }

        @Override
        public String getCancelPremiumUrl() {
            return app.config.AppConfig.INSTANCE.getCancelPremiumUrl();
        }

        @Override
        public String getCarrierLinkUrl() {
            return app.config.AppConfig.INSTANCE.getCarrierLinkUrl();
        }

        @Override
        public List getEnv() {
            return app.config.AppConfig.INSTANCE.getEnv();
        }

        @Override
        public String getExternalTransmissionUrl() {
            return app.config.AppConfig.INSTANCE.getExternalTransmissionUrl();
        }

        @Override
        public String getFaqPremiumUrl() {
            return app.config.AppConfig.INSTANCE.getFaqPremiumUrl();
        }

        @Override
        public String getHelpUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_TARGET_SETTING_URL;
        }

        @Override
        public String getHealthcareQuantityChangeUrl() {
            return app.config.AppConfig.INSTANCE.getHealthcareQuantityChangeUrl();
        }

        @Override
        public String getHealthcareRegisterUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_PFC_URL;
        }

        @Override
        public String getHealthcareUnsupportedUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_UN_SUPPORT_URL;
        }

        @Override
        public String getNutrientCalculatorUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_CALCULATE_NUTRIENT_VALUE_URL;
        }

        @Override
        public String bmiInfoUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_BASAL_METABOLISM_URL;
        }

        @Override
        public String activityLevelInfoUrl() {
            return app.config.AppConfig.WEBVIEW_HEALTHCARE_ACTIVITY_LEVEL_URL;
        }

        @Override
        public List<String> getInAppWebviewAllowPrefixUrls() {
            // Returns the static list object itself with no copy, so every caller shares one list.
            return app.config.AppConfig.IN_APP_WEBVIEW_ALLOW_PREFIX_URLS;
        }

        @Override
        public String getMaintenanceUrl() {
            return app.config.AppConfig.INSTANCE.getMaintenanceUrl();
        }

        @Override
        public String configText() {
            return app.config.AppConfig.WEBVIEW_ABOUT_LIVE_URL;
        }

        @Override
        public String getRecipeDeletedUrl() {
            return app.config.AppConfig.INSTANCE.getRecipeDeletedUrl();
        }

        @Override
        public String getRecipeMaintenanceUrl() {
            return app.config.AppConfig.INSTANCE.getRecipeMaintenanceUrl();
        }

        @Override
        public String getMenuCookingTimeFaqUrl() {
            return app.config.AppConfig.INSTANCE.getMenuCookingTimeFaqUrl();
        }

        @Override
        public String getPointHelpUrl() {
            return app.config.AppConfig.INSTANCE.getPointHelpUrl();
        }

        @Override
        public String getPointTermsUrl() {
            return app.config.AppConfig.INSTANCE.getPointTermsUrl();
        }

        @Override
        public String getSignageNotificationHelpUrl() {
            return app.config.AppConfig.INSTANCE.getSignageNotificationHelpUrl();
        }

        @Override
        public String getSupportPremiumUrl() {
            return app.config.AppConfig.INSTANCE.getSupportPremiumUrl();
        }

        @Override
        public String getSupportUrl() {
            return app.config.AppConfig.INSTANCE.getSupportUrl();
        }

        @Override
        public String getTablet() {
            return app.config.AppConfig.INSTANCE.getTablet();
        }

        @Override
        public String getUrlApiDomain() {
            return app.config.AppConfig.INSTANCE.getUrlApiDomain();
        }

        @Override
        public String getUserPremiumUrl() {
            return app.config.AppConfig.INSTANCE.getUserPremiumUrl();
        }

        @Override
        public String getWebviewBaseUrl() {
            return app.config.AppConfig.INSTANCE.getWebviewBaseUrl();
        }

        @Override
        public String getZendeskCookingNotesUrl() {
            // The only value built here rather than read: "/cooking_notes" is appended to
            // getZendeskUrl(). With a base "B" the result is "B/cooking_notes", and a base "B/"
            // gives "B//cooking_notes". A null base gives "null/cooking_notes" through Java string
            // concatenation.
            return app.config.AppConfig.INSTANCE.getZendeskUrl() + "/cooking_notes";
        }

        @Override
        public String getZendeskFaqUrl() {
            return app.config.AppConfig.INSTANCE.getZendeskFaqUrl();
        }

        @Override
        public String getZendeskFavoriteInquiryUrl() {
            return app.config.AppConfig.INSTANCE.getZendeskFavoriteInquiryUrl();
        }

        @Override
        public String getZendeskRecipeRequestUrl() {
            return app.config.AppConfig.INSTANCE.getZendeskRecipeRequestUrl();
        }

        @Override
        public String getZendeskServiceContactUrl() {
            return app.config.AppConfig.INSTANCE.getZendeskServiceContactUrl();
        }
    }
}
