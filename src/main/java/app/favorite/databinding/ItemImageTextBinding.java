/*
 * Holds an image, an inner ConstraintLayout container and two text views of an image-and-text
 * item, each found by id under a ConstraintLayout root. bind resolves them in a fixed order,
 * builds the holder only when all four are present, and otherwise throws naming the id of the
 * first view missing.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final ConstraintLayout layoutContainer;
    private final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    private ItemImageTextBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
                                 ConstraintLayout layoutContainer, AppCompatTextView titleText,
                                 AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.layoutContainer = layoutContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ItemImageTextBinding bind(View view) {
        // The lookup chain uses the same ids as the frame-text item. Here, though, the view with
        // id layoutContainer must be a ConstraintLayout, and a view of another type fails the
        // cast.
        int id = ViewIds.iconImage;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ViewIds.layoutContainer;
            ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutContainer != null) {
                id = ViewIds.headerText;
                // The headerText and valueText ids fill titleText and subtitleText; the field
                // names do not match the ids.
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ViewIds.valueText;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        return new ItemImageTextBinding((ConstraintLayout) view, iconImage, layoutContainer,
                                titleText, subtitleText);
                    }
                }
            }
        }
        // id is the last id tried, so the message names the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
