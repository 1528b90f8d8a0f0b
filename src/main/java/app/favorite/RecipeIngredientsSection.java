package app.favorite;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

import tv.every.delishkitchen.core.model.live.Recipe;

/**
 * Owns one Section, registered once at construction; addRecipe appends one item per call,
 * duplicates included.
 */
public final class RecipeIngredientsSection extends GroupAdapter {
    private final Section adapter;

    public final void addRecipe(Recipe recipe) {
        this.adapter.add(new RecipeIngredientsItem(recipe));
    }

    public RecipeIngredientsSection() {
        Section itemAdapter = new Section();
        this.adapter = itemAdapter;
        add(itemAdapter);
    }
}
