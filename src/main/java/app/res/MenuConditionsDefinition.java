/*
 * Koin factory lambda for CreateConditionsViewModel. It reads two caller parameters, a String at
 * index 0 and a RecipeDto at index 1, and adds the MenuAnnotationRepository singleton from the
 * same module.
 */
package app.res;

import app.menu2.MenuAnnotationRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_menu.ui.create.conditions.CreateConditionsViewModel;

final class MenuConditionsDefinition extends Lambda implements Function2 {
    public static final MenuConditionsDefinition INSTANCE = new MenuConditionsDefinition();

    MenuConditionsDefinition() {
        super(2);
    }

    public final CreateConditionsViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$initDate$initRecipe) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$initDate$initRecipe, "<name for destructuring parameter 0>");
        // Arguments are evaluated left to right, so a missing parameter fails before the
        // repository is looked up. Position matters: passing the recipe first fails the String
        // cast. A null in either slot passes the cast and reaches the constructor as null.
        return new CreateConditionsViewModel((String) $dstr$initDate$initRecipe.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)), (RecipeDto) $dstr$initDate$initRecipe.elementAt(1, Reflection.getOrCreateKotlinClass(RecipeDto.class)), (MenuAnnotationRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MenuAnnotationRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
