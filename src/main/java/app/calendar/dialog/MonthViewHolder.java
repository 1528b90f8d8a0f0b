/*
 * Wraps a month header view and binds ItemImageBinding once when the holder is created, so
 * MonthHeaderBinder reuses the same binding on every bind.
 */
package app.calendar.dialog;

import android.view.View;

import app.binding6.ItemImageBinding;

public final class MonthViewHolder extends com.kizitonwose.calendar.view.ViewContainer {

    private final ItemImageBinding binding;

    public MonthViewHolder(View view) {
        super(view);
        ItemImageBinding imageviewwithtextBinding = ItemImageBinding.bind(view);
        // Kept for the holder's lifetime and returned by getBinding without a null check.
        this.binding = imageviewwithtextBinding;
    }

    public final ItemImageBinding getBinding() {
        return this.binding;
    }
}
