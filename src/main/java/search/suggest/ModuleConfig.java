package search.suggest;

import collections.m_2;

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
  public Object invoke(Object obj) {
    configure((gi.a_2) obj);
    return Unit.INSTANCE;
  }

  /**
   * Registers SuggestViewModel as a Factory definition under the root qualifier, with no secondary
   * types. Each resolution runs ModuleFactories.
   */
  public final void configure(gi.a_2 $this$module) {
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    ModuleFactories moduleFactories = ModuleFactories.INSTANCE;
    ii.c_2 rootQualifier = ji.c_2.e.a();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
    List secondaryTypes = m_2.g();
    // null means no extra qualifier for this definition.
    org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SuggestViewModel.class), null, moduleFactories, kind, secondaryTypes);
    ei.a_2 factory = new ei.a_2(definition);
    $this$module.f(factory);
    new KoinDefinition($this$module, factory);
  }
}
