/*
 * Registers PremiumTopViewModel with Koin when run as a module-declaration lambda on a Koin
 * Module. invoke casts its argument and delegates to defineModule, which builds a factory
 * definition whose creation step is ViewModelDefinition and indexes it on the module.
 * PremiumModule passes INSTANCE to the module builder, so this runs when that module is built.
 */
package app.portal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDefinition extends Lambda implements Function1 {

  /**
   * Shared stateless instance; it is the only value PremiumModule hands to the module builder.
   */
  public static final ModuleDefinition INSTANCE = new ModuleDefinition();

  ModuleDefinition() {
    super(1);
  }

  // Registers PremiumTopViewModel as a factory definition in the root scope.
  public final void defineModule(org.koin.core.module.Module koinModule) {
    // The checked argument is the module that receives the definition.
    Intrinsics.checkNotNullParameter(koinModule, "$this$module");
    ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
    org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    // The null is the qualifier, so the view model resolves by class alone, and the empty list
    // means no secondary types are bound.
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(
        qualifier,
        Reflection.getOrCreateKotlinClass(PremiumTopViewModel.class),
        null,
        viewModelDefinition,
        org.koin.core.definition.Kind.Factory,
        kotlin.collections.CollectionsKt.emptyList()
    );
    // A factory instance creates a new PremiumTopViewModel on every resolution instead of caching
    // one.
    org.koin.core.instance.FactoryInstanceFactory definitionWrapper = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
    koinModule.indexPrimaryType(definitionWrapper);
    // The returned KoinDefinition is not kept; registration already happened through
    // indexPrimaryType.
    new org.koin.core.definition.KoinDefinition(koinModule, definitionWrapper);
  }

  @Override
  public Object invoke(Object koinModule) {
    // The cast fails with ClassCastException if anything but a Koin Module is passed.
    defineModule((org.koin.core.module.Module) koinModule);
    return Unit.INSTANCE;
  }
}
