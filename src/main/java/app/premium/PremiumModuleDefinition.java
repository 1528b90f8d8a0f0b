/*
 * Fills a Koin module with one root-scope binding for PremiumViewModel, using
 * PremiumViewModelFactory as its creator. Koin calls invoke with the module being built. The
 * binding is described, wrapped in a factory that creates a new instance on each request, indexed
 * under the PremiumViewModel class, and finally wrapped in a KoinDefinition that is not kept.
 */
package app.premium;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PremiumModuleDefinition extends Lambda implements Function1 {
   public static final PremiumModuleDefinition INSTANCE = new PremiumModuleDefinition();

   PremiumModuleDefinition() {
      super(1);
   }

   public final void invoke(org.koin.core.module.Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      PremiumViewModelFactory definition = PremiumViewModelFactory.INSTANCE;
      org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
      org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
      List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      // The bean has no qualifier and no secondary types, so only a lookup by the exact
      // PremiumViewModel class in the root scope finds it.
      org.koin.core.definition.BeanDefinition bean = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, definition, kind, secondaryTypes);
      org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(bean);
      $this$module.indexPrimaryType(factory);
      new org.koin.core.definition.KoinDefinition($this$module, factory);
   }

   @Override
   public Object invoke(Object module) {
      // Untyped bridge. The cast fails unless the argument is a Module, and Unit is returned to
      // satisfy Function1.
      this.invoke((org.koin.core.module.Module)module);
      return Unit.INSTANCE;
   }
}
