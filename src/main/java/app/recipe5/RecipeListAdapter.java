package app.recipe5;

import app.search.condition.ActionButtonItem;
import app.search.condition.RecipeItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import ud.e_2;
import ud.n_2;

public final class RecipeListAdapter extends e_2 {

    private final ng.l_2 deleteClickListener;
    private final n_2 itemsAdapter;

    /**
     * The order of W calls fixes the display order: the action button item first, then the recipe
     * section.
     */
    public RecipeListAdapter(ng.a_2 selectedListener, ng.l_2 deleteClickListener) {
        super();
        this.deleteClickListener = deleteClickListener;
        this.itemsAdapter = new n_2();
        this.W(new ActionButtonItem(selectedListener));
        this.W(this.itemsAdapter);
    }

    /**
     * Replaces rather than appends: the recipe section is cleared first. An empty list leaves only
     * the action button. Every item shares one delete listener.
     */
    public final void setRecipes(List list) {
        og.n_2.i(list, "recipes");
        this.itemsAdapter.C();
        n_2 adapter = this.itemsAdapter;
        Iterable iterable = list;
        Collection items = new ArrayList(cg.m_2.q(iterable, 10));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            RecipeDto recipe = (RecipeDto) iterator.next();
            items.add(new RecipeItem(recipe, this.deleteClickListener));
        }

        adapter.e(items);
    }
}
