/*
 * Koin module-declaration lambda that registers one AdUnitInfoProvider singleton in the root
 * scope. Koin calls invoke with the Module being built, and invoke forwards it to
 * defineStatusModule. That method wraps a factory lambda calling StatusModule.provideStatus in a
 * BeanDefinition and then in a SingleInstanceFactory. It then indexes the factory on the module.
 */
package app.di;

import app.config.AdUnitInfoProvider;
import java.util.List;

final class StatusModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final StatusModuleDefinition INSTANCE = new StatusModuleDefinition();

  StatusModuleDefinition() {
    super(1);
  }

  // Registers AdUnitInfoProvider as a singleton in the given module
  public final  void defineStatusModule(org.koin.core.module.Module $this$module) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$module, "$this$module");
    org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    List emptyList = kotlin.collections.CollectionsKt.emptyList();
    // A null qualifier and empty secondary types mean the instance is found only by the
    // AdUnitInfoProvider type.
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdUnitInfoProvider.class), null, ($this$single, it) -> {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$single, "$this$single");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      // The factory reads nothing from the scope, so this singleton needs no other definition to
      // be loaded.
      return StatusModule.provideStatus(StatusModule.INSTANCE);
    }, kind, emptyList);
    // The lambda runs on the first request; later requests get the cached instance.
    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
    $this$module.indexPrimaryType(factory);
    // prepareForCreationAtStart runs only when get_createdAtStart() is true, and indexPrimaryType always runs before it.
    if ($this$module.get_createdAtStart()) {
      $this$module.prepareForCreationAtStart(factory);
    }
    new org.koin.core.definition.KoinDefinition($this$module, factory);
  }

  @Override
  public Object invoke(Object module) {
    defineStatusModule((org.koin.core.module.Module) module);
    return kotlin.Unit.INSTANCE;
  }
}
