/*
 * Feeds RecyclerView rows from a stored list of history items, using ListAdapter with
 * PointHistoryDiffCallback to work out changes between submitted lists. setItems stores a list and
 * calls refreshItems, which submits a copy of it, or a lone EmptyStateItem when no list is stored.
 * getItemViewType and onCreateViewHolder derive the same view type per item class from that
 * class's companion hash code. onBindViewHolder fills only PointViewHolder rows.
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.HistoryDto;

public final class HistoryAdapter extends ListAdapter {

    private final Context context;
    /**
     * Null until setItems receives a list; while it is null, refreshItems shows the empty-state
     * item.
     */
    private List items;

    public final void setItems(@Nullable List items) {
        this.items = items;
        this.refreshItems();
    }

    // Submits the stored items, or a single empty-state item when none are set
    public final void refreshItems() {
        // A new list each call, because ListAdapter ignores a submit of the list instance it
        // already holds. The copy also keeps later changes to items out of the submitted list.
        // Example: items null gives [EmptyStateItem], items [a, b] gives a new [a, b], and an
        // empty list gives no rows at all rather than the empty state.
        List currentList = (List)(new ArrayList());
        List items = this.items;
        if (items != null) {
            currentList.addAll((Collection)items);
        } else {
            currentList.add(EmptyStateItem.Companion.create());
        }

        this.submitList(currentList);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Must map each value back exactly as getItemViewType computes it; any other value throws
        // AssertionError.
        if (viewType == EmptyStateItem.Companion.hashCode()) {
            viewHolder = (RecyclerView.ViewHolder)EmptyStateItem.EmptyStateViewHolder.Companion.create(parent);
        } else {
            if (viewType != HistoryDto.Companion.hashCode()) {
                throw new AssertionError();
            }

            viewHolder = (RecyclerView.ViewHolder)PointViewHolder.Companion.create(parent);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // An item of any class other than EmptyStateItem or HistoryDto throws AssertionError.
        Feedable item = (Feedable)this.getItem(position);
        int viewType;
        if (item instanceof EmptyStateItem) {
            viewType = EmptyStateItem.Companion.hashCode();
        } else {
            if (!(item instanceof HistoryDto)) {
                throw new AssertionError();
            }

            viewType = HistoryDto.Companion.hashCode();
        }

        return viewType;
    }

    public HistoryAdapter(@NotNull Context context) {
        // Java requires the super call first, so the diff callback is set before the context null
        // check runs.
        super(PointHistoryDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Empty-state holders are left unbound. A PointViewHolder whose item is not a HistoryDto
        // is skipped as well.
        if (!(holder instanceof EmptyStateItem.EmptyStateViewHolder) && holder instanceof PointViewHolder) {
            Object item = this.getItem(position);
            HistoryDto expDate;
            if (item instanceof HistoryDto) {
                expDate = (HistoryDto)item;
            } else {
                expDate = null;
            }

            if (expDate == null) {
                return;
            }

            PointViewHolder viewHolder = (PointViewHolder)holder;
            viewHolder.getBinding().setHistory(expDate);
        }

    }
}
