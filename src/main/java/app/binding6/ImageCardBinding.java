/*
 * Binds an image card by resolving its icon and thumbnail under an already inflated
 * ConstraintLayout root. bind throws a NullPointerException that names whichever of the two it
 * fails to find first.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeableImageView thumbnail;

    private ImageCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.icon = icon;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View view) {
        // If the icon lookup fails, id stays Id.iconImage and the thumbnail is never looked up.
        int id = Id.iconImage;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = Id.thumbnailImage;
            ShapeableImageView thumbnailView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (thumbnailView != null) {
                // Reached only when both views were found.
                return new ImageCardBinding((ConstraintLayout) view, iconView, thumbnailView);
            }
        }
        // The message names the first missing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
