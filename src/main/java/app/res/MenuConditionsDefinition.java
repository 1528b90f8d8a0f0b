package app.res;

import app.menu2.MenuAnnotationRepository;
import app.bundle.ParametersHolder;
import ki.Scope;
import ng.Function2;
import og.Intrinsics;
import og.Lambda;
import og.Reflection;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_menu.ui.create.conditions.CreateConditionsViewModel;

final class MenuConditionsDefinition extends Lambda implements Function2 {
    public static final MenuConditionsDefinition INSTANCE = new MenuConditionsDefinition();

    MenuConditionsDefinition() {
        super(2);
    }

    /**
     * The caller passes a String first and a RecipeDto second. Neither is unboxed, so a null value
     * reaches the constructor unchanged.
     */
    public final CreateConditionsViewModel invoke(Scope $this$viewModel, ParametersHolder $dstr$initDate$initRecipe) {
        Intrinsics.i($this$viewModel, "$this$viewModel");
        Intrinsics.i($dstr$initDate$initRecipe, "<name for destructuring parameter 0>");
        // MenuAnnotationRepository is the singleton declared in MenuModuleDefinition, so
        // conditions and top view models read the same repository.
        return new CreateConditionsViewModel((String) $dstr$initDate$initRecipe.b(0, Reflection.b(String.class)), (RecipeDto) $dstr$initDate$initRecipe.b(1, Reflection.b(RecipeDto.class)), (MenuAnnotationRepository) $this$viewModel.f(Reflection.b(MenuAnnotationRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
