/*
 * Callbacks raised by curation feed rows: recipe taps, favorite taps with a position, and curation
 * taps.
 */
package curation.feed;

import androidx.annotation.NonNull;

import tv.every.delishkitchen.core.model.curation.CurationDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface CurationListener {

    /**
     * Raised by a recipe card's favorite button, carrying the position given at bind time.
     */
    void onRecipePositionClick(
            @NonNull RecipeDto recipe,
            int position
    );

    void onRecipeClick(@NonNull RecipeDto recipe);

    void onCurationClick(@NonNull CurationDto curation);
}
