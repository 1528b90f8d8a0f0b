package app.di2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares two entries, each keyed by its class with a null qualifier: BeaconSignageManager with
 * kind Singleton and SignageViewModel with kind Factory.
 */
final class ModuleDefinition extends Lambda implements Function1 {
   public static final ModuleDefinition INSTANCE = new ModuleDefinition();

   ModuleDefinition() {
      super(1);
   }

   public final void invoke(gi.a_2 $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      SessionServiceFactory managerDefinition = SessionServiceFactory.INSTANCE;
      ii.c_2 managerScopeQualifier = ji.c_2.e.a();
      org.koin.core.definition.Kind managerKind = org.koin.core.definition.Kind.Singleton;
      List managerSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      org.koin.core.definition.BeanDefinition managerBean = new org.koin.core.definition.BeanDefinition(managerScopeQualifier, Reflection.getOrCreateKotlinClass(BeaconSignageManager.class), null, managerDefinition, managerKind, managerSecondaryTypes);
      ei.d_2 managerFactory = new ei.d_2(managerBean);
      $this$module.f(managerFactory);
      // Only the Singleton entry is also passed to g, and only when e() is true. The Factory entry
      // below skips this step.
      if ($this$module.e()) {
         $this$module.g(managerFactory);
      }

      new di.e_2($this$module, managerFactory);
      ViewModelCreator viewModelDefinition = ViewModelCreator.INSTANCE;
      ii.c_2 viewModelScopeQualifier = ji.c_2.e.a();
      org.koin.core.definition.Kind viewModelKind = org.koin.core.definition.Kind.Factory;
      List viewModelSecondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      org.koin.core.definition.BeanDefinition viewModelBean = new org.koin.core.definition.BeanDefinition(viewModelScopeQualifier, Reflection.getOrCreateKotlinClass(SignageViewModel.class), null, viewModelDefinition, viewModelKind, viewModelSecondaryTypes);
      ei.a_2 viewModelFactory = new ei.a_2(viewModelBean);
      $this$module.f(viewModelFactory);
      new di.e_2($this$module, viewModelFactory);
   }

   @Override
   public Object invoke(Object module) {
      // Bridge for the untyped Function1 call. The argument must be a gi.a_2 or the cast throws.
      this.invoke((gi.a_2)module);
      return Unit.INSTANCE;
   }
}
