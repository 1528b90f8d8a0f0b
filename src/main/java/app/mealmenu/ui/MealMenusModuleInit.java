/*
 * Koin module body that registers two view model factories, one for the meal menu top screen and
 * one for the weekly meal menu. Each registration builds a BeanDefinition in the root scope with
 * no qualifier and no secondary types, wraps it in a FactoryInstanceFactory and indexes it under
 * its primary type.
 */
package app.mealmenu.ui;

import app.menu5.WeeklyMealMenuViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class MealMenusModuleInit extends Lambda implements Function1 {
   public static final MealMenusModuleInit INSTANCE = new MealMenusModuleInit();

   MealMenusModuleInit() {
      super(1);
   }

   public final void defineModule(Module module) {
      // MealMenuTopViewModel as a factory definition in the root scope
      MealMenuTopViewModelDefinition topDefinition = MealMenuTopViewModelDefinition.INSTANCE;
      ScopeRegistry.Companion registry = ScopeRegistry.Companion;
      StringQualifier topScope = registry.getRootScopeQualifier();
      // Kind.Factory means every lookup creates a new view model instead of reusing one; both
      // beans share this kind.
      Kind kind = Kind.Factory;
      List topSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition topBean = new BeanDefinition(topScope, Reflection.getOrCreateKotlinClass(MealMenuTopViewModel.class), null, topDefinition, kind, topSecondaryTypes);
      FactoryInstanceFactory topFactory = new FactoryInstanceFactory(topBean);
      // Indexing under the primary class is what lets a lookup for MealMenuTopViewModel find this
      // factory.
      module.indexPrimaryType(topFactory);
      new KoinDefinition(module, topFactory);
      // WeeklyMealMenuViewModel as a factory definition in the root scope
      WeeklyMealMenuViewModelDefinition weeklyDefinition = WeeklyMealMenuViewModelDefinition.INSTANCE;
      StringQualifier weeklyScope = registry.getRootScopeQualifier();
      List weeklySecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition weeklyBean = new BeanDefinition(weeklyScope, Reflection.getOrCreateKotlinClass(WeeklyMealMenuViewModel.class), null, weeklyDefinition, kind, weeklySecondaryTypes);
      FactoryInstanceFactory weeklyFactory = new FactoryInstanceFactory(weeklyBean);
      module.indexPrimaryType(weeklyFactory);
      new KoinDefinition(module, weeklyFactory);
   }

   @Override
   public Object invoke(Object module) {
      this.defineModule((Module) module);
      // Returns Unit because module declarations are Kotlin functions with a Unit result.
      return Unit.INSTANCE;
   }
}
