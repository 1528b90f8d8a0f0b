package app.flyer.shop;

import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

/**
 * Receives the listed recipes and the tapped one's index when a recipe of a product is selected.
 */
public interface FlyerProductClickListener {
    void onProductSelected(List<RecipeDto> recipes, int index);
}
