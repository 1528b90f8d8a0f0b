package app.module;

import android.view.View;

import androidx.databinding.BindingAdapter;

/** The point exchange grid's data-bound setters. */
public abstract class PointBindingAdapters {
    /**
     * Gives a product card its gutter by its index among the products: the card in the first
     * column of a two-column row pads its end, the other one its start, so the two meet in the middle.
     */
    @BindingAdapter("itemCount")
    public static void setItemCount(View container, int count) {
        int gutter = Math.round(4 * container.getResources().getDisplayMetrics().density);
        boolean first = count % 2 == 0;
        container.setPaddingRelative(first ? 2 * gutter : gutter, gutter, first ? gutter : 2 * gutter, gutter);
    }
}
