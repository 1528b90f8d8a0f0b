/*
 * Binds an inflated ConstraintLayout root holding an image and a text view, exposed as image and
 * title and found by Id.iconImage and Id.labelText. bind searches for the image first and builds
 * the binding only when both views are present. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatImageView image;
    public final AppCompatTextView title;

    private ConstraintImageTextBinding(
        ConstraintLayout root, AppCompatImageView image, AppCompatTextView title
    ) {
        this.root = root;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintImageTextBinding bind(View view) {
        int id = Id.iconImage;

        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // title comes from Id.labelText, the id that ConstraintIconLabelBinding exposes as
            // label; the field name follows this class, not the id.
            id = Id.labelText;

            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new ConstraintImageTextBinding((ConstraintLayout) view, image, title);
            }
        }

        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
