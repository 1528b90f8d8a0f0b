/*
 * Koin factory lambda that builds a MealMenuTopViewModel each time it is resolved, combining the
 * MealMenuRepository from the scope with a date string passed as the first parameter.
 */
package app.mealmenu.ui;

import app.repository.MealMenuRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class MealMenuTopViewModelDefinition extends Lambda implements Function2 {
   public static final MealMenuTopViewModelDefinition INSTANCE = new MealMenuTopViewModelDefinition();

   MealMenuTopViewModelDefinition() {
      super(2);
   }

   public final MealMenuTopViewModel invoke(Scope scope, ParametersHolder parameters) {
      // Callers must supply the date string as parameter 0 when requesting the view model.
      String dateString = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
      return new MealMenuTopViewModel((MealMenuRepository) scope.get(Reflection.getOrCreateKotlinClass(MealMenuRepository.class), null, null), dateString);
   }

   @Override
   public Object invoke(Object scope, Object parameters) {
      // Bridges Koin's untyped Function2 call to the typed overload above.
      return this.invoke((Scope) scope, (ParametersHolder) parameters);
   }
}
