/*
 * Body of the recipe Koin module: Koin invokes it with the Module. define registers
 * RecipeListViewModel as a factory in the root scope, built by ViewModelDefinition, so each lookup
 * creates a new view model.
 */
package app.recipe;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class RecipeModuleDefinition extends Lambda implements Function1 {
    public static final RecipeModuleDefinition INSTANCE = new RecipeModuleDefinition();

    RecipeModuleDefinition() {
        super(1);
    }

    // Registers the view model as a factory in the root scope
    public final void define(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        List emptyList = CollectionsKt.emptyList();
        // No qualifier and an empty secondary-type list, so the view model resolves only by its
        // own class.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(RecipeListViewModel.class), null, viewModelDefinition, kind, emptyList);
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        // Indexing the factory under its primary type adds the definition to the module.
        module.indexPrimaryType(factory);
        new KoinDefinition(module, factory);
    }

    @Override
    public Object invoke(Object o) {
        define((Module) o);
        return Unit.INSTANCE;
    }
}
