package feed.history;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.ExpirationDatesDto;

/**
 * Uses the same item rules as PointDiffCallback. Stateless and shared through
 * INSTANCE.
 */
public final class PointHistoryDiffCallback extends DiffUtil.ItemCallback {
    public static final PointHistoryDiffCallback INSTANCE = new PointHistoryDiffCallback();

    private PointHistoryDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return isSameItem((Feedable) oldItem, (Feedable) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return isSameContent((Feedable) oldItem, (Feedable) newItem);
    }

    /**
     * Expiration rows match by id. Any other pair matches when the runtime classes are equal, even
     * if the objects differ.
     */
    public boolean isSameItem(Feedable oldItem, Feedable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem instanceof ExpirationDatesDto && newItem instanceof ExpirationDatesDto ? ((ExpirationDatesDto) oldItem).getId() == ((ExpirationDatesDto) newItem).getId() : Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }

    /**
     * Compares the items by equality, so changed fields in a row of the same class report a
     * content change and the row is rebound.
     */
    public boolean isSameContent(Feedable oldItem, Feedable newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
