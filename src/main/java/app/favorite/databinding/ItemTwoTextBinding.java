/*
 * Holds two text views and an icon of a two-line item, found by id under a ConstraintLayout root.
 * bind checks titleText, subtitleText and twoTextIcon in that order and throws, naming the first
 * one absent.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favorite3.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTwoTextBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    private final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Takes the icon last, unlike the other item holders. bind passes the views in exactly this
     * order.
     */
    private ItemTwoTextBinding(ConstraintLayout rootView, AppCompatTextView titleText,
                               AppCompatTextView subtitleText, AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public static ItemTwoTextBinding bind(View view) {
        // Lookup order decides which id the exception reports when several views are missing. For
        // example, a layout lacking both text views reports titleText.
        int id = ViewIds.titleText;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = ViewIds.twoTextIcon;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    return new ItemTwoTextBinding((ConstraintLayout) view, titleText,
                            subtitleText, iconImage);
                }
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
