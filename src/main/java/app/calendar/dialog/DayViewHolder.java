/*
 * Holds one calendar day cell for the calendar library. ItemCountBinding is bound once when the
 * holder is built, so binders reuse the same binding each time they fill the cell.
 */
package app.calendar.dialog;

import android.view.View;

import app.binding6.ItemCountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DayViewHolder extends com.kizitonwose.calendar.view.ViewContainer {
    private final ItemCountBinding binding;

    public DayViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ItemCountBinding itemCountBinding = ItemCountBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(itemCountBinding, "bind(view)");
        this.binding = itemCountBinding;
    }

    public final ItemCountBinding getBinding() {
        return this.binding;
    }
}
