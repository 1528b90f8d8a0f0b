/*
 * Row that shows a recipe's ingredients by handing the recipe to a RecipeIngredientsHolder. The
 * row creates that holder itself, so the cast in bind holds.
 */
package app.recipe6;

import android.view.View;

import recipe.detail2.RecipeIngredientsHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeIngredientItem extends Item {
    private final RecipeDto recipe;

    public RecipeIngredientItem(RecipeDto data) {
        // The recipe id becomes the row's Groupie id.
        super(data.getId());
        this.recipe = data;
    }

    @Override
    public RecipeIngredientsHolder createViewHolder(View itemView) {
        return new RecipeIngredientsHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int listPosition) {
        // The holder must be the RecipeIngredientsHolder built by createViewHolder(); any other type fails the
        // cast.
        bindContent((RecipeIngredientsHolder) viewHolder, listPosition);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_desc_ingredient;
    }

    public void bindContent(RecipeIngredientsHolder viewHolder, int listPosition) {
        // All view work is delegated to the holder's bind with the whole recipe.
        viewHolder.bind(recipe);
    }
}
