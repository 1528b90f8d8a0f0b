/*
 * Inflates a layout whose ConstraintLayout root holds one image and binds that image as icon. The
 * one-argument inflate delegates with a null parent and no attaching, so the root gets no layout
 * params from a container. The three-argument form attaches through addView when asked, which
 * needs a non-null parent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintIconBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final AppCompatImageView icon;

    private ConstraintIconBinding(ConstraintLayout root, AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintIconBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View view = inflater.inflate(IdResources.constraintIcon, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static ConstraintIconBinding bind(View view) {
        // With only one lookup, a missing image throws at once instead of falling through nested
        // checks; the message names Id.iconImage.
        int id = Id.iconImage;

        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            String idName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        return new ConstraintIconBinding((ConstraintLayout) view, icon);
    }
}
