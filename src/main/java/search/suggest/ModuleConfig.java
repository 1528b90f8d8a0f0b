/*
 * The declaration function passed to Koin's module DSL. When it is invoked with a Module, it
 * registers SuggestViewModel as a factory definition in the root scope, built by ModuleFactories.
 * Factory kind makes Koin create a new instance on each resolution.
 */
package search.suggest;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.KoinDefinition;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ModuleConfig extends Lambda implements Function1 {
  public static final ModuleConfig INSTANCE = new ModuleConfig();

  ModuleConfig() {
    super(1);
  }

  @Override
  public Object invoke(Object module) {
    configure((org.koin.core.module.Module) module);
    // Function1 must return a value, so invoke returns Unit after configure has changed the module
    // in place.
    return Unit.INSTANCE;
  }

  public final void configure(org.koin.core.module.Module $this$module) {
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    ModuleFactories moduleFactories = ModuleFactories.INSTANCE;
    org.koin.core.qualifier.StringQualifier rootQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
    // With no secondary types, the definition can be resolved only as SuggestViewModel itself.
    List secondaryTypes = CollectionsKt.emptyList();
    // The null argument means the definition has no qualifier. ModuleFactories.INSTANCE is the
    // function Koin calls to build each instance.
    org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SuggestViewModel.class), null, moduleFactories, kind, secondaryTypes);
    org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
    // Indexing by the primary type is what lets Koin find this factory when a SuggestViewModel is
    // requested.
    $this$module.indexPrimaryType(factory);
    new KoinDefinition($this$module, factory);
  }
}
