/*
 * Koin factory lambda that creates a WeeklyMealMenuViewModel from the scope's MealMenuRepository
 * and a list of meal menu tag ids given as the first request parameter.
 */
package app.mealmenu.ui;

import java.util.List;

import app.menu5.WeeklyMealMenuViewModel;
import app.repository.MealMenuRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class WeeklyMealMenuViewModelDefinition extends Lambda implements Function2 {
   public static final WeeklyMealMenuViewModelDefinition INSTANCE = new WeeklyMealMenuViewModelDefinition();

   WeeklyMealMenuViewModelDefinition() {
      super(2);
   }

   public final WeeklyMealMenuViewModel invoke(Scope scope, ParametersHolder parameters) {
      // Only the raw List type is checked for parameter 0, not the type of its elements, so
      // callers must pass the tag ids in that slot.
      List mealMenuTagIds = (List) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(List.class));
      return new WeeklyMealMenuViewModel((MealMenuRepository) scope.get(Reflection.getOrCreateKotlinClass(MealMenuRepository.class), null, null), mealMenuTagIds);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      return this.invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
