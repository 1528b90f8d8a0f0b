/*
 * Decides for DiffUtil which list entries are the same row and whether a row needs rebinding.
 * Products are keyed by id, point summaries by total, and every other entry by its class alone.
 */
package app.module;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.Feedable;
import tv.every.delishkitchen.core.model.point.PointDto;
import tv.every.delishkitchen.core.model.point.PointProductsDto;

public final class PointDiffCallback extends DiffUtil.ItemCallback<Feedable> {
    public static final PointDiffCallback INSTANCE = new PointDiffCallback();

    private PointDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Feedable oldItem, Feedable newItem) {
        return areSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Feedable oldItem, Feedable newItem) {
        // Products and summaries are compared with equals; any other pair whose classes match
        // counts as unchanged, so a newly built footer, for example, is not rebound.
        if ((oldItem instanceof PointProductsDto && newItem instanceof PointProductsDto)
                || (oldItem instanceof PointDto && newItem instanceof PointDto)) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
        return haveSameType(oldItem, newItem);
    }

    public boolean areSameItem(Feedable oldItem, Feedable newItem) {
        if (oldItem instanceof PointProductsDto && newItem instanceof PointProductsDto) {
            return ((PointProductsDto) oldItem).getId() == ((PointProductsDto) newItem).getId();
        }
        if (oldItem instanceof PointDto && newItem instanceof PointDto) {
            // A changed total, say 100 to 150, makes the summary a different item, so its row is
            // replaced rather than updated in place.
            return ((PointDto) oldItem).getTotal() == ((PointDto) newItem).getTotal();
        }
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()),
                Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }

    public boolean haveSameType(Feedable oldItem, Feedable newItem) {
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(oldItem.getClass()),
                Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }
}
