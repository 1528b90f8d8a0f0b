/*
 * Fills a Koin module with two root-scope bindings. BeaconSignageManager is a singleton built by
 * SessionServiceFactory, and SignageViewModel is a factory built by ViewModelCreator. Koin calls
 * invoke once with the module being built. Each binding takes the same steps: describe the bean,
 * wrap it in an instance factory, index it under its class, then wrap it in a KoinDefinition.
 */
package app.di2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDefinition extends Lambda implements Function1 {
   public static final ModuleDefinition INSTANCE = new ModuleDefinition();

   ModuleDefinition() {
      super(1);
   }

   public final void invoke(org.koin.core.module.Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      SessionServiceFactory managerDefinition = SessionServiceFactory.INSTANCE;
      org.koin.core.qualifier.StringQualifier managerScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
      org.koin.core.definition.Kind managerKind = org.koin.core.definition.Kind.Singleton;
      List managerSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      // The bean has no qualifier and no secondary types, so only a lookup by the exact
      // BeaconSignageManager class in the root scope finds it.
      org.koin.core.definition.BeanDefinition managerBean = new org.koin.core.definition.BeanDefinition(managerScopeQualifier, Reflection.getOrCreateKotlinClass(BeaconSignageManager.class), null, managerDefinition, managerKind, managerSecondaryTypes);
      // SingleInstanceFactory creates the manager on the first request and returns that same
      // instance on later requests.
      org.koin.core.instance.SingleInstanceFactory managerFactory = new org.koin.core.instance.SingleInstanceFactory(managerBean);
      // Registers the factory under the BeaconSignageManager class key, which is how Scope.get
      // finds it by class.
      $this$module.indexPrimaryType(managerFactory);
      // Only the Singleton entry is also passed to prepareForCreationAtStart, and only when get_createdAtStart() is true. The Factory entry
      // below skips this step.
      if ($this$module.get_createdAtStart()) {
         $this$module.prepareForCreationAtStart(managerFactory);
      }

      // The returned KoinDefinition is not kept, so no further options are chained onto this
      // binding.
      new org.koin.core.definition.KoinDefinition($this$module, managerFactory);
      ViewModelCreator viewModelDefinition = ViewModelCreator.INSTANCE;
      org.koin.core.qualifier.StringQualifier viewModelScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
      org.koin.core.definition.Kind viewModelKind = org.koin.core.definition.Kind.Factory;
      List viewModelSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      org.koin.core.definition.BeanDefinition viewModelBean = new org.koin.core.definition.BeanDefinition(viewModelScopeQualifier, Reflection.getOrCreateKotlinClass(SignageViewModel.class), null, viewModelDefinition, viewModelKind, viewModelSecondaryTypes);
      // FactoryInstanceFactory runs ViewModelCreator on every request, so each lookup gets a new
      // SignageViewModel.
      org.koin.core.instance.FactoryInstanceFactory viewModelFactory = new org.koin.core.instance.FactoryInstanceFactory(viewModelBean);
      $this$module.indexPrimaryType(viewModelFactory);
      new org.koin.core.definition.KoinDefinition($this$module, viewModelFactory);
   }

   @Override
   public Object invoke(Object module) {
      // Bridge for the untyped Function1 call. The argument must be a org.koin.core.module.Module or the cast throws.
      this.invoke((org.koin.core.module.Module)module);
      return Unit.INSTANCE;
   }
}
