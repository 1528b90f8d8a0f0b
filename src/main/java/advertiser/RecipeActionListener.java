package advertiser;

import kotlin.jvm.functions.Function1;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Recipe row callbacks. The three Function1 arguments are raw types, so their argument and result
 * types are unchecked.
 */
public interface RecipeActionListener {
    void onRecipeAction(RecipeDto item, Function1 action, Function1 reload, Function1 analytics);

    void onRecipeSelected(RecipeDto item);
}
