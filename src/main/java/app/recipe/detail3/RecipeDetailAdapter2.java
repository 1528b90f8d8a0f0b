/*
 * Builds the rows of a recipe detail list on a Groupie GroupAdapter. updateItems assembles a video
 * row, one step row per recipe step and, when related recipes exist, a header and one card per
 * related recipe, then hands them to update. The video row is cached in recipeItem and reused
 * until clearRecipeItem drops it. Card clicks go to clickRecipeCard, the other public methods walk
 * the current rows to release or pause video players, and recycled video holders release their
 * video.
 */
package app.recipe.detail3;

import app.menu.NoticeStatus;
import step.StepClickListener;
import app.recipe.tablet.HorizontalStepItem;
import app.recipe.tablet.RecipeTabletVideoItem;
import app.recipe.tablet.VerticalStepItem;
import app.recipe6.RecipeRelationRecipeHeaderItem;
import app.ui.carousel.RecipeCardItem;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import recipe.detail2.VideoViewHolder;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.StepDto;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public final class RecipeDetailAdapter2 extends com.xwray.groupie.GroupAdapter {

    private final Context context;
    private final StepClickListener stepItemListener;
    private final Function2 clickRecipeCard;
    /**
     * This is the cached video row. It is built from the first recipe that reaches updateItems
     * after construction or clearRecipeItem, and later calls reuse it even if the recipe differs.
     */
    private RecipeTabletVideoItem recipeItem;

    public RecipeDetailAdapter2(Context context, StepClickListener recipeTabletStepItemListener, Function2 clickRecipeCard) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipeTabletStepItemListener, "recipeTabletStepItemListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickRecipeCard, "clickRecipeCard");
        this.context = context;
        this.stepItemListener = recipeTabletStepItemListener;
        this.clickRecipeCard = clickRecipeCard;
        RecipeDetailAdapter2 adapter = this;
        // The click listener is registered once here, and every row click goes through
        // dispatchItemClick.
        setOnItemClickListener((item, view) -> dispatchItemClick(adapter, item, view));
    }

    /**
     * Releases the player of every RecipeTabletVideoItem at every adapter position.
     */
    private final void resetRecipeItems() {
        // Every position is checked, so each video row present is released and rows of other types
        // are skipped.
        int itemCount = getItemCount();
        for (int position = 0; position < itemCount; position++) {
            Item item = getItem(position);
            RecipeTabletVideoItem it = item instanceof RecipeTabletVideoItem ? (RecipeTabletVideoItem) item : null;
            if (it != null) {
                it.releasePlayer();
            }
        }
    }

    /**
     * Only RecipeCardItem clicks do anything. The callback receives the clicked card's
     * getRecipes() and getPosition(), and clicks on other rows are ignored.
     */
    private static final void dispatchItemClick(RecipeDetailAdapter2 this$0, Item item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (item instanceof RecipeCardItem) {
            this$0.clickRecipeCard.invoke(((RecipeCardItem) item).getRecipes(), ((RecipeCardItem) item).getPosition());
        }
    }

    public final void updateItems(RecipeDto recipe, List<RecipeDto> relationRecipes, boolean shouldLayoutHorizontal, boolean isRecipeWithSubscriptionAndMembership) {
        Object stepItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipe, "recipe");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relationRecipes, "relationRecipes");
        List items = new ArrayList();
        items.clear();
        // A recipe that is not OPEN releases the players and clears the list, then returns before any
        // rows are built or handed to update.
        if (recipe.getState() != NoticeStatus.OPEN.getCode()) {
            resetRecipeItems();
            clear();
            return;
        }
        // The row is created only when none is cached, so isRecipeWithSubscriptionAndMembership
        // takes effect only on that first build.
        if (this.recipeItem == null) {
            this.recipeItem = new RecipeTabletVideoItem(recipe, isRecipeWithSubscriptionAndMembership);
        }
        RecipeTabletVideoItem recipeTabletVideoItem = this.recipeItem;
        if (recipeTabletVideoItem != null) {
            items.add(recipeTabletVideoItem);
        }
        // A null step list adds no step rows. Otherwise each step becomes a row holding its index
        // and the whole step list, horizontal or vertical according to shouldLayoutHorizontal.
        List<StepDto> recipeSteps = recipe.getRecipeSteps();
        Iterable steps = recipeSteps;
        if (steps != null) {
            int stepIndex = 0;
            for (Object step : steps) {
                int nextIndex = stepIndex + 1;
                // The index turns negative only after int overflow, and in that case
                // throwIndexOverflow throws instead of building a row.
                if (stepIndex >= 0) {
                    StepDto stepDto = (StepDto) step;
                    if (shouldLayoutHorizontal) {
                        stepItem = new HorizontalStepItem(stepIndex, recipeSteps, this.stepItemListener);
                    } else {
                        stepItem = new VerticalStepItem(stepIndex, recipeSteps, this.stepItemListener);
                    }
                    items.add(stepItem);
                    stepIndex = nextIndex;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
            }
        }
        // An empty relationRecipes list adds no header. For example, a recipe with 4 steps and 2
        // related recipes yields 1 + 4 + 1 + 2 = 8 rows.
        if (!((Collection) relationRecipes).isEmpty()) {
            String headerTitle = this.context.getString(R.string.relation_recipe_header);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerTitle, "context.getString(R.string.relation_recipe_header)");
            items.add(new RecipeRelationRecipeHeaderItem(headerTitle));
            Iterable relationList = relationRecipes;
            int recipeIndex = 0;
            for (Object relationRecipe : relationList) {
                int nextRecipeIndex = recipeIndex + 1;
                if (recipeIndex >= 0) {
                    items.add(new RecipeCardItem((RecipeDto) relationRecipe, relationRecipes, recipeIndex));
                    recipeIndex = nextRecipeIndex;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
            }
        }
        // Rows are handed to update in the order they were added.
        update(items);
    }

    @Override
    public void onViewRecycled(GroupieViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Video holders release their video before the base recycling step runs.
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).releaseVideo();
        }
        super.onViewRecycled(viewHolder);
    }

    /**
     * Drops the cached video row so the next updateItems builds a new one from its recipe. The
     * rows already in the adapter are left unchanged.
     */
    public final void clearRecipeItem() {
        this.recipeItem = null;
    }

    /**
     * Releases the players of the current video rows but leaves the rows in place.
     */
    public final void resetItems() {
        resetRecipeItems();
    }

    /**
     * Pauses each video row's player instead of releasing it, and the rows stay as they are.
     */
    public final void refreshRecipeItems() {
        int itemCount = getItemCount();
        for (int position = 0; position < itemCount; position++) {
            Item item = getItem(position);
            RecipeTabletVideoItem it = item instanceof RecipeTabletVideoItem ? (RecipeTabletVideoItem) item : null;
            if (it != null) {
                it.pauseVideo();
            }
        }
    }
}
