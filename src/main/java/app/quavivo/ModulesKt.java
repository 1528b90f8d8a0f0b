/*
 * Declares a Koin module with one definition for QuavoNixViewModel. Each lookup runs the
 * definition lambda, which takes a Long from the caller's first parameter and a RecipeApi from the
 * resolving scope, and builds a new instance. getAppModule exposes the module so it can be loaded
 * into Koin.
 */
package app.quavivo;

import app.api.RecipeApi;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class ModulesKt {
    /**
     * Koin module that builds a new QuavoNixViewModel on each lookup (factory kind),
     * registered under the root scope qualifier.
     */
    private static final Module appModule = ModuleDSLKt.module(false, module -> {
        Function2<Scope, ParametersHolder, QuavoNixViewModel> definition = (scope, parametersHolder) -> {
            // The caller must pass a Long as the first parameter; a missing or differently typed
            // value makes the lookup fail.
            long longValue = ((Number) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
            // RecipeApi must be defined in a loaded module, or resolution throws here.
            return new QuavoNixViewModel(longValue, (RecipeApi) scope.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null));
        };
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // With no secondary types, only a lookup by QuavoNixViewModel itself finds this
        // definition.
        List secondaryTypes = CollectionsKt.emptyList();
        // The null qualifier makes this the unnamed definition for the class.
        BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(QuavoNixViewModel.class), null, definition, kind, secondaryTypes);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
        // Indexing registers the factory under the class key; without this step lookups would not
        // find the definition.
        module.indexPrimaryType(instanceFactory);
        // Building the KoinDefinition wrapper is all that happens here; the returned object is not
        // kept.
        new KoinDefinition(module, instanceFactory);
        return Unit.INSTANCE;
    });

    public static final Module getAppModule() { return appModule; }
}
