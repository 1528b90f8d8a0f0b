/*
 * Fills the menu feature's Koin module. For each lambda object in this package, it creates a
 * BeanDefinition, wraps it in an instance factory and indexes it under the lambda's result type.
 * The first twenty-one definitions use Kind.Factory, so each lookup runs the lambda again. The
 * last two, CustomMenuService and MenuAnnotationRepository, use Kind.Singleton and are shared by
 * several of those factories. Every definition sits in the root scope with no qualifier and no
 * secondary types, so a lookup matches the exact class alone.
 */
package app.res;

import app.api.FavoriteApi;
import app.ixdalin.viewmodel.IxdaLinDetailViewModel;
import app.favorite4.FavoriteViewModel;
import app.favorite4.KeywordViewModel;
import app.favorite4.SearchViewModel;
import app.favorite5.FavoriteGroupsViewModel;
import app.menu2.MenuAnnotationRepository;
import app.menu3.CreateMenuViewModel;
import app.myrecipe2.RecipeListViewModel;
import app.navigation.CustomMealMenuViewModel;
import app.navigation.RecipeSearchViewModel;
import app.navigation.SearchTrendViewModel;
import app.recipe.viewmodel.RecipeFavoriteViewModel;
import recipedetail.RecipeDetailViewModel;
import recipe.feed.RecipeFeedViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import custommenu.CustomMenuService;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.feature_menu.ui.create.conditions.CreateConditionsViewModel;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.MenuSuggestViewModel;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.RecommendMenuViewModel;
import tv.every.delishkitchen.feature_menu.ui.create.suggest.bottomsheet.SuggestBottomSheetViewModel;
import tv.every.delishkitchen.feature_menu.ui.detail.CustomMenuViewModel;
import tv.every.delishkitchen.feature_menu.ui.detail.DetailViewModel;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel;
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel;

/** Declares the menu feature's view models (factories) and its API and repository (singletons). */
final class MenuModuleDefinition extends Lambda implements Function1 {
    /**
     * Stateless shared instance that MenuModuleKt passes to the module DSL.
     */
    public static final MenuModuleDefinition INSTANCE = new MenuModuleDefinition();

    MenuModuleDefinition() {
        // Arity 1: the lambda receives only the Module being filled.
        super(1);
    }

    /**
     * Fills the given module in place and returns nothing. Every block below follows one pattern,
     * so adding a definition means copying a block and changing the lambda and the class passed to
     * getOrCreateKotlinClass.
     */
    public final void defineModule(Module $this$Module) {
        Intrinsics.checkNotNullParameter($this$Module, "$this$module");
        // CustomMealMenuTopViewModel block. Its lambda needs CustomMenuService and
        // MenuAnnotationRepository, which are declared only at the end of this method. That is
        // enough, because lookups happen when a view model is requested, after the whole module is
        // filled.
        CustomMealMenuTopViewModelDefinition topDefinition = CustomMealMenuTopViewModelDefinition.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // The root qualifier is fetched for each block, so every definition here belongs to the
        // root scope.
        org.koin.core.qualifier.StringQualifier topScope = registry.getRootScopeQualifier();
        // One Kind.Factory value is reused by every view model block; only the last two blocks
        // switch to Kind.Singleton.
        Kind factoryKind = Kind.Factory;
        // With an empty secondary-type list, the bean is found only by its own class, not by a
        // supertype or interface.
        List topTypes = CollectionsKt.emptyList();
        // The arguments are the scope qualifier, the primary class, a null qualifier, the lambda,
        // the kind and the secondary types. Because the qualifier is null, the key is the class
        // and scope alone.
        BeanDefinition topBean = new BeanDefinition(topScope, Reflection.getOrCreateKotlinClass(CustomMealMenuTopViewModel.class), null,
                topDefinition, factoryKind, topTypes);
        // FactoryInstanceFactory calls the lambda on every get and keeps no instance.
        FactoryInstanceFactory topFactory = new FactoryInstanceFactory(topBean);
        // indexPrimaryType records the factory under the key built from class, qualifier and scope
        // qualifier. Without this call, the definition could not be found by type.
        $this$Module.indexPrimaryType(topFactory);
        // The KoinDefinition wrapper is what the DSL returns for binding extra types; no binds are
        // added here.
        new KoinDefinition($this$Module, topFactory);

        // CustomMenuViewModel block; its lambda needs only the CustomMenuService singleton.
        MenuDetailStateDefinition customMenuDefinition = MenuDetailStateDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier customMenuScope = registry.getRootScopeQualifier();
        List customMenuTypes = CollectionsKt.emptyList();
        BeanDefinition customMenuBean = new BeanDefinition(customMenuScope, Reflection.getOrCreateKotlinClass(CustomMenuViewModel.class),
                null, customMenuDefinition, factoryKind, customMenuTypes);
        FactoryInstanceFactory customMenuFactory = new FactoryInstanceFactory(customMenuBean);
        $this$Module.indexPrimaryType(customMenuFactory);
        new KoinDefinition($this$Module, customMenuFactory);

        // CreateMenuViewModel block; MenuSuggestStateDefinition builds it with no dependencies.
        MenuSuggestStateDefinition createMenuDefinition = MenuSuggestStateDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier createMenuScope = registry.getRootScopeQualifier();
        List createMenuTypes = CollectionsKt.emptyList();
        BeanDefinition createMenuBean = new BeanDefinition(createMenuScope, Reflection.getOrCreateKotlinClass(CreateMenuViewModel.class),
                null, createMenuDefinition, factoryKind, createMenuTypes);
        FactoryInstanceFactory createMenuFactory = new FactoryInstanceFactory(createMenuBean);
        $this$Module.indexPrimaryType(createMenuFactory);
        new KoinDefinition($this$Module, createMenuFactory);

        // MenuSuggestViewModel block. Callers must pass one ArgumentArray as parameter 0, which
        // CreateMenuSuggestViewModelDefinition unpacks into eight constructor arguments.
        CreateMenuSuggestViewModelDefinition menuSuggestDefinition = CreateMenuSuggestViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier menuSuggestScope = registry.getRootScopeQualifier();
        List menuSuggestTypes = CollectionsKt.emptyList();
        BeanDefinition menuSuggestBean = new BeanDefinition(menuSuggestScope, Reflection.getOrCreateKotlinClass(MenuSuggestViewModel.class),
                null, menuSuggestDefinition, factoryKind, menuSuggestTypes);
        FactoryInstanceFactory menuSuggestFactory = new FactoryInstanceFactory(menuSuggestBean);
        $this$Module.indexPrimaryType(menuSuggestFactory);
        new KoinDefinition($this$Module, menuSuggestFactory);

        // SuggestBottomSheetViewModel block, built with no arguments by
        // SuggestBottomSheetStateDefinition.
        SuggestBottomSheetStateDefinition suggestBottomSheetDefinition = SuggestBottomSheetStateDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier suggestBottomSheetScope = registry.getRootScopeQualifier();
        List suggestBottomSheetTypes = CollectionsKt.emptyList();
        BeanDefinition suggestBottomSheetBean = new BeanDefinition(suggestBottomSheetScope,
                Reflection.getOrCreateKotlinClass(SuggestBottomSheetViewModel.class), null, suggestBottomSheetDefinition, factoryKind,
                suggestBottomSheetTypes);
        FactoryInstanceFactory suggestBottomSheetFactory = new FactoryInstanceFactory(suggestBottomSheetBean);
        $this$Module.indexPrimaryType(suggestBottomSheetFactory);
        new KoinDefinition($this$Module, suggestBottomSheetFactory);

        // RecipeDetailViewModel block, built by MenuCreateViewModelDefinition from RecipeApi and
        // RecipeViewRecorder, neither of which is declared in this module.
        MenuCreateViewModelDefinition recipeDetailDefinition = MenuCreateViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recipeDetailScope = registry.getRootScopeQualifier();
        List recipeDetailTypes = CollectionsKt.emptyList();
        BeanDefinition recipeDetailBean = new BeanDefinition(recipeDetailScope,
                Reflection.getOrCreateKotlinClass(RecipeDetailViewModel.class), null, recipeDetailDefinition, factoryKind,
                recipeDetailTypes);
        FactoryInstanceFactory recipeDetailFactory = new FactoryInstanceFactory(recipeDetailBean);
        $this$Module.indexPrimaryType(recipeDetailFactory);
        new KoinDefinition($this$Module, recipeDetailFactory);

        // RecipeFavoriteViewModel block. MenuToggleDefinition reads a Boolean at parameter 0, so a
        // request without parameters fails.
        MenuToggleDefinition recipeFavoriteDefinition = MenuToggleDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recipeFavoriteScope = registry.getRootScopeQualifier();
        List recipeFavoriteTypes = CollectionsKt.emptyList();
        BeanDefinition recipeFavoriteBean = new BeanDefinition(recipeFavoriteScope,
                Reflection.getOrCreateKotlinClass(RecipeFavoriteViewModel.class), null, recipeFavoriteDefinition, factoryKind,
                recipeFavoriteTypes);
        FactoryInstanceFactory recipeFavoriteFactory = new FactoryInstanceFactory(recipeFavoriteBean);
        $this$Module.indexPrimaryType(recipeFavoriteFactory);
        new KoinDefinition($this$Module, recipeFavoriteFactory);

        // CreateConditionsViewModel block. Callers pass a String and a RecipeDto in that order,
        // and the lambda adds the MenuAnnotationRepository singleton declared below.
        MenuConditionsDefinition createConditionsDefinition = MenuConditionsDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier createConditionsScope = registry.getRootScopeQualifier();
        List createConditionsTypes = CollectionsKt.emptyList();
        BeanDefinition createConditionsBean = new BeanDefinition(createConditionsScope,
                Reflection.getOrCreateKotlinClass(CreateConditionsViewModel.class), null, createConditionsDefinition, factoryKind,
                createConditionsTypes);
        FactoryInstanceFactory createConditionsFactory = new FactoryInstanceFactory(createConditionsBean);
        $this$Module.indexPrimaryType(createConditionsFactory);
        new KoinDefinition($this$Module, createConditionsFactory);

        // SearchTrendViewModel block, produced by MenuSaveViewModelDefinition from three types
        // that are not declared in this module.
        MenuSaveViewModelDefinition searchTrendDefinition = MenuSaveViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier searchTrendScope = registry.getRootScopeQualifier();
        List searchTrendTypes = CollectionsKt.emptyList();
        BeanDefinition searchTrendBean = new BeanDefinition(searchTrendScope, Reflection.getOrCreateKotlinClass(SearchTrendViewModel.class),
                null, searchTrendDefinition, factoryKind, searchTrendTypes);
        FactoryInstanceFactory searchTrendFactory = new FactoryInstanceFactory(searchTrendBean);
        $this$Module.indexPrimaryType(searchTrendFactory);
        new KoinDefinition($this$Module, searchTrendFactory);

        // RecommendMenuViewModel block. SuggestBottomSheetViewModelDefinition takes a List at
        // parameter 0 plus the CustomMenuService singleton.
        SuggestBottomSheetViewModelDefinition recommendMenuDefinition = SuggestBottomSheetViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recommendMenuScope = registry.getRootScopeQualifier();
        List recommendMenuTypes = CollectionsKt.emptyList();
        BeanDefinition recommendMenuBean = new BeanDefinition(recommendMenuScope,
                Reflection.getOrCreateKotlinClass(RecommendMenuViewModel.class), null, recommendMenuDefinition, factoryKind,
                recommendMenuTypes);
        FactoryInstanceFactory recommendMenuFactory = new FactoryInstanceFactory(recommendMenuBean);
        $this$Module.indexPrimaryType(recommendMenuFactory);
        new KoinDefinition($this$Module, recommendMenuFactory);

        // RecipeSearchViewModel block, produced by MenuStateDefinition from RecipeApi.
        MenuStateDefinition recipeSearchDefinition = MenuStateDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recipeSearchScope = registry.getRootScopeQualifier();
        List recipeSearchTypes = CollectionsKt.emptyList();
        BeanDefinition recipeSearchBean = new BeanDefinition(recipeSearchScope,
                Reflection.getOrCreateKotlinClass(RecipeSearchViewModel.class), null, recipeSearchDefinition, factoryKind,
                recipeSearchTypes);
        FactoryInstanceFactory recipeSearchFactory = new FactoryInstanceFactory(recipeSearchBean);
        $this$Module.indexPrimaryType(recipeSearchFactory);
        new KoinDefinition($this$Module, recipeSearchFactory);

        // CustomMealMenuViewModel block, produced by MenuCacheDefinition from RecipeApi.
        MenuCacheDefinition customMealMenuDefinition = MenuCacheDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier customMealMenuScope = registry.getRootScopeQualifier();
        List customMealMenuTypes = CollectionsKt.emptyList();
        BeanDefinition customMealMenuBean = new BeanDefinition(customMealMenuScope,
                Reflection.getOrCreateKotlinClass(CustomMealMenuViewModel.class), null, customMealMenuDefinition, factoryKind,
                customMealMenuTypes);
        FactoryInstanceFactory customMealMenuFactory = new FactoryInstanceFactory(customMealMenuBean);
        $this$Module.indexPrimaryType(customMealMenuFactory);
        new KoinDefinition($this$Module, customMealMenuFactory);

        // RecipeListViewModel block, built by MenuPageViewModelDefinition from four types that
        // other modules must declare.
        MenuPageViewModelDefinition recipeListDefinition = MenuPageViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recipeListScope = registry.getRootScopeQualifier();
        List recipeListTypes = CollectionsKt.emptyList();
        BeanDefinition recipeListBean = new BeanDefinition(recipeListScope, Reflection.getOrCreateKotlinClass(RecipeListViewModel.class),
                null, recipeListDefinition, factoryKind, recipeListTypes);
        FactoryInstanceFactory recipeListFactory = new FactoryInstanceFactory(recipeListBean);
        $this$Module.indexPrimaryType(recipeListFactory);
        new KoinDefinition($this$Module, recipeListFactory);

        // SearchViewModel block, built with no arguments.
        MenuSearchStateDefinition searchDefinition = MenuSearchStateDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier searchScope = registry.getRootScopeQualifier();
        List searchTypes = CollectionsKt.emptyList();
        BeanDefinition searchBean = new BeanDefinition(searchScope, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null,
                searchDefinition, factoryKind, searchTypes);
        FactoryInstanceFactory searchFactory = new FactoryInstanceFactory(searchBean);
        $this$Module.indexPrimaryType(searchFactory);
        new KoinDefinition($this$Module, searchFactory);

        // FavoriteViewModel block. Callers pass an id and a Boolean, which
        // FavoriteToggleDefinition reads at indexes 0 and 1.
        FavoriteToggleDefinition favoriteDefinition = FavoriteToggleDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier favoriteScope = registry.getRootScopeQualifier();
        List favoriteTypes = CollectionsKt.emptyList();
        BeanDefinition favoriteBean = new BeanDefinition(favoriteScope, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null,
                favoriteDefinition, factoryKind, favoriteTypes);
        FactoryInstanceFactory favoriteFactory = new FactoryInstanceFactory(favoriteBean);
        $this$Module.indexPrimaryType(favoriteFactory);
        new KoinDefinition($this$Module, favoriteFactory);

        // KeywordViewModel block, built by FavoriteListDefinition from SearchHistoryStore.
        FavoriteListDefinition keywordDefinition = FavoriteListDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier keywordScope = registry.getRootScopeQualifier();
        List keywordTypes = CollectionsKt.emptyList();
        BeanDefinition keywordBean = new BeanDefinition(keywordScope, Reflection.getOrCreateKotlinClass(KeywordViewModel.class), null,
                keywordDefinition, factoryKind, keywordTypes);
        FactoryInstanceFactory keywordFactory = new FactoryInstanceFactory(keywordBean);
        $this$Module.indexPrimaryType(keywordFactory);
        new KoinDefinition($this$Module, keywordFactory);

        // FavoriteGroupsViewModel block, built by MenuHistoryDefinition from FavoriteApi.
        MenuHistoryDefinition favoriteGroupsDefinition = MenuHistoryDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier favoriteGroupsScope = registry.getRootScopeQualifier();
        List favoriteGroupsTypes = CollectionsKt.emptyList();
        BeanDefinition favoriteGroupsBean = new BeanDefinition(favoriteGroupsScope,
                Reflection.getOrCreateKotlinClass(FavoriteGroupsViewModel.class), null, favoriteGroupsDefinition, factoryKind,
                favoriteGroupsTypes);
        FactoryInstanceFactory favoriteGroupsFactory = new FactoryInstanceFactory(favoriteGroupsBean);
        $this$Module.indexPrimaryType(favoriteGroupsFactory);
        new KoinDefinition($this$Module, favoriteGroupsFactory);

        // MenuSelectionDefinition builds IxdaLinDetailViewModel.
        MenuSelectionDefinition ixdaLinDefinition = MenuSelectionDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier ixdaLinScope = registry.getRootScopeQualifier();
        List ixdaLinTypes = CollectionsKt.emptyList();
        BeanDefinition ixdaLinBean = new BeanDefinition(ixdaLinScope,
                Reflection.getOrCreateKotlinClass(IxdaLinDetailViewModel.class), null, ixdaLinDefinition, factoryKind,
                ixdaLinTypes);
        FactoryInstanceFactory ixdaLinFactory = new FactoryInstanceFactory(ixdaLinBean);
        $this$Module.indexPrimaryType(ixdaLinFactory);
        new KoinDefinition($this$Module, ixdaLinFactory);

        // RecipeFeedViewModel block, built by MenuDraftDefinition from RecipeRepository.
        MenuDraftDefinition recipeFeedDefinition = MenuDraftDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier recipeFeedScope = registry.getRootScopeQualifier();
        List recipeFeedTypes = CollectionsKt.emptyList();
        BeanDefinition recipeFeedBean = new BeanDefinition(recipeFeedScope, Reflection.getOrCreateKotlinClass(RecipeFeedViewModel.class),
                null, recipeFeedDefinition, factoryKind, recipeFeedTypes);
        FactoryInstanceFactory recipeFeedFactory = new FactoryInstanceFactory(recipeFeedBean);
        $this$Module.indexPrimaryType(recipeFeedFactory);
        new KoinDefinition($this$Module, recipeFeedFactory);

        // CustomMealMenuTopSharedViewModel block. It is registered as a factory like the others,
        // so each Koin get runs the lambda anew and returns a new instance.
        CustomMealMenuTopSharedViewModelDefinition topSharedDefinition =
                CustomMealMenuTopSharedViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier topSharedScope = registry.getRootScopeQualifier();
        List topSharedTypes = CollectionsKt.emptyList();
        BeanDefinition topSharedBean = new BeanDefinition(topSharedScope,
                Reflection.getOrCreateKotlinClass(CustomMealMenuTopSharedViewModel.class), null, topSharedDefinition, factoryKind,
                topSharedTypes);
        FactoryInstanceFactory topSharedFactory = new FactoryInstanceFactory(topSharedBean);
        $this$Module.indexPrimaryType(topSharedFactory);
        new KoinDefinition($this$Module, topSharedFactory);

        // DetailViewModel block, built with no arguments.
        MenuDetailViewModelDefinition detailDefinition = MenuDetailViewModelDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier detailScope = registry.getRootScopeQualifier();
        List detailTypes = CollectionsKt.emptyList();
        BeanDefinition detailBean = new BeanDefinition(detailScope, Reflection.getOrCreateKotlinClass(DetailViewModel.class), null,
                detailDefinition, factoryKind, detailTypes);
        FactoryInstanceFactory detailFactory = new FactoryInstanceFactory(detailBean);
        $this$Module.indexPrimaryType(detailFactory);
        new KoinDefinition($this$Module, detailFactory);

        // From here on come the singletons. SingleInstanceFactory runs the lambda on first lookup
        // and then returns the stored instance.
        MenuApiDefinition menuApiDefinition = MenuApiDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier menuApiScope = registry.getRootScopeQualifier();
        // Kind.Singleton marks the bean as shared on its BeanDefinition; the two remaining blocks
        // use it.
        Kind singletonKind = Kind.Singleton;
        List menuApiTypes = CollectionsKt.emptyList();
        BeanDefinition menuApiBean = new BeanDefinition(menuApiScope, Reflection.getOrCreateKotlinClass(CustomMenuService.class), null,
                menuApiDefinition, singletonKind, menuApiTypes);
        SingleInstanceFactory menuApiFactory = new SingleInstanceFactory(menuApiBean);
        $this$Module.indexPrimaryType(menuApiFactory);
        // MenuModuleKt builds this module with createdAtStart false, so this branch is skipped.
        // The service is therefore created on first lookup, not when Koin starts.
        if ($this$Module.get_createdAtStart()) {
            $this$Module.prepareForCreationAtStart(menuApiFactory);
        }
        new KoinDefinition($this$Module, menuApiFactory);

        // MenuAnnotationRepository singleton. Its lambda resolves CustomMenuService, so the first
        // repository lookup also creates the service if it does not exist yet.
        MenuRepositoryDefinition menuAnnotationDefinition = MenuRepositoryDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier menuAnnotationScope = registry.getRootScopeQualifier();
        List menuAnnotationTypes = CollectionsKt.emptyList();
        BeanDefinition menuAnnotationBean = new BeanDefinition(menuAnnotationScope,
                Reflection.getOrCreateKotlinClass(MenuAnnotationRepository.class), null, menuAnnotationDefinition, singletonKind,
                menuAnnotationTypes);
        SingleInstanceFactory menuAnnotationFactory = new SingleInstanceFactory(menuAnnotationBean);
        $this$Module.indexPrimaryType(menuAnnotationFactory);
        // Same eager-creation check as for the service; it is skipped for this module for the same
        // reason.
        if ($this$Module.get_createdAtStart()) {
            $this$Module.prepareForCreationAtStart(menuAnnotationFactory);
        }
        new KoinDefinition($this$Module, menuAnnotationFactory);
    }

    @Override
    public Object invoke(Object module) {
        // The DSL calls this untyped entry; it fills the module and returns Unit, because
        // Function1 must return a value.
        defineModule((Module) module);
        return Unit.INSTANCE;
    }
}
