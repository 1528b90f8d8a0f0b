/*
 * Binds an inflated ConstraintLayout root holding an image and a text view, found by Id.iconImage
 * and Id.labelText; only bind is offered, so inflation is left to the caller. The image is
 * searched first. If both views are missing, the message names Id.iconImage, and labelText is
 * searched only after the image is found.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintIconLabelBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    private ConstraintIconLabelBinding(
        ConstraintLayout root, AppCompatImageView icon, AppCompatTextView label
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintIconLabelBinding bind(View view) {
        int id = Id.iconImage;

        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = Id.labelText;

            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // Uses the same two ids and view types as ConstraintImageTextBinding, so either
                // class can bind the same layout.
                return new ConstraintIconLabelBinding((ConstraintLayout) view, icon, label);
            }
        }

        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
