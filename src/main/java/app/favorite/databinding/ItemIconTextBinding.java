/*
 * Holds an icon and a text label found by id under a ConstraintLayout root. bind checks itemIcon
 * and then itemLabel, and builds the holder only if both exist.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    private final ConstraintLayout rootView;
    public final AppCompatTextView textLabel;

    private ItemIconTextBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
                                AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.textLabel = textLabel;
    }

    public static ItemIconTextBinding bind(View view) {
        // id tracks the last id looked up, so the exception names the view that was missing. If
        // itemIcon is absent, itemLabel is not searched.
        int id = ViewIds.itemIcon;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ViewIds.itemLabel;
            AppCompatTextView textLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (textLabel != null) {
                // This cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ItemIconTextBinding((ConstraintLayout) view, iconImage, textLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
