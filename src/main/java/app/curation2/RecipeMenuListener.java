/*
 * Callbacks for a recipe list menu: per-recipe delete, open and share, favorite-group selection,
 * and list-level events for more, empty, page end, reload, refresh and group-more.
 */
package app.curation2;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeMenuListener {

    void onRecipeDelete(RecipeDto aRecipe);

    void onRecipeOpen(RecipeDto aRecipe);

    void onRecipeShare(RecipeDto aRecipe);

    void onFavoriteGroupSelect(FavoriteGroupDto group);

    void onMore();

    void onEmpty();

    void onPageEnd();

    void onReload();

    void onRefreshRequested();

    void onGroupMore();
}
