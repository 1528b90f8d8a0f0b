/*
 * Callback contract through which the my-recipe list items report taps on recipes and favorite
 * groups and ask for each part of the list to be reloaded.
 */
package app.myrecipe2;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface MyRecipeListener {

    void refreshHistory();

    void refreshFavoriteGroups();

    void onFavoriteRecipeClick(RecipeDto recipeDto);

    void onFavoriteGroupClick(FavoriteGroupDto favoriteGroupDto);

    void onHistoryRecipeClick(RecipeDto recipeDto);

    void refreshIxdaLin();

    void onCookedRecipeClick(RecipeDto recipeDto);

    void refreshFavoriteRecipes();
}
