package app.favorite;

import adapters.BaseAdapter;
import adapters.ItemAdapter;

import tv.every.delishkitchen.core.model.live.Recipe;

/**
 * Owns one ItemAdapter, registered once at construction; addRecipe appends one item per call,
 * duplicates included.
 */
public final class RecipeIngredientsSection extends BaseAdapter {
    private final ItemAdapter adapter;

    public final void addRecipe(Recipe recipe) {
        this.adapter.add(new RecipeIngredientsItem(recipe));
    }

    public RecipeIngredientsSection() {
        ItemAdapter itemAdapter = new ItemAdapter();
        this.adapter = itemAdapter;
        registerAdapter(itemAdapter);
    }
}
