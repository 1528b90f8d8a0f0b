/*
 * Groupie adapter for a paged recipe list, held in one section whose only child is a
 * MealMenuTagsViewHolder. setRecipes hands the PagedList to that holder's submitList.
 * updateFavorite changes the favorite flag on matching recipe dtos in place and asks for those
 * rows to be rebound, and RecipeListItem.bind then reads the new flag.
 */
package advertiser;

import app.ui.margin.MealMenuTagsViewHolder;
import kotlin.collections.IntIterator;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.Section;

import java.util.Iterator;

public final class RecipeAdapter extends GroupAdapter {
    /**
     * Companion has no members, so it carries no shared state.
     */
    public static final Companion Companion = new Companion(null);

    private final MealMenuTagsViewHolder recipeList = new MealMenuTagsViewHolder();

    public RecipeAdapter() {
        Section section = new Section();
        // Groupie hides the section while the holder reports no items, so an empty list shows
        // nothing.
        section.setHideWhenEmpty(true);
        section.add(this.recipeList);
        add(section);
    }

    public final void setRecipes(androidx.paging.PagedList recipes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recipes, "recipes");
        this.recipeList.submitList(recipes);
    }

    /**
     * Scans every position and updates each item with a matching id, not just the first. The
     * notified position is the index in the list.
     */
    public final void updateFavorite(long recipeId, boolean favorite) {
        MealMenuTagsViewHolder mealMenuTagsViewHolder = this.recipeList;
        // Runs over positions 0 up to, but not including, the item count, so an empty list runs no
        // iterations.
        Iterator iterator = kotlin.ranges.RangesKt.until(0, mealMenuTagsViewHolder.getItemCount()).iterator();
        while (iterator.hasNext()) {
            int position = ((IntIterator) iterator).nextInt();
            Item item = mealMenuTagsViewHolder.getItem(position);
            // Rows that are not RecipeListItem become null here and are skipped by the check
            // below.
            RecipeListItem recipeListItem = item instanceof RecipeListItem ? (RecipeListItem) item : null;
            if (recipeListItem != null && recipeListItem.getRecipe().getId() == recipeId) {
                // The dto is changed in place, so the rebind after notifyItemChanged sees the new
                // flag through getRecipe.
                recipeListItem.getRecipe().setFavorite(favorite);
                notifyItemChanged(position);
            }
        }
    }

    public static final class Companion {
        /**
         * Ignores the marker and calls the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
