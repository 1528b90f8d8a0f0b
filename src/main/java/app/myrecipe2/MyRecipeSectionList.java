package app.myrecipe2;

import app.dashboard.items.CookedRecipeCountItem;
import app.dashboard.items.EmptyItem;
import app.dashboard.items.FavoriteGroupCountItem;
import app.dashboard.items.FavoriteRecipeCountItem;
import app.dashboard.items.PaddingItem;
import app.dashboard.items.ViewAllItem;
import app.dashboard.items.VisibilityItem;
import margin.MarginItemGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseAdapter;
import adapter.ItemGroup;
import adapter.ItemSection;

import bindingitem.BaseBindingItem;

/**
 * Adapter for the my-recipe screen. Sections are added once in the constructor in a fixed order.
 * Setters only clear and refill their own sections, so each block keeps its position.
 */
public final class MyRecipeSectionList extends BaseAdapter {

    private final MyRecipeListener listener;
    private final boolean expanded;

    private final ItemSection recipeCountSection = new ItemSection();
    private final ItemSection favoriteRecipeSection = new ItemSection();
    private final ItemSection favoriteGroupHeaderSection = new ItemSection();
    private final ItemSection favoriteGroupCountSection = new ItemSection();
    private final ItemSection favoriteGroupSection = new ItemSection();
    private final ItemSection favoriteRecipeFooterSection = new ItemSection();
    private final ItemSection cookedRecipeCountSection = new ItemSection();
    private final ItemSection cookedRecipeSection = new ItemSection();
    private final ItemSection viewHistoryHeaderSection = new ItemSection();
    private final ItemSection viewHistorySection = new ItemSection();

    public MyRecipeSectionList(MyRecipeListener listener, boolean expanded) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.expanded = expanded;

        add(new ItemSection(new VisibilityItem(false, true)));

        // recipe count
        add(recipeCountSection);
        add(favoriteRecipeSection);
        // The count starts at 0 until setRecipeCount supplies the real value.
        recipeCountSection.add(new FavoriteRecipeCountItem(0, listener));
        favoriteRecipeSection.add(new PaddingItem());

        // group count
        add(favoriteGroupHeaderSection);
        add(favoriteGroupCountSection);
        add(favoriteGroupSection);

        // In expanded mode the favorite footer, cooked and view history sections are never added.
        // Their setters then fill sections that this adapter does not hold.
        if (!expanded) {
            add(favoriteRecipeFooterSection);
            favoriteRecipeFooterSection.add(new VisibilityItem(false, true));

            add(cookedRecipeCountSection);
            add(cookedRecipeSection);
            cookedRecipeCountSection.add(new CookedRecipeCountItem(0, listener));
            cookedRecipeSection.add(new EmptyItem());

            // view history
            add(new ItemSection(new VisibilityItem(true, true)));
            add(viewHistoryHeaderSection);
            add(viewHistorySection);
            viewHistoryHeaderSection.add(new ViewAllItem(listener));
        }

        add(new ItemSection(new VisibilityItem(true, false)));
    }

    /**
     * Copies the items into a fresh adapter wrapped in one MarginItemGroup, so a whole list
     * occupies a single group in its section. Later changes to the passed list are not seen.
     */
    private ItemGroup wrapItems(List<? extends BaseBindingItem> items) {
        final BaseAdapter adapter = new BaseAdapter();
        for (BaseBindingItem item : items) {
            adapter.add(item);
        }
        return new MarginItemGroup(adapter);
    }

    public final void setIxdaLin(List<BaseBindingItem> cookedRecipeItem) {
        Intrinsics.checkNotNullParameter(cookedRecipeItem, "cookedRecipeItem");
        cookedRecipeCountSection.clear();
        cookedRecipeSection.clear();
        // The count is the list size, so three items give a count of 3. An empty list shows
        // EmptyItem instead of a group.
        cookedRecipeCountSection.add(new CookedRecipeCountItem(cookedRecipeItem.size(), listener));
        if (cookedRecipeItem.isEmpty()) {
            cookedRecipeSection.add(new EmptyItem());
            return;
        }
        cookedRecipeSection.add(wrapItems(cookedRecipeItem));
    }

    public final void setFavoriteGroups(List<BaseBindingItem> favoriteGroupItems) {
        Intrinsics.checkNotNullParameter(favoriteGroupItems, "favoriteGroupItems");
        favoriteGroupHeaderSection.clear();
        favoriteGroupCountSection.clear();
        favoriteGroupSection.clear();
        // An empty list leaves all three group sections empty, which hides the count as well. The
        // header section is cleared here and not refilled.
        if (!favoriteGroupItems.isEmpty()) {
            favoriteGroupCountSection.add(new FavoriteGroupCountItem(favoriteGroupItems.size(), listener));
            favoriteGroupSection.add(wrapItems(favoriteGroupItems));
        }
    }

    public final void setFavoriteRecipes(List<BaseBindingItem> favoriteRecipeItem) {
        Intrinsics.checkNotNullParameter(favoriteRecipeItem, "favoriteRecipeItem");
        favoriteRecipeSection.clear();
        favoriteRecipeFooterSection.clear();
        // An empty list restores the constructor's state: padding plus a (false, true) footer.
        if (favoriteRecipeItem.isEmpty()) {
            favoriteRecipeSection.add(new PaddingItem());
            favoriteRecipeFooterSection.add(new VisibilityItem(false, true));
            return;
        }

        favoriteRecipeSection.add(wrapItems(favoriteRecipeItem));

        favoriteRecipeFooterSection.add(new VisibilityItem(true, true));
    }

    /**
     * Independent of setFavoriteRecipes. The count shown is whatever is passed here, not a list
     * size.
     */
    public final void setRecipeCount(int count) {
        recipeCountSection.clear();
        recipeCountSection.add(new FavoriteRecipeCountItem(count, listener));
    }

    public final void setRecipeViewHistory(List<BaseBindingItem> recipeViewHistoryItems) {
        Intrinsics.checkNotNullParameter(recipeViewHistoryItems, "recipeViewHistoryItems");
        viewHistoryHeaderSection.clear();
        viewHistorySection.clear();
        viewHistoryHeaderSection.add(new ViewAllItem(listener));
        // The list is wrapped even when empty; view history has no placeholder.
        viewHistorySection.add(wrapItems(recipeViewHistoryItems));
    }
}
