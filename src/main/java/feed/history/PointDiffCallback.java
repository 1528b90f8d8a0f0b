/*
 * Tells a ListAdapter how to diff Feedable rows; PointHistoryListAdapter uses the shared INSTANCE.
 * isSameItem decides item identity and isSameContent decides content. The untyped DiffUtil
 * overrides only cast to Feedable and delegate to them.
 */
package feed.history;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.ExpirationDatesDto;

public final class PointDiffCallback extends DiffUtil.ItemCallback {
    public static final PointDiffCallback INSTANCE = new PointDiffCallback();

    private PointDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both arguments must be Feedable; anything else fails the cast with ClassCastException.
        return isSameItem((Feedable) oldItem, (Feedable) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameContent((Feedable) oldItem, (Feedable) newItem);
    }

    public boolean isSameItem(Feedable oldItem, Feedable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two ExpirationDatesDto rows match when their ids are equal. Any other pair matches only
        // by runtime class, so two HeaderItem objects count as one item, while a header and a
        // dates row never do.
        return oldItem instanceof ExpirationDatesDto && newItem instanceof ExpirationDatesDto ? ((ExpirationDatesDto) oldItem).getId() == ((ExpirationDatesDto) newItem).getId() : Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }

    /**
     * Contents compare with equals, so a row whose fields change reports a change and is bound again.
     */
    public boolean isSameContent(Feedable oldItem, Feedable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
