package app.ui.margin;

import androidx.paging.PagedList;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranking rows as one group: the items of the paged list it was last given. Reading a row near
 * the end asks the list for its next page; pages that arrive are passed on as inserted rows.
 */
public final class RankingListItem implements Group {
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private PagedList<?> items;

    private final PagedList.Callback pageCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            for (GroupDataObserver observer : observers) observer.onItemRangeChanged(RankingListItem.this, position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            for (GroupDataObserver observer : observers) observer.onItemRangeInserted(RankingListItem.this, position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            for (GroupDataObserver observer : observers) observer.onItemRangeRemoved(RankingListItem.this, position, count);
        }
    };

    public void update(PagedList<?> rankingItems) {
        if (items != null) items.removeWeakCallback(pageCallback);
        items = rankingItems;
        rankingItems.addWeakCallback(null, pageCallback);
        for (GroupDataObserver observer : observers) observer.onChanged(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Item getItem(int position) {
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
