package app.premium;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers PremiumViewModel with kind Factory, keyed by class with a null qualifier. Unlike the
 * Singleton entry in app.di2, this entry is never passed to g.
 */
final class PremiumModuleDefinition extends Lambda implements Function1 {
   public static final PremiumModuleDefinition INSTANCE = new PremiumModuleDefinition();

   PremiumModuleDefinition() {
      super(1);
   }

   public final void invoke(gi.a_2 $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      PremiumViewModelFactory definition = PremiumViewModelFactory.INSTANCE;
      ii.c_2 scopeQualifier = ji.c_2.e.a();
      org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
      List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      org.koin.core.definition.BeanDefinition bean = new org.koin.core.definition.BeanDefinition(scopeQualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, definition, kind, secondaryTypes);
      ei.a_2 factory = new ei.a_2(bean);
      $this$module.f(factory);
      new di.e_2($this$module, factory);
   }

   @Override
   public Object invoke(Object module) {
      this.invoke((gi.a_2)module);
      return Unit.INSTANCE;
   }
}
