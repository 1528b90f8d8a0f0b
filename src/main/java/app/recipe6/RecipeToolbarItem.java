/*
 * Row that shows a recipe's top section through a LeadViewHolder that it creates itself, keyed by
 * the recipe id.
 */
package app.recipe6;

import android.view.View;

import recipe.detail2.LeadViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeToolbarItem extends Item {
    private final RecipeDto recipe;

    public RecipeToolbarItem(RecipeDto recipe) {
        // The recipe id becomes the row's Groupie id.
        super(recipe.getId());
        this.recipe = recipe;
    }

    @Override
    public LeadViewHolder createViewHolder(View itemView) {
        // Supplies the holder type that bind casts to.
        return new LeadViewHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // The cast holds only for the LeadViewHolder built by createViewHolder().
        bindContent((LeadViewHolder) viewHolder, position);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_desc_toolbar;
    }

    public void bindContent(LeadViewHolder viewHolder, int position) {
        // All view work is delegated to the holder with the whole recipe.
        viewHolder.bind(this.recipe);
    }
}
