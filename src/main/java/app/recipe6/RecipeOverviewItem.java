/*
 * Row that shows a recipe overview through a MessageViewHolder that it creates itself. The recipe
 * id serves as the row id.
 */
package app.recipe6;

import android.view.View;

import recipe.detail2.MessageViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeOverviewItem extends Item {
    private final RecipeDto recipe;

    public RecipeOverviewItem(RecipeDto recipe) {
        // The recipe id becomes the row's Groupie id.
        super(recipe.getId());
        this.recipe = recipe;
    }

    @Override
    public MessageViewHolder createViewHolder(View itemView) {
        // Supplies the holder type that bind casts to.
        return new MessageViewHolder(itemView);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        // Valid only with the MessageViewHolder built by createViewHolder(); any other holder fails the cast.
        bindContent((MessageViewHolder) viewHolder, position);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_desc_overview;
    }

    public void bindContent(MessageViewHolder viewHolder, int position) {
        // All rendering is delegated to the holder with the whole recipe.
        viewHolder.bind(recipe);
    }
}
