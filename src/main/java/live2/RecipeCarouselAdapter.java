/*
 * Adapter for a recipe carousel built on Groupie, where one Section holds one RecipeCarouselItem
 * per recipe. setRecipes rebuilds the items from a list and hands them to the Section, wrapping
 * each tap so it reaches the callback given to the constructor. updateFavorite finds the item
 * whose recipe has the same id and changes only its favorite state.
 */
package live2;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.live.Recipe;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import kotlin.ranges.RangesKt;

public final class RecipeCarouselAdapter extends GroupAdapter {

    private final kotlin.jvm.functions.Function1<? super Recipe, Unit> onDetailClick;
    private final Section innerAdapter;

    public RecipeCarouselAdapter(@NonNull kotlin.jvm.functions.Function1<? super Recipe, Unit> onDetailClick) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDetailClick, "onDetailClick");

        this.onDetailClick = onDetailClick;
        this.innerAdapter = new Section();

        // The Section is added once here and every item lives inside it, so adapter positions line
        // up with the list passed to setRecipes.
        this.add(this.innerAdapter);
    }

    public final void setRecipes(@NonNull List recipes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipes, "recipes");
        Section section = this.innerAdapter;
        Iterable iterable = (Iterable)recipes;
        // Pre-sizes the list to the input's size, or to 10 when the input is not a Collection.
        Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            Recipe recipe = (Recipe) iterator.next();
            // Each item gets its own wrapper, which casts the clicked value back to Recipe before
            // calling onDetailClick.
            items.add(new RecipeCarouselItem(recipe, it -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                RecipeCarouselAdapter.this.onDetailClick.invoke((Recipe) it);
                return Unit.INSTANCE;
            }));
        }
        // The new items replace the Section's previous contents; an empty list leaves the carousel
        // empty.
        section.update(items);
    }

    public final void updateFavorite(@NonNull Recipe recipe) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipe, "recipe");
        // Walks positions 0 up to but not including getItemCount(): with three items it checks 0,
        // 1 and 2, and with none the loop body never runs.
        Iterator iterator = RangesKt.until(0, this.getItemCount()).iterator();
        while(iterator.hasNext()){
            IntIterator intIterator = (IntIterator) iterator;
            int it = intIterator.nextInt();
            Item baseItem = getItem(it);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseItem, "getItem(it)");
            // Matching is by recipe id. The loop stops at the first match, so a later item with
            // the same id keeps its old favorite state, and if nothing matches, nothing changes.
            if ((baseItem instanceof RecipeCarouselItem) && ((RecipeCarouselItem)baseItem).getRecipe().getId() == recipe.getId()) {
                ((RecipeCarouselItem)baseItem).updateFavorite(recipe.isFavorite());
                break;
            }
        }
    }
}
