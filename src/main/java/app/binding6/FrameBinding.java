/*
 * Wraps a layout whose ConstraintLayout root holds one required FrameLayout: inflate loads the
 * frame layout, and bind checks for that single child, throwing a NullPointerException with its
 * resource name if it is absent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private FrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root has no layout params from a container.
        return FrameBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what gets bound;
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(IdResources.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FrameBinding.bind(root);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a plain if takes the place of the labeled block that the
        // other bindings use.
        int id = Id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout.
        return new FrameBinding((ConstraintLayout) rootView, frame);
    }
}
