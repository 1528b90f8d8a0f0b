/*
 * Callback for recipe selection, advertiser taps and index changes, each receiving the recipe or
 * advertiser data.
 */
package app.listener2;

import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public interface RecipeActionListener {
    void onRecipeSelected(RecipeDto recipeDto);

    void onAdvertiserClick(AdvertiserDto advertiserDto);

    void onRecipeIndexChanged(RecipeDto recipeDto, int position);
}
