/*
 * Recycler adapter that lays out the my-recipe screen as a fixed stack of groupie Sections. The
 * constructor attaches the sections once in display order. The setters later replace one section's
 * contents in place, so the overall order never changes. In the non-expanded mode the adapter also
 * shows cooked recipes and viewing history; in expanded mode those sections are never attached.
 * The shared listener is handed to each count and view-all item it creates.
 */
package app.myrecipe2;

import app.dashboard.items.CookedRecipeCountItem;
import app.dashboard.items.EmptyItem;
import app.dashboard.items.FavoriteGroupCountItem;
import app.dashboard.items.FavoriteRecipeCountItem;
import app.dashboard.items.PaddingItem;
import app.dashboard.items.ViewAllItem;
import app.dashboard.items.VisibilityItem;
import app.ui.margin.MarginGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import com.xwray.groupie.viewbinding.BindableItem;

public final class MyRecipeSectionList extends GroupAdapter {

    /**
     * Passed unchanged into every count and view-all item this adapter creates, both in the
     * constructor and in the setters.
     */
    private final MyRecipeListener listener;
    /**
     * Read only by the constructor; it decides which sections are attached and cannot be changed
     * afterwards.
     */
    private final boolean expanded;

    /**
     * Each Section below is created empty and kept as a field so its setter can clear and refill
     * it without touching the adapter's order.
     */
    private final Section recipeCountSection = new Section();
    private final Section favoriteRecipeSection = new Section();
    private final Section favoriteGroupHeaderSection = new Section();
    private final Section favoriteGroupCountSection = new Section();
    private final Section favoriteGroupSection = new Section();
    private final Section favoriteRecipeFooterSection = new Section();
    private final Section cookedRecipeCountSection = new Section();
    private final Section cookedRecipeSection = new Section();
    private final Section viewHistoryHeaderSection = new Section();
    private final Section viewHistorySection = new Section();

    public MyRecipeSectionList(MyRecipeListener listener, boolean expanded) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.expanded = expanded;

        // Leading spacer group; it is added before any data section and is never replaced.
        add(new Section(new VisibilityItem(false, true)));

        // recipe count
        add(recipeCountSection);
        // Starts with a zero-count header and a PaddingItem placeholder until setRecipeCount and
        // setFavoriteRecipes supply real data.
        add(favoriteRecipeSection);
        recipeCountSection.add(new FavoriteRecipeCountItem(0, listener));
        favoriteRecipeSection.add(new PaddingItem());

        // group count
        add(favoriteGroupHeaderSection);
        add(favoriteGroupCountSection);
        // The group sections start empty and stay empty until setFavoriteGroups receives a
        // non-empty list.
        add(favoriteGroupSection);

        // Only the compact layout attaches the footer, cooked-recipe and history sections. In
        // expanded mode setIxdaLin, setRecipeViewHistory and the footer part of setFavoriteRecipes
        // still fill their sections, but those sections are not part of this adapter.
        if (!expanded) {
            add(favoriteRecipeFooterSection);
            favoriteRecipeFooterSection.add(new VisibilityItem(false, true));

            add(cookedRecipeCountSection);
            add(cookedRecipeSection);
            cookedRecipeCountSection.add(new CookedRecipeCountItem(0, listener));
            cookedRecipeSection.add(new EmptyItem());

            // view history
            add(new Section(new VisibilityItem(true, true)));
            add(viewHistoryHeaderSection);
            add(viewHistorySection);
            viewHistoryHeaderSection.add(new ViewAllItem(listener));
        }

        // Trailing group, always last because it is added after every data section.
        add(new Section(new VisibilityItem(true, false)));
    }

    /**
     * Copies the items into a nested GroupAdapter wrapped in a MarginGroup, so the whole list
     * occupies one group inside its section; an empty list still yields a group.
     */
    private Group wrapItems(List<? extends BindableItem> items) {
        final GroupAdapter adapter = new GroupAdapter();
        for (BindableItem item : items) {
            adapter.add(item);
        }
        return new MarginGroup(adapter);
    }

    /**
     * Replaces the cooked-recipe header and list. The header shows the list size, so three items
     * give a count of 3.
     */
    public final void setIxdaLin(List<? extends BindableItem> cookedRecipeItem) {
        Intrinsics.checkNotNullParameter(cookedRecipeItem, "cookedRecipeItem");
        // Both sections are cleared before anything is added, so repeated calls replace rather
        // than append.
        cookedRecipeCountSection.clear();
        cookedRecipeSection.clear();
        cookedRecipeCountSection.add(new CookedRecipeCountItem(cookedRecipeItem.size(), listener));
        // An empty list shows a zero count plus an EmptyItem placeholder instead of an empty
        // wrapped group.
        if (cookedRecipeItem.isEmpty()) {
            cookedRecipeSection.add(new EmptyItem());
            return;
        }
        cookedRecipeSection.add(wrapItems(cookedRecipeItem));
    }

    /**
     * Clears all three group sections; the header section is cleared here but not refilled.
     */
    public final void setFavoriteGroups(List<? extends BindableItem> favoriteGroupItems) {
        Intrinsics.checkNotNullParameter(favoriteGroupItems, "favoriteGroupItems");
        favoriteGroupHeaderSection.clear();
        favoriteGroupCountSection.clear();
        favoriteGroupSection.clear();
        // With no groups, the count and list sections stay empty, so nothing of the group block is
        // shown.
        if (!favoriteGroupItems.isEmpty()) {
            favoriteGroupCountSection.add(new FavoriteGroupCountItem(favoriteGroupItems.size(), listener));
            favoriteGroupSection.add(wrapItems(favoriteGroupItems));
        }
    }

    /**
     * Replaces the favorite-recipe list and its footer together so the two stay consistent.
     */
    public final void setFavoriteRecipes(List<? extends BindableItem> favoriteRecipeItem) {
        Intrinsics.checkNotNullParameter(favoriteRecipeItem, "favoriteRecipeItem");
        favoriteRecipeSection.clear();
        favoriteRecipeFooterSection.clear();
        // Restores the same padding and footer state the constructor sets up for an empty list.
        if (favoriteRecipeItem.isEmpty()) {
            favoriteRecipeSection.add(new PaddingItem());
            favoriteRecipeFooterSection.add(new VisibilityItem(false, true));
            return;
        }

        favoriteRecipeSection.add(wrapItems(favoriteRecipeItem));

        // Unlike the empty case, the footer item is created with true as its first argument.
        favoriteRecipeFooterSection.add(new VisibilityItem(true, true));
    }

    /**
     * Replaces the single count item; the count is used as given, with no check for negatives.
     */
    public final void setRecipeCount(int count) {
        recipeCountSection.clear();
        recipeCountSection.add(new FavoriteRecipeCountItem(count, listener));
    }

    /**
     * Always re-adds the view-all header and wraps the items even when the list is empty, so an
     * empty history still adds an empty wrapped group.
     */
    public final void setRecipeViewHistory(List<? extends BindableItem> recipeViewHistoryItems) {
        Intrinsics.checkNotNullParameter(recipeViewHistoryItems, "recipeViewHistoryItems");
        viewHistoryHeaderSection.clear();
        viewHistorySection.clear();
        viewHistoryHeaderSection.add(new ViewAllItem(listener));
        viewHistorySection.add(wrapItems(recipeViewHistoryItems));
    }
}
