package app.recipe.carousel;

import app.listener2.RecipeClickListener;

import carousel.LatestRecipeItem;
import carousel.RatedRecipeItem;

import kotlin.collections.CollectionsKt;

import model.type.RecipeSortOrder;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the caption DTOs from the last setRecipes call; getItemCount() reports their count, which equals the
 * number of rows built there.
 */
public final class RecipeWithCaptionAdapter extends com.xwray.groupie.GroupAdapter {
    private final List items = new ArrayList();
    private final RecipeClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setRecipes(final RecipeDto.RecipesWithRecommendCaption recipesWithRecommendCaption) {
        Intrinsics.checkNotNullParameter(recipesWithRecommendCaption, "recipesWithRecommendCaption");
        // Cleared first so each call replaces the previous list instead of appending. An empty
        // input leaves getItemCount() at zero.
        items.clear();
        // The rated-only pattern shows every recipe with the rated item layout
        if (recipesWithRecommendCaption.getRecommendSearchRecipesPattern() == RecipeSortOrder.RATED_ONLY_SCORE_SQUARE.getCode()) {
            final Iterable recipes = recipesWithRecommendCaption.getRecipesWithRecommendCaption();
            // Exactly one row is built per caption element. This keeps the row count equal to the
            // number of items added below.
            final Collection rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipes, 10));
            for (final Object element : recipes) {
                final RecipeDto.RecipeWithRecommendCaption caption = (RecipeDto.RecipeWithRecommendCaption) element;
                final RatedRecipeItem row = new RatedRecipeItem(listener, caption.getRecipe());
                rows.add(row);
            }
            update((List) rows);
        } else {
            final Iterable recipes = recipesWithRecommendCaption.getRecipesWithRecommendCaption();
            final Collection rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipes, 10));
            for (final Object element : recipes) {
                final RecipeDto.RecipeWithRecommendCaption caption = (RecipeDto.RecipeWithRecommendCaption) element;
                final LatestRecipeItem row = new LatestRecipeItem(listener, caption.getRecipe());
                rows.add(row);
            }
            update((List) rows);
        }
        // Stores the DTOs themselves, not the row objects, so the count matches across both
        // branches.
        items.addAll((Collection) recipesWithRecommendCaption.getRecipesWithRecommendCaption());
    }

    public RecipeWithCaptionAdapter(final RecipeClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
