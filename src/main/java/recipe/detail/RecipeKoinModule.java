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

import collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.Module;

import org.koin.core.scope.Scope;

import java.util.List;

public abstract class RecipeKoinModule {
    /**
     * Built once when the class loads; every getRecipeModule call returns this same instance.
     */
    private static final Module recipeModule = li.b_2.b(false, RecipeModuleDef.INSTANCE, 1, null);

    public static Module getRecipeModule() {
        return recipeModule;
    }

    /**
     * Module body: registers four view model definitions, each with its own class and creation
     * lambda.
     */
    static final class RecipeModuleDef extends Lambda implements Function1 {
        public static final RecipeModuleDef INSTANCE = new RecipeModuleDef();

        RecipeModuleDef() {
            super(1);
        }

        // Each view model is registered as a factory definition in the root scope.
        public final void define(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            RecipeDetailViewModelDef detailDef = RecipeDetailViewModelDef.INSTANCE;
            // One registry serves all four definitions, but each asks it for its own qualifier.
            ji.c_2.a_2 registry = ji.c_2.e;
            ii.c_2 detailScopeQualifier = registry.a();
            // All four definitions share this kind, so changing it here changes every one of them.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            // No secondary types, so each view model is bound only under its own class.
            List detailSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition detailDefinition = new org.koin.core.definition.BeanDefinition(detailScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), null, detailDef, kind,
                    detailSecondaryTypes);
            ei.a_2 detailFactory = new ei.a_2(detailDefinition);
            module.f(detailFactory);
            new di.e_2(module, detailFactory);

            // Same steps as above, for RecipeDetailViewModel2 built by ReviewViewModelDef.
            ReviewViewModelDef reviewDef = ReviewViewModelDef.INSTANCE;
            ii.c_2 reviewScopeQualifier = registry.a();
            List reviewSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition reviewDefinition = new org.koin.core.definition.BeanDefinition(reviewScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeDetailViewModel2.class), null, reviewDef, kind,
                    reviewSecondaryTypes);
            ei.a_2 reviewFactory = new ei.a_2(reviewDefinition);
            module.f(reviewFactory);
            new di.e_2(module, reviewFactory);

            // Same steps, for RecipeSendViewModel, despite the recipeId names.
            RecipeIdViewModelDef recipeIdDef = RecipeIdViewModelDef.INSTANCE;
            ii.c_2 recipeIdScopeQualifier = registry.a();
            List recipeIdSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition recipeIdDefinition = new org.koin.core.definition.BeanDefinition(recipeIdScopeQualifier,
                    Reflection.getOrCreateKotlinClass(RecipeSendViewModel.class), null, recipeIdDef, kind,
                    recipeIdSecondaryTypes);
            ei.a_2 recipeIdFactory = new ei.a_2(recipeIdDefinition);
            module.f(recipeIdFactory);
            new di.e_2(module, recipeIdFactory);

            // Same steps, for BumperAdViewModel, despite the recipeList names.
            RecipeListViewModelDef recipeListDef = RecipeListViewModelDef.INSTANCE;
            ii.c_2 recipeListScopeQualifier = registry.a();
            List recipeListSecondaryTypes = CollectionsKt.emptyList();
            org.koin.core.definition.BeanDefinition recipeListDefinition = new org.koin.core.definition.BeanDefinition(recipeListScopeQualifier,
                    Reflection.getOrCreateKotlinClass(BumperAdViewModel.class), null, recipeListDef, kind,
                    recipeListSecondaryTypes);
            ei.a_2 recipeListFactory = new ei.a_2(recipeListDefinition);
            module.f(recipeListFactory);
            new di.e_2(module, recipeListFactory);
        }

        @Override
        public Object invoke(Object receiver) {
            // Adapts the untyped Function1 call to define; the result is always Unit.
            define((Module) receiver);
            return Unit.INSTANCE;
        }
    }

    static final class RecipeDetailViewModelDef extends Lambda implements Function2 {
        public static final RecipeDetailViewModelDef INSTANCE = new RecipeDetailViewModelDef();

        RecipeDetailViewModelDef() {
            super(2);
        }

        /**
         * Builds RecipeDetailViewModel from scope lookups plus one caller-supplied parameter.
         */
        public final RecipeDetailViewModel create(Scope viewModel, hi.a_2 bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "<name for destructuring parameter 0>");
            // The remote config comes from the caller's parameters at index 0, while every other
            // dependency is looked up in the scope. Callers must pass it when requesting this view
            // model.
            com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) bundle.b(0,
                    Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.a_2.class));
            // Argument order must match the RecipeDetailViewModel constructor, since several of
            // these are looked up by type only.
            return new RecipeDetailViewModel(
                    (UserLocationRepository) viewModel.f(Reflection.getOrCreateKotlinClass(UserLocationRepository.class), null, null),
                    (RecipeViewRecorder) viewModel.f(Reflection.getOrCreateKotlinClass(RecipeViewRecorder.class), null, null),
                    (RecipeApi) viewModel.f(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null),
                    (AdvertiserRepository) viewModel.f(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null),
                    (FavoriteApi) viewModel.f(Reflection.getOrCreateKotlinClass(FavoriteApi.class), null, null),
                    (MealMenuRepository) viewModel.f(Reflection.getOrCreateKotlinClass(MealMenuRepository.class), null, null),
                    (CommonPrefs) viewModel.f(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                    (AnalyticsTracker) viewModel.f(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                    remoteConfig
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (hi.a_2) parameters);
        }
    }

    static final class ReviewViewModelDef extends Lambda implements Function2 {
        public static final ReviewViewModelDef INSTANCE = new ReviewViewModelDef();

        ReviewViewModelDef() {
            super(2);
        }

        /**
         * The parameters are unused here but must still be non-null.
         */
        public final RecipeDetailViewModel2 create(Scope viewModel, hi.a_2 bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "it");
            return new RecipeDetailViewModel2(
                    (AdvertiserRepository) viewModel.f(Reflection.getOrCreateKotlinClass(AdvertiserRepository.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (hi.a_2) parameters);
        }
    }

    /**
     * Builds RecipeSendViewModel; the name does not match the type it creates.
     */
    static final class RecipeIdViewModelDef extends Lambda implements Function2 {
        public static final RecipeIdViewModelDef INSTANCE = new RecipeIdViewModelDef();

        RecipeIdViewModelDef() {
            super(2);
        }

        public final RecipeSendViewModel create(Scope viewModel, hi.a_2 bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "<name for destructuring parameter 0>");
            // The recipe id is read from parameter index 0 and unboxed through Number. A missing
            // value throws a NullPointerException here.
            long longValue = ((Number) bundle.b(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
            return new RecipeSendViewModel(
                    longValue,
                    (RecipeApi) viewModel.f(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (hi.a_2) parameters);
        }
    }

    /**
     * Builds BumperAdViewModel; the name does not match the type it creates.
     */
    static final class RecipeListViewModelDef extends Lambda implements Function2 {
        public static final RecipeListViewModelDef INSTANCE = new RecipeListViewModelDef();

        RecipeListViewModelDef() {
            super(2);
        }

        public final BumperAdViewModel create(Scope viewModel, hi.a_2 bundle) {
            Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
            Intrinsics.checkNotNullParameter(bundle, "it");
            return new BumperAdViewModel(
                    (CommonPrefs) viewModel.f(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null),
                    (BumperAdRepository) viewModel.f(Reflection.getOrCreateKotlinClass(BumperAdRepository.class), null, null),
                    (SettingsStore) viewModel.f(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)
            );
        }

        @Override
        public Object invoke(Object receiver, Object parameters) {
            return create((Scope) receiver, (hi.a_2) parameters);
        }
    }
}
