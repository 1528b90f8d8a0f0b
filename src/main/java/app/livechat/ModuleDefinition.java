/*
 * Declares the Koin definitions for five view model types in one module. For each type, it wraps
 * the matching singleton definition function in a BeanDefinition bound to the root scope, with no
 * qualifier and no secondary types. It then wraps that in a FactoryInstanceFactory, so every
 * request builds a new instance. indexPrimaryType registers the factory under the view model
 * class, the key Koin looks it up by. ViewModelModule passes INSTANCE to Koin's module builder,
 * which calls invoke with the module being filled.
 */
package app.livechat;

import app.favorite.FavoriteViewModel;
import app.live.LiveDetailViewModel;
import live.LiveViewModel;
import live.archive.LiveArchiveViewModel;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1, matching Function1.
        super(1);
    }

    public final void declareDefinitions(@NotNull Module receiver) {
        // The receiver is the module being populated; this method only adds definitions to it.
        Intrinsics.checkNotNullParameter(receiver, "$this$module");

        AdvertiserViewModelDefinition advertiserViewModelDefinition = AdvertiserViewModelDefinition.INSTANCE;
        FactoryInstanceFactory factory = new FactoryInstanceFactory(new
                BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(LiveDetailViewModel.class),
                null,
                advertiserViewModelDefinition,
                Kind.Factory, CollectionsKt.emptyList()));
        // Registration is keyed by the class given to the BeanDefinition, here
        // LiveDetailViewModel, not by the name of the definition object.
        receiver.indexPrimaryType(factory);
        new KoinDefinition(receiver, factory);

        RecipeViewModelDefinition recipeViewModelDefinition = RecipeViewModelDefinition.INSTANCE;
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory(new
                BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(app.live2.LiveViewModel.class),
                null,
                recipeViewModelDefinition,
                Kind.Factory, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(factory2);
        new KoinDefinition(receiver, factory2);

        // ProductViewModelDefinition supplies LiveArchiveViewModel instances.
        ProductViewModelDefinition productViewModelDefinition = ProductViewModelDefinition.INSTANCE;
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory(new
                BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(LiveArchiveViewModel.class),
                null,
                productViewModelDefinition,
                Kind.Factory, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(factory3);
        new KoinDefinition(receiver, factory3);

        CompanyViewModelDefinition companyViewModelDefinition = CompanyViewModelDefinition.INSTANCE;
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory(new
                BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(LiveViewModel.class),
                null,
                companyViewModelDefinition,
                Kind.Factory, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(factory4);
        new KoinDefinition(receiver, factory4);

        // SearchViewModelDefinition builds FavoriteViewModel, and this entry registers it under
        // that class.
        SearchViewModelDefinition favoriteViewModelDefinition = SearchViewModelDefinition.INSTANCE;
        FactoryInstanceFactory factory5 = new FactoryInstanceFactory(new
                BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(FavoriteViewModel.class),
                null,
                favoriteViewModelDefinition,
                Kind.Factory, CollectionsKt.emptyList()));
        receiver.indexPrimaryType(factory5);
        new KoinDefinition(receiver, factory5);
    }

    /**
     * Called by the module builder; runs the declarations and returns Unit as Function1 requires.
     */
    @Override
    public Unit invoke(Module koinModule) {
        declareDefinitions(koinModule);
        return Unit.INSTANCE;
    }
}
