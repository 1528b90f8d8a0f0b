/*
 * Displays a list of recipes inside a premium portal section, in grid-style or row-style cells,
 * and reports taps on an event bus. The constructor fixes the cell style and a span count from the
 * screen size. onCreateViewHolder uses both to size cells. onBindViewHolder binds a recipe and
 * attaches a click listener that posts either a RecipesBusEvent or a RecipesFromBusEvent carrying
 * the whole list. onViewRecycled detaches the row cells' scroll listener when a holder is reused.
 */
package app.portal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.event.EventRelay;
import app.event.RecipesBusEvent;
import app.event.RecipesFromBusEvent;
import app.menu.RecipeListType;
import app.menu.ScreenTab;
import app.recipe.item.RecipeItemViewHolder;
import app.recipe.item.RecipeViewHolder;
import util.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Creator CREATOR = new Creator(null);
    /**
     * Kept by reference, so the list posted on each click event is the one the adapter was built
     * with.
     */
    private final List<RecipeDto> dataSet;
    private final boolean isGrid;
    private final int spanCount;

    public RecipeListAdapter(
            Context context,
            List<RecipeDto> dataSet,
            boolean isGrid) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
        this.isGrid = isGrid;
        // A phone gets 2, a tablet 3 and a large tablet 4. The value is fixed at construction,
        // even if the context's configuration changes later.
        this.spanCount = !ScreenUtils.isTablet(context) ? 2 : ScreenUtils.isLargeTablet(context) ? 4 : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Which branch runs follows isGrid, because onCreateViewHolder creates RecipeViewHolder
        // only for grid adapters.
        if (viewHolder instanceof RecipeViewHolder) {
            RecipeDto recipeDto = this.dataSet.get(position);
            // No measuring for these cells.
            ((RecipeViewHolder) viewHolder).bind(recipeDto, false);
            viewHolder.itemView.setOnClickListener(view -> {
                // The recipe, not its position, is captured, so the index is looked up when the
                // tap happens.
                trackItemClick(this, recipeDto, view);
            });
            return;
        }
        // No impression view is reported for these rows.
        ((RecipeItemViewHolder) viewHolder).bind(this.dataSet.get(position), position, RecipeListType.DAILY_RECIPES, false);
        viewHolder.itemView.setOnClickListener(view -> {
            // position is captured at bind time, so it goes stale if items move without a rebind.
            trackRecipeClick(this, position, view);
        });
    }

    private static final void trackItemClick(
            RecipeListAdapter adapter,
            RecipeDto data,
            View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        EventRelay.INSTANCE.getBus().post(
                new RecipesBusEvent("PREMIUM_TOP_RECIPE_ITEM_CLICK",
                        adapter.dataSet,
                        adapter.dataSet.indexOf(data))
        );
    }

    private static final void trackRecipeClick(
            RecipeListAdapter adapter,
            int position,
            View view
    ) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The event carries the full list and the tapped position, tagged with the home tab and
        // the daily-recipes path.
        EventRelay.INSTANCE.getBus().post(
                new RecipesFromBusEvent("PREMIUM_TOP_RECIPE_CLICK",
                        adapter.dataSet,
                        position, ScreenTab.HOME, RecipeListType.DAILY_RECIPES.getPath(), null, 32, null)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Grid cells receive one more than the span count, for example 3 on a phone where
        // spanCount is 2, and row cells receive spanCount itself.
        return this.isGrid ? RecipeViewHolder.companion.create(viewGroup, this.spanCount + 1) :
                RecipeItemViewHolder.Companion.create(viewGroup, this.spanCount);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewRecycled(viewHolder);
        // Only row cells hold a scroll listener, and it is removed here so a reused cell does not
        // keep the previous one.
        if (viewHolder instanceof RecipeItemViewHolder) {
            ((RecipeItemViewHolder) viewHolder).removeScrollListener();
        }
    }

    public static final class Creator {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
