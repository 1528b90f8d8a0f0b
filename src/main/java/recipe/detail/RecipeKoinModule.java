/*
 * Builds one Koin module that tells the container how to construct four recipe-related view
 * models. RecipeModuleDef runs when the module is created and registers each class. Each
 * registration points at a Def singleton whose create method pulls dependencies from the
 * requesting Scope. Two of them also read a caller-supplied parameter at index 0. Because the
 * definitions are factories, every request builds a new instance with fresh lookups.
 */
package recipe.detail;

import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import app.history2.SettingsStore;
import app.logging.AnalyticsTracker;
import app.recipe4.RecipeViewRecorder;
import app.repository.AdvertiserRepository;
import app.repository.BumperAdRepository;
import app.repository.MealMenuRepository;
import app.repository.UserLocationRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

import java.util.List;

public abstract class RecipeKoinModule {
    /**
     * The false flag is the module's createdAtStart setting, so none of these definitions are
     * built eagerly when Koin starts.
     */
    private static final Module recipeModule = org.koin.dsl.ModuleDSLKt.module(false, RecipeModuleDef.INSTANCE);

    public static Module getRecipeModule() {
        return recipeModule;
    }

    /**
     * Receiver lambda handed to module(); invoke casts the receiver to Module and forwards it to
     * define.
     */
    static final class RecipeModuleDef extends Lambda implements Function1 {
        public static final RecipeModuleDef INSTANCE = new RecipeModuleDef();

        RecipeModuleDef() {
            super(1);
        }

        // Each view model is registered as a factory definition in the root scope.
        public final void define(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Each of the four blocks repeats the same steps. It builds a BeanDefinition from the
            // root scope qualifier, the target class, a null qualifier, the Def lambda, Factory
            // kind and an empty secondary-type list, then wraps it in a FactoryInstanceFactory,
            // indexes it and wraps it in a KoinDefinition. With no secondary types, a lookup finds
            // it only by that exact class, not by a supertype or interface.
            RecipeDetailViewModelDef detailDef = RecipeDetailViewModelDef.INSTANCE;
            org.koin.core.registry.ScopeRegistry.Companion registry = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.qualifier.StringQualifier detailScopeQualifier = registry.getRootScopeQualifier();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List detailSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition detailDefinition = new org.koin.core.definition.BeanDefinition(detailScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), null, detailDef, kind,
                    detailSecondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory detailFactory = new org.koin.core.instance.FactoryInstanceFactory(detailDefinition);
            // Indexing maps the class key to this factory; without this step, a lookup by the
            // class cannot find the definition.
            module.indexPrimaryType(detailFactory);
            // The returned KoinDefinition is not kept, and no further options are attached to it.
            new org.koin.core.definition.KoinDefinition(module, detailFactory);

            ReviewViewModelDef reviewDef = ReviewViewModelDef.INSTANCE;
            org.koin.core.qualifier.StringQualifier reviewScopeQualifier = registry.getRootScopeQualifier();
            List reviewSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition reviewDefinition = new org.koin.core.definition.BeanDefinition(reviewScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeDetailViewModel2.class), null, reviewDef, kind,
                    reviewSecondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory reviewFactory = new org.koin.core.instance.FactoryInstanceFactory(reviewDefinition);
            module.indexPrimaryType(reviewFactory);
            new org.koin.core.definition.KoinDefinition(module, reviewFactory);

            RecipeIdViewModelDef recipeIdDef = RecipeIdViewModelDef.INSTANCE;
            org.koin.core.qualifier.StringQualifier recipeIdScopeQualifier = registry.getRootScopeQualifier();
            List recipeIdSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition recipeIdDefinition = new org.koin.core.definition.BeanDefinition(recipeIdScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeSendViewModel.class), null, recipeIdDef, kind,
                    recipeIdSecondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory recipeIdFactory = new org.koin.core.instance.FactoryInstanceFactory(recipeIdDefinition);
            module.indexPrimaryType(recipeIdFactory);
            new org.koin.core.definition.KoinDefinition(module, recipeIdFactory);

            RecipeListViewModelDef recipeListDef = RecipeListViewModelDef.INSTANCE;
            org.koin.core.qualifier.StringQualifier recipeListScopeQualifier = registry.getRootScopeQualifier();
            List recipeListSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition recipeListDefinition = new org.koin.core.definition.BeanDefinition(recipeListScopeQualifier,
                    Reflection.getOrCreateKotlinClass(BumperAdViewModel.class), null, recipeListDef, kind,
                    recipeListSecondaryTypes);
            org.koin.core.instance.FactoryInstanceFactory recipeListFactory = new org.koin.core.instance.FactoryInstanceFactory(recipeListDefinition);
            module.indexPrimaryType(recipeListFactory);
            new org.koin.core.definition.KoinDefinition(module, recipeListFactory);
        }

        @Override
        public Object invoke(Object receiver) {
            define((Module) receiver);
            return Unit.INSTANCE;
        }
    }

    /**
     * Koin calls this lambda with the requesting scope and the request's parameters each time a
     * RecipeDetailViewModel is asked for.
     */
    static final class RecipeDetailViewModelDef extends Lambda implements Function2 {
        public static final RecipeDetailViewModelDef INSTANCE = new RecipeDetailViewModelDef();

        RecipeDetailViewModelDef() {
            super(2);
        }

        /**
         * The FirebaseRemoteConfig comes from the caller's parameters at index 0 rather than from
         * the scope, so every request must supply it, for example parametersOf(remoteConfig). The
         * other eight dependencies are resolved from the scope with no qualifier.
         */
        public final RecipeDetailViewModel create(Scope viewModel, org.koin.core.parameter.ParametersHolder bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "<name for destructuring parameter 0>");
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) bundle.elementAt(0,
                    Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class));
            // Arguments are positional, so their order must match the RecipeDetailViewModel
            // constructor exactly.
            return new RecipeDetailViewModel(
                    (UserLocationRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null),
                    (RecipeViewRecorder) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeViewRecorder.class), null, null),
                    (RecipeApi) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null),
                    (AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                    (FavoriteApi) viewModel.get(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null),
                    (MealMenuRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MealMenuRepository.class), null, null),
                    (CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                    (AnalyticsTracker) viewModel.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                    remoteConfig
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            // Casts Koin's untyped receiver and parameters and delegates to create; the other Def
            // classes bridge the same way.
            return create((Scope) receiver, (org.koin.core.parameter.ParametersHolder) parameters);
        }
    }

    static final class ReviewViewModelDef extends Lambda implements Function2 {
        public static final ReviewViewModelDef INSTANCE = new ReviewViewModelDef();

        ReviewViewModelDef() {
            super(2);
        }

        /**
         * Ignores the parameters; its only dependency is the AdvertiserRepository taken from the
         * scope.
         */
        public final RecipeDetailViewModel2 create(Scope viewModel, org.koin.core.parameter.ParametersHolder bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "it");
            return new RecipeDetailViewModel2(
                    (AdvertiserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (org.koin.core.parameter.ParametersHolder) parameters);
        }
    }

    static final class RecipeIdViewModelDef extends Lambda implements Function2 {
        public static final RecipeIdViewModelDef INSTANCE = new RecipeIdViewModelDef();

        RecipeIdViewModelDef() {
            super(2);
        }

        public final RecipeSendViewModel create(Scope viewModel, org.koin.core.parameter.ParametersHolder bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "<name for destructuring parameter 0>");
            // The first parameter must be a Long and is unboxed through Number. For example, a
            // request with parametersOf(42L) yields a RecipeSendViewModel constructed with 42 and
            // a RecipeApi from the scope.
            long longValue = ((Number) bundle.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
            return new RecipeSendViewModel(
                    longValue,
                    (RecipeApi) viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (org.koin.core.parameter.ParametersHolder) parameters);
        }
    }

    static final class RecipeListViewModelDef extends Lambda implements Function2 {
        public static final RecipeListViewModelDef INSTANCE = new RecipeListViewModelDef();

        RecipeListViewModelDef() {
            super(2);
        }

        /**
         * Ignores the parameters and builds BumperAdViewModel from three scope lookups.
         */
        public final BumperAdViewModel create(Scope viewModel, org.koin.core.parameter.ParametersHolder bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "it");
            return new BumperAdViewModel(
                    (CommonPrefs) viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                    (BumperAdRepository) viewModel.get(Reflection.getOrCreateKotlinClass(BumperAdRepository.class), null, null),
                    (SettingsStore) viewModel.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (org.koin.core.parameter.ParametersHolder) parameters);
        }
    }
}
