/*
 * Groupie adapter that turns RecipeDto values into RecipeItem rows, each given the single click
 * listener supplied at construction.
 */
package app.menu.search;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.widget.RecipeOnColumnListItemView;
import tv.every.delishkitchen.feature_menu.ui.detail.RecipeItem;

import com.xwray.groupie.GroupAdapter;

public final class RecipeSearchAdapter extends GroupAdapter {

    private final RecipeOnColumnListItemView.RecipeClickListener listener;

    public RecipeSearchAdapter(RecipeOnColumnListItemView.RecipeClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void addRecipes(ArrayList<RecipeDto> recipes) {
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        // Appends after any existing items rather than replacing them, so calling it twice shows
        // the list twice; a null element throws at the check below, leaving earlier recipes added
        // and later ones not.
        for (RecipeDto recipe : recipes) {
            Intrinsics.checkNotNullExpressionValue(recipe, "recipe");
            RecipeOnColumnListItemView.RecipeClickListener listener = this.listener;
            add(new RecipeItem(recipe, listener));
        }
    }
}
