/*
 * Groupie adapter for a recipe list with a fixed action button on top and a section of recipe rows
 * below. setRecipes replaces the rows and gives each one the same delete callback.
 */
package app.recipe5;

import app.search.condition.ActionButtonItem;
import app.search.condition.RecipeItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class RecipeListAdapter extends GroupAdapter {

    private final kotlin.jvm.functions.Function1 deleteClickListener;
    private final Section itemsAdapter;

    public RecipeListAdapter(kotlin.jvm.functions.Function0 selectedListener, kotlin.jvm.functions.Function1 deleteClickListener) {
        super();
        this.deleteClickListener = deleteClickListener;
        this.itemsAdapter = new Section();
        // Added before the section, so the action button stays first; selectedListener is used
        // only here.
        this.add(new ActionButtonItem(selectedListener));
        this.add(this.itemsAdapter);
    }

    public final void setRecipes(List recipes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipes, "recipes");
        // Clearing first makes each call a full replacement; an empty list leaves only the action
        // button.
        this.itemsAdapter.clear();
        Section adapter = this.itemsAdapter;
        Iterable iterable = recipes;
        Collection items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            RecipeDto recipe = (RecipeDto) iterator.next();
            // Rows keep the input order.
            items.add(new RecipeItem(recipe, this.deleteClickListener));
        }

        adapter.addAll(items);
    }
}
