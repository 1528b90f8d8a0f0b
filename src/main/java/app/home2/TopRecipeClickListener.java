/*
 * Click listener for recipes in the ranking list. It holds the full recipe list and, on a tap,
 * posts a RecipesFromBusEvent tagged TOP_RECIPE_CLICK with that list, the tapped recipe's
 * position, the RANKING tab and the ranking path.
 */
package app.home2;

import java.util.List;

import app.event.EventRelay;
import app.event.RecipesFromBusEvent;
import app.menu.RecipeListType;
import app.menu.ScreenTab;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;

public final class TopRecipeClickListener implements RecipeOnColumnListItemView.RecipeClickListener {
    final List recipes;

    TopRecipeClickListener(List list) {
        this.recipes = list;
    }

    @Override
    public void onRecipeClick(RecipeDto recipeDto) {
        // indexOf returns the first equal recipe, or -1 if the tapped recipe is not in the stored
        // list.
        EventRelay.INSTANCE.getBus().post(new RecipesFromBusEvent("TOP_RECIPE_CLICK", this.recipes, this.recipes.indexOf(recipeDto), ScreenTab.RANKING, RecipeListType.RANKING.getPath(), null, 32, null));
    }
}
