/*
 * Turns a premium recipe list into carousel items and loads them into a Groupie adapter in one
 * update. Each recipe becomes a square item with a zero-based index, sharing one locked flag and
 * one listener.
 */
package app.recipe.carousel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupAdapter;

public final class PremiumRecipeListAdapter extends GroupAdapter {
    public PremiumRecipeListAdapter(boolean locked, RecipeDto.PremiumRecipes recipes, PremiumRecipeSquareItem.ItemListener listener) {
        Intrinsics.checkNotNullParameter(recipes, "recipes");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Iterable<RecipeDto> recipeList = recipes.getRecipes();
        // Pre-sizes to the collection size, or to 10 when the iterable is not a Collection.
        Collection<Object> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recipeList, 10));
        int index = 0;
        for (Object recipe : recipeList) {
            // A negative index means the counter has wrapped past Integer.MAX_VALUE. The loop then
            // throws instead of handing out negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Indices start at 0: three recipes become positions 0, 1 and 2.
            PremiumRecipeSquareItem item = new PremiumRecipeSquareItem(index, locked, (RecipeDto) recipe, listener);
            items.add(item);
            index++;
        }
        // update replaces the adapter's groups with the whole list in one call.
        update(items);
    }
}
