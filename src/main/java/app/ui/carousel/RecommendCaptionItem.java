/*
 * A list row showing a carousel of recommended recipes with captions, using its own view holder
 * built with the click listener. bind hands the whole caption list to that holder. The two update
 * methods change the recipe objects in place and do not refresh the row themselves; the new values
 * appear the next time the row is bound.
 */
package app.ui.carousel;

import android.view.View;

import java.util.List;

import app.listener2.RecipeClickListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import app.recipe.item.RecommendCaptionViewHolder;

public final class RecommendCaptionItem extends Item {

    private final RecipeDto.RecipesWithRecommendCaption recipesWithRecommendCaption;
    private final RecipeClickListener listener;

    public RecommendCaptionItem(
        RecipeDto.RecipesWithRecommendCaption recipesWithRecommendCaption,
        RecipeClickListener listener) {
        super();
        this.recipesWithRecommendCaption = recipesWithRecommendCaption;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_carousel_recipe_recycle_view_item;
    }

    @Override
    public RecommendCaptionViewHolder createViewHolder(View itemView) {
        // The listener is handed to the view holder here, once per holder, rather than on every
        // bind.
        return new RecommendCaptionViewHolder(itemView, listener);
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        bindViewHolder((RecommendCaptionViewHolder) viewHolder, position);
    }

    public void bindViewHolder(RecommendCaptionViewHolder viewHolder, int position) {
        viewHolder.bind(recipesWithRecommendCaption);
    }

    /**
     * Sets the followed flag on the advertiser of every recipe whose advertiser id matches, so an
     * advertiser appearing on several recipes is updated on all of them; recipes without an
     * advertiser are skipped.
     */
    public final void updateAdvertiserFollowed(long advertiserId, boolean followed) {
        List<RecipeDto.RecipeWithRecommendCaption> list = recipesWithRecommendCaption.getRecipesWithRecommendCaption();
        for (RecipeDto.RecipeWithRecommendCaption item : list) {
            if (item.getRecipe().getAdvertiser() != null &&
                item.getRecipe().getAdvertiser().getId() == advertiserId) {
                AdvertiserDto advertiser = item.getRecipe().getAdvertiser();
                if (advertiser != null) {
                    advertiser.setFollowed(followed);
                }
            }
        }
    }

    /**
     * Updates every recipe whose id matches; an id with no match leaves the list unchanged.
     */
    public final void updateFavorite(long recipeId, boolean isFavorite) {
        List<RecipeDto.RecipeWithRecommendCaption> list = recipesWithRecommendCaption.getRecipesWithRecommendCaption();
        for (RecipeDto.RecipeWithRecommendCaption item : list) {
            if (item.getRecipe().getId() == recipeId) {
                item.getRecipe().setFavorite(isFavorite);
            }
        }
    }
}
