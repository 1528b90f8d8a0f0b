package app.menu5;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

public final class WeeklyMealMenuDiffCallback extends DiffUtil.ItemCallback {
    public static final WeeklyMealMenuDiffCallback INSTANCE = new WeeklyMealMenuDiffCallback();

    private WeeklyMealMenuDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameId((WeeklyMealMenuDto) oldItem, (WeeklyMealMenuDto) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContent((WeeklyMealMenuDto) oldItem, (WeeklyMealMenuDto) newItem);
    }

    public boolean sameId(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Row identity is the id alone, so a menu whose fields changed but kept its id is still
        // treated as the same row.
        return oldItem.getId() == newItem.getId();
    }

    public boolean sameContent(WeeklyMealMenuDto oldItem, WeeklyMealMenuDto newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Content equality uses the DTO's equals, so a difference in any compared field counts as
        // changed content.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
