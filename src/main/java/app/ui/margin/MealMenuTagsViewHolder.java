/*
 * Exposes a PagedList as a list group whose row positions match the list's indexes one to one.
 * submitList swaps in the new list and moves the weak callback onto it. It then tells every
 * registered observer that the old rows were removed and the new ones inserted. After that, the
 * callback passes each range change from the list straight through.
 */
package app.ui.margin;

import androidx.paging.PagedList;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * List group fed by a PagedList of items: its rows are the items loaded so far, and reading a row
 * asks the list to load around it, so scrolling to the end fetches the next page.
 */
public class MealMenuTagsViewHolder implements Group {
    /**
     * Each adapter that registers is told of every change; registering the same one twice makes it
     * hear each change twice.
     */
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private PagedList<?> items;

    /**
     * Kept in a field because the paged list holds it only weakly; positions pass through
     * unchanged because group rows equal list indexes.
     */
    private final PagedList.Callback pageCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            for (GroupDataObserver observer : observers) {
                observer.onItemRangeChanged(MealMenuTagsViewHolder.this, position, count);
            }
        }

        @Override
        public void onInserted(int position, int count) {
            for (GroupDataObserver observer : observers) {
                observer.onItemRangeInserted(MealMenuTagsViewHolder.this, position, count);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            for (GroupDataObserver observer : observers) {
                observer.onItemRangeRemoved(MealMenuTagsViewHolder.this, position, count);
            }
        }
    };

    /** Shows a new paged list in place of the current one. */
    public void submitList(PagedList<?> pagedList) {
        // Read before the swap, because getItemCount reports the new list afterwards.
        int oldCount = getItemCount();
        if (items != null) {
            items.removeWeakCallback(pageCallback);
        }
        items = pagedList;
        pagedList.addWeakCallback(null, pageCallback);
        for (GroupDataObserver observer : observers) {
            // With 20 old rows and 30 new ones, each observer gets removed(0, 20) and then
            // inserted(0, 30); an empty side sends nothing.
            if (oldCount > 0) {
                observer.onItemRangeRemoved(this, 0, oldCount);
            }
            if (getItemCount() > 0) {
                observer.onItemRangeInserted(this, 0, getItemCount());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Item getItem(int position) {
        // Valid only after submitList and for a position below getItemCount; the list must hold
        // Items for the cast to work.
        items.loadAround(position);
        return (Item) items.get(position);
    }

    @Override
    public int getPosition(Item item) {
        return items == null ? -1 : items.indexOf(item);
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }
}
