/*
 * Supplies the body of the Koin module built in FlyerProductModules. Given the new Module, it
 * declares FlyerProductViewModel as a root-scope factory whose instances come from
 * ProductViewModelFactory.
 */
package app.flyer.shop;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ProductModuleDefinition extends Lambda implements Function1 {
    public static final ProductModuleDefinition INSTANCE = new ProductModuleDefinition();

    ProductModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");

        ProductViewModelFactory factory = ProductViewModelFactory.INSTANCE;
        // The root scope qualifier files the definition under Koin's root scope rather than under
        // a named scope.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The Factory kind builds a new instance on each resolution; reuse across configuration
        // changes comes from the ViewModelStore used in ProductViewModelProvider.
        Kind kind = Kind.Factory;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FlyerProductViewModel.class), null, factory, kind, secondaryTypes);

        FactoryInstanceFactory factoryDefinition = new FactoryInstanceFactory(beanDefinition);
        // Indexing under the primary type makes lookups of FlyerProductViewModel reach this
        // factory.
        $this$module.indexPrimaryType(factoryDefinition);
        new KoinDefinition($this$module, factoryDefinition);
    }

    @Override
    public Object invoke(Object p1) {
        this.defineModule((Module) p1);
        return Unit.INSTANCE;
    }
}
