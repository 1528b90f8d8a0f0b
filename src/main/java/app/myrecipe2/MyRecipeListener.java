package app.myrecipe2;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Click callbacks passed to the count and view-all items that MyRecipeSectionList creates.
 */
public interface MyRecipeListener {

    void onViewHistoryMoreClick();

    void onFavoriteGroupsMoreClick();

    void onRecipeClick(RecipeDto recipeDto);

    void onFavoriteGroupClick(FavoriteGroupDto favoriteGroupDto);

    void onRecipeMenuClick(RecipeDto recipeDto);

    void onIxdaLinMoreClick();

    void onRecipeLongClick(RecipeDto recipeDto);

    void onFavoriteRecipesMoreClick();
}
