/*
 * Acts as the configuration lambda passed when the Koin module is built, registering how
 * RecommendViewModel is made. invoke casts its argument to a Module and runs defineModule, which
 * adds one factory-kind definition in the root scope backed by PresenterDefinition. Because the
 * kind is Factory, each request for RecommendViewModel gets a new instance. A single shared
 * instance is created in the static initializer.
 */
package app.calendar.recipes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final app.calendar.recipes.ModuleDefinition INSTANCE;

    @Override
    public Object invoke(Object arg) {
        org.koin.core.module.Module module = (org.koin.core.module.Module)arg;
        this.defineModule(module);
        return kotlin.Unit.INSTANCE;
    }

    public final void defineModule(org.koin.core.module.Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The creation function comes from PresenterDefinition, which resolves the view model's
        // dependencies.
        kotlin.jvm.functions.Function2 presenter = (kotlin.jvm.functions.Function2)app.calendar.recipes.PresenterDefinition.INSTANCE;
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        // No secondary types are bound, so only RecommendViewModel itself resolves to this
        // definition.
        List list = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecommendViewModel.class), null, presenter, kind, list);
        org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
        // Indexing by the primary type is what makes lookups by RecommendViewModel's class find
        // this factory.
        module.indexPrimaryType(factory);
        new org.koin.core.definition.KoinDefinition(module, factory);
    }

    ModuleDefinition() {
        // Arity 1 matches the single Module argument of invoke.
        super(1);
    }

    static {
        ModuleDefinition instance = new ModuleDefinition();
        INSTANCE = instance;
    }
}
