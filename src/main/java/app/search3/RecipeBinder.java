/*
 * Groupie row for one recipe in a list layout: bindItem hands the recipe and listener to the
 * RecipeItemViewHolder's bind20 and then makes a tap on the whole row call the listener's
 * onRecipeSelected with this recipe. createViewHolder supplies the holder that bind casts to.
 */
package app.search3;

import android.view.View;

import app.listener2.RecipeActionListener;
import app.listing.RecipeItemViewHolder;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeBinder extends Item {
    private final RecipeActionListener listener;
    private final RecipeDto recipe;

    public RecipeBinder(RecipeDto recipeDto, RecipeActionListener recipeActionListener) {
        Intrinsics.checkNotNullParameter(recipeDto, "data");
        Intrinsics.checkNotNullParameter(recipeActionListener, "listener");
        this.recipe = recipeDto;
        this.listener = recipeActionListener;
    }

    private static final void onItemClick(RecipeBinder recipeBinder, View view) {
        Intrinsics.checkNotNullParameter(recipeBinder, "this$0");
        // Uses the binder captured at bind time, so a reused row reports the recipe it currently
        // shows.
        recipeBinder.listener.onRecipeSelected(recipeBinder.recipe);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_list_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        bindItem((RecipeItemViewHolder) viewHolder, position);
    }

    public void bindItem(RecipeItemViewHolder recipeItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(recipeItemViewHolder, "viewHolder");
        // The listener goes to the holder as well as to the row click below.
        recipeItemViewHolder.bind20(this.recipe, this.listener);
        RecipeBinder recipeBinder = this;
        // Set on every bind because the item view is reused for other recipes.
        recipeItemViewHolder.itemView.setOnClickListener(view -> onItemClick(recipeBinder, view));
    }

    @Override
    public RecipeItemViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new RecipeItemViewHolder(view);
    }
}
