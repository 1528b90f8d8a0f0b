package live2;

import androidx.annotation.NonNull;

import bg.u_2;

import collections.b0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.live.Recipe;

import ud.e_2;
import ud.i_2;
import ud.n_2;

import ug.d_2;

/**
 * Holds one inner section of RecipeCarouselItem cards. Clicks on any card go to the single
 * onDetailClick given here.
 */
public final class RecipeCarouselAdapter extends e_2 {

    private final ng.l_2 onDetailClick;
    private final n_2 innerAdapter;

    public RecipeCarouselAdapter(@NonNull ng.l_2 onDetailClick) {
        super();
        og.n_2.i(onDetailClick, "onDetailClick");

        this.onDetailClick = onDetailClick;
        this.innerAdapter = new n_2();

        this.W(this.innerAdapter);
    }

    /**
     * Builds one item per recipe, in list order, and hands the whole list to the section at once.
     * An empty list gives no items.
     */
    public final void setRecipes(@NonNull List recipes) {
        og.n_2.i(recipes, "recipes");
        n_2 section = this.innerAdapter;
        Iterable iterable = (Iterable)recipes;
        Collection items = new ArrayList(cg.m_2.q(iterable, 10));

        for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            Recipe recipe = (Recipe) iterator.next();
            items.add(new RecipeCarouselItem(recipe, it -> {
                og.n_2.i(it, "it");
                RecipeCarouselAdapter.this.onDetailClick.invoke(it);
                return u_2.a;
            }));
        }
        section.e(items);
    }

    /**
     * Scans the positions for the first RecipeCarouselItem with the same recipe id and updates
     * only that item. Later matches and other items are left unchanged, and no match changes
     * nothing.
     */
    public final void updateFavorite(@NonNull Recipe recipe) {
        og.n_2.i(recipe, "recipe");
        Iterator iterator = d_2.l(0, this.t()).iterator();
        while(iterator.hasNext()){
            b0_2 intIterator = (b0_2) iterator;
            int it = intIterator.b();
            i_2 baseItem = b0(it);
            og.n_2.h(baseItem, "getItem(it)");
            if ((baseItem instanceof RecipeCarouselItem) && ((RecipeCarouselItem)baseItem).getRecipe().getId() == recipe.getId()) {
                ((RecipeCarouselItem)baseItem).updateFavorite(recipe.isFavorite());
                break;
            }
        }
    }
}
