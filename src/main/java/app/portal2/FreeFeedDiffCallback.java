/*
 * Tells DiffUtil how to match and compare portal free-feed rows: a row keeps its identity while
 * its type string stays the same, and it is redrawn only when the whole dto is no longer equal.
 * Items that are not PortalFreeFeedDto never match anything.
 */
package app.portal2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto;

public final class FreeFeedDiffCallback extends DiffUtil.ItemCallback {
    public static final FreeFeedDiffCallback INSTANCE = new FreeFeedDiffCallback();

    private FreeFeedDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (!(oldItem instanceof PortalFreeFeedDto) || !(newItem instanceof PortalFreeFeedDto)) {
            return false;
        }
        // Identity is the type string alone, so two dtos with the same type count as one row;
        // areEqual also treats two null types as equal.
        return Intrinsics.areEqual(((PortalFreeFeedDto) oldItem).getType(), ((PortalFreeFeedDto) newItem).getType());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (!(oldItem instanceof PortalFreeFeedDto) || !(newItem instanceof PortalFreeFeedDto)) {
            return false;
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
