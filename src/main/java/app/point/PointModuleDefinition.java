/*
 * Koin module body that registers PointExchangeViewModel as a factory definition. When the module
 * is built, invoke receives the Module and hands it to defineModule. defineModule adds one bean
 * definition whose instances are built by PointModuleViewModelFactory.
 */
package app.point;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import java.util.List;

import org.koin.core.registry.ScopeRegistry;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PointModuleDefinition extends Lambda implements Function1 {
  public static final PointModuleDefinition INSTANCE = new PointModuleDefinition();

  PointModuleDefinition() {
    super(1);
  }

  public final void defineModule(Module $this$module) {
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    PointModuleViewModelFactory factory = PointModuleViewModelFactory.INSTANCE;
    StringQualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
    // Factory kind makes Koin build a new PointExchangeViewModel on every resolution instead of
    // caching a single instance.
    Kind kind = Kind.Factory;
    List secondaryTypes = CollectionsKt.emptyList();
    // The definition has no qualifier and no secondary types, so it is found only by asking for
    // PointExchangeViewModel itself.
    BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PointExchangeViewModel.class), null, factory, kind, secondaryTypes);
    FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
    // Indexing under the primary type is what lets lookups by PointExchangeViewModel reach this
    // factory; the KoinDefinition built on the next line is not kept.
    $this$module.indexPrimaryType(instanceFactory);
    new KoinDefinition($this$module, instanceFactory);
  }

  @Override
  public Object invoke(Object module) {
    defineModule((Module) module);
    return Unit.INSTANCE;
  }
}
