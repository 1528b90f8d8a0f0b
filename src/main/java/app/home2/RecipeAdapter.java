/*
 * RecyclerView adapter for a grid of recipes with one view type. The column count is fixed from
 * the Context at construction and passed to every holder it creates. A tap posts a
 * RecipesHomeFeedTypeBusEvent on the shared bus with the full list, the tapped index, the feed
 * type and the shop id. Holders drop their scroll listener when recycled.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.event.EventRelay;
import app.event.RecipesHomeFeedTypeBusEvent;
import app.menu.RecipeListType;
import app.recipe.item.RecipeItemViewHolder;
import util.ScreenUtils;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    private final List<RecipeDto> dataSet;
    private final RecipeListType homeFeedType;
    private final String shopId;
    private final int spanCount;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    // Fills in an empty shop id when bit 8 of the mask is set
    public RecipeAdapter(Context context, List recipes, RecipeListType recipeListType, String shopId, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, a mask of 8 or 9 passes "" whatever shopId was given, while a mask of 0
        // keeps the shopId argument.
        this(context, recipes, recipeListType, (mask & 8) != 0 ? "" : shopId);
    }

    public RecipeAdapter(Context context, List<RecipeDto> recipes, RecipeListType recipeListType, String shopId) {
        this.dataSet = recipes;
        this.homeFeedType = recipeListType;
        this.shopId = shopId;
        // Phone gives 2, tablet landscape 4, tablet portrait 3. The value is set once, so a
        // rotation needs a new adapter to change it.
        this.spanCount = !ScreenUtils.isTablet(context) ? 2 : ScreenUtils.isLandscape(context) ? 4 : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return RecipeItemViewHolder.Companion.create(viewGroup, this.spanCount);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecipeDto recipeDto = this.dataSet.get(position);
        RecipeItemViewHolder recipeItemViewHolder = (RecipeItemViewHolder) holder;
        recipeItemViewHolder.bind(recipeDto, position, this.homeFeedType, false);
        // Set again on each bind, so a recycled holder reports the recipe it now shows.
        recipeItemViewHolder.itemView.setOnClickListener(view -> onRecipeItemClick(this, recipeDto, view));
    }

    private static final void onRecipeItemClick(RecipeAdapter recipeAdapter, RecipeDto recipeDto, View view) {
        // indexOf gives the first equal recipe, so a duplicate always reports the earlier
        // position, and a recipe no longer in the list gives -1.
        EventRelay.INSTANCE.getBus().post(new RecipesHomeFeedTypeBusEvent("RECIPE_ITEM_CLICK", recipeAdapter.dataSet, recipeAdapter.dataSet.indexOf(recipeDto), recipeAdapter.homeFeedType, recipeAdapter.shopId));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecipeItemViewHolder) {
            ((RecipeItemViewHolder) holder).removeScrollListener();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id as the only view type, so every row shares one pool of recycled
        // holders.
        return R.layout.layout_recipe_item;
    }
}
