/*
 * Feeds a RecyclerView with the point-history rows, either a header or expiration-dates entries,
 * diffed by PointDiffCallback. setItems stores the list and rebuilds. rebuildList copies the
 * stored list into a new list before submitList, or submits a lone HeaderItem when the stored list
 * is null. getItemViewType and onCreateViewHolder must agree on the same view-type numbers. Any
 * Feedable other than HeaderItem or ExpirationDatesDto throws AssertionError in either method.
 */
package feed.history;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.ExpirationDatesDto;

public final class PointHistoryListAdapter extends ListAdapter {
    private final Context context;
    private List items;

    public PointHistoryListAdapter(Context context) {
        super(PointDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // View types are the hash codes of the companion objects, matched against the exact values
        // getItemViewType returns.
        if (viewType == HeaderItem.Companion.hashCode()) {
            holder = (RecyclerView.ViewHolder)HeaderItem.HeaderViewHolder.Companion.create(parent);
        } else {
            if (viewType != ExpirationDatesDto.Companion.hashCode()) {
                throw new AssertionError();
            }

            holder = (RecyclerView.ViewHolder)ExpirationDatesViewHolder.Companion.create(parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Header rows carry no data and are left as inflated. Dates rows are bound only when the
        // item really is an ExpirationDatesDto.
        if (!(holder instanceof HeaderItem.HeaderViewHolder)) {
            if (holder instanceof ExpirationDatesViewHolder) {
                Object feed = this.getItem(position);
                ExpirationDatesDto it;
                if (feed instanceof ExpirationDatesDto) {
                    it = (ExpirationDatesDto)feed;
                } else {
                    it = null;
                }

                if (it == null) {
                    return;
                }

                ((ExpirationDatesViewHolder)holder).getBinding().setDates(it);
            }
        }

    }

    public final void rebuildList() {
        // A fresh list each time makes ListAdapter compute a diff even if setItems gets the same
        // list object again. A null list shows only a header, while an empty non-null list shows
        // nothing.
        List list = (List)(new ArrayList());
        List items = this.items;
        if (items != null) {
            list.addAll((Collection)items);
        } else {
            list.add(HeaderItem.Companion.create());
        }

        this.submitList(list);
    }

    public final void setItems(List items) {
        this.items = items;
        this.rebuildList();
    }


    @Override
    public int getItemViewType(int position) {
        Feedable it = (Feedable)this.getItem(position);
        int viewType;
        if (it instanceof HeaderItem) {
            viewType = HeaderItem.Companion.hashCode();
        } else {
            if (!(it instanceof ExpirationDatesDto)) {
                throw new AssertionError();
            }

            viewType = ExpirationDatesDto.Companion.hashCode();
        }

        return viewType;
    }
}
