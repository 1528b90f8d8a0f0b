/*
 * Shows a caption header above a horizontal list of recipes. The constructor binds the item view
 * and attaches a horizontal LinearLayoutManager and a RecipeWithCaptionAdapter wired to the click
 * listener. bind hands the whole RecipesWithRecommendCaption to the adapter and sets the header
 * text from its caption.
 */
package app.recipe.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

import app.binding.HeaderRecyclerBinding;

import app.listener2.RecipeClickListener;

import app.recipe.carousel.RecipeWithCaptionAdapter;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecommendCaptionViewHolder extends BaseViewHolder {
    private final HeaderRecyclerBinding binding;
    private final LinearLayoutManager layoutManager;
    private final RecipeWithCaptionAdapter adapter;

public RecommendCaptionViewHolder(View itemView, RecipeClickListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");

        HeaderRecyclerBinding binding = HeaderRecyclerBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        this.binding = binding;

        // false keeps items in start-to-end order.
        this.layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.adapter = new RecipeWithCaptionAdapter(listener);

        RecyclerView rv = binding.recyclerView;
        rv.setLayoutManager(this.layoutManager);
        rv.setAdapter(this.adapter);
        // Keeps the inner list from taking focus.
        rv.setFocusable(false);
    }

    public final void bind(RecipeDto.RecipesWithRecommendCaption recipesWithRecommendCaption) {
        Intrinsics.checkNotNullParameter(recipesWithRecommendCaption, "recipesWithRecommendCaption");

        // The whole data set is replaced, so notifyDataSetChanged is called afterwards to redraw
        // every row.
        this.adapter.setRecipes(recipesWithRecommendCaption);

        this.adapter.notifyDataSetChanged();

        // The header text comes from the same object that supplied the recipes, so the header and
        // list always describe one group.
        binding.headerTextView.setText(recipesWithRecommendCaption.getRecommendCaption());
    }
}
