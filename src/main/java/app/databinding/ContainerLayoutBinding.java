/*
 * Gives typed access to the view tree of ScreenLayoutIds.mainLayout. inflate builds that tree and
 * hands it to bind, which requires a FrameLayout under ViewIds.container and a ConstraintLayout as
 * the root, and keeps both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quavivo.ScreenLayoutIds;
import app.quavivo.ViewIds;

public final class ContainerLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout container;

    private ContainerLayoutBinding(ConstraintLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ContainerLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ContainerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and addView
        // below does the attaching, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(ScreenLayoutIds.mainLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerLayoutBinding bind(View rootView) {
        int id = ViewIds.container;
        // The search covers rootView's descendants and returns null when no view has this id.
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
        // the lookup succeeds.
        return new ContainerLayoutBinding((ConstraintLayout) rootView, container);
    }
}
