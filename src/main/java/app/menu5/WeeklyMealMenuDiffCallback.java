/*
 * Stateless singleton DiffUtil item callback for WeeklyMealMenuDto lists. Two items count as the
 * same entry when their ids match, and their contents count as unchanged only when the whole
 * objects are equal. The overrides delegate to sameId and sameContent, which reject null
 * arguments.
 */
package app.menu5;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public final class WeeklyMealMenuDiffCallback extends DiffUtil.ItemCallback<WeeklyMealMenuDto> {
    public static final WeeklyMealMenuDiffCallback INSTANCE = new WeeklyMealMenuDiffCallback();

    private WeeklyMealMenuDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        return sameId(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        return sameContent(oldItem, newItem);
    }

    public boolean sameId(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // With matching ids but changed fields, DiffUtil reports a change instead of a removal
        // plus an insertion.
        return oldItem.getId() == newItem.getId();
    }

    public boolean sameContent(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual falls back to equals, so the DTO's own equals decides whether a row
        // is rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
