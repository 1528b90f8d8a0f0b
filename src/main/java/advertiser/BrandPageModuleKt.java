/*
 * Builds the Koin module that tells the container how to construct four view model types used by
 * the brand page. Each definition is a factory in the root scope with no qualifier and no
 * secondary types. Every resolution runs its lambda again, and the caller or a ViewModelStore
 * decides whether an instance is reused. Two definitions read an AdvertiserDto from the first Koin
 * parameter and build through public create helpers. The other two take only dependencies pulled
 * from the scope. The module is built once, when the class is initialized, and handed out through
 * getModule.
 */
package advertiser;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.logging.AnalyticsTracker;

import navigation.AppRouter;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import app.history2.CommonPrefs;

import app.repository.AdvertiserRepository;
import app.repository.RecipeRepository;
import app.repository.UserLocationRepository;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.repos.FavoriteRepository;

import util.ScreenUtils;

public abstract class BrandPageModuleKt {

    /**
     * Built in the static initializer. false leaves the definitions unmarked for creation at
     * start.
     */
    private static final Module module = ModuleDSLKt.module(false, BrandPageModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }

    /**
     * Module body that registers the four definitions in order. Each block repeats the same steps:
     * wrap the lambda and class key in a BeanDefinition, wrap that in a FactoryInstanceFactory,
     * then index it under its primary class. The KoinDefinition built last is not kept.
     */
    private static final class BrandPageModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final BrandPageModuleDefinition INSTANCE = new BrandPageModuleDefinition();

        BrandPageModuleDefinition() {
            super(1);
        }

        public final void defineModule(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            BrandDetailViewModelDefinition brandDetailViewModelDefinition = BrandDetailViewModelDefinition.INSTANCE;
            // Supplies the root scope qualifier shared by all four definitions.
            ScopeRegistry.Companion qualifierFactory = ScopeRegistry.Companion;
            // Factory kind, shared by all four: the container keeps no instance between lookups.
            Kind kind = Kind.Factory;
            List secondaryTypes = CollectionsKt.emptyList();
            Qualifier scopeQualifier = qualifierFactory.getRootScopeQualifier();
            KClass<?> clazz = Reflection.getOrCreateKotlinClass(AdvertiserViewModel2.class);
            // Class key AdvertiserViewModel2, built by BrandDetailViewModelDefinition. The null
            // argument is the definition's qualifier, so lookups without a qualifier match it.
            BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, clazz, null, brandDetailViewModelDefinition, kind, secondaryTypes);
            FactoryInstanceFactory definitionFactory = new FactoryInstanceFactory(beanDefinition);
            // Indexing under the primary class is what lets a lookup by that class find this
            // factory.
            module.indexPrimaryType(definitionFactory);
            new KoinDefinition(module, definitionFactory);

            AdvertiserViewModelDefinition advertiserViewModelDefinition = AdvertiserViewModelDefinition.INSTANCE;
            List secondaryTypes2 = CollectionsKt.emptyList();
            Qualifier scopeQualifier2 = qualifierFactory.getRootScopeQualifier();
            // Class key BrandPageViewModel, built by AdvertiserViewModelDefinition.
            KClass<?> clazz2 = Reflection.getOrCreateKotlinClass(BrandPageViewModel.class);
            BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier2, clazz2, null, advertiserViewModelDefinition, kind, secondaryTypes2);
            FactoryInstanceFactory definitionFactory2 = new FactoryInstanceFactory(beanDefinition2);
            module.indexPrimaryType(definitionFactory2);
            new KoinDefinition(module, definitionFactory2);

            AdsViewModelDefinition adsViewModelDefinition = AdsViewModelDefinition.INSTANCE;
            List secondaryTypes3 = CollectionsKt.emptyList();
            Qualifier scopeQualifier3 = qualifierFactory.getRootScopeQualifier();
            // Class key BrandAdsViewModel, built by AdsViewModelDefinition.
            KClass<?> clazz3 = Reflection.getOrCreateKotlinClass(BrandAdsViewModel.class);
            BeanDefinition beanDefinition3 = new BeanDefinition(scopeQualifier3, clazz3, null, adsViewModelDefinition, kind, secondaryTypes3);
            FactoryInstanceFactory definitionFactory3 = new FactoryInstanceFactory(beanDefinition3);
            module.indexPrimaryType(definitionFactory3);
            new KoinDefinition(module, definitionFactory3);

            BrandAdsViewModelDefinition brandAdsViewModelDefinition = BrandAdsViewModelDefinition.INSTANCE;
            List secondaryTypes4 = CollectionsKt.emptyList();
            Qualifier scopeQualifier4 = qualifierFactory.getRootScopeQualifier();
            // Class key AdvertiserViewModel, built by BrandAdsViewModelDefinition. This is the
            // type BrandPageFragment resolves into its own store.
            KClass<?> clazz4 = Reflection.getOrCreateKotlinClass(AdvertiserViewModel.class);
            BeanDefinition beanDefinition4 = new BeanDefinition(scopeQualifier4, clazz4, null, brandAdsViewModelDefinition, kind, secondaryTypes4);
            FactoryInstanceFactory definitionFactory4 = new FactoryInstanceFactory(beanDefinition4);
            module.indexPrimaryType(definitionFactory4);
            new KoinDefinition(module, definitionFactory4);
        }

        @Override
        public Unit invoke(Module module) {
            defineModule(module);
            return Unit.INSTANCE;
        }

        private static final class BrandDetailViewModelDefinition extends Lambda<AdvertiserViewModel2> implements Function2<Scope, ParametersHolder, AdvertiserViewModel2> {
            public static final BrandDetailViewModelDefinition INSTANCE = new BrandDetailViewModelDefinition();

            BrandDetailViewModelDefinition() {
                super(2);
            }

            /**
             * Pulls five dependencies from the scope by class, with no qualifier or parameters,
             * and ignores the parameter holder. Each get fails if that type has no definition in
             * the container.
             */
            public final AdvertiserViewModel2 invoke(Scope viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AdvertiserViewModel2((AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                        (FavoriteRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null),
                        (CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                        (AnalyticsTracker) viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (AppRouter) viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
            }
        }

        private static final class AdvertiserViewModelDefinition extends Lambda<BrandPageViewModel> implements Function2<Scope, ParametersHolder, BrandPageViewModel> {
            public static final AdvertiserViewModelDefinition INSTANCE = new AdvertiserViewModelDefinition();

            AdvertiserViewModelDefinition() {
                super(2);
            }

            /**
             * Needs an AdvertiserDto as parameter 0, so whoever resolves BrandPageViewModel must
             * pass it, and resolution fails without it. The other eight arguments, Context
             * included, come from the scope.
             */
            public final BrandPageViewModel invoke(Scope viewModel, ParametersHolder argumentBundle) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(argumentBundle, "<name for destructuring parameter 0>");
                AdvertiserDto advertiserDto = (AdvertiserDto) argumentBundle.elementAt(0, Reflection.getOrCreateKotlinClass(AdvertiserDto.class));
                return BrandPageModuleKt.createAdvertiserViewModel(
                        (AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                        (FavoriteRepository) viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), null, null),
                        (RecipeRepository) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeRepository.class), null, null),
                        (UserLocationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null),
                        (CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                        (AnalyticsTracker) viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (AppRouter) viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                        (Context) viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        advertiserDto);
            }
        }

        private static final class AdsViewModelDefinition extends Lambda<BrandAdsViewModel> implements Function2<Scope, ParametersHolder, BrandAdsViewModel> {
            public static final AdsViewModelDefinition INSTANCE = new AdsViewModelDefinition();

            AdsViewModelDefinition() {
                super(2);
            }

            /**
             * Also needs an AdvertiserDto at parameter 0. Only three other dependencies are pulled
             * from the scope for BrandAdsViewModel.
             */
            public final BrandAdsViewModel invoke(Scope viewModel, ParametersHolder argumentBundle) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(argumentBundle, "<name for destructuring parameter 0>");
                AdvertiserDto advertiserDto = (AdvertiserDto) argumentBundle.elementAt(0, Reflection.getOrCreateKotlinClass(AdvertiserDto.class));
                return BrandPageModuleKt.createAdsViewModel((AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                        (AppRouter) viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null),
                        (AnalyticsTracker) viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        advertiserDto);
            }
        }

        private static final class BrandAdsViewModelDefinition extends Lambda<AdvertiserViewModel> implements Function2<Scope, ParametersHolder, AdvertiserViewModel> {
            public static final BrandAdsViewModelDefinition INSTANCE = new BrandAdsViewModelDefinition();

            BrandAdsViewModelDefinition() {
                super(2);
            }

            /**
             * Builds AdvertiserViewModel from two scope dependencies only. It reads no parameters,
             * so it can be resolved with none, as BrandPageFragment does.
             */
            public final AdvertiserViewModel invoke(Scope viewModel, ParametersHolder it) {
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AdvertiserViewModel((AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                        (AppRouter) viewModel.get(Reflection.getOrCreateKotlinClass(AppRouter.class), null, null));
            }
        }
    }

    /**
     * Public entry that the BrandPageViewModel factory calls. It forwards all nine arguments
     * unchanged.
     */
    public static final BrandPageViewModel createAdvertiserViewModel(AdvertiserRepository advertiserRepository, FavoriteRepository favoriteRepository, RecipeRepository recipeRepository, UserLocationRepository userLocationRepository, CommonPrefs commonPrefs, AnalyticsTracker analyticsTracker, AppRouter appRouter, Context context, AdvertiserDto advertiserDto) {
        return newAdvertiserViewModel(advertiserRepository, favoriteRepository, recipeRepository, userLocationRepository, commonPrefs, analyticsTracker, appRouter, context, advertiserDto);
    }

    /**
     * Context is used only here. BrandPageViewModel receives the derived tablet flag, never the
     * Context itself.
     */
    private static final BrandPageViewModel newAdvertiserViewModel(AdvertiserRepository advertiserRepository, FavoriteRepository favoriteRepository, RecipeRepository recipeRepository, UserLocationRepository userLocationRepository, CommonPrefs commonPrefs, AnalyticsTracker analyticsTracker, AppRouter appRouter, Context context, AdvertiserDto advertiserDto) {
        // Whether the screen is a tablet's is read from context once, when the model is built, and
        // passed in as a value.
        return new BrandPageViewModel(advertiserRepository, favoriteRepository, recipeRepository, userLocationRepository, commonPrefs, analyticsTracker, appRouter, ScreenUtils.isTablet(context), advertiserDto);
    }

    /**
     * Public entry that the BrandAdsViewModel factory calls. It forwards all four arguments
     * unchanged.
     */
    public static final BrandAdsViewModel createAdsViewModel(AdvertiserRepository advertiserRepository, AppRouter appRouter, AnalyticsTracker analyticsTracker, AdvertiserDto advertiserDto) {
        return newAdsViewModel(advertiserRepository, appRouter, analyticsTracker, advertiserDto);
    }

    private static final BrandAdsViewModel newAdsViewModel(AdvertiserRepository advertiserRepository, AppRouter appRouter, AnalyticsTracker analyticsTracker, AdvertiserDto advertiserDto) {
        // Unlike BrandPageViewModel, this model receives no Context and no tablet flag.
        return new BrandAdsViewModel(advertiserRepository, appRouter, analyticsTracker, advertiserDto);
    }
}
