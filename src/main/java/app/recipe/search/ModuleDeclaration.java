/*
 * Registers how FavoritePopupViewModel is built in a Koin module. Koin calls invoke with the
 * module being built, and invoke hands it to declare. Declare creates a Factory-kind bean
 * definition under the root scope qualifier, with ViewModelCreator as its creation function, and
 * indexes it in the module. Because the kind is Factory, each resolution builds a new view model.
 */
package app.recipe.search;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

import org.koin.core.module.Module;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDeclaration extends Lambda implements Function1 {

    /**
     * Shared instance that SearchModules passes to the module builder.
     */
    public final static ModuleDeclaration INSTANCE = new ModuleDeclaration();

    /**
     * Arity 1 matches Function1: the single argument is the module being declared.
     */
    ModuleDeclaration() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        declare((Module) module);
        return Unit.INSTANCE;
    }

    public final void declare(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        final ViewModelCreator creator =
                ViewModelCreator.INSTANCE;
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition viewModelDefinition =
                new BeanDefinition(
                        qualifier,
                        Reflection.getOrCreateKotlinClass(FavoritePopupViewModel.class),
                        null,
                        creator,
                        Kind.Factory,
                        kotlin.collections.CollectionsKt.emptyList());
        org.koin.core.instance.FactoryInstanceFactory collision = new org.koin.core.instance.FactoryInstanceFactory(viewModelDefinition);
        // Indexing under the primary type lets lookups by the FavoritePopupViewModel class find
        // this factory; without it the definition is not reachable from the module.
        $this$module.indexPrimaryType(collision);
        new KoinDefinition($this$module, collision);
    }
}
